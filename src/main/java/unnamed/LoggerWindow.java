package unnamed;

import waba.ui.MainWindow;

/**
 * The program's start: builds the model and the session and adds the five screens.
 */
public final class LoggerWindow extends MainWindow {
  protected final void onStart() {
    AppContext model = new AppContext();
    FlagChangeListener listener = new FlagChangeListener(model);
    // Screens get messages in the order they are registered, all sharing one model and listener.
    add(new DeviceSettingsScreen(listener, model));
    // the device settings screen registers itself; the other four are registered here
    CheckGrid grid = new CheckGrid(listener, model);
    FlagsPanel flags = new FlagsPanel(listener, model);
    FlagSetsPanel flagSets = new FlagSetsPanel(listener, model);
    InputPanel input = new InputPanel(model, listener);
    add(grid);
    add(flags);
    add(flagSets);
    add(input);
    model.register(grid);
    model.register(flags);
    model.register(flagSets);
    model.register(input);
  }
}
