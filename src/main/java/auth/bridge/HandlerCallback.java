/*
 * Plain object type that InstanceStore.handle receives together with its Dart-chosen id.
 */
package auth.bridge;

/** Native object made on Dart's request, bound to the api that created it. */
public final class HandlerCallback {
  public HandlerCallback(InstanceApi api) {
  }
}
