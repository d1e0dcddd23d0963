/*
 * Wraps the f0.k value that computeStreamSpecs obtains for the primary camera.
 */
package app.adapter;

/** Stream specs computed for a set of use cases: each use case's spec and the highest frame rate. */
public final class StreamSpecResult {
    public final f0.k specs;

    StreamSpecResult(f0.k specs) {
        this.specs = specs;
    }
}
