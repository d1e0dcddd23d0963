/*
 * Adds nothing to the base builder, so build still returns null insets.
 */
package app.insets;

public class InsetsBuilder29 extends InsetsBuilder {
}
