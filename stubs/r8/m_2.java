// Stand-in for the sign-in SDK's account-collision exception (obfuscated name).
package r8;

public class m_2 extends k_2 {
  /** The credential that collided. */
  public d_2 b;
  /** Email of the existing account. */
  public String c;

  public m_2(String code, String message) {
    super(code, message);
  }
}
