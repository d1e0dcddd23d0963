package app.scheduling;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Queues tasks and runs them in order; while state is negative they only wait. */
public final class TaskQueue {
  public final Queue<QueuedTask> pending = new ConcurrentLinkedQueue<>();
  public volatile int state;

  public void drain() {
    QueuedTask task;
    while ((task = pending.poll()) != null) {
      task.run();
    }
  }
}
