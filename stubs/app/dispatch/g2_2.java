// Stand-in for the camera's mutable tag bundle (obfuscated name).
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

public final class g2_2 {
  public final Map<String, Object> a = new HashMap<>();
}
