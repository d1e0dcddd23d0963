/*
 * Static holder of one HandlerExecutor; the field is volatile, so every thread sees a written
 * instance.
 */
package app.executors;

/** Holds the shared main-thread executor, created lazily. */
public final class MainHandlerHolder {
    private MainHandlerHolder() {}

    public static volatile HandlerExecutor instance;
}
