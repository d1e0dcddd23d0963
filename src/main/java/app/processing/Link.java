package app.processing;

import java.util.function.Consumer;

/** Connects a producer to the consumer in target. */
public final class Link {
   public Consumer<Object> target;
}
