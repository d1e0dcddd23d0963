/*
 * Tests the session tracker taken from a PlaybackListener whose onSessionActive override records
 * each session key it activates. A two-period timeline lets updates move between windows, end on
 * an empty timeline and add ad sessions. update and maybeUpdate both feed the same entries map,
 * and each session is reported active at most once.
 */
package app.playback;

import static org.junit.Assert.*;

import app.dispatch2.MediaPeriodId;
import app.timeline.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTrackerTest {
  final List<String> active = new ArrayList<>();
  /**
   * The anonymous subclass exists only so the captured tracker reports activations into active.
   */
  final PlaybackTracker tracker = new PlaybackListener(org.robolectric.RuntimeEnvironment.getApplication()) {
    @Override public void onSessionActive(UpdateRequest r, String id) { active.add(id); }
  }.tracker;
  final Timeline timeline = new Timeline(Map.of("p0", new Period().set(0, 0, new long[] {5000000}), "p1", new Period().set(1, 0, new long[0])));

  UpdateRequest at(int window, MediaPeriodId id) { return new UpdateRequest(timeline, window, id); }

  @Test
  public void aPeriodGetsOneSessionThatTurnsActiveOnce() {
    MediaPeriodId id = new MediaPeriodId("p0", 0);
    tracker.maybeUpdate(at(0, id));
    // Repeating the same update neither adds a session nor activates it again.
    tracker.maybeUpdate(at(0, id));
    assertEquals(List.of(tracker.resolveKey(timeline, id)), active);
  }

  @Test
  public void sessionsFollowWindowsEndOnAnEmptyTimelineAndOldOnesStayEnded() {
    tracker.update(at(0, new MediaPeriodId("p0", 0)));
    tracker.update(at(1, new MediaPeriodId("p1", 1)));
    // An empty timeline ends the active session and clears activeKey.
    tracker.update(new UpdateRequest(Timeline.EMPTY, 0, null));
    // The ended p0 session is not reactivated, so only the two original activations remain, and
    // they are distinct.
    tracker.maybeUpdate(at(0, new MediaPeriodId("p0", 0)));
    assertEquals(2, new HashSet<>(active).size());
    assertEquals(2, active.size());
    assertNull(tracker.activeKey);
    // The highest committed sequence number is kept even after all sessions have ended.
    assertEquals(1, tracker.lastCommittedSequenceNumber);
  }

  @Test
  public void aWindowWithoutSequenceAdoptsTheFirstAndIgnoresOtherWindows() {
    // A null period id takes the first period of window 0 with sequence number 0 as its key.
    tracker.maybeUpdate(at(0, null));
    // An update for a different window is ignored, so a single entry remains.
    tracker.maybeUpdate(at(1, new MediaPeriodId("p1", 0)));
    assertEquals(tracker.resolveKey(timeline, new MediaPeriodId("p0", 0)), active.get(0));
    assertEquals(1, tracker.entries.size());
  }

  @Test
  public void updateWaitsForTheTrackersLock() throws InterruptedException {
    Thread other = new Thread(() -> tracker.update(at(0, new MediaPeriodId("p0", 0))));
    // While the test holds the tracker's monitor, update cannot proceed, so nothing is active when
    // the join times out.
    synchronized (tracker) {
      other.start();
      other.join(300);
      assertNull(tracker.activeKey);
    }
    other.join();
    assertEquals(1, active.size());
  }

  @Test
  public void eachAdGetsASessionBesideItsGroupAndTheContent() {
    MediaPeriodId ad = new MediaPeriodId("p0", 0, 0, 0);
    // An ad period creates three entries (the ad, its group and the content) but activates only
    // the ad.
    tracker.update(at(0, ad));
    assertEquals(3, tracker.entries.size());
    assertEquals(List.of(tracker.resolveKey(timeline, ad)), active);
    // A second ad in the same group adds exactly one entry and one activation.
    tracker.update(at(0, new MediaPeriodId("p0", 0, 1, 0)));
    assertEquals(4, tracker.entries.size());
    assertEquals(2, active.size());
  }
}
