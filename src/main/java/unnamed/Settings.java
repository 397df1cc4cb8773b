package unnamed;

import waba.sys.Convert;

/**
 * A writer's properties: string values by name.
 */
public final class Settings {
  private final ObjectMap values = Pool.newMap(8);

  public final void setString(String name, String value) {
    values.put(name, value);
  }

  public final boolean contains(String name) {
    return values.get(name) != null;
  }

  /**
   * Null when the property is not set.
   */
  public final String getString(String name) {
    return (String) values.get(name);
  }

  public final int getInt(String name) {
    // An unset property passes null to Convert.toInt.
    return Convert.toInt(getString(name));
  }

  public final boolean getBoolean(String name) {
    // Only the exact lowercase text true gives true. An unset property or any other text gives
    // false.
    return "true".equals(getString(name));
  }
}
