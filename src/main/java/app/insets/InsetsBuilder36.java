/*
 * Overrides nothing; build returns the base snapshot with null insets.
 */
package app.insets;

public class InsetsBuilder36 extends InsetsBuilder {
}
