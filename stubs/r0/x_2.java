// Stand-in for the recorder's audio-source holder (obfuscated name).
package r0;

public class x_2 {
  public final u0.d_2 a;

  public x_2(u0.d_2 a) {
    this.a = a;
  }
}
