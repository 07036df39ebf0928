/*
 * String utilities: a null-or-empty test, bounded concatenation, US-locale formatting that returns
 * a diagnostic string instead of throwing a RuntimeException, and the exception and value
 * descriptions that diagnostic is built from.
 */
package com.zenrolio.foundation.general;

import strings.Joiner;

import text.Concat;

import java.util.Locale;

public final class StringHelper
{
  public static final int ZERO = 0;

  static
  {
    "0123456789abcdef".toCharArray();
  }

  public static boolean isNullOrEmpty(String str)
  {
    return str == null || str.length() == 0;
  }

  public static String concat(String str, Object... strs)
  {
    // At most ten extra values are accepted, and each is appended through toString, so a null
    // element throws NullPointerException.
    if (strs.length > 10)
    {
      throw new UnsupportedOperationException("Cannot use StringHelper.concat with this many parameters.");
    }
    for (int i = 0; i < strs.length; i += 1)
    {
      str = str.concat(strs[i].toString());
    }
    return str;
  }

  public static String formatInvariant(String format, Object... objs)
  {
    try
    {
      // Locale.US keeps output the same on every device, e.g. 1.5 rather than 1,5 for a decimal.
      return String.format(Locale.US, format, objs);
    }
    catch (RuntimeException e)
    {
      // The failure text names the exception, the quoted format and then every argument quoted
      // with its index, so a bad format can be diagnosed from the log line alone.
      String nullString = Joiner.joinFour("Error formatting string: ", StringHelper.describeException(e), ", format=", StringHelper.toQuotedString(format));
      if (objs == null)
      {
        nullString = Concat.concat(nullString, ", args is NULL");
      }
      else
      {
        for (int i = 0; i < objs.length; i += 1)
        {
          nullString += ", arg[" + i + "]=" + StringHelper.toQuotedString(objs[i]);
        }
      }
      return nullString;
    }
  }

  public static String describeException(Throwable e)
  {
    // Throwable.toString gives only the class name when there is no message, so this marks that
    // case, e.g. java.lang.NullPointerException: (no message supplied).
    if (e.getMessage() == null)
    {
      String message = e.toString();
      return Concat.concat(message, ": (no message supplied)");
    }
    return e.toString();
  }

  public static String toQuotedString(Object o)
  {
    String result;
    // Null is shown unquoted as (null) so it cannot be confused with the quoted string 'null'.
    if (o == null)
    {
      result = "(null)";
      return result;
    }
    try
    {
      String toString = o.toString();
      result = "'" + toString + "'";
      return result;
    }
    catch (RuntimeException e)
    {
      // A throwing toString is described in parentheses instead of propagating, so building the
      // diagnostic cannot fail again.
      return Joiner.joinThree("(", StringHelper.describeException(e), ")");
    }
  }
}
