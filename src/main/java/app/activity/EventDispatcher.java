/*
 * Holds the HostComponent it is bound to, or null when unbound.
 */
package app.activity;

/** Dispatches events to the host component it is bound to while that host is alive. */
public final class EventDispatcher {
  public HostComponent host;
}
