package app.renderer;

import app.format.MediaInfo;

/** Controls a renderer's output and reports updates of its media info. */
public final class OutputController {
  public final Callback callback;

  public OutputController(Callback callback) {
    this.callback = callback;
  }

  /** Told the output's new media info. */
  public interface Callback {
    void onUpdate(MediaInfo info);
  }
}
