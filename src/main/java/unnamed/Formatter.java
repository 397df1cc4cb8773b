package unnamed;

import waba.sys.Convert;

public final class Formatter {
  /**
   * The label of fix field i; not part of this build, so a placeholder made from its id.
   */
  public static final String getLabel(int index) {
    // A field label is "G" and its index, e.g. "G3".
    return "G" + index;
  }

  public static final String formatCoordinate(double value, float altitude) {
    // The value gets 5 decimals and the altitude 1, joined by a space.
    return Convert.toString(value, 5) + " " + Convert.toString(altitude, 1);
  }

  public static final String formatIdentifier(int id) {
    return String.valueOf(id);
  }
}
