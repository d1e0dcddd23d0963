/*
 * Parses an email action link and keeps its mode as operation. The static table maps each known
 * mode to an operation code. The constructor only checks that apiKey, oobCode and mode are
 * present, not that the mode appears in the table.
 */
package app.auth;

import android.net.Uri;

import com.google.android.gms.internal.firebase_auth_api.p4_2;

/** An email action link, e.g. https://host/__/auth/action?apiKey=..&mode=signIn&oobCode=.. */
public final class ActionLink {
    /** Action mode -> operation code; an absent mode counts as 3 (error). */
    public static final p4_2 operationCodes = new p4_2();

    static {
        operationCodes.put("resetPassword", 0);
        operationCodes.put("verifyEmail", 1);
        operationCodes.put("recoverEmail", 2);
        operationCodes.put("signIn", 4);
        operationCodes.put("verifyAndChangeEmail", 5);
        operationCodes.put("revertSecondFactorAddition", 6);
    }

    public final String operation;

    /** Throws IllegalArgumentException unless the link carries apiKey, oobCode and mode. */
    public ActionLink(String link) {
        // Uri.parse does not validate its input; a non-hierarchical, opaque URI is rejected on the
        // next line.
        Uri uri = Uri.parse(link);
        if (!uri.isHierarchical()) {
            throw new IllegalArgumentException("Not an action link: " + link);
        }
        String apiKey = uri.getQueryParameter("apiKey");
        String code = uri.getQueryParameter("oobCode");
        operation = uri.getQueryParameter("mode");
        // getQueryParameter returns null only for an absent parameter, so an empty value such as
        // mode= passes this check.
        if (apiKey == null || code == null || operation == null) {
            throw new IllegalArgumentException("apiKey, oobCode and mode are required in a valid action code URL");
        }
    }
}
