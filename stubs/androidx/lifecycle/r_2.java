// Stand-in for the lifecycle library's lifecycle event observer (obfuscated name).
package androidx.lifecycle;

public interface r_2 {
  void a(Object source, Lifecycle.Event event);
}
