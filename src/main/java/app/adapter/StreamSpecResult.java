package app.adapter;

import java.util.List;

/** The use cases whose stream specs were computed, in attach order. */
public final class StreamSpecResult {
    public final List<Object> useCases;

    StreamSpecResult(List<Object> useCases) {
        this.useCases = useCases;
    }
}
