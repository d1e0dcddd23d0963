// Stand-in for the engine's method-call result (obfuscated name): notImplemented, error, success.
package ya;

public interface p_2 {
  void a();

  void b(String code, String message, Object details);

  void c(Object result);
}
