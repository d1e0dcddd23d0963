package app.camera;

import app.registry.CallbackRegistry;

/** The camera's callback registry and state monitor. */
public final class CameraController {
    /** Follows the camera's state; reset() forgets it. */
    public static final class StateMonitor {
        public Object state;

        public void reset() {
            state = null;
        }
    }

    public final CallbackRegistry registry = new CallbackRegistry();
    public final StateMonitor stateMonitor = new StateMonitor();
}
