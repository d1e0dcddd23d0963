// Stand-in for the sign-in SDK's credential base (obfuscated name).
package r8;

public abstract class d_2 {
  /** The provider id, e.g. "password". */
  public abstract String i();
}
