/*
 * Sends Commands over a Transport and keeps track of those awaiting replies, with one lock
 * guarding both lists. submit sends at once only when the device is not blocked, no reply is
 * outstanding and the retry time has passed; otherwise it queues the command while fewer than 20
 * sent commands are outstanding, and does not queue it beyond that. sendNow records commands that
 * expect a reply and pushes the retry time 30 past the send. removeSent later clears a replied
 * command together with every older one.
 */
package unnamed;

import java.util.concurrent.locks.Lock;

final public class DeviceConfig {
    static final private int MAX_OUTSTANDING_COMMANDS = 20;
    final private static int ERROR_TIME = 30;
    public int retryTime;
    final ElementList sentCommands = new ArrayElementList();
    final ElementList pendingCommands = new ArrayElementList();
    private boolean enabled;
    boolean blocked;
    boolean strictCheck = true;
    int lastSendTime;
    
    int sendInterval;
    public Transport connection;
    final Lock lock;

    public final void submit(final Command command) {
        this.lock.lock();
        final int size = this.sentCommands.size();
        // For example, with sentCommands empty, blocked false and millis() past retryTime, the
        // command is sent directly and skips the pending list.
        if (!this.blocked && size == 0 && ErrorLog.millis() > this.retryTime) {
            this.sendNow(command);
        }
        else if (size < DeviceConfig.MAX_OUTSTANDING_COMMANDS) {
            this.pendingCommands.addElement(command);
            if (ErrorLog.isDebug()) {
                ErrorLog.debug("#" + command);
            }
        }
        this.lock.unlock();
    }
    
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        this.checkEnabled();
    }
    
    public final void checkEnabled() {
        // With strictCheck on, the assertion fails whenever the device is disabled; with it off,
        // this never fails.
        Assert.check(!this.strictCheck || this.enabled);
    }
    
    /**
     * Takes no lock itself; submit calls it while already holding the lock.
     */
    final void sendNow(final Command command) {
        this.lastSendTime = ErrorLog.millis();
        try {
            if (command.expectsReply()) {
                this.sentCommands.addElement(command);
            }
            // A failed send is logged, but a command that expects a reply stays recorded in
            // sentCommands.
            command.send(this.connection);
        }
        catch (Exception e) {
            ErrorLog.error("doSendCmd",e);
        }
        // Set after the send, so a submit within the next 30 millis() goes to the pending list
        // instead of being sent.
        this.retryTime = ErrorLog.millis() + ERROR_TIME;
        // Each call adds at most one entry, so dropping a single oldest entry keeps the list at 10
        // or fewer.
        if (this.sentCommands.size() > 10) {
            this.sentCommands.removeElementAt(0);
        }
    }
    
    // Drops the matching sent command together with all commands sent before it.
    public final boolean removeSent(final Match match) {
        boolean found = false;
        int matchIndex = -1;
        this.lock.lock();
        try {
            for (int i = 0; i < this.sentCommands.size(); ++i) {
                final Command sent = (Command) this.sentCommands.elementAt(i);
                boolean startsWith = false;
                if (sent instanceof TextCommand) {
                    // Only TextCommands can match, by prefix of their text; other command types
                    // are stepped over.
                    startsWith = ((TextCommand) sent).text.startsWith(match.text);
                }
                found |= startsWith;
                if (startsWith) {
                    matchIndex = i;
                    break;
                }
            }
            // Removes n + 1 entries from the front, e.g. a match at index 2 drops 3. With no match
            // matchIndex stays -1 and nothing is removed.
            for (int j = matchIndex; j >= 0; --j) {
                this.sentCommands.removeElementAt(0);
            }
        }
        catch (Exception e) {
            ErrorLog.error("removeFromSentCmds", e);
        }
        this.lock.unlock();
        return found;
    }
    
    public final int pendingCount() {
        this.lock.lock();
        // Counts both commands awaiting replies and commands not yet sent.
        final int n = this.sentCommands.size() + this.pendingCommands.size();
        this.lock.unlock();
        return n;
    }
    
    public DeviceConfig() {
        this.connection = null;
        this.blocked = false;
        this.retryTime = 0;
        this.sendInterval = 3500;
        this.lock = Pool.newLock();
        this.lastSendTime = 0;
    }
}
