/*
 * Walks the SEI messages of one payload, each coded as a type, a size and a body. For messages
 * carrying ATSC cc_data, it copies the caption triplets into a new byte array and writes it to
 * every track output at the given time. After each message, position is set to that message's end,
 * however much of its body was read.
 */
package captions;

import java.util.Arrays;

import extractor.TrackOutput;
import parsing.ByteReader;

/** Takes the closed captions (ATSC A/53 cc_data) out of an SEI payload. */
public final class CaptionReader {
  private CaptionReader() {}

  /** Writes the cc_data triplets of each caption message in the payload to every output. */
  public static void consume(long timeUs, ByteReader payload, TrackOutput[] outputs) {
    // The last byte holds the rbsp trailing bits.
    while (payload.bytesLeft() > 1) {
      int type = readValue(payload);
      int size = readValue(payload);
      // next is fixed before the body is read, so the loop resumes at the following message
      // whatever the body reads consumed.
      int next = payload.position + size;
      // A size past the end marks a truncated message; jumping to limit ends the loop.
      if (size > payload.bytesLeft()) {
        next = payload.limit;
      } else if (type == 4 && size >= 8) {
        // user_data_registered_itu_t_t35: USA country code, ATSC provider, "GA94", cc_data type 3.
        int country = payload.readUnsignedByte();
        // With the country byte, these reads take 1 + 2 + 4 + 1 = 8 bytes, the minimum size
        // checked above.
        int provider = (payload.readUnsignedByte() << 8) | payload.readUnsignedByte();
        int userId = payload.readInt();
        int dataType = payload.readUnsignedByte();
        if (country == 0xB5 && provider == 0x31 && userId == 0x47413934 && dataType == 3) {
          // Per A/53, bit 0x40 is process_cc_data_flag and the low five bits are cc_count.
          int flags = payload.readUnsignedByte();
          if ((flags & 0x40) != 0) {
            int start = payload.position + 1; // skips em_data
            // Each cc_data triplet is three bytes, so flags 0x43 gives cc_count 3 and a 9-byte
            // sample.
            byte[] sample = Arrays.copyOfRange(payload.data, start, start + (flags & 0x1F) * 3);
            // Every output receives the same array instance.
            for (TrackOutput output : outputs) {
              output.sampleData(timeUs, sample);
            }
          }
        }
      }
      // Runs on every path, including mismatched identifiers, so unrecognised messages are skipped
      // whole.
      payload.position = next;
    }
  }

  /** Reads a value coded as a run of 0xFF bytes plus one final byte, all added up. */
  private static int readValue(ByteReader payload) {
    int value = 0;
    int b;
    // Example: FF FF 10 sums to 255 + 255 + 16 = 526, and a lone 05 is 5; the bytesLeft test stops
    // a trailing run of FF at limit.
    do {
      b = payload.readUnsignedByte();
      value += b;
    } while (b == 0xFF && payload.bytesLeft() > 0);
    return value;
  }
}
