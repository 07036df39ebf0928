/*
 * Contract for one purchased flag that callers can set, query and remove.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public interface InAppPurchaseStorage
{
  void remove();

  boolean isPurchased();

  void setPurchased();
}
