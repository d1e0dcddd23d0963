// Stand-in for the sign-in SDK's enrolled second factor (obfuscated name).
package r8;

public abstract class s_2 {
  /** The factor id, e.g. "phone". */
  public abstract String j();
}
