/*
 * Wraps the tags of a capture session; the collection is kept as passed, not copied.
 */
package app.sessions;

import java.util.Collection;

/** Tags attached to a capture session. */
public final class TagBundle {
    public final Collection<Object> tags;

    public TagBundle(Collection<Object> tags) {
        this.tags = tags;
    }
}
