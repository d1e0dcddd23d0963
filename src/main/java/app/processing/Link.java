package app.processing;

/** Connects a producer to the consumer in target. */
public final class Link {
   public Object target;
}
