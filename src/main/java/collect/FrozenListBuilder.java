/*
 * Collects items in order, nulls and duplicates included; build snapshots them with toArray, so
 * later adds leave already built lists unchanged.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

public final class FrozenListBuilder {
  private final List<Object> items = new ArrayList<>();

  public FrozenListBuilder add(Object item) {
    items.add(item);
    return this;
  }

  public BuiltFrozenList build() {
    return new BuiltFrozenList(items.toArray());
  }
}
