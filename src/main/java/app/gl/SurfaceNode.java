/*
 * Holds one final reference, output, typed Object and set once at construction.
 */
package app.gl;

/** A node of the GL pipeline; output is its SurfaceSink. */
public final class SurfaceNode {
    public final Object output;

    public SurfaceNode(Object output) {
        this.output = output;
    }
}
