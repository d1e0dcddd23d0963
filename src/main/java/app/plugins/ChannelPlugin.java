package app.plugins;

import java.util.HashMap;

/** A plug-in bound to a channel; every instance is registered under its channel name. */
public abstract class ChannelPlugin {
  public static final HashMap<String, ChannelPlugin> INSTANCES = new HashMap<>();

  protected ChannelPlugin(String channel) {
    INSTANCES.put(channel, this);
  }

  /** Releases what the plug-in holds. */
  public abstract void tearDown() throws Exception;
}
