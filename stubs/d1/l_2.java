// Stand-in for the callback-to-future adapter's future (obfuscated name); b fails it.
package d1;

import java.util.concurrent.Executor;

public final class l_2 implements v7.d_2 {
  private final m_2 delegate = new m_2();

  public l_2(i_2 completer) {}

  public boolean set(Object value) {
    return delegate.complete();
  }

  public boolean b(Throwable failure) {
    return delegate.complete();
  }

  @Override
  public void a(Runnable listener, Executor executor) {
    delegate.a(listener, executor);
  }
}
