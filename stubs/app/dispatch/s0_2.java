// Stand-in for the camera repository (obfuscated name).
package app.dispatch;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// The registry of the devices being released; a its lock, b cameras by id, c the releasing set.
public final class s0_2 extends DeviceRegistry {
  public final Object a = lock;
  public final Map<String, k0_2> b = new LinkedHashMap<>();
  public final Set<Device> c = releasing;
}
