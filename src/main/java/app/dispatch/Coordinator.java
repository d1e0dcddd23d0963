package app.dispatch;

/** Coordinates concurrent cameras. */
public interface Coordinator {
}
