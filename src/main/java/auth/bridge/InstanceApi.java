/*
 * Holds the InstanceRegistrar whose InstanceStore, reached through registrar.handler, receives the
 * objects created for Dart.
 */
package auth.bridge;

/** Channel API through which Dart creates native objects; they are kept by the registrar. */
public final class InstanceApi {
  public final InstanceRegistrar registrar;

  public InstanceApi(InstanceRegistrar registrar) {
    this.registrar = registrar;
  }
}
