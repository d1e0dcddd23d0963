/*
 * Checks the array indexed by CompressFormat ordinal: PNG holds 1, WEBP holds 2, and JPEG and
 * WEBP_LOSSLESS keep the default 0.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.graphics.Bitmap.CompressFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapFormatMapTest {
  @Test
  public void mapsPngAndWebpAndLeavesOtherFormatsAtZero() {
    int[] map = BitmapFormatMap.$SwitchMap$android$graphics$Bitmap$CompressFormat;
    assertEquals(1, map[CompressFormat.PNG.ordinal()]);
    assertEquals(2, map[CompressFormat.WEBP.ordinal()]);
    assertEquals(0, map[CompressFormat.JPEG.ordinal()]);
    assertEquals(0, map[CompressFormat.WEBP_LOSSLESS.ordinal()]);
  }
}
