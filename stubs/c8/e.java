// Stand-in for the crypto library's key parameters (obfuscated name).
package c8;

public class e {
  public final int a;
  public final d_2 b;

  public e(int keySize, d_2 variant) {
    this.a = keySize;
    this.b = variant;
  }
}
