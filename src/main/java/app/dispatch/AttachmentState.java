/*
 * Keeps two lists for each instance, both starting empty: the configured attached items and the
 * active ones.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.Collection;

/** Items attached to a stream (config.attachedItems) and those active now. */
public class AttachmentState {
    /** The attachment configuration. */
    public static final class Config {
        /**
         * Declared as Object although it holds an ArrayList, so callers must cast before adding
         * items.
         */
        public final Object attachedItems = new ArrayList<Object>();
    }

    public final Config config = new Config();
    public final Collection<Object> activeItems = new ArrayList<>();
}
