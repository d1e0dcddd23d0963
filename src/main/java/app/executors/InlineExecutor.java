/*
 * Runs each task at once on the calling thread, so it has finished before execute returns.
 */
package app.executors;

import java.util.concurrent.Executor;

/** Runs tasks on the calling thread; kind 1 is the only kind in use. */
public final class InlineExecutor implements Executor {
   public InlineExecutor(int kind) {
   }

   @Override
   public void execute(Runnable command) {
      command.run();
   }
}
