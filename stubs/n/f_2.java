// Stand-in for the camera control's session-config update step (obfuscated name).
package n;

// The capture session is the host's, so the update completes the request at once.
public final class f_2 implements Runnable {
  private final d1.i_2 request;

  public f_2(n_2 session, d1.i_2 request, int kind) {
    this.request = request;
  }

  @Override
  public void run() {
    request.set(null);
  }
}
