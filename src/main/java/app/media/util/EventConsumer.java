/*
 * Single-method consumer that receives each event or value as an Object.
 */
package app.media.util;

/** Accepts events or values. */
public interface EventConsumer {
  void accept(Object value);
}
