/*
 * Keeps attached observers in a copy-on-write set: there are no duplicates, iteration keeps
 * working while observers are detached, and detaching an absent observer does nothing.
 */
package app.dispatch;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Observers attached to a camera (ObserverEntry or CameraObserver). */
public final class ObserverRegistry {
    public final Set<Object> observers = new CopyOnWriteArraySet<>();

    public void detach(Object observer) {
        observers.remove(observer);
    }
}
