// Stand-in for an obfuscated helper class (channel reply wrapping, transport log tags, future wrapping).
package android.support.v4.media.session;

import android.util.Log;

import app.async.ListenableResult;
import app.concurrent.ResultProvider;

import java.util.Collections;
import java.util.List;

public final class a_2 {
  private a_2() {}

  /** The success reply of a channel call: a list holding just the value. */
  public static List z(Object value) {
    return Collections.singletonList(value);
  }

  /** Log tag of the event transport. */
  public static String v(String tag) {
    return "TransportRuntime." + tag;
  }

  public static void n(Throwable error, String tag, String message) {
    String logTag = v(tag);
    if (Log.isLoggable(logTag, Log.ERROR)) {
      Log.e(logTag, message, error);
    }
  }

  public static void f(String tag, String format, Object arg) {
    String logTag = v(tag);
    if (Log.isLoggable(logTag, Log.DEBUG)) {
      Log.d(logTag, String.format(format, arg));
    }
  }

  /** A result that follows the source's; cancelling it leaves the source running. */
  public static ListenableResult s(ResultProvider source) {
    ResultProvider result = new ResultProvider();
    source.whenComplete((value, error) -> {
      if (error != null) {
        result.completeExceptionally(error);
      } else {
        result.complete(value);
      }
    });
    return result;
  }
}
