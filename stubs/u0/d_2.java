// Stand-in for the recorder's audio source (obfuscated name).
package u0;

// Fields: q muted, g state (2 = started), r the mute in force on the audio stream; a() applies q to it.
public class d_2 {
  public boolean q;
  public int g;
  public boolean r;

  public void a() {
    r = q;
  }
}
