// Stand-in for the sign-in SDK's email credential (obfuscated name).
package r8;

public class e extends d_2 {
  /** Email. */
  public final String a;
  /** Password, for an email/password credential. */
  public final String b;
  /** Sign-in link, for an email-link credential. */
  public final String c;

  public e(String email, String password, String signInLink) {
    this.a = email;
    this.b = password;
    this.c = signInLink;
  }

  @Override
  public String i() {
    return "password";
  }
}
