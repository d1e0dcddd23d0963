/*
 * AtomicInteger with a volatile static slot for one process-wide instance; the constructor sets
 * the starting value.
 */
package app.executors;

import java.util.concurrent.atomic.AtomicInteger;

/** A process-wide counter, created lazily. */
public final class SharedCounter extends AtomicInteger {
    public static volatile SharedCounter instance;

    public SharedCounter(int initialValue) {
        super(initialValue);
    }
}
