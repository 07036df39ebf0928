package system;

/**
 * A function taking one argument and returning a value.
 */
public interface Func1<T, TResult>
{
  /**
   * Same shape as Action1, but returns a value of type TResult.
   */
  TResult Invoke(T arg);
}
