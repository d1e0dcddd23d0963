// Stand-in for the transport's HTTP response (obfuscated name): status, redirect URL, wait before the next request.
package app.dispatch;

import java.net.URL;

public final class p0_2 {
  public final int a;
  public final URL b;
  public final long c;

  public p0_2(int status, URL redirect, long nextRequestWaitMs) {
    this.a = status;
    this.b = redirect;
    this.c = nextRequestWaitMs;
  }
}
