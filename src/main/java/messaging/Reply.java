/*
 * ResultForwarder calls reply once per outcome, always with a list.
 */
package messaging;

/** Sends the answer to a channel message back to its sender. */
public interface Reply {
  void reply(Object answer);
}
