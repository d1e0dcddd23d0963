// Stand-in for the JSON library's reflection helpers (obfuscated name).
package u9;

import java.lang.reflect.Constructor;

public final class c_2 {
  public static final sb.e a = new sb.e();

  /** The constructor as "Type(ParamType, ...)". */
  public static String b(Constructor<?> constructor) {
    StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
    Class<?>[] types = constructor.getParameterTypes();
    for (int i = 0; i < types.length; i++) {
      text.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
    }
    return text.append(')').toString();
  }
}
