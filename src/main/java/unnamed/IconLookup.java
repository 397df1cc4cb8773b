package unnamed;

/**
 * The map icons, kept by name; a fix's icon key is its record reason in hex.
 */
public final class IconLookup {
  private static IconLookup instance;
  private final ObjectMap icons = Pool.newMap(8);

  public static final IconLookup getInstance() {
    if (instance == null) {
      instance = new IconLookup();
    }
    return instance;
  }

  /**
   * The icon kept under the name, made on first use.
   */
  public final MapIcon find(String name) {
    // Repeated names get the same icon object back.
    MapIcon icon = (MapIcon) icons.get(name);
    if (icon == null) {
      icon = new MapIcon();
      icon.name = name;
      icons.put(name, icon);
    }
    return icon;
  }

  public static final String iconKey(GpsFix fix) {
    // A reason of 16 gives "10", 255 gives "FF".
    return Integer.toHexString(fix.recordReason).toUpperCase();
  }
}
