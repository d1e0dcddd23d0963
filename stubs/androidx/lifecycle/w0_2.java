// Stand-in for the lifecycle library's view model store (obfuscated name).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class w0_2 {
  /** View models by key. */
  public final Map<String, Object> a = new HashMap<>();
}
