// Stand-in for SuperWaba's waba.ui.Control: no drawing; the host (waba.applet.Applet) lists controls
// by their toString() and delivers taps to onEvent.
package waba.ui;

import waba.fx.Rect;
import waba.sys.Settings;

public class Control {
  public Container parent;
  protected boolean enabled = true;

  public void setRect(int x, int y, int width, int height) {}

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isVisible() {
    return true;
  }

  public Rect getClientRect() {
    return new Rect(0, 0, Settings.screenWidth, Settings.screenHeight);
  }

  public void onEvent(Event event) {}

  public String toString() {
    return getClass().getSimpleName() + (enabled ? "" : " (disabled)");
  }
}
