/*
 * Single-method interface: implementations receive each new value through setValue.
 */
package app.flows;

/** A value holder that publishes each new value to its collectors. */
public interface MutableFlow {
   void setValue(Object value);
}
