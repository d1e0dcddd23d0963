// Stand-in for the sign-in SDK's multi-factor resolver (obfuscated name); the bridge reads it as a ResolverState.
package s8;

import authimpl.UserRecord;
import java.util.List;

public class h_2 extends authimpl.ResolverState {
  public final List a;
  public final r8.l0_2 d;
  public final List f;

  public h_2(List phoneFactors, i_2 session, String appName, r8.l0_2 pendingCredential, UserRecord user, List totpFactors) {
    super(appName, session, user);
    this.a = phoneFactors;
    this.d = pendingCredential;
    this.f = totpFactors;
  }
}
