/*
 * A camera device whose info owns one state holder, created together with the info.
 */
package app.dispatch;

/** A camera device whose info exposes its state as live data. */
public interface Device {
  Info getInfo();

  /** The camera states posted to the info's live data; a release posts CLOSING. */
  enum State { CLOSING }

  /** The device's info: its state as live data. */
  final class Info {
    private final androidx.lifecycle.c0_2 state = new androidx.lifecycle.c0_2();

    /**
     * Returns the same instance every time for a given Info.
     */
    public androidx.lifecycle.c0_2 getState() {
      return state;
    }
  }
}
