/*
 * Declares a market product type that exposes only its product identifier.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public interface InAppProduct
{
  public abstract String getProductId();
}
