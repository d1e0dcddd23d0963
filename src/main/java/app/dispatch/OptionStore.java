/*
 * Looks options up in a private copy of the map it was given.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/** The stored options of a configuration. */
public final class OptionStore implements OptionSet {
  private final Map<Object, Object> options;

  public OptionStore(Map<?, ?> options) {
    // Because of the copy, later changes to the caller's map don't show here.
    this.options = new HashMap<>(options);
  }

  @Override
  public Object retrieveOption(Object key) {
    // A key stored with null returns null; only an absent key throws.
    if (!options.containsKey(key)) {
      throw new IllegalArgumentException("Option does not exist: " + key);
    }
    return options.get(key);
  }
}
