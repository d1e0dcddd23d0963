/*
 * Holds recording statistics: the current audio amplitude.
 */
package app.video;

/** Statistics of a recording. */
public final class RecordingStats {
    public double audioAmplitude;
}
