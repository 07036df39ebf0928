package system;

import java.util.ArrayList;

/**
 * An event whose listeners take one argument of type T; the owner calls the listeners itself.
 * Code that adds the first listener or removes the last one calls onSubscriptionChanged (true or
 * false).
 */
public class Action1Event<T>
{
  /**
   * ArrayList keeps duplicates: a listener added twice stays in the list twice, in the order
   * added.
   */
  public final ArrayList<Action1<T>> listeners = new ArrayList<>();
  public final Action1<Boolean> onSubscriptionChanged;

  public Action1Event(Action1<Boolean> onSubscriptionChanged)
  {
    this.onSubscriptionChanged = onSubscriptionChanged;
  }
}
