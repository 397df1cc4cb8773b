/*
 * Drives the logger link end to end: logger text is written to a temporary file that the host
 * opens as its serial port, LoggerWindow runs inside the Applet host, and tapping Connect starts
 * the session. PHLX sentences update the DeviceInfo kept by the session, and the remaining
 * sentences reach NmeaAnalyzer. DeviceConfig's command queue and the analyzer's GGA and RMC
 * handling are also tested directly. Standard output and error are captured, because serial writes
 * and analyzer errors are printed there.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import waba.applet.Applet;
import waba.ui.Edit;

/** Sentences through the session, PHLX, the command queue and the analyzer. */
public class DeviceLinkTest {
  /**
   * Written in the form Transport.nextSentence returns, without '$' or checksum; the file text
   * adds them back.
   */
  static final String RMC = "GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W";
  static final String GGA = "GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,";
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private final PrintStream realOut = System.out, realErr = System.err;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
  private Applet host;
  private File file;

  @Before
  public void setUp() throws Exception {
    // Flags.bits is static, so it is reset to keep earlier tests from affecting this one.
    Flags.bits = 0;
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
  }

  @After
  public void tearDown() {
    System.setOut(realOut);
    System.setErr(realErr);
    System.clearProperty("waba.serialport");
  }

  /** Starts the program on a logger that sends the text, and taps Connect. */
  private FlagChangeListener connect(String text) throws Exception {
    // The file plays the logger; the host's serial port reads from the path set in the
    // waba.serialport property.
    file = tmp.newFile();
    Files.writeString(file.toPath(), text);
    System.setProperty("waba.serialport", file.getPath());
    host = new Applet(new LoggerWindow());
    // The session is a private field of the settings screen, so it is read through reflection.
    Field f = DeviceSettingsScreen.class.getDeclaredField("session");
    f.setAccessible(true);
    host.apply("tap 3");
    // The settings screen is the window's first child.
    return (FlagChangeListener) f.get(host.window.children.get(0));
  }

  private DeviceInfo run(String... lines) throws Exception {
    // Putting "$" before every line and ending with a newline makes each sentence complete;
    // without the final newline the last one would stay partial and never be delivered.
    FlagChangeListener s = connect("$" + String.join("\n$", lines) + "\n");
    host.runThreads();
    return s.connection;
  }

  @Test
  public void phlxSentencesThroughSession() throws Exception {
    FlagChangeListener s = connect("$PHLX863,SN1\n$PHLX863,A,B\n$PHLX866,2,7,9\n$" + RMC + "*6A\n");
    // The text is typed after Connect but before the threads run, so the reload when the mode
    // becomes 17 wipes it.
    host.apply("type 88 typed");
    host.runThreads();
    DeviceInfo info = s.connection;
    assertEquals("SN1", info.serialNumber);
    assertEquals(17, info.mode);
    assertEquals("", ((Edit) host.controls().get(88)).getText()); // reloaded on mode 17
    assertTrue(info.phlxDetected);
    assertEquals(0, info.timeOffset + info.distanceOffset + info.flags);
    // 4807.038 means 48 degrees and 7.038 minutes, and 7.038/60 = 0.1173, giving 48.11730 on
    // screen.
    assertTrue(host.screen().contains("48.11730")); // others reach the analyzer
    // Once a serial number is known, a further single-field PHLX863 is not handled.
    assertFalse(info.handleCommand(new String[] {"PHLX863", "SN2"}));

    // With first field 0, the second field gives the time offset, 12×10 = 120; with first field 1,
    // the third gives the distance offset, 5×10 = 50, and the other offset stays 0.
    info = run("PHLX866,0,12,5");
    assertEquals(120, info.timeOffset);
    assertEquals(0, info.distanceOffset);
    assertEquals(0x2940, info.flags);
    assertEquals(20, info.mode);
    info = run("PHLX866,1,12,5");
    assertEquals(0, info.timeOffset);
    assertEquals(50, info.distanceOffset);
  }

  @Test
  public void phlx870DropsPartialSentenceOnlyWhilePolling() throws Exception {
    // head ends partway through an RMC sentence, and RMC.substring(17) carries on exactly where
    // "GPRMC,123519,A,48" stops.
    String head = "$PHLX870\n$GPRMC,123519,A,48", tail = RMC.substring(17) + "*6A\n";
    for (boolean polling : new boolean[] {true, false}) {
      FlagChangeListener s = connect(head);
      // Tapping 7 stops polling before the sentences are read.
      if (!polling) host.apply("tap 7");
      s.execute();
      Files.writeString(file.toPath(), tail, StandardOpenOption.APPEND);
      // While polling, PHLX870 has dropped the partial text, so the appended tail cannot form a
      // whole RMC and no position is shown.
      s.execute();
      assertEquals(!polling, host.screen().contains("48.11730"));
    }
  }

  @Test
  public void commandQueue() throws Exception {
    Transport transport = new Transport();
    transport.open(1, 4800);
    DeviceConfig config = new DeviceConfig();
    config.connection = transport;
    out.reset();
    // A TextCommand expects a reply, so A is sent at once and stays pending.
    config.submit(new TextCommand("A"));
    assertEquals("serial> A\n", out.toString());
    // Waits past the 30 ms that must pass after a send.
    Thread.sleep(40);
    config.submit(new TextCommand("B")); // A awaits its reply
    assertEquals(2, config.pendingCount());
    assertTrue(config.removeSent(new Match("A")));
    // A retry time in the future keeps the queue from sending, so the output does not change.
    config.retryTime = ErrorLog.millis() + 1000;
    config.submit(new Command(3)); // retry time not yet passed
    assertEquals("serial> A\n", out.toString());
    assertEquals(2, config.pendingCount());
    config.retryTime = 0;
    // With the retry time cleared and nothing pending, Command(4) goes out at once, printed as its
    // number.
    config.pendingCommands.removeAllElements();
    config.submit(new Command(4));
    assertEquals("serial> A\nserial> 4\n", out.toString());
    assertEquals(0, config.pendingCount()); // no reply awaited
    // Only the latest 10 of the 12 stay pending, T2 through T11; removing up to T5 drops T2 to T5
    // and leaves six, with T6 first.
    for (int i = 0; i < 12; i++) config.sendNow(new TextCommand("T" + i));
    assertEquals(10, config.pendingCount());
    assertFalse(config.removeSent(new Match("X")));
    assertTrue(config.removeSent(new Match("T5")));
    assertEquals(6, config.pendingCount());
    assertEquals("T6", config.sentCommands.elementAt(0).toString());
  }

  @Test
  public void analyzerModesAndEnabling() {
    // setMode picks a handler: 0 and 3 give IdleModeHandler, 9 gives none, and choosing 0 twice
    // keeps the same instance.
    NmeaAnalyzer a = new NmeaAnalyzer(new Transport(), 0);
    IdleModeHandler idle = a.handler;
    a.setMode(0);
    assertSame(idle, a.handler);
    assertEquals(IdleModeHandler.class, idle.getClass());
    int[] modes = {1, 2, 3, 4, 9};
    Class<?>[] kinds = {ModeOneHandler.class, ModeTwoHandler.class, IdleModeHandler.class, ModeFourHandler.class, null};
    for (int i = 0; i < modes.length; i++) {
      a.setMode(modes[i]);
      assertEquals(kinds[i], a.handler == null ? null : a.handler.getClass());
    }
    a.setMode(0);
    List<AnalyzerEvent> events = new ArrayList<>();
    a.listeners.add(events::add);
    // A disabled analyzer returns false; once it is enabled, the same RMC is accepted and one
    // event is fired.
    assertFalse(a.analyzeSentence(RMC.split(",")));
    a.setEnabled(true);
    assertTrue(a.analyzeSentence(RMC.split(",")));
    assertEquals(1, events.size());
  }

  @Test
  public void ggaAndRmcRules() {
    NmeaAnalyzer a = new NmeaAnalyzer(new Transport(), 0);
    a.setEnabled(true);
    List<AnalyzerEvent> events = new ArrayList<>();
    a.listeners.add(events::add);
    // GGA with quality 0 and RMC with status V are accepted but fire no event.
    assertTrue(a.analyzeSentence("GPGGA,123519,,,,,0,,,,,,,,".split(",", -1)));
    assertTrue(a.analyzeSentence("GPRMC,123519,V,,,,,,,230394,,".split(",", -1)));
    assertTrue(events.isEmpty());
    // A non-numeric field ("x8", "48o7") makes the sentence fail, fires nothing and writes an
    // AnalyzeNMEA error to standard error.
    assertFalse(a.analyzeSentence(GGA.replace("08", "x8").split(",", -1)));
    assertFalse(a.analyzeSentence(RMC.replace("4807", "48o7").split(",", -1)));
    assertTrue(events.isEmpty());
    assertTrue(err.toString(), err.toString().contains("AnalyzeNMEA"));
    assertTrue(a.analyzeSentence(GGA.split(",", -1)));
    assertEquals(4, events.get(0).eventId);
    // The altitude is 545.4 − 46.9 = 498.5, and event 4 marks GGA.
    assertEquals(498.5f, ((GpsFix) events.get(0).argument).altitude, 1e-3);
    assertEquals(2, ((GpsFix) events.get(0).argument).validity); // quality 1
    assertTrue(a.analyzeSentence(RMC.split(",", -1)));
    assertEquals(3, events.get(1).eventId);
    GpsFix fix = (GpsFix) events.get(1).argument;
    assertEquals(764426119, fix.time);
    // RMC is event 3; 01131.000 gives 11 + 31/60 = 11.51667.
    assertEquals(11.51667, fix.longitude, 1e-5);
  }
}
