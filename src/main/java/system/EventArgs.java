package system;

/**
 * Event argument for events that carry no data.
 */
public class EventArgs
{
  /**
   * The class holds no state, so this one shared object serves every event.
   */
  public static final EventArgs Empty = new EventArgs();
}
