package app.dispatch;

/** A camera device whose info exposes its state as live data. */
public interface Device {
  Info getInfo();

  /** The device's info. */
  interface Info {
    androidx.lifecycle.c0_2 getState();
  }
}
