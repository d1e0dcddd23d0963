package app.player;

import app.format.MediaInfo;
import app.media.util.EventConsumer;

/** The player: its current media info, its listeners and the sink of its analytics events. */
public final class PlayerImpl {
  public final EventConsumer eventSink;
  public final ListenerSet listeners = new ListenerSet();
  public MediaInfo currentInfo;

  public PlayerImpl(EventConsumer eventSink) {
    this.eventSink = eventSink;
  }
}
