// Stand-in for the counting image reader (obfuscated name): c counts images announced, i takes the latest.
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class g1_2 {
  public final Object a = new Object();
  public int c;
  public final List<d1_2> images = new ArrayList<>();

  public void i(app.dispatch.v1_2 reader) {
    d1_2 image = reader.acquireLatestImage();
    if (image != null) {
      synchronized (a) {
        images.add(image);
      }
    }
  }
}
