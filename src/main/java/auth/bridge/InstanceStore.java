/*
 * One-method sink; implementations decide what happens when an id is already in use.
 */
package auth.bridge;

/** Where native objects created from Dart are kept, under the identifier Dart chose. */
public interface InstanceStore {
  void handle(Long id, HandlerCallback instance);
}
