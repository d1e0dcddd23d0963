package app.player;

/** An event collected for playback analytics. */
public final class AnalyticsEvent {}
