package app.heartbeat;

/** Supplies the heartbeat header for backend requests. */
public interface HeartbeatController {
}
