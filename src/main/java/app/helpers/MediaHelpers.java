/*
 * Media helper that searches a set of sample rates for the nearest value.
 */
package app.helpers;

public final class MediaHelpers {
    private MediaHelpers() {}

    /** The element of rates nearest to target; the first one wins a tie. */
    public static int closestSampleRate(int target, int[] rates) {
        // Seeds the search with the first rate, so an empty array throws
        // ArrayIndexOutOfBoundsException; the strict < keeps the earlier rate on a tie, so target
        // 46050 in {44100, 48000} gives 44100, since both are 1950 away.
        int best = rates[0];
        for (int rate : rates) {
            if (Math.abs(rate - target) < Math.abs(best - target)) {
                best = rate;
            }
        }
        return best;
    }
}
