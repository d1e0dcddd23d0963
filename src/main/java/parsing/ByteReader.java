/*
 * Cursor over a byte array: position starts at 0 and moves forward one per byte read, and limit is
 * the array's length.
 */
package parsing;

/** Reads big-endian values from a byte array, from {@code position} up to {@code limit}. */
public final class ByteReader {
  public final byte[] data;
  public int position;
  public final int limit;

  public ByteReader(byte[] data) {
    this.data = data;
    this.limit = data.length;
  }

  public int bytesLeft() {
    return limit - position;
  }

  public int readUnsignedByte() {
    // Masking with 0xFF turns byte -1 into 255; reading at limit throws
    // ArrayIndexOutOfBoundsException.
    return data[position++] & 0xFF;
  }

  public int readInt() {
    // Java evaluates operands left to right, so bytes 00 00 01 02 give 0x0102 = 258.
    return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
  }
}
