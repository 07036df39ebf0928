package system;

/**
 * A parameterless callback. It is also a Runnable, so it can be posted to a Handler or a View and
 * removed from it again by identity.
 */
public abstract class Action implements Runnable
{
  public abstract void Invoke();

  @Override
  public void run()
  {
    // run only forwards to Invoke, so posting an Action runs its Invoke.
    Invoke();
  }
}
