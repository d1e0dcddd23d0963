// Stand-in for the camera-control state (obfuscated name).
package t;

import java.util.concurrent.Executor;

// Fields: a active, b update pending, c the control, d its executor, g the pending request.
public class b_2 {
  public boolean a;
  public boolean b;
  public n.n_2 c;
  public Executor d;
  public d1.i_2 g;
}
