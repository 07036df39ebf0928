/*
 * Returns first followed by second; null becomes "null".
 */
package text;

/**
 * Joins two strings.
 */
public final class Concat
{
  public static String concat(String first, String second)
  {
    return first + second;
  }
}
