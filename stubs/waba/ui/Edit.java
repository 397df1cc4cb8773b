// Stand-in for SuperWaba's waba.ui.Edit: the host types into it with setText.
package waba.ui;

public class Edit extends Control {
  private String text;

  public Edit(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String toString() {
    return super.toString() + " [" + text + "]";
  }
}
