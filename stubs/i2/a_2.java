// Stand-in for the player's logger (obfuscated name).
package i2;

import android.util.Log;

public final class a_2 {
  public static void e(String tag, String message) {
    Log.w(tag, message);
  }
}
