package auth.bridge;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import authapi.AuthApiClient;
import authimpl.ActionCodeLookup;
import authimpl.EmailChangeInfo;
import authimpl.GeneratedSecret;
import authimpl.ResolverContinuation;
import authimpl.ResolverState;
import authimpl.SessionHandle;
import authimpl.SignInMethodsResult;
import authimpl.SignInResult;
import authimpl.UserRecord;
import authplugin.ActionCodeData;
import authplugin.ActionCodeResult;
import authplugin.ActionOperation;
import authplugin.AuthBridge;
import authplugin.AuthError;
import authplugin.MultiFactorStore;
import authplugin.PhoneCredentialArgs;
import authplugin.ResultForwarder;
import authplugin.SecretMessage;
import authplugin.SecretStore;
import authplugin.SessionMessage;
import authplugin.UserCredentialMessage;
import captions.CaptionReader;
import channel.MessageHandler;
import channel.ReplyHandler;
import checks.Checks;
import codes.ActionInfo;
import collect.BuiltFrozenList;
import collect.FrozenList;
import collect.FrozenListBuilder;
import consumers.EventConsumer;
import convert.AuthConverters;
import encoding.CueSerializer;
import errors.ErrorMapper;
import extractor.PayloadReader;
import factors.FactorAssertion;
import factors.PhoneCredential;
import factors.PhoneFactorAssertion;
import factors.SignInListener;
import factors.TotpFactorAssertion;
import firebase.AppInstance;
import functions.UnaryCallback;
import lists.EmptyItems;
import lists.ListFactory;
import lists.ListOps;
import messaging.Reply;
import parsing.ByteReader;
import parsing.TimedPayloadConsumer;
import results.Failure;
import results.Outcome;
import results.VoidValue;
import selection.AudioTrackCandidate;
import selection.SelectionParameters;
import selection.TrackCandidateFactory;
import subtitles.CueSample;
import subtitles.CueSampleWriter;
import subtitles.TimedCues;
import text.StringSearch;
import tracks.TrackGroupInfo;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} holds the state
 * that the selected branch works on.
 */
public final class ChannelHandler implements MessageHandler, ReplyHandler, EventConsumer, OnCompleteListener, TrackCandidateFactory, TimedPayloadConsumer {
  /**
   * Each interface method switches on its own set of kinds, and its default branch takes every
   * kind not listed there. A handler reached through a method it was not built for runs that
   * method's default branch.
   */
  public final int kind;

  public final Object target;

  public ChannelHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * target must be a ChannelHandler whose own target is a ResultCallback; the result is dispatched
   * to that inner callback.
   */
  public final void deliverResult(CallResult result) {
    ResultDispatcher.dispatch(result, (ResultCallback) ((ChannelHandler) this.target).target);
  }

  /** Handles a held-back channel message now, answering through the reply it came with. */
  public final void handle(Command command) {
    handleMessage(command.message, command.reply);
  }

  @Override
  public final void accept(Object event) {
    switch (this.kind) {
      case 28: {
        CueSampleWriter holder = (CueSampleWriter) this.target;
        TimedCues msg = (TimedCues) event;

        long offsetUs = msg.startTimeUs;
        FrozenList initData = msg.cues;
        // Duration and cues are encoded together; the start time travels separately in the sample.
        byte[] rawData = CueSerializer.encode(msg.durationUs, initData);

        CueSample captionData = new CueSample(offsetUs, rawData);
        holder.samples.add(captionData);

        // A cue is always kept in samples but written only when no seek position is set or it ends
        // at or after that position. For example, with seekTimeUs 5_000_000, a cue ending at
        // 4_000_000 is stored but not written, while one ending at 5_000_000 is written.
        long startUs = holder.seekTimeUs;
        // -9223372036854775807L marks an unset seek position
        if (startUs == -9223372036854775807L || msg.endTimeUs >= startUs) {
          holder.writeSample(captionData);
        }
        break;
      }
      default:
        ((FrozenListBuilder) this.target).add((TimedCues) event);
        break;
    }
  }

  @Override
  public final void dispatchAt(long sampleTimeMs, ByteReader listener) {
    PayloadReader renderer = (PayloadReader) this.target;
    CaptionReader.consume(sampleTimeMs, listener, renderer.outputs);
  }

  @Override
  public final BuiltFrozenList createTracks(int rendererIndex, TrackGroupInfo group, int[] support) {
    SelectionParameters params = (SelectionParameters) this.target;
    FrozenListBuilder builder = FrozenList.builder();
    for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
      builder.add(new AudioTrackCandidate(rendererIndex, group, trackIndex, params, support[trackIndex]));
    }
    return builder.build();
  }

  @Override
  public final void handleMessage(Object message, Reply reply) {
    switch (this.kind) {
      case 1: {
        InstanceApi api = (InstanceApi) this.target;
        // The first element is a Long identifier passed to the registrar's handler together with a
        // callback bound to this api.
        List list = (List) message;
        Object obj0 = list.get(0);
        Long l = (Long) obj0;
        List wrapped;
        try {
          HandlerCallback impl = new HandlerCallback(api);
          api.registrar.handler.handle(l, impl);
          wrapped = android.support.v4.media.session.a_2.z(null);
        } catch (Throwable error) {
          if (error instanceof ChannelError) {
            ChannelError e = (ChannelError) error;
            wrapped = ListFactory.listOf(new Object[]{e.code, e.message, e.details});
          } else {
            List r = ListFactory.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
            wrapped = r;
          }
        }

        reply.reply(wrapped);
        break;
      }
      default: {
        // Message layout is [resolver name, phone credential args or null, assertion id].
        List list = (List) message;
        Object obj0 = list.get(0);
        String name = (String) obj0;
        PhoneCredentialArgs map = (PhoneCredentialArgs) list.get(1);
        Object obj1 = list.get(2);
        String mfaResolverId = (String) obj1;

        ResultForwarder e = new ResultForwarder(reply, 17);

        // Resolvers are keyed by name; an unknown name is answered with a "Resolver not found"
        // failure through the forwarder and no task is started.
        ResolverState resolver = (ResolverState) MultiFactorStore.resolvers.get(name);
        if (resolver == null) {
          AuthError err = ErrorMapper.fromException(new Exception("Resolver not found"));
          e.invoke(new Outcome(new Failure(err)));
          break;
        }

        FactorAssertion assertion;
        // Phone credential arguments take precedence; only when they are absent is the assertion
        // looked up by mfaResolverId in MultiFactorStore.assertions.
        if (map != null) {
          String verificationId = map.verificationId;
          String verificationCode = map.verificationCode;
          PhoneCredential credential = PhoneCredential.create(verificationId, verificationCode);
          assertion = new PhoneFactorAssertion(credential);
        } else {
          assertion = (FactorAssertion) MultiFactorStore.assertions.get(mfaResolverId);
        }

        AppInstance app = AppInstance.getInstance(resolver.appName);
        FirebaseAuth auth = FirebaseAuth.getInstance(app);

        SessionHandle multiFactorSession = resolver.session;
        UserRecord multiFactorInfo = resolver.user;
        // The session must be present before either branch reads sessionInfo, and sessionInfo must
        // then be non-empty.
        Checks.notNull(multiFactorSession);

        Task task;
        if (assertion instanceof PhoneFactorAssertion) {
          PhoneFactorAssertion phoneAssertion = (PhoneFactorAssertion) assertion;
          String sessionInfo = multiFactorSession.sessionInfo;
          Checks.notEmpty(sessionInfo);

          SignInListener listener = new SignInListener(auth);

          com.google.android.gms.internal.firebase_auth_api.s0_2.a();
          com.google.android.gms.internal.firebase_auth_api.m0_2 signInRequest =
              new com.google.android.gms.internal.firebase_auth_api.p_2(phoneAssertion, sessionInfo, null);

          AppInstance appWrapper = auth.a;
          signInRequest.e(appWrapper);
          signInRequest.e = listener;

          // d is set only when the resolver holds a user; otherwise the request keeps the d it was
          // built with.
          if (multiFactorInfo != null) {
            signInRequest.d = multiFactorInfo;
          }

          AuthApiClient holder = auth.e_2;
          task = holder.execute(signInRequest);
        } else if (assertion instanceof TotpFactorAssertion) {
          TotpFactorAssertion totpAssertion = (TotpFactorAssertion) assertion;
          String sessionInfo = multiFactorSession.sessionInfo;
          Checks.notEmpty(sessionInfo);

          String tenantId = auth.k;

          SignInListener listener = new SignInListener(auth);

          // The TOTP request carries the auth instance's k as tenantId, while the phone request
          // passes null in that slot.
          com.google.android.gms.internal.firebase_auth_api.m0_2 signInRequest =
              new com.google.android.gms.internal.firebase_auth_api.p_2(totpAssertion, sessionInfo, tenantId);

          AppInstance appWrapper = auth.a;
          signInRequest.e(appWrapper);
          signInRequest.e = listener;

          if (multiFactorInfo != null) {
            signInRequest.d = multiFactorInfo;
          }

          AuthApiClient holder = auth.e_2;
          task = holder.execute(signInRequest);
        } else {
          // Any other assertion, including none found under mfaResolverId, is handed to
          // Failures.fail and the method returns without starting a sign-in task.
          Failures.fail("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.");
          return;
        }

        // The resolver's continuation runs on the sign-in task first, and only then does a kind-20
        // handler turn the SignInResult into a UserCredentialMessage for the forwarder; any
        // failure of the combined task reaches the forwarder as a mapped AuthError.
        ResolverContinuation continuation = new ResolverContinuation(resolver, 2);
        task.continueWithTask(continuation)
            .addOnCompleteListener(new ChannelHandler(e, 20));
        break;
      }
    }
  }

  @Override
  public final void replyWith(Object body) {
    switch (this.kind) {
      case 0: {
        PendingCall callback = (PendingCall) this.target;
        String alert;
        if (body instanceof List) {
          List<?> errorList = (List<?>) body;
          // A list of two or more elements is an error, and elements 0, 1 and 2 are read as code,
          // message and details, so an error reply must carry all three. A shorter list, even an
          // empty one, means success with VoidValue.
          if (errorList.size() > 1) {
            Object row1 = errorList.get(0);
            String code = (String) row1;
            Object row2 = errorList.get(1);
            String message = (String) row2;
            Object row3 = errorList.get(2);
            String details = (String) row3;

            ChannelError error = new ChannelError(code, message, details);
            Failure e2 = new Failure(error);
            Outcome res = new Outcome(e2);
            callback.invoke(res);
          } else {
            Outcome res = new Outcome(VoidValue.INSTANCE);
            callback.invoke(res);
          }
        } else {
          alert = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventFinalize.pigeon_newInstance'.";
          ChannelError error = new ChannelError("channel-error", alert, "");
          Failure e2 = new Failure(error);
          Outcome res = new Outcome(e2);
          callback.invoke(res);
        }
        break;
      }
      // Same handling as kind 0, differing only in the callback type and the channel named in the
      // connection error.
      case 2: {
        PendingReply callback = (PendingReply) this.target;
        String alert2;
        if (body instanceof List) {
          List<?> errorList = (List<?>) body;
          if (errorList.size() > 1) {
            Object row1 = errorList.get(0);
            String code = (String) row1;
            Object row2 = errorList.get(1);
            String message = (String) row2;
            Object row3 = errorList.get(2);
            String details = (String) row3;

            ChannelError error = new ChannelError(code, message, details);
            Failure e2 = new Failure(error);
            Outcome res = new Outcome(e2);
            callback.invoke(res);
          } else {
            Outcome res = new Outcome(VoidValue.INSTANCE);
            callback.invoke(res);
          }
        } else {
          alert2 = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventStart.pigeon_newInstance'.";
          ChannelError error = new ChannelError("channel-error", alert2, "");
          Failure e2 = new Failure(error);
          Outcome res = new Outcome(e2);
          callback.invoke(res);
        }
        break;
      }
      // Same handling again; only the channel named in the connection error differs.
      default: {
        PendingReply callback = (PendingReply) this.target;
        String alert3;
        if (body instanceof List) {
          List<?> errorList = (List<?>) body;
          if (errorList.size() > 1) {
            Object row1 = errorList.get(0);
            String code = (String) row1;
            Object row2 = errorList.get(1);
            String message = (String) row2;
            Object row3 = errorList.get(2);
            String details = (String) row3;

            ChannelError error = new ChannelError(code, message, details);
            Failure e2 = new Failure(error);
            Outcome res = new Outcome(e2);
            callback.invoke(res);
          } else {
            Outcome res = new Outcome(VoidValue.INSTANCE);
            callback.invoke(res);
          }
        } else {
          alert3 = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.";
          ChannelError error = new ChannelError("channel-error", alert3, "");
          Failure e2 = new Failure(error);
          Outcome res = new Outcome(e2);
          callback.invoke(res);
        }
        break;
      }
    }
  }

  @Override
  public final void onComplete(Task task) {
    switch (this.kind) {
      case 7: {
        ResultCallback callback = (ResultCallback) this.target;
        HashMap map = AuthBridge.registry;
        Task<SignInMethodsResult> task2 = task;
        if (task2.isSuccessful()) {
          List signInMethods = task2.getResult().signInMethods;
          // A null method list becomes EmptyItems.INSTANCE, so the caller always receives a list.
          Object result = signInMethods != null ? ListOps.toList(signInMethods) : EmptyItems.INSTANCE;
          callback.invoke(new Outcome(result));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback.invoke(res);
        }
        break;
      }
      case 8: {
        ResultCallback callback2 = (ResultCallback) this.target;
        HashMap map = AuthBridge.registry;
        Task<ActionCodeLookup> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback2.invoke(res);
        } else {
          ActionCodeLookup result = task2.getResult();
          int code = result.operation;
          ActionOperation operation;
          // Code 3 and any code not listed map to UNKNOWN.
          switch (code) {
            case 0:
              operation = ActionOperation.PASSWORD_RESET;
              break;
            case 1:
              operation = ActionOperation.VERIFY_EMAIL;
              break;
            case 2:
              operation = ActionOperation.RECOVER_EMAIL;
              break;
            case 4:
              operation = ActionOperation.EMAIL_SIGN_IN;
              break;
            case 5:
              operation = ActionOperation.VERIFY_AND_CHANGE_EMAIL;
              break;
            case 6:
              operation = ActionOperation.REVERT_SECOND_FACTOR_ADDITION;
              break;
            default:
              operation = ActionOperation.UNKNOWN;
              break;
          }
          ActionInfo info = result.info;

          ActionCodeData data;
          // Codes 0 and 1 carry only the email, and only when info is present. Codes 2 and 5
          // expect info to be an EmailChangeInfo holding the new and previous email. Every other
          // case, including 0 or 1 without info, gets null data of type 3.
          if (info != null && (code == 1 || code == 0)) {
            data = new ActionCodeData(info.getEmail(), 2);
          } else if (code != 2 && code != 5) {
            data = new ActionCodeData(null, 3);
          } else {
            EmailChangeInfo emailInfo = (EmailChangeInfo) info;
            data = new ActionCodeData(emailInfo.email, emailInfo.previousEmail);
          }
          ActionCodeResult codeResult = new ActionCodeResult(operation, data);
          Outcome res = new Outcome(codeResult);
          callback2.invoke(res);
        }
        break;
      }
      case 9: {
        ResultCallback callback3 = (ResultCallback) this.target;
        HashMap map = AuthBridge.registry;
        Task<String> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback3.invoke(res);
        } else {
          String result = task2.getResult();

          // A null string becomes "", so the caller never receives null.
          if (result == null) {
            result = "";
          }

          Outcome res = new Outcome(result);
          callback3.invoke(res);
        }
        break;
      }
      case 10: {
        ResultForwarder callback4 = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback4.invoke(res);
        } else {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          Outcome res = new Outcome(credential);
          callback4.invoke(res);
        }
        break;
      }
      case 11: {
        ResultForwarder callback5 = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (task2.isSuccessful()) {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          Outcome res = new Outcome(credential);
          callback5.invoke(res);
        } else {
          Exception exception = task2.getException();
          // The message is matched as a substring, and a match is reported as NO_SUCH_PROVIDER
          // instead of through ErrorMapper; this depends on the exact wording of the exception
          // text.
          boolean contains = exception != null && exception.getMessage() != null && StringSearch.contains(exception.getMessage(), "User was not linked to an account with the given provider.");

          if (contains) {
            AuthError err = new AuthError("NO_SUCH_PROVIDER", "User was not linked to an account with the given provider.", null);
            Failure e = new Failure(err);
            Outcome res = new Outcome(e);
            callback5.invoke(res);
          } else {
            AuthError err = ErrorMapper.fromException(exception);
            Failure e = new Failure(err);
            Outcome res = new Outcome(e);
            callback5.invoke(res);
          }
        }
        break;
      }
      case 12: {
        ResultForwarder callback6 = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback6.invoke(res);
        } else {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          Outcome res = new Outcome(credential);
          callback6.invoke(res);
        }
        break;
      }
      case 13: {
        ResultForwarder callback7 = (ResultForwarder) this.target;
        Task<Void> task2 = task;
        if (task2.isSuccessful()) {
          VoidValue _void = VoidValue.INSTANCE;
          Outcome res = new Outcome(_void);
          callback7.invoke(res);
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback7.invoke(res);
        }
        break;
      }
      case 14: {
        ResultForwarder callback8 = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback8.invoke(res);
        } else {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          Outcome res = new Outcome(credential);
          callback8.invoke(res);
        }
        break;
      }
      case 15: {
        ResultForwarder callback9 = (ResultForwarder) this.target;
        Task<Void> task2 = task;
        if (task2.isSuccessful()) {
          VoidValue _void = VoidValue.INSTANCE;
          Outcome res = new Outcome(_void);
          callback9.invoke(res);
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback9.invoke(res);
        }
        break;
      }
      case 16: {
        ResultForwarder callback10 = (ResultForwarder) this.target;
        Task<Void> task2 = task;
        if (task2.isSuccessful()) {
          VoidValue _void = VoidValue.INSTANCE;
          Outcome res = new Outcome(_void);
          callback10.invoke(res);
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback10.invoke(res);
        }
        break;
      }
      case 17: {
        ResultForwarder callback11 = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback11.invoke(res);
        } else {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          Outcome res = new Outcome(credential);
          callback11.invoke(res);
        }
        break;
      }
      case 18: {
        ResultForwarder callback12 = (ResultForwarder) this.target;
        Task<Void> task2 = task;
        if (task2.isSuccessful()) {
          VoidValue _void = VoidValue.INSTANCE;
          Outcome res = new Outcome(_void);
          callback12.invoke(res);
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback12.invoke(res);
        }
        break;
      }
      case 19: {
        ResultForwarder callback13 = (ResultForwarder) this.target;
        Task<SessionHandle> task2 = task;
        if (task2.isSuccessful()) {
          SessionHandle result = task2.getResult();
          // The session object stays in MultiFactorStore.sessions under a random UUID, and only
          // that id crosses the channel. Nothing in this class removes the entry.
          String id = UUID.randomUUID().toString();
          MultiFactorStore.sessions.put(id, result);

          SessionMessage sessionMessage = new SessionMessage(id);
          Outcome res = new Outcome(sessionMessage);
          callback13.invoke(res);
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback13.invoke(res);
        }
        break;
      }
      case 20: {
        ResultForwarder callback14 = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (task2.isSuccessful()) {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          Outcome res = new Outcome(credential);
          callback14.invoke(res);
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback14.invoke(res);
        }
        break;
      }
      case 21: {
        ResultForwarder callback15 = (ResultForwarder) this.target;
        Task<Void> task2 = task;
        if (task2.isSuccessful()) {
          VoidValue _void = VoidValue.INSTANCE;
          Outcome res = new Outcome(_void);
          callback15.invoke(res);
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback15.invoke(res);
        }
        break;
      }
      case 22: {
        ResultForwarder callback16 = (ResultForwarder) this.target;
        Task<Void> task2 = task;
        if (task2.isSuccessful()) {
          VoidValue _void = VoidValue.INSTANCE;
          Outcome res = new Outcome(_void);
          callback16.invoke(res);
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback16.invoke(res);
        }
        break;
      }
      case 23: {
        ResultForwarder callback17 = (ResultForwarder) this.target;
        Task<GeneratedSecret> task2 = task;
        if (task2.isSuccessful()) {
          GeneratedSecret result = task2.getResult();
          // The secret is stored under its id before the reply, so the entry already exists by the
          // time the caller receives that id.
          SecretStore.entries.put(result.id, result);

          long startTime = result.startTime;
          long endTime = result.endTime;
          String id = result.id;
          String error = result.error;
          long duration = result.duration;

          SecretMessage secretMessage = new SecretMessage(startTime, endTime, duration, error, id);
          Outcome res = new Outcome(secretMessage);
          callback17.invoke(res);
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback17.invoke(res);
        }
        break;
      }
      default: {
        UnaryCallback callback18 = (UnaryCallback) this.target;
        if (task.isSuccessful()) {
          Object result = task.getResult();
          Outcome res = new Outcome(result);
          callback18.invoke(res);
        } else {
          Exception exception = task.getException();
          // A missing exception is replaced with a new one, so the Failure never wraps null. This
          // branch passes the raw exception on rather than an AuthError.
          Exception err = exception != null ? exception : new Exception("Unknown error");
          Failure e = new Failure(err);
          Outcome res = new Outcome(e);
          callback18.invoke(res);
        }
        break;
      }
    }
  }
}
