// Stand-in for the tracing helper (obfuscated name); z gives the label to trace under.
package t0;

public final class c_2 {
  public static String z(String name) {
    return name;
  }
}
