/*
 * Static maps shared by every caller in the process, keyed by string ids; ErrorMapper adds
 * resolvers under random UUID keys, and Dart later refers to entries by those ids.
 */
package authplugin;

import authimpl.ResolverState;
import authimpl.SessionHandle;
import factors.FactorAssertion;

import java.util.HashMap;
import java.util.Map;

/** Multi-factor objects that Dart refers to by id. */
public final class MultiFactorStore {
  public static final Map<String, ResolverState> resolvers = new HashMap<>();
  public static final Map<String, FactorAssertion> assertions = new HashMap<>();
  public static final Map<String, SessionHandle> sessions = new HashMap<>();

  private MultiFactorStore() {}
}
