// Stand-in for a capture request in flight (obfuscated name): a its id, h its pending state.
package z;

public final class o_2 {
  public final int a;
  public final p_2 h;

  public o_2(int id, p_2 pending) {
    this.a = id;
    this.h = pending;
  }
}
