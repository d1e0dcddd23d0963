// Stand-in for the media library's Util class (obfuscated name).
package i2;

import android.os.Build;

public final class j0_2 {
  public static final String a = Build.DEVICE;
}
