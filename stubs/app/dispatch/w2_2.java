// Stand-in for the camera library's session config builder (obfuscated name).
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

public class w2_2 {
  /** The session configs added so far. */
  public final List<x2_2> b = new ArrayList<>();

  public void a(x2_2 sessionConfig) {
    b.add(sessionConfig);
  }
}
