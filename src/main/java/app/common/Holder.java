/*
 * Holds one final value and offers deliver, which calls the sink's accept directly with the event,
 * unchanged.
 */
package app.common;

import app.media.util.EventConsumer;
import app.player.AnalyticsEvent;

/** Holds one value; the holder itself serves as the lock guarding it. */
public final class Holder {
  public final Object value;

  public Holder(Object value) {
    this.value = value;
  }

  /** Hands an analytics event to the sink that collects them. */
  public static void deliver(EventConsumer sink, AnalyticsEvent event) {
    sink.accept(event);
  }
}
