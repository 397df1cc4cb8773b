/*
 * Checks that TimeConverter.setTimeOfDay splits seconds since 1970 into year, month, day, hour,
 * minute and second.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TimeConverterTest {
  private static int[] fields(int seconds) {
    TimeConverter c = new TimeConverter();
    c.setTimeOfDay(seconds);
    return new int[] {c.time.year, c.time.month, c.time.day, c.time.hour, c.time.minute, c.time.second};
  }

  @Test
  public void splitsSecondsSince1970IntoDateAndClock() {
    // 90061 is one day (86400) plus 3661 seconds: one hour, one minute, one second.
    assertArrayEquals(new int[] {1970, 1, 2, 1, 1, 1}, fields(90061));
    assertArrayEquals(new int[] {2024, 3, 5, 12, 30, 0}, fields(1709641800));
  }
}
