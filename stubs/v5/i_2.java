// Stand-in for the transport's batch of log requests (obfuscated name).
package v5;

import java.util.List;

public final class i_2 {
  public final List<Object> a;

  public i_2(List<Object> logRequests) {
    this.a = logRequests;
  }
}
