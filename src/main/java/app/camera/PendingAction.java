package app.camera;

/** An action run on the camera thread. */
public interface PendingAction {
  void run();
}
