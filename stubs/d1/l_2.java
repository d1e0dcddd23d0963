// Stand-in for the callback-to-future adapter's future (obfuscated name); b fails it.
package d1;

import java.util.concurrent.Executor;

// Completes once, with a value or a failure, then runs its listeners.
public final class l_2 implements v7.d_2 {
  private final m_2 delegate = new m_2();
  private boolean done;
  public Object value;
  public Throwable failure;

  public l_2(i_2 completer) {}

  public boolean set(Object value) {
    return finish(value, null);
  }

  public boolean b(Throwable failure) {
    return finish(null, failure);
  }

  private boolean finish(Object value, Throwable failure) {
    synchronized (this) {
      if (done) {
        return false;
      }
      done = true;
      this.value = value;
      this.failure = failure;
    }
    return delegate.complete();
  }

  @Override
  public void a(Runnable listener, Executor executor) {
    delegate.a(listener, executor);
  }
}
