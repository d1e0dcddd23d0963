// Stand-in for the image reader proxy (obfuscated name).
package app.dispatch;

public interface v1_2 {
  // Null when no image is ready; IllegalStateException when too many are held.
  app.util.d1_2 acquireLatestImage();
}
