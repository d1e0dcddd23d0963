package app.player;

/** Links renderer-side callbacks to their player. */
public final class PlayerBridge {
  public final PlayerImpl player;

  public PlayerBridge(PlayerImpl player) {
    this.player = player;
  }
}
