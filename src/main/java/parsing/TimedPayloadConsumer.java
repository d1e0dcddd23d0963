/*
 * timeUs is in microseconds; the payload is read from its current position.
 */
package parsing;

/** Takes a payload that belongs to the given sample time. */
public interface TimedPayloadConsumer {
  void dispatchAt(long timeUs, ByteReader payload);
}
