// Stand-in for SuperWaba's waba.ui.Label.
package waba.ui;

public class Label extends Control {
  private String text;

  public Label(String text) {
    this.text = text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String toString() {
    return super.toString() + " " + text;
  }
}
