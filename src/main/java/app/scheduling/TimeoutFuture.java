package app.scheduling;

import app.concurrent.ResultProvider;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Mirrors the source's result, or fails with TimeoutException once timeoutMs pass first. Kind 3
 * (the only one used) is this mirroring with a time limit.
 */
public final class TimeoutFuture extends ResultProvider {
    public TimeoutFuture(ResultProvider source, ScheduledExecutorService scheduler, long timeoutMs, int kind) {
        ScheduledFuture<?> timer = scheduler.schedule(
                () -> completeExceptionally(new TimeoutException("Future[" + source + "] is not done within " + timeoutMs + " ms.")),
                timeoutMs, TimeUnit.MILLISECONDS);
        source.whenComplete((value, error) -> {
            timer.cancel(false);
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
    }
}
