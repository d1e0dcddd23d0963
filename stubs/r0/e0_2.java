// Stand-in for the video recorder (obfuscated name); Y is "audio source silenced", K reports it.
package r0;

import app.dispatch.Recorder;

public class e0_2 implements Recorder {
  public boolean Y;
  // Audio state of the last status update sent for the recording in progress (null before any).
  public Boolean Z;
  private final Recorder.Controller controller = new Recorder.Controller();

  public void K(boolean fromAudioSource) {
    Z = Y;
  }

  @Override
  public Recorder.Controller getController() {
    return controller;
  }
}
