// Stand-in for the camera library's thread and collection helpers (obfuscated name).
package u;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class d_2 {
  private static final Executor DIRECT = Runnable::run;

  /** A copy of list, or an empty list for null. */
  public static List K(List list) {
    return list == null ? new ArrayList() : new ArrayList(list);
  }

  /** Checks that the caller runs on the main thread. */
  public static void e() {
    if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
      throw new IllegalStateException("Not in application's main thread");
    }
  }

  /** An executor that runs each task on the calling thread. */
  public static Executor l() {
    return DIRECT;
  }
}
