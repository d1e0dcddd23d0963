package app.installations;

/** The app installations service. */
public interface InstallationsApi {
}
