/*
 * Fills the shared Time object from a count of seconds: the remainders give hour, minute and
 * second, and whole days offset a 1983 date.
 */
package unnamed;

import waba.sys.Time;
import waba.util.Date;

public final class TimeConverter {
  public final Time time = new Time();

  public final void setTimeOfDay(int seconds) {

    time.second = seconds % 60;
    time.minute = (seconds = seconds / 60) % 60;
    time.hour = (seconds = seconds / 60) % 24;
    Date date = new GregorianDate(1, 1, 1983);
    // 1983-01-01 minus 4748 days is 1970-01-01
    date.advance((seconds = seconds / 24) - 4748);
    time.year = date.getYear();
    time.month = date.getMonth();
    time.day = date.getDay();
  }
}
