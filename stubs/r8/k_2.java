// Stand-in for the sign-in SDK's auth exception with an error code (obfuscated name).
package r8;

public class k_2 extends n8.h_2 {
  /** Error code, e.g. "ERROR_PROVIDER_ALREADY_LINKED". */
  public final String a;

  public k_2(String code, String message) {
    super(message);
    this.a = code;
  }
}
