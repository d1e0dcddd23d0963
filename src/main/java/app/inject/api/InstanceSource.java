/*
 * Single-method interface that supplies an instance each time get is called.
 */
package app.inject.api;

/** Supplies an instance on demand. */
public interface InstanceSource {
   Object get();
}
