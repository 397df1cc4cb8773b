package unnamed;

/**
 * What the analyzer's mode handlers share: the link and whether analysis is on.
 */
final class AnalyzerState {
  Transport transport;
  boolean enabled;

  /**
   * Drops the partial sentence the link holds, so analysis starts on a whole one.
   */
  final void apply() {
    // With no link there is nothing to reset.
    if (transport != null) {
      transport.reset();
    }
  }
}
