/*
 * Routes many unrelated callbacks through one class: the constructor's kind picks which branch of
 * accept, handleMessage, replyWith or onComplete runs, and target is cast to the type that branch
 * needs. Media branches encode and store timed subtitle cues, pass caption payloads to their
 * outputs, and build one audio track candidate per track. Channel branches answer incoming
 * messages and turn reply bodies into success or failure outcomes. A multi-factor sign-in message
 * starts an asynchronous task whose completion goes to a new instance of kind 20, where onComplete
 * converts the task result into an Outcome. Static maps in MultiFactorStore and SecretStore are
 * shared with other code.
 */
package auth.bridge;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.common.Util;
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

import java.util.List;
import java.util.UUID;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} holds the state
 * that the selected branch works on.
 */
public final class ChannelHandler implements MessageHandler, ReplyHandler, EventConsumer, OnCompleteListener, TrackCandidateFactory, TimedPayloadConsumer {
  /**
   * Selects the branch. accept tests 28, handleMessage tests 1, replyWith tests 0 and 2, and
   * onComplete tests 7 to 23; any other value falls to that method's default branch, so a kind
   * passed to the wrong method runs the default there.
   */
  public final int kind;

  /**
   * Its runtime type must match the branch chosen by kind, or the cast at the top of that branch
   * throws ClassCastException.
   */
  public final Object target;

  public ChannelHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Unwraps two levels: target must itself be a ChannelHandler, and that handler's target is the
   * ResultCallback the result is dispatched to.
   */
  public final void deliverResult(CallResult result) {
    ResultDispatcher.dispatch(result, (ResultCallback) ((ChannelHandler) this.target).target);
  }

  /** Handles a held-back channel message now, answering through the reply it came with. */
  public final void handle(Command command) {
    // Runs the ordinary handleMessage path with the message and reply carried by the command, so
    // held-back messages get the same answer as ones handled at once.
    handleMessage(command.message, command.reply);
  }

  @Override
  public final void accept(Object event) {
    switch (this.kind) {
      case 28: {
        // Cue branch: each event is encoded into one sample, the sample is always kept in
        // writer.samples, and it is written out now only if it is not before the seek point.
        CueSampleWriter writer = (CueSampleWriter) this.target;
        TimedCues timedCues = (TimedCues) event;

        // The sample holds only the encoded duration and cues; the start time goes into the
        // CueSample itself.
        byte[] data = CueSerializer.encode(timedCues.durationUs, timedCues.cues);

        CueSample sample = new CueSample(timedCues.startTimeUs, data);
        writer.samples.add(sample);

        long seekTimeUs = writer.seekTimeUs;
        // With no seek time set every sample is written; otherwise the cue must end at or after
        // it. Example: with seekTimeUs 5,000,000, a cue ending at 4,000,000 is kept but not
        // written, while one ending at 6,000,000 is written.
        if (seekTimeUs == Util.TIME_UNSET || timedCues.endTimeUs >= seekTimeUs) {
          writer.writeSample(sample);
        }
        break;
      }
      default:
        ((FrozenListBuilder) this.target).add((TimedCues) event);
        break;
    }
  }

  @Override
  public final void dispatchAt(long timeUs, ByteReader payload) {
    PayloadReader reader = (PayloadReader) this.target;
    // Passes the payload and its timestamp to the reader's outputs; nothing is kept in this
    // object.
    CaptionReader.consume(timeUs, payload, reader.outputs);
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
        // The message is a list whose first element is the id handed to the registrar's handler
        // together with a callback bound to api.
        List list = (List) message;
        Long id = (Long) list.get(0);
        List wrapped;
        try {
          HandlerCallback callback = new HandlerCallback(api);
          api.registrar.handler.handle(id, callback);
          wrapped = android.support.v4.media.session.a_2.z(null);
        } catch (Throwable error) {
          // A ChannelError keeps its own code, message and details, so the reply is a
          // three-element error list in that order.
          if (error instanceof ChannelError) {
            ChannelError e = (ChannelError) error;
            wrapped = ListFactory.listOf(new Object[]{e.code, e.message, e.details});
          } else {
            // Any other Throwable becomes a three-element list too: its simple class name, its
            // toString text, and its cause followed by its stack trace.
            wrapped = ListFactory.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
          }
        }

        // Reached on both the success and the error path, so one reply is sent per message.
        reply.reply(wrapped);
        break;
      }
      default: {
        // Message layout is a list of resolver name, optional phone credential arguments, and
        // assertion id.
        List list = (List) message;
        String name = (String) list.get(0);
        PhoneCredentialArgs phoneArgs = (PhoneCredentialArgs) list.get(1);
        String assertionId = (String) list.get(2);

        ResultForwarder forwarder = new ResultForwarder(reply, 17);

        // The resolver must have been stored under this name earlier; a missing one ends the call
        // with a failure reply and no task is started.
        ResolverState resolver = (ResolverState) MultiFactorStore.resolvers.get(name);
        if (resolver == null) {
          AuthError err = ErrorMapper.fromException(new Exception("Resolver not found"));
          forwarder.invoke(new Outcome(new Failure(err)));
          break;
        }

        FactorAssertion assertion;
        // Phone credential arguments take precedence; only when they are absent is the assertion
        // looked up by assertionId in MultiFactorStore.assertions.
        if (phoneArgs != null) {
          String verificationId = phoneArgs.verificationId;
          String verificationCode = phoneArgs.verificationCode;
          PhoneCredential credential = PhoneCredential.create(verificationId, verificationCode);
          assertion = new PhoneFactorAssertion(credential);
        } else {
          assertion = (FactorAssertion) MultiFactorStore.assertions.get(assertionId);
        }

        // The Firebase app and auth instance come from the resolver's app name, so the sign-in
        // runs against the app that created the resolver.
        AppInstance app = AppInstance.getInstance(resolver.appName);
        FirebaseAuth auth = FirebaseAuth.getInstance(app);

        SessionHandle multiFactorSession = resolver.session;
        UserRecord user = resolver.user;
        // The resolver's session is required for both assertion kinds, because its sessionInfo
        // goes into the sign-in request.
        Checks.notNull(multiFactorSession);

        Task task;
        if (assertion instanceof PhoneFactorAssertion) {
          PhoneFactorAssertion phoneAssertion = (PhoneFactorAssertion) assertion;
          String sessionInfo = multiFactorSession.sessionInfo;
          // sessionInfo must also be non-empty before a phone request is built.
          Checks.notEmpty(sessionInfo);

          SignInListener listener = new SignInListener(auth);

          com.google.android.gms.internal.firebase_auth_api.s0_2.a();
          com.google.android.gms.internal.firebase_auth_api.m0_2 signInRequest =
              new com.google.android.gms.internal.firebase_auth_api.p_2(phoneAssertion, sessionInfo, null);

          // Both branches fill the request the same way: auth.a, then a SignInListener for this
          // auth instance, then the user when the resolver has one.
          signInRequest.e(auth.a);
          signInRequest.e = listener;

          // Without a user on the resolver the request is sent with none set.
          if (user != null) {
            signInRequest.d = user;
          }

          task = auth.e_2.execute(signInRequest);
        } else if (assertion instanceof TotpFactorAssertion) {
          TotpFactorAssertion totpAssertion = (TotpFactorAssertion) assertion;
          String sessionInfo = multiFactorSession.sessionInfo;
          Checks.notEmpty(sessionInfo);

          // Only the TOTP request passes the auth instance's tenant id; the phone request passes
          // null in that position.
          String tenantId = auth.k;

          SignInListener listener = new SignInListener(auth);

          com.google.android.gms.internal.firebase_auth_api.m0_2 signInRequest =
              new com.google.android.gms.internal.firebase_auth_api.p_2(totpAssertion, sessionInfo, tenantId);

          signInRequest.e(auth.a);
          signInRequest.e = listener;

          if (user != null) {
            signInRequest.d = user;
          }

          // Both branches leave task holding the pending sign-in, which the shared continuation
          // below chains onto.
          task = auth.e_2.execute(signInRequest);
        } else {
          // Any other assertion, including none found under assertionId, is handed to
          // Failures.fail and the method returns without starting a sign-in task.
          Failures.fail("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.");
          return;
        }

        // The resolver continuation runs first, then a kind-20 handler turns the final
        // SignInResult into a user credential or error for the forwarder.
        ResolverContinuation continuation = new ResolverContinuation(resolver, 2);
        task.continueWithTask(continuation)
            .addOnCompleteListener(new ChannelHandler(forwarder, 20));
        break;
      }
    }
  }

  @Override
  public final void replyWith(Object body) {
    switch (this.kind) {
      case 0: {
        PendingCall callback = (PendingCall) this.target;
        // A list body with more than one element is an error reply and must hold code, message and
        // details at indexes 0 to 2; an empty or one-element list counts as success.
        if (body instanceof List) {
          List<?> errorList = (List<?>) body;
          if (errorList.size() > 1) {
            String code = (String) errorList.get(0);
            String message = (String) errorList.get(1);
            String details = (String) errorList.get(2);

            ChannelError error = new ChannelError(code, message, details);
            callback.invoke(new Outcome(new Failure(error)));
          } else {
            callback.invoke(new Outcome(VoidValue.INSTANCE));
          }
        } else {
          // Any non-list body, null included, means no reply arrived, reported as code
          // channel-error with empty details.
          String alert = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventFinalize.pigeon_newInstance'.";
          ChannelError error = new ChannelError("channel-error", alert, "");
          callback.invoke(new Outcome(new Failure(error)));
        }
        break;
      }
      case 2: {
        // Same rules as the case above; only the target type and the channel named in the failure
        // text differ.
        PendingReply callback = (PendingReply) this.target;
        if (body instanceof List) {
          List<?> errorList = (List<?>) body;
          if (errorList.size() > 1) {
            String code = (String) errorList.get(0);
            String message = (String) errorList.get(1);
            String details = (String) errorList.get(2);

            ChannelError error = new ChannelError(code, message, details);
            callback.invoke(new Outcome(new Failure(error)));
          } else {
            callback.invoke(new Outcome(VoidValue.INSTANCE));
          }
        } else {
          String alert = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventStart.pigeon_newInstance'.";
          ChannelError error = new ChannelError("channel-error", alert, "");
          callback.invoke(new Outcome(new Failure(error)));
        }
        break;
      }
      default: {
        // Default branch covers every other kind with the same parsing as case 2 and its own
        // channel name in the failure text.
        PendingReply callback = (PendingReply) this.target;
        if (body instanceof List) {
          List<?> errorList = (List<?>) body;
          if (errorList.size() > 1) {
            String code = (String) errorList.get(0);
            String message = (String) errorList.get(1);
            String details = (String) errorList.get(2);

            ChannelError error = new ChannelError(code, message, details);
            callback.invoke(new Outcome(new Failure(error)));
          } else {
            callback.invoke(new Outcome(VoidValue.INSTANCE));
          }
        } else {
          String alert = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.";
          ChannelError error = new ChannelError("channel-error", alert, "");
          callback.invoke(new Outcome(new Failure(error)));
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
        Task<SignInMethodsResult> task2 = task;
        if (task2.isSuccessful()) {
          List signInMethods = task2.getResult().signInMethods;
          // A missing method list is reported as the empty list, so callers always get a list on
          // success.
          Object result = signInMethods != null ? ListOps.toList(signInMethods) : EmptyItems.INSTANCE;
          callback.invoke(new Outcome(result));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 8: {
        ResultCallback callback = (ResultCallback) this.target;
        Task<ActionCodeLookup> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        } else {
          ActionCodeLookup result = task2.getResult();
          int code = result.operation;
          ActionOperation operation;
          // Operation codes map to fixed enum values; 3 and any value outside 0 to 6 become
          // UNKNOWN.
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
          // Data is chosen from the code. Example: code 0 or 1 with info gives the email with 2;
          // code 0 with no info, or code 4, gives null with 3; codes 2 and 5 take email and
          // previous email from info.
          if (info != null && (code == 1 || code == 0)) {
            data = new ActionCodeData(info.getEmail(), 2);
          } else if (code != 2 && code != 5) {
            data = new ActionCodeData(null, 3);
          } else {
            // For codes 2 and 5, info is expected to be an EmailChangeInfo.
            EmailChangeInfo emailInfo = (EmailChangeInfo) info;
            data = new ActionCodeData(emailInfo.email, emailInfo.previousEmail);
          }
          ActionCodeResult codeResult = new ActionCodeResult(operation, data);
          callback.invoke(new Outcome(codeResult));
        }
        break;
      }
      case 9: {
        ResultCallback callback = (ResultCallback) this.target;
        Task<String> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        } else {
          String result = task2.getResult();

          if (result == null) {
            // A null result string is sent as "", so callers never receive null on success.
            result = "";
          }

          callback.invoke(new Outcome(result));
        }
        break;
      }
      case 10: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        } else {
          SignInResult result = task2.getResult();
          // Success converts the sign-in result to a credential message; cases 12, 14, 17 and 20
          // follow the same pattern.
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          callback.invoke(new Outcome(credential));
        }
        break;
      }
      case 11: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (task2.isSuccessful()) {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          callback.invoke(new Outcome(credential));
        } else {
          Exception exception = task2.getException();
          // Searches the exception message for the not-linked text, guarding against a null
          // exception or null message.
          boolean contains = exception != null && exception.getMessage() != null && StringSearch.contains(exception.getMessage(), "User was not linked to an account with the given provider.");

          if (contains) {
            // That message is reported with the fixed code NO_SUCH_PROVIDER instead of the mapped
            // error; every other failure goes through ErrorMapper.
            AuthError err = new AuthError("NO_SUCH_PROVIDER", "User was not linked to an account with the given provider.", null);
            callback.invoke(new Outcome(new Failure(err)));
          } else {
            AuthError err = ErrorMapper.fromException(exception);
            callback.invoke(new Outcome(new Failure(err)));
          }
        }
        break;
      }
      case 12: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        } else {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          callback.invoke(new Outcome(credential));
        }
        break;
      }
      case 13: {
        ResultForwarder callback = (ResultForwarder) this.target;
        if (task.isSuccessful()) {
          // Only success or failure matters here, so success carries VoidValue; cases 15, 16, 18,
          // 21 and 22 work the same way.
          callback.invoke(new Outcome(VoidValue.INSTANCE));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 14: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        } else {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          callback.invoke(new Outcome(credential));
        }
        break;
      }
      case 15: {
        ResultForwarder callback = (ResultForwarder) this.target;
        if (task.isSuccessful()) {
          callback.invoke(new Outcome(VoidValue.INSTANCE));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 16: {
        ResultForwarder callback = (ResultForwarder) this.target;
        if (task.isSuccessful()) {
          callback.invoke(new Outcome(VoidValue.INSTANCE));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 17: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (!task2.isSuccessful()) {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        } else {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          callback.invoke(new Outcome(credential));
        }
        break;
      }
      case 18: {
        ResultForwarder callback = (ResultForwarder) this.target;
        if (task.isSuccessful()) {
          callback.invoke(new Outcome(VoidValue.INSTANCE));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 19: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<SessionHandle> task2 = task;
        if (task2.isSuccessful()) {
          SessionHandle result = task2.getResult();
          // The session is stored under a fresh random UUID, and only that id goes back to the
          // caller, so later calls must name the session by this id.
          String id = UUID.randomUUID().toString();
          MultiFactorStore.sessions.put(id, result);

          callback.invoke(new Outcome(new SessionMessage(id)));
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 20: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<SignInResult> task2 = task;
        if (task2.isSuccessful()) {
          SignInResult result = task2.getResult();
          UserCredentialMessage credential = AuthConverters.toUserCredential(result);
          callback.invoke(new Outcome(credential));
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 21: {
        ResultForwarder callback = (ResultForwarder) this.target;
        if (task.isSuccessful()) {
          callback.invoke(new Outcome(VoidValue.INSTANCE));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 22: {
        ResultForwarder callback = (ResultForwarder) this.target;
        if (task.isSuccessful()) {
          callback.invoke(new Outcome(VoidValue.INSTANCE));
          break;
        } else {
          AuthError err = ErrorMapper.fromException(task.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      case 23: {
        ResultForwarder callback = (ResultForwarder) this.target;
        Task<GeneratedSecret> task2 = task;
        if (task2.isSuccessful()) {
          GeneratedSecret result = task2.getResult();
          // The whole secret is stored under its own id, while the reply carries its start time,
          // end time, duration, error and id.
          SecretStore.entries.put(result.id, result);

          SecretMessage secretMessage = new SecretMessage(result.startTime, result.endTime, result.duration, result.error, result.id);
          callback.invoke(new Outcome(secretMessage));
        } else {
          AuthError err = ErrorMapper.fromException(task2.getException());
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
      default: {
        // Default branch passes the raw result, or the raw exception, without AuthError mapping.
        UnaryCallback callback = (UnaryCallback) this.target;
        if (task.isSuccessful()) {
          Object result = task.getResult();
          callback.invoke(new Outcome(result));
        } else {
          Exception exception = task.getException();
          // A failed task with no exception still yields a Failure, holding a generic "Unknown
          // error" exception.
          Exception err = exception != null ? exception : new Exception("Unknown error");
          callback.invoke(new Outcome(new Failure(err)));
        }
        break;
      }
    }
  }
}
