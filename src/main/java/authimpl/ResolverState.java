/*
 * Immutable bundle read when a multi-factor sign-in is finished; ErrorMapper stores instances in
 * MultiFactorStore.resolvers under random ids.
 */
package authimpl;

/** What a multi-factor resolver carries for finishing the sign-in. */
public class ResolverState {
  public final String appName;
  public final SessionHandle session;
  /** The user being reauthenticated, or null for a sign-in. */
  public final UserRecord user;

  public ResolverState(String appName, SessionHandle session, UserRecord user) {
    this.appName = appName;
    this.session = session;
    this.user = user;
  }
}
