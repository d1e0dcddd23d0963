// Stand-in for the sign-in SDK's base exception (obfuscated name).
package n8;

public class h_2 extends Exception {
  public h_2(String message) {
    super(message);
  }
}
