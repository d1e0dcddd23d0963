package app.renderer;

import app.player.PlayerBridge;

/** Listens to a renderer's output for a player. */
public final class OutputListener {
  public final PlayerBridge bridge;

  public OutputListener(PlayerBridge bridge) {
    this.bridge = bridge;
  }
}
