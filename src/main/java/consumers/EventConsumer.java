/*
 * Single-method sink for any event object; nothing here constrains its type.
 */
package consumers;

public interface EventConsumer {
  void accept(Object event);
}
