/*
 * A one-method supplier; each call to get returns an instance chosen by the implementation.
 */
package app.delivery;

/** Supplies an instance on demand. */
public interface InstanceSource {
   Object get();
}
