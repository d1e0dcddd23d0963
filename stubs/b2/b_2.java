// Stand-in for the loader library's callbacks observer (obfuscated name).
package b2;

public class b_2 {
  /** Data delivered. */
  public boolean b;
}
