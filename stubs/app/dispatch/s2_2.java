// Stand-in for the video capture's session config builder (obfuscated name); b holds tags and callbacks.
package app.dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class s2_2 {
  public static final class Builder {
    // The tag bundle (a g2_2).
    public final Object g = new g2_2();
    public final List<r0.j0_2> callbacks = new CopyOnWriteArrayList<>();

    public void b(r0.j0_2 callback) {
      callbacks.add(callback);
    }
  }

  public final Builder b = new Builder();
}
