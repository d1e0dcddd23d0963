/*
 * Two reply paths: success carries a value, error carries the Throwable.
 */
package auth.bridge;

/** Reply target of one channel call. */
public interface TaskResult {
    void success(Object result);

    void error(Throwable error);
}
