// Stand-in for the video recorder (obfuscated name); Y is "audio source silenced", K reports it.
package r0;

public class e0_2 {
  public boolean Y;
  // Audio state of the last status update sent for the recording in progress (null before any).
  public Boolean Z;

  public void K(boolean fromAudioSource) {
    Z = Y;
  }
}
