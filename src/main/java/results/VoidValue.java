/*
 * Singleton compared by identity; ResultForwarder turns it into null.
 */
package results;

/** The value of a successful call that returns nothing. */
public final class VoidValue {
  public static final VoidValue INSTANCE = new VoidValue();

  private VoidValue() {}
}
