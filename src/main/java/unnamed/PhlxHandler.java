package unnamed;

import waba.sys.Convert;

/**
 * DeviceInfo specialization that handles PHLX sentences.
 */
public final class PhlxHandler extends DeviceInfo {
  /**
   * Constructs the handler.
   * 
   * @param analyzer The analyzer to use.
   * @param config The initial configuration settings.
   */
  public PhlxHandler(NmeaAnalyzer analyzer, DeviceConfig config) {
    super(analyzer, config);
  }

  /**
   * Intercepts PHLX sentences.
   * 
   * @param tokens The fields of the sentence.
   * @return False for PHLX sentences; otherwise the result of the base handler.
   */
  public final boolean handleCommand(String[] tokens) {
    // Every PHLX sentence, handled or not, returns false and never reaches the base handler.
    if (tokens[0].startsWith("PHLX")) {
      phlxDetected = true;

      // log the raw sentence
      if (Log.isEnabled()) {
        int nc = tokens.length;
        StringBuffer buffer = new StringBuffer();
        buffer.append("<");
        for (int i = 0; i < nc; ++i) {
          buffer.append(tokens[i]);
          buffer.append(",");
        }
        Log.write(buffer.toString());
      }

      if (tokens[0].equals("PHLX863")) {
        // A PHLX863 with any other field count is ignored and leaves the serial number and mode
        // unchanged.
        if (tokens.length == 2) {
          serialNumber = tokens[1];
          setMode(17);
        }
      }

      else if (tokens[0].equals("PHLX870")) {
        if (polling)
          transport.reset();
      }

      else if (tokens[0].equals("PHLX866")) {
        // Needs at least three fields; mode 1 also reads the fourth, so shorter sentences throw.
        if (tokens[1].equals("0")) {
          // Raw value times ten, e.g. "12" gives 120; only one of the two offsets is non-zero at a
          // time.
          timeOffset = 10 * Convert.toInt(tokens[2]);
          distanceOffset = 0;
        }
        else if (tokens[1].equals("1")) {
          timeOffset = 0;
          distanceOffset = 10 * Convert.toInt(tokens[3]);
        }
        else {
          // An unknown PHLX866 selector changes no flags or mode.
          return false;
        }

        flags |= 0x40;
        setFlag(11, true);
        // Mode 18 is passed through and mode 20 is left as the final mode.
        setMode(18);

        flags |= 0x100;
        setFlag(13, true);
        setMode(20);
      }

      // PHLX sentences are never reported as consumed
      return false;
    }
    else {
      return super.handleCommand(tokens);
    }
  }
}
