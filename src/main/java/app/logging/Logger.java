/*
 * Forwards warning messages to Android's Log.w under the given tag.
 */
package app.logging;

import android.util.Log;

/** Writes warnings to the system log. */
public final class Logger {
  private Logger() {}

  public static void warn(String tag, String msg) {
    Log.w(tag, msg);
  }
}
