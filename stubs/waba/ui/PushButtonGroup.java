// Stand-in for SuperWaba's waba.ui.PushButtonGroup: a row of names, one selected; layout arguments
// are accepted and ignored.
package waba.ui;

public class PushButtonGroup extends Control {
  private final String[] names;
  private int selected;

  public PushButtonGroup(String[] names, boolean atLeastOne, int selected, int gap, int insideGap,
      int rows, boolean allSameWidth, byte type) {
    this.names = names;
    this.selected = selected;
  }

  public int getSelected() {
    return selected;
  }

  public void setSelected(int index) {
    selected = index;
  }

  public String toString() {
    StringBuffer text = new StringBuffer(super.toString());
    for (int i = 0; i < names.length; i++) {
      text.append(i == selected ? " <" + names[i] + ">" : " " + names[i]);
    }
    return text.toString();
  }
}
