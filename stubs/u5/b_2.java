// Stand-in for the transport's HTTP backend (obfuscated name): g read timeout (ms), a its data encoder.
package u5;

public final class b_2 {
  public final na.a0_2 a;
  public final int g;

  public b_2(na.a0_2 encoder, int readTimeoutMs) {
    this.a = encoder;
    this.g = readTimeoutMs;
  }
}
