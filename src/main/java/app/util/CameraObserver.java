package app.util;

/** Observes a camera. */
public interface CameraObserver {
}
