/*
 * Forwards camera debug messages to Android's Log.d under the given tag.
 */
package app.logging;

import android.util.Log;

/** Camera debug logging. */
public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
