package app.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player's listeners; each event goes to all of them with its id. */
public final class ListenerSet {
  public final List<Listener> listeners = new CopyOnWriteArrayList<>();

  public void sendEvent(int id, Object event) {
    for (Listener listener : listeners) {
      listener.onEvent(id, event);
    }
  }

  /** A player listener. */
  public interface Listener {
    void onEvent(int id, Object event);
  }
}
