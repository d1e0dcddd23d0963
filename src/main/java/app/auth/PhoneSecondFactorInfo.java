/*
 * A second factor enrolled by phone, which adds the phone number to the common uid, name and
 * enrollment time.
 */
package app.auth;

public final class PhoneSecondFactorInfo extends SecondFactorInfo {
    public final String phoneNumber;

    public PhoneSecondFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }
}
