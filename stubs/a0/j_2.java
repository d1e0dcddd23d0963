// Stand-in for the camera library's immutable encoder profiles (obfuscated name).
package a0;

import app.dispatch.n1_2;
import java.util.Collections;
import java.util.List;

/**
 * Holds the values passed to e and returns the two lists only as read-only views.
 */
public class j_2 implements n1_2 {
  private final int duration;
  private final int format;
  private final List audio;
  private final List video;

  private j_2(int duration, int format, List audio, List video) {
    this.duration = duration;
    this.format = format;
    this.audio = Collections.unmodifiableList(audio);
    this.video = Collections.unmodifiableList(video);
  }

  public static n1_2 e(int duration, int format, List audio, List video) {
    return new j_2(duration, format, audio, video);
  }

  @Override
  public int d() {
    return duration;
  }

  @Override
  public int a() {
    return format;
  }

  @Override
  public List b() {
    return audio;
  }

  @Override
  public List c() {
    return video;
  }
}
