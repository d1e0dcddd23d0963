package app.dispatch;

/** A surface handed to a capture session; terminationFuture completes once it is closed and unused. */
public abstract class DeferredSurface extends TrackedSurface {
}
