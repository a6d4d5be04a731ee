/*
 * Runs one of many unrelated jobs, chosen by an integer kind and applied to two untyped operands,
 * target and payload. The jobs cover measurement start-up and consent setup, upload-engine wiring,
 * trigger bookkeeping, remote service calls and task-continuation plumbing. Each case casts target
 * and payload to the types it expects, so whoever builds the runnable must pair each kind with
 * matching objects, or run throws ClassCastException. The three constructors differ in argument
 * order, and one of them fixes kind to 11. Any kind without its own case falls to the default
 * branch, which fails a Kotlin continuation. Most measurement cases assert the worker thread
 * before they touch shared component state.
 */
package app.dispatch2;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import app.request.RequestHolder;

import kotlin.coroutines.Continuation;

import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzjh;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.RuntimeExecutionException;

import com.google.android.gms.common.internal.Preconditions;
import common.ToStringHelper;

import compat.ReceiverApi26;
import compat.ReceiverApi33;

import runners.ServiceCall;

import session.SessionManager;

import settings.StringPref;

import support.DirectExecutor;
import support.TriggerReceiver;

import tasks.CompleteListener;
import tasks.ContinuationCallback;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.SuccessStep;
import tasks.TaskCallback;
import tasks.TaskHandle;
import tasks.TaskResult;
import tasks.TaskThreads;

import threads.ThreadCheck;

import util.lock.Interceptor;

import wrappers.AppInfo;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several tasks, selected by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Read by run and toString; kinds 0 through 20 have their own cases, and every other value
     * reaches the default branch of run.
     */
    public final int kind;
    /**
     * Its type depends on kind: a TaskHandle for kinds 13 to 18, a TaskResult for 19, a Future for
     * 20, a Continuation for the default branch, and so on.
     */
    public final Object payload;
    /**
     * For the task kinds this is the callback that receives the outcome; for most measurement
     * kinds it is the component the work acts on.
     */
    public final Object target;

    /**
     * Takes (kind, target, payload), while the constructor further down takes (payload, target,
     * kind); passing arguments in the other order swaps the operands and the casts in run then
     * fail.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final String toString() {
        // Kind 20 is the only kind with custom text: a ToStringHelper named after this class gets
        // an extra node holding the Interceptor, so the printed form includes it. Every other kind
        // falls back to Object.toString.
        switch (kind) {
            case 20: {
                ToStringHelper toStringHelper = new ToStringHelper(DispatchRunnable.class.getSimpleName(), 0);
                Interceptor interceptor = (Interceptor) target;
                // The new holder is linked after the current tail and then becomes the tail;
                // without moving tail, a later append would attach to the old node and overwrite
                // this link.
                RequestHolder holder = new RequestHolder();
                ((RequestHolder) toStringHelper.tail).next = holder;
                toStringHelper.tail = holder;
                holder.extra = interceptor;
                return toStringHelper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Hands the finished TaskHandle in payload to the CompleteListener stored in the TaskCallback.
     * The lock on delegate covers both the read of listener and the call, so no other code that
     * synchronizes on delegate can run between them. A null listener makes this a no-op.
     */
    private final void notifyComplete() {
        TaskCallback callback = (TaskCallback) target;
        synchronized (callback.delegate) {
            CompleteListener listener = (CompleteListener) callback.listener;
            if (listener != null) {
                listener.onComplete((TaskHandle) payload);
            }
        }
    }

    /**
     * Same locking pattern as notifyComplete, but for failures. The exception is taken from the
     * handle, and checkNotNull throws when the handle holds none, so this must be dispatched only
     * for a task that failed.
     */
    private final void notifyFailure() {
        TaskCallback callback = (TaskCallback) target;
        synchronized (callback.delegate) {
            FailureListener listener = (FailureListener) callback.listener;
            if (listener != null) {
                Exception exception = ((TaskHandle) payload).getException();
                Preconditions.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // prepare runs on every pass. On the main thread the same runnable is posted again
                // to the host's scheduler, so the second pass calls prepare again and then takes
                // the else branch.
                ComponentHost host = (ComponentHost) payload;
                host.prepare();
                if (ThreadCheck.isMainThread()) {
                    ((ComponentHost) payload).getScheduler().post(this);
                } else {
                    DelayedTask task = (DelayedTask) target;
                    // scheduledAt is read and cleared before fire, so a task fires at most once
                    // per scheduling. For example, scheduledAt 5000 gives scheduled true, the
                    // field becomes 0 and fire runs; running again sees 0 and does nothing.
                    boolean scheduled = task.scheduledAt != 0L;
                    task.scheduledAt = 0L;
                    if (scheduled) {
                        task.fire();
                    }
                }
                return;
            }
            case 1: {
                // Measurement start-up, which must run on the worker thread. Bootstrap, storage,
                // cache and service are created and registered first. Then utils, prefs and
                // storage are initialized in that order, and each one increments
                // componentsInitialized once.
                AppMeasurement measurement = (AppMeasurement) target;
                InitParams params = (InitParams) payload;
                Scheduler scheduler = measurement.scheduler;
                AppMeasurement.checkInit(scheduler);
                scheduler.checkOnWorkerThread();
                EventProcessorImpl bootstrap = new EventProcessorImpl(measurement);
                bootstrap.register();
                measurement.bootstrap = bootstrap;
                long initTime = params.initTime;
                Storage storage = new Storage(measurement);
                // The new storage starts with no session and a zero sessionStart, and its
                // installTime is set from params.initTime before register is called.
                storage.sessionStart = 0L;
                storage.sessionId = null;
                storage.installTime = initTime;
                storage.register();
                measurement.storage = storage;
                Cache cache = new Cache(measurement);
                cache.register();
                measurement.cache = cache;
                Service service = new Service(measurement);
                service.register();
                measurement.service = service;
                MeasurementUtils utils = measurement.utils;
                // A started flag that is already set makes a second start-up throw instead of
                // running initialize again. The three checks follow the same pattern, each setting
                // its flag after the counter increment.
                if (utils.started) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.initialize();
                ((AppMeasurement) utils.host).componentsInitialized.incrementAndGet();
                utils.started = true;
                PrefsStore prefs = measurement.prefs;
                if (prefs.started) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.initialize();
                ((AppMeasurement) prefs.host).componentsInitialized.incrementAndGet();
                prefs.started = true;
                Storage storageComponent = measurement.storage;
                if (storageComponent.started) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                storageComponent.initialize();
                ((AppMeasurement) storageComponent.host).componentsInitialized.incrementAndGet();
                storageComponent.started = true;
                Logger logger = measurement.logger;
                AppMeasurement.checkInit(logger);
                Long version = 106000L;
                Log info = logger.info;
                info.log("App measurement initialized, version", version);
                AppMeasurement.checkInit(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = storage.getPackageName();
                // A debug hint is logged only when appId is empty, and which message appears
                // depends on whether isDebugPackage accepts the package against config.debugApp.
                if (TextUtils.isEmpty(measurement.appId)) {
                    if (utils.isDebugPackage(packageName, measurement.config.debugApp)) {
                        AppMeasurement.checkInit(logger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AppMeasurement.checkInit(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + packageName);
                    }
                }
                AppMeasurement.checkInit(logger);
                logger.debug.log("Debug-level message logging enabled");
                // A shortfall is logged but does not stop start-up, and initialized is set true
                // regardless. For example, 5 expected and 4 counted logs 5 and 4 with the error
                // text.
                int expected = measurement.expectedComponents;
                AtomicInteger initializedCount = measurement.componentsInitialized;
                if (expected != initializedCount.get()) {
                    AppMeasurement.checkInit(logger);
                    Integer expectedValue = measurement.expectedComponents;
                    Integer actualValue = initializedCount.get();
                    logger.error.log(expectedValue, actualValue, "Not all components initialized");
                }
                measurement.initialized = true;

                // The second phase reads the same target and payload again, as app and initData,
                // and continues in the same run.
                AppMeasurement app = (AppMeasurement) target;
                zzdw initData = ((InitParams) payload).initData;
                Scheduler appScheduler = app.scheduler;
                AppMeasurement.checkInit(appScheduler);
                appScheduler.checkOnWorkerThread();
                s9_2.a();
                Flag triggerFlag = FeatureFlags.TRIGGER_REGISTRATION;
                AppConfig config = app.config;
                // The trigger receiver is registered only when TRIGGER_REGISTRATION is enabled and
                // getTriggerCount returns exactly 1.
                boolean triggersEnabled = config.isEnabled(null, triggerFlag);
                MeasurementUtils appUtils = app.utils;
                if (triggersEnabled) {
                    AppMeasurement.checkStarted(appUtils);
                    appUtils.checkOnWorkerThread();
                    if (appUtils.getTriggerCount() == 1L) {
                        appUtils.checkOnWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AppMeasurement receiverHost = (AppMeasurement) appUtils.host;
                        TriggerReceiver receiver = new TriggerReceiver(receiverHost);
                        Context context = appUtils.getContext();
                        // SDK 33 and above and SDK 26 and above each go through a compat helper
                        // with the same arguments; older versions use the four-argument
                        // Context.registerReceiver.
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 33) {
                            ReceiverApi33.register(context, receiver, filter, null, null, 2);
                        } else if (sdk >= 26) {
                            ReceiverApi26.register(context, receiver, filter, null, null, 2);
                        } else {
                            context.registerReceiver(receiver, filter, null, null);
                        }
                        appUtils.getLogger().debug.log("Registered app receiver");
                    }
                }
                PrefsStore appPrefs = app.prefs;
                AppMeasurement.checkStarted(appPrefs);
                ConsentState consent = appPrefs.getConsent();
                // Both defaults are read with false as their second argument; each stays
                // UNINITIALIZED when the configuration gives no value.
                zzjh adStorage = config.readConsentDefault("google_analytics_default_allow_ad_storage", false);
                zzjh analyticsStorage = config.readConsentDefault("google_analytics_default_allow_analytics_storage", false);
                zzjh uninitialized = zzjh.UNINITIALIZED;
                zzje$zza analyticsType = zzje$zza.ANALYTICS_STORAGE;
                long startTime = app.startTime;
                ConsentManager consentManager = app.consentManager;
                ConsentState override;
                // Manifest defaults win when either one is set and canOverride accepts source -10
                // against the stored consent_source, which is read as 100 when absent.
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && ConsentState.canOverride(-10, appPrefs.getSharedPreferences().getInt("consent_source", 100))) {
                    EnumMap<zzje$zza, zzjh> map = new EnumMap<>(zzje$zza.class);
                    map.put(zzje$zza.AD_STORAGE, adStorage);
                    map.put(analyticsType, analyticsStorage);
                    override = new ConsentState(map, -10);
                } else {
                    override = null;
                    // With no manifest override, a non-empty GMP app id and a stored source of 0,
                    // 10, 30 or 40, a fresh ConsentState(-10) is written at once with false as its
                    // last argument, and override stays null.
                    boolean handled = false;
                    if (!TextUtils.isEmpty(app.getStorage().getGmpAppId())) {
                        int source = consent.source;
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            AppMeasurement.checkActive(consentManager);
                            consentManager.setConsent(new ConsentState(-10), startTime, false);
                            handled = true;
                        }
                    }
                    // Without a GMP app id, the init bundle's consent at source 30 is used only
                    // when canOverride allows it and at least one of its values is set; a bundle
                    // that sets nothing leaves override null.
                    if (!handled && TextUtils.isEmpty(app.getStorage().getGmpAppId()) && initData != null) {
                        Bundle bundle = initData.N;
                        if (bundle != null && ConsentState.canOverride(30, appPrefs.getSharedPreferences().getInt("consent_source", 100))) {
                            ConsentState fromBundle = ConsentState.fromBundle(30, bundle);
                            // Only use the bundle's consent if it sets at least one value
                            for (Object value : fromBundle.values.values()) {
                                if ((zzjh) value != zzjh.UNINITIALIZED) {
                                    override = fromBundle;
                                    break;
                                }
                            }
                        }
                    }
                }
                // An override is stored with true as its last argument and replaces the consent
                // that is applied next; otherwise the stored consent is applied unchanged.
                if (override != null) {
                    AppMeasurement.checkActive(consentManager);
                    consentManager.setConsent(override, startTime, true);
                    consent = override;
                }
                AppMeasurement.checkActive(consentManager);
                consentManager.applyConsent(consent);
                appPrefs.checkOnWorkerThread();
                // The stored DMA settings string is parsed only for its source, which decides
                // below whether the manifest or the bundle may replace it.
                int dmaSource = ConsentSettings.parse(appPrefs.getSharedPreferences().getString("dma_consent_settings", null)).source;
                zzjh adPersonalization = config.readConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                Logger appLogger = app.logger;
                // The ad personalization default is logged here and used nowhere else in this
                // method.
                if (adPersonalization != uninitialized) {
                    AppMeasurement.checkInit(appLogger);
                    appLogger.verbose.log("Default ad personalization consent from Manifest", adPersonalization);
                }
                zzjh adUserData = config.readConsentDefault("google_analytics_default_allow_ad_user_data", true);
                // Three choices are tried in order: the manifest's ad_user_data default when
                // canOverride(-10, dmaSource) holds; otherwise a reset with ConsentSettings(-10)
                // when a GMP app id exists and dmaSource is 0 or 30; otherwise the bundle path.
                if (adUserData != uninitialized && ConsentState.canOverride(-10, dmaSource)) {
                    AppMeasurement.checkActive(consentManager);
                    EnumMap<zzje$zza, zzjh> map = new EnumMap<>(zzje$zza.class);
                    map.put(zzje$zza.AD_USER_DATA, adUserData);
                    consentManager.setDmaConsent(new ConsentSettings(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(app.getStorage().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    AppMeasurement.checkActive(consentManager);
                    consentManager.setDmaConsent(new ConsentSettings(-10, null, null, null), true);
                } else {
                    if (TextUtils.isEmpty(app.getStorage().getGmpAppId()) && initData != null) {
                        Bundle bundle = initData.N;
                        // Like the consent path above, the bundle's DMA settings are applied only
                        // when at least one value is not UNINITIALIZED, and at most once because
                        // of the break.
                        if (bundle != null && ConsentState.canOverride(30, dmaSource)) {
                            ConsentSettings fromBundle = ConsentSettings.fromBundle(30, bundle);
                            for (Object value : fromBundle.values.values()) {
                                if ((zzjh) value != zzjh.UNINITIALIZED) {
                                    AppMeasurement.checkActive(consentManager);
                                    consentManager.setDmaConsent(fromBundle, true);
                                    break;
                                }
                            }
                        }
                    }
                    if (TextUtils.isEmpty(app.getStorage().getGmpAppId()) && initData != null) {
                        Bundle bundle = initData.N;
                        // The allow_personalized_ads user property comes from the bundle only when
                        // the adPersonalization pref holds nothing. It uses initData.L as its
                        // origin and the current wall-clock time.
                        if (bundle != null && appPrefs.adPersonalization.get() == null) {
                            Boolean allowPersonalized = ConsentSettings.readAdPersonalization(bundle);
                            if (allowPersonalized != null) {
                                AppMeasurement.checkActive(consentManager);
                                String value = allowPersonalized.toString();
                                String origin = initData.L;
                                consentManager.setUserProperty(origin, "allow_personalized_ads", value, false, System.currentTimeMillis());
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.getManifestBoolean("google_analytics_tcf_data_enabled");
                // A missing manifest value counts as enabled. The listener and TcfTask are created
                // the first time and reused afterwards, but the listener is registered on the TCF
                // preferences and updateTcf runs every time this block is reached.
                if (tcfEnabled == null || tcfEnabled) {
                    AppMeasurement.checkInit(appLogger);
                    appLogger.debug.log("TCF client enabled.");
                    AppMeasurement.checkActive(consentManager);
                    consentManager.checkOnWorkerThread();
                    consentManager.getLogger().debug.log("Register tcfPrefChangeListener.");
                    if (consentManager.tcfListener == null) {
                        AppMeasurement listenerHost = (AppMeasurement) consentManager.host;
                        consentManager.tcfTask = new TcfTask(consentManager, listenerHost, 1);
                        TcfPrefsListener listener = new TcfPrefsListener();
                        listener.manager = consentManager;
                        consentManager.tcfListener = listener;
                    }
                    consentManager.getPrefs().getTcfPreferences().registerOnSharedPreferenceChangeListener(consentManager.tcfListener);
                    AppMeasurement.checkActive(consentManager);
                    consentManager.updateTcf();
                }
                LongPref firstOpen = appPrefs.firstOpenTime;
                // First open time is written only while it is still 0, so later starts keep the
                // original value; the app id change handling below overwrites it with startTime.
                if (firstOpen.get() == 0L) {
                    AppMeasurement.checkInit(appLogger);
                    Long firstOpenTime = startTime;
                    appLogger.verbose.log("Persisting first open", firstOpenTime);
                    firstOpen.set(startTime);
                }
                AppMeasurement.checkActive(consentManager);
                UpdateCheck updateCheck = consentManager.updateCheck;
                // A pending update in prefs is cleared only when the update check is both enabled
                // and due.
                if (updateCheck.isEnabled() && updateCheck.isDue()) {
                    PrefsStore updatePrefs = updateCheck.measurement.prefs;
                    AppMeasurement.checkStarted(updatePrefs);
                    updatePrefs.pendingUpdate.set(null);
                }
                // When upload is impossible, only diagnostics are logged, and only if the app is
                // enabled; none of the id, session or service work in the else branch runs.
                if (!app.isUploadPossible()) {
                    if (app.isEnabled()) {
                        AppMeasurement.checkStarted(appUtils);
                        if (!appUtils.hasPermission("android.permission.INTERNET")) {
                            AppMeasurement.checkInit(appLogger);
                            appLogger.error.log("App is missing INTERNET permission");
                        }
                        if (!appUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AppMeasurement.checkInit(appLogger);
                            appLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = app.context;
                        // Receiver and service checks are skipped for restricted apps and when the
                        // config asks to skip the package check; the final error is logged either
                        // way.
                        if (!AppInfo.of(context).isRestricted() && !config.isPackageCheckSkipped()) {
                            if (!MeasurementUtils.isReceiverEnabled(context)) {
                                AppMeasurement.checkInit(appLogger);
                                appLogger.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(context)) {
                                AppMeasurement.checkInit(appLogger);
                                appLogger.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AppMeasurement.checkInit(appLogger);
                        appLogger.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // hasAppIds is true when a GMP app id exists, otherwise when a non-empty admob
                    // app id exists.
                    boolean noGmpAppId = TextUtils.isEmpty(app.getStorage().getGmpAppId());
                    StringPref resetId = appPrefs.resetId;
                    boolean hasAppIds = true;
                    if (noGmpAppId) {
                        Storage idStorage = app.getStorage();
                        idStorage.checkInitialized();
                        hasAppIds = !TextUtils.isEmpty(idStorage.admobAppId);
                    }
                    if (hasAppIds) {
                        app.ensureInitialized();
                        String gmpAppId = app.getStorage().getGmpAppId();
                        appPrefs.checkOnWorkerThread();
                        String storedGmpAppId = appPrefs.getSharedPreferences().getString("gmp_app_id", null);
                        Storage idStorage = app.getStorage();
                        idStorage.checkInitialized();
                        String admobAppId = idStorage.admobAppId;
                        appPrefs.checkOnWorkerThread();
                        // When appIdsChanged reports a difference between the current and stored
                        // GMP and admob ids, everything in prefs is wiped except
                        // measurement_enabled. The cache is then cleared, the service is
                        // disconnected and reconnected, first open is reset to startTime and the
                        // reset id is cleared.
                        if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId,
                                appPrefs.getSharedPreferences().getString("admob_app_id", null))) {
                            AppMeasurement.checkInit(appLogger);
                            appLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                            appPrefs.checkOnWorkerThread();
                            appPrefs.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            // The contains check keeps an absent setting absent after the wipe,
                            // instead of turning it into the getBoolean default of true.
                            if (appPrefs.getSharedPreferences().contains("measurement_enabled")) {
                                measurementEnabled = appPrefs.getSharedPreferences().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            // Clear all stored values but keep the measurement_enabled setting
                            SharedPreferences.Editor editor = appPrefs.getSharedPreferences().edit();
                            editor.clear();
                            editor.apply();
                            // Clear and restore are two separate apply calls, committed in order,
                            // so the restored value survives the clear.
                            if (measurementEnabled != null) {
                                appPrefs.checkOnWorkerThread();
                                SharedPreferences.Editor restoreEditor = appPrefs.getSharedPreferences().edit();
                                restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                restoreEditor.apply();
                            }
                            AppMeasurement.checkActive(app.cache);
                            app.cache.clear();
                            app.service.disconnect();
                            app.service.reconnect();
                            firstOpen.set(startTime);
                            resetId.set(null);
                        }
                        // The current ids are always stored, so the next start compares against
                        // them and a change is handled once.
                        String newGmpAppId = app.getStorage().getGmpAppId();
                        appPrefs.checkOnWorkerThread();
                        SharedPreferences.Editor editor = appPrefs.getSharedPreferences().edit();
                        editor.putString("gmp_app_id", newGmpAppId);
                        editor.apply();
                        Storage admobStorage = app.getStorage();
                        admobStorage.checkInitialized();
                        String newAdmobAppId = admobStorage.admobAppId;
                        appPrefs.checkOnWorkerThread();
                        SharedPreferences.Editor admobEditor = appPrefs.getSharedPreferences().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // Without analytics storage consent, the reset id is cleared before it is
                    // handed to the consent manager.
                    if (!appPrefs.getConsent().isGranted(analyticsType)) {
                        resetId.set(null);
                    }
                    AppMeasurement.checkActive(consentManager);
                    consentManager.applyResetId(resetId.get());
                    AppMeasurement.checkStarted(appUtils);
                    // ClassNotFoundException means the remote config class is not on the app's
                    // class path, so any stored rollout state is logged and cleared; when the
                    // class loads, nothing happens.
                    try {
                        appUtils.getContext().getClassLoader()
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e) {
                        StringPref rollouts = appPrefs.rolloutState;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            AppMeasurement.checkInit(appLogger);
                            appLogger.warning.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    boolean hasAppId = true;
                    if (TextUtils.isEmpty(app.getStorage().getGmpAppId())) {
                        Storage idStorage = app.getStorage();
                        idStorage.checkInitialized();
                        hasAppId = !TextUtils.isEmpty(idStorage.admobAppId);
                    }
                    if (hasAppId) {
                        boolean enabled = app.isEnabled();
                        SharedPreferences preferences = appPrefs.preferences;
                        // Deferred collection is written only when prefs holds no value for it and
                        // the manifest does not deactivate collection; the value written is the
                        // inverse of isEnabled.
                        if (preferences == null || !preferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getManifestBoolean("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                appPrefs.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            AppMeasurement.checkActive(consentManager);
                            consentManager.onEnabled();
                        }
                        // The session timer starts and an app instance id is fetched into a fresh
                        // AtomicReference that nothing here reads.
                        SessionTracker sessionTracker = app.sessionTracker;
                        AppMeasurement.checkActive(sessionTracker);
                        sessionTracker.timer.start();
                        app.getService().fetchAppInstanceId(new AtomicReference<>());
                        Service appService = app.getService();
                        // The stored default params travel with a ServiceCall of kind 21, built on
                        // a request from buildRequest(false) and queued on the service.
                        Bundle bundle = appPrefs.defaultParams.get();
                        appService.checkOnWorkerThread();
                        appService.checkInitialized();
                        zzo request = appService.buildRequest(false);
                        appService.enqueue(new ServiceCall(appService, request, bundle, 21));
                    }
                }
                s9_2.a();
                // The trigger flag and count are checked again here; when the count is 1,
                // TriggerRunnable runs on a new Thread instead of the worker thread.
                if (config.isEnabled(null, FeatureFlags.TRIGGER_REGISTRATION)) {
                    AppMeasurement.checkStarted(appUtils);
                    appUtils.checkOnWorkerThread();
                    if (appUtils.getTriggerCount() == 1L) {
                        AppMeasurement.checkActive(consentManager);
                        TriggerRunnable triggerRunnable = new TriggerRunnable(consentManager, 0);
                        new Thread(triggerRunnable).start();
                    }
                }
                // initFlag is set last, so an exception in any earlier step leaves it unset.
                appPrefs.initFlag.set(true);
                return;
            }
            case 2: {
                ((ServiceStub) target).engine.d0();
                if (((zzae) payload).y.a() == null) {
                    b_2 engine = ((ServiceStub) target).engine;
                    zzae conditional = (zzae) payload;
                    String appId = conditional.e;
                    Preconditions.checkNotNull(appId);
                    zzo request = engine.M(appId);
                    if (request != null) {
                        engine.q(conditional, request);
                    }
                } else {
                    b_2 engine = ((ServiceStub) target).engine;
                    zzae conditional = (zzae) payload;
                    String appId = conditional.e;
                    Preconditions.checkNotNull(appId);
                    zzo request = engine.M(appId);
                    if (request != null) {
                        engine.I(conditional, request);
                    }
                }
                return;
            }
            case 3: {
                // Work happens only on SDK 30 and above. Each zzno is queued unless registered
                // already holds a time for its y that is at or after its x. For example, stored
                // 1000 and x 900 skips the trigger, while x 1200 queues it. processTriggers then
                // runs once, even when nothing was added.
                ConsentManager manager = (ConsentManager) payload;
                List triggers = (List) target;
                manager.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray registered = manager.getPrefs().getTriggerTimes();
                    for (zzno trigger : (List<zzno>) triggers) {
                        // Skip triggers that were already registered at or after this time
                        if (registered.contains(trigger.y) && (Long) registered.get(trigger.y) >= trigger.x) {
                            continue;
                        }
                        manager.getPendingTriggers().add(trigger);
                    }
                    manager.processTriggers();
                }
                return;
            }
            case 4: {
                // The session id becomes the target string. Storage is reset only when a previous
                // non-null id differed: null to "a" and "a" to "a" keep storage, while "a" to "b"
                // resets it after the new id is stored.
                MeasurementComponent component = (ConsentManager) payload;
                String id = (String) target;
                Storage storage = component.getStorage();
                String previous = storage.sessionId;
                boolean changed = previous != null && !previous.equals(id);
                storage.sessionId = id;
                if (changed) {
                    component.getStorage().reset();
                }
                return;
            }
            case 5: {
                // The id is null when analytics storage consent is not granted, when the session
                // is expired, or when lastSessionId is 0; otherwise the stored id is used.
                SessionManager sessionManager = ((ConsentManager) target).getSessionManager();
                Long sessionId;
                if (!sessionManager.getPrefs().getConsent().isGranted(zzje$zza.ANALYTICS_STORAGE)) {
                    sessionManager.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PrefsStore prefs = sessionManager.getPrefs();
                    if (!prefs.isSessionExpired(System.currentTimeMillis()) && sessionManager.getPrefs().lastSessionId.get() != 0L) {
                        sessionId = sessionManager.getPrefs().lastSessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                // A found id goes to the payload through sendLong; otherwise Y(null) is called,
                // and a RemoteException from it is logged rather than rethrown.
                if (sessionId != null) {
                    MeasurementUtils utils = ((AppMeasurement) ((ConsentManager) target).host).utils;
                    AppMeasurement.checkStarted(utils);
                    utils.sendLong((w0_2) payload, sessionId);
                } else {
                    try {
                        ((w0_2) payload).Y(null);
                    } catch (RemoteException e) {
                        Logger logger = ((AppMeasurement) ((ConsentManager) target).host).logger;
                        AppMeasurement.checkInit(logger);
                        logger.error.log("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            case 6:
                ((ConsentManager) target).setMeasurementEnabled((Boolean) payload, true);
                return;
            case 7: {
                // The proposed DMA settings replace the stored ones only when
                // canOverride(proposed.source, stored.source) holds; otherwise the proposed source
                // is logged and nothing is written.
                PrefsStore prefs = ((ConsentManager) target).getPrefs();
                ConsentSettings proposed = (ConsentSettings) payload;
                prefs.checkOnWorkerThread();
                prefs.checkOnWorkerThread();
                ConsentSettings stored = ConsentSettings.parse(prefs.getSharedPreferences().getString("dma_consent_settings", null));
                if (ConsentState.canOverride(proposed.source, stored.source)) {
                    SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    Logger logger = ((ConsentManager) target).getLogger();
                    ConsentSettings settings = (ConsentSettings) payload;
                    logger.verbose.log("Setting DMA consent(FE)", settings);
                    Service service = ((ConsentManager) target).getService();
                    service.checkOnWorkerThread();
                    service.checkInitialized();
                    // The service is told through a queued ServiceRunnable of kind 1 when it is
                    // not remote or its version reaches 241200; an older remote service is
                    // restarted with false instead.
                    if (!service.usesRemoteService() || service.getUtils().getServiceVersion() >= 241200) {
                        Service currentService = ((ConsentManager) target).getService();
                        currentService.checkOnWorkerThread();
                        currentService.checkInitialized();
                        currentService.enqueue(new ServiceRunnable(currentService, 1));
                    } else {
                        ((ConsentManager) target).getService().restart(false);
                    }
                } else {
                    Logger logger = ((ConsentManager) target).getLogger();
                    Integer source = ((ConsentSettings) payload).source;
                    logger.info.log("Lower precedence consent source ignored, proposed source", source);
                }
                return;
            }
            case 8: {
                // A null interceptor is always accepted and clears the field. A non-null one that
                // is the same instance passes. A different non-null one is accepted only when none
                // is set; otherwise checkState throws.
                ConsentManager manager = ((AppMeasurementDynamiteService) target).e.consentManager;
                AppMeasurement.checkActive(manager);
                Interceptor interceptor = (Interceptor) payload;
                manager.checkOnWorkerThread();
                manager.checkInitialized();
                if (interceptor != null) {
                    Interceptor current = manager.eventInterceptor;
                    if (interceptor != current) {
                        Preconditions.checkState(current == null, "EventInterceptor already set.");
                    }
                }
                manager.eventInterceptor = interceptor;
                return;
            }
            case 9: {
                // With no binder, nothing is sent and an error is logged. A null screen sends 0
                // and two nulls; otherwise id, name and className, all with the context's package
                // name.
                Service service = (Service) target;
                ServiceBinder binder = service.binder;
                if (binder == null) {
                    service.getLogger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) payload;
                        if (screen == null) {
                            binder.setCurrentScreen(0L, null, null, service.getContext().getPackageName());
                        } else {
                            binder.setCurrentScreen(screen.id, screen.name, screen.className, service.getContext().getPackageName());
                        }
                        ((Service) target).onServiceUsed();
                    } catch (RemoteException e) {
                        ((Service) target).getLogger().error.log("Failed to send current screen to the service", e);
                    }
                }
                return;
            }
            case 10: {
                // The binder is cleared and a reconnect started only when one was set, so a
                // repeated disconnect callback after the first does nothing.
                Service service = ((ConnectionHandler) target).service;
                ComponentName name = (ComponentName) payload;
                service.checkOnWorkerThread();
                if (service.binder != null) {
                    service.binder = null;
                    service.getLogger().verbose.log("Disconnected from device MeasurementService", name);
                    service.checkOnWorkerThread();
                    service.reconnect();
                }
                return;
            }
            case 11: {
                ((b_2) payload).d0();
                b_2 engine = (b_2) payload;
                Runnable task = (Runnable) target;
                engine.n().checkOnWorkerThread();
                if (engine.W == null) {
                    engine.W = new ArrayList<>();
                }
                engine.W.add(task);
                ((b_2) payload).f0();
                return;
            }
            case 12: {
                // The engine's components are created and registered in a fixed order on the
                // worker thread. A mismatch between Y and Z is logged without stopping, and T is
                // set true afterwards.
                b_2 engine = (b_2) target;
                engine.n().checkOnWorkerThread();
                engine.R = new NetworkMonitor(engine);
                Database database = new Database(engine);
                database.register();
                engine.y = database;
                AppConfig config = engine.R();
                ConfigSource configSource = engine.e;
                Preconditions.checkNotNull(configSource);
                config.configSource = configSource;
                UploadState uploadState = new UploadState(engine);
                uploadState.register();
                engine.P = uploadState;
                EventFilter eventFilter = new EventFilter(engine);
                eventFilter.register();
                engine.M = eventFilter;
                AudienceEvaluator audienceEvaluator = new AudienceEvaluator(engine);
                audienceEvaluator.register();
                engine.O = audienceEvaluator;
                SessionStore sessionStore = new SessionStore(engine);
                sessionStore.register();
                engine.L = sessionStore;
                engine.K = new UploadScheduler(engine);
                if (engine.Y != engine.Z) {
                    Logger logger = engine.g();
                    Integer expected = engine.Y;
                    Integer actual = engine.Z;
                    logger.error.log(expected, actual, "Not all upload components initialized");
                }
                engine.T = true;
                b_2 current = (b_2) target;
                current.n().checkOnWorkerThread();
                Database cleanupDatabase = current.y;
                // b_2.y is called on the database before each use, ahead of cleanup and again
                // ahead of trigger pruning.
                b_2.y(cleanupDatabase);
                cleanupDatabase.cleanup();
                Database triggerDatabase = current.y;
                b_2.y(triggerDatabase);
                triggerDatabase.checkOnWorkerThread();
                triggerDatabase.checkReady();
                if (triggerDatabase.isAvailable()) {
                    Flag maxAge = FeatureFlags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns pruning off. Otherwise rows are deleted when the
                    // absolute gap between now and timestamp_millis exceeds the age. For example,
                    // now 10000 and age 3000 delete rows below 7000 or above 13000. Both values
                    // are bound as strings and cast in SQL.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqlite = triggerDatabase.getDatabase();
                        // Remove trigger URIs older than the configured age
                        int deleted = sqlite.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            Logger logger = triggerDatabase.getLogger();
                            Integer rowsDeleted = deleted;
                            logger.verbose.log("Deleted stale trigger uris. rowsDeleted", rowsDeleted);
                        }
                    }
                }
                // First run time is recorded once and kept on later runs; F runs last, after all
                // wiring and cleanup.
                if (current.P.firstRunTime.get() == 0L) {
                    LongPref firstRunTime = current.P.firstRunTime;
                    firstRunTime.set(System.currentTimeMillis());
                }
                current.F();
                return;
            }
            case 13:
                // A canceled source cancels the result without calling the continuation. Otherwise
                // a RuntimeExecutionException is unwrapped when its cause is an Exception; a cause
                // that is not an Exception, or a missing cause, stores the wrapper itself. A
                // value, even null, is set only when apply returns normally.
                if (((TaskResult) payload).canceled) {
                    ((ContinuationCallback) target).result.cancel();
                } else {
                    Object value;
                    try {
                        value = ((ContinuationCallback) target).continuation.apply((TaskHandle) payload);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationCallback) target).result.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationCallback) target).result.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationCallback) target).result.setException(e);
                        return;
                    }
                    ((ContinuationCallback) target).result.setResult(value);
                }
                return;
            case 14: {
                // Unlike kind 13, the canceled flag is not checked, so the continuation receives
                // the handle in any state; exceptions are unwrapped the same way.
                TaskHandle next;
                try {
                    next = (TaskHandle) ((ContinuationCallback) target).continuation.apply((TaskHandle) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationCallback) target).result.setException((Exception) e.getCause());
                        return;
                    }
                    ((ContinuationCallback) target).result.setException(e);
                    return;
                } catch (Exception e) {
                    ((ContinuationCallback) target).result.setException(e);
                    return;
                }
                // A null task fails the result with a NullPointerException. Otherwise the callback
                // listens for success, failure and cancel on the direct executor, so the result
                // follows the returned task's outcome on the thread that completes it.
                if (next == null) {
                    ((ContinuationCallback) target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    ContinuationCallback callback = (ContinuationCallback) target;
                    DirectExecutor executor = TaskThreads.DIRECT;
                    next.addSuccessListener(executor, callback);
                    next.addFailureListener(executor, (ContinuationCallback) target);
                    next.addCanceledListener(executor, (ContinuationCallback) target);
                }
                return;
            }
            case 15:
                // Kinds 15 and 16 hand the payload's outcome to the completion or failure listener
                // under the callback's lock.
                notifyComplete();
                return;
            case 16:
                notifyFailure();
                return;
            case 17: {
                // Same lock and null-listener rule as notifyComplete; getResult is read inside the
                // lock.
                TaskCallback callback = (TaskCallback) target;
                synchronized (callback.delegate) {
                    SuccessListener listener = (SuccessListener) callback.listener;
                    if (listener != null) {
                        listener.onSuccess(((TaskHandle) payload).getResult());
                    }
                }
                return;
            }
            case 18: {
                // The SuccessStep in delegate maps the payload's result to a new task. A
                // CancellationException inside the try cancels the callback, and other failures
                // are unwrapped as in kind 13, with an Exception cause passed directly to
                // onFailure.
                TaskResult next;
                try {
                    next = ((SuccessStep) ((TaskCallback) target).delegate).apply(((TaskHandle) payload).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskCallback) target).onFailure((Exception) e.getCause());
                        return;
                    }
                    ((TaskCallback) target).onFailure(e);
                    return;
                } catch (CancellationException e) {
                    ((TaskCallback) target).onCanceled();
                    return;
                } catch (Exception e) {
                    ((TaskCallback) target).onFailure(e);
                    return;
                }
                // A null task fails with a NullPointerException; otherwise the callback follows
                // the new task through the direct executor.
                if (next == null) {
                    ((TaskCallback) target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    TaskCallback callback = (TaskCallback) target;
                    DirectExecutor executor = TaskThreads.DIRECT;
                    next.addSuccessListener(executor, callback);
                    next.addFailureListener(executor, (TaskCallback) target);
                    next.addCanceledListener(executor, (TaskCallback) target);
                }
                return;
            }
            case 19:
                // The Callable's return value completes the TaskResult. An Exception is stored as
                // is, and any other Throwable, such as an Error, is wrapped in a RuntimeException
                // so setException always receives an Exception.
                try {
                    ((TaskResult) payload).setResult(((Callable) target).call());
                } catch (Exception e) {
                    ((TaskResult) payload).setException(e);
                } catch (Throwable e) {
                    ((TaskResult) payload).setException(new RuntimeException(e));
                }
                return;
            case 20: {
                // u_2.k runs on the Future. An ExecutionException passes its cause to onFailure,
                // and a RuntimeException or Error is passed directly; the success path below runs
                // only when no exception escapes.
                Object future = payload;
                try {
                    u_2.k((Future) future);
                } catch (ExecutionException e) {
                    ((Interceptor) target).onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    ((Interceptor) target).onFailure(e);
                    return;
                } catch (Error e) {
                    ((Interceptor) target).onFailure(e);
                    return;
                }
                Interceptor interceptor = (Interceptor) target;
                ((ConsentManager) interceptor.manager).checkOnWorkerThread();
                // Both branches clear registeringTrigger and call processTriggers so the next
                // queued trigger can start. With TRIGGER_RETRY_RESET on, the retry state is also
                // cleared and triggerRetries is set back to 1 before processing.
                if (((ConsentManager) interceptor.manager).getConfig().isEnabled(null, FeatureFlags.TRIGGER_RETRY_RESET)) {
                    interceptor.clearRetry();
                    ConsentManager manager = (ConsentManager) interceptor.manager;
                    manager.registeringTrigger = false;
                    manager.triggerRetries = 1;
                    Logger logger = manager.getLogger();
                    String uri = ((zzno) interceptor.trigger).e;
                    logger.debug.log("Successfully registered trigger URI", uri);
                    ((ConsentManager) interceptor.manager).processTriggers();
                } else {
                    ConsentManager manager = (ConsentManager) interceptor.manager;
                    manager.registeringTrigger = false;
                    manager.processTriggers();
                    Logger logger = ((ConsentManager) interceptor.manager).getLogger();
                    String uri = ((zzno) interceptor.trigger).e;
                    logger.debug.log("registerTriggerAsync ran. uri", uri);
                }
                return;
            }
            default:
                // Any kind without its own case resumes the Continuation returned by u_2.o on the
                // payload with a failure built from the target, which must be an Exception.
                u_2.o((Continuation) payload).resumeWith(kotlin.ResultKt.createFailure((Exception) target));
                return;
        }
    }

    /**
     * Same fields as the first constructor, with payload first and kind last; callers must match
     * this order.
     */
    public DispatchRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Always builds kind 11, with the engine as payload and the Runnable to append as target.
     */
    public DispatchRunnable(b_2 payload, Runnable target) {
        kind = 11;
        this.payload = payload;
        this.target = target;
    }
}
