/*
 * A callback called with each event a media source emits.
 */
package app.dispatch2;

import app.source.SourceEvent;

/** Handles events of a media source. */
public interface EventHandler {
  void onEvent(SourceEvent event);
}
