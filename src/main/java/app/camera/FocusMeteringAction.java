/*
 * Immutable set of metering points, split into focus, exposure and white-balance lists. It is
 * built through Builder, where one mode bitmask can place a point in several lists at once.
 */
package app.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Points to focus (AF), expose (AE) and white-balance (AWB) on, and whether it cancels itself. */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    public final List<Object> afPoints;
    public final List<Object> aePoints;
    public final List<Object> awbPoints;
    public final boolean autoCancel;

    FocusMeteringAction(Builder builder) {
        // Copies into unmodifiable lists, so later builder calls never change an action that was
        // already built.
        afPoints = Collections.unmodifiableList(new ArrayList<>(builder.af));
        aePoints = Collections.unmodifiableList(new ArrayList<>(builder.ae));
        awbPoints = Collections.unmodifiableList(new ArrayList<>(builder.awb));
        autoCancel = builder.autoCancel;
    }

    public static final class Builder {
        final List<Object> af = new ArrayList<>();
        final List<Object> ae = new ArrayList<>();
        final List<Object> awb = new ArrayList<>();
        /**
         * Auto-cancel is on unless the builder turns it off.
         */
        boolean autoCancel = true;

        Builder(Object point, int mode) {
            // Every builder starts with one valid point, so a built action never has all three
            // lists empty.
            addPoint(point, mode);
        }

        /** mode is a combination of FLAG_AF, FLAG_AE and FLAG_AWB. */
        void addPoint(Object point, int mode) {
            // Valid modes run from 1 to 7. Mode 0 selects no list, and 8 or more has a bit outside
            // the three flags, so both throw. Example: mode 3 (FLAG_AF | FLAG_AE) adds the point
            // to af and ae.
            if (mode < FLAG_AF || mode > (FLAG_AF | FLAG_AE | FLAG_AWB)) {
                throw new IllegalArgumentException("Invalid metering mode " + mode);
            }
            if ((mode & FLAG_AF) != 0) {
                af.add(point);
            }
            if ((mode & FLAG_AE) != 0) {
                ae.add(point);
            }
            if ((mode & FLAG_AWB) != 0) {
                awb.add(point);
            }
        }
    }
}
