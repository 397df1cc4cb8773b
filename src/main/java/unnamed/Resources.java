package unnamed;

/**
 * The program's strings. They are not part of this build: each is a placeholder made from its id.
 */
public final class Resources {
  public static final String getString(int id) {
    // Each lookup uses its own prefix, so the same id never yields equal strings, for example S3
    // and T3.
    return "S" + id;
  }

  public static final String text(int id) {
    return "T" + id;
  }

  public static final String getFlagName(int index) {
    return "F" + index;
  }

  public static final String lowName(int index) {
    return "L" + index;
  }

  public static final String highName(int index) {
    return "H" + index;
  }
}
