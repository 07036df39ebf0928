package strings;

/**
 * Joins a fixed number of strings into one.
 */
public final class Joiner
{
  public static String joinThree(String first, String second, String third)
  {
    // A null argument is written as null: joinThree("a", null, "b") gives "anullb".
    return first + second + third;
  }

  public static String joinFour(String first, String second, String third, String fourth)
  {
    return first + second + third + fourth;
  }
}
