/*
 * Keeps playback period entries keyed by generated ids and decides which one is active as timeline
 * updates arrive. getOrCreateEntry is the matching core used by the other methods: it finds the
 * entry for a window index and media period id, preferring the lowest window sequence number, and
 * creates one when none matches. update and maybeUpdate move activeKey, create ad and content
 * entries, and tell the listener when an entry first becomes active. commitEntry records the last
 * committed sequence number and clears the active key. The synchronized methods share entries,
 * activeKey and the reusable period object.
 */
package app.playback;

import app.common.Util;
import app.dispatch2.MediaPeriodId;
import app.support.IdGenerator;
import app.timeline.Period;
import app.timeline.Timeline;
import app.timeline.WindowQueue;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class PlaybackTracker {

    /**
     * Shared by all trackers; supplies the string ids used as keys in entries.
     */
    public static final IdGenerator idGenerator = new IdGenerator(2);
    public static final Random random = new Random();

    public PlaybackListener listener;
    public String activeKey;
    public final WindowQueue queue = new WindowQueue();
    /**
     * Scratch Period reused by every timeline lookup, so its contents hold only until the next
     * lookup.
     */
    public final Period period = new Period();
    /**
     * Maps entry id to PeriodEntry; getOrCreateEntry adds to it, and no method here removes
     * entries.
     */
    public final HashMap entries = new HashMap();
    public Timeline timeline;
    /**
     * Starts at -1, so with no active entry the lowest accepted sequence number is 0.
     */
    public long lastCommittedSequenceNumber;

    public PlaybackTracker() {
        this.timeline = Timeline.EMPTY;
        this.lastCommittedSequenceNumber = -1L;
    }

    /**
     * Records the sequence number as committed only when it is known and the entry was created,
     * then clears the active key in either case.
     */
    public final void commitEntry(PeriodEntry entry) {
        long sequenceNumber = entry.windowSequenceNumber;
        if (sequenceNumber != -1L && entry.created) {
            this.lastCommittedSequenceNumber = sequenceNumber;
        }
        this.activeKey = null;
    }

    public final PeriodEntry getOrCreateEntry(int windowIndex, MediaPeriodId mediaPeriodId) {
        PeriodEntry bestMatch = null;
        // Long.MAX_VALUE lets the first matching entry with a known sequence number become the
        // best.
        long bestSequenceNumber = Long.MAX_VALUE;

        for (PeriodEntry entry : (Collection<PeriodEntry>) this.entries.values()) {
            long sequenceNumber = entry.windowSequenceNumber;
            MediaPeriodId candidateMediaPeriodId = entry.mediaPeriodId;

            // An entry without a sequence number takes the requested one once it is not behind the active entry.
            if (sequenceNumber == -1L && windowIndex == entry.windowIndex && mediaPeriodId != null) {
                long requestedSequenceNumber = mediaPeriodId.windowSequenceNumber;
                PlaybackTracker tracker = entry.tracker;
                PeriodEntry activeEntry = (PeriodEntry) tracker.entries.get(tracker.activeKey);
                // For example, with no active entry and lastCommittedSequenceNumber 4 the threshold
                // is 5, so a request with sequence 3 is not adopted.
                long minSequenceNumber = (activeEntry == null || activeEntry.windowSequenceNumber == -1L) ? (tracker.lastCommittedSequenceNumber + 1L) : activeEntry.windowSequenceNumber;
                if (requestedSequenceNumber >= minSequenceNumber) {
                    entry.windowSequenceNumber = requestedSequenceNumber;
                }
            }

            boolean matches;
            long requestedSequenceNumber;
            // With a known requested sequence number, matching goes by sequence and ad position;
            // otherwise only the window index has to agree.
            if (mediaPeriodId != null && (requestedSequenceNumber = mediaPeriodId.windowSequenceNumber) != -1L) {
                if (candidateMediaPeriodId == null) {
                    // An entry with no media period id matches only a non-ad request carrying the
                    // entry's own sequence number.
                    matches = !mediaPeriodId.isAd() && requestedSequenceNumber == entry.windowSequenceNumber;
                } else {
                    matches = requestedSequenceNumber == candidateMediaPeriodId.windowSequenceNumber &&
                            mediaPeriodId.adGroupIndex == candidateMediaPeriodId.adGroupIndex &&
                            mediaPeriodId.adIndexInAdGroup == candidateMediaPeriodId.adIndexInAdGroup;
                }
            } else {
                matches = windowIndex == entry.windowIndex;
            }
            if (!matches) {
                continue;
            }

            long candidateSequenceNumber = entry.windowSequenceNumber;
            // An unknown sequence number of -1 always takes the best slot, and otherwise the
            // smallest number wins; for example, matching entries at 7 then 5 end with 5.
            if (candidateSequenceNumber == -1L || candidateSequenceNumber < bestSequenceNumber) {
                bestMatch = entry;
                bestSequenceNumber = candidateSequenceNumber;
            } else if (candidateSequenceNumber == bestSequenceNumber) {
                boolean bestHasMediaPeriodId = bestMatch.mediaPeriodId != null;
                boolean candidateHasMediaPeriodId = candidateMediaPeriodId != null;
                if (bestHasMediaPeriodId && candidateHasMediaPeriodId) {
                    bestMatch = entry;
                }
            }
        }

        // No match creates and stores a new entry under a freshly generated id, so this method
        // never returns null.
        if (bestMatch == null) {
            String playbackTrackerInstanceId = (String) idGenerator.get();
            bestMatch = new PeriodEntry(this, playbackTrackerInstanceId, windowIndex, mediaPeriodId);
            this.entries.put(playbackTrackerInstanceId, bestMatch);
        }
        return bestMatch;
    }

    public final synchronized String resolveKey(Timeline timeline, MediaPeriodId mediaPeriodId) {
        // Resolves the window index through the scratch period, then returns the id of the
        // matching or new entry.
        PeriodEntry entry = getOrCreateEntry(timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
        return entry.id;
    }

    public final synchronized void update(UpdateRequest updateRequest) {
        Timeline timeline = updateRequest.timeline;
        int windowIndex = updateRequest.windowIndex;
        MediaPeriodId mediaPeriodId = updateRequest.mediaPeriodId;

        // An empty timeline commits the active entry, if there is one, and creates no entry.
        if (timeline.isEmpty()) {
            String activeKey = this.activeKey;
            if (activeKey != null) {
                PeriodEntry entry = (PeriodEntry) this.entries.get(activeKey);
                entry.getClass();
                commitEntry(entry);
                return;
            }
            return;
        }

        // The previous active entry is read before activeKey moves, so the ad check below compares
        // against it.
        PeriodEntry previousEntry = (PeriodEntry) this.entries.get(this.activeKey);
        PeriodEntry entry = getOrCreateEntry(windowIndex, mediaPeriodId);
        this.activeKey = entry.id;

        maybeUpdate(updateRequest);
        if (mediaPeriodId != null) {
            long windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            if (mediaPeriodId.isAd()) {
                // When the ad's sequence number or ad position differs from the previous active
                // entry's, the content entry for the same period and sequence number is made to
                // exist.
                if (previousEntry == null ||
                        previousEntry.windowSequenceNumber != windowSequenceNumber ||
                        previousEntry.mediaPeriodId == null ||
                        previousEntry.mediaPeriodId.adGroupIndex != mediaPeriodId.adGroupIndex ||
                        previousEntry.mediaPeriodId.adIndexInAdGroup != mediaPeriodId.adIndexInAdGroup) {
                    getOrCreateEntry(windowIndex, new MediaPeriodId(mediaPeriodId.periodUid, windowSequenceNumber));
                    this.listener.getClass();
                }
            }
        }
    }

    public final synchronized void maybeUpdate(UpdateRequest updateRequest) {
        this.listener.getClass();

        if (updateRequest.timeline.isEmpty()) {
            return;
        }

        MediaPeriodId mediaPeriodId = updateRequest.mediaPeriodId;
        if (mediaPeriodId != null) {
            long mediaPeriodIdWindowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            // Requests behind the active entry's sequence number, or behind
            // lastCommittedSequenceNumber + 1 when that is unknown, are ignored.
            if (mediaPeriodIdWindowSequenceNumber != -1L) {
                PeriodEntry activeEntry = (PeriodEntry) this.entries.get(this.activeKey);
                // With an active entry at sequence 8, a request at 7 returns here, while 8 or 9 go
                // on.
                long minSequenceNumber = (activeEntry == null || activeEntry.windowSequenceNumber == -1L) ? (this.lastCommittedSequenceNumber + 1L) : activeEntry.windowSequenceNumber;
                if (mediaPeriodIdWindowSequenceNumber < minSequenceNumber) {
                    return;
                }
            }
            PeriodEntry activeEntry = (PeriodEntry) this.entries.get(this.activeKey);
            // An active entry whose sequence number is unknown and whose window differs blocks
            // this update.
            if (activeEntry != null && activeEntry.windowSequenceNumber == -1L && activeEntry.windowIndex != updateRequest.windowIndex) {
                return;
            }
        }

        PeriodEntry entry = getOrCreateEntry(updateRequest.windowIndex, updateRequest.mediaPeriodId);
        // The entry becomes active only when nothing is active yet; otherwise update is left to
        // move activeKey.
        if (this.activeKey == null) {
            this.activeKey = entry.id;
        }

        MediaPeriodId updateMediaPeriodId = updateRequest.mediaPeriodId;
        if (updateMediaPeriodId != null && updateMediaPeriodId.isAd()) {
            // The ad entry is matched using only the period uid, ad group index and sequence
            // number.
            MediaPeriodId adMediaPeriodId = new MediaPeriodId(
                    updateRequest.mediaPeriodId.periodUid,
                    updateRequest.mediaPeriodId.adGroupIndex,
                    updateRequest.mediaPeriodId.windowSequenceNumber);
            PeriodEntry adEntry = getOrCreateEntry(updateRequest.windowIndex, adMediaPeriodId);
            // The created flag makes this setup run once per ad entry, however many updates arrive
            // for it.
            if (!adEntry.created) {
                adEntry.created = true;
                updateRequest.timeline.getPeriodByUid(updateRequest.mediaPeriodId.periodUid, this.period);
                this.period.getAdGroupTimeUs(updateRequest.mediaPeriodId.adGroupIndex);
                long startTimeMs = Util.toMillis(0L) + Util.toMillis(this.period.positionInWindowUs);
                Math.max(0L, startTimeMs);
                this.listener.getClass();
            }
        }

        if (!entry.created) {
            entry.created = true;
            this.listener.getClass();
        }
        // onSessionActive fires once per entry, the first time it is the active one; the active
        // flag stops repeats.
        if (entry.id.equals(this.activeKey) && !entry.active) {
            entry.active = true;
            this.listener.onSessionActive(updateRequest, entry.id);
        }
    }
}
