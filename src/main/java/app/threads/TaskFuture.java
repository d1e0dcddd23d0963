package app.threads;

import app.concurrent.ResultFuture;

/** The future of a queued task. */
public final class TaskFuture extends ResultFuture {
}
