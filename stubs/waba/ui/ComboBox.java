// Stand-in for SuperWaba's waba.ui.ComboBox: nothing selected until select is called.
package waba.ui;

public class ComboBox extends Control {
  private final String[] items;
  private int selected = -1;

  public ComboBox(String[] items) {
    this.items = items;
  }

  public void select(int index) {
    selected = index;
  }

  public int size() {
    return items.length;
  }

  public Object getItemAt(int index) {
    return items[index];
  }

  public Object getSelectedItem() {
    return selected < 0 ? null : items[selected];
  }

  public String toString() {
    return super.toString() + " <" + getSelectedItem() + "> of " + String.join(",", items);
  }
}
