package app.keys;

import app.dispatch.TypedHolder;

/** Kind 1: the read-only view of a kind-15 key/value store. */
public final class StateView {
   public final TypedHolder store;

   public StateView(TypedHolder store, int kind) {
      this.store = store;
   }
}
