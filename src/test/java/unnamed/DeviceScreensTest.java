/*
 * Tests the five screens that LoggerWindow adds, driven through the Applet host by tap, type and
 * choose commands addressed by control number. Before each test, setUp writes one GGA and one RMC
 * sentence to a file and points the serial port at it, and it captures standard output, where
 * serial writes appear. The tests check the serial traffic, the thread the session runs, the fix
 * shown on screen, and how each panel reads and writes Flags.bits and the settings in the
 * session's AppContext.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import waba.applet.Applet;
import waba.ui.Check;
import waba.ui.Container;
import waba.ui.Control;
import waba.ui.Edit;

/** The screens, as the host drives them. */
public class DeviceScreensTest {
  /**
   * Complete sentences with '$' and checksum, as the logger would send them.
   */
  static final String GGA = "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47";
  static final String RMC = "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A";
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private final PrintStream realOut = System.out;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private Applet host;

  @Before
  public void setUp() throws Exception {
    Flags.bits = 0;
    File file = tmp.newFile("logger.nmea");
    Files.writeString(file.toPath(), GGA + "\n" + RMC + "\n");
    System.setProperty("waba.serialport", file.getPath());
    System.setOut(new PrintStream(out, true));
  }

  @After
  public void tearDown() {
    System.setOut(realOut);
    System.clearProperty("waba.serialport");
  }

  /**
   * Returns the captured output and clears it, so each check sees only what was written since the
   * last call.
   */
  private String sent() {
    String text = out.toString();
    out.reset();
    return text;
  }

  private void start() {
    host = new Applet(new LoggerWindow());
  }

  /**
   * Children in order: 0 settings screen, 1 CheckGrid, 2 FlagsPanel, 3 FlagSetsPanel, 4
   * InputPanel.
   */
  private Container screen(int n) {
    return (Container) host.window.children.get(n);
  }

  private FlagChangeListener session() throws Exception {
    Field f = DeviceSettingsScreen.class.getDeclaredField("session");
    f.setAccessible(true);
    return (FlagChangeListener) f.get(screen(0));
  }

  private boolean checked(Container panel, int i) {
    return ((Check) panel.children.get(i)).getChecked();
  }

  @Test
  public void startAddsAndPrintsFiveScreens() {
    start();
    List<String> names = new ArrayList<>();
    for (Control c : host.window.children) names.add(c.getClass().getSimpleName());
    assertEquals(Arrays.asList("DeviceSettingsScreen", "CheckGrid", "FlagsPanel", "FlagSetsPanel", "InputPanel"), names);
    String screen = host.screen();
    assertTrue(screen, screen.contains("  1   DeviceSettingsScreen\n  2     Button S39\n")
        && screen.contains(" 59   FlagSetsPanel\n 60     PushButtonGroup <T77> T78\n")
        && screen.contains(" 92     Button T58\n"));
    // The numbers in host commands index this control list, e.g. "type 88" reaches the Edit at
    // controls().get(88).
    assertEquals(93, host.controls().size());
  }

  @Test
  public void deviceSettingsConnectApplyReadClear() throws Exception {
    start();
    FlagChangeListener s = session();
    host.apply("tap 3");
    // Connect opens port 0 at 115200 and starts one polling thread with the analyzer enabled.
    assertTrue(sent().startsWith("serial: open port 0 at 115200\n"));
    assertEquals(1, host.window.threads.size());
    assertTrue(s.connection.polling && s.connection.analyzer.context.enabled);
    host.apply("choose 4 1");
    host.apply("choose 6 7");
    host.apply("tap 5");
    // Choice 1 on control 4 is 38400 baud and choice 7 on control 6 is request 7; tapping 5 sets
    // the rate first, then sends the request.
    assertEquals("serial: baud rate 38400\nserial> 7\n", sent());
    host.apply("tap 2");
    // Polling adds no second thread, and the button is shown pressed.
    assertEquals("serial> poll\n", sent());
    assertTrue(host.screen().contains("Button S39 (pressed)"));
    assertEquals(1, host.window.threads.size());
    host.apply("tap 7");
    assertTrue(host.window.threads.isEmpty());
    assertFalse(s.connection.polling);
  }

  @Test
  public void screenTapQueuesRequestsSentThirtyMsApart() throws Exception {
    start();
    // The tap queues requests before Connect; each run of the threads then sends one of them, and
    // at least 30 ms must pass between sends, hence the 40 ms sleeps.
    host.tap(screen(0));
    host.apply("tap 3");
    sent();
    host.runThreads();
    assertEquals("serial> 5\n", sent()); // the rest wait 30 ms after a send
    for (String request : new String[] {"4", "0", "8"}) {
      Thread.sleep(40);
      host.runThreads();
      assertEquals("serial> " + request + "\n", sent());
    }
  }

  @Test
  public void liveFixShowsTimeAndPosition() {
    start();
    host.apply("tap 3");
    host.runThreads();
    String screen = host.screen();
    // 123519 becomes 12:35:19 and the altitude is 545.4 − 46.9; the coordinates are minutes
    // divided by 60.
    for (String shown : new String[] {"12:35:19", "48.11730", "11.51667", "498.500"}) {
      assertTrue(shown + " in " + screen, screen.contains(shown));
    }
  }

  @Test
  public void fixFieldGridSendsWholeSet() {
    // Bits set before start decide the grid's checks: bit 1 checks cell 1.
    Flags.bits = 2;
    start();
    Container grid = screen(1);
    assertEquals(19, grid.children.size());
    List<Integer> editable = new ArrayList<>();
    for (int i = 0; i < 19; i++) if (grid.children.get(i).isEnabled()) editable.add(i);
    assertEquals(Arrays.asList(1, 3, 4, 5, 17), editable);
    assertTrue(checked(grid, 1));
    Flags.bits |= 1 << 20;
    host.tap(grid.children.get(3));
    // The tap adds bit 3 and writes the grid's whole set, 2|8 = 0xa, so bit 20, set outside the
    // grid, is lost.
    assertEquals(0xa, Flags.bits);
  }

  @Test
  public void flagsPanelStoresSetSevenAndOptions() throws Exception {
    start();
    AppContext model = session().getModel();
    Container panel = screen(2);
    List<Integer> posted = new ArrayList<>();
    model.register(m -> posted.add(m.type));
    host.tap(panel.children.get(2));
    assertEquals(Arrays.asList(268), posted);
    host.tap(panel.children.get(5));
    // Each child index is a bit of setting 7: children 2 and 5 give 4|32 = 0x24.
    assertEquals(0x24, model.getSetting(7));
    model.setSetting(7, 9);
    model.post(268, null);
    // Setting 9 is bits 0 and 3; posting 268 reloads the checks from it.
    assertTrue(checked(panel, 0) && checked(panel, 3) && !checked(panel, 2) && !checked(panel, 5));
    host.tap(panel.children.get(20));
    host.tap(panel.children.get(21));
    assertEquals(3, Flags.bits);
    host.tap(panel.children.get(20));
    // Children 20 and 21 toggle bits 0 and 1 of Flags.bits: 0 becomes 3, then tapping 20 again
    // clears bit 0, leaving 2.
    assertEquals(2, Flags.bits);
  }

  @Test
  public void flagSetsPanelStoresTouchedHalfPerMode() throws Exception {
    start();
    AppContext model = session().getModel();
    Container panel = screen(3);
    model.setSetting(87, 5);
    // Low check i is child 1+i and high check i is child 10+i; mode 0 stores the low half in 88
    // and the high half in 87, and only the touched half is rewritten.
    host.tap(panel.children.get(2)); // L1
    assertEquals(2, model.get(88));
    assertEquals(5, model.get(87));
    host.tap(panel.children.get(10)); // H0
    assertEquals(1, model.get(87));
    model.setSetting(89, 4);
    host.apply("choose 60 1");
    // Mode 1 reloads from 86 and 89: 89 = 4 checks H2, which is child 12.
    assertTrue(!checked(panel, 2) && checked(panel, 12));
    model.setSetting(89, 6);
    host.tap(panel.children.get(1)); // L0
    assertEquals(1, model.get(86));
    assertEquals(6, model.get(89));
    host.tap(panel.children.get(25)); // H15
    // The checks still hold H2 from the reload, since 89 = 6 was never shown, so tapping H15
    // stores bits 2 and 15, 0x8004.
    assertEquals(0x8004, model.get(89));
    assertEquals(2, model.get(88));
    host.apply("choose 60 0");
    // Back in mode 0, the checks reload from 88 = 2, so only L1 is checked.
    assertTrue(checked(panel, 2) && !checked(panel, 1));
  }

  @Test
  public void entryPanelWritesKeyAndTextAndReloads() throws Exception {
    start();
    AppContext model = session().getModel();
    host.apply("type 88 a,b,c");
    host.apply("tap 89");
    host.apply("type 91 v,1");
    host.apply("tap 92");
    // The key's commas are stored as semicolons, while the value keeps its comma.
    assertEquals("a;b;c", model.current().name());
    assertEquals("v,1", model.current().value);
    host.apply("type 88 x");
    host.apply("type 91 y");
    // Posting 17 reloads both edits from the model, discarding the unsaved "x" and "y".
    model.post(17, null);
    assertEquals("a;b;c", ((Edit) host.controls().get(88)).getText());
    assertEquals("v,1", ((Edit) host.controls().get(91)).getText());
  }
}
