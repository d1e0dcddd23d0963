// Stand-in for the camera library's encoder profiles (obfuscated name).
package app.dispatch;

import java.util.List;

public interface n1_2 {
  /** Default duration. */
  int d();

  /** Recommended file format. */
  int a();

  /** Audio profiles. */
  List b();

  /** Video profiles (a0.k). */
  List c();
}
