/*
 * Looks up a playlist's periods by uid and copies a found period into a caller-supplied Period
 * instead of handing out the stored one.
 */
package app.timeline;

import java.util.Collections;
import java.util.Map;

/** The periods of a playlist, by uid. */
public class Timeline {
    /**
     * Backed by an immutable empty map, so EMPTY has no periods and cannot gain any.
     */
    public static final Timeline EMPTY = new Timeline(Collections.emptyMap());

    public final Map<Object, Period> periods;

    public Timeline(Map<Object, Period> periods) {
        this.periods = periods;
    }

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    /** Copies the period with this uid into out; an unknown uid throws NullPointerException. */
    public Period getPeriodByUid(Object uid, Period out) {
        Period period = periods.get(uid);
        // Only the fields are copied; out shares the stored period's ad group array, so changing
        // that array changes the stored period too.
        return out.set(period.windowIndex, period.positionInWindowUs, period.adGroupTimesUs);
    }
}
