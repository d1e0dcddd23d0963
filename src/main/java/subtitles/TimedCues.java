/*
 * Immutable; endTimeUs is computed once at construction, e.g. start 1,000,000 and duration 500,000
 * give 1,500,000.
 */
package subtitles;

import collect.FrozenList;

/** Cues shown together from startTimeUs for durationUs. */
public final class TimedCues {
  public final FrozenList cues;
  public final long startTimeUs;
  public final long durationUs;
  public final long endTimeUs;

  public TimedCues(FrozenList cues, long startTimeUs, long durationUs) {
    this.cues = cues;
    this.startTimeUs = startTimeUs;
    this.durationUs = durationUs;
    this.endTimeUs = startTimeUs + durationUs;
  }
}
