package app.scheduler;

import java.util.concurrent.Executor;

import app.clock.StoreHandle;
import app.dispatch.WorkSchedulerSource;
import app.scheduling.BackendLookup;

/** Schedules transport events for upload. */
public final class EventScheduler {
   public final Executor executor;
   public final BackendLookup backends;
   public final WorkSchedulerSource workScheduler;
   public final StoreHandle eventStore;
   public final StoreHandle guard;

   public EventScheduler(Executor executor, BackendLookup backends, WorkSchedulerSource workScheduler, StoreHandle eventStore, StoreHandle guard) {
      this.executor = executor;
      this.backends = backends;
      this.workScheduler = workScheduler;
      this.eventStore = eventStore;
      this.guard = guard;
   }
}
