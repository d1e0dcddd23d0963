package app.dispatch;

/** A recorder whose controller holds the callbacks told when a frame arrives. */
public interface Recorder {
  Controller getController();

  /** Registers and unregisters arrival callbacks. */
  interface Controller {
    void removeCallback(ArrivalCallback callback);
  }
}
