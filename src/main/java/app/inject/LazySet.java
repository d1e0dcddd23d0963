/*
 * values starts null; pendingSources is an empty HashSet that collects sources until values is
 * filled.
 */
package app.inject;

import java.util.HashSet;
import java.util.Set;

/** A set filled from sources; sources are queued while values is null. */
public final class LazySet {
    public Set<Object> values;
    public final Set<Object> pendingSources = new HashSet<>();
}
