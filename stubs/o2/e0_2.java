// Stand-in for the audio sink's output configuration (obfuscated name): d frame size (-1 none), e.f buffer bytes.
package o2;

public final class e0_2 {
  public static final class Buffer {
    public final int f;

    public Buffer(int bytes) {
      this.f = bytes;
    }
  }

  public final int d;
  public final Buffer e;

  public e0_2(int frameSize, Buffer buffer) {
    this.d = frameSize;
    this.e = buffer;
  }
}
