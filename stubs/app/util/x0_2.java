// Stand-in for the image-capture exception (obfuscated name) with its error code.
package app.util;

public final class x0_2 extends Exception {
  public final int a;

  public x0_2(int code, String message, Throwable cause) {
    super(message, cause);
    this.a = code;
  }
}
