// Stand-in for the audio sink (obfuscated name).
package o2;

import java.util.concurrent.atomic.AtomicInteger;

// j the current track event, n_3 its listener (a4.f_2), p output config, t the track, W last feed
// time (ms), O wakeup wanted, N set when the track finished draining; c0_3 counts live tracks.
public class g0_2 {
  public static final AtomicInteger c0_3 = new AtomicInteger();
  public Object j;
  public a4.f_2 n_3;
  public e0_2 p;
  public y_2 t;
  public long W;
  public boolean O;
  public boolean N;
}
