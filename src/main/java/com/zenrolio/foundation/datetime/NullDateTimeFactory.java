/*
 * Supplies one shared date-time factory instance that has no state or behaviour.
 */
package com.zenrolio.foundation.datetime;

public class NullDateTimeFactory implements IDateTimeFactory
{
  public static final NullDateTimeFactory INSTANCE = new NullDateTimeFactory();
}
