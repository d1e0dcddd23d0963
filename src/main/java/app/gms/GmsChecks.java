/*
 * Argument checks that return their input when it is valid: notNull rejects null with
 * NullPointerException, and notEmpty rejects a null or empty string with IllegalArgumentException.
 * toException wraps a Status in an ApiException and returns it without throwing.
 */
package app.gms;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class GmsChecks {
    private GmsChecks() {}

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String notEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Exception toException(Status status) {
        return new ApiException(status);
    }
}
