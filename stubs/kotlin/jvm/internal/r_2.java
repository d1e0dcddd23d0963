// Stand-in for the Kotlin runtime's class reference (obfuscated name).
package kotlin.jvm.internal;

public final class r_2 {
  public final Class<?> a;

  private r_2(Class<?> jClass) {
    this.a = jClass;
  }

  public static r_2 a(Class<?> jClass) {
    return new r_2(jClass);
  }

  /** Qualified name, or null for local and anonymous classes. */
  public String b() {
    return a.getCanonicalName();
  }
}
