package unnamed;

/**
 * The analyzer's handler in its mode two.
 */
public final class ModeTwoHandler extends IdleModeHandler {
  public ModeTwoHandler(NmeaAnalyzer analyzer, AnalyzerState state) {
    // Inherits handle, so it also takes no events.
    super(analyzer, state);
  }
}
