package com.zenrolio.foundation.general.basics;

/**
 * An object that holds resources to release once it is no longer used.
 */
public interface IDisposable
{
  /**
   * The object should not be used after this call.
   */
  void dispose();
}
