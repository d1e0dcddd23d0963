/*
 * AtomicLong with a volatile static slot for one shared instance, starting at zero.
 */
package app.executors;

import java.util.concurrent.atomic.AtomicLong;

/** A process-wide gauge value, created lazily. */
public final class SharedGauge extends AtomicLong {
    public static volatile SharedGauge instance;
}
