/*
 * Single-method callback that returns one value gathered from an Environment.
 */
package app.listeners;

import app.camera.Environment;

/** Collects one platform info value from the components of an environment. */
public interface SessionCallback {
    Object collectEnvironmentInfo(Environment environment);
}
