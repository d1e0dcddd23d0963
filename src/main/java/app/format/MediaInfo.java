package app.format;

/** Describes the media being played. */
public final class MediaInfo {}
