// Stand-in for the preferences snapshot (obfuscated name): its entries keyed by t1.d_2.
package t1;

import java.util.Map;

public class b_2 {
  private final Map<d_2, Object> map;

  public b_2(Map<d_2, Object> map) {
    this.map = map;
  }

  public Map<d_2, Object> a() {
    return map;
  }
}
