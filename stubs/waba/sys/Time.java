// Stand-in for SuperWaba's waba.sys.Time: the date and clock fields the project fills and reads.
package waba.sys;

public class Time {
  public int year, month, day, hour, minute, second;
}
