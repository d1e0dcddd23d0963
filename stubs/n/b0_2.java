// Stand-in for the camera2 camera implementation (obfuscated name); opening the device itself is the hardware's.
package n;

import app.dispatch.Device;

// f0 is the camera state: 4 and 5 wait to (re)open, 6 is opening.
public class b0_2 implements app.dispatch.k0_2 {
  public boolean a0_3;
  public int f0;
  private final Device.Info info = new Device.Info();
  // Completed by the hardware once the device is closed.
  public final d1.m_2 closed = new d1.m_2();

  public void J(boolean fromScheduledReopen) {
    f0 = 6;
  }

  @Override
  public Device.Info getInfo() {
    return info;
  }

  /** Tells the state observers the camera is closing; ends when the hardware has closed it. */
  @Override
  public v7.d_2 release() {
    info.getState().e(Device.State.CLOSING);
    return closed;
  }
}
