package app.persistence;

/** A unit of work run against the store's database inside a transaction. */
public interface SqlFunction {
    Object applyToDatabase(Object db);
}
