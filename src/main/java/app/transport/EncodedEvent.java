/*
 * Carries an encoded payload and its metadata, and turns them into a new Environment for further
 * changes.
 */
package app.transport;

import app.camera.Environment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An encoded event payload with its metadata. */
public final class EncodedEvent {
    public final String payload;
    public final Map<String, String> metadata;

    public EncodedEvent(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public Environment toBuilder() {
        // Gives the Environment a fresh HashMap copy of the metadata, so changing it leaves this
        // event's map untouched.
        return new Environment(Collections.emptyMap(), payload, new HashMap<>(metadata));
    }
}
