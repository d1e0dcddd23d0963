/*
 * Holds the thread priority and an optional strict-mode thread policy for running tasks; a null
 * policy means none is applied.
 */
package app.threads;

import android.os.StrictMode;

/** Thread priority and optional strict-mode policy for tasks. */
public final class PriorityThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
