package app.quirks;

import java.util.ArrayList;
import java.util.List;

/** The quirks the device is known to have. */
public final class QuirkList {
    public final List<Object> items = new ArrayList<>();

    /** The device's quirk of the given class, or null if it does not have it. */
    public Object find(Class<?> quirkClass) {
        for (Object quirk : items) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
