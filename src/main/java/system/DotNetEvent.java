package system;

import java.util.ArrayList;

/**
 * An event whose handlers receive the sender and an argument of type T.
 */
public class DotNetEvent<T>
{
  public final ArrayList<Action2<Object, T>> handlers = new ArrayList<>();

  /**
   * Calls every handler in the order they were added. The handlers are copied first, so a handler
   * that adds or removes handlers does not change the current call.
   */
  public void invoke(Object sender, T args)
  {
    for (Action2<Object, T> handler : new ArrayList<>(handlers))
    {
      // An exception thrown by a handler ends the loop, so handlers after it are not called.
      handler.Invoke(sender, args);
    }
  }
}
