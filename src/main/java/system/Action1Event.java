package system;

import java.util.ArrayList;

/**
 * An event whose listeners take one argument of type T. The owner calls the listeners itself;
 * onSubscriptionChanged is told when the first listener is added (true) or the last removed
 * (false).
 */
public class Action1Event<T>
{
  public final ArrayList<Action1<T>> listeners = new ArrayList<>();
  public final Action1<Boolean> onSubscriptionChanged;

  public Action1Event(Action1<Boolean> onSubscriptionChanged)
  {
    this.onSubscriptionChanged = onSubscriptionChanged;
  }
}
