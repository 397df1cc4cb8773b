/*
 * Extends MessageBox with a public popped field, set true after the superclass popup runs and
 * false after it unpops; the three-argument constructor first breaks the message into lines that
 * fit the screen.
 */
package unnamed;

import waba.sys.Convert;
import waba.sys.Settings;
import waba.ui.MainWindow;
import waba.ui.MessageBox;

/**
 A message box that remembers whether it is currently popped up.
**/
public final class PopupMessageBox extends MessageBox {
public boolean popped=false;
public PopupMessageBox(String title, String message) {
super(title, message);
}
public PopupMessageBox(String title, String message, String[] buttons, byte number_pad_equivalence) {
super(title, message, buttons);
}
public PopupMessageBox(String title, String message, String[] buttons) {
// Before building the box, the message gets '|' breaks so each line fits the screen width minus 6,
// measured with the default font.
this(title,
  // reformat the string!
    Convert.insertLineBreak(Settings.screenWidth-6,
      '|',
      MainWindow.defaultFont.fm,
      message),
    buttons, (byte)0);
}
protected final void onPopup() {
super.onPopup();
popped=true;
}
protected final void onUnpop() {
super.onUnpop();
popped=false;
}
}
