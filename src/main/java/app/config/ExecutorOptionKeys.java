/*
 * Holds the option key under which the I/O executor is stored.
 */
package app.config;

public final class ExecutorOptionKeys {
   /** Value: the Executor for I/O work. */
   public static final Object IO_EXECUTOR = "io.ioExecutor";

   private ExecutorOptionKeys() {
   }
}
