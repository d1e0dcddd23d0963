package app.player;

import app.format.MediaInfo;

/** Event 25: the player's media info changed. */
public final class InfoChangedEvent {
  public final MediaInfo info;

  public InfoChangedEvent(MediaInfo info) {
    this.info = info;
  }
}
