package system;

/**
 * An event of parameterless Action handlers, as offered by an interface to its subscribers.
 */
public class ActionEvent extends BaseActionEvent
{
  public ActionEvent(Action1<Boolean> onSubscriptionChanged)
  {
    // Adds no state or behaviour; the handlers and the callback live in BaseActionEvent.
    super(onSubscriptionChanged);
  }
}
