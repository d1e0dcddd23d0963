/*
 * Holds, in flutterJni, the sink that display metrics go to.
 */
package app.display;

public final class DisplayMetricsTarget {
    public final DisplayMetricsSink flutterJni;

    public DisplayMetricsTarget(DisplayMetricsSink flutterJni) {
        this.flutterJni = flutterJni;
    }
}
