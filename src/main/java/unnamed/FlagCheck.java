package unnamed;

import waba.ui.Check;

/**
 * A check box of one flag.
 */
public final class FlagCheck extends Check {
  public FlagCheck(String text) {
    super(text);
  }
}
