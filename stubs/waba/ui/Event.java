// Stand-in for SuperWaba's waba.ui.Event.
package waba.ui;

public class Event {
  public int type;
  public Object target;
  public boolean consumed;

  public Event(int type, Object target) {
    this.type = type;
    this.target = target;
  }
}
