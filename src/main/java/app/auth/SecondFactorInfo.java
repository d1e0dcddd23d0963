/*
 * Common immutable fields of every enrolled second factor (uid, display name and enrollment time),
 * set once by subclasses through the protected constructor.
 */
package app.auth;

/** An enrolled second factor. */
public abstract class SecondFactorInfo {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    protected SecondFactorInfo(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}
