// Stand-in for the audio renderer (obfuscated name): c1 its event dispatcher, c0_3 its wakeup listener or null.
package o2;

public class i0_2 extends m2.a_2 {
  public i3.g0_2 c1;
  public m2.f0_2 c0_3;
}
