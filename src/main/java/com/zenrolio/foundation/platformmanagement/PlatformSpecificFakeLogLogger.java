/*
 * Writes one line to Android Log: the message is formatted when arguments exist, a non-empty
 * context is appended, and the third parameter picks the priority.
 */
package com.zenrolio.foundation.platformmanagement;

import android.util.Log;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.diagnostics.IFakeLogLogger;

public class PlatformSpecificFakeLogLogger implements IFakeLogLogger
{
  public final void log(String source, String text, String tag, String level, Object... fmt)
  {
    if (PlatformSpecific.instance == null)
    {
      // Nothing is logged until the platform singleton has been set.
      return;
    }
    PlatformSpecific.getInstance();
    if (fmt.length > 0)
    {
      level = StringHelper.formatInvariant(level, fmt);
    }
    if (!StringHelper.isNullOrEmpty(text))
    {
      // For example, message saved with context sync becomes saved (context: sync).
      level += " (context: " + text + ")";
    }
    if (tag.equals("INFO"))
    {
      Log.i(source, level);
      return;
    }
    // ERROR and FATAL both map to Log.e, and any unmatched value falls through to Log.d.
    if (tag.equals("ERROR") || tag.equals("FATAL"))
    {
      Log.e(source, level);
      return;
    }
    if (tag.equals("WARN"))
    {
      Log.w(source, level);
      return;
    }
    Log.d(source, level);
  }
}
