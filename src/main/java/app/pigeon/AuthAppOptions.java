package app.pigeon;

/** The app the auth plug-in's calls are for, as sent from Dart. */
public final class AuthAppOptions {
    public final String appName;
    public final String tenantId;
    public final String customAuthDomain;

    public AuthAppOptions(String appName, String tenantId, String customAuthDomain) {
        this.appName = appName;
        this.tenantId = tenantId;
        this.customAuthDomain = customAuthDomain;
    }
}
