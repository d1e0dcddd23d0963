package app.camera;

import java.util.concurrent.ScheduledExecutorService;

/** A capture session's owner, with the scheduler its time limits run on. */
public final class SessionHolder {
    public final ScheduledExecutorService scheduler;

    public SessionHolder(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
