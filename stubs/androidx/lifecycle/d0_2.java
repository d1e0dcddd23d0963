// Stand-in for the lifecycle library's live data observer (obfuscated name).
package androidx.lifecycle;

public interface d0_2 {
  void a(Object value);
}
