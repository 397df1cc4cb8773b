// Stand-in for SuperWaba's waba.ui.Container: holds its children in the order they were added and
// starts a child container once, when it is added. Positions are accepted and ignored.
package waba.ui;

import java.util.ArrayList;
import java.util.List;

public class Container extends Control {
  public final List<Control> children = new ArrayList<>();
  private boolean started;

  public void add(Control control) {
    children.add(control);
    control.parent = this;
    if (control instanceof Container && !((Container) control).started) {
      ((Container) control).start();
    }
  }

  public void add(Control control, int x, int y) {
    add(control);
  }

  public void add(Control control, int x, int y, Control relativeTo) {
    add(control);
  }

  /** Runs onStart once; the host calls it for the main window. */
  public final void start() {
    started = true;
    onStart();
  }

  protected void onStart() {}
}
