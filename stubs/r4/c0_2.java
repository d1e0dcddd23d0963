// Stand-in for the caption reader (obfuscated name); c its track outputs.
package r4;

import java.util.List;

public final class c0_2 {
  public final List<k3.b_2.Output> c;

  public c0_2(List<k3.b_2.Output> outputs) {
    this.c = outputs;
  }
}
