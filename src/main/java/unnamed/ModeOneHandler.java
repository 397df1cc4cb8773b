package unnamed;

/**
 * The analyzer's handler in its mode one.
 */
public final class ModeOneHandler extends IdleModeHandler {
  public ModeOneHandler(NmeaAnalyzer analyzer, AnalyzerState state) {
    // Inherits handle, so it also takes no events.
    super(analyzer, state);
  }
}
