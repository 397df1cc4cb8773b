// Stand-in for SuperWaba's waba.util.Date: a calendar date whose arithmetic is handed on to java.time.
package waba.util;

import java.time.LocalDate;

public class Date {
  private LocalDate date;

  public Date(int day, int month, int year) {
    date = LocalDate.of(year, month, day);
  }

  public void advance(int days) {
    date = date.plusDays(days);
  }

  public int getYear() {
    return date.getYear();
  }

  public int getMonth() {
    return date.getMonthValue();
  }

  public int getDay() {
    return date.getDayOfMonth();
  }
}
