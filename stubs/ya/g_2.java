// Stand-in for the engine's event sink (obfuscated name); b sends one event.
package ya;

public interface g_2 {
  void b(Object event);
}
