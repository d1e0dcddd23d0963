// Stand-in for an audio-track event (obfuscated name): b its sink, a the track's id; equal only to itself.
package o2;

public final class d0_2 {
  public static final class Id {
    public final int a;

    public Id(int id) {
      this.a = id;
    }
  }

  public final Id a;
  public final g0_2 b;

  public d0_2(g0_2 sink, Id id) {
    this.b = sink;
    this.a = id;
  }
}
