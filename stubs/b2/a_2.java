// Stand-in for the loader library's loader info (obfuscated name).
package b2;

public class a_2 {
  /** Loader. */
  public l6.d_2 n;
  /** Callbacks observer, or null. */
  public b_2 p;
  /** Active observers. */
  public int c;
  /** Last data. */
  public Object data;

  public Object d() {
    return data;
  }

  @Override
  public String toString() {
    // Leaves out the loader id the library writes after the hash.
    StringBuilder out = new StringBuilder(64).append("LoaderInfo{")
        .append(Integer.toHexString(System.identityHashCode(this))).append(" : ");
    k1.d_2.a(n, out);
    return out.append("}}").toString();
  }
}
