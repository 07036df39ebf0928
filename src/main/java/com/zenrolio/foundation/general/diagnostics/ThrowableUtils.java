/*
 * Helpers that walk a cause chain to its deepest throwable and build a Throwable whose stack
 * begins at a chosen caller.
 */
package com.zenrolio.foundation.general.diagnostics;

public class ThrowableUtils
{
  public static Throwable getRootCause(Throwable e)
  {
    Throwable cause = e.getCause();
    // A throwable with no cause is returned unchanged; otherwise recursion follows causes until
    // one has none, so A caused by B caused by C yields C.
    if (cause != null)
    {
      Throwable cut = cause.getCause();
      if (cut != null)
      {
        cause = ThrowableUtils.getRootCause(cause);
      }
    }
    if (cause != null)
    {
      e = cause;
    }
    return e;
  }

  public static Throwable newThrowableWithStack(int skipFrames, String message)
  {
    // Besides the requested frames, three more frames are dropped from the top of the trace
    int framesToSkip = 3 + skipFrames;
    StackTraceElement[] actual = Thread.currentThread().getStackTrace();
    // When the stack is no deeper than the frames to skip, the full trace is kept unclipped.
    if (actual != null && actual.length > framesToSkip)
    {
      // With skipFrames 1 and a ten-frame stack, four frames are skipped and frames 4 to 9 remain,
      // six in all.
      StackTraceElement[] cleaned = new StackTraceElement[actual.length - framesToSkip];
      System.arraycopy(actual, framesToSkip, cleaned, 0, cleaned.length);
      actual = cleaned;
    }
    Throwable throwable = new Throwable(message);
    throwable.setStackTrace(actual);
    return throwable;
  }
}
