/*
 * A TOTP second factor: the common fields plus its j2_2 value, stored as given.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.j2_2;

public final class TotpSecondFactorInfo extends SecondFactorInfo {
    public final j2_2 totpInfo;

    public TotpSecondFactorInfo(String uid, String displayName, long enrollmentTimestamp, j2_2 totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }
}
