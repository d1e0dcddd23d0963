/*
 * AbstractList base whose mutators stay unsupported unless a subclass overrides them; builder
 * starts a new empty builder.
 */
package collect;

import java.util.AbstractList;

/** A list that cannot be changed once built. */
public abstract class FrozenList extends AbstractList<Object> {
  public static FrozenListBuilder builder() {
    return new FrozenListBuilder();
  }
}
