package app.dispatch;

/** Camera configs the adapter can apply; DEFAULT adds nothing to the camera. */
public enum CompatibilityIds {
    DEFAULT
}
