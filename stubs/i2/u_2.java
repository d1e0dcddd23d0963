// Stand-in for the media library's parsable byte array (obfuscated name): a data, b position, c limit.
package i2;

public final class u_2 {
  public final byte[] a;
  public int b;
  public final int c;

  public u_2(byte[] data) {
    this.a = data;
    this.c = data.length;
  }

  public int read() {
    return a[b++] & 0xFF;
  }
}
