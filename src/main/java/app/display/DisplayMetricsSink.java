/*
 * Receives a display's id, width, height and density in one call.
 */
package app.display;

/** The engine side that takes the window's display metrics. */
public interface DisplayMetricsSink {
    void updateDisplayMetrics(int displayId, float width, float height, float density);
}
