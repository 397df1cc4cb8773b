package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The fix filters: time, validity, record reason, ranges. */
public class FilterTest {
  private static GpsFix fix(int time) {
    GpsFix fix = new GpsFix();
    fix.time = time;
    return fix;
  }

  @Test
  public void messageFilterTimeValidityAndRecordReason() {
    MessageFilter f = new MessageFilter();
    assertTrue(f.accepts(new GpsFix())); // every time passes by default, no time included
    f.minTime = 100000;
    f.maxTime = 200000;
    assertTrue(f.accepts(fix(50)) && f.accepts(fix(86400)) && f.accepts(fix(150000)));
    // Times of at most 86400, one day in seconds, skip the range. 86401 is checked and falls below
    // 100000.
    assertFalse(f.accepts(fix(86401)) || f.accepts(fix(200001)));
    GpsFix fix = fix(50);
    fix.validity = 1; // no fix: outside the default mask
    assertFalse(f.accepts(fix));
    fix.validity = 2;
    assertTrue(f.accepts(fix));
    f.validMask = 4;
    assertFalse(f.accepts(fix));
    assertTrue(f.accepts(fix(50))); // no validity: passes
    // -2 has every bit but bit 0 set, printed as FFFFFFFE.
    f.validMask = -2;
    f.rcrMask = 6;
    assertFalse(f.accepts(fix)); // not RCR: needs bit 0
    fix.recordReason = 4;
    assertTrue(f.accepts(fix));
    fix.recordReason = 1;
    assertFalse(f.accepts(fix));
    f.rcrMask = 1;
    assertTrue(f.accepts(fix(50)));
    assertEquals("100000<UTC<200000\nVALIDMASK=FFFFFFFE\nRCRMASK=00000001\n", f.toString());
  }

  @Test
  public void rangeFilterLimits() {
    RangeFilter f = new RangeFilter();
    GpsFix fix = fix(50);
    fix.altitude = 150;
    fix.index = 7;
    fix.distance = 20;
    fix.count = 3;
    // 2 << 8 puts the value 2 in the second byte.
    fix.valueBits = 2 << 8;
    assertTrue(f.accepts(fix)); // all limits off
    f.minHeight = 100;
    f.maxHeight = 200;
    f.minIndex = 5;
    f.maxIndex = 10;
    f.minDistance = 10;
    f.maxDistance = 30;
    // maxCount is inclusive: count 3 passes, 4 fails.
    f.maxCount = 3;
    f.minValue = 2;
    assertTrue(f.accepts(fix));
    assertTrue(f.accepts(fix(50))); // a field the fix lacks passes
    fix.validity = 1;
    assertFalse(f.accepts(fix)); // the base rules apply
    fix.validity = 2;
    float[] altitudes = {99, 201};
    for (float a : altitudes) {
      fix.altitude = a;
      assertFalse(f.accepts(fix));
    }
    // A limit of 0 is off, so the altitude of 201 passes again.
    f.maxHeight = 0;
    assertTrue(f.accepts(fix));
    fix.index = 11;
    assertFalse(f.accepts(fix));
    fix.index = 5;
    fix.distance = 31;
    assertFalse(f.accepts(fix));
    fix.distance = 10;
    fix.count = 4; // count is an upper bound
    assertFalse(f.accepts(fix));
    fix.count = 1;
    // 0x1ff has 1 in its second byte, below minValue 2.
    fix.valueBits = 0x1ff; // the value is the second byte
    assertFalse(f.accepts(fix));
  }
}
