package system;

/**
 * A function without arguments that returns a value.
 */
public interface Func<TResult>
{
  /**
   * Unlike Action, a plain interface, so a Func is not a Runnable.
   */
  TResult Invoke();
}
