// Stand-in for the lifecycle library's mediator source entry (obfuscated name).
package androidx.lifecycle;

public class b0_2 implements d0_2 {
  public final d0_2 b;

  public b0_2(c0_2 liveData, d0_2 observer) {
    this.b = observer;
  }

  @Override
  public void a(Object value) {
    // Forwards every value, unlike the library, which skips a version already seen.
    b.a(value);
  }
}
