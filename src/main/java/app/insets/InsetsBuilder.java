/*
 * Base builder whose build always returns a snapshot with null insets.
 */
package app.insets;

/** Builds the insets snapshot on platforms that cannot report window insets. */
public class InsetsBuilder {
    public InsetsSnapshot build() {
        return new InsetsSnapshot(null);
    }
}
