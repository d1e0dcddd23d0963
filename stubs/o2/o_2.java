// Stand-in for a merged audio-event runnable (obfuscated name): posts an event to the player's listeners.
package o2;

// Underrun: event 1011 with {buffer bytes, buffer ms, ms since last feed}. Track released: event 1032.
public final class o_2 implements Runnable {
  private final i3.g0_2 dispatcher;
  private final int eventId;
  private final Object event;

  public o_2(i3.g0_2 dispatcher, int bufferSize, long bufferMs, long elapsedMs) {
    this(dispatcher, 1011, new long[] {bufferSize, bufferMs, elapsedMs});
  }

  public o_2(i3.g0_2 dispatcher, h0_2 config, int kind) {
    this(dispatcher, 1032, config);
  }

  private o_2(i3.g0_2 dispatcher, int eventId, Object event) {
    this.dispatcher = dispatcher;
    this.eventId = eventId;
    this.event = event;
  }

  @Override
  public void run() {
    dispatcher.b.a.n_3.e(eventId, event);
  }
}
