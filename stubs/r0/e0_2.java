// Stand-in for the video recorder (obfuscated name); Y is "audio source silenced", K reacts to it.
package r0;

public abstract class e0_2 {
  public boolean Y;

  public abstract void K(boolean fromAudioSource);
}
