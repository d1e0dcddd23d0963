/*
 * Single-method step that turns an input into a ListenableResult; apply may throw any Exception.
 */
package app.futures;

import app.async.ListenableResult;

/** An asynchronous step: turns its input into a result that may complete later. */
public interface Transform {
    ListenableResult apply(Object input) throws Exception;
}
