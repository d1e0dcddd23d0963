package app.collections;

import java.util.HashMap;

/** In-flight sessions by id. */
public final class SessionMap extends HashMap<String, Object> {
}
