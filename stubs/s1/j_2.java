// Stand-in for the preferences migration's "all keys" sentinel (obfuscated name), compared by identity.
package s1;

import java.util.LinkedHashSet;
import java.util.Set;

public final class j_2 {
  public static final Set<String> a = new LinkedHashSet<>();
}
