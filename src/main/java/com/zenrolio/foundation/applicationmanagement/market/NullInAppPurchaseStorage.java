/*
 * No-op purchase storage: setting and removing do nothing, and isPurchased always reports false.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public class NullInAppPurchaseStorage implements InAppPurchaseStorage
{
  @Override
  public final void setPurchased()
  {
  }

  @Override
  public final boolean isPurchased()
  {
    return false;
  }

  @Override
  public final void remove()
  {
  }
}
