/*
 * Holds one timeline period: the window it belongs to, its position in that window, and the start
 * times of its ad groups.
 */
package app.timeline;

/** A period of a timeline: its window, its offset in that window and its ad group times. */
public final class Period {
    public int windowIndex;
    public long positionInWindowUs;
    public long[] adGroupTimesUs = new long[0];

    /**
     * Overwrites every field and returns this, so one scratch Period can be refilled and chained;
     * the array is stored by reference, not copied.
     */
    public Period set(int windowIndex, long positionInWindowUs, long[] adGroupTimesUs) {
        this.windowIndex = windowIndex;
        this.positionInWindowUs = positionInWindowUs;
        this.adGroupTimesUs = adGroupTimesUs;
        return this;
    }

    public long getAdGroupTimeUs(int adGroupIndex) {
        // An index outside the array throws ArrayIndexOutOfBoundsException; the default empty
        // array has no valid index.
        return adGroupTimesUs[adGroupIndex];
    }
}
