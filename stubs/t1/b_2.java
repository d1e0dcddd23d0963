// Stand-in for the preferences snapshot (obfuscated name): its entries keyed by t1.d_2.
package t1;

import java.util.Map;

public abstract class b_2 {
  public abstract Map<d_2, Object> a();
}
