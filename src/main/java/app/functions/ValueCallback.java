/*
 * Forwards each accepted value to the mediator's e method; the mediator is fixed at construction.
 */
package app.functions;

import app.livedata.MediatorData;

/** Feeds values to a mediator. Only kind 1 (set the mediator's value) exists. */
public final class ValueCallback {
  private final MediatorData mediator;

  public ValueCallback(MediatorData mediator, int kind) {
    this.mediator = mediator;
  }

  public void accept(Object value) {
    mediator.e(value);
  }
}
