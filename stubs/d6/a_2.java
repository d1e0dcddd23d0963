// Stand-in for the event transport's config (obfuscated name).
package d6;

public class a_2 {
  /** Default config. */
  public static final a_2 f = new a_2();
}
