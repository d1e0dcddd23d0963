package app.session;

/** Makes the default configs of use cases. */
public interface ConfigFactory {
}
