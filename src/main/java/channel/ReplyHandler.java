/*
 * Counterpart of MessageHandler on the sending side; body is the raw answer.
 */
package channel;

/** Receives the answer to a message this side sent. */
public interface ReplyHandler {
  void replyWith(Object body);
}
