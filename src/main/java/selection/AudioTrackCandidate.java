/*
 * Immutable record of one audio track choice: the renderer, the group and the index within it, the
 * parameters in force and the support level. Nothing here checks trackIndex against group.length.
 */
package selection;

import tracks.TrackGroupInfo;

/** One audio track that the selector may choose. */
public final class AudioTrackCandidate {
  public final int rendererIndex;
  public final TrackGroupInfo group;
  public final int trackIndex;
  public final SelectionParameters params;
  public final int support;

  public AudioTrackCandidate(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters params, int support) {
    this.rendererIndex = rendererIndex;
    this.group = group;
    this.trackIndex = trackIndex;
    this.params = params;
    this.support = support;
  }
}
