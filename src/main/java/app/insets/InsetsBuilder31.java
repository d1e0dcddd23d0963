/*
 * Inherits build unchanged, so its snapshot also carries null insets.
 */
package app.insets;

public class InsetsBuilder31 extends InsetsBuilder {
}
