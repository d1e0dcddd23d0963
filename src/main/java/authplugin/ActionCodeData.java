/*
 * Immutable channel message; the second constructor builds it from a defaults mask instead of two
 * explicit strings.
 */
package authplugin;

/** Channel message with the emails an action code concerns. */
public final class ActionCodeData {
  public final String email;
  public final String previousEmail;

  public ActionCodeData(String email, String previousEmail) {
    this.email = email;
    this.previousEmail = previousEmail;
  }

  /** Bit 1 of defaultsMask leaves email out, bit 2 previousEmail; what is left out is null. */
  public ActionCodeData(String email, int defaultsMask) {
    // Only bit 1 is tested, and previousEmail is null for every mask: mask 0 keeps email, mask 1
    // gives (null, null).
    this((defaultsMask & 1) != 0 ? null : email, (String) null);
  }
}
