// Stand-in for the string-concatenation helper (obfuscated name).
package m;

public final class d_2 {
  public static String j(String a, String b, String c) {
    return a + b + c;
  }
}
