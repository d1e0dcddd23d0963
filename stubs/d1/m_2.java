// Stand-in for the callback-to-future adapter's settable future (obfuscated name).
package d1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Completes once and then runs its listeners on their executors.
public final class m_2 implements v7.d_2 {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean done;

  public boolean complete() {
    List<Runnable> pending;
    synchronized (this) {
      if (done) {
        return false;
      }
      done = true;
      pending = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable listener : pending) {
      listener.run();
    }
    return true;
  }

  @Override
  public void a(Runnable listener, Executor executor) {
    Runnable posted = () -> executor.execute(listener);
    synchronized (this) {
      if (!done) {
        listeners.add(posted);
        return;
      }
    }
    posted.run();
  }
}
