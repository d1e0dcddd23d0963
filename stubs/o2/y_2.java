// Stand-in for the audio sink's track holder (obfuscated name).
package o2;

public final class y_2 {
  public final android.media.AudioTrack a;

  public y_2(android.media.AudioTrack track) {
    this.a = track;
  }
}
