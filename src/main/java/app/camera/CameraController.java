/*
 * Owns one callback registry and one state monitor, both created with the controller and never
 * replaced, since the fields are final.
 */
package app.camera;

import app.registry.CallbackRegistry;

/** The camera's callback registry and state monitor. */
public final class CameraController {
    /** Follows the camera's state; this stand-in keeps none, so reset() has nothing to forget. */
    public static final class StateMonitor {
        public void reset() {
        }
    }

    public final CallbackRegistry registry = new CallbackRegistry();
    public final StateMonitor stateMonitor = new StateMonitor();
}
