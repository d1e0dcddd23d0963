// Stand-in for the camera2 camera implementation (obfuscated name); opening the device (J) is the host's.
package n;

public abstract class b0_2 {
  public boolean a0_3;
  public int f0;

  public abstract void J(boolean fromScheduledReopen);
}
