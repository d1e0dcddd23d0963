/*
 * Keeps a channel message together with its reply, so it can be answered once it is released.
 */
package auth.bridge;

import messaging.Reply;

/** A channel message held back together with the reply that answers it. */
public final class Command {
  public final Object message;
  public final Reply reply;

  public Command(Object message, Reply reply) {
    this.message = message;
    this.reply = reply;
  }
}
