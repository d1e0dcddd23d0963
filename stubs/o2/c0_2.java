// Stand-in for an audio-sink event (obfuscated name); a its sink.
package o2;

public final class c0_2 {
  public final g0_2 a;

  public c0_2(g0_2 sink) {
    this.a = sink;
  }
}
