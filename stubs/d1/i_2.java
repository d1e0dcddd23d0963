// Stand-in for the callback-to-future adapter's completer (obfuscated name).
package d1;

import java.util.concurrent.Executor;

// Fields: a the tag, b the future it completes, c the future that completes when the completer is
// done with (its cancellation listeners run then).
public class i_2 {
  public Object a;
  public l_2 b;
  public m_2 c;

  public boolean set(Object value) {
    boolean set = b.set(value);
    // androidx runs cancellation listeners only when the future is cancelled.
    c.complete();
    return set;
  }

  public boolean c(Throwable failure) {
    boolean failed = b.b(failure);
    c.complete();
    return failed;
  }

  public void a(Runnable listener, Executor executor) {
    c.a(listener, executor);
  }
}
