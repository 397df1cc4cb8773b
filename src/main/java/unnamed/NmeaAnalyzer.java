/*
 * Parses split NMEA sentences into one reused FixState and notifies listeners. The constructor
 * creates the shared AnalyzerState, picks a handler through setMode, and then stores the
 * transport. analyzeSentence acts only while that state is enabled and the handler is not paused.
 * It dispatches GGA results with code 4 and RMC results with code 3.
 */
package unnamed;

public final class NmeaAnalyzer {
  
  final AnalyzerState context;
  public IdleModeHandler handler;
  /**
   * Starting at -1 means any other first mode builds a handler, while -1 itself leaves the handler
   * null.
   */
  private int currentMode = -1;

  final FixState fixData = FixState.create(0);
  public final ListenerList listeners = new ListenerList();

  public NmeaAnalyzer(Transport transport, int mode) {
    context = new AnalyzerState();
    setMode(mode);
    context.transport = transport;
  }

  public final void setMode(int mode) {
    // Repeating the current mode keeps the existing handler instead of replacing it.
    if (currentMode == mode) {
      return;
    }
    else {
      currentMode = mode;
    }

    switch (mode) {
      case 0:
      case 3:
        {
          handler = new IdleModeHandler(this, this.context);
          break;
        }
      case 1:
        {
          handler = new ModeOneHandler(this, this.context);               
          break;
        }
      case 2:
        {
          handler = new ModeTwoHandler(this, context);
          break;
        }
      case 4:
        {         
          handler = new ModeFourHandler(this, context);
          break;
        }
      default: {
        handler = null;
      }
    }
  }

  final boolean handle(Object event) {
    return handler.handle(event);
  }

  public final boolean analyzeSentence(String[] data) {
    boolean handled = false;
    try {
      if (data.length == 0) {
        Log.error("Problem - report NMEA is 0 length");
      }
      else if (context.enabled  
               && !handler.paused 
               && data[0].length() != 0
               && data[0].charAt(0) == 'G') {

        if (data[0].startsWith("GPGGA")) {
          FixState fix = this.fixData;

          if (NmeaParser.parseGga(data, fix) != 0) {
            // Adjusts the shared fix in place before dispatch; for example, altitude 120.0 with
            // separation 45.0 becomes 75.0.
            fix.altitude -= fix.geoidSeparation;
            this.dispatch(4, fix);
          }
        }
        else if (data[0].startsWith("GPRMC")) {              
          FixState fix = this.fixData;

          if (NmeaParser.parseRmc(data, fix) != 0) {
            this.dispatch(3, fix);
          }

        }

        // Reached for any G-prefixed sentence, even one of another type or one the parser
        // rejected.
        handled = true;
      }
    }
    catch (Exception ex) {
      // Any exception is logged here, and the method then returns false.
      Log.error("AnalyzeNMEA", ex);
    }

    return handled;
  }

  public final void setEnabled(boolean enabled) {
    context.enabled = enabled;
    context.apply();
  }

  protected final void dispatch(int code, Object data) {
    notifyListeners(new AnalyzerEvent(code, data));
  }

  protected final void notifyListeners(AnalyzerEvent event) {
    ListenerList iterator = listeners.iterate();

    while (iterator.hasNext()) {
      ((Listener)iterator.next()).onEvent(event);
    }
  }

}
