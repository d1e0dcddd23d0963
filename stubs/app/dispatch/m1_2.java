// Stand-in for the camera library's encoder profiles provider (obfuscated name).
package app.dispatch;

public interface m1_2 {
  boolean k(int quality);

  n1_2 f(int quality);
}
