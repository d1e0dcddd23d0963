// Stand-in for the sign-in SDK's user (obfuscated name); the bridge handles it as a UserRecord.
package s8;

import java.util.ArrayList;
import java.util.List;

public class e extends authimpl.UserRecord {
  /** Every user info entry, the "firebase" one included. */
  public final List<m0_2> b = new ArrayList<>();
  /** Ids of the linked providers (all but "firebase"). */
  public final List<String> f = new ArrayList<>();
  public f_2 C;
  /** Tenant id. */
  public String D;
  /** Anonymous. */
  public boolean E;
  /** Enrolled second factors; never null once built. */
  public List<Object> G;

  public e(n8.g_2 app, List<m0_2> userInfos) {
    for (m0_2 info : userInfos) {
      if (!"firebase".equals(info.b)) {
        f.add(info.b);
      }
      b.add(info);
    }
  }

  /** Sets the passkeys; the stand-in keeps none. */
  public void m(List passkeys) {
  }
}
