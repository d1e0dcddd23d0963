// Stand-in for the sign-in SDK's multi-factor session (obfuscated name); the bridge reads it as a SessionHandle.
package s8;

import java.util.List;

public class i_2 extends authimpl.SessionHandle {
  /** Enrolled phone factors. */
  public List<r8.y_2> c;
  /** Enrolled TOTP factors. */
  public List<r8.b0_2> d;
}
