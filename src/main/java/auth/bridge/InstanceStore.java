package auth.bridge;

import java.util.HashMap;
import java.util.Map;

/** Native objects created from Dart, keyed by the identifier Dart chose. */
public class InstanceStore {
  public final Map<Long, Object> instances = new HashMap<>();

  public void handle(Long id, HandlerCallback instance) {
    if (instances.containsKey(id)) {
      throw new IllegalArgumentException("Identifier has already been added: " + id);
    }
    instances.put(id, instance);
  }
}
