/*
 * Overrides nothing, so build returns a snapshot with null insets.
 */
package app.insets;

public class InsetsBuilder35 extends InsetsBuilder {
}
