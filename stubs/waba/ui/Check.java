// Stand-in for SuperWaba's waba.ui.Check: the host flips it before delivering a tap.
package waba.ui;

public class Check extends Control {
  private final String text;
  private boolean checked;

  public Check(String text) {
    this.text = text;
  }

  public boolean getChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public String toString() {
    return super.toString() + " [" + (checked ? "x" : " ") + "] " + text;
  }
}
