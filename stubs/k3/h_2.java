// Stand-in for the binary-search seeker's time-to-position function (obfuscated name).
package k3;

public interface h_2 {
  long d(long timeUs);
}
