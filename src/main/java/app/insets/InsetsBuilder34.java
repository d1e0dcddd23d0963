/*
 * Inherits build unchanged; the snapshot it returns holds null insets.
 */
package app.insets;

public class InsetsBuilder34 extends InsetsBuilder {
}
