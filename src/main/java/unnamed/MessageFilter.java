package unnamed;

import waba.sys.Convert;

/**
 A set of attributes identifying a GpsFix message to be accepted
 or rejected.
 */
public class MessageFilter {
/************************************************************/
//-----------------------------------------------------------
  // note that fix times from 0 to 86400 are always accepted,
  // whatever the time range.
  /**
   Allowable UTC time range
   */
  public int minTime, maxTime;
  /**
   Mask for entity validity bits.
   Messages without a flag field pass this test.
   */
  public int validMask;
  /**
   Mask for RCR bits, representing acceptable sets of acceptable
   RCR bit values.
   */
  public int rcrMask;
/************************************************************/
  public MessageFilter() {
    // By default every time passes. Flagged fixes pass only if they have a flag bit set other than
    // bit 0. Every RCR value passes, and so do fixes that are not RCR.
    this.minTime = 0;
    this.maxTime = Integer.MAX_VALUE;
    this.validMask = -2;
    this.rcrMask = -1;
  }
//---------------------------------------------------
  public boolean accepts(GpsFix fix) {
    // A non-RCR fix passes only when bit 0 of rcrMask is set. An RCR fix passes when its rcr
    // shares at least one bit with rcrMask.
    return ((fix.time >= 0 && fix.time <= 86400) || (fix.time >= minTime && fix.time <= maxTime)) &&
      (!fix.hasValidity() || (fix.validity & validMask) != 0) &&
      ((!fix.hasRecordReason() && (rcrMask & 1) != 0) || (fix.hasRecordReason() && (fix.recordReason & rcrMask) != 0));
  }
//---------------------------------------------------
  public String toString() {
    // The masks are shown as 8 hex digits. For example, -2 prints as FFFFFFFE.
    return
      String.valueOf(minTime) + "<UTC<" + String.valueOf(maxTime) + "\n" +
      "VALIDMASK=" + Convert.unsigned2hex(validMask, 8) + "\n" +
      "RCRMASK=" + Convert.unsigned2hex(rcrMask, 8) + "\n";
  }
/************************************************************/
}
