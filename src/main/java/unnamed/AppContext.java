package unnamed;

/**
 * The model: the settings, the current entry, the screens it posts messages to, and the device
 * chain (link, analyzer, command queue and the handler of the logger's sentences). Each event of
 * the analyzer is posted to the screens as a message of the same type.
 */
public final class AppContext implements Listener {
  private final ObjectMap settings = Pool.newMap(16);
  private final ElementList listeners = new ArrayElementList();
  private final PhlxHandler deviceInfo;
  private final Entry entry = new Entry();

  /**
   * The entry the user edits: its name is property 11, its value the text.
   */
  public static final class Entry {
    final ObjectMap properties = Pool.newMap(4);
    public String value = "";

    /**
     * Gives an empty string when property 11 has not been set.
     */
    public final String name() {
      StringValue name = (StringValue) properties.get(Integer.valueOf(11));
      return name == null ? "" : name.text;
    }
  }

  /**
   * The analyzer's events come back to this model through onEvent and are re-posted to the
   * screens.
   */
  public AppContext() {
    Transport transport = new Transport();
    NmeaAnalyzer analyzer = new NmeaAnalyzer(transport, 0);
    analyzer.listeners.add(this);
    DeviceConfig config = new DeviceConfig();
    config.connection = transport;
    deviceInfo = new PhlxHandler(analyzer, config);
    // Setting 17 is the baud rate that connect opens with. It defaults to 115200 here.
    setSetting(17, 115200);
  }

  /**
   * A setting never stored reads as 0.
   */
  public final int getSetting(int id) {
    Integer value = (Integer) settings.get(Integer.valueOf(id));
    return value == null ? 0 : value.intValue();
  }

  public final int get(int id) {
    return getSetting(id);
  }

  public final int getFlags(int id) {
    return getSetting(id);
  }

  public final void setSetting(int id, int value) {
    settings.put(Integer.valueOf(id), Integer.valueOf(value));
  }

  public final void register(MessageListener listener) {
    listeners.addElement(listener);
  }

  /**
   * Listeners run on the caller's thread, in the order they were registered.
   */
  public final void post(int type, Object payload) {
    Message message = new Message(type, payload);
    for (int i = 0; i < listeners.size(); i++) {
      ((MessageListener) listeners.elementAt(i)).handleMessage(message);
    }
  }

  public final void onEvent(AnalyzerEvent event) {
    post(event.eventId, event.argument);
  }

  public final PhlxHandler getDeviceInfo() {
    return deviceInfo;
  }

  public final Entry current() {
    return entry;
  }

  /**
   * The property goes into the one current entry; a second set under the same id replaces the
   * first.
   */
  public final void setProperty(int id, StringValue value) {
    entry.properties.put(Integer.valueOf(id), value);
  }

  public final void setText(String text) {
    entry.value = text;
  }
}
