/*
 * A recorder that exposes a controller keeping arrival callbacks in a copy-on-write set.
 */
package app.dispatch;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** A recorder whose controller holds the callbacks told when a frame arrives. */
public interface Recorder {
  Controller getController();

  /** Keeps the arrival callbacks. */
  final class Controller {
    public final Set<ArrivalCallback> callbacks = new CopyOnWriteArraySet<>();

    public void removeCallback(ArrivalCallback callback) {
      // Removing an absent callback does nothing, and iteration running at the same time keeps
      // working.
      callbacks.remove(callback);
    }
  }
}
