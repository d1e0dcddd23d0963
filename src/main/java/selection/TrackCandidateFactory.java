/*
 * support is read per track index, from 0 up to group.length − 1.
 */
package selection;

import collect.BuiltFrozenList;
import tracks.TrackGroupInfo;

/** Makes the selection candidates of one track group; support holds each track's support level. */
public interface TrackCandidateFactory {
  BuiltFrozenList createTracks(int rendererIndex, TrackGroupInfo group, int[] support);
}
