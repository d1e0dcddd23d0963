package app.persistence;

/** Limits for loading events from the store. */
public final class QueryOptions {
    public final int loadBatchSize;

    public QueryOptions(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
