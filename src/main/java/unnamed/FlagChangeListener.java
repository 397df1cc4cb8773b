package unnamed;

/**
 * The session as the panels see it: it keeps the Flags they change and shows views.
 */
public final class FlagChangeListener extends DeviceSession {
  public FlagChangeListener(AppContext model) {
    super(model);
  }

  public final void onFlagsChanged(int bits) {
    // Replaces every bit at once, unlike onFlagChanged.
    Flags.bits = bits;
  }

  public final void onFlagChanged(int index, boolean on) {
    if (on) {
      // Only the low 5 bits of index count, so index 32 acts as 0.
      Flags.bits |= 1 << index;
    } else {
      Flags.bits &= ~(1 << index);
    }
  }

  /**
   * Asks the screens to refresh a view.
   */
  public final void show(int view) {
    // The view number goes out as a message type with no payload.
    model.post(view, null);
  }

  public final AppContext getModel() {
    return model;
  }
}
