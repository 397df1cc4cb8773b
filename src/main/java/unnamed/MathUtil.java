/*
 * Parses numbers and computes great-circle distances with the haversine formula on a sphere of
 * 6371 km.
 */
package unnamed;

public final class MathUtil {
  private static final double EARTH_RADIUS = 6371000.0;

  public static final double parse(String text) {
    // Surrounding spaces are trimmed; null or non-numeric text throws.
    return Double.parseDouble(text.trim());
  }

  /**
   * Great-circle distance in metres between two positions in degrees.
   */
  public static final double distance(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    // Example: one degree of latitude gives a = sin²(0.00873) ≈ 7.6e-5, about 111195 m.
    return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
  }

  /**
   * Distance in metres from 0,0.
   */
  public static final double distance(double lat, double lon) {
    return distance(lat, lon, 0.0, 0.0);
  }
}
