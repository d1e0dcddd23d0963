/*
 * Maps Bitmap.CompressFormat ordinals to case numbers: PNG gives 1, WEBP gives 2 and all others
 * stay 0.
 */
package app.plugin;

import android.graphics.Bitmap;

// Ordinal lookup table used when switching over Bitmap.CompressFormat.
public abstract class BitmapFormatMap {
  public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

  static {
    int[] map = new int[Bitmap.CompressFormat.values().length];
    // A constant missing at runtime raises NoSuchFieldError, which is swallowed, leaving its slot
    // 0.
    try {
      map[Bitmap.CompressFormat.PNG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Bitmap.CompressFormat.WEBP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$android$graphics$Bitmap$CompressFormat = map;
  }
}
