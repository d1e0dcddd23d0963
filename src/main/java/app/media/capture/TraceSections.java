package app.media.capture;

import android.os.Trace;

public abstract class TraceSections implements AutoCloseable {
    // Section names longer than 124 characters are cut and marked with "...".
    public static String truncateTraceName(String name) {
        // The result is at most 127 characters: 124 kept plus the three-dot marker.
        return name.length() <= 124 ? name : name.substring(0, 124).concat("...");
    }

    public static void beginTrace(String name) {
        Trace.beginSection(t0.c_2.z(truncateTraceName(name)));
    }
}
