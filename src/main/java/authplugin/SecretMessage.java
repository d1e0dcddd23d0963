/*
 * Channel form of a generated TOTP secret; it holds the same values as GeneratedSecret, but with
 * id last, so field mapping must go by name.
 */
package authplugin;

public final class SecretMessage {
  public final long startTime;
  public final long endTime;
  public final long duration;
  public final String error;
  public final String id;

  public SecretMessage(long startTime, long endTime, long duration, String error, String id) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = duration;
    this.error = error;
    this.id = id;
  }
}
