/*
 * Holds the current state, the HandlerWrapper used to post notifications and a copy-on-write
 * listener list, so listeners can be added while a notifier iterates without
 * ConcurrentModificationException.
 */
package app.media.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds a state and the listeners told of each new state on the handler's thread. */
public final class StateHolder {
  public Object state;
  public final HandlerWrapper handler;
  public final List<EventConsumer> listeners = new CopyOnWriteArrayList<>();

  public StateHolder(Object state, HandlerWrapper handler) {
    this.state = state;
    this.handler = handler;
  }
}
