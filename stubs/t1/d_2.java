// Stand-in for a preferences key (obfuscated name); a is its name.
package t1;

public final class d_2 {
  public final String a;

  public d_2(String a) {
    this.a = a;
  }
}
