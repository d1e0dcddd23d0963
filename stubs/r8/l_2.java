// Stand-in for the sign-in SDK's second-factor-required exception (obfuscated name).
package r8;

public class l_2 extends k_2 {
  /** Resolver for finishing the sign-in. */
  public s8.h_2 b;

  public l_2(String code, String message) {
    super(code, message);
  }
}
