/*
 * Implementations answer each message by calling the reply passed along with it.
 */
package channel;

import messaging.Reply;

/** Handles a message arriving on a channel; the answer goes through {@code reply}. */
public interface MessageHandler {
  void handleMessage(Object message, Reply reply);
}
