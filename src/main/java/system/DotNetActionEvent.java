package system;

import java.util.ArrayList;

/**
 * An event of parameterless Action handlers.
 */
public class DotNetActionEvent extends BaseActionEvent
{
  public DotNetActionEvent(Action1<Boolean> onSubscriptionChanged)
  {
    super(onSubscriptionChanged);
  }

  /**
   * Calls every handler in the order they were added, over a copy of the list. Returns whether
   * there was any handler, i.e. whether the event was handled.
   */
  public boolean Invoke()
  {
    // The copy lets a handler remove itself or add others without a
    // ConcurrentModificationException; such changes apply from the next Invoke.
    ArrayList<Action> current = new ArrayList<>(handlers);
    for (Action handler : current)
    {
      handler.Invoke();
    }
    return !current.isEmpty();
  }
}
