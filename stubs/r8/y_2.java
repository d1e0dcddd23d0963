// Stand-in for the sign-in SDK's enrolled phone factor (obfuscated name).
package r8;

public class y_2 extends s_2 {
  @Override
  public String j() {
    return "phone";
  }
}
