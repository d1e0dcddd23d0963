// Stand-in for the sign-in SDK's app object (obfuscated name); firebase.AppInstance is the app itself.
package n8;

/** The core SDK's app under the sign-in SDK's name; apps made by name carry no context or options. */
public abstract class g_2 extends app.core.AppInstance {
  public final String b;

  protected g_2(String name) {
    super(null, null);
    this.b = name;
  }

  /** Checks that the app is still usable: it throws once the app is deleted. */
  public void a() {
    checkNotDeleted();
  }
}
