/*
 * Guards that throw IllegalStateException when a precondition fails: checkState compares an
 * AtomicBoolean's current value with the expected one, and checkThread requires the caller to be
 * the given thread. Both return normally otherwise.
 */
package app.imaging;

import java.util.concurrent.atomic.AtomicBoolean;

/** Precondition checks for processors that are bound to one thread. */
public final class Sync {
    private Sync() {
    }

    public static void checkState(AtomicBoolean state, boolean expected) {
        if (state.get() != expected) {
            throw new IllegalStateException("Expected state " + expected);
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the processor's thread " + thread.getName());
        }
    }
}
