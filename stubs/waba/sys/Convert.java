// Stand-in for SuperWaba's waba.sys.Convert: the conversions the project calls, done for real.
package waba.sys;

import java.math.BigDecimal;
import java.math.RoundingMode;
import waba.fx.FontMetrics;

public final class Convert {
  /** The number in the text, or 0 when it holds none. */
  public static int toInt(String text) {
    try {
      return Integer.parseInt(text.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** The value with the given number of decimals, rounded half up. */
  public static String toString(double value, int decimals) {
    if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
    return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
  }

  /** The value as unsigned upper-case hex, its last digits only, padded with zeros. */
  public static String unsigned2hex(int value, int digits) {
    String hex = Integer.toHexString(value).toUpperCase();
    while (hex.length() < digits) hex = "0" + hex;
    return hex.substring(hex.length() - digits);
  }

  /** Wraps text at spaces so that no line is wider than width, joining the lines with separator. */
  public static String insertLineBreak(int width, char separator, FontMetrics fm, String text) {
    StringBuffer result = new StringBuffer();
    StringBuffer line = new StringBuffer();
    String[] words = text.split(" ");
    for (int i = 0; i < words.length; i++) {
      if (line.length() != 0 && fm.stringWidth(line + " " + words[i]) > width) {
        result.append(line).append(separator);
        line.setLength(0);
      } else if (line.length() != 0) {
        line.append(' ');
      }
      line.append(words[i]);
    }
    return result.append(line).toString();
  }
}
