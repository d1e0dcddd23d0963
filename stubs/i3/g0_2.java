// Stand-in for the player's event dispatcher (obfuscated name): a its handler, b the player holder.
package i3;

import android.os.Handler;

public class g0_2 {
  public Handler a;
  public m2.x_2 b;
}
