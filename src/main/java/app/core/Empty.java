/*
 * One shared instance stands for no result; the private constructor blocks others.
 */
package app.core;

/** The result of a call that returns nothing. */
public final class Empty {
  public static final Empty INSTANCE = new Empty();

  private Empty() {}
}
