/*
 * Forwards a warning and its Throwable to Log.w, which appends the stack trace.
 */
package app.logging;

import android.util.Log;

/** Logging of the camera recorder. */
public final class Logs {
    private Logs() {}

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
