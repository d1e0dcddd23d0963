/*
 * Receives whole samples: each call passes one byte array and its time.
 */
package extractor;

/** Receives the samples of one track. */
public interface TrackOutput {
  void sampleData(long timeUs, byte[] data);
}
