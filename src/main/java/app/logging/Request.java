package app.logging;

/** A request sent over the channel. */
public final class Request {
}
