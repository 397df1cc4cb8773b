package unnamed;

import java.io.Reader;
import java.io.Writer;

final class ConnectionState {
  // DeviceInfo back pointer
  protected DeviceInfo owner;
  protected Transport socket;

  // current mode
  int mode = 0;

  // parsing position
  int position;
  
  // terminator position
  int limit;

  protected Reader reader = null;
  protected Writer writer = null;
  
  protected int blockSize;

  protected int blockCount;

  protected int blockIndex;

  protected boolean isReady = true;
  protected boolean isClosed;

  protected boolean isBusy = false;

  protected int bytesLeft;
  protected int retryCount = 0;

  protected byte[] header;

  // 
  // receive buffer
  //

  protected boolean isEscaped = false;
  protected boolean isFirst = true;
  protected int index = 0;
  /**
   * Fixed 2048-byte receive buffer; index is its write position.
   */
  protected final byte[] buffer = new byte[2048];

  /**
   * Changes the receiver's mode.
   * 
   * @param mode The mode to activate.
   */
  protected final void setMode(int mode) {
    // The mode is stored before the owner's enabled flag changes, so both stay in step.
    this.mode = mode;

    // update derived state
    switch (mode) {
      // modes 0 and 4 disable the owner
      case 0:
      // Every mode other than 0 and 4 enables the owner.
      case 4:
        owner.enabled = false;
        break;

      default:
        owner.enabled = true;
        break;
    }
  }

  /**
   * Changes the buffer's parsing position.
   * 
   * @param position The character position to set.
   */
  protected final void setPosition(int position) {
    this.position = position;
    // The owner keeps a copy of the position, so position changes must go through this method.
    owner.lastPosition = position;
  }

  /**
   * Changes the buffer's terminator position.
   * 
   * @param limit The terminator position to set.
   */
  protected final void setLimit(int limit) {
    this.limit = limit;
    // The owner keeps a copy of the limit, so limit changes must go through this method.
    owner.lastLimit = limit;
  }
}
