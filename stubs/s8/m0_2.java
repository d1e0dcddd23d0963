// Stand-in for the sign-in SDK's per-provider user info (obfuscated name).
package s8;

import android.net.Uri;

public class m0_2 {
  /** User id at the provider. */
  public String a;
  /** Provider id. */
  public String b;
  /** Display name. */
  public String c;
  /** Photo URL. */
  public String d;
  public Uri e;
  /** Email. */
  public String f;
  /** Phone number. */
  public String A;
  /** Email verified. */
  public boolean B;
  /** Raw user info. */
  public String C;
}
