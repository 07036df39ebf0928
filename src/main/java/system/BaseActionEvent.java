package system;

import java.util.ArrayList;

/**
 * Base of the events whose handlers are parameterless Actions. Code that adds the first handler or
 * removes the last one calls onSubscriptionChanged (true or false), e.g. to install or refresh a
 * view listener only while someone listens.
 */
public abstract class BaseActionEvent
{
  /**
   * Action itself does not override equals, so removing a handler needs the same instance that was
   * added.
   */
  public final ArrayList<Action> handlers = new ArrayList<>();
  public final Action1<Boolean> onSubscriptionChanged;

  public BaseActionEvent(Action1<Boolean> onSubscriptionChanged)
  {
    this.onSubscriptionChanged = onSubscriptionChanged;
  }
}
