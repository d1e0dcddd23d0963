// Stand-in for the listenable-future interface (obfuscated name); a adds a completion listener.
package v7;

import java.util.concurrent.Executor;

public interface d_2 {
  void a(Runnable listener, Executor executor);
}
