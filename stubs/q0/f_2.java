// Stand-in for a shared constant holder (obfuscated name).
package q0;

public final class f_2 {
  public static final Object b = new Object();
}
