// Stand-in for the Play services Status (its status code is the public field `a`).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status {
    /** Status code; zero or less means success. */
    public final int a;
    public final String b;

    // The resolution intent and connection result are not used by this code.
    public Status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionResult connectionResult) {
        // Drops the resolution, which Play services' Status keeps for getResolution.
        this.a = statusCode;
        this.b = statusMessage;
    }

    // Read by the served ApiException.
    public int getStatusCode() {
        return a;
    }

    public String getStatusMessage() {
        return b;
    }
}
