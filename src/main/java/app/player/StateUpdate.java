package app.player;

/** Computes a new state from the old one. */
public interface StateUpdate {
  Object update(Object old);
}
