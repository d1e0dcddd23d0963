package app.registry;

import app.collections.SessionMap;

/** Requests in flight, so that a second request with the same id joins the first. Guarded by itself. */
public final class SessionRegistry {
    public final SessionMap sessions = new SessionMap();
}
