/*
 * Holds only the id string passed across the channel.
 */
package authplugin;

/** Channel message naming a stored multi-factor session. */
public final class SessionMessage {
  public final String id;

  public SessionMessage(String id) {
    this.id = id;
  }
}
