/*
 * Runnable that delivers the state captured at construction to every listener, even if
 * holder.state changes later.
 */
package app.media.util;

/** Tells a holder's listeners of a new state. Only kind 1 (state changed) exists. */
public final class StateNotifier implements Runnable {
  private final StateHolder holder;
  private final Object state;

  public StateNotifier(StateHolder holder, Object state, int kind) {
    this.holder = holder;
    this.state = state;
  }

  @Override
  public void run() {
    // Iterates a snapshot of the copy-on-write list; a listener added during delivery only hears
    // later notifications.
    for (EventConsumer listener : holder.listeners) {
      listener.accept(state);
    }
  }
}
