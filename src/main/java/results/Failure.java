/*
 * Wraps the Throwable; ResultForwarder tells failed outcomes apart with instanceof Failure.
 */
package results;

/** Marks an {@link Outcome} as failed with the given error. */
public final class Failure {
  public final Throwable exception;

  public Failure(Throwable exception) {
    this.exception = exception;
  }
}
