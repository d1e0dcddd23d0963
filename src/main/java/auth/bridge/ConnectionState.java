/*
 * Records whether a connection still waits for its handler; it starts out pending.
 */
package auth.bridge;

/** Whether a connection still waits for its handler. */
public final class ConnectionState {
    public boolean pending = true;
}
