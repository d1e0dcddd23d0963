/*
 * Only the track count is kept, nothing about the tracks themselves.
 */
package tracks;

/** A group of tracks with the same content; length is the number of tracks. */
public final class TrackGroupInfo {
  public final int length;

  public TrackGroupInfo(int length) {
    this.length = length;
  }
}
