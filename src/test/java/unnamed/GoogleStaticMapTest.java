/*
 * Tests GoogleStaticMap, a TrackProcessor that writes static-map URLs for stretches of fixes to
 * text files. export configures the writer with an output path, a ".txt" suffix and a split mode,
 * sets two default filters, and passes the fixes again for as long as finish asks for another
 * pass. The expected URL lines are built with StringUtil.encodePoints and escaped the way the file
 * holds them. The tests cover stretches broken by a rejected fix, daily files, file naming,
 * positions for tagged points and the map key property.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GoogleStaticMapTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static final int T = 1709641800; // 2024-03-05 12:30:00 UTC
  /**
   * Every URL line starts with this prefix, followed by the encoded path.
   */
  private static final String URL =
      "http://maps.google.com/maps/api/staticmap?sensor=false&size=400x400&path=weight:3|color:0x0000FF|enc:";

  private static GpsFix fix(int time, double lat, double lon) {
    GpsFix f = new GpsFix();
    f.time = time;
    f.latitude = lat;
    f.longitude = lon;
    return f;
  }

  private static String url(GpsFix... fixes) {
    PointList points = new PointList();
    for (GpsFix f : fixes) points.add(new LatLng(f.latitude, f.longitude));
    String enc = (String) new StringUtil().encodePoints(points).get("encodedPoints");
    // The file holds "|" as %7C, and encodePoints returns backslashes doubled, so both are changed
    // to match.
    return URL + enc.replace("|", "%7C").replace("\\\\", "\\");
  }

  private void export(GoogleStaticMap w, String path, int split, GpsFix... fixes) {
    w.configure(new FileLocation(path), ".txt", split);
    w.setFilters(new MessageFilter[] {new MessageFilter(), new MessageFilter()});
    // finish returning true means the writer needs the same fixes again for another pass.
    do {
      for (GpsFix f : fixes) w.processPoint(f);
    } while (w.finish());
  }

  private List<String> lines(String name) throws Exception {
    String text = new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()));
    // Each line ends in CRLF, the last one included.
    assertTrue(text.endsWith("\r\n"));
    return Arrays.asList(text.split("\r\n"));
  }

  private static String last(List<String> lines) {
    return lines.get(lines.size() - 1);
  }

  @Test
  public void exportEndsWithUrlOfWholeStretch() throws Exception {
    export(new GoogleStaticMap(), tmp.getRoot() + "/track", 0,
        fix(T, 38.5, -120.2), fix(T + 60, 40.7, -120.95), fix(T + 120, 43.252, -126.453));
    // The file is named from the path, a dash and the fixes' UTC day; the whole three-point
    // stretch gives one URL, on the last line.
    assertEquals(URL + "_p~iF~ps%7CU_ulLnnqC_mqNvxq`@", last(lines("track-20240305.txt")));
  }

  @Test
  public void rejectedFixEndsStretch() throws Exception {
    GpsFix a = fix(T, 10, 20), b = fix(T + 60, 10.01, 20.01), r = fix(T + 120, 10.02, 20.02);
    GpsFix c = fix(T + 180, 10.03, 20.03), d = fix(T + 240, 10.04, 20.04);
    // The rejected fix splits the track: the lines hold a–b, b–c and finally c–d.
    r.validity = 1; // default validMask -2 rejects it
    export(new GoogleStaticMap(), tmp.getRoot() + "/track", 0, a, b, r, c, d);
    List<String> lines = lines("track-20240305.txt");
    assertTrue(lines.contains(url(a, b)));
    assertTrue(lines.contains(url(b, c)));
    assertEquals(url(c, d), last(lines));
  }

  @Test
  public void dailySplitStartsEachDayWithOwnUrls() throws Exception {
    GpsFix a = fix(T, 10, 20), b = fix(T + 60, 10.01, 20.01);
    GpsFix c = fix(T + 86400, 10.03, 20.03), d = fix(T + 86460, 10.04, 20.04);
    GoogleStaticMap w = new GoogleStaticMap();
    w.setBaseline(fix(T, 10, 20));
    // Split mode 1 starts a new file each day; c and d come 86400 s later, so they go to a second
    // file that shares no line with the first.
    export(w, tmp.getRoot() + "/track", 1, a, b, c, d);
    List<String> day1 = lines("track-20240305.txt"), day2 = lines("track-20240306.txt");
    assertEquals(url(a, b), last(day1));
    assertEquals(url(c, d), last(day2));
    for (String line : day2) assertFalse(line, day1.contains(line));
    assertEquals(2, w.getFileCount());
  }

  @Test
  public void folderWithTrailingSeparatorDropsDash() throws Exception {
    export(new GoogleStaticMap(), tmp.getRoot() + "/", 0, fix(T, 10, 20));
    // A path ending in a separator gives a file named only by the day, with no dash.
    assertArrayEquals(new String[] {"20240305.txt"}, tmp.getRoot().list());
  }

  @Test
  public void taggedPointTakesPositionOfNearestFixWithinMaxDistance() {
    GpsFix near = new GpsFix(), far = new GpsFix();
    near.tagTime = T + 900; // 100 s before the second fix
    far.tagTime = T + 1400; // 400 s after the second fix, 600 s before the third
    GoogleStaticMap w = new GoogleStaticMap();
    w.setPoints(new GpsFix[] {near, far});
    export(w, tmp.getRoot() + "/track", 0,
        fix(T, 10, 20), fix(T + 1000, 11, 21), fix(T + 2000, 12, 22));
    // near is 100 s from a fix and takes its position; far is 400 s from its nearest fix and gets
    // none, so the default limit lies between the two.
    assertEquals(11, near.latitude, 0);
    assertEquals(21, near.longitude, 0);
    assertFalse(far.hasPosition());
  }

  @Test
  public void mapKeyIsAddedToEachUrl() throws Exception {
    GoogleStaticMap w = new GoogleStaticMap();
    w.getProperties().setString("googlemapkey", "K");
    export(w, tmp.getRoot() + "/track", 0, fix(T, 10, 20), fix(T + 60, 10.01, 20.01));
    List<String> lines = lines("track-20240305.txt");
    // The googlemapkey property inserts &key= right after the size in every URL.
    for (String line : lines) assertTrue(line, line.contains("&size=400x400&key=K&path="));
  }

  @Test
  public void encodesGooglePolylineExample() {
    PointList points = new PointList();
    points.add(new LatLng(38.5, -120.2));
    points.add(new LatLng(40.7, -120.95));
    points.add(new LatLng(43.252, -126.453));
    assertEquals("_p~iF~ps|U_ulLnnqC_mqNvxq`@", new StringUtil().encodePoints(points).get("encodedPoints"));
    PointList slash = new PointList();
    slash.add(new LatLng(-0.00015, 0)); // encodes as "\?"
    // encodePoints returns the backslash doubled.
    assertEquals("\\\\?", new StringUtil().encodePoints(slash).get("encodedPoints"));
  }
}
