// Stand-in for the sign-in SDK's phone credential (obfuscated name).
package r8;

public class t_2 extends d_2 {
  @Override
  public String i() {
    return "phone";
  }
}
