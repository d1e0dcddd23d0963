/*
 * Builds one component object from the shared state container it receives.
 */
package app.components;

import app.shared.SharedState;

public interface ComponentFactory {
   Object createComponent(SharedState container);
}
