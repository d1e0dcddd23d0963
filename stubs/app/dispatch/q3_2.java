// Stand-in for the camera library's use case config factory (obfuscated name).
package app.dispatch;

public class q3_2 implements app.session.ConfigFactory {
  /** The default factory. */
  public static final q3_2 a = new q3_2();
}
