// Stand-in for SuperWaba's waba.ui.ControlEvent.
package waba.ui;

public class ControlEvent extends Event {
  public static final int PRESSED = 300;

  public ControlEvent(int type, Control target) {
    super(type, target);
  }
}
