package unnamed;

/**
 * The analyzer's handler in modes 0 and 3: it takes no events.
 */
public class IdleModeHandler {
  protected final NmeaAnalyzer analyzer;
  protected final AnalyzerState state;
  /** While true the analyzer reads no sentences. */
  public boolean paused;

  public IdleModeHandler(NmeaAnalyzer analyzer, AnalyzerState state) {
    this.analyzer = analyzer;
    this.state = state;
  }

  public boolean handle(Object event) {
    // False means the event was not taken.
    return false;
  }
}
