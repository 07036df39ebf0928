package android.support.v4.media;

/**
 * StringBuilder helpers.
 */
public final class a
{
  /**
   * Appends both strings to the builder and returns its whole text.
   */
  public static String m(StringBuilder sb, String first, String second)
  {
    sb.append(first);
    sb.append(second);
    return sb.toString();
  }

  /**
   * Returns a new builder that starts with the given text.
   */
  public static StringBuilder o(String start)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(start);
    return sb;
  }
}
