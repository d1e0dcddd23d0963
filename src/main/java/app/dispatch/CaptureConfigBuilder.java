/*
 * Gathers options in a mutable map; build copies it, so later sets don't change results already
 * built.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/** Collects the capture options an OptionUnpacker sets; build() returns a snapshot of them. */
public class CaptureConfigBuilder {
   public final Map<Object, Object> options = new HashMap<>();

   public Object build() {
      return new HashMap<>(options);
   }
}
