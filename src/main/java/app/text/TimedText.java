/*
 * Answers a subtitle track's queries: event times by index, and the cues shown at a given time.
 */
package app.text;

import java.util.List;

/** A subtitle track: its event times and the cues active at a time. */
public interface TimedText {
   int findIndex(long timeUs);

   long getOffset(int index);

   int size();

   List buildSpannableOverlays(long timeUs);
}
