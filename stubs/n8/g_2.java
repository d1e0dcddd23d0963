// Stand-in for the sign-in SDK's app object (obfuscated name); firebase.AppInstance is the app itself.
package n8;

public abstract class g_2 {
  public final String b;

  protected g_2(String name) {
    this.b = name;
  }

  /** Checks that the app is still usable; apps here are never deleted, so this always passes. */
  public void a() {
  }
}
