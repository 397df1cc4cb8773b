// Stand-in for SuperWaba's waba.ui.MessageBox: a title, a message whose lines are split at '|',
// and buttons; popup() and unpop() show and hide it.
package waba.ui;

public class MessageBox extends Container {
  private final String title;
  private final String text;

  public MessageBox(String title, String text) {
    this(title, text, null);
  }

  public MessageBox(String title, String text, String[] buttons) {
    this.title = title;
    this.text = text;
  }

  public void popup() {
    onPopup();
  }

  public void unpop() {
    onUnpop();
  }

  protected void onPopup() {}

  protected void onUnpop() {}

  public String toString() {
    return super.toString() + " " + title + ": " + text;
  }
}
