// Stand-in for the camera library's supported output sizes lookup (obfuscated name).
package f0;

import android.util.Size;
import app.dispatch.i0_2;
import app.dispatch.n3_2;
import java.util.Collections;
import java.util.List;

public class l_2 {
  private final Size sensorSize;

  public l_2(i0_2 camera, Size sensorSize) {
    this.sensorSize = sensorSize;
  }

  /** The output sizes the camera offers for config: its sensor size, when known. */
  public Object f(n3_2 config) {
    List<Size> sizes = sensorSize == null ? Collections.emptyList() : Collections.singletonList(sensorSize);
    return sizes;
  }
}
