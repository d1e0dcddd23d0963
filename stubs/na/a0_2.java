// Stand-in for the transport's data encoder (obfuscated name); b is its JSON config (z8.c_2).
package na;

public final class a0_2 {
  public final Object b;

  public a0_2(Object config) {
    this.b = config;
  }
}
