package system;

/**
 * A callback taking one argument.
 */
public interface Action1<T>
{
  /**
   * Returns nothing; a callback that returns a value is a Func1.
   */
  void Invoke(T arg);
}
