package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock that the same thread may take again.
 */
public final class Lock extends ReentrantLock {
}
