package unnamed;

/**
 * The analyzer's handler in its mode four.
 */
public final class ModeFourHandler extends IdleModeHandler {
  public ModeFourHandler(NmeaAnalyzer analyzer, AnalyzerState state) {
    // Inherits handle, so it also takes no events.
    super(analyzer, state);
  }
}
