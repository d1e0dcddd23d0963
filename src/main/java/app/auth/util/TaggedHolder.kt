/*
 * Packs many unrelated behaviours into one class: each constructor fixes an integer kind and fills
 * two untyped slots, primary and secondary, with the objects that kind needs. Each method casts
 * those slots to the types its behaviour expects, so calling a method on a holder built for
 * another kind ends in a ClassCastException or a wrong branch. Camera kinds track use cases by id,
 * serve encoder profiles with optional extra entries and compute stream specs. Other kinds dump
 * loader state, watch audio devices, pick crypto primitives and key sizes, and turn Firebase Auth
 * requests into Task results. Some methods write the slots, so later calls see the new values:
 * setAesKeySize writes primary and releaseAudioRouting clears secondary.
 */
package app.auth.util

import app.dispatch.a3_2
import app.dispatch.d3_2
import app.dispatch.e1_2
import app.dispatch.f3_2
import app.dispatch.g3_2
import app.dispatch.i0_2
import app.dispatch.k3_2
import app.dispatch.m1_2
import app.dispatch.n1_2
import app.dispatch.n3_2
import app.dispatch.q3_2
import app.dispatch.w2_2
import app.dispatch.x2_2

import android.content.Context
import android.graphics.Rect
import android.media.AudioDeviceInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import androidx.lifecycle.w0_2

import app.dispatch2.g1_2

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.a0_2
import com.google.android.gms.internal.firebase_auth_api.a5_2
import com.google.android.gms.internal.firebase_auth_api.b2_2
import com.google.android.gms.internal.firebase_auth_api.c0_2
import com.google.android.gms.internal.firebase_auth_api.d5_2
import com.google.android.gms.internal.firebase_auth_api.d9_2
import com.google.android.gms.internal.firebase_auth_api.f5_2
import com.google.android.gms.internal.firebase_auth_api.g2_2
import com.google.android.gms.internal.firebase_auth_api.g6_2
import com.google.android.gms.internal.firebase_auth_api.h1
import com.google.android.gms.internal.firebase_auth_api.h5_2
import com.google.android.gms.internal.firebase_auth_api.i2_2
import com.google.android.gms.internal.firebase_auth_api.ib_2
import com.google.android.gms.internal.firebase_auth_api.j0_2
import com.google.android.gms.internal.firebase_auth_api.nb_2
import com.google.android.gms.internal.firebase_auth_api.o0_2
import com.google.android.gms.internal.firebase_auth_api.ob_2
import com.google.android.gms.internal.firebase_auth_api.pa_2
import com.google.android.gms.internal.firebase_auth_api.pb_2
import com.google.android.gms.internal.firebase_auth_api.q0_2
import com.google.android.gms.internal.firebase_auth_api.q1
import com.google.android.gms.internal.firebase_auth_api.q7_2
import com.google.android.gms.internal.firebase_auth_api.q8_2
import com.google.android.gms.internal.firebase_auth_api.qa_2
import com.google.android.gms.internal.firebase_auth_api.r2_2
import com.google.android.gms.internal.firebase_auth_api.r5
import com.google.android.gms.internal.firebase_auth_api.r8_2
import com.google.android.gms.internal.firebase_auth_api.ra_2
import com.google.android.gms.internal.firebase_auth_api.s0_2
import com.google.android.gms.internal.firebase_auth_api.sa_2
import com.google.android.gms.internal.firebase_auth_api.t1_2
import com.google.android.gms.internal.firebase_auth_api.th
import com.google.android.gms.internal.firebase_auth_api.v4_2
import com.google.android.gms.internal.firebase_auth_api.w4_2
import com.google.android.gms.internal.firebase_auth_api.y4_2
import com.google.android.gms.internal.firebase_auth_api.y8_2
import com.google.android.gms.internal.firebase_auth_api.z4_2
import com.google.android.gms.internal.firebase_auth_api.z9_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import app.auth.util.d0_2
import app.auth.util.h0_2

import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyAgreement
import javax.crypto.ShortBufferException

import k8.a1_2

import n.v0
import n.z0_2

import org.json.JSONException
import org.json.JSONObject

import r8.l0_2

import s8.m0_2

import app.util.w1_2

/**
 * Holds two values whose meaning depends on [kind]; each constructor sets the kind and the
 * values it needs.
 */
class TaggedHolder : d0_2, m1_2, nb_2, q0_2, sa_2, y5.b_2, f5.h_2 {
  /** Selects which of the behaviours of this holder applies. */
  @JvmField val kind: Int
  /**
   * First untyped slot. Its type depends on kind: the camera id String for kind 1, the wrapped
   * profile provider for kind 2, the Context for kind 27, a key size Int after setAesKeySize.
   * Methods cast it without checking, so a value of another type throws at the cast.
   */
  @JvmField var primary: Any? = null
  /**
   * Second untyped slot. It holds the insertion-ordered id-to-attach-info map for kind 1 and the
   * extra profile map (or null) for kind 2. For kind 27 it holds the audio watcher, which
   * releaseAudioRouting sets back to null. For kind 19 it holds the chosen engine.
   */
  @JvmField var secondary: Any? = null

  /**
   * Kind 2 wraps encoderProfilesProvider. Extra profiles are built only when the quirk list is
   * non-empty, the device matches, the camera id is "1" and the provider's k(4) returns false. In
   * that case the first profile for quality 1 is copied at the preview size and filed under
   * quality 4, and under quality 1 too if the preview is larger.
   */
  constructor(
    cameraInfoInternal: i0_2,
    encoderProfilesProvider: m1_2,
    quirks: n9.c_2
  ) {
    kind = 2
    primary = encoderProfilesProvider

    val extraSupportedQualityQuirks = quirks.h(ExtraSupportedQualityQuirk::class.java)

    if (!extraSupportedQualityQuirks.isEmpty()) {
      var profilesByQuality: Map<Any?, Any?>? = null
      // The second argument is true only when exactly one quirk entry was returned.
      k1.d_2.h(null, extraSupportedQualityQuirks.size == 1)
      // Extra profiles are only provided for the Motorola "moto c".
      if ("motorola".equals(Build.BRAND, ignoreCase = true) &&
        "moto c".equals(Build.MODEL, ignoreCase = true)
      ) {
        // Both tests must pass, or profilesByQuality stays null and secondary is never set. For
        // example, on camera "0" findEntry later hands every quality to the wrapped provider.
        if ("1" == cameraInfoInternal.g() && !encoderProfilesProvider.k(4)) {
          val profiles: n1_2? = encoderProfilesProvider.f(1)
          // Only the first entry of profiles.c() is used. A null profile set or an empty list
          // gives null here, which again leaves secondary unset.
          val videoProfile: a0.k? =
            if (profiles != null && !profiles.c().isEmpty()) {
              profiles.c()[0] as a0.k
            } else {
              null
            }

          if (videoProfile != null) {
            val encoderCapabilities = y0.b0_2.a(videoProfile.b)
            // The encoder's own range is used when capabilities for the profile's codec value b
            // are found. Otherwise r0.k.e is passed as the range argument.
            val bitrateRange: Range<*> =
              if (encoderCapabilities != null) encoderCapabilities.c() else r0.k.e
            val previewSize: Size = j0.b_2.d
            // The result becomes the bitrate argument of the profile built below. The profile's
            // own fields go in alongside the preview width and height and the range chosen above.
            val bitrate = x0.c_2.d(
              videoProfile.c,
              videoProfile.h,
              videoProfile.h,
              videoProfile.d,
              videoProfile.d,
              previewSize.width,
              videoProfile.e,
              previewSize.height,
              videoProfile.f,
              bitrateRange
            )
            // Copies every field of the first profile except bitrate, width and height. Those
            // three come from the value computed above and from previewSize.
            val scaledProfile = a0.k(
              videoProfile.a,
              videoProfile.b,
              bitrate,
              videoProfile.d,
              previewSize.width,
              previewSize.height,
              videoProfile.g,
              videoProfile.h,
              videoProfile.i,
              videoProfile.j
            )
            // Keeps the original set's d(), a() and b() values but replaces its profile list with
            // a one-element list holding the scaled profile.
            val scaledProfiles = a0.j_2.e(
              profiles!!.d(),
              profiles.a(),
              profiles.b(),
              Collections.singletonList(scaledProfile)
            )
            val byQuality = HashMap<Any?, Any?>()
            profilesByQuality = byQuality
            // Quality 4 always maps to the scaled set once a profile was found, so k(4) answers
            // true afterwards even though the wrapped provider answered false.
            byQuality[4] = scaledProfiles

            val profileSize: Size = videoProfile.a()
            // Compares areas. With example sizes of a 1280x720 preview (921600) against a 640x480
            // profile (307200), quality 1 is also overridden. With equal or smaller preview area,
            // quality 1 still comes from the wrapped provider.
            if (previewSize.height * previewSize.width > profileSize.height * profileSize.width) {
              byQuality[1] = scaledProfiles
            }
          }
        }
      } else {
        // On other devices the map is empty but not null, so secondary becomes an empty HashMap
        // and every lookup falls through to the wrapped provider.
        profilesByQuality = Collections.emptyMap<Any?, Any?>()
      }

      if (profilesByQuality != null) {
        // The map is copied into a HashMap here. When profilesByQuality stayed null, secondary
        // stays null and findEntry handles that case too.
        secondary = HashMap<Any?, Any?>(profilesByQuality)
      }
    }
  }

  /**
   * Kind 4 keeps the lifecycle owner for toString and fetches the b2.d_2 view model that
   * dumpLoaders reads from secondary. The key string combines the fixed default-key prefix with
   * the class's qualified name.
   */
  constructor(lifecycleOwner: androidx.lifecycle.t_2, viewModelStore: w0_2) {
    kind = 4
    primary = lifecycleOwner

    val extras = z1.a_2.b
    val provider = l9.w_2(viewModelStore, b2.d_2.d, extras)
    val modelClass = b2.d_2::class
    val canonicalName = modelClass.qualifiedName
    // A class without a qualified name, such as a local or anonymous class, cannot form the key.
    // The message call is followed by a NullPointerException.
    if (canonicalName == null) {
      db.m0_2.h("Local and anonymous classes can not be ViewModels")
      throw NullPointerException()
    }
    secondary = provider.z(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as b2.d_2
  }

  /**
   * Kind 1: the LinkedHashMap keeps use cases in insertion order, so the builders, the collections
   * and the logged id lists all follow the order in which ids were first added.
   */
  constructor(cameraId: String) {
    kind = 1
    secondary = LinkedHashMap<String, k3_2>()
    primary = cameraId
  }

  /**
   * Kind 28 keeps the listener that computeCameraConfigs casts from primary. Secondary starts
   * null, so that method returns null for any attached or new use case until secondary is given a
   * v0 value. With both lists empty it still returns a result.
   */
  constructor(listener: z0_2) {
    kind = 28
    primary = listener
    secondary = null
  }

  /**
   * Kind 25 pairs its owner with an empty HashMap in secondary.
   */
  constructor(owner: db.m1_2) {
    kind = 25
    primary = owner
    secondary = HashMap<Any?, Any?>()
  }

  /**
   * Only the kind is set and both slots start null. parseJwtToken uses this form with kind 14 and
   * fills the slots afterwards.
   */
  constructor(kind: Int) {
    this.kind = kind
  }

  /**
   * Argument order is kind, secondary, primary. forRequest and forCurve rely on this, so swapping
   * the arguments would swap the slots their readers cast.
   */
  constructor(kind: Int, secondary: Any?, primary: Any?) {
    this.kind = kind
    this.secondary = secondary
    this.primary = primary
  }

  /**
   * Argument order here is primary, secondary, kind.
   */
  constructor(primary: Any?, secondary: Any?, kind: Int, unused: Boolean) {
    this.kind = kind
    this.primary = primary
    this.secondary = secondary
  }

  /**
   * Argument order here is the ignored leading value, primary, secondary, kind.
   */
  constructor(unused: Any?, primary: Any?, secondary: Any?, kind: Int) {
    this.kind = kind
    this.primary = primary
    this.secondary = secondary
  }

  /**
   * Kind 3 stores both objects. It then replaces target.b with an object built from this holder
   * and the value 1, so target keeps a reference back to this holder.
   */
  constructor(source: ab.b_2, target: r.c_2) {
    kind = 3
    primary = source
    secondary = target
    target.b = a4.f_2(this, 1)
  }

  /**
   * Kind 19 keeps params in primary and picks an engine for secondary. The d9_2 engine over the
   * Conscrypt provider is kept only if that provider exists and supplies both an XDH KeyFactory
   * and an XDH KeyAgreement.
   */
  constructor(params: a5_2) {
    kind = 19
    primary = params

    var engine: Any?
    try {
      // Check whether Conscrypt is in place.
      val conscrypt: Provider = z9_2.A()
        ?: throw GeneralSecurityException("Conscrypt is not available.")
      // Check that it provides XDH.
      KeyFactory.getInstance("XDH", conscrypt)
      KeyAgreement.getInstance("XDH", conscrypt)
      val conscryptEngine = d9_2(conscrypt, 0)
      engine = conscryptEngine
      // s() runs inside the try, so a GeneralSecurityException from it also leads to the fallback.
      // The engine variable is overwritten there, so secondary never holds the failed engine.
      conscryptEngine.s()
    } catch (e: GeneralSecurityException) {
      // Any GeneralSecurityException above lands here, including NoSuchAlgorithmException from
      // getInstance, and selects q8_2(7) instead.
      engine = q8_2(7)
    }
    secondary = engine
  }

  /**
   * Kind 27 keeps the Context that ensureAudioRouting uses to create its watcher. Secondary starts
   * null, meaning no watcher exists yet.
   */
  constructor(context: Context) {
    kind = 27
    primary = context
  }

  /**
   * Kind 6 stores the name in secondary and the target in primary, the reverse of the parameter
   * order.
   */
  constructor(
    name: String,
    target: c0.s_2,
    unused: com.google.android.gms.common.api.c_2
  ) {
    kind = 6
    secondary = name
    primary = target
  }

  /**
   * Kind 23. The kind 26 constructor also calls this form, so its secondary holder is a kind 23
   * holder with its own lock and map.
   */
  constructor() {
    kind = 23
    primary = ReentrantLock()
    secondary = LinkedHashMap<Any?, Any?>()
  }

  constructor(source: f5.b_2) {
    kind = 26

    // A fresh kind 23 holder is created for each kind 26 instance, so no two sources share it.
    val removedStates = TaggedHolder()
    primary = source
    secondary = removedStates
  }

  /** Returns the HPKE KEM id that matches the curve or the HMAC parameters held. */
  fun getHpkeKemId(): ByteArray? {
    var kemId: ByteArray? = null
    // Kind 18 holders, built by forCurve, map the curve to its KEM id. For example, a holder from
    // forCurve(NIST_P384) returns y8_2.d. Any other curve calls w1.q_2.k and returns null.
    if (kind == 18) {
      when (primary as th) {
        th.NIST_P256 -> kemId = y8_2.c
        th.NIST_P384 -> kemId = y8_2.d
        th.NIST_P521 -> kemId = y8_2.e
        else -> w1.q_2.k("Could not determine HPKE KEM ID")
      }
      return kemId
    }
    // Other kinds read an a5_2 from primary and first map its HMAC name in b to a KDF id. For
    // example, "HmacSha384" gives y8_2.g, which fails the SHA256 test below, so null is returned.
    val hmacParams = primary as a5_2
    val kdfId: ByteArray
    when (hmacParams.b) {
      "HmacSha256" -> kdfId = y8_2.f
      "HmacSha384" -> kdfId = y8_2.g
      "HmacSha512" -> kdfId = y8_2.h
      else -> {
        w1.q_2.k("Could not determine HPKE KDF ID")
        return kemId
      }
    }
    // Only HKDF-SHA256 maps to a KEM id here.
    if (Arrays.equals(kdfId, y8_2.f)) {
      kemId = y8_2.b
    } else {
      w1.q_2.k("Could not determine HPKE KEM ID")
    }
    return kemId
  }

  @Throws(InvalidAlgorithmParameterException::class)
  fun setAesKeySize(keySize: Int) {
    // Kind 15 accepts only 16 or 32. Every other kind goes through the AES-SIV check instead. For
    // example, 24 throws for kind 15 and 48 is stored for any other kind. The stored Int is what
    // the build methods later read from primary.
    if (kind == 15) {
      if (keySize != 16 && keySize != 32) {
        throw InvalidAlgorithmParameterException(
          String.format(
            "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
            keySize
          )
        )
      }
      primary = keySize
    } else {
      setAesSivKeySize(keySize)
    }
  }

  @Throws(InvalidAlgorithmParameterException::class)
  fun setAesSivKeySize(keySize: Int) {
    // Accepts only 32, 48 or 64. A rejected size leaves primary unchanged because the exception is
    // thrown before the assignment.
    if (keySize != 32 && keySize != 48 && keySize != 64) {
      throw InvalidAlgorithmParameterException(
        String.format(
          "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
          keySize
        )
      )
    }
    primary = keySize
  }

  /**
   * Computes the stream specs for the attached and the new use cases; returns null when a
   * required value is missing.
   */
  fun computeCameraConfigs(
    sessionType: Int,
    cameraInfoInternal: i0_2,
    newUseCasesList: ArrayList<w1_2>,
    opUseCasesList: ArrayList<w1_2>,
    cameraConfig: a0.a0_2,
    targetFrameRateForConfig: Range<*>,
    isViewportSizeSet: Boolean,
  ): f0.k? {
    // Works in two passes: attached use cases keep their existing specs, and new use cases get
    // specs resolved against the camera's supported combinations. Any missing required value makes
    // the whole method return null rather than a partial result. With an empty new list, only the
    // attached specs are returned, with the frame rate limit Int.MAX_VALUE.
    val suggestedConfigs = ArrayList<a0.f_2>()
    val cameraId = cameraInfoInternal.g()

    // Retrieve configs for the attached use cases.
    val attachedStreamSpecs: MutableMap<Any?, Any?> = LinkedHashMap()
    val attachedConfigsToUseCases: MutableMap<Any?, Any?> = LinkedHashMap()
    // Each attached use case must already carry a stream spec in i and a resolution from d();
    // otherwise the method ends with null.
    for (useCase in opUseCasesList) {
      val streamSpec: a0.q_2? = useCase.i
      if (streamSpec == null) {
        db.m0_2.h("Attached stream spec cannot be null for already attached use cases.")
        return null
      }
      // Secondary is read on every iteration. While it is null, the first attached use case
      // already ends the call with null.
      val supportedCombinations = secondary as v0?
      if (supportedCombinations == null) {
        nb.c_2.g("Required value was null.")
        return null
      }
      val imageFormat = useCase.h.p()
      val attachedSurfaceSize: Size? = useCase.d()
      if (attachedSurfaceSize == null) {
        db.m0_2.h("Attached surface resolution cannot be null for already attached use cases.")
        return null
      }
      val originalDynamicRange: a3_2 = useCase.h.i()
      // Looks the current camera id up in supportedCombinations.b. The !! that follows relies on
      // the preceding check having passed.
      val supportedCombination = supportedCombinations.b[cameraId]
      k1.d_2.b(
        "No such camera id in supported combination list: $cameraId",
        supportedCombination != null
      )
      val surfaceSizeDefinition: a0.r_2 = supportedCombination!!.l(imageFormat)
      // The surface config uses the attached resolution, the size definition for the same image
      // format, the requested session type, the capture session tables and the use case's original
      // dynamic range.
      val surfaceConfig: f3_2 = d0.i_2.W(
        imageFormat,
        attachedSurfaceSize,
        surfaceSizeDefinition,
        sessionType,
        d3_2.CAPTURE_SESSION_TABLES,
        originalDynamicRange
      )
      val inputFormat = useCase.h.p()
      val resolution: Size = useCase.d()!!
      val dynamicRange: u.b0_2 = streamSpec.c
      val captureTypes = o0.e.K(useCase)
      val implementationOptions: e1_2 = streamSpec.f
      val attachedSessionType = useCase.h.d(n3_2.x, 0) as Int
      // A null result here ends the method with null, like the other missing values.
      val frameRateRange = useCase.h.d(n3_2.y, a0.q_2.h) as Range<*>?
      if (frameRateRange == null) {
        db.m0_2.h("Required value was null.")
        return null
      }
      val strictFlag = useCase.h.d(n3_2.z, false) as Boolean
      val attachedSurface = a0.f_2(
        surfaceConfig,
        inputFormat,
        resolution,
        dynamicRange,
        captureTypes,
        implementationOptions,
        attachedSessionType,
        frameRateRange,
        strictFlag
      )
      // The surface config is recorded twice. One map leads back to the use case so attached specs
      // returned later can be routed to it; the other keeps the existing spec as the baseline for
      // the combined result.
      suggestedConfigs.add(attachedSurface)
      attachedConfigsToUseCases[attachedSurface] = useCase
      attachedStreamSpecs[useCase] = streamSpec
    }

    // The pair only bundles the two maps. Its first map seeds the combined result and its second
    // is used to look up attached configs.
    val pair = Pair(attachedStreamSpecs, attachedConfigsToUseCases)
    val configsToUseCases = pair.second
    // Produces, for each new use case, the f0.f_2 config pair read in the loop below. A use case
    // missing from this map ends the call with null.
    val newUseCaseConfigs = f0.g_2.v(
      newUseCasesList,
      cameraConfig.d(a0.a0_2.a, q3_2.a) as q3_2,
      primary as z0_2,
      targetFrameRateForConfig
    )
    val newCameraId = cameraInfoInternal.g()

    // Retrieve configs for the new use cases.
    val useCaseToSpec: MutableMap<Any?, Any?> = LinkedHashMap()
    val maxSupportedFrameRate: Int

    // An empty new list skips resolution entirely and leaves useCaseToSpec empty.
    if (!newUseCasesList.isEmpty()) {
      val newConfigsToUseCases = LinkedHashMap<n3_2, w1_2>()
      val newConfigsToSurfaceInfo = LinkedHashMap<n3_2, Any?>()

      var sensorRect: Rect? = null
      // A NullPointerException from the sensor rect lookup is swallowed. sensorSize then stays
      // null and the filter is built without it.
      try {
        sensorRect = cameraInfoInternal.o()
      } catch (e: NullPointerException) {
      }
      val sensorSize: Size? = if (sensorRect != null) c0.u_2.g(sensorRect) else null
      val resolutionFilter = f0.l_2(cameraInfoInternal, sensorSize)
      var hasVideoCapture = false

      // Each new use case is keyed by its merged config. hasVideoCapture becomes true as soon as
      // any merged config's q() returns 2.
      for (useCase in newUseCasesList) {
        val configPair = newUseCaseConfigs[useCase]
        if (configPair == null) {
          db.m0_2.h("Required value was null.")
          return null
        }
        val configs = configPair as f0.f_2
        val mergedConfig: n3_2 = useCase.p(cameraInfoInternal, configs.a, configs.b)
        newConfigsToUseCases[mergedConfig] = useCase
        newConfigsToSurfaceInfo[mergedConfig] = resolutionFilter.f(mergedConfig)
        if (mergedConfig.q() == 2) {
          hasVideoCapture = true
        }
      }

      val supportedCombinations = secondary as v0?
      if (supportedCombinations == null) {
        nb.c_2.g("Required value was null.")
        return null
      }
      // Snapshot of the attached surface configs in the order they were added above.
      val attachedConfigs = ArrayList<Any?>(configsToUseCases.keys)
      var hasStreamSharing = false
      // Stops at the first use case for which f0.g_2.z returns true, since one is enough to set
      // the flag.
      for (useCase in newUseCasesList) {
        if (f0.g_2.z(useCase)) {
          hasStreamSharing = true
          break
        }
      }

      // Make sure there are still use cases to bind.
      k1.d_2.b("No new use cases to be bound.", !newConfigsToSurfaceInfo.isEmpty())
      val supportedCombination = supportedCombinations.b[newCameraId]
      k1.d_2.b(
        "No such camera id in supported combination list: $newCameraId",
        supportedCombination != null
      )
      // The result carries the new specs keyed by merged config (a), the attached specs keyed by
      // surface config (b) and the frame rate limit (c).
      val result: g3_2 = supportedCombination!!.j(
        sessionType,
        attachedConfigs,
        newConfigsToSurfaceInfo,
        hasVideoCapture,
        hasStreamSharing,
        isViewportSizeSet
      )
      val newSpecs = result.a
      val attachedSpecs = result.b
      maxSupportedFrameRate = result.c

      // Every new config must get a spec. A single missing one makes the method return null, even
      // if the others resolved.
      for (entry in newConfigsToUseCases.entries) {
        val useCase = entry.value
        val spec = newSpecs[entry.key]
        if (spec != null) {
          useCaseToSpec[useCase] = spec
          continue
        }
        db.m0_2.h("Required value was null.")
        return null
      }
      // Attached-spec entries whose key is not a known attached surface config are skipped. A
      // known key whose use case is null ends the call with null.
      for (entry in attachedSpecs.entries) {
        if (configsToUseCases.containsKey(entry.key)) {
          val useCase = configsToUseCases[entry.key]
          if (useCase != null) {
            useCaseToSpec[useCase] = entry.value
            continue
          }
          db.m0_2.h("Required value was null.")
          return null
        }
      }
    } else {
      // With no new use cases, Int.MAX_VALUE serves as the frame rate limit.
      maxSupportedFrameRate = Int.MAX_VALUE
    }

    // Combine the attached stream specs with the calculated ones.
    // Copying the attached specs first and then putting the computed ones means a use case found
    // in both maps ends up with the newly computed spec.
    val combinedConfigsMap = LinkedHashMap<Any?, Any?>(pair.first)
    combinedConfigsMap.putAll(useCaseToSpec)

    return f0.k(combinedConfigsMap, maxSupportedFrameRate)
  }

  /** Writes the state of the loaders held by the view model to [writer]. */
  fun dumpLoaders(prefix: String, writer: PrintWriter) {
    // Prints nothing when the loader count c is zero. Otherwise it walks indexes 0 until c,
    // re-reading viewModel.b on each pass. The inner prefix adds four spaces and the loader and
    // callback lines two more. For example, prefix "" yields "Loaders:", then "  #<key>: <info>",
    // then "    mId=0 mArgs=null".
    val viewModel = secondary as b2.d_2
    if (viewModel.b.c > 0) {
      writer.print(prefix)
      writer.println("Loaders:")
      val innerPrefix = prefix + "    "
      var index = 0
      while (true) {
        val loaders: b1.h_2 = viewModel.b
        if (index >= loaders.c) {
          return
        }
        val info = loaders.b[index] as b2.a_2
        writer.print(prefix)
        writer.print("  #")
        writer.print(viewModel.b.a[index])
        writer.print(": ")
        writer.println(info.toString())
        writer.print(innerPrefix)
        writer.print("mId=")
        // mId is always printed as 0 and mArgs as null, whatever the entry holds.
        writer.print(0)
        writer.print(" mArgs=")
        writer.println(null as Any?)
        writer.print(innerPrefix)
        writer.print("mLoader=")
        writer.println(info.n)
        val loader: l6.d_2 = info.n
        val loaderPrefix = innerPrefix + "  "
        writer.print(loaderPrefix)
        writer.print("mId=")
        writer.print(0)
        writer.print(" mListener=")
        writer.println(loader.a)
        // The started and content-changed line appears only when either flag is true. The
        // abandoned/reset line and the task lines below follow the same rule, so an idle loader
        // prints only its listener.
        if (loader.b || loader.e) {
          writer.print(loaderPrefix)
          writer.print("mStarted=")
          writer.print(loader.b)
          writer.print(" mContentChanged=")
          writer.print(loader.e)
          writer.print(" mProcessingChange=")
          writer.println(false)
        }
        if (loader.c || loader.d) {
          writer.print(loaderPrefix)
          writer.print("mAbandoned=")
          writer.print(loader.c)
          writer.print(" mReset=")
          writer.println(loader.d)
        }
        if (loader.g != null) {
          writer.print(loaderPrefix)
          writer.print("mTask=")
          writer.print(loader.g)
          writer.print(" waiting=")
          writer.println(false)
        }
        if (loader.h != null) {
          writer.print(loaderPrefix)
          writer.print("mCancellingTask=")
          writer.print(loader.h)
          writer.print(" waiting=")
          writer.println(false)
        }
        if (info.p != null) {
          writer.print(innerPrefix)
          writer.print("mCallbacks=")
          writer.println(info.p)
          val callbacks: b2.b_2 = info.p
          val callbacksPrefix = innerPrefix + "  "
          writer.print(callbacksPrefix)
          writer.print("mDeliveredData=")
          writer.println(callbacks.b)
        }
        writer.print(innerPrefix)
        writer.print("mData=")
        // The data goes through k1.d_2.a into a 64-character builder and a closing brace is
        // appended before printing.
        val data = info.d()
        val builder = StringBuilder(64)
        k1.d_2.a(data, builder)
        writer.println(builder.append("}").toString())
        writer.print(innerPrefix)
        writer.print("mStarted=")
        // Printed as true whenever the entry's c counter is above zero.
        writer.println(info.c > 0)
        index++
      }
    }
  }

  /**
   * Builds a new d6.f_2 on every call. The store comes from primary's provider get() at call time,
   * while the secondary provider is passed on as a provider without calling get().
   */
  override fun get(): Any {
    val firstSource = n5.f_2()
    val secondSource = c9.f_2(21)
    val store = (primary as ob.a_2).get() as d6.h_2
    val valueProvider = secondary as ob.a_2
    val config = d6.a_2.f
    return d6.f_2(firstSource, secondSource, config, store, valueProvider)
  }

  /**
   * Returns a builder holding the session configs of the use cases that are both active and
   * attached.
   */
  fun getActiveAndAttachedUseCases(): w2_2 {
    // Kind 1 only. Collects entries whose e and f flags are both set, in insertion order. Each
    // session config goes into the builder, and the matching ids are logged with the camera id
    // from primary.
    val builder = w2_2()
    val activeAndAttachedUseCaseIds = ArrayList<String>()
    for (entry in (secondary as LinkedHashMap<String, k3_2>).entries) {
      val useCaseAttachInfo = entry.value
      if (useCaseAttachInfo.f && useCaseAttachInfo.e) {
        val useCaseId = entry.key
        builder.a(useCaseAttachInfo.a)
        activeAndAttachedUseCaseIds.add(useCaseId)
      }
    }
    s8.t_2.f(
      "UseCaseAttachState",
      "Active and attached use case: " + activeAndAttachedUseCaseIds + " for camera: " + (primary as String?)
    )
    return builder
  }

  /** Returns a builder holding the session configs of all attached use cases. */
  fun getAllAttachState(): w2_2 {
    // Same walk as above, but only the e flag is required, so every entry counted here includes
    // those from the method above.
    val builder = w2_2()
    val allUseCaseIds = ArrayList<String>()
    for (entry in (secondary as LinkedHashMap<String, k3_2>).entries) {
      val useCaseAttachInfo = entry.value
      if (useCaseAttachInfo.e) {
        builder.a(useCaseAttachInfo.a)
        allUseCaseIds.add(entry.key)
      }
    }
    s8.t_2.f(
      "UseCaseAttachState",
      "All use case: " + allUseCaseIds + " for camera: " + (primary as String?)
    )
    return builder
  }

  /**
   * Returns the session configs of all attached use cases. The returned collection is
   * unmodifiable.
   */
  fun getActiveUseCases(): Collection<x2_2> {
    // Collects the session config a of every entry whose e flag is set. The wrapper blocks changes
    // to the list but shares it, and the list is new on every call.
    val activeUseCases = ArrayList<x2_2>()
    for (entry in (secondary as LinkedHashMap<String, k3_2>).entries) {
      if (entry.value.e) {
        activeUseCases.add(entry.value.a)
      }
    }
    return Collections.unmodifiableCollection(activeUseCases)
  }

  /**
   * True when findEntry returns non-null, from either the extra map or the wrapped provider.
   */
  override fun k(quality: Int): Boolean {
    return findEntry(quality) != null
  }

  /**
   * Returns the use case configs of all attached use cases. The returned collection is
   * unmodifiable.
   */
  fun getAttachedUseCases(): Collection<n3_2> {
    val attachedUseCases = ArrayList<n3_2>()
    for (entry in (secondary as LinkedHashMap<String, k3_2>).entries) {
      if (entry.value.e) {
        attachedUseCases.add(entry.value.b)
      }
    }
    return Collections.unmodifiableCollection(attachedUseCases)
  }

  /** Returns the extra profiles for [quality] if any, else those of the wrapped provider. */
  fun findEntry(quality: Int): n1_2? {
    // The extra map wins whenever it has the key. For example, with only key 4 present, quality 1
    // goes to primary.f(1). A null secondary sends every quality to the wrapped provider.
    val extraProfiles = secondary as HashMap<Int, n1_2>?
    if (extraProfiles != null && extraProfiles.containsKey(quality)) {
      return extraProfiles[quality]
    }
    return (primary as m1_2).f(quality)
  }

  /**
   * Same lookup as findEntry, so both entry points agree.
   */
  override fun f(quality: Int): n1_2? {
    return findEntry(quality)
  }

  /** Checks whether the use case with [useCaseId] is attached. */
  fun isAttached(useCaseId: String): Boolean {
    // An unknown id answers false. A known id answers with its e flag, and the !! follows the
    // containsKey check.
    val attachedUseCases = secondary as LinkedHashMap<String, k3_2>
    if (!attachedUseCases.containsKey(useCaseId)) {
      return false
    }
    return attachedUseCases[useCaseId]!!.e
  }

  override fun o(response: j0_2) {
    // Kinds 8 and 10 hold their callback in primary, kind 9 in secondary, and zza_2 follows the
    // same layout. For kinds 8 and 10 the response's a gives the expiry through d5_2.i and, with
    // b, forms a "Bearer" token. That token is passed to the d9_2 engine's C with the callback and
    // this holder.
    when (kind) {
      8 -> {
        val callback = primary as a0_2
        val tokenResponse = response as r2_2
        // Both token fields must be non-empty. Otherwise the callback receives the status built
        // from "INTERNAL_SUCCESS_SIGN_OUT" instead of a token.
        if (!TextUtils.isEmpty(tokenResponse.a) && !TextUtils.isEmpty(tokenResponse.b)) {
          val expiresIn = d5_2.i(tokenResponse.a)
          val token = q1(tokenResponse.b, tokenResponse.a, expiresIn, "Bearer")
          ((secondary as l9.w_2).e as d9_2).C(token, null, null, false, null, callback, this)
        } else {
          callback.a(d0.i_2.g0("INTERNAL_SUCCESS_SIGN_OUT"))
        }
      }
      9 -> {
        val callback = secondary as a0_2
        val enrollmentResponse = response as b2_2
        val request = primary as com.google.android.gms.internal.firebase_auth_api.c2_2
        // The runtime type of the request decides the callback. A g2_2 gets zzb with the
        // response's a(), an i2_2 gets g with the whole response, and any other type only triggers
        // the message call.
        if (request is g2_2) {
          callback.zzb(enrollmentResponse.a())
        } else if (request is i2_2) {
          callback.g(enrollmentResponse)
        } else {
          db.m0_2.h(
            m.d_2.j(
              "startMfaEnrollmentRequest must be an instance of either StartPhoneMfaEnrollmentRequest or StartTotpMfaEnrollmentRequest but was ",
              request.javaClass.name,
              "."
            )
          )
        }
      }
      10 -> {
        val tokenResponse = response as h1
        val expiresIn = d5_2.i(tokenResponse.a)
        val token = q1(tokenResponse.b, tokenResponse.a, expiresIn, "Bearer")
        ((secondary as r8_2).d as d9_2)
          .C(token, null, null, false, null, primary as a0_2, this)
      }
      else -> (primary as a0_2).zza()
    }
  }

  /**
   * Runs [onReady] at once unless a Bluetooth SCO device is wanted; then starts watching
   * audio devices first and hands [onReady] to the watcher.
   */
  fun ensureAudioRouting(state: ia.c_2, onReady: () -> Any?) {
    // A false k means nothing needs routing, so onReady runs at once. A chosen device that is not
    // Bluetooth SCO drops any watcher before running onReady.
    if (!state.k) {
      onReady.invoke()
      return
    }
    val device: AudioDeviceInfo? = state.e
    if (device != null && device.type != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
      releaseAudioRouting()
      onReady.invoke()
      return
    }
    // With no device or an SCO device and no watcher yet, a watcher is created from the Context
    // and stored. onReady is handed to it wrapped in n9.c_2 with 16, and the method returns
    // without running onReady itself.
    if ((secondary as ea.b_2?) == null) {
      val monitor = ea.b_2(primary as Context)
      secondary = monitor
      monitor.a(n9.c_2(onReady, 16))
      return
    }
    // A watcher already exists, so onReady runs immediately instead of being registered again.
    onReady.invoke()
  }

  /** Unregisters the audio device callback and receiver, if any, and drops the watcher. */
  fun releaseAudioRouting() {
    // Tears down in order: b(), then the AudioManager device callback if one is set, then the d
    // and h fields. The receiver is unregistered only while g is true, since unregistering a
    // receiver that is not registered throws. Secondary becomes null even when there was no
    // watcher.
    val monitor = secondary as ea.b_2?
    if (monitor != null) {
      monitor.b()
      val callback: ea.a_2? = monitor.f
      if (callback != null) {
        monitor.c.unregisterAudioDeviceCallback(callback)
        monitor.f = null
      }
      monitor.d = null
      monitor.h = false
      if (monitor.g) {
        monitor.a.unregisterReceiver(monitor)
        monitor.g = false
      }
    }
    secondary = null
  }

  /** Returns the output for the track of [type], or a placeholder output when none matches. */
  fun track(type: Int): k3.i0_2 {
    // Linear search over the parallel arrays: primary holds track types and secondary the outputs
    // at the same index. The first match wins. For example, types [1, 2] and type 2 return
    // secondary[1]. With no match, a log line is written and a new k3.n_2 is returned.
    var index = 0
    while (true) {
      val trackTypes = primary as IntArray
      if (index >= trackTypes.size) {
        break
      }
      if (type == trackTypes[index]) {
        return (secondary as Array<g1_2>)[index]
      }
      index++
    }
    i2.a_2.e("BaseMediaChunkOutput", "Unmatched track of type: $type")
    return k3.n_2()
  }

  /** Replaces the attach info of an attached use case, keeping its attached and active flags. */
  fun update(
    useCaseId: String,
    sessionConfig: x2_2,
    useCaseConfig: n3_2,
    streamSpec: a0.q_2?,
    captureTypes: List<*>?
  ) {
    // An id that is not in the map is ignored and nothing is added.
    val attachedUseCases = secondary as LinkedHashMap<String, k3_2>
    if (!attachedUseCases.containsKey(useCaseId)) {
      return
    }

    // The replacement starts with its own flags, so the old e and f flags are copied across.
    // Without that, an update would reset the use case's attached and active state.
    val newUseCaseAttachInfo = k3_2(sessionConfig, useCaseConfig, streamSpec, captureTypes)
    val oldUseCaseAttachInfo = attachedUseCases[useCaseId]!!
    newUseCaseAttachInfo.e = oldUseCaseAttachInfo.e
    newUseCaseAttachInfo.f = oldUseCaseAttachInfo.f
    attachedUseCases[useCaseId] = newUseCaseAttachInfo
  }

  override fun toString(): String {
    // Kind 4 prints "LoaderManager{" with this holder's hex identity hash, " in ", the lifecycle
    // owner's text and "}}". Every other kind uses the default Object text.
    return when (kind) {
      4 -> {
        val builder = StringBuilder(128)
        builder.append("LoaderManager{")
        builder.append(Integer.toHexString(System.identityHashCode(this)))
        builder.append(" in ")
        k1.d_2.a(primary as androidx.lifecycle.t_2, builder)
        builder.append("}}").toString()
      }
      else -> super.toString()
    }
  }

  fun buildVariant(): c8.e? {
    // Reads the key size stored by setAesKeySize and the variant in secondary. Either being null
    // triggers w1.q_2.k and a null result, so both must be set before building.
    val keySize: Int? = primary as Int?
    if (keySize == null) {
      w1.q_2.k("Key size is not set")
      return null
    }
    val variant = secondary as c8.d_2?
    if (variant == null) {
      w1.q_2.k("Variant is not set")
      return null
    }
    return c8.e(keySize, variant)
  }

  /**
   * Same preconditions as buildVariant, but secondary must hold an a5_2 and the result is a g6_2.
   */
  fun buildKeyTemplate(): g6_2? {
    val keySize: Int? = primary as Int?
    if (keySize == null) {
      w1.q_2.k("Key size is not set")
      return null
    }
    val params: a5_2? = secondary as a5_2?
    if (params == null) {
      w1.q_2.k("Variant is not set")
      return null
    }
    return g6_2(keySize, params)
  }

  /**
   * Same checks again, producing a q7_2 from the key size and the a5_2 parameters.
   */
  fun buildSivTemplate(): q7_2? {
    val keySize: Int? = primary as Int?
    if (keySize == null) {
      w1.q_2.k("Key size is not set")
      return null
    }
    val params: a5_2? = secondary as a5_2?
    if (params == null) {
      w1.q_2.k("Variant is not set")
      return null
    }
    return q7_2(keySize, params)
  }

  /** Completes the pending task with [result], or with the exception that [status] maps to. */
  fun completeWithResult(result: Any?, status: Status?) {
    // A null status completes the task with result. With a status, three paths follow. A
    // multi-factor response in call.p becomes an r8.l_2 exception carrying a resolver. A
    // credential in call.n may become a collision exception. Otherwise the status is mapped by
    // c0_2.c.
    val call = primary as com.google.android.gms.internal.firebase_auth_api.m0_2
    val source = secondary as TaskCompletionSource<Any?>
    Preconditions.checkNotNull(source, "completion source cannot be null")
    if (status != null) {
      if (call.p != null) {
        val instance = FirebaseAuth.getInstance(call.c)
        val failedResponse: r8_2 = call.p
        // The user under reauthentication is passed to the resolver only when the call's a() is
        // one of the two reauthenticate names; for any other call it is null.
        val reauthenticatedUser: authimpl.UserRecord? =
          if ("reauthenticateWithCredential" != call.a() &&
            "reauthenticateWithCredentialWithData" != call.a()
          ) {
            null
          } else {
            call.d
          }
        // Code and message come from the c0_2.a table entry for 17078, whatever the incoming
        // status code was.
        val errorInfo = c0_2.a.get(17078) as Pair<*, *>
        val errorCode = errorInfo.first as String
        val errorMessage = errorInfo.second as String
        val enrolledFactors = failedResponse.c as List<Any?>

        // The enrolled factors are split by runtime type: r8.y_2 into the phone list and r8.b0_2
        // into the TOTP list. Each pass works on its own u.d_2.K result.
        val phoneFactorsSource = u.d_2.K(enrolledFactors)
        val phoneFactors = ArrayList<r8.y_2>()
        for (item in phoneFactorsSource) {
          val mfaFactor = item as r8.s_2
          if (mfaFactor is r8.y_2) {
            phoneFactors.add(mfaFactor)
          }
        }

        val totpFactorsSource = u.d_2.K(enrolledFactors)
        val totpFactors = ArrayList<r8.b0_2>()
        for (item in totpFactorsSource) {
          val mfaFactor = item as r8.s_2
          if (mfaFactor is r8.b0_2) {
            totpFactors.add(mfaFactor)
          }
        }

        val allFactors = u.d_2.K(enrolledFactors)
        val session = failedResponse.b as String
        // The pending session in failedResponse.b must be non-empty before it is stored in the
        // session object.
        Preconditions.checkNotEmpty(session)
        val mfaSession = s8.i_2()
        mfaSession.c = ArrayList()
        mfaSession.d = ArrayList()
        for (item in allFactors) {
          val mfaFactor = item as r8.s_2
          if (mfaFactor is r8.y_2) {
            mfaSession.c.add(mfaFactor)
            continue
          }
          if (mfaFactor !is r8.b0_2) {
            db.m0_2.h(
              "MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: " + mfaFactor.j()
            )
            return
          }
          mfaSession.d.add(mfaFactor)
        }
        mfaSession.sessionInfo = session

        val app: n8.g_2 = instance.a
        app.a()
        val appName = app.b
        val pendingCredential = failedResponse.d as l0_2?
        val resolver = s8.h_2(phoneFactors, mfaSession, appName, pendingCredential, reauthenticatedUser, totpFactors)
        val exception = r8.l_2(errorCode, errorMessage)
        exception.b = resolver
        source.setException(exception)
        return
      }

      // With a credential, only codes 17012, 17007 and 17025 become an r8.m_2 carrying that
      // credential and the email. For example, 17007 gets its message from the table, or the
      // internal-error text when no entry exists. Every other code uses the plain mapping.
      val credential: r8.d_2? = call.n
      if (credential != null) {
        val email = call.o
        val statusCode = status.a
        val exception: n8.h_2
        if (statusCode != 17012 && statusCode != 17007 && statusCode != 17025) {
          exception = c0_2.c(status)
        } else {
          val info = c0_2.a.get(statusCode) as Pair<*, *>?
          val message: String = c0_2.b(
            if (info != null) info.second as String else "An internal error has occurred.",
            status
          )
          val code: String = c0_2.a(statusCode)
          val collision = r8.m_2(code, message)
          collision.b = credential
          collision.c = email
          exception = collision
        }
        source.setException(exception)
        return
      }

      source.setException(c0_2.c(status))
      return
    }
    source.setResult(result)
  }

  /** Runs [request] on the held executor and returns the task it completes. */
  fun enqueue(request: com.google.android.gms.internal.firebase_auth_api.m0_2): Task<Any?> {
    // The task is returned at once. The o0_2 runner receives this holder, the request and the
    // completion source, and runs on the executor held in secondary.
    val source: TaskCompletionSource<Any?> = TaskCompletionSource()
    val executor = secondary as Executor
    val runner = o0_2()
    runner.a = this
    runner.b = request
    runner.c = source
    executor.execute(runner)
    return source.task
  }

  fun attachCredential(
    app: n8.g_2,
    currentUser: s8.e,
    credential: r8.d_2,
    userName: String?,
    callbacks: s8.x_2
  ): Task<Any?> {
    // Each of these four arguments is checked non-null before the provider test.
    Preconditions.checkNotNull(app)
    Preconditions.checkNotNull(credential)
    Preconditions.checkNotNull(currentUser)
    Preconditions.checkNotNull(callbacks)
    val linkedProviders = currentUser.f
    // A credential whose i() already appears in the user's provider list fails at once with status
    // 17015 and nothing is queued.
    if (linkedProviders != null && linkedProviders.contains(credential.i())) {
      return Tasks.forException(
        c0_2.c(Status(17015, null, null, null))
      )
    } else {
      val request: com.google.android.gms.internal.firebase_auth_api.m0_2
      // r8.e credentials become r_2 with the user name when c is empty, or n_2 otherwise. r8.t_2
      // credentials first call s0_2.a() and become s_2. All others become t_2. Every request gets
      // the app, user and callbacks in the same fields, and callbacks must also be an s8.l_2 or
      // the cast throws.
      if (credential is r8.e) {
        request =
          if (TextUtils.isEmpty(credential.c)) {
            com.google.android.gms.internal.firebase_auth_api.r_2(credential, userName)
          } else {
            com.google.android.gms.internal.firebase_auth_api.n_2(credential)
          }
        request.c = app
        request.d = currentUser
        request.e = callbacks
        request.f = callbacks as s8.l_2
        return this.enqueue(request)
      } else if (credential is r8.t_2) {
        s0_2.a()
        request = com.google.android.gms.internal.firebase_auth_api.s_2(credential, 0)
        request.c = app
        request.d = currentUser
        request.e = callbacks
        request.f = callbacks as s8.l_2
        return this.enqueue(request)
      } else {
        request = com.google.android.gms.internal.firebase_auth_api.t_2(credential)
        request.c = app
        request.d = currentUser
        request.e = callbacks
        request.f = callbacks as s8.l_2
        return this.enqueue(request)
      }
    }
  }

  @Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    ShortBufferException::class
  )
  override fun a(data: ByteArray, length: Int): ByteArray {
    // Short inputs go to the first primitive, longer ones to the second.
    if (data.size <= 64) {
      // The limit is inclusive: a 64-byte input goes to primary, and a 65-byte one goes to
      // secondary.
      return (primary as ob_2).a(data, length)
    }
    return (secondary as pb_2).a(data, length)
  }

  @Throws(GeneralSecurityException::class)
  override fun b(serialization: f5_2): Any {
    val registry: qa_2 = primary as qa_2
    val outputPrefix: r5 = secondary as r5
    val key: d5_2 = serialization.a()
    // The prefix value a selects the primitive class: 0 to 4 map to the listed classes and every
    // other value to h5_2. For example, 2 picks z4_2.
    val primitiveClass: Class<*> = when (outputPrefix.a) {
      0 -> v4_2::class.java
      1 -> w4_2::class.java
      2 -> z4_2::class.java
      3 -> y4_2::class.java
      4 -> ib_2::class.java
      else -> h5_2::class.java
    }

    // Constructors are looked up by the pair of key class and primitive class. A missing pair
    // throws GeneralSecurityException rather than returning null.
    val index = ra_2(key.javaClass, primitiveClass)
    val constructors = registry.a
    if (!constructors.containsKey(index)) {
      throw GeneralSecurityException(
        m.d_2.j(
          "No PrimitiveConstructor for ",
          index.toString(),
          " available, see https://developers.google.com/tink/faq/registration_errors"
        )
      )
    }
    return (constructors[index] as pa_2).c.a_4(key)
  }

  override fun zza_2(errorMessage: String) {
    // Routes the error to the same callback slot that o uses for each kind. Kinds other than 8, 9
    // and 10 forward the message to the h_2 held in secondary.
    when (kind) {
      8 -> {
        val status = d0.i_2.g0(errorMessage)
        (primary as a0_2).a(status)
      }
      9 -> {
        val status = d0.i_2.g0(errorMessage)
        (secondary as a0_2).a(status)
      }
      10 -> {
        val status = d0.i_2.g0(errorMessage)
        (primary as a0_2).a(status)
      }
      else -> (secondary as com.google.android.gms.internal.firebase_auth_api.h_2).zza_2(errorMessage)
    }
  }

  companion object {
    @JvmField
    var defaultInstance: ab.a_2? = null

    @JvmStatic
    fun forRequest(request: a1_2): TaggedHolder {
      // Kind 0, with the request in secondary and h0_2.c of request.E() in primary, following the
      // kind, secondary, primary argument order.
      return TaggedHolder(0, request, h0_2.c(request.E()))
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun forCurve(curveType: th): TaggedHolder {
      // Each curve is paired with the HMAC of matching size in an a5_2(26, name, false) stored in
      // secondary, while primary keeps the curve for getHpkeKemId. Any other curve throws.
      return when (curveType) {
        th.NIST_P256 -> TaggedHolder(
          18,
          a5_2(26, "HmacSha256", false),
          th.NIST_P256
        )

        th.NIST_P384 -> TaggedHolder(
          18,
          a5_2(26, "HmacSha384", false),
          th.NIST_P384
        )

        th.NIST_P521 -> TaggedHolder(
          18,
          a5_2(26, "HmacSha512", false),
          th.NIST_P521
        )

        else -> throw GeneralSecurityException(
          "invalid curve type: " + curveType.toString()
        )
      }
    }

    /** Reads the issue and expiry times of a token from its JSON payload. */
    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun parseJwtToken(json: String): TaggedHolder {
      // Kind 14 keeps iat in primary and exp in secondary as Long values. optLong yields 0 for a
      // missing claim. Malformed JSON is logged at debug level when that is enabled and rethrown
      // as UnsupportedEncodingException.
      try {
        val token = TaggedHolder(14)
        val jsonObject = JSONObject(json)
        // These claims are read but not kept.
        jsonObject.optString("iss")
        jsonObject.optString("aud")
        jsonObject.optString("sub")
        token.primary = jsonObject.optLong("iat")
        token.secondary = jsonObject.optLong("exp")
        jsonObject.optBoolean("is_anonymous")
        return token
      } catch (e: JSONException) {
        if (Log.isLoggable("JwtToken", Log.DEBUG)) {
          Log.d("JwtToken", "Failed to read JwtToken from JSONObject. $e")
        }
        throw UnsupportedEncodingException("Failed to read JwtToken from JSONObject. $e")
      }
    }

    @JvmStatic
    fun createUserFromProto(
      firebaseApp: n8.g_2,
      response: com.google.android.gms.internal.firebase_auth_api.n1_2
    ): s8.e {
      Preconditions.checkNotNull(firebaseApp)
      Preconditions.checkNotNull(response)
      // The list always starts with one entry for the "firebase" provider built from the response
      // itself, followed by one entry for each item in response.f.a.
      val providerInfoList = ArrayList<m0_2>()

      // Add the firebase user info data
      val builder = m0_2()
      Preconditions.checkNotEmpty("firebase")
      val uid = response.a
      Preconditions.checkNotEmpty(uid)
      builder.a = uid
      builder.b = "firebase"
      builder.f = response.b
      builder.c = response.d
      var photoUri: Uri? = null
      // A photo URI is parsed only from a non-empty string. When present, it is stored both as
      // text in d and as the Uri in e.
      if (!TextUtils.isEmpty(response.e)) {
        photoUri = Uri.parse(response.e)
      }
      photoUri?.let {
        builder.d = it.toString()
        builder.e = it
      }
      // The firebase entry takes B from response.c and C as null. Provider entries below set B to
      // false and C from their own data.
      builder.B = response.c
      builder.C = null
      builder.A = response.g
      providerInfoList.add(builder)

      // Add other provider data
      val providerData = response.f.a
      if (providerData != null && !providerData.isEmpty()) {
        for (i in 0 until providerData.size) {
          val userInfo = providerData[i] as t1_2
          val information = m0_2()
          Preconditions.checkNotNull(userInfo)
          information.a = userInfo.a
          val providerId = userInfo.d
          // Each provider id must be non-empty, or the Preconditions check throws before the entry
          // is added.
          Preconditions.checkNotEmpty(providerId)
          information.b = providerId
          information.c = userInfo.b
          var uri: Uri? = null
          if (!TextUtils.isEmpty(userInfo.c)) {
            uri = Uri.parse(userInfo.c)
          }
          uri?.let {
            information.d = it.toString()
            information.e = it
          }
          information.f = userInfo.g
          information.A = userInfo.f
          information.B = false
          information.C = userInfo.e

          providerInfoList.add(information)
        }
      }
      val user = s8.e(firebaseApp, providerInfoList)

      // Set the rest of the metadata data
      user.C = s8.f_2(response.i, response.h)
      user.D = response.j
      user.E = response.k
      user.m(u.d_2.K(response.l))
      val mfaInfo = response.m
      // A null multi-factor list from the response is replaced with an empty ArrayList, so G is
      // never null after this.
      user.G = if (mfaInfo == null) ArrayList() else mfaInfo
      return user
    }
  }
}
