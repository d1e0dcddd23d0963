// Stand-in for the JSON library's unsafe allocator (obfuscated name): builds objects without a constructor.
package r9;

public final class u_2 {
  public static final class Allocator {
    public Object a(Class<?> type) throws Exception {
      // Only Unsafe is tried; Gson also tries Dalvik fallbacks.
      Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
      java.lang.reflect.Field field = unsafeClass.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
    }
  }

  public static final Allocator a = new Allocator();
}
