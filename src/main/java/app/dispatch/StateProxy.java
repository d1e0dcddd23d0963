/*
 * Wraps an OptionStore so it serves as these settings types. getCount casts the COUNT_OPTION value
 * to Integer and unboxes it.
 */
package app.dispatch;

import app.settings.BaseSettings;

public final class StateProxy implements Settings, OutputSettings, BaseSettings {

  public final OptionStore delegate;

  public StateProxy(OptionStore delegate) {
    this.delegate = delegate;
  }

  @Override
  public OptionSet getSource() {
    return delegate;
  }

  @Override
  public int getCount() {
    return (Integer) retrieveOption(OutputOptions.COUNT_OPTION);
  }
}
