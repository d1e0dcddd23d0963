package app.util;

/** Marks a type that hands out a value. */
public interface ValueProvider {}
