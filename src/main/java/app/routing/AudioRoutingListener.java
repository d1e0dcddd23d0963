package app.routing;

/** Hears AudioRouting changes: handler (Handler), callback (RoutingCallback), owner (ComponentHolder). */
public final class AudioRoutingListener {
    public final Object handler;
    public final Object callback;
    public final Object owner;

    public AudioRoutingListener(Object handler, Object callback, Object owner) {
        this.handler = handler;
        this.callback = callback;
        this.owner = owner;
    }
}
