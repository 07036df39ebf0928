/*
 * Converts System.nanoTime to whole milliseconds by two integer divisions, giving a monotonic
 * clock for measuring elapsed time.
 */
package com.zenrolio.foundation.datetime;

public class Duration
{
  public static long uptimeMillis()
  {
    return System.nanoTime() / 1000L / 1000L;
  }
}
