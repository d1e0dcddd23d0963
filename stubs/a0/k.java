// Stand-in for the camera library's video profile (obfuscated name).
package a0;

import android.util.Size;

public class k {
  /** Codec. */
  public final int a;
  /** Media type. */
  public final String b;
  /** Bitrate. */
  public final int c;
  /** Frame rate. */
  public final int d;
  /** Width. */
  public final int e;
  /** Height. */
  public final int f;
  /** Profile. */
  public final int g;
  /** Bit depth. */
  public final int h;
  /** Chroma subsampling. */
  public final int i;
  /** HDR format. */
  public final int j;

  public k(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile,
      int bitDepth, int chromaSubsampling, int hdrFormat) {
    this.a = codec;
    this.b = mediaType;
    this.c = bitrate;
    this.d = frameRate;
    this.e = width;
    this.f = height;
    this.g = profile;
    this.h = bitDepth;
    this.i = chromaSubsampling;
    this.j = hdrFormat;
  }

  public Size a() {
    return new Size(e, f);
  }
}
