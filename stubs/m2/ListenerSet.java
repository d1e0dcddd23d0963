// Stand-in for the player's listener set (its name does not appear in the program).
package m2;

import java.util.concurrent.CopyOnWriteArrayList;

// e(id, event) sends the event to every listener.
public final class ListenerSet {
  public interface Listener {
    void onEvent(int eventId, Object event);
  }

  public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

  public void e(int eventId, Object event) {
    for (Listener listener : listeners) {
      listener.onEvent(eventId, event);
    }
  }
}
