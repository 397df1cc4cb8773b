package unnamed;

public final class StringUtil {
  /**
   * Returns its argument unchanged, null included.
   */
  public static final String identity(String key) {
    return key;
  }

  /**
   * The text with every occurrence of from replaced by to.
   */
  public static final String replace(String text, String from, String to) {
    return text.replace(from, to);
  }

  /**
   * Encodes the points as a Google encoded polyline (1e-5 degrees), under "encodedPoints", each
   * backslash doubled.
   */
  public final ObjectMap encodePoints(PointList points) {
    StringBuffer encoded = new StringBuffer();
    long lastLat = 0;
    long lastLng = 0;
    for (int i = 0; i < points.size(); i++) {
      long lat = Math.round(points.get(i).latitude * 1e5);
      long lng = Math.round(points.get(i).longitude * 1e5);
      encodeSigned(lat - lastLat, encoded);
      encodeSigned(lng - lastLng, encoded);
      lastLat = lat;
      lastLng = lng;
    }
    ObjectMap result = Pool.newMap(1);
    result.put("encodedPoints", replace(encoded.toString(), "\\", "\\\\"));
    return result;
  }

  private static void encodeSigned(long value, StringBuffer out) {
    long bits = value < 0 ? ~(value << 1) : value << 1;
    while (bits >= 0x20) {
      out.append((char) ((0x20 | (bits & 0x1f)) + 63));
      bits >>= 5;
    }
    out.append((char) (bits + 63));
  }
}
