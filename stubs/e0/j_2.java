// Stand-in for the futures helper (obfuscated name).
package e0;

// f gives a view that does not pass on cancellation; v7.d_2 offers no cancel, so that view is the
// future itself.
public final class j_2 {
  public static v7.d_2 f(v7.d_2 future) {
    return future;
  }
}
