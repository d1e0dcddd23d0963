package authimpl;

/** A signed-in user as the bridge passes it around; the SDK's user type (s8.e) is one. */
public abstract class UserRecord {
}
