/*
 * Checked exception; message goes to Throwable, so getMessage returns it, while code and details
 * are the extra fields ResultForwarder sends.
 */
package authplugin;

/** A sign-in error as the channel reports it: code, message and details. */
public final class AuthError extends Exception {
  public final String code;
  public final Object details;

  public AuthError(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }
}
