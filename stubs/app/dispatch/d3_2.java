// Stand-in for the camera library's surface config source (obfuscated name).
package app.dispatch;

public enum d3_2 {
  CAPTURE_SESSION_TABLES
}
