package app.dispatch;

/** A camera device, passed on for surface transforms. */
public interface CameraHandle {
}
