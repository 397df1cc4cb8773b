package unnamed;

/**
 * Reads NMEA 0183 GGA and RMC sentences into a fix. Each field that a sentence carries is set when
 * it is present and cleared when it is empty; a field that is not a number throws.
 */
public final class NmeaParser {
  /**
   * GGA: time of day, position, fix quality, satellites, HDOP, altitude, geoid separation, DGPS age
   * and station. The time is in seconds of the day; validity holds bit 1 << quality.
   *
   * @return Non-zero when a position was read.
   */
  public static final int parseGga(String[] fields, FixState fix) {
    // fields[0] is the sentence name. At least 15 fields are needed, or indexing throws.
    fix.time = readTime(fields[1], fix);
    readPosition(fields, 2, fix);
    // Quality 1 gives validity 2, quality 2 gives 4. An empty quality field gives NONE.
    fix.validity = fields[6].length() == 0 ? GpsFix.NONE : 1 << Integer.parseInt(fields[6]);
    fix.satelliteCount = fields[7].length() == 0 ? GpsFix.NONE : Integer.parseInt(fields[7]);
    fix.hdop = (float) number(fields[8]);
    fix.altitude = (float) number(fields[9]);
    // An empty separation gives 0, the same as a real separation of 0.
    fix.geoidSeparation = fields[11].length() == 0 ? 0 : Float.parseFloat(fields[11]);
    // The age is cut to whole seconds, so 3.9 gives 3.
    fix.dgpsAge = fields[13].length() == 0 ? GpsFix.NONE : (int) Double.parseDouble(fields[13]);
    fix.dgpsStation = fields[14].length() == 0 ? GpsFix.NONE : Integer.parseInt(fields[14]);
    return fix.hasPosition() ? 1 : 0;
  }

  /**
   * RMC: time and date, status, position, speed (knots, stored in km/h) and course. The time is in
   * seconds since 1970; status A is a GPS fix (bit 1 of validity), V none (bit 0).
   *
   * @return Non-zero when a position was read.
   */
  public static final int parseRmc(String[] fields, FixState fix) {
    // The date is ddmmyy, and at least 10 fields are needed.
    String date = fields[9];
    // This is read before the date check, so milliseconds are set even when time ends up 0.
    int seconds = readTime(fields[1], fix);
    if (date.length() != 6 || fields[1].length() < 6) {
      fix.time = 0;
    } else {
      // Two-digit years below 80 fall in 2000 onwards, so 07 gives 2007 and 95 gives 1995.
      int year = Integer.parseInt(date.substring(4, 6));
      fix.time = 86400 * daysSince1970(year < 80 ? 2000 + year : 1900 + year,
          Integer.parseInt(date.substring(2, 4)), Integer.parseInt(date.substring(0, 2))) + seconds;
    }
    fix.validity = fields[2].equals("A") ? 2 : fields[2].equals("V") ? 1 : GpsFix.NONE;
    readPosition(fields, 3, fix);
    // 10 knots is stored as 18.52 km/h.
    fix.speed = (float) (number(fields[7]) * 1.852);
    fix.heading = (float) number(fields[8]);
    return fix.hasPosition() ? 1 : 0;
  }

  /** Seconds of the day of hhmmss.sss, whose fraction goes to the fix's milliseconds; 0 if empty. */
  private static int readTime(String text, GpsFix fix) {
    if (text.length() < 6) {
      fix.milliseconds = GpsFix.NONE;
      return 0;
    }
    // The fraction keeps its dot: "123519.50" gives ".50", that is 500 ms. Exactly 6 or 7
    // characters give 0.
    fix.milliseconds = text.length() > 7 ? (int) Math.round(Double.parseDouble(text.substring(6)) * 1000) : 0;
    // "123519" gives 12*3600 + 35*60 + 19 = 45319.
    return Integer.parseInt(text.substring(0, 2)) * 3600 + Integer.parseInt(text.substring(2, 4)) * 60
        + Integer.parseInt(text.substring(4, 6));
  }

  /** Latitude ddmm.mmmm,N|S and longitude dddmm.mmmm,E|W from fields at, at + 1, at + 2, at + 3. */
  private static void readPosition(String[] fields, int at, GpsFix fix) {
    fix.latitude = degrees(fields[at], 2, fields[at + 1].equals("S"));
    fix.longitude = degrees(fields[at + 2], 3, fields[at + 3].equals("W"));
  }

  private static double degrees(String text, int digits, boolean negative) {
    if (text.length() == 0) {
      return Double.NaN;
    }
    // "4807.038" with 2 degree digits gives 48 + 7.038/60 = 48.1173.
    double value = Integer.parseInt(text.substring(0, digits)) + Double.parseDouble(text.substring(digits)) / 60;
    return negative ? -value : value;
  }

  private static double number(String text) {
    return text.length() == 0 ? Double.NaN : Double.parseDouble(text);
  }

  /** Days from 1970-01-01 to the given date of the Gregorian calendar. */
  private static int daysSince1970(int year, int month, int day) {
    // Counting from March puts the leap day last in the year. Check: 1970-01-01 becomes year 1969,
    // era 4, yearOfEra 369, dayOfYear 306. That gives 584388 + 134685 + 92 - 3 + 306 - 719468 = 0.
    if (month <= 2) {
      year--;
    }
    int era = year / 400;
    int yearOfEra = year - era * 400;
    int dayOfYear = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
    return era * 146097 + yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear - 719468;
  }
}
