// Stand-in for SuperWaba's waba.sys.Settings: the screen size of the device the host pretends to be.
package waba.sys;

public final class Settings {
  public static int screenWidth = 240;
  public static int screenHeight = 320;
}
