package unnamed;

import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;

/**
 Shows twenty flag checkboxes in two columns, with two option
 checkboxes below them.
 */
public final class FlagsPanel extends Container implements MessageListener {
  /************************************************************/
  private final FlagChangeListener listener;
  private final AppContext owner;

//------------------------------------------------------------------------------
  public FlagsPanel(FlagChangeListener listener, AppContext owner) {
    super();
    this.owner = owner;
    this.listener = listener;
  }
//------------------------------------------------------------------------------
  protected final void onStart() {
    // two columns of ten checks; the second column starts at half the width
    for (int i = 0; i < 20; i++) {
      flagChecks[i] = new FlagCheck(Resources.getFlagName(i));
      add(flagChecks[i],
        ((i == 0) ? 110000 : ((i == 10) ? getClientRect().width / 2 : 180000)),
        ((i != 0 && i != 10) ? 189999 : 140000));
      flagChecks[i].setEnabled(true);
    }

    option0Check = new FlagCheck(Resources.getString(174));
    option1Check = new FlagCheck(Resources.getString(175));
    add(option0Check, 110000, 190006);
    add(option1Check, getClientRect().width / 2, 180000);

  }

  private final FlagCheck[] flagChecks = new FlagCheck[20];
  private FlagCheck option0Check, option1Check;

  /**
   * Bit i of flagVal drives check i, from bit 0 up to bit 19. For example, 0x5 checks flags 0 and
   * 2 only. Higher bits are ignored.
   */
  private void applyFlags(int flagVal) {
    int mask = 1;
    for (int i = 0; i < 20; i++) {
      flagChecks[i].setChecked((flagVal & mask) != 0);
      mask <<= 1;
    }
    // The two option checks come from Flags, not from flagVal.
    option0Check.setChecked(Flags.isSet(0));
    option1Check.setChecked(Flags.isSet(1));
  }
//------------------------------------------------------------------------------
  public final void onEvent(Event e) {
    switch (e.type) {
    case ControlEvent.PRESSED:
      Object target = e.target;
      // A press aimed at the panel itself reloads every check from the owner's flag set 7.
      if (target == this) {
        applyFlags(owner.getFlags(7));
        e.consumed = true;
      } else if (target == option0Check) {
        listener.onFlagChanged(0, option0Check.getChecked());
      } else if (target == option1Check) {
        listener.onFlagChanged(1, option1Check.getChecked());
      } else {
        // This is true only when the pressed control is one of the twenty flag checks. Other
        // targets leave the flags untouched.
        boolean anyFlags = false;
        for (int i = 0; i < 20; i++) {
          if (target == flagChecks[i]) {
            anyFlags = true;
          }
        }
        if (anyFlags) {
          // collect all flag checks into one bit mask
          // Check i sets bit i. The whole set is rebuilt from the current check states, so one
          // press writes all twenty bits back at once.
          int mask = 1, flags = 0;
          for (int i = 0; i < 20; i++) {
            if (flagChecks[i].getChecked()) {
              flags |= mask;
            }
            mask <<= 1;
          }
          listener.setFlags(7, flags);
        }
      }
      break;
    }
  }
//------------------------------------------------------------------------------
  public final void handleMessage(Message m) {
    switch (m.type) {
    // Message type 268 reloads the checks from flag set 7. All other types are ignored.
    case 268:
      applyFlags(owner.getFlags(7));
      break;
    default:
      break;
    }
  }
}
