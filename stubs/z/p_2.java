// Stand-in for a capture request's pending state (obfuscated name).
package z;

// a the tracker, g set once the request is done (by a()), e gets the failure, b resubmits for a retry.
public final class p_2 {
  public interface Failure {
    void c(app.util.x0_2 error);
  }

  public interface Retry {
    void c(f_2 tracker);
  }

  public final f_2 a;
  public boolean g;
  public final Failure e;
  public final Retry b;

  public p_2(f_2 tracker, Failure failure, Retry retry) {
    this.a = tracker;
    this.e = failure;
    this.b = retry;
  }

  public void a() {
    g = true;
  }
}
