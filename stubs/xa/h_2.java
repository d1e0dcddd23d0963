// Stand-in for the engine-side result that MainThreadDispatcher wraps (obfuscated name).
package xa;

public interface h_2 {
  void a();

  void b(String code, String message, Object details);

  void c(Object result);
}
