/*
 * Covers ChannelHandler, which pairs a callback or target with a kind number and adapts task
 * completions, channel messages, replies and media samples to it, with the kind choosing the
 * conversion. forward() wires a ResultForwarder that stores encoded channel replies, complete()
 * wires a ResultCallback that stores Outcome values, and the output lambda collects time-stamped
 * samples. Several tests rely on static stores such as MultiFactorStore and SecretStore, where one
 * step saves an entry under an id and a later step reads it back.
 */
package auth.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import authimpl.ActionCodeLookup;
import authimpl.EmailChangeInfo;
import authimpl.GeneratedSecret;
import authimpl.ResolverState;
import authimpl.SessionHandle;
import authimpl.SignInMethodsResult;
import authimpl.SignInResult;
import authplugin.*;
import codes.ActionInfo;
import collect.FrozenList;
import collect.FrozenListBuilder;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.c0_2;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.gms.internal.firebase_auth_api.t_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import encoding.CueSerializer;
import extractor.PayloadReader;
import com.google.firebase.auth.FirebaseAuth;
import extractor.TrackOutput;
import factors.TotpFactorAssertion;
import firebase.AppInstance;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import parsing.ByteReader;
import results.Failure;
import results.Outcome;
import results.VoidValue;
import selection.AudioTrackCandidate;
import selection.SelectionParameters;
import subtitles.CueSampleWriter;
import subtitles.TimedCues;
import tracks.TrackGroupInfo;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
  /**
   * replies holds raw channel replies, outcomes holds Outcome objects, and written holds [timeUs,
   * data] pairs from output.
   */
  private final List<Object> replies = new ArrayList<>();
  private final List<Outcome> outcomes = new ArrayList<>();
  private final List<Object[]> written = new ArrayList<>();
  private final TrackOutput output = (timeUs, data) -> written.add(new Object[] {timeUs, data});

  private List<?> lastReply() {
    return (List<?>) replies.get(replies.size() - 1);
  }

  private Object lastValue() {
    return outcomes.get(outcomes.size() - 1).value;
  }

  private Throwable lastError() {
    return ((Failure) lastValue()).exception;
  }

  /** Completes a task into a forwarder-backed handler of that kind; returns the channel reply. */
  private List<?> forward(int kind, Task<?> task) {
    // Each call builds a new handler, so only the replies list carries state from one call to the
    // next.
    new ChannelHandler(new ResultForwarder(replies::add, 17), kind).onComplete(task);
    return lastReply();
  }

  /**
   * Returns the newest Outcome's value, which is a Failure on error; lastError reads the exception
   * out of it.
   */
  private Object complete(int kind, Task<?> task) {
    new ChannelHandler((ResultCallback) outcomes::add, kind).onComplete(task);
    return lastValue();
  }

  private ChannelHandler instanceApi(InstanceStore store) {
    // Kind 1 around an InstanceApi makes handleMessage register a Dart-created instance through
    // the given store.
    return new ChannelHandler(new InstanceApi(new InstanceRegistrar(store)), 1);
  }

  @Test
  public void dartCreatedInstanceIsRegisteredAndErrorsAreWrapped() {
    app.camera.ProxyApiRegistrar store = new app.camera.ProxyApiRegistrar(RuntimeEnvironment.getApplication());
    ChannelHandler handler = instanceApi(store);
    // The first message for id 7 succeeds with a single null reply.
    handler.handleMessage(asList(7L), replies::add);
    assertEquals(Collections.singletonList(null), lastReply());
    // The camera codec finds it by its identifier: type 128, then the long 7.
    byte[] ref = {(byte) 128, 4, 7, 0, 0, 0, 0, 0, 0, 0};
    assertTrue(store.codec().decodeMessage(java.nio.ByteBuffer.wrap(ref)) instanceof HandlerCallback);

    // Registering the same id again fails, and the error is flattened into the class name, a
    // message, and details that begin with the cause and the stack trace.
    handler.handleMessage(asList(7L), replies::add);
    assertEquals("IllegalArgumentException", lastReply().get(0));
    assertTrue(((String) lastReply().get(2)).startsWith("Cause: null, Stacktrace: "));

    instanceApi(new InstanceStore() {
      @Override public void handle(Long id, HandlerCallback instance) {
        throw new ChannelError("busy", "try later", "d");
      }
    }).handleMessage(asList(8L), replies::add);
    // A ChannelError thrown by the store keeps its own code, message and details in the reply.
    assertEquals(asList("busy", "try later", "d"), lastReply());
  }

  /**
   * Builds a resolver for app "mfa" whose session carries the given info and whose user has no
   * providers.
   */
  private ResolverState resolver(String sessionInfo) {
    AppInstance app = AppInstance.initializeApp("mfa");
    SessionHandle session = new SessionHandle();
    session.sessionInfo = sessionInfo;
    return new ResolverState("mfa", session, new s8.e(app, Collections.emptyList()));
  }

  @Test
  public void secondFactorFailureGivesResolverIdThatResolvesSignIn() {
    t_2 link = new t_2(new r8.t_2());
    link.e(AppInstance.initializeApp("mfa"));
    link.p = new r8_2();
    link.p.b = "session-1";
    link.p.c = asList(new r8.y_2());
    // Running the link with a session and one hint fails with MULTI_FACTOR_AUTH_REQUIRED, and the
    // reply's third entry is the resolver id.
    List<?> error = forward(10, FirebaseAuth.getInstance(link.c).e_2.execute(link));
    assertEquals("MULTI_FACTOR_AUTH_REQUIRED", error.get(0));
    ChannelHandler handler = new ChannelHandler(null, 4);
    // Kind 4 takes a resolver id, a phone credential and an assertion id; the result arrives on
    // the main looper, hence the idle that follows.
    handler.handleMessage(asList(error.get(2), new PhoneCredentialArgs("vid", "123456"), null), replies::add);
    ShadowLooper.idleMainLooper();
    assertNotNull(((UserCredentialMessage) lastReply().get(0)).user);
    // An assertion stored under "a1" can stand in for the phone credential.
    MultiFactorStore.assertions.put("a1", new TotpFactorAssertion());
    handler.handleMessage(asList(error.get(2), null, "a1"), replies::add);
    ShadowLooper.idleMainLooper();
    assertNotNull(((UserCredentialMessage) lastReply().get(0)).user);
  }

  @Test
  public void multiFactorSignInRejectsMissingResolverAssertionOrSession() {
    ChannelHandler handler = new ChannelHandler(null, 4);
    handler.handleMessage(asList("nobody", null, null), replies::add);
    // An unknown resolver id produces an error reply without throwing.
    assertEquals(asList("UNKNOWN", "Resolver not found", null), lastReply());

    MultiFactorStore.resolvers.put("r2", resolver("session-2"));
    // A missing assertion, empty session info with a phone credential, and a null session each
    // throw from handleMessage instead of replying, so replies keeps only the first error.
    assertThrows(IllegalArgumentException.class, () -> handler.handleMessage(asList("r2", null, "none"), replies::add));
    MultiFactorStore.resolvers.put("r3", resolver(""));
    assertThrows(IllegalArgumentException.class,
        () -> handler.handleMessage(asList("r3", new PhoneCredentialArgs("v", "1"), null), replies::add));
    MultiFactorStore.resolvers.put("r4", new ResolverState("mfa", null, null));
    assertThrows(NullPointerException.class, () -> handler.handleMessage(asList("r4", null, "a"), replies::add));
    assertEquals(1, replies.size());
  }

  @Test
  public void dartRepliesBecomeOutcomes() {
    // Kind 0 around a PendingCall decodes a Dart reply: a one-element null list is success, three
    // elements form an error, and null counts as an unreachable channel whose message names that
    // channel.
    ChannelHandler call = new ChannelHandler((PendingCall) outcomes::add, 0);
    call.replyWith(asList((Object) null));
    assertSame(VoidValue.INSTANCE, lastValue());
    call.replyWith(asList("code", "message", "details"));
    ChannelError error = (ChannelError) lastError();
    assertEquals(asList("code", "message", "details"), asList(error.code, error.message, error.details));
    call.replyWith(null);
    assertTrue(lastError().getMessage().contains("VideoRecordEventFinalize.pigeon_newInstance"));

    // Kind 2 treats an empty list as success and a non-list reply as a failure naming its channel;
    // kind 3 passes a three-element error through and turns a bare number into code channel-error.
    new ChannelHandler((PendingReply) outcomes::add, 2).replyWith(Collections.emptyList());
    assertSame(VoidValue.INSTANCE, lastValue());
    new ChannelHandler((PendingReply) outcomes::add, 2).replyWith("lost");
    assertTrue(lastError().getMessage().contains("VideoRecordEventStart"));
    new ChannelHandler((PendingReply) outcomes::add, 3).replyWith(asList("c", "m", null));
    assertEquals("c", ((ChannelError) lastError()).code);
    new ChannelHandler((PendingReply) outcomes::add, 3).replyWith(1);
    assertEquals("channel-error", ((ChannelError) lastError()).code);
    assertTrue(lastError().getMessage().contains("ZoomState"));
  }

  @Test
  public void signInMethodsAreCopiedOrEmpty() {
    // Kind 7 copies the methods, turns a null list into an empty one, and wraps a failure in
    // AuthError that keeps the original message.
    assertEquals(asList("password"), complete(7, Tasks.forResult(new SignInMethodsResult(asList("password")))));
    assertEquals(Collections.emptyList(), complete(7, Tasks.forResult(new SignInMethodsResult(null))));
    complete(7, Tasks.forException(new IllegalStateException("offline")));
    assertEquals("offline", lastError().getMessage());
    assertTrue(lastError() instanceof AuthError);
  }

  private ActionCodeResult actionCode(int operation, ActionInfo info) {
    // Kind 8 turns an action-code lookup into an operation plus email data.
    return (ActionCodeResult) complete(8, Tasks.forResult(new ActionCodeLookup(operation, info)));
  }

  @Test
  public void actionCodesMapToOperationAndEmails() {
    // Operation 0 maps to PASSWORD_RESET with only the email; 5 maps to VERIFY_AND_CHANGE_EMAIL
    // with both addresses, 2 to RECOVER_EMAIL, 3 to UNKNOWN and 6 to
    // REVERT_SECOND_FACTOR_ADDITION.
    ActionCodeResult reset = actionCode(0, new ActionInfo("a@x"));
    assertEquals(ActionOperation.PASSWORD_RESET, reset.operation);
    assertEquals(asList("a@x", null), asList(reset.data.email, reset.data.previousEmail));
    ActionCodeResult change = actionCode(5, new EmailChangeInfo("new@x", "old@x"));
    assertEquals(ActionOperation.VERIFY_AND_CHANGE_EMAIL, change.operation);
    assertEquals(asList("new@x", "old@x"), asList(change.data.email, change.data.previousEmail));
    assertEquals(ActionOperation.RECOVER_EMAIL, actionCode(2, new EmailChangeInfo("b", "c")).operation);
    ActionCodeResult unknown = actionCode(3, new ActionInfo("a@x"));
    assertEquals(ActionOperation.UNKNOWN, unknown.operation);
    // With operation 3 the email is dropped even though the info has one, and a null info also
    // leaves it null.
    assertNull(unknown.data.email);
    assertNull(actionCode(1, null).data.email);
    assertEquals(ActionOperation.REVERT_SECOND_FACTOR_ADDITION, actionCode(6, null).operation);
    complete(8, Tasks.forException(new Exception("expired")));
    assertEquals("expired", lastError().getMessage());
  }

  @Test
  public void stringResultNeverNull() {
    // Kind 9 turns a null string into an empty one and reports a failure with no known code as
    // UNKNOWN.
    assertEquals("", complete(9, Tasks.forResult(null)));
    assertEquals("a@x", complete(9, Tasks.forResult("a@x")));
    complete(9, Tasks.forException(new Exception("bad")));
    assertEquals("UNKNOWN", ((AuthError) lastError()).code);
  }

  @Test
  public void signInResultsReachTheChannel() {
    s8.e user = new s8.e(AppInstance.initializeApp("mfa"), Collections.emptyList());
    for (int kind : new int[] {10, 11, 12, 14, 17, 20}) {
      // Each sign-in kind forwards the same user object on success and an UNKNOWN error with the
      // message on failure.
      assertSame(user, ((UserCredentialMessage) forward(kind, Tasks.forResult(new SignInResult(user))).get(0)).user);
      assertEquals(asList("UNKNOWN", "denied", null), forward(kind, Tasks.forException(new Exception("denied"))));
    }
    // A message ending with the not-linked text becomes NO_SUCH_PROVIDER, a cancelled task is
    // UNKNOWN, and status 17009 becomes WRONG_PASSWORD.
    assertEquals(asList("NO_SUCH_PROVIDER", "User was not linked to an account with the given provider.", null),
        forward(11, Tasks.forException(new Exception("x: User was not linked to an account with the given provider."))));
    assertEquals("UNKNOWN", forward(11, Tasks.forCanceled()).get(0));
    assertEquals("WRONG_PASSWORD", forward(10, Tasks.forException(c0_2.c(new Status(17009, null, null, null)))).get(0));
  }

  @Test
  public void voidResultsReplyNull() {
    for (int kind : new int[] {13, 15, 16, 18, 21, 22}) {
      // Void kinds reply a single null on success and put the failure message in the second slot.
      assertEquals(Collections.singletonList(null), forward(kind, Tasks.forResult(null)));
      assertEquals("failed", forward(kind, Tasks.forException(new Exception("failed"))).get(1));
    }
  }

  @Test
  public void sessionAndSecretAreStoredBeforeReply() {
    SessionHandle session = new SessionHandle();
    // Kind 19 stores the session under a generated id before replying with that id.
    String id = ((SessionMessage) forward(19, Tasks.forResult(session)).get(0)).id;
    assertSame(session, MultiFactorStore.sessions.get(id));
    assertEquals("no", forward(19, Tasks.forException(new Exception("no"))).get(1));

    GeneratedSecret secret = new GeneratedSecret("s1", 10L, 40L, 30L, null);
    // Kind 23 stores the secret under its own id and copies start, end and duration into the
    // message.
    SecretMessage message = (SecretMessage) forward(23, Tasks.forResult(secret)).get(0);
    assertSame(secret, SecretStore.entries.get("s1"));
    assertEquals(asList(10L, 40L, 30L, "s1"), asList(message.startTime, message.endTime, message.duration, message.id));
    assertEquals("no", forward(23, Tasks.forException(new Exception("no"))).get(1));
  }

  @Test
  public void otherKindsPassRawOutcome() {
    List<Object> got = new ArrayList<>();
    // Kind 5 hands the raw Outcome to the callback, and a cancelled task becomes a Failure with
    // the message Unknown error.
    ChannelHandler handler = new ChannelHandler((functions.UnaryCallback) got::add, 5);
    handler.onComplete(Tasks.forResult("v"));
    Exception raw = new IllegalStateException("raw");
    handler.onComplete(Tasks.forException(raw));
    handler.onComplete(Tasks.forCanceled());
    assertEquals("v", ((Outcome) got.get(0)).value);
    assertSame(raw, ((Failure) ((Outcome) got.get(1)).value).exception);
    assertEquals("Unknown error", ((Failure) ((Outcome) got.get(2)).value).exception.getMessage());
  }

  @Test
  public void deliveredResultReachesInnerCallback() {
    // A kind-0 handler wrapping another kind-0 handler passes the delivered result down to the
    // recording callback.
    new ChannelHandler(new ChannelHandler((ResultCallback) outcomes::add, 0), 0).deliverResult(new CallResult("done"));
    assertEquals("done", lastValue());
  }

  @Test
  public void cuesAreKeptAndWrittenFromSeekPosition() {
    CueSampleWriter writer = new CueSampleWriter(output);
    // Kind 28 hands each cue group to the writer.
    ChannelHandler handler = new ChannelHandler(writer, 28);
    FrozenList cues = FrozenList.builder().add("Hello").build();
    handler.accept(new TimedCues(cues, 0L, 1_000L));
    writer.seekTimeUs = 5_000_000L;
    handler.accept(new TimedCues(cues, 1_000_000L, 3_000_000L));
    handler.accept(new TimedCues(cues, 2_000_000L, 3_000_000L));
    // All three groups are kept in samples while only two reach the output; the last write is
    // stamped 2_000_000 and carries the cues encoded with 3_000_000.
    assertEquals(3, writer.samples.size());
    assertEquals(2, written.size());
    assertEquals(2_000_000L, written.get(1)[0]);
    assertArrayEquals(CueSerializer.encode(3_000_000L, cues), (byte[]) written.get(1)[1]);
  }

  @Test
  public void cuesAreCollected() {
    FrozenListBuilder builder = FrozenList.builder();
    TimedCues cues = new TimedCues(FrozenList.builder().build(), 0L, 1L);
    // Kind 27 adds each cue group to the builder.
    new ChannelHandler(builder, 27).accept(cues);
    assertEquals(asList(cues), builder.build());
  }

  @Test
  public void captionsAreWrittenToEveryOutput() {
    byte[] sei = {4, 17, (byte) 0xB5, 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3, 0x42, (byte) 0xFF,
        (byte) 0xFC, 1, 2, (byte) 0xFC, 3, 4, (byte) 0xFF, 5, 1, 9, 4, 30, 0, (byte) 0x80};
    // Both output slots hold the same lambda, so the two entries in written are one write per
    // output, each stamped 99.
    new ChannelHandler(new PayloadReader(new TrackOutput[] {output, output}), 0).dispatchAt(99L, new ByteReader(sei));
    assertEquals(2, written.size());
    assertEquals(99L, written.get(0)[0]);
    assertArrayEquals(new byte[] {(byte) 0xFC, 1, 2, (byte) 0xFC, 3, 4}, (byte[]) written.get(1)[1]);
  }

  @Test
  public void audioCandidatesCoverEveryTrack() {
    SelectionParameters params = new SelectionParameters();
    // Kind 0 around selection parameters builds one candidate per track for renderer 2; the second
    // has track index 1, takes support 3 from the array and shares the same params.
    List<Object> tracks = new ChannelHandler(params, 0).createTracks(2, new TrackGroupInfo(2), new int[] {4, 3});
    AudioTrackCandidate second = (AudioTrackCandidate) tracks.get(1);
    assertEquals(2, tracks.size());
    assertEquals(asList(2, 1, 3), asList(second.rendererIndex, second.trackIndex, second.support));
    assertSame(params, second.params);
  }
}
