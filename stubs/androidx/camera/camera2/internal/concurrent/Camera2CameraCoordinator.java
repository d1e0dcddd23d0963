// Stand-in for the camera library's concurrent-camera coordinator: one camera at a time, nothing to coordinate.
package androidx.camera.camera2.internal.concurrent;

import app.dispatch.Coordinator;

public final class Camera2CameraCoordinator implements Coordinator {
}
