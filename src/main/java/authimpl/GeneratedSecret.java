/*
 * Immutable record of a generated TOTP secret. Its fields match SecretMessage's, but the
 * constructor takes id first here and last there, so a mapping between the two must pass arguments
 * by meaning, not position.
 */
package authimpl;

/** A TOTP secret generated for enrollment. */
public final class GeneratedSecret {
  public final String id;
  public final long startTime;
  public final long endTime;
  public final long duration;
  public final String error;

  public GeneratedSecret(String id, long startTime, long endTime, long duration, String error) {
    this.id = id;
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = duration;
    this.error = error;
  }
}
