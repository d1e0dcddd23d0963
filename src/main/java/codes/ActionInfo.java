/*
 * Base class; getEmail returns the final email field, and EmailChangeInfo adds the previous
 * address.
 */
package codes;

/** What an action code was issued for: the email it concerns. */
public class ActionInfo {
  public final String email;

  public ActionInfo(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }
}
