// Stand-in for the FLAC stream metadata (obfuscated name): e sample rate, j total samples.
package k3;

public final class t_2 {
  public final int e;
  public final long j;

  public t_2(int sampleRate, long totalSamples) {
    this.e = sampleRate;
    this.j = totalSamples;
  }
}
