/*
 * Timer whose thread is named SharedTimer and is a daemon, so it never keeps the JVM alive by
 * itself.
 */
package app.executors;

import java.util.Timer;

/** A process-wide daemon timer, created lazily. */
public final class SharedTimer extends Timer {
    public static volatile SharedTimer instance;

    public SharedTimer() {
        super("SharedTimer", true);
    }
}
