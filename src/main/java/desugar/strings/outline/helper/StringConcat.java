/*
 * Joins three values in order; a null value prints as "null".
 */
package desugar.strings.outline.helper;

/**
 * String concatenation helper.
 */
public final class StringConcat
{
  public static String concat(String first, String second, Object third)
  {
    return first + second + third;
  }
}
