/*
 * Looks up collector components by class and gathers metadata for one EncodedEvent. addMetadata
 * writes straight into the map given to the constructor, so the caller sees the additions. build
 * passes that same map on together with the payload.
 */
package app.camera;

import app.transport.EncodedEvent;

import java.util.Map;

/**
 * Component lookup for platform info collectors, and builder of an EncodedEvent: one class
 * carries both roles.
 */
public final class Environment {
    private final Map<Class<?>, Object> components;
    private final String payload;
    private final Map<String, String> metadata;

    public Environment(Map<Class<?>, Object> components, String payload, Map<String, String> metadata) {
        this.components = components;
        this.payload = payload;
        this.metadata = metadata;
    }

    public Object get(Class<?> type) {
        // Returns null for a class with no registered component.
        return components.get(type);
    }

    public void addMetadata(String name, String value) {
        metadata.put(name, value);
    }

    public EncodedEvent build() {
        return new EncodedEvent(payload, metadata);
    }
}
