// Stand-in for a value holder (obfuscated name).
package d3;

public final class i_2 {
  public final Object a;

  public i_2(Object value) {
    this.a = value;
  }
}
