// Stand-in for the camera-control state (obfuscated name): a active, b update pending, c the
// control, d its executor, g the pending request.
package t;

import java.util.concurrent.Executor;

public class b_2 {
  public boolean a;
  public boolean b;
  public n.n_2 c;
  public Executor d;
  public d1.i_2 g;
}
