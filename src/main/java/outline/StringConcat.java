/*
 * Appends suffix to the decimal text: 5 and "%" give "5%".
 */
package outline;

/**
 * String concatenation helper.
 */
public final class StringConcat
{
  public static String concat(int value, String suffix)
  {
    return value + suffix;
  }
}
