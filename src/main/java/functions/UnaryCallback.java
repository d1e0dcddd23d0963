/*
 * Takes one value and returns one; both types are left as Object.
 */
package functions;

public interface UnaryCallback {
  Object invoke(Object value);
}
