// Stand-in for the support library's precondition and debug helpers (obfuscated name).
package k1;

public final class d_2 {
  /** Checks a state; throws IllegalStateException with message when it does not hold. */
  public static void h(String message, boolean state) {
    if (!state) {
      throw new IllegalStateException(message);
    }
  }

  /** Checks an argument; throws IllegalArgumentException with message when it does not hold. */
  public static void b(String message, boolean valid) {
    if (!valid) {
      throw new IllegalArgumentException(message);
    }
  }

  /** Appends "SimpleName{hash" for object, or "null". */
  public static void a(Object object, StringBuilder out) {
    if (object == null) {
      out.append("null");
      return;
    }
    String name = object.getClass().getSimpleName();
    if (name.isEmpty()) {
      name = object.getClass().getName();
      name = name.substring(name.lastIndexOf('.') + 1);
    }
    out.append(name).append('{').append(Integer.toHexString(System.identityHashCode(object)));
  }
}
