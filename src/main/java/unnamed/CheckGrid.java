package unnamed;

import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;

/**
 * Allows user to select fix fields.
 */
public final class CheckGrid extends Container implements MessageListener {
  private final AppContext prefs;
  private final FlagCheck[] checkBoxes = new FlagCheck[19];
  private final FlagChangeListener listener;

  /**
   * Constructs the fix field grid.
   * 
   * @param listener The listener notified when the selection changes.
   * @param prefs The application preferences to use.
   */
  public CheckGrid(FlagChangeListener listener, AppContext prefs) {
    this.prefs = prefs;
    this.listener = listener;
  }

  /**
   * Creates and initializes the control's children.
   */
  protected final void onStart() {
    int storedBits;
    int fieldMask = 1;

    // configure check boxes
    for (int i = 0; i < 19; ++i) {
      checkBoxes[i] = new FlagCheck(Formatter.getLabel(i));
      add(checkBoxes[i]);

      // add items in two columns
      int x = (i < 10) ? 110000 : (getClientRect().width / 2);
      int width = 100000;

      // Only the first box of each column gets y 140000; every other box gets the same y of
      // 189999.
      int y = (i == 0 || i == 10) ? 140000 : 189999;
      int height = 99999;

      checkBoxes[i].setRect(x, y, width, height);
      // Mask 0x2003a enables only bits 1, 3, 4, 5 and 17, so only those check boxes are editable.
      checkBoxes[i].setEnabled((0x2003a & fieldMask) != 0);
      fieldMask <<= 1;
    }

    // initialize check box states
    int i;
    // Bit i of the stored value sets box i; bits above 18 are ignored.
    for (storedBits = Flags.getBits(), fieldMask = 1, i = 0; i < 19; ++i) {
      checkBoxes[i].setChecked((storedBits & fieldMask) != 0);
      fieldMask <<= 1;
    }
  }

  /**
   * Handles events from check boxes.
   * 
   * @param event The incoming event.
   */
  public final void onEvent(Event event) {
    switch (event.type) {
      case ControlEvent.PRESSED: {
        for (int i = 0; i < 19; ++i) {
          if (event.target == checkBoxes[i]) {
            int flags = 0;
            // The whole grid is re-encoded as a bit set, so the listener gets every selected field
            // and not only the pressed one.
            for (int j = 0, bit = 1; j < 19; ++j) {
              if (checkBoxes[j].getChecked())
                flags |= bit;
              bit <<= 1;
            }
            
            listener.onFlagsChanged(flags);
            break;
          }
        }
      }
      
      // Other event types fall through to here and are ignored.
      break;
    }
  }

  // this is required by the MessageListener interface
  public final void handleMessage(Message message) {
  }
}
