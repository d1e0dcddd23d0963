// Stand-in for the camera library's logger (obfuscated name).
package s8;

import android.util.Log;

public final class t_2 {
  public static void f(String tag, String message) {
    Log.d(tag, message);
  }

  public static void B(String tag, String message) {
    Log.d(tag, message);
  }
}
