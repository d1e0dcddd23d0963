// Stand-in for the camera2 camera implementation (obfuscated name); opening the device itself is the hardware's.
package n;

// f0 is the camera state: 4 and 5 wait to (re)open, 6 is opening.
public class b0_2 {
  public boolean a0_3;
  public int f0;

  public void J(boolean fromScheduledReopen) {
    f0 = 6;
  }
}
