/*
 * Wraps the InstanceStore that newly created native objects are handed to.
 */
package auth.bridge;

public final class InstanceRegistrar {
  public final InstanceStore handler;

  public InstanceRegistrar(InstanceStore handler) {
    this.handler = handler;
  }
}
