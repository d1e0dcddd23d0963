/*
 * View object constructed from a TypedHolder store and a kind number.
 */
package app.keys;

import app.dispatch.TypedHolder;

/** Kind 1: the read-only view of a kind-15 key/value store. */
public final class StateView {
   public StateView(TypedHolder store, int kind) {
   }
}
