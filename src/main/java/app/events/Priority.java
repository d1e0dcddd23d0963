/*
 * Declares three constants with ordinals 0 to 2 in the order shown; reordering them changes the
 * loading order.
 */
package app.events;

/** Delivery priority of a logged event; the order sets the top-up order when loading. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
