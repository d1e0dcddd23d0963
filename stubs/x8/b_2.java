// Stand-in for the encoders' "no encoder / bad value" exception (obfuscated name).
package x8;

public final class b_2 extends Exception {
  public b_2(String message) {
    super(message);
  }
}
