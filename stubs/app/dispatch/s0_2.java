// Stand-in for the camera repository (obfuscated name).
package app.dispatch;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// a lock, b cameras by id, c cameras being released, d the shared deinit future, e its completer.
public final class s0_2 {
  public final Object a = new Object();
  public final Map<String, k0_2> b = new LinkedHashMap<>();
  public final Set<k0_2> c = new HashSet<>();
  public v7.d_2 d;
  public d1.i_2 e;
}
