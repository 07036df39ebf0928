package system;

/**
 * A callback taking two arguments; events pass the sender first and the event argument second.
 */
public interface Action2<T1, T2>
{
  /**
   * DotNetEvent fixes T1 to Object, so the sender is untyped there.
   */
  void Invoke(T1 arg1, T2 arg2);
}
