// Stand-in for the renderer wakeup listener (obfuscated name).
package m2;

public interface f0_2 {
  void a();
}
