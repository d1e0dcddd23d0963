/*
 * Keeps the output array as given; CaptionReader.consume takes such an array and writes to every
 * element.
 */
package extractor;

/** Reads payloads of a stream and writes what they carry to its track outputs. */
public final class PayloadReader {
  public final TrackOutput[] outputs;

  public PayloadReader(TrackOutput[] outputs) {
    this.outputs = outputs;
  }
}
