// Stand-in for the lifecycle library's creation extras (obfuscated name).
package z1;

public class a_2 {
  /** No extras. */
  public static final a_2 b = new a_2();
}
