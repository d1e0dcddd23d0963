// Stand-in for the recorder's audio source (obfuscated name).
package u0;

// Fields: q muted, g state (2 = started), a() applies q to the audio hardware, which is the host's.
public abstract class d_2 {
  public boolean q;
  public int g;

  public abstract void a();
}
