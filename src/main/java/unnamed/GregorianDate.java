package unnamed;

import waba.util.Date;

/**
 * A date of the Gregorian calendar.
 */
public final class GregorianDate extends Date {
  public GregorianDate(int day, int month, int year) {
    // Day comes first, then month and year.
    super(day, month, year);
  }
}
