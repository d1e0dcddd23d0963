package app.media.util;

import android.os.Build;

/** Facts about the device the player runs on. */
public final class MediaUtil {
  public static final String DEVICE_TAG = Build.DEVICE;

  private MediaUtil() {}
}
