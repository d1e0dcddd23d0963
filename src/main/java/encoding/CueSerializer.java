/*
 * Serializes a cue list and its duration into one byte array with DataOutputStream, so a
 * DataInputStream reading the same fields in the same order can rebuild them.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import collect.FrozenList;

/** Packs cues and their duration into the bytes of one subtitle sample. */
public final class CueSerializer {
  private CueSerializer() {}

  /** Layout: duration (long), cue count (int), then each cue's text (modified UTF-8). */
  public static byte[] encode(long durationUs, FrozenList cues) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      // writeLong writes 8 big-endian bytes and writeInt 4, so every sample starts with a 12-byte
      // header.
      out.writeLong(durationUs);
      out.writeInt(cues.size());
      for (Object cue : cues) {
        // String.valueOf stores the cue's toString, or "null" for a null cue; text over 65535
        // encoded bytes makes writeUTF throw, which surfaces as UncheckedIOException.
        out.writeUTF(String.valueOf(cue));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // Read only after try-with-resources has closed, and so flushed, the DataOutputStream.
    return bytes.toByteArray();
  }
}
