// Stand-in for the still-capture pipeline (obfuscated name): a the current request (z.o_2), s takes an image.
package n;

import java.util.ArrayList;
import java.util.List;

public final class z1_2 {
  public volatile Object a;
  public final List<app.util.d1_2> images = new ArrayList<>();

  public void s(app.util.d1_2 image) {
    images.add(image);
  }
}
