/*
 * Carries a code, a message and details across the channel; the message is also the exception's
 * own message.
 */
package auth.bridge;

/** An error that crosses the channel as its code, message and details. */
public class ChannelError extends RuntimeException {
  public final String code;
  public final String message;
  public final String details;

  public ChannelError(String code, String message, String details) {
    super(message);
    this.code = code;
    this.message = message;
    this.details = details;
  }
}
