/*
 * Forwards debug, warning and error messages to android.util.Log under the caller's tag, with no
 * filtering or formatting.
 */
package app.support;

import android.util.Log;

public final class Logs {
    private Logs() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        // Passes the throwable on, so its stack trace is logged with the message.
        Log.e(tag, message, t);
    }
}
