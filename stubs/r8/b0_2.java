// Stand-in for the sign-in SDK's enrolled TOTP factor (obfuscated name).
package r8;

public class b0_2 extends s_2 {
  @Override
  public String j() {
    return "totp";
  }
}
