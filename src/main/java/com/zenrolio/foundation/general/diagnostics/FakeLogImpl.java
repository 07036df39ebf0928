/*
 * Logger front end bound to one tag: each call reads the calling thread's context name and passes
 * the tag, that context, an id and the message text to the platform logger. logException appends
 * the printed stack trace to the message first, and logFormat hands its arguments on so the
 * platform logger formats them.
 */
package com.zenrolio.foundation.general.diagnostics;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.platformmanagement.PlatformSpecificFakeLogLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class FakeLogImpl
{
  /**
   * Per-thread context name set by ContextLogger; an unset value reads as empty through
   * getContext.
   */
  public static final ThreadLocal<String> context = new ThreadLocal<>();
  public final boolean debugEnabled;
  public final boolean errorEnabled;
  public final boolean fatalEnabled;
  public final boolean infoEnabled;
  public final IFakeLogLogger logger;
  public final String tag;
  public final boolean warnEnabled;

  public FakeLogImpl(String tag, ILogConfigurationEntry filter, IFakeLogLogger intf)
  {
    this.tag = tag;
    this.logger = intf;
    // The filter must be a LogConfigurationEntry, or this cast throws ClassCastException.
    this.debugEnabled = ((LogConfigurationEntry)filter).debugEnabled;
    this.infoEnabled = ((LogConfigurationEntry)filter).infoEnabled;
    this.warnEnabled = ((LogConfigurationEntry)filter).warnEnabled;
    this.errorEnabled = ((LogConfigurationEntry)filter).errorEnabled;
    this.fatalEnabled = ((LogConfigurationEntry)filter).fatalEnabled;
  }

  public static String getContext()
  {
    String thisContext = context.get();
    if (thisContext == null)
    {
      thisContext = "";
    }
    return thisContext;
  }

  /**
   * The id lands in the platform logger's priority slot: INFO, WARN, ERROR or FATAL pick that
   * priority, anything else logs as debug.
   */
  public final void log(Object container, String id)
  {
    String name = getContext();
    String s = container.toString();
    // An empty argument array makes the platform logger skip formatting, so percent signs in the
    // text are logged literally.
    Object[] fmt = new Object[0];
    ((PlatformSpecificFakeLogLogger) this.logger).log(this.tag, name, id, s, fmt);
  }

  public final void logException(String id, String message, Throwable e)
  {
    String name = getContext();
    String msg = message.toString();
    StringWriter eBuffer = new StringWriter();
    PrintWriter eWriter = new PrintWriter(eBuffer);
    e.printStackTrace(eWriter);
    // The stack trace is printed into memory and appended, giving text of the form message --
    // trace.
    msg = StringHelper.concat(msg, " -- ", eBuffer.toString());
    Object[] objs = new Object[0];
    ((PlatformSpecificFakeLogLogger) this.logger).log(this.tag, name, id, msg, objs);
  }

  /**
   * Unlike the other two methods, arguments are passed through and formatted with Locale.US
   * whenever at least one is given.
   */
  public final void logFormat(String id, String message, Object... objs)
  {
    String name = getContext();
    ((PlatformSpecificFakeLogLogger) this.logger).log(this.tag, name, id, message, objs);
  }
}
