/*
 * Collects unrelated static helpers in the companion object of an abstract Primitive subclass:
 * Pigeon channel registration for CameraX proxy APIs, a dry-run stream-spec computation, Firebase
 * multi-factor and email-link helpers, audio format fitting, window metrics, lenient formatting,
 * threading and lazily created shared objects. simulateAddUseCases needs
 * cameraUseCaseAdapterProvider to be assigned first. The four setUp functions can be called with a
 * null api to clear the handlers they register. Several helpers build on each other: lenientFormat
 * renders arguments through safeToString, adjustAudioFormat bounds values with clampToRange,
 * applyWindowBounds finds its Activity with getActivity, convertUserInfoList delegates to
 * convertUserInfo, and assertMainThread and runOnMainThread rely on isOnMainThread. The shared
 * counter, gauge, timer and main-thread executor are each created on first request under a class
 * lock.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import app.adapter.AdapterException
import app.adapter.StreamSpecResult
import app.adapter.UseCaseAdapter
import app.audio.AudioSettings
import app.auth.ActionLink
import app.auth.EmailLinkCredential
import app.auth.PhoneSecondFactorInfo
import app.auth.SecondFactorInfo
import app.auth.TotpSecondFactorInfo
import app.auth.util.SecurityProviders
import app.auth.util.TaggedHolder
import app.bounds.IndexChecks
import app.callbacks.CallbackResult
import app.callbacks.ContinuationCallback
import app.camera.Camera2CameraInfoApi
import app.camera.Camera2CameraInfoHandler
import app.camera.Failures
import app.camera.FallbackCodec
import app.camera.FocusMeteringActionBuilderHandler
import app.camera.PreviewHandler
import app.camera.ProxyApi
import app.camera.ProxyApiRegistrar
import app.camera.ResolutionStrategyHandler
import app.channel.MessageCodec
import app.channel.Messenger
import app.characteristics.CameraCharacteristicsHolder
import app.checks.StateChecks
import app.common.Checks
import app.common.ViewMatcher
import app.compat.SdkChecks
import app.core.MessageParts
import app.core.PlatformCallbackHolder
import app.core.SessionCallbackAdapter
import app.core.SessionRequest
import app.coroutines.ScopedCoroutine
import app.crypto.CmacKey
import app.crypto.Primitive
import app.dispatch.CameraInfoSource
import app.dispatch.CameraKey
import app.dispatch.CameraRepository
import app.dispatch.CompatibilityIds
import app.dispatch.Coordinator
import app.dispatch.Messages
import app.dispatch.SessionCallback
import app.dispatch.SessionCallbackGroup
import app.display.DisplayMetricsTarget
import app.errors.Throwables
import app.exec.DirectExecutor
import app.executors.HandlerExecutor
import app.executors.MainHandlerHolder
import app.executors.SharedCounter
import app.executors.SharedGauge
import app.executors.SharedTimer
import app.features.FeatureSet
import app.firebase.AuthInstances
import app.geometry.BoundsChecks
import app.gms.GmsChecks
import app.helpers.MediaHelpers
import app.insets.InsetsBuilder
import app.insets.InsetsBuilder29
import app.insets.InsetsBuilder30
import app.insets.InsetsBuilder31
import app.insets.InsetsBuilder34
import app.insets.InsetsBuilder35
import app.insets.InsetsBuilder36
import app.insets.InsetsSnapshot
import app.io.DataSource
import app.jobs.CompletedWithError
import app.jobs.JobStates
import app.lookup.CharacteristicsReader
import app.mac.CmacPrimitive
import app.os.HandlerApi28
import app.parcel.SafeParcel
import app.pigeon.AuthAppOptions
import app.quirks.DeviceQuirks
import app.session.ConfigFactory
import app.support.BasicChannel
import app.support.Logs
import app.tasks.Resumable
import app.window.WindowBoundsHelper
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.j2_2
import com.google.android.gms.internal.firebase_auth_api.p4_2
import com.google.android.gms.internal.firebase_auth_api.pb_2
import com.google.android.gms.internal.firebase_auth_api.u1_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.BufferUnderflowException
import java.security.GeneralSecurityException
import java.security.Provider
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.Mac
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Static helpers for camera pigeon channels, Firebase auth, media formats and threading.
 */
abstract class PluginUtils : Primitive {
    /**
     * None of the companion helpers below call this abstract method.
     */
    abstract fun applyUseCases(appUseCases: ArrayList<*>)

    companion object {
        // Global provider read by simulateAddUseCases, which fails with an illegal-state error
        // while it is null. Its repository, configFactory, tagged and coordinator fields are cast
        // to the concrete types the adapter constructor expects, so a provider holding other types
        // fails there with ClassCastException.
        @JvmField
        var cameraUseCaseAdapterProvider: BasicChannel? = null

        @JvmStatic
        @Throws(AdapterException::class)
        fun simulateAddUseCases(
            cameraInternal: CameraInfoSource,
            cameraConfig: SessionRequest,
            featureGroup: FeatureSet
        ) {
            // The field is read once into a local, so a concurrent reassignment cannot swap the
            // provider partway through the call.
            val provider = cameraUseCaseAdapterProvider
            if (provider != null) {
                val cameraId: String = cameraInternal.getCameraId()
                // Looks up the concrete camera by the ID that cameraInternal reports; the cast
                // assumes the provider's repository is a CameraRepository.
                val camera2CameraImpl = (provider.repository as CameraRepository).getCamera(cameraId)
                val cameraKey = CameraKey(camera2CameraImpl.getInternalInfo(), CompatibilityIds.DEFAULT)
                val defaults = ConfigDefaults.DEFAULT
                // A fresh adapter built only for this call, with null passed in both
                // secondary-camera slots and ConfigDefaults.DEFAULT passed in both default slots.
                val adapter = UseCaseAdapter(
                    camera2CameraImpl,
                    null,
                    cameraKey,
                    null,
                    defaults,
                    defaults,
                    provider.configFactory as ConfigFactory,
                    provider.tagged as TaggedHolder,
                    provider.coordinator as Coordinator
                )

                synchronized(adapter.lock) {}
                val effects = cameraConfig.effects as List<*>
                // Effects and frame rate range are copied from the request into the adapter under
                // its lock; the stream-spec computation below runs under the same lock and reads
                // adapter state.
                synchronized(adapter.lock) {
                    adapter.effects = effects
                }
                synchronized(adapter.lock) {}
                val frameRateRange = cameraConfig.frameRateRange as Range<*>
                synchronized(adapter.lock) {
                    adapter.frameRateRange = frameRateRange
                }

                // These are the use cases the simulated add would attach; they are logged and then
                // merged with the adapter's existing ones.
                val appUseCasesToAdd = cameraConfig.useCases as List<*>

                Logs.debug(
                    "CameraUseCaseAdapter",
                    "simulateAddUseCases: " + "appUseCasesToAdd = " + appUseCasesToAdd + ", " +
                        "featureGroup = " + featureGroup
                )

                // Config application and stream-spec computation share one critical section, so
                // adapter state cannot change between applying the config and computing the specs.
                val calculated: StreamSpecResult = synchronized(adapter.lock) {
                    val config = adapter.cameraConfig
                    // Both cameras receive the adapter's current camera config before specs are
                    // computed; the secondary camera is skipped when the adapter has none.
                    adapter.primaryCamera.applyConfig(config)
                    val secondaryCamera = adapter.secondaryCamera
                    if (secondaryCamera != null) {
                        secondaryCamera.applyConfig(config)
                    }

                    // Existing and new use cases are merged in a LinkedHashSet. It keeps insertion
                    // order with the existing ones first and drops a use case passed twice, so
                    // existing [A] plus [B, A] gives [A, B].
                    val appUseCases = LinkedHashSet<Any?>(adapter.appUseCases)
                    appUseCases.addAll(appUseCasesToAdd)

                    // applyFeatureGroup may strip surface configs from the use cases for the
                    // feature group. The finally block restores them whether the computation
                    // succeeds or throws, so the shared use-case objects are left as they were.
                    val removedSurfaceConfigs =
                        UseCaseAdapter.applyFeatureGroup(appUseCases, featureGroup)
                    try {
                        adapter.computeStreamSpecs(appUseCases, adapter.secondaryCamera != null)
                    } catch (e: IllegalArgumentException) {
                        // An invalid combination surfaces as IllegalArgumentException and is
                        // rethrown as the AdapterException declared by @Throws.
                        throw AdapterException(e)
                    } finally {
                        UseCaseAdapter.restore(removedSurfaceConfigs)
                    }
                }
                return
            }
            // Reached only while the provider field is still null.
            Checks.throwIllegalState(
                "mCameraUseCaseAdapterProvider must be initialized first!"
            )
        }

        @JvmStatic
        fun setUpFocusMeteringActionBuilder(
            binaryMessenger: Messenger,
            api: ProxyApi?
        ) {
            // When api is null, the fallback codec is used only to construct the channels, and
            // their handlers are then cleared. Passing null therefore unregisters all six
            // FocusMeteringActionBuilder channels.
            val pigeonChannelCodec: MessageCodec =
                if (api != null) api.registrar.codec() else FallbackCodec(0)

            run {
                // Every block below follows one pattern: one channel per pigeon method name, and a
                // FocusMeteringActionBuilderHandler whose integer runs from 0 to 5 in creation
                // order. That integer is the only thing that tells the handlers apart, so keep it
                // paired with its channel name when adding or reordering methods.
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".FocusMeteringActionBuilder.pigeon_defaultConstructor",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        FocusMeteringActionBuilderHandler(
                            api,
                            0
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".FocusMeteringActionBuilder.withMode",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        FocusMeteringActionBuilderHandler(
                            api,
                            1
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".FocusMeteringActionBuilder.addPoint",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        FocusMeteringActionBuilderHandler(
                            api,
                            2
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".FocusMeteringActionBuilder.addPointWithMode",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        FocusMeteringActionBuilderHandler(
                            api,
                            3
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".FocusMeteringActionBuilder.disableAutoCancel",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        FocusMeteringActionBuilderHandler(
                            api,
                            4
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.build",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        FocusMeteringActionBuilderHandler(
                            api,
                            5
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }

        @JvmStatic
        fun setUpResolutionStrategy(
            binaryMessenger: Messenger,
            api: ProxyApi?
        ) {
            // Same registration scheme as the focus-metering setup: four ResolutionStrategy
            // channels with handler indices 0 to 3, or cleared handlers when api is null.
            val pigeonChannelCodec: MessageCodec =
                if (api != null) api.registrar.codec() else FallbackCodec(0)

            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".ResolutionStrategy.pigeon_defaultConstructor",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        ResolutionStrategyHandler(
                            api,
                            0
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".ResolutionStrategy.highestAvailableStrategy",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        ResolutionStrategyHandler(
                            api,
                            1
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".ResolutionStrategy.getBoundSize",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        ResolutionStrategyHandler(
                            api,
                            2
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".ResolutionStrategy.getFallbackRule",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        ResolutionStrategyHandler(
                            api,
                            3
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }

        @JvmStatic
        fun setUpPreview(binaryMessenger: Messenger, api: TaggedHolder?) {
            // Unlike the other setups, the codec comes from the holder's primary field cast to
            // ProxyApiRegistrar. A holder whose primary is of another type fails here with
            // ClassCastException before any channel is registered.
            val pigeonChannelCodec: MessageCodec = if (api != null) (api.primary as ProxyApiRegistrar).codec() else
                FallbackCodec(0)

            run {
                // Six Preview channels get PreviewHandler indices 0 to 5 in creation order; a null
                // api clears all six.
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".Preview.pigeon_defaultConstructor",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        PreviewHandler(
                            api,
                            0
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".Preview.setSurfaceProvider",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        PreviewHandler(
                            api,
                            1
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".Preview.releaseSurfaceProvider",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        PreviewHandler(
                            api,
                            2
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".Preview.getResolutionInfo",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        PreviewHandler(
                            api,
                            3
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".Preview.setTargetRotation",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        PreviewHandler(
                            api,
                            4
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".Preview.surfaceProducerHandlesCropAndRotation",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        PreviewHandler(
                            api,
                            5
                        )
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }

        @JvmStatic
        fun setUpCamera2CameraInfo(binaryMessenger: Messenger, api: Camera2CameraInfoApi?) {
            // Three Camera2CameraInfo channels get handler indices 0 to 2; a null api clears all
            // three.
            val pigeonChannelCodec: MessageCodec =
                if (api != null) api.registrar.codec() else FallbackCodec(0)

            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.from",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        Camera2CameraInfoHandler(api, 0)
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.getCameraId",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        Camera2CameraInfoHandler(api, 1)
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax" +
                        ".Camera2CameraInfo.getCameraCharacteristic",
                    pigeonChannelCodec,
                    null
                )
                if (api != null) {
                    channel.setMessageHandler(
                        Camera2CameraInfoHandler(api, 2)
                    )
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }

        @JvmStatic
        fun startCoroutineUndispatched(
            coroutine: ScopedCoroutine<*>,
            receiver: ScopedCoroutine<*>,
            block: (Any?, Any?) -> Any?
        ): Any? {
            // Runs the block directly on the calling thread. Any throwable is captured as a
            // CompletedWithError instead of escaping, so it takes the same completion path as a
            // normal result.
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedWithError(e, false)
            }
            // outcome starts as the suspension marker and keeps it in two cases: the block itself
            // suspended, or completion has to wait for child jobs.
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                // makeCompletingOnce moves the coroutine toward completion with the block's
                // result. A CompletedWithError state is rethrown as its cause; any other state is
                // unboxed into the plain value returned to the caller.
                val state: Any? = coroutine.makeCompletingOnce(result)
                if (state !== JobStates.completingWaitingChildren) {
                    if (state is CompletedWithError) {
                        throw state.cause
                    }
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }

        @JvmStatic
        fun collectStateCallbacks(
            sessionCallback: SessionCallback,
            result: ArrayList<Any?>
        ) {
            // Recursion flattens nested groups depth first and keeps member order, so a group of
            // [X, group of [Y, Z]] appends X, Y and Z in that order. An empty group adds nothing.
            if (sessionCallback is SessionCallbackGroup) {
                // Flatten a group into its members.
                for (member in sessionCallback.callbacks) {
                    collectStateCallbacks(member, result)
                }
                return
            }
            // A holder contributes its wrapped callback as is; any other SessionCallback is
            // wrapped in a SessionCallbackAdapter before it is added.
            if (sessionCallback is PlatformCallbackHolder) {
                result.add(sessionCallback.callback)
            } else {
                result.add(SessionCallbackAdapter(sessionCallback))
            }
        }

        @JvmStatic
        fun findInViewTree(
            v: View?,
            tester: ViewMatcher
        ): Boolean {
            // Pre-order depth-first search: a view is tested before its children, and the search
            // stops at the first match. A null view, or a non-group view that fails the test,
            // yields false.
            return if (v == null) {
                false
            } else if (tester.matches(v)) {
                true
            } else if (v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    if (findInViewTree(v.getChildAt(i), tester)) {
                        return true
                    }
                }
                false
            } else {
                false
            }
        }

        // Converts a half-open range into a closed IntRange by subtracting one from the end, so
        // (0, 5) gives 0..4 and (3, 3) gives the empty range 3..2. An end of Int.MIN_VALUE
        // short-circuits to EMPTY, because subtracting one would wrap around to Int.MAX_VALUE and
        // produce a huge range.
        @JvmStatic
        fun intRangeUntil(
            startInclusive: Int,
            endExclusive: Int
        ): IntRange =
            if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else
                IntRange(startInclusive, endExclusive - 1)

        // Fills %s placeholders from left to right with safeToString of each argument, so a bad
        // toString cannot make it throw. With template "a %s b %s" and arguments 1, 2, 3, both
        // placeholders are filled and the leftover 3 is appended, giving "a 1 b 2 [3]". With fewer
        // arguments than placeholders, the unused %s stay in the output as written.
        @JvmStatic
        fun lenientFormat(
            template: String,
            vararg args: Any?
        ): String {
            val argStrings: Array<Any?> = arrayOfNulls(args.size)
            for (i in args.indices) {
                argStrings[i] = safeToString(args[i])
            }
            // The guess of 16 characters per argument only sizes the buffer; longer arguments just
            // make the builder grow.
            val builder = StringBuilder(template.length + (16 * argStrings.size))
            var templateStart = 0
            var i = 0
            while (i < argStrings.size) {
                // Only the two-character sequence %s is recognised, so other specifiers such as %d
                // are copied through unchanged. templateStart then moves past the two characters
                // just consumed.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(argStrings[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // Append any extra args in square brackets.
            if (i < argStrings.size) {
                builder.append(" [")
                builder.append(argStrings[i++])
                while (i < argStrings.size) {
                    builder.append(", ")
                    builder.append(argStrings[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // A null or empty input yields a new empty list rather than null. Each element is cast to
        // u1_2 and converted, and elements whose conversion returns null are dropped, so the
        // result can be shorter than the input. A non-null element of another type fails the cast.
        @JvmStatic
        fun convertUserInfoList(userInfoList: List<*>?): ArrayList<SecondFactorInfo> {
            if (userInfoList == null || userInfoList.isEmpty()) {
                return ArrayList()
            } else {
                val resultArrayList = ArrayList<SecondFactorInfo>()
                for (userInfo in userInfoList) {
                    val convertedUserInfo: SecondFactorInfo? = convertUserInfo(userInfo as u1_2?)
                    if (convertedUserInfo != null) {
                        resultArrayList.add(convertedUserInfo)
                    }
                }
                return resultArrayList
            }
        }

        // userInfo.a takes priority: when it is non-empty, a PhoneSecondFactorInfo is built from
        // b, c, d and a, and e is not consulted. Otherwise a non-null e yields a
        // TotpSecondFactorInfo built from the same b, c and d. A null userInfo, or one with
        // neither, returns null.
        @JvmStatic
        fun convertUserInfo(userInfo: u1_2?): SecondFactorInfo? {
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.a)) {
                    val phoneNumber = userInfo.a
                    GmsChecks.notEmpty(phoneNumber)
                    return PhoneSecondFactorInfo(
                        userInfo.b,
                        userInfo.c,
                        userInfo.d,
                        phoneNumber
                    )
                }
                val totpInfo: j2_2? = userInfo.e
                if (totpInfo != null) {
                    return TotpSecondFactorInfo(
                        userInfo.b,
                        userInfo.c,
                        userInfo.d,
                        totpInfo
                    )
                }
            }
            return null
        }

        // Null becomes the string "null". If toString throws an Exception, a warning with that
        // exception is logged and the result has the form <ClassName@hexIdentityHash threw
        // ExceptionClassName>. Errors, which are not Exceptions, still propagate.
        @JvmStatic
        fun safeToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            try {
                return o.toString()
            } catch (e: Exception) {
                val objectToString: String = (o.javaClass.name + '@' +
                    Integer.toHexString(System.identityHashCode(o)))

                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                return "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }

        // Replaces rather than stacks. Existing spans of the same class that cover exactly start
        // to end with SPAN_EXCLUSIVE_EXCLUSIVE flags are removed before the new span is set. Spans
        // of that class with other bounds or flags are kept, so two calls with the same range
        // leave a single span.
        @JvmStatic
        fun setSingleSpan(
            ss: SpannableStringBuilder,
            what: Any, start: Int,
            end: Int
        ) {
            val formerSpans = ss.getSpans<Any>(start, end, what.javaClass)
            for (formerSpan in formerSpans) {
                if ((ss.getSpanStart(formerSpan) == start) &&
                    (ss.getSpanEnd(formerSpan) == end) &&
                    (
                        ss.getSpanFlags(formerSpan) ==
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                ) {
                    ss.removeSpan(formerSpan)
                }
            }
            ss.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Fits the format to the codec and reports whether it ended up supported. If the first
        // check fails and audio capabilities exist, bitrate and channel count are clamped, the
        // sample rate is snapped to the closest supported rate, and the check runs once more.
        // audioSpec is updated only when the result is true; on false, format may already hold the
        // adjusted values.
        @JvmStatic
        fun adjustAudioFormat(capabilities: MediaCodecInfo.CodecCapabilities,
                              audioSpec: AudioSettings,
                              format: MediaFormat
        ): Boolean {
            var supported = capabilities.isFormatSupported(format)
            if (!supported) {
                // Try restricting values to supported ranges.
                val audioCaps =
                    capabilities.audioCapabilities
                if (audioCaps != null) {
                    // Example: a requested 320000 bps against a bitrate range of 8000 to 256000 is
                    // clamped to 256000.
                    val bitrateRange = audioCaps.bitrateRange
                    format.setInteger(
                        MediaFormat.KEY_BIT_RATE,
                        clampToRange(
                            bitrateRange,
                            format.getInteger(MediaFormat.KEY_BIT_RATE)
                        )
                    )
                    // The snap to the closest rate runs only when the codec lists discrete
                    // supported sample rates.
                    if (audioCaps.supportedSampleRates != null) {
                        val nearestSampleRate =
                            MediaHelpers.closestSampleRate(
                                format.getInteger(
                                    MediaFormat.KEY_SAMPLE_RATE
                                ),
                                audioCaps.supportedSampleRates!!
                            )
                        format.setInteger(
                            MediaFormat.KEY_SAMPLE_RATE,
                            nearestSampleRate
                        )
                    }
                    // Channel count is bounded to 1 through the codec's maximum input channel
                    // count, so 6 requested with a maximum of 2 becomes 2.
                    val inputChannelRange =
                        Range<Int>(
                            1,
                            audioCaps.maxInputChannelCount
                        )
                    format.setInteger(
                        MediaFormat.KEY_CHANNEL_COUNT,
                        clampToRange(
                            inputChannelRange,
                            format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        )
                    )
                }

                // Adjusted values should be good to go, try again.
                supported = capabilities.isFormatSupported(format)
            }

            // Set config from actual format values.
            if (supported) {
                audioSpec.sampleRate =
                    format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                audioSpec.channelCount =
                    format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                // Bitrate is copied only when the format carries it, so otherwise audioSpec keeps
                // its previous bitrate. Sample rate and channel count are read without such a
                // check.
                if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                    audioSpec.bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE)
                }
            }
            return supported
        }

        // Returns the lower bound when value is below it, the upper bound when value is above it,
        // and value unchanged otherwise. With the range 1..2, 0 gives 1, 6 gives 2 and 2 stays 2.
        // Both bounds are forced non-null.
        @JvmStatic
        fun clampToRange(range: Range<Int>, value: Int): Int {
            return if (range.lower!! > value) {
                range.lower
            } else if (range.upper!! < value) {
                range.upper
            } else {
                value
            }
        }

        // Pushes the activity window size and the screen density into the display metrics target.
        // A context that does not unwrap to an Activity returns without any update. On Android R
        // and later the bounds come from WindowBoundsHelper; before that they come from the
        // display's real size, anchored at (0, 0).
        @JvmStatic
        fun applyWindowBounds(context: Context, metrics: DisplayMetricsTarget) {
            val activity = getActivity(context) ?: return

            val sdkInt = Build.VERSION.SDK_INT
            val windowMetrics: Rect
            if (sdkInt >= Build.VERSION_CODES.R) {
                windowMetrics = WindowBoundsHelper.currentWindowBounds(activity)
            } else {
                val display =
                    (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay
                val size = Point()
                display.getRealSize(size)
                windowMetrics = Rect(0, 0, size.x, size.y)
            }
            val windowInsets: InsetsSnapshot
            if (sdkInt >= Build.VERSION_CODES.R) {
                if (sdkInt < Build.VERSION_CODES.R) {
                    SdkChecks.reportIncompatible("Incompatible SDK version")
                    return
                }
                windowInsets = WindowBoundsHelper.instance.currentWindowInsets(activity)
            } else {
                windowInsets = when {
                    sdkInt >= 36 -> InsetsBuilder36()
                    sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> InsetsBuilder35()
                    sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> InsetsBuilder34()
                    sdkInt >= Build.VERSION_CODES.S -> InsetsBuilder31()
                    sdkInt >= Build.VERSION_CODES.R -> InsetsBuilder30()
                    sdkInt >= Build.VERSION_CODES.Q -> InsetsBuilder29()
                    else -> InsetsBuilder()
                }.build()
            }

            // The bounds are checked before use: left must not exceed right, and top must not
            // exceed bottom. Otherwise BoundsChecks.fail gets a message naming both values, and no
            // metrics are sent.
            val left = windowMetrics.left
            val top = windowMetrics.top
            val right = windowMetrics.right
            val bottom = windowMetrics.bottom
            if (left <= right) {
                if (top <= bottom) {
                    val maximumWindowBounds: Rect = Rect(left, top, right, bottom)
                    val windowWidth = maximumWindowBounds.width().toFloat()
                    val windowHeight = maximumWindowBounds.height().toFloat()
                    val density = context.resources.displayMetrics.density
                    // Sends the rectangle's width and height as floats together with the density,
                    // so a 1080 by 2400 window at density 2.75 sends 1080f, 2400f and 2.75f. The
                    // leading argument is the literal 0 in this call.
                    metrics.flutterJni.updateDisplayMetrics(0, windowWidth, windowHeight, density)
                } else {
                    BoundsChecks.fail(
                        Messages.joinInts("top must be less than or equal to bottom, top: ", top, bottom, ", bottom: ")
                    )
                }
            } else {
                BoundsChecks.fail(
                    Messages.joinInts("Left must be less than or equal to right, left: ", left, right, ", right: ")
                )
            }
        }

        // Walks the ContextWrapper chain through baseContext until an Activity turns up. A null
        // context, or a context at the end of the chain that is neither a wrapper nor an Activity,
        // yields null.
        @JvmStatic
        fun getActivity(context: Context?): Activity? {
            if (context == null) {
                return null
            } else if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return getActivity(context.baseContext)
            }
            return null
        }

        // Fails through StateChecks with this message when the calling thread is not the main
        // looper's thread.
        @JvmStatic
        fun assertMainThread() {
            StateChecks.assertState("Not in application's main thread", isOnMainThread())
        }

        // Bounds are checked before ordering. (2, 5, 4) is reported as out of bounds rather than
        // as an ordering problem, (3, 2, 4) fails because fromIndex exceeds toIndex, and (2, 2, 4)
        // passes as an empty span. toIndex equal to size is allowed.
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                IndexChecks.failOutOfBounds(
                    size,
                    MessageParts.join("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ")
                )
            } else {
                if (fromIndex > toIndex) {
                    Failures.throwIllegalArgument(Messages.joinInts("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
                }
            }
        }

        // A null source is ignored, and an IOException from close is swallowed; other exceptions
        // from close still propagate.
        @JvmStatic
        fun closeQuietly(source: DataSource?) {
            if (source != null) {
                try {
                    source.close()
                } catch (e: IOException) {
                    // ignore
                }
            }
        }

        // Adapts a Resumable to a callback: the continuation is wrapped in a ContinuationCallback,
        // which is handed to completion inside a CallbackResult. Whatever completion returns is
        // discarded.
        @JvmStatic
        fun invokeWithCallback(completion: (Any?) -> Any?, continuation: Resumable) {
            val callback = ContinuationCallback(continuation)
            completion.invoke(CallbackResult(callback))
        }

        // A plain CmacPrimitive over the key bytes is built first, so it is ready as a fallback.
        // When the Conscrypt provider is found and supports AESCMAC, both primitives are combined
        // in a TaggedHolder. Any GeneralSecurityException along the way, including a missing
        // provider or an unsupported algorithm, returns the plain primitive alone.
        @JvmStatic
        fun createAesCmacPrimitive(keyData: CmacKey): Primitive {
            val keyMaterial = keyData.keyMaterial
            val keyCmac = CmacPrimitive(keyMaterial.bytes.toByteArray())
            try {
                val conscrypt: Provider? = SecurityProviders.conscrypt()
                if (conscrypt == null) {
                    throw GeneralSecurityException("Conscrypt not available")
                }
                // The returned Mac is discarded. The call only serves as a probe: it throws
                // NoSuchAlgorithmException, a GeneralSecurityException, when the provider lacks
                // the algorithm.
                Mac.getInstance("AESCMAC", conscrypt)
                val conscryptCmac = pb_2(keyMaterial.bytes.toByteArray(), conscrypt, 1)
                return TaggedHolder(keyCmac, conscryptCmac, 19, false)
            } catch (e: GeneralSecurityException) {
                // Fall back to the plain CMAC primitive.
                return keyCmac
            }
        }

        // Compares thread identity with the main looper's thread, so the result is true only on
        // the main thread.
        @JvmStatic
        fun isOnMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

        // Builds an asynchronous Handler for the looper. Android P and later use
        // HandlerApi28.createAsync; earlier releases reach the Handler(Looper, Callback, boolean)
        // constructor by reflection, with true passed for the flag. If reflection cannot find,
        // access or instantiate that constructor, a warning is logged and an ordinary
        // Handler(looper) is returned instead.
        @JvmStatic
        fun createHandler(looper: Looper): Handler? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return HandlerApi28.createAsync(looper)
            }
            try {
                val ctorHandlerWithSync =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                return ctorHandlerWithSync.newInstance(looper, null, java.lang.Boolean.TRUE)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean)" +
                    " constructor", e)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean)" +
                    " constructor", e)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean)" +
                    " constructor", e)
            } catch (e: InvocationTargetException) {
                // A failure thrown inside the constructor is unwrapped: runtime exceptions and
                // errors are rethrown directly, and other causes go to Throwables.propagate. null
                // is returned only if that call returns.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                Throwables.propagate(cause)
                return null
            }
            return Handler(looper)
        }

        // Rebuilds a parcelable from its marshalled bytes. The data position is reset to 0 because
        // unmarshall leaves it at the end, where the creator would read nothing. The parcel is
        // recycled after the creator returns. The result is cast to SafeParcel, so a creator that
        // produces another type fails with ClassCastException.
        @JvmStatic
        fun parseParcelable(serializedBytes: ByteArray, creator: Parcelable.Creator<*>): SafeParcel {
            GmsChecks.notNull(creator)

            val parcel = Parcel.obtain()
            parcel.unmarshall(serializedBytes, 0, serializedBytes.size)
            parcel.setDataPosition(0)

            val result = creator.createFromParcel(parcel) as SafeParcel
            parcel.recycle()
            return result
        }

        // Lazily creates the shared counter with double-checked locking. The unsynchronized check
        // serves the common case, and the check inside the class lock stops two racing threads
        // from each creating an instance. The gauge, timer and handler-executor accessors below
        // use the same scheme, each with its own class lock.
        @JvmStatic
        fun getSharedCounterInstance(): SharedCounter {
            if (SharedCounter.instance != null) {
                return SharedCounter.instance!!
            }

            synchronized(SharedCounter::class.java) {
                // Repeat null checks to make sure another thread hasn't initialized the
                // reference before
                // entering the block.
                if (SharedCounter.instance == null) {
                    SharedCounter.instance = SharedCounter(0)
                }
            }
            return SharedCounter.instance!!
        }

        @JvmStatic
        fun getSharedGaugeInstance(): SharedGauge {
            if (SharedGauge.instance != null) {
                return SharedGauge.instance!!
            }

            synchronized(SharedGauge::class.java) {
                // Repeat null checks to make sure another thread hasn't initialized the
                // reference before
                // entering the block.
                if (SharedGauge.instance == null) {
                    SharedGauge.instance = SharedGauge()
                }
            }
            return SharedGauge.instance!!
        }

        @JvmStatic
        fun getSharedTimerInstance(): SharedTimer {
            if (SharedTimer.instance != null) {
                return SharedTimer.instance!!
            }

            synchronized(SharedTimer::class.java) {
                // Repeat null checks to make sure another thread hasn't initialized the
                // reference before
                // entering the block.
                if (SharedTimer.instance == null) {
                    SharedTimer.instance = SharedTimer()
                }
            }
            return SharedTimer.instance!!
        }

        // Created once with the companion object and returned by every directExecutor call.
        private val directExecutorInstance = DirectExecutor()

        // Runs each task at once on the calling thread (TypedHolder's default executor).
        @JvmStatic
        fun directExecutor(): DirectExecutor = directExecutorInstance

        // The Handler that this executor wraps is bound to the main looper, whichever thread first
        // calls this.
        @JvmStatic
        fun getSharedHandlerExecutor(): HandlerExecutor {
            if (MainHandlerHolder.instance != null) {
                return MainHandlerHolder.instance!!
            }

            synchronized(MainHandlerHolder::class.java) {
                // Repeat null checks to make sure another thread hasn't initialized the
                // reference before
                // entering the block.
                if (MainHandlerHolder.instance == null) {
                    // Ensure Handler lands on main Looper.
                    MainHandlerHolder.instance = HandlerExecutor(Handler(Looper.getMainLooper()))
                }
            }
            return MainHandlerHolder.instance!!
        }

        // Runs the runnable inline when already on the main thread, so it finishes before this
        // returns; from any other thread it is posted and runs later. A false result from post,
        // which Handler returns when the looper is exiting, is reported through StateChecks.
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (isOnMainThread()) {
                runnable.run()
                return
            }
            StateChecks.assertState(
                "Unable to post to main thread",
                Handler(Looper.getMainLooper()).post(runnable)
            )
        }

        // A status.a at or below 0 completes the task with result; any positive value completes it
        // with the exception that GmsChecks builds from the status. A TaskCompletionSource that is
        // already complete throws on either call.
        @JvmStatic
        fun completeTask(status: Status, result: Any?, taskCompletionSource: TaskCompletionSource<Any?>) {
            if (status.a <= 0) {
                taskCompletionSource.setResult(result)
            } else {
                taskCompletionSource.setException(GmsChecks.toException(status))
            }
        }

        // Maps a single-bit flag to its bit position, so 1 gives 0, 16 gives 4 and 512 gives 9.
        // Any value that is not one of these ten powers of two, including combined flags such as
        // 3, goes to Failures.throwIllegalArgument. The 0 after that call is returned only if the
        // call returns.
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> {
                    Failures.throwIllegalArgument(
                        MessageParts.withInt(type, "type needs to be >= FIRST and <= LAST, type=")
                    )
                    0
                }
            }
        }

        // The comparison uses the signed byte: it is false for -128 through -65, which as unsigned
        // values are 0x80 through 0xBF, and true for every other byte.
        @JvmStatic
        fun isNotUtf8Trail(byte: Byte): Boolean {
            return byte > -65
        }

        // Gets the auth instance for the app name, then applies optional settings in order:
        // tenantId through g, then the plugin's stored custom auth domain for that app name
        // through f, then options.customAuthDomain through f. When both domains are present, f is
        // called twice and the value from options is passed last. An absent value skips its call.
        @JvmStatic
        fun createFirebaseAuth(options: AuthAppOptions): FirebaseAuth {
            val app: String = options.appName
            val instance: FirebaseAuth = AuthInstances.forAppName(app)

            options.tenantId?.let { tenantId ->
                instance.g(tenantId)
            }

            FlutterFirebasePlugin.customAuthDomain[app]?.let { authDomain ->
                instance.f(authDomain)
            }

            options.customAuthDomain?.let { customAuthDomain ->
                instance.f(customAuthDomain)
            }

            return instance
        }

        // Accepts the link only when it is non-empty, parses as an ActionLink, and has an
        // operation that maps to 4 in ActionLink.operationCodes. An operation missing from the map
        // counts as 3 and is rejected. A link whose parsing throws IllegalArgumentException is
        // rejected rather than propagating the exception.
        @JvmStatic
        fun getEmailLinkCredential(email: String?, emailLink: String?): EmailLinkCredential? {
            val isSignInWithEmailLink =
                if (TextUtils.isEmpty(emailLink)) {
                    false
                } else {
                    GmsChecks.notEmpty(emailLink)
                    val parsedEmailLink = try {
                        ActionLink(emailLink)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (parsedEmailLink != null) {
                        val operationCodes: p4_2 = ActionLink.operationCodes
                        val operation = parsedEmailLink.operation
                        (if (operationCodes.containsKey(operation)) (operationCodes[operation] as Int) else 3) == 4
                    } else {
                        false
                    }
                }

            // An accepted link becomes an EmailLinkCredential carrying the email and the link. A
            // rejected link goes to Failures.throwIllegalArgument, and null is returned only if
            // that call returns.
            return if (isSignInWithEmailLink) {
                EmailLinkCredential(email, null, emailLink, null, false)
            } else {
                Failures.throwIllegalArgument("Given link is not a valid email link. " +
                    "Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this " +
                    "before calling this function")
                null
            }
        }

        // Reads FLASH_INFO_AVAILABLE and treats both a failed read and a missing key as no flash.
        // A BufferUnderflowException is logged at debug level when the device quirk list contains
        // FlashAvailabilityBufferUnderflowQuirk and at error level otherwise, and then false is
        // returned.
        @JvmStatic
        fun isFlashAvailable(cameraCharacteristics: CameraCharacteristicsHolder): Boolean {
            val isFlashAvailable: Boolean?
            try {
                isFlashAvailable = (cameraCharacteristics.impl as CharacteristicsReader)
                    .read(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            } catch (e: BufferUnderflowException) {
                if (DeviceQuirks.quirks.find(
                        FlashAvailabilityBufferUnderflowQuirk::class.java
                    ) != null
                ) {
                    Logs.debug(
                        "FlashAvailability", java.lang.String.format(
                            "Device is known to throw an exception while checking " +
                                "flash availability. Flash is not available. [Manufacturer: " +
                                "%s, Model: %s, API Level: %d].",
                            Build.MANUFACTURER, Build.MODEL,
                            Build.VERSION.SDK_INT
                        )
                    )
                } else {
                    Logs.error(
                        "FlashAvailability", java.lang.String.format(
                            "Exception thrown while checking for flash " +
                                "availability on device not known to throw exceptions during " +
                                "this check. Please file an issue at " +
                                "https://issuetracker.google.com/issues/new?component=618491&" +
                                "template=1257717 with this error message [Manufacturer: %s, " +
                                "Model: %s, API Level: %d].\nFlash is not available.",
                            Build.MANUFACTURER, Build.MODEL,
                            Build.VERSION.SDK_INT
                        ),
                        e
                    )
                }
                return false
            }

            // A missing key only produces a warning; the elvis below turns the null into false.
            if (isFlashAvailable == null) {
                Logs
                    .warn(
                        "FlashAvailability",
                        "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not " +
                            "available."
                    )
            }

            return isFlashAvailable ?: false
        }
    }
}
