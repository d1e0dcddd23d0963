/*
 * Turns a finished Play services Task into a reply on the channel, in two styles. completeTask and
 * completeResult answer a TaskResult directly, with success or the raw exception. forwardTask and
 * forwardResult instead build an Outcome, where a failure carries the exception mapped to an API
 * error. The Task-suffixed methods drop any result value; the Result-suffixed ones send it.
 */
package app.workflow;

import app.errors.ErrorMapper;
import app.results.FailedOutcome;
import app.results.Outcome;

import auth.bridge.TaskResult;

import com.google.android.gms.tasks.Task;

/** Replies to channel calls with the outcome of the Task that served them. */
public final class TaskDispatcher {
    /** Replies with no value on success, or with the task's exception. */
    public static void completeTask(Task task, TaskResult result) {
        // Call only once the task is complete: an unfinished task counts as unsuccessful, and its
        // exception is then null.
        if (task.isSuccessful()) {
            result.success(null);
        } else {
            result.error(task.getException());
        }
    }

    /** Replies with the task's result on success, or with its exception. */
    public static void completeResult(Task task, TaskResult result) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error(task.getException());
        }
    }

    public static void forwardTask(Task task, ResultCallback callback) {
        // A successful task gives an Outcome with a null value.
        callback.invoke(task.isSuccessful() ? new Outcome(null) : failure(task));
    }

    public static void forwardResult(Task task, ResultCallback callback) {
        callback.invoke(task.isSuccessful() ? new Outcome(task.getResult()) : failure(task));
    }

    private static Outcome failure(Task task) {
        // Maps the exception through ErrorMapper and wraps it twice: in a FailedOutcome, then in
        // an Outcome.
        return new Outcome(new FailedOutcome(ErrorMapper.toApiError(task.getException())));
    }
}
