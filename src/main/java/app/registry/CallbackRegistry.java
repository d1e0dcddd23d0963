package app.registry;

import java.util.ArrayList;
import java.util.List;

/** Callbacks registered with the camera, guarded by lock. */
public final class CallbackRegistry {
    public final Object lock = new Object();
    public final List<Object> captureCallbacks = new ArrayList<>();
    public final List<Object> sessionCallbacks = new ArrayList<>();
    public final List<Object> stateCallbacks = new ArrayList<>();
    public final List<Object> errorCallbacks = new ArrayList<>();
    public int pendingCount;
}
