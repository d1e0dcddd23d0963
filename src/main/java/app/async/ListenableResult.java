/*
 * Lets a caller block until an asynchronously produced value is ready.
 */
package app.async;

import java.util.concurrent.ExecutionException;

/** A result that may complete later; get waits for it and throws a failure as ExecutionException. */
public interface ListenableResult {
    Object get() throws InterruptedException, ExecutionException;
}
