/*
 * Adds nothing to the base builder, so build returns null insets here too.
 */
package app.insets;

public class InsetsBuilder30 extends InsetsBuilder {
}
