package app.source;

/** An event of a media source. */
public final class SourceEvent {}
