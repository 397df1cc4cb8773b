/*
 * Holds one fix's values, with a marker value in each field meaning absent; the has methods test
 * those markers, and present packs their answers into bits so matches can compare which fields two
 * fixes hold. The copy constructor copies every field, sharing the satellite arrays rather than
 * cloning them.
 */
package unnamed;

/**
 * One fix of the logger's track. A field holds a value once one is assigned: a new fix holds
 * none, which 0 (time and record reason, as mergePoints shows), NONE (other whole numbers), NaN
 * (fractions) and null stand for.
 */
public class GpsFix {
  /**
   * Integer.MIN_VALUE marks a whole-number field as absent, so a reading of exactly that value
   * would count as absent.
   */
  public static final int NONE = Integer.MIN_VALUE;

  /**
   * time and recordReason start at 0, which their has methods treat as absent, so a time of
   * exactly 0 counts as missing.
   */
  public int time, validity, dgpsStation, dgpsAge, satelliteCount, recordReason, milliseconds;
  public int index, count, depth, level, valueBits;
  public double latitude, longitude, distance;
  public float altitude, speed, heading, pdop, hdop, vdop;
  /**
   * Null means absent, as the has methods test.
   */
  public int[] satelliteIds, satelliteElevations, satelliteAzimuths, satelliteSnrs;
  public boolean[] satelliteInUse;
  /**
   * tagData, and recordNumber, format, sourceId and tagTime below, have no has test, so matches
   * ignores them.
   */
  public String message, tagData;
  public int recordNumber, format, sourceId, tagTime;

  /**
   * Sets every absence marker except time and recordReason, whose default 0 already means absent,
   * and the arrays and strings, which start null.
   */
  public GpsFix() {
    validity = dgpsStation = dgpsAge = satelliteCount = milliseconds = NONE;
    index = count = depth = level = valueBits = NONE;
    latitude = longitude = distance = Double.NaN;
    altitude = speed = heading = pdop = hdop = vdop = Float.NaN;
  }

  /**
   * A copy of the other fix, holding the same values.
   */
  public GpsFix(GpsFix other) {
    time = other.time;
    validity = other.validity;
    dgpsStation = other.dgpsStation;
    dgpsAge = other.dgpsAge;
    satelliteCount = other.satelliteCount;
    recordReason = other.recordReason;
    milliseconds = other.milliseconds;
    index = other.index;
    count = other.count;
    depth = other.depth;
    level = other.level;
    valueBits = other.valueBits;
    latitude = other.latitude;
    longitude = other.longitude;
    distance = other.distance;
    altitude = other.altitude;
    speed = other.speed;
    heading = other.heading;
    pdop = other.pdop;
    hdop = other.hdop;
    vdop = other.vdop;
    // Array references are copied, so both fixes share the same satellite arrays; changing an
    // element through one shows in the other.
    satelliteIds = other.satelliteIds;
    satelliteElevations = other.satelliteElevations;
    satelliteAzimuths = other.satelliteAzimuths;
    satelliteSnrs = other.satelliteSnrs;
    satelliteInUse = other.satelliteInUse;
    message = other.message;
    tagData = other.tagData;
    recordNumber = other.recordNumber;
    format = other.format;
    sourceId = other.sourceId;
    tagTime = other.tagTime;
  }

  /**
   * A fix holding no values, in the given log format.
   */
  public static GpsFix create(int format) {
    GpsFix fix = new GpsFix();
    fix.format = format;
    return fix;
  }

  public final GpsFix copy() {
    return new GpsFix(this);
  }

  /**
   * True when both fixes hold values in the same fields.
   */
  public final boolean matches(GpsFix other) {
    // Compares presence bits, not values: a fix at 10,20 and one at 30,40, each holding only a
    // position, match.
    return present() == other.present();
  }

  private long present() {
    // The order sets the bit positions: time is bit 0, validity bit 1, latitude bit 2; all 27
    // flags fit in the long.
    boolean[] has = {hasTime(), hasValidity(), hasLatitude(), hasLongitude(), hasAltitude(),
        hasSpeed(), hasHeading(), hasDgpsStation(), hasDgpsAge(), hasPdop(), hasHdop(), hasVdop(),
        hasSatelliteCount(), hasSatelliteIds(), hasSatelliteInUse(), hasSatelliteElevations(),
        hasSatelliteAzimuths(), hasSatelliteSnrs(), hasRecordReason(), hasMilliseconds(),
        hasDistance(), hasMessage(), hasIndex(), hasCount(), hasDepth(), hasLevel(), hasValue()};
    long bits = 0;
    for (int i = 0; i < has.length; i++) {
      if (has[i]) {
        // 1L keeps the shift in long arithmetic; with only time and latitude set, bits becomes 1 |
        // 4 = 5.
        bits |= 1L << i;
      }
    }
    return bits;
  }

  /**
   * Needs both coordinates; the parser's return value is decided by this.
   */
  public final boolean hasPosition() {
    return hasLatitude() && hasLongitude();
  }

  public final boolean hasTime() { return time != 0; }
  public final boolean hasValidity() { return validity != NONE; }
  public final boolean hasDgpsStation() { return dgpsStation != NONE; }
  public final boolean hasDgpsAge() { return dgpsAge != NONE; }
  public final boolean hasSatelliteCount() { return satelliteCount != NONE; }
  public final boolean hasRecordReason() { return recordReason != 0; }
  public final boolean hasMilliseconds() { return milliseconds != NONE; }
  public final boolean hasIndex() { return index != NONE; }
  public final boolean hasCount() { return count != NONE; }
  public final boolean hasDepth() { return depth != NONE; }
  public final boolean hasLevel() { return level != NONE; }
  public final boolean hasValue() { return valueBits != NONE; }
  /**
   * NaN never equals itself, so isNaN is needed rather than comparing with NaN.
   */
  public final boolean hasLatitude() { return !Double.isNaN(latitude); }
  public final boolean hasLongitude() { return !Double.isNaN(longitude); }
  public final boolean hasDistance() { return !Double.isNaN(distance); }
  public final boolean hasAltitude() { return !Float.isNaN(altitude); }
  public final boolean hasSpeed() { return !Float.isNaN(speed); }
  public final boolean hasHeading() { return !Float.isNaN(heading); }
  public final boolean hasPdop() { return !Float.isNaN(pdop); }
  public final boolean hasHdop() { return !Float.isNaN(hdop); }
  public final boolean hasVdop() { return !Float.isNaN(vdop); }
  public final boolean hasSatelliteIds() { return satelliteIds != null; }
  public final boolean hasSatelliteInUse() { return satelliteInUse != null; }
  public final boolean hasSatelliteElevations() { return satelliteElevations != null; }
  public final boolean hasSatelliteAzimuths() { return satelliteAzimuths != null; }
  public final boolean hasSatelliteSnrs() { return satelliteSnrs != null; }
  public final boolean hasMessage() { return message != null; }
}
