package unnamed;

import waba.ui.MainWindow;

/**
 * Runs the link to the logger: while started, its thread sends the queued requests through the
 * DeviceConfig and hands every sentence that has arrived to the device info's handler.
 */
public class DeviceSession implements Task {
  protected final AppContext model;
  public final DeviceInfo connection;
  private final RequestQueue queue = new RequestQueue();
  private final WorkerThread thread = new WorkerThread(this);

  public DeviceSession(AppContext model) {
    this.model = model;
    this.connection = model.getDeviceInfo();
  }

  public final void setSetting(int id, int value) {
    model.setSetting(id, value);
  }

  /**
   * Stores a flag set and tells the screens (message 268).
   */
  public final void setFlags(int key, int bits) {
    model.setSetting(key, bits);
    model.post(268, null);
  }

  /**
   * Opens the link on the port and baud rate of settings 16 and 17 and starts reading.
   */
  public final void connect() {
    // The link is opened before analysis is enabled and the thread started, because execute reads
    // sentences from it.
    connection.transport.open(model.getSetting(16), model.getSetting(17));
    connection.analyzer.setEnabled(true);
    start();
  }

  public final void start() {
    // polling mirrors whether the thread is on the main window.
    MainWindow.getMainWindow().addThread(thread);
    connection.polling = true;
  }

  public final void stop() {
    MainWindow.getMainWindow().removeThread(thread);
    connection.polling = false;
  }

  public final RequestQueue getQueue() {
    return queue;
  }

  /**
   * Each call first moves every queued code into the config. It then sends at most one pending
   * command, and finally hands on every sentence that has arrived.
   */
  public final void execute() {
    DeviceConfig config = connection.config;
    ElementList requests = queue.requests;
    while (requests.size() != 0) {
      // Queued requests are Integers holding command codes. The oldest goes first.
      config.submit(new Command(((Integer) requests.elementAt(0)).intValue()));
      requests.removeElementAt(0);
    }
    // A queued command goes out once nothing awaits a reply and the retry time has passed.
    if (config.pendingCommands.size() != 0 && !config.blocked && config.sentCommands.size() == 0
        && ErrorLog.millis() > config.retryTime) {
      Command command = (Command) config.pendingCommands.elementAt(0);
      config.pendingCommands.removeElementAt(0);
      config.sendNow(command);
    }
    String[] fields;
    // Each sentence arrives as fields. The loop ends when nextSentence returns null.
    while ((fields = connection.transport.nextSentence()) != null) {
      connection.handleCommand(fields);
    }
  }
}
