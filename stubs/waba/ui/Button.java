// Stand-in for SuperWaba's waba.ui.Button.
package waba.ui;

public class Button extends Control {
  private final String text;
  private boolean pressed;

  public Button(String text) {
    this.text = text;
  }

  public void press(boolean pressed) {
    this.pressed = pressed;
  }

  public String toString() {
    return super.toString() + " " + text + (pressed ? " (pressed)" : "");
  }
}
