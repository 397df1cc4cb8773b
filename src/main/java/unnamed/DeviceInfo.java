package unnamed;

/**
 * What is known of the logger, and the base handler of its sentences: it hands them to the
 * analyzer. A mode change is dispatched through the analyzer to the screens.
 */
public class DeviceInfo {
  final NmeaAnalyzer analyzer;
  final DeviceConfig config;
  /** The link to the logger. */
  public final Transport transport;
  public boolean polling;
  public boolean phlxDetected;
  public boolean enabled;
  public String serialNumber = "";
  public int timeOffset;
  public int distanceOffset;
  public int flags;
  public int mode;
  public int lastPosition;
  public int lastLimit;
  public String version = "";
  public String name = "";
  public String model = "";
  public String address = "";
  public float altitude;
  public int id;

  public DeviceInfo(NmeaAnalyzer analyzer, DeviceConfig config) {
    this.analyzer = analyzer;
    this.config = config;
    this.transport = config.connection;
  }

  /**
   * Java uses only the low 5 bits of a shift count, so bit 32 acts as bit 0.
   */
  public final void setFlag(int bit, boolean on) {
    if (on) {
      flags |= 1 << bit;
    } else {
      flags &= ~(1 << bit);
    }
  }

  public final void setMode(int mode) {
    // The mode is stored before dispatch, so handlers that read it see the new value.
    this.mode = mode;
    // The device info itself goes out as the event's argument.
    analyzer.dispatch(mode, this);
  }

  /**
   * @return True when the analyzer took the sentence.
   */
  public boolean handleCommand(String[] fields) {
    return analyzer.analyzeSentence(fields);
  }
}
