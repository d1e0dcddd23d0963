/*
 * Identifies a media period; -1 in an ad field means there is no ad group, or no ad within the
 * group.
 */
package app.dispatch2;

/** Names a media period: its uid, the window's sequence number and, for an ad, its place. */
public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber);
    }

    /** An ad group as a whole. */
    public MediaPeriodId(Object periodUid, int adGroupIndex, long windowSequenceNumber) {
        // With new MediaPeriodId(uid, 2, 7), adGroupIndex is 2 and adIndexInAdGroup is -1, yet
        // isAd is true, because only the group index is checked.
        this(periodUid, adGroupIndex, -1, windowSequenceNumber);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
