/*
 * Holds an int kind and five untyped slots, and acts in a different role depending on which
 * constructor filled them. The roles cover several areas: building a camera capture pipeline,
 * choosing secure-storage cipher algorithms and reacting to migration, indexing timed-text events,
 * adding HTTP request headers, fetching messaging tokens, keeping a persisted topic queue,
 * handling auth profile-update responses, and building configuration values. Every method casts
 * the slots back to the types its own constructor stored. Calling a method on a holder built for
 * another role fails with a ClassCastException or a null dereference. Only o and zza_2 branch on
 * kind; every other method relies on the caller having used the matching constructor.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.a5_2;
import com.google.android.gms.internal.firebase_auth_api.d9_2;
import com.google.android.gms.internal.firebase_auth_api.j5_2;
import com.google.android.gms.internal.firebase_auth_api.q4_2;
import com.google.android.gms.internal.firebase_auth_api.z9_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthRegistrar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.crypto.Cipher;

import app.api.ApiClient;
import app.api.FutureCallbackAdapter;
import app.apiclient.ClientKey;
import app.args.ArgumentChecks;
import app.arrays.LongArrays;
import app.audio.AudioSpec;
import app.capture.CaptureInput;
import app.capture.CaptureOutput;
import app.capture.NodeConsumer;
import app.capture.ProcessingConsumer;
import app.capture.ProcessingNode;
import app.capture.ProcessingStep;
import app.capture.ReaderCloser;
import app.capture.WrappedImageReader;
import app.checks.Failures;
import app.ciphers.BiometricKeyCipher;
import app.ciphers.KeyAlgorithm;
import app.ciphers.KeyCipher;
import app.ciphers.KeyedStorageCipher;
import app.ciphers.StorageAlgorithm;
import app.ciphers.StorageCipher;
import app.clock.StoreHandle;
import app.components.ComponentFactory;
import app.components.QualifiedKey;
import app.config.ExecutorOptionKeys;
import app.config.GmsVersionInfo;
import app.config.TargetOptionKeys;
import app.core.AppInstance;
import app.cues.Caption;
import app.cues.CaptionBuilder;
import app.delivery.InstanceSource;
import app.dispatch3.SwitchingHandler;
import app.errors.Errors;
import app.exec.DirectExecutor;
import app.exec.StatusMapper;
import app.executors.InlineExecutor;
import app.flows.MutableFlow;
import app.futures.FutureUtils;
import app.heartbeat.DefaultHeartbeatController;
import app.heartbeat.HeartbeatController;
import app.heartbeat.HeartbeatTask;
import app.imagereader.ImageReaders;
import app.imaging.CallbackLists;
import app.inject.ValueProvider;
import app.installations.InstallationsApi;
import app.installations.InstallationsClient;
import app.interop.InteropProviders;
import app.jpeg.JpegStep;
import app.keys.SecurityErrors;
import app.keys.StateView;
import app.media.capture.ErrorHelpers;
import app.media.capture.ReaderCallback;
import app.messaging.TokenContinuation;
import app.model.ProfileUpdate;
import app.ops.Operation;
import app.pipeline.NodeCaptureCallback;
import app.preconditions.Checks;
import app.prefs.EncryptedPreferences;
import app.processing.Link;
import app.processing.OutputSurfaceFactory;
import app.processing.SettableSurface;
import app.processing.SurfaceEdge;
import app.reader.NativeReader;
import app.scheduler.EventScheduler;
import app.scheduling.BackendLookup;
import app.securestorage.MigrationListener;
import app.securestorage.SecureStorage;
import app.securestorage.StorageOptions;
import app.settings.AudioSettings;
import app.settings.PreferencePair;
import app.shared.OptionUnpacker;
import app.shared.SharedState;
import app.subtitles.MarkerSpan;
import app.subtitles.RegionStyle;
import app.subtitles.TimedNode;
import app.support.BiometricStorageCipher;
import app.support.Logs;
import app.surfaces.DualOutConfig;
import app.surfaces.DualSurfaceProcessor;
import app.text.TimedText;
import app.threads.NamedThreadFactory;
import app.util.AndroidImageReader;
import app.util.InputSpec;
import app.util.PluginUtils;
import app.util.RangeProfile;
import app.util.SafeCloseImageReader;
import app.validation.Validation;

/**
 * Multi-purpose holder of five slots; {@link #kind} selects which role an instance plays.
 */
public final class TypedHolder implements InstanceSource, com.google.android.gms.internal.firebase_auth_api.q0_2, TimedText, ComponentFactory, MigrationListener {
   /**
    * Role tag; only o and zza_2 switch on it, and other methods trust the caller to pair them with
    * the right constructor.
    */
   public final int kind;
   /**
    * These five slots have no fixed meaning; each constructor documents what it places where, and
    * methods of that role cast accordingly.
    */
   public Object slotB;
   public Object slotC;
   public Object slotD;
   public Object slotE;
   public Object slotF;
   public static int counter;

   /**
    * Builds a capture node on the main thread. slotB holds the config, slotC the built capture
    * config, slotD the shared node state, slotE the processing node and slotF the capture input.
    * Readers, surfaces and links are wired here so that captured images flow from the readers
    * through the node to the processing stages.
    */
   public TypedHolder(ImageCaptureConfig config, Size size, CameraCharacteristics characteristics, boolean useNativeReader) {
      this.kind = 17;
      PluginUtils.assertMainThread();
      this.slotB = config;
      // An option unpacker is mandatory; without one construction fails, naming the target name
      // or, if that is unset, the config's string form.
      OptionUnpacker unpacker = (OptionUnpacker) config.retrieveOption(UseCaseOptionKeys.CAPTURE_OPTION_UNPACKER, null);
      if (unpacker == null) {
         String description = config.toString();
         Failures.fail((String) config.retrieveOption(TargetOptionKeys.TARGET_NAME, description), "Implementation is missing option unpacker for ");
         throw null;
      }
      // The unpacker copies this config's options into the builder, and the built result is kept
      // in slotC.
      CaptureConfigBuilder builder = new CaptureConfigBuilder();
      unpacker.unpack(config, builder);
      this.slotC = builder.build();
      // The node starts with no source and no image reader; imageReader is filled in later only on
      // the native-reader path.
      SharedState node = new SharedState();
      node.source = null;
      node.imageReader = null;
      this.slotD = node;
      DirectExecutor defaultExecutor = PluginUtils.directExecutor();
      // When no IO executor option is set, processing runs on the direct executor.
      Executor executor = (Executor) config.retrieveOption(ExecutorOptionKeys.IO_EXECUTOR, defaultExecutor);
      Objects.requireNonNull(executor);
      ProcessingNode processingNode = new ProcessingNode(executor, characteristics);
      this.slotE = processingNode;
      ArrayList formats = new ArrayList<>();
      // A nonzero raw-JPEG option requests two formats, RAW_SENSOR then JPEG, and that pair is what
      // turns on the secondary reader. Otherwise there is exactly one format: the buffer format
      // when set, else a requested JPEG_R or RAW_SENSOR, else JPEG.
      if (((Integer) config.retrieveOption(CaptureOptionKeys.OPTION_RAW_JPEG_OUTPUT, Integer.valueOf(0))).intValue() != 0) {
         formats.add(Integer.valueOf(ImageFormat.RAW_SENSOR));
         formats.add(Integer.valueOf(ImageFormat.JPEG));
      } else {
         // Worked example: with a buffer format of YUV_420_888 set, the list is just
         // [YUV_420_888], even if an output format of RAW_SENSOR was also requested.
         Integer bufferFormat = (Integer) config.retrieveOption(ImageCaptureConfig.OPTION_BUFFER_FORMAT, null);
         int outputFormat;
         if (bufferFormat != null) {
            outputFormat = bufferFormat;
         } else {
            Integer requestedFormat = (Integer) config.retrieveOption(CaptureOptionKeys.OPTION_OUTPUT_FORMAT, null);
            outputFormat = requestedFormat != null && requestedFormat.intValue() == ImageFormat.JPEG_R ? ImageFormat.JPEG_R
                  : requestedFormat != null && requestedFormat.intValue() == ImageFormat.RAW_SENSOR ? ImageFormat.RAW_SENSOR : ImageFormat.JPEG;
         }
         formats.add(Integer.valueOf(outputFormat));
      }
      // The input format, not the formats list, decides the reader format in the single-format
      // case and the format recorded on every capture surface.
      int inputFormat = config.getInputFormat();
      // A custom reader option is rejected outright.
      if (config.retrieveOption(ImageCaptureConfig.OPTION_CUSTOM_READER, null) != null) {
         Errors.unsupported();
         throw null;
      }
      // These links start empty and get their consumers assigned further down, once the consumers
      // exist.
      Link primaryLink = new Link();
      Link secondaryLink = new Link();
      CaptureInput input = new CaptureInput(size, inputFormat, formats, useNativeReader, primaryLink, secondaryLink);
      this.slotF = input;
      // Guards against giving the node a second input or reader; both must still be unset at this
      // point.
      Checks.checkState("CaptureNode does not support recreation yet.", node.input == null && node.readerProxy == null);
      node.input = input;
      NodeCaptureCallback nodeCallback = new NodeCaptureCallback(node, 2);
      // True only on the RAW_SENSOR plus JPEG path, since every other branch adds exactly one
      // format.
      boolean hasSecondaryFormat = formats.size() > 1;
      ImageReaderProxy reader;
      AndroidImageReader secondaryReader;
      CaptureCallback secondaryCallback;
      CaptureCallback primaryCallback;
      NodeConsumer consumer;
      // Without the native reader and with two formats, the primary reader uses JPEG and the
      // secondary uses RAW_SENSOR, each holding 4 images. Each capture callback combines the node
      // callback with that reader's own. The native path always has a single reader and only the
      // node callback.
      if (!useNativeReader) {
         AndroidImageReader primaryReader;
         if (hasSecondaryFormat) {
            primaryReader = new AndroidImageReader(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 4);
            reader = primaryReader;
            primaryCallback = CallbackLists.combine(nodeCallback, primaryReader.captureCallback);
            secondaryReader = new AndroidImageReader(size.getWidth(), size.getHeight(), ImageFormat.RAW_SENSOR, 4);
            secondaryCallback = CallbackLists.combine(nodeCallback, secondaryReader.captureCallback);
         } else {
            // The single reader is sized to the requested size and uses inputFormat, with room for
            // 4 images.
            primaryReader = new AndroidImageReader(size.getWidth(), size.getHeight(), inputFormat, 4);
            reader = primaryReader;
            primaryCallback = CallbackLists.combine(nodeCallback, primaryReader.captureCallback);
            secondaryCallback = null;
            secondaryReader = null;
         }
         // Consumer variant 0 serves the platform-reader path; the native path below uses variant
         // 1.
         consumer = new NodeConsumer(node, 0);
      } else {
         // The native reader is wrapped so it offers the same proxy interface, and it is also
         // recorded on the node as its image reader.
         NativeReader nativeReader = ImageReaders.create(size.getWidth(), size.getHeight(), inputFormat, 4);
         reader = new WrappedImageReader(nativeReader);
         node.imageReader = reader;
         consumer = new NodeConsumer(node, 1);
         secondaryCallback = null;
         secondaryReader = null;
         primaryCallback = nodeCallback;
      }
      input.primaryCallback = primaryCallback;
      // secondaryCallback is non-null only in the non-native two-format branch, so this stores it
      // only in that case.
      if (hasSecondaryFormat && secondaryCallback != null) {
         input.secondaryCallback = secondaryCallback;
      }
      // The reader's surface becomes the input surface; the state check ensures it is set once.
      Surface surface = reader.getSurface();
      Objects.requireNonNull(surface);
      Checks.checkState("The surface is already set.", input.surface == null);
      input.surface = new CaptureSurface(surface, size, inputFormat);
      // The safe-close wrapper is what attachOutputs later closes when the surface terminates.
      node.readerProxy = new SafeCloseImageReader(reader);
      // Image-available events are delivered on the shared handler executor, so the node reacts on
      // that thread.
      reader.setOnImageAvailableListener(new ReaderCallback(node, 18), PluginUtils.getSharedHandlerExecutor());
      if (hasSecondaryFormat && secondaryReader != null) {
         Surface secondarySurface = secondaryReader.getSurface();
         Checks.checkState("The secondary surface is already set.", input.secondarySurface == null);
         // The secondary surface records the same size and inputFormat as the primary one, even
         // though its reader produces RAW_SENSOR.
         input.secondarySurface = new CaptureSurface(secondarySurface, size, inputFormat);
         node.secondaryReaderProxy = new SafeCloseImageReader(secondaryReader);
         secondaryReader.setOnImageAvailableListener(new ReaderCallback(node, 18), PluginUtils.getSharedHandlerExecutor());
      }
      primaryLink.target = consumer;
      // The secondary link always receives consumer variant 2, even when there is no secondary
      // reader feeding it.
      secondaryLink.target = new NodeConsumer(node, 2);
      // On the output side, results travel over outputLink to processing consumer 0 and errors
      // over errorLink to consumer 1.
      Link outputLink = new Link();
      Link errorLink = new Link();
      CaptureOutput output = new CaptureOutput(outputLink, errorLink, inputFormat, formats);
      node.output = output;
      processingNode.input = output;
      outputLink.target = new ProcessingConsumer(processingNode, 0);
      errorLink.target = new ProcessingConsumer(processingNode, 1);
      // Every stage and operation of the processing node is created here, before any image can
      // arrive.
      processingNode.packetStage = new ProcessingStep();
      processingNode.jpegStage = new JpegStep(processingNode.quirks);
      processingNode.bitmapStage = new ProcessingStep();
      processingNode.imageStage = new ProcessingStep();
      processingNode.diskOperation = new Operation();
      processingNode.memoryOperation = new Operation();
      processingNode.cropOperation = new Operation();
      // A YUV stage exists only for YUV_420_888 input or when the processing node demands YUV.
      if (inputFormat == ImageFormat.YUV_420_888 || processingNode.yuvRequired) {
         processingNode.yuvStage = new ProcessingStep();
      }
   }

   /**
    * Generic role: the arguments fill slotB through slotF in order.
    */
   public TypedHolder(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.slotB = first;
      this.slotC = second;
      this.slotD = third;
      this.slotE = fourth;
      this.slotF = fifth;
   }

   /**
    * The same as above, except the first argument goes to slotF; the boolean only selects this
    * overload and its value is never read.
    */
   public TypedHolder(Object fifth, Object first, Object second, Object third, Object fourth, int kind, boolean shifted) {
      this.kind = kind;
      this.slotB = first;
      this.slotC = second;
      this.slotD = third;
      this.slotE = fourth;
      this.slotF = fifth;
   }

   /**
    * Token-fetch role (kind 9). slotB is a new API client for the context, slotC the app, slotD
    * the installations API, slotE the RPC state and slotF the Play services version info used by
    * fetchToken.
    */
   public TypedHolder(Context context, AppInstance app, InstallationsApi installations, SharedState rpc, GmsVersionInfo versionInfo) {
      this.kind = 9;
      com.google.android.gms.common.api.g_2 settings = com.google.android.gms.common.api.g_2.c;
      ClientKey api = ApiClient.API;
      com.google.android.gms.common.api.a_2 options = com.google.android.gms.common.api.b_2.i;
      ApiClient client = new ApiClient(context, null, api, options, settings);
      this.slotB = client;
      this.slotC = app;
      this.slotD = installations;
      this.slotE = rpc;
      this.slotF = versionInfo;
   }

   /**
    * Profile-update response role (kind 2). The update, user, callbacks, tokens and listener go
    * into slotB to slotF; the handler is only checked for null and is not stored.
    */
   public TypedHolder(ProfileUpdate update, com.google.android.gms.internal.firebase_auth_api.a0_2 callbacks,
         com.google.android.gms.internal.firebase_auth_api.q0_2 listener,
         com.google.android.gms.internal.firebase_auth_api.n1_2 user,
         com.google.android.gms.internal.firebase_auth_api.q1 tokens, d9_2 handler) {
      this.kind = 2;
      this.slotB = update;
      this.slotC = user;
      this.slotD = callbacks;
      this.slotE = tokens;
      this.slotF = listener;
      Objects.requireNonNull(handler);
   }

   /**
    * User-lookup role (kind 3). Unlike kind 2, this one keeps the handler in slotF, because o
    * passes it on together with the looked-up user.
    */
   public TypedHolder(ProfileUpdate update, com.google.android.gms.internal.firebase_auth_api.a0_2 callbacks,
         com.google.android.gms.internal.firebase_auth_api.q0_2 listener,
         com.google.android.gms.internal.firebase_auth_api.q1 tokens, d9_2 handler) {
      this.kind = 3;
      this.slotB = listener;
      this.slotC = callbacks;
      this.slotD = tokens;
      this.slotE = update;
      Objects.requireNonNull(handler);
      this.slotF = handler;
   }

   /**
    * Key-type holder (kind 6). Note the order: slotD holds the id requirement, while slotE and
    * slotF hold the material and prefix types.
    */
   public TypedHolder(String typeUrl, com.google.android.gms.internal.firebase_auth_api.v2_2 value, a5_2 materialType, j5_2 outputPrefixType, Integer idRequirement) {
      this.kind = 6;
      this.slotB = typeUrl;
      this.slotC = value;
      this.slotE = materialType;
      this.slotF = outputPrefixType;
      this.slotD = idRequirement;
   }

   /**
    * Cipher-algorithm role (kind 18). slotB and slotC hold the key and storage algorithms that
    * existing data was written with; slotD and slotE hold the ones that should be used from now
    * on; slotF holds the options. Saved names are looked up in the primary preferences first, then
    * in the legacy ones.
    */
   public TypedHolder(PreferencePair preferencePair, String keyAlgorithmName, String storageAlgorithmName, StorageOptions options) {
      this.kind = 18;
      SharedPreferences legacyPrefs = preferencePair.legacy;
      this.slotF = options;
      SharedPreferences prefs = preferencePair.primary;
      String savedKey = prefs.getString("FlutterSecureSAlgorithmKey", null);
      if (savedKey == null) {
         savedKey = legacyPrefs.getString("FlutterSecureSAlgorithmKey", null);
      }

      String savedStorage = prefs.getString("FlutterSecureSAlgorithmStorage", null);
      if (savedStorage == null) {
         savedStorage = legacyPrefs.getString("FlutterSecureSAlgorithmStorage", null);
      }

      StorageAlgorithm storageAlgorithm = StorageAlgorithm.AES_GCM_NoPadding;
      KeyAlgorithm keyAlgorithm = KeyAlgorithm.AES_GCM_NoPadding;
      StorageAlgorithm fallbackStorage = StorageAlgorithm.AES_CBC_PKCS7Padding;
      KeyAlgorithm fallbackKey = KeyAlgorithm.RSA_ECB_PKCS1Padding;
      // Both saved names are needed. If either is missing, the existing data is taken to use the
      // RSA key and AES-CBC storage fallback pair.
      if (savedKey != null && savedStorage != null) {
         // The biometric name maps to the AES-GCM enum constant. Any other unknown name makes
         // valueOf throw IllegalArgumentException.
         this.slotB = "AES_GCM_NoPadding_BIOMETRIC".equals(savedKey) ? keyAlgorithm : KeyAlgorithm.valueOf(savedKey);
         this.slotC = "AES_GCM_NoPadding_BIOMETRIC".equals(savedStorage) ? storageAlgorithm : StorageAlgorithm.valueOf(savedStorage);
      } else {
         this.slotB = fallbackKey;
         this.slotC = fallbackStorage;
      }

      // The requested storage name is resolved the same way, with the biometric name keeping the
      // AES-GCM default.
      if (!"AES_GCM_NoPadding_BIOMETRIC".equals(storageAlgorithmName)) {
         storageAlgorithm = StorageAlgorithm.valueOf(storageAlgorithmName);
      }

      int sdk = Build.VERSION.SDK_INT;
      // An algorithm whose minSdk is above the device SDK is replaced by the fallback. For
      // example, a storage algorithm with minSdk 23 on an SDK 21 device becomes
      // AES_CBC_PKCS7Padding.
      this.slotE = storageAlgorithm.minSdk <= sdk ? storageAlgorithm : fallbackStorage;
      if (!"AES_GCM_NoPadding_BIOMETRIC".equals(keyAlgorithmName)) {
         keyAlgorithm = KeyAlgorithm.valueOf(keyAlgorithmName);
      }

      this.slotD = keyAlgorithm.minSdk <= sdk ? keyAlgorithm : fallbackKey;
      // The target pair is persisted only on first use, meaning nothing was saved yet, and only
      // when writes are allowed. The next construction then reads that pair back as the saved
      // pair.
      if ((savedKey == null || savedStorage == null) && !options.readOnly) {
         SharedPreferences.Editor editor = prefs.edit();
         this.saveAlgorithms(editor);
         editor.apply();
      }
   }

   /**
    * State-map role (kind 15). slotB is a mutable copy of the initial values, slotD and slotE map
    * keys to flows, and slotF is a view over this holder.
    */
   public TypedHolder(Map initialValues) {
      this.kind = 15;
      this.slotB = new LinkedHashMap<>(initialValues);
      this.slotC = new LinkedHashMap<>();
      this.slotD = new LinkedHashMap<>();
      this.slotE = new LinkedHashMap<>();
      this.slotF = new StateView(this, 1);
   }

   /**
    * Header role (kind 5). slotC is left null and created lazily on the first addRequestHeaders
    * call; slotD is the client version with the fallback prefix.
    */
   public TypedHolder(Context context, AppInstance app, String version) {
      this.kind = 5;
      ArgumentChecks.checkNotNull(context);
      this.slotB = context;
      ArgumentChecks.checkNotNull(app);
      this.slotE = app;
      this.slotD = "Android/Fallback/".concat(version);
   }

   /**
    * Timed-text role (kind 11). Event times are collected into a TreeSet, so slotC ends up holding
    * distinct times in ascending order. For example, times {5, 2, 5} become [2, 5].
    */
   public TypedHolder(TimedNode root, HashMap styles, HashMap regions, HashMap images) {
      this.kind = 11;
      this.slotB = root;
      this.slotE = regions;
      this.slotF = images;
      this.slotD = Collections.unmodifiableMap(styles);
      TreeSet eventTimes = new TreeSet<>();
      int index = 0;
      root.collectEventTimes(eventTimes, false);
      long[] times = new long[eventTimes.size()];
      Iterator iterator = eventTimes.iterator();
      while (iterator.hasNext()) {
         times[index] = (Long) iterator.next();
         index++;
      }
      this.slotC = times;
   }

   /**
    * Topic-queue role (kind 10). slotC is the preference key and slotD is the item separator used
    * to split the stored string.
    */
   public TypedHolder(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      this.kind = 10;
      this.slotE = new ArrayDeque<>();
      this.slotB = preferences;
      this.slotC = "topic_operation_queue";
      this.slotD = ",";
      this.slotF = executor;
   }

   /**
    * Dual-camera role (kind 8). slotB is the processor, slotC and slotD the two cameras; slotE and
    * slotF stay null.
    */
   public TypedHolder(CameraHandle primaryCamera, CameraHandle secondaryCamera, DualSurfaceProcessor processor) {
      this.kind = 8;
      this.slotC = primaryCamera;
      this.slotD = secondaryCamera;
      this.slotB = processor;
   }

   /**
    * Only the kind is set, and every slot is left null for the caller to fill.
    */
   public TypedHolder(int kind) {
      this.kind = kind;
   }

   /**
    * Loads the persisted topic queue into the deque, holding the deque's lock. For example, the
    * stored string "a,,b" splits into "a", "" and "b"; the empty item is skipped, so the queue
    * becomes [a, b].
    */
   public static TypedHolder loadQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      TypedHolder holder = new TypedHolder(preferences, executor);
      synchronized ((ArrayDeque) holder.slotE) {
         ((ArrayDeque) holder.slotE).clear();
         String stored = ((SharedPreferences) holder.slotB).getString((String) holder.slotC, "");
         // An empty string, or one without the separator such as "a", leaves the queue empty.
         if (TextUtils.isEmpty(stored) || !stored.contains((String) holder.slotD)) {
            return holder;
         }
         String[] items = stored.split((String) holder.slotD, -1);
         if (items.length == 0) {
            Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
         }
         for (String item : items) {
            if (!TextUtils.isEmpty(item)) {
               ((ArrayDeque) holder.slotE).add(item);
            }
         }
      }
      return holder;
   }

   /**
    * Returns the task's own exception. A task without one gets an ExecutionException wrapping a
    * generic RuntimeException, so callers always receive a non-null value.
    */
   public static Exception getTaskException(Task task) {
      if (task.getException() != null) {
         return task.getException();
      }
      return new ExecutionException(new RuntimeException("Unexpected Error"));
   }

   /**
    * Validates and builds a kind 6 holder. The RAW prefix type forbids an id requirement, and
    * every other prefix type requires one.
    */
   public static TypedHolder createTypedKey(String typeUrl, com.google.android.gms.internal.firebase_auth_api.v2_2 value, a5_2 materialType, j5_2 outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
      j5_2 raw = j5_2.e;
      if (idRequirement != null && outputPrefixType.equals(raw)) {
         SecurityErrors.raise("Cannot set idRequirement for OutputPrefixType RAW");
      } else {
         if (idRequirement != null || outputPrefixType.equals(raw)) {
            // Only printable ASCII from '!' to '~' is allowed, so a space is rejected; "a b" fails
            // at position 1.
            for (int position = 0; position < typeUrl.length(); ++position) {
               char character = typeUrl.charAt(position);
               if (character < '!' || character > '~') {
                  throw new GeneralSecurityException("typeURL " + typeUrl + " contains non-ascii character at position " + position);
               }
            }

            return new TypedHolder(typeUrl, value, materialType, outputPrefixType, idRequirement);
         }

         SecurityErrors.raise("Cannot have null idRequirement unless OutputPrefixType is RAW");
      }

      return null;
   }

   /**
    * Adds identification, locale, app-id and heartbeat headers to the connection. The package and
    * certificate values come from slotC, which is built from the context on first use and reused
    * afterwards.
    */
   public void addRequestHeaders(HttpURLConnection connection) {
      AppInstance app = (AppInstance) this.slotE;
      String clientVersion = (String) this.slotD + "/FirebaseCore-Android";
      if (this.slotC == null) {
         this.slotC = new com.google.android.gms.internal.firebase_auth_api.r0_2((Context) this.slotB);
      }

      connection.setRequestProperty("X-Android-Package", ((com.google.android.gms.internal.firebase_auth_api.r0_2) this.slotC).b);
      connection.setRequestProperty("X-Android-Cert", ((com.google.android.gms.internal.firebase_auth_api.r0_2) this.slotC).c);
      connection.setRequestProperty("Accept-Language", z9_2.r());
      connection.setRequestProperty("X-Client-Version", clientVersion);
      connection.setRequestProperty("X-Firebase-Locale", (String) this.slotF);
      app.checkNotDeleted();
      connection.setRequestProperty("X-Firebase-GMPID", app.options.applicationId);
      InteropProviders providers = (InteropProviders) app.getComponent(InteropProviders.class);
      String heartbeatHeader;
      if (providers != null) {
         HeartbeatController controller = (HeartbeatController) providers.heartbeatProvider.get();
         if (controller != null) {
            try {
               DefaultHeartbeatController defaultController = (DefaultHeartbeatController) controller;
               // A locked user profile yields an empty heartbeat header.
               heartbeatHeader = Tasks.await(!defaultController.context.getSystemService(UserManager.class).isUserUnlocked() ? Tasks.forResult("")
                     : Tasks.call(defaultController.executor, new HeartbeatTask(defaultController, 0)));
            } catch (ExecutionException | InterruptedException e) {
               // If heartbeats cannot be fetched, the client header is sent as null instead of the
               // request being aborted.
               Log.w("LocalRequestInterceptor", "Unable to get heartbeats: " + e.getMessage());
               heartbeatHeader = null;
            }
         } else {
            heartbeatHeader = null;
         }
      } else {
         heartbeatHeader = null;
      }

      connection.setRequestProperty("X-Firebase-Client", heartbeatHeader);
      InteropProviders appCheckProviders = (InteropProviders) app.getComponent(InteropProviders.class);
      if (appCheckProviders == null || appCheckProviders.appCheckProvider.get() == null) {
         if (!TextUtils.isEmpty(null)) {
            connection.setRequestProperty("X-Firebase-AppCheck", null);
         }
         // Without an App Check provider the locale in slotF is cleared. A later call therefore
         // sends a null locale unless it is set again.
         this.slotF = null;
         return;
      }
      Errors.unsupported();
   }

   @Override
   public int findIndex(long timeUs) {
      long[] times = (long[]) this.slotC;
      int index = LongArrays.searchCeil(times, timeUs, false);
      if (index < times.length) {
         return index;
      }
      return -1;
   }

   @Override
   public Object createComponent(SharedState container) {
      return FirebaseAuthRegistrar._lambda$getComponents$0((QualifiedKey) this.slotB, (QualifiedKey) this.slotC, (QualifiedKey) this.slotD, (QualifiedKey) this.slotE, (QualifiedKey) this.slotF, container);
   }

   /**
    * Builds the output config, collecting the name of every null slot first. For example, null
    * slotB and slotE give "Missing required properties: surface surfaceGroupId".
    */
   public OutputConfig buildSurfaceConfig() {
      String missing;
      if ((DeferredSurface) this.slotB == null) {
         missing = " surface";
      } else {
         missing = "";
      }
      if ((List) this.slotC == null) {
         missing = missing.concat(" sharedSurfaces");
      }
      if ((Integer) this.slotD == null) {
         missing = missing.concat(" mirrorMode");
      }
      if ((Integer) this.slotE == null) {
         missing = missing.concat(" surfaceGroupId");
      }
      if ((RangeProfile) this.slotF == null) {
         missing = missing.concat(" dynamicRange");
      }
      if (missing.isEmpty()) {
         return new OutputConfig((DeferredSurface) this.slotB, (List) this.slotC, (Integer) this.slotD, (Integer) this.slotE, (RangeProfile) this.slotF);
      }
      ErrorHelpers.throwIllegalState("Missing required properties:".concat(missing));
      return null;
   }

   /**
    * Only bitrate (slotB) and sample rate (slotC) are required. slotD, slotE and slotF pass
    * through to the spec even when they are null.
    */
   public AudioSpec buildAudioSpec() {
      String missing;
      if ((Range) this.slotB == null) {
         missing = " bitrate";
      } else {
         missing = "";
      }
      if ((Range) this.slotC == null) {
         missing = missing.concat(" sampleRate");
      }
      if (missing.isEmpty()) {
         return new AudioSpec((Range) this.slotB, (Integer) this.slotD, (Integer) this.slotE, (Range) this.slotC, (Integer) this.slotF);
      }
      ErrorHelpers.throwIllegalState("Missing required properties:".concat(missing));
      return null;
   }

   /**
    * Slot mapping: slotB is the encode sample rate, slotC the channel count, slotD the audio
    * source, slotE the capture sample rate and slotF the audio format. Unboxing a null slot throws
    * NullPointerException before any validation runs.
    */
   public AudioSettings buildAudioSettings() {
      String missing = "";
      // The required-properties check always passes here; only the values are validated.
      if ("".isEmpty()) {
         int audioSource = (Integer) this.slotD;
         int captureSampleRate = (Integer) this.slotE;
         int encodeSampleRate = (Integer) this.slotB;
         int channelCount = (Integer) this.slotC;
         int audioFormat = (Integer) this.slotF;
         AudioSettings settings = new AudioSettings(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat);
         // Sentinel and range checks accumulate into one message. For example, audioSource -1 with
         // channelCount 0 yields " audioSource channelCount".
         if (audioSource == -1) {
            missing = " audioSource";
         }
         if (captureSampleRate <= 0) {
            missing = missing.concat(" captureSampleRate");
         }
         if (encodeSampleRate <= 0) {
            missing = missing.concat(" encodeSampleRate");
         }
         if (channelCount <= 0) {
            missing = missing.concat(" channelCount");
         }
         if (audioFormat == -1) {
            missing = missing.concat(" audioFormat");
         }
         if (missing.isEmpty()) {
            return settings;
         }
         Validation.fail("Required settings missing or non-positive:".concat(missing));
      } else {
         ErrorHelpers.throwIllegalState("Missing required properties:".concat(""));
      }
      return null;
   }

   public boolean hasChanged() {
      // True when the stored key algorithm differs from the target one. Enum constants are
      // singletons, so the reference comparison is enough.
      return (KeyAlgorithm) this.slotB != (KeyAlgorithm) this.slotD;
   }

   @Override
   public long getOffset(int index) {
      // Returns the event time at the given index of the ascending array; an out-of-range index
      // throws.
      return ((long[]) this.slotC)[index];
   }

   @Override
   public Object get() {
      Executor executor = (Executor) ((ValueProvider) this.slotB).get();
      BackendLookup backends = (BackendLookup) ((ValueProvider) this.slotC).get();
      WorkSchedulerSource workScheduler = (WorkSchedulerSource) ((WorkSchedulerSource) this.slotD).get();
      StoreHandle eventStore = (StoreHandle) ((ValueProvider) this.slotE).get();
      StoreHandle guard = (StoreHandle) ((ValueProvider) this.slotF).get();
      return new EventScheduler(executor, backends, workScheduler, eventStore, guard);
   }

   /**
    * Closes the capture input's surfaces on the main thread. Each reader proxy is closed only
    * after its surface's termination future completes, on the shared handler executor, so a reader
    * is never closed while its surface is still in use.
    */
   public void attachOutputs() {
      PluginUtils.assertMainThread();
      SharedState node = (SharedState) this.slotD;
      PluginUtils.assertMainThread();
      CaptureInput input = (CaptureInput) node.input;
      Objects.requireNonNull(input);
      SafeCloseImageReader readerProxy = (SafeCloseImageReader) node.readerProxy;
      Objects.requireNonNull(readerProxy);
      SafeCloseImageReader secondaryReaderProxy = (SafeCloseImageReader) node.secondaryReaderProxy;
      DeferredSurface surface = input.surface;
      Objects.requireNonNull(surface);
      surface.close();
      DeferredSurface closedSurface = input.surface;
      Objects.requireNonNull(closedSurface);
      FutureUtils.wrap(closedSurface.terminationFuture).addListener(new ReaderCloser(readerProxy, 0), PluginUtils.getSharedHandlerExecutor());
      DeferredSurface postviewSurface = input.postviewSurface;
      // The postview surface has no reader proxy attached, so its closer receives null.
      if (postviewSurface != null) {
         postviewSurface.close();
         FutureUtils.wrap(input.postviewSurface.terminationFuture).addListener(new ReaderCloser(null, 1), PluginUtils.getSharedHandlerExecutor());
      }
      // A secondary surface exists only in the two-format setup, so it is closed only then.
      if (input.outputFormats.size() > 1) {
         DeferredSurface secondarySurface = input.secondarySurface;
         if (secondarySurface != null) {
            secondarySurface.close();
            FutureUtils.wrap(input.secondarySurface.terminationFuture).addListener(new ReaderCloser(secondaryReaderProxy, 2), PluginUtils.getSharedHandlerExecutor());
         }
      }
   }

   /**
    * Connects one output edge to the dual processor. Input specs are built from both streams'
    * resolutions and the entry's crop, rotation and mirroring. A camera is passed only when that
    * input carries a camera transform, and the target mask comes from the primary config.
    */
   public void linkDualOutputs(CameraHandle primaryCamera, CameraHandle secondaryCamera, SurfaceEdge primaryInput, SurfaceEdge secondaryInput, Map.Entry entry) {
      SurfaceEdge outputEdge = (SurfaceEdge) entry.getValue();
      Logs.debug("DualSurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
      Size primarySize = primaryInput.streamSpec.resolution;
      Rect primaryCrop = ((DualOutConfig) entry.getKey()).primary.cropRect;
      CameraHandle primaryTransformCamera = primaryInput.hasCameraTransform ? primaryCamera : null;
      int primaryRotation = ((DualOutConfig) entry.getKey()).primary.rotationDegrees;
      boolean primaryMirroring = ((DualOutConfig) entry.getKey()).primary.mirroring;
      InputSpec primarySpec = new InputSpec(primarySize, primaryCrop, primaryTransformCamera, primaryRotation, primaryMirroring);
      Size secondarySize = secondaryInput.streamSpec.resolution;
      Rect secondaryCrop = ((DualOutConfig) entry.getKey()).secondary.cropRect;
      CameraHandle secondaryTransformCamera = secondaryInput.hasCameraTransform ? secondaryCamera : null;
      int secondaryRotation = ((DualOutConfig) entry.getKey()).secondary.rotationDegrees;
      boolean secondaryMirroring = ((DualOutConfig) entry.getKey()).secondary.mirroring;
      InputSpec secondarySpec = new InputSpec(secondarySize, secondaryCrop, secondaryTransformCamera, secondaryRotation, secondaryMirroring);
      int targets = ((DualOutConfig) entry.getKey()).primary.targets;
      PluginUtils.assertMainThread();
      outputEdge.checkNotClosed();
      // An edge may be linked once. The flag is set before the asynchronous surface setup starts,
      // so a second call fails at once.
      Checks.checkState("Consumer can only be linked once.", !outputEdge.linked);
      outputEdge.linked = true;
      SettableSurface settableSurface = outputEdge.settableSurface;
      // When the edge's surface future resolves, the factory creates the output surface, and the
      // adapter then reports the outcome back to this holder. Both steps run on the shared handler
      // executor.
      FutureUtils.addCallback(FutureUtils.transformAsync(settableSurface.getSurfaceFuture(), new OutputSurfaceFactory(outputEdge, settableSurface, targets, primarySpec, secondarySpec), PluginUtils.getSharedHandlerExecutor()), new FutureCallbackAdapter(this, outputEdge, 17),
            PluginUtils.getSharedHandlerExecutor());
   }

   @Override
   public void onMigrationFailed(Exception error) {
      Log.e("FlutterSecureStorage", "Cipher initialization failed during migration. Using EncryptedSharedPreferences.", error);
      ((SecureStorage) this.slotF).preferences = (EncryptedPreferences) this.slotB;
      ((SwitchingHandler) this.slotE).onSuccess(null);
   }

   /**
    * AES-GCM storage uses the biometric cipher when the key cipher is biometric, and otherwise
    * keyed variant 1. Any other storage algorithm needs a factory and gets keyed variant 0.
    */
   public StorageCipher createCipherStorage(Context context, KeyCipher keyCipher, Cipher cipher, StorageAlgorithm algorithm) throws Exception {
      StorageOptions options = (StorageOptions) this.slotF;
      if (algorithm == StorageAlgorithm.AES_GCM_NoPadding) {
         if (keyCipher instanceof BiometricKeyCipher) {
            return new BiometricStorageCipher(context, cipher, options);
         }
         return new KeyedStorageCipher(context, keyCipher, options, 1);
      }
      if (algorithm.factory == null) {
         throw new Exception("No implementation available for algorithm: " + algorithm.name());
      }
      return new KeyedStorageCipher(context, keyCipher, options, 0);
   }

   /**
    * Creates the key cipher for the target key algorithm (slotD).
    */
   public KeyCipher resolveKeyAlgorithm(Context context) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      return ((KeyAlgorithm) this.slotD).factory.create(context, (StorageOptions) this.slotF);
   }

   /**
    * Builds storage for the target pair (slotD and slotE), which is what new data should be
    * written with.
    */
   public StorageCipher createCipherStorageFor(Context context, Cipher cipher) throws Exception {
      return this.createCipherStorage(context, ((KeyAlgorithm) this.slotD).factory.create(context, (StorageOptions) this.slotF), cipher, (StorageAlgorithm) this.slotE);
   }

   @Override
   public void o(com.google.android.gms.internal.firebase_auth_api.j0_2 response) {
      switch (this.kind) {
         case 2: {
            com.google.android.gms.internal.firebase_auth_api.n1_2 user = (com.google.android.gms.internal.firebase_auth_api.n1_2) this.slotC;
            com.google.android.gms.internal.firebase_auth_api.z1_2 result = (com.google.android.gms.internal.firebase_auth_api.z1_2) response;
            ProfileUpdate update = (ProfileUpdate) this.slotB;
            ArgumentChecks.checkNotEmpty("EMAIL");
            com.google.android.gms.internal.firebase_auth_api.m1_2 deleteAttributes = update.deleteAttributes;
            List providerInfos = null;
            // For each attribute, a deletion request wins over a new value, and a null new value
            // leaves the field unchanged.
            if (deleteAttributes.a.contains("EMAIL")) {
               user.b = null;
            } else {
               String email = update.email;
               if (email != null) {
                  user.b = email;
               }
            }
            ArgumentChecks.checkNotEmpty("DISPLAY_NAME");
            if (deleteAttributes.a.contains("DISPLAY_NAME")) {
               user.d = null;
            } else {
               String displayName = update.displayName;
               if (displayName != null) {
                  user.d = displayName;
               }
            }
            ArgumentChecks.checkNotEmpty("PHOTO_URL");
            if (deleteAttributes.a.contains("PHOTO_URL")) {
               user.e = null;
            } else {
               String photoUrl = update.photoUrl;
               if (photoUrl != null) {
                  user.e = photoUrl;
               }
            }
            if (!TextUtils.isEmpty(update.password)) {
               byte[] bytes = "redacted".getBytes();
               ArgumentChecks.checkNotEmpty(bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT));
            }
            ArgumentChecks.checkNotEmpty("delete_passkey");
            // A passkey deletion request replaces the user's passkeys with q4_2.e.
            if (deleteAttributes.a.contains("delete_passkey")) {
               q4_2 emptyPasskeys = q4_2.e;
               ArgumentChecks.checkNotNull(emptyPasskeys);
               user.m = emptyPasskeys;
            }
            com.google.android.gms.internal.firebase_auth_api.m1_2 resultProviders = result.b;
            if (resultProviders != null) {
               providerInfos = resultProviders.a;
            }
            // The user's provider list is always replaced, by the response's list or by an empty
            // one when the response has none.
            List providers = providerInfos == null ? new ArrayList<>() : providerInfos;
            (user.f = new com.google.android.gms.internal.firebase_auth_api.m1_2()).a.addAll(providers);
            com.google.android.gms.internal.firebase_auth_api.a0_2 callbacks = (com.google.android.gms.internal.firebase_auth_api.a0_2) this.slotD;
            com.google.android.gms.internal.firebase_auth_api.q1 tokens = (com.google.android.gms.internal.firebase_auth_api.q1) this.slotE;
            ArgumentChecks.checkNotNull(tokens);
            String idToken = result.c;
            String refreshToken = result.d;
            // New tokens are used only when both id and refresh tokens are present. The existing
            // tokens' d field is carried over into the new object.
            if (!TextUtils.isEmpty(idToken) && !TextUtils.isEmpty(refreshToken)) {
               long expiresIn = result.e;
               tokens = new com.google.android.gms.internal.firebase_auth_api.q1(refreshToken, idToken, Long.valueOf(expiresIn), tokens.d);
            }
            callbacks.n(tokens, user);
            return;
         }
         case 3: {
            com.google.android.gms.internal.firebase_auth_api.q0_2 listener = (com.google.android.gms.internal.firebase_auth_api.q0_2) this.slotB;
            List users = ((com.google.android.gms.internal.firebase_auth_api.l1_2) response).a.a;
            // An empty or missing user list is reported as an error instead of continuing.
            if (users != null && !users.isEmpty()) {
               d9_2 handler = (d9_2) this.slotF;
               com.google.android.gms.internal.firebase_auth_api.a0_2 callbacks = (com.google.android.gms.internal.firebase_auth_api.a0_2) this.slotC;
               com.google.android.gms.internal.firebase_auth_api.q1 tokens = (com.google.android.gms.internal.firebase_auth_api.q1) this.slotD;
               com.google.android.gms.internal.firebase_auth_api.n1_2 user = (com.google.android.gms.internal.firebase_auth_api.n1_2) users.get(0);
               d9_2.x((ProfileUpdate) this.slotE, callbacks, listener, user, tokens, handler);
            } else {
               listener.zza_2("No users");
            }
            return;
         }
         default: {
            com.google.android.gms.internal.firebase_auth_api.j_2 listener = (com.google.android.gms.internal.firebase_auth_api.j_2) this.slotB;
            List users = ((com.google.android.gms.internal.firebase_auth_api.l1_2) response).a.a;
            if (users != null && !users.isEmpty()) {
               com.google.android.gms.internal.firebase_auth_api.n1_2 user = (com.google.android.gms.internal.firebase_auth_api.n1_2) users.get(0);
               // Builds a fresh update carrying the current id token that deletes the provider
               // named in slotD. It is then sent with the handler taken from slotF.
               ProfileUpdate update = new ProfileUpdate();
               String idToken = ((com.google.android.gms.internal.firebase_auth_api.q1) this.slotC).b;
               ArgumentChecks.checkNotEmpty(idToken);
               update.idToken = idToken;
               String provider = (String) this.slotD;
               ArgumentChecks.checkNotEmpty(provider);
               update.deleteProviders.a.add(provider);
               d9_2 handler = ((com.google.android.gms.internal.firebase_auth_api.j_2) this.slotF).d;
               d9_2.x(update, (com.google.android.gms.internal.firebase_auth_api.a0_2) this.slotE, listener, user,
                     (com.google.android.gms.internal.firebase_auth_api.q1) this.slotC, handler);
            } else {
               listener.zza_2("No users.");
            }
            return;
         }
      }
   }

   @Override
   public void onSuccess(Object result) {
      SwitchingHandler switchingHandler = (SwitchingHandler) this.slotE;
      SharedPreferences prefs = (SharedPreferences) this.slotC;
      EncryptedPreferences cipherStorage = (EncryptedPreferences) this.slotB;
      SecureStorage secureStorage = (SecureStorage) this.slotF;

      try {
         secureStorage.migrate(cipherStorage, prefs, secureStorage.storageOptions);
         secureStorage.preferences = prefs;
         Log.i("FlutterSecureStorage", "Migration completed successfully. Now using custom cipher storage.");
         SecureStorage.cleanUp((PreferencePair) this.slotD);
         switchingHandler.onSuccess(null);
      } catch (Exception e) {
         Log.e("FlutterSecureStorage", "Migration failed. Falling back to EncryptedSharedPreferences.", e);
         secureStorage.preferences = cipherStorage;
         switchingHandler.onSuccess(null);
      }
   }

   @Override
   public List buildSpannableOverlays(long timeUs) {
      TimedNode root = (TimedNode) this.slotB;
      Map styles = (Map) this.slotD;
      HashMap regions = (HashMap) this.slotE;
      HashMap images = (HashMap) this.slotF;
      ArrayList imageEntries = new ArrayList<>();
      root.collectImages(timeUs, root.regionId, imageEntries);
      TreeMap regionTexts = new TreeMap<>();
      root.collectText(timeUs, false, root.regionId, regionTexts);
      root.applyStyles(timeUs, styles, regions, root.regionId, regionTexts);
      ArrayList captions = new ArrayList<>();
      int size = imageEntries.size();
      int index = 0;
      while (index < size) {
         Object item = imageEntries.get(index);
         index++;
         Pair pair = (Pair) item;
         String encoded = (String) images.get(pair.second);
         // An image id with no stored data is skipped. The region lookup, by contrast, assumes the
         // region exists.
         if (encoded == null) {
            continue;
         }
         byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
         Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
         RegionStyle region = (RegionStyle) regions.get(pair.first);
         float position = region.position;
         float line = region.line;
         int lineAnchor = region.lineAnchor;
         float width = region.width;
         float height = region.height;
         int verticalType = region.verticalType;
         captions.add(new Caption(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F, width, height,
               false, Color.BLACK, verticalType, 0.0F, 0));
      }

      // Each region's text is normalized. For example, " a  b \n c " goes through the steps below
      // and becomes "a b\nc".
      for (Map.Entry entry : (Set<Map.Entry>) regionTexts.entrySet()) {
         RegionStyle region = (RegionStyle) regions.get(entry.getKey());
         CaptionBuilder builder = (CaptionBuilder) entry.getValue();
         SpannableStringBuilder spannable = (SpannableStringBuilder) builder.text;
         // Marker spans carry no visible text, so their ranges are deleted.
         for (MarkerSpan span : spannable.getSpans(0, spannable.length(), MarkerSpan.class)) {
            spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "");
         }
         // Collapse runs of spaces into a single space.
         for (int position = 0; position < spannable.length(); position++) {
            if (spannable.charAt(position) == ' ') {
               int runEnd;
               int runStart = runEnd = position + 1;
               for (; runEnd < spannable.length() && spannable.charAt(runEnd) == ' '; runEnd++) {
               }
               int extraSpaces = runEnd - runStart;
               if (extraSpaces > 0) {
                  // The range removed starts at the first space and is extraSpaces long, so
                  // exactly one space remains. For example, three spaces leave one.
                  spannable.delete(position, extraSpaces + position);
               }
            }
         }
         if (spannable.length() > 0 && spannable.charAt(0) == ' ') {
            spannable.delete(0, 1);
         }
         for (int position = 0; position < spannable.length() - 1; position++) {
            if (spannable.charAt(position) == '\n') {
               int next = position + 1;
               // Removes a space that follows a newline.
               if (spannable.charAt(next) == ' ') {
                  spannable.delete(next, position + 2);
               }
            }
         }
         if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == ' ') {
            spannable.delete(spannable.length() - 1, spannable.length());
         }
         for (int position = 0; position < spannable.length() - 1; position++) {
            if (spannable.charAt(position) == ' ') {
               int next = position + 1;
               if (spannable.charAt(next) == '\n') {
                  // Removes a space that precedes a newline.
                  spannable.delete(position, next);
               }
            }
         }
         if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == '\n') {
            spannable.delete(spannable.length() - 1, spannable.length());
         }
         // Position and size are copied from the region only after the text is final.
         builder.line = region.line;
         builder.lineType = region.lineType;
         builder.lineAnchor = region.lineAnchor;
         builder.position = region.position;
         builder.size = region.width;
         builder.textSize = region.textSize;
         builder.textSizeType = region.textSizeType;
         builder.verticalType = region.verticalType;
         captions.add(builder.build());
      }
      return captions;
   }

   public KeyCipher resolveStoredAlgorithm(Context context) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      return ((KeyAlgorithm) this.slotB).factory.create(context, (StorageOptions) this.slotF);
   }

   public StorageCipher createStoredCipherStorage(Context context, Cipher cipher) throws Exception {
      return this.createCipherStorage(context, ((KeyAlgorithm) this.slotB).factory.create(context, (StorageOptions) this.slotF), cipher, (StorageAlgorithm) this.slotC);
   }

   @Override
   public int size() {
      return ((long[]) this.slotC).length;
   }

   /**
    * Reads the installation-id flag from the app's manifest meta-data. An absent key or an unknown
    * package both give false.
    */
   public boolean isInstallationIdEnabled() {
      AppInstance app = (AppInstance) this.slotC;
      app.checkNotDeleted();
      Context context = app.context;
      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager != null) {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
               return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         // An unknown package is treated as the flag being unset.
      }
      return false;
   }

   /**
    * With the flag on and a new enough Play services version, the ID is fetched and then passed
    * through two continuations on a new single-thread executor. Otherwise the request goes through
    * the RPC path, using the app's sender id and an empty bundle.
    */
   public Task fetchToken() {
      boolean installationIdEnabled = this.isInstallationIdEnabled();
      if (installationIdEnabled && ((GmsVersionInfo) this.slotF).getGmsVersionCode() >= 261200000) {
         ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
         return ((InstallationsClient) this.slotD).getId().continueWithTask(service, new TokenContinuation(this, service, 1))
               .continueWithTask(service, new TokenContinuation(this, service, 0));
      }
      SharedState rpc = (SharedState) this.slotE;
      return rpc.request(GmsVersionInfo.senderIdFor((AppInstance) rpc.source), new Bundle(), installationIdEnabled)
            .continueWith(new InlineExecutor(1), new io.flutter.view.a_2(rpc, 12));
   }

   public boolean hasAnyChanged() {
      // True when either the key algorithm or the storage algorithm differs between the saved and
      // target pairs.
      return (KeyAlgorithm) this.slotB != (KeyAlgorithm) this.slotD || (StorageAlgorithm) this.slotC != (StorageAlgorithm) this.slotE;
   }

   /**
    * Stores the value and then pushes it to any flow registered for the key in either flow map. A
    * key without flows is simply stored.
    */
   public void putAndNotify(Object value, String key) {
      ((LinkedHashMap) this.slotB).put(key, value);
      MutableFlow flow = (MutableFlow) ((LinkedHashMap) this.slotD).get(key);
      if (flow != null) {
         flow.setValue(value);
      }
      MutableFlow secondaryFlow = (MutableFlow) ((LinkedHashMap) this.slotE).get(key);
      if (secondaryFlow != null) {
         secondaryFlow.setValue(value);
      }
   }

   /**
    * Writes the target pair; the caller must apply or commit the editor.
    */
   public void saveAlgorithms(SharedPreferences.Editor editor) {
      editor.putString("FlutterSecureSAlgorithmKey", ((KeyAlgorithm) this.slotD).name());
      editor.putString("FlutterSecureSAlgorithmStorage", ((StorageAlgorithm) this.slotE).name());
   }

   @Override
   public void zza_2(String message) {
      switch (this.kind) {
         case 2:
            ((com.google.android.gms.internal.firebase_auth_api.q0_2) this.slotF).zza_2(message);
            return;
         case 3:
            ((com.google.android.gms.internal.firebase_auth_api.q0_2) this.slotB).zza_2(message);
            return;
         default: {
            Status status = StatusMapper.fromMessage(message);
            ((com.google.android.gms.internal.firebase_auth_api.a0_2) this.slotE).a(status);
            return;
         }
      }
   }
}
