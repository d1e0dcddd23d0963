// Stand-in for the JSON data-encoder config (obfuscated name).
package z8;

import java.io.IOException;
import java.util.Map;

// a object encoders by class, b value encoders (to a string) by class, c the fallback encoder or
// null, d whether null fields are left out.
public final class c_2 {
  public interface Encoder {
    void encode(Object value, d_2 writer) throws IOException, x8.b_2;
  }

  public final Map<Class<?>, Encoder> a;
  public final Map<Class<?>, java.util.function.Function<Object, String>> b;
  public final Encoder c;
  public final boolean d;

  public c_2(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, java.util.function.Function<Object, String>> valueEncoders, Encoder fallback, boolean ignoreNulls) {
    this.a = objectEncoders;
    this.b = valueEncoders;
    this.c = fallback;
    this.d = ignoreNulls;
  }
}
