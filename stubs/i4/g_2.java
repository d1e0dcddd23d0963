// Stand-in for the key-event channel's pending event (obfuscated name); b takes the answer (d3.d_2).
package i4;

public final class g_2 {
  public final Object b;

  public g_2(Object responder) {
    this.b = responder;
  }
}
