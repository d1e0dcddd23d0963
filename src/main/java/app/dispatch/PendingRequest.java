package app.dispatch;

/** A request waiting to be served; compared by identity. */
public final class PendingRequest {
}
