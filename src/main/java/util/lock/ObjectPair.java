/*
 * A general two-slot holder: first and second take whatever a constructor stores, and each method
 * casts them to the types it needs, so an instance only works with the methods that match its
 * constructor. Separate groups of methods cover a file lock shared between processes, image load
 * callbacks, a reference-counted per-key lock map, remote config rollouts, billing event logging,
 * crash report sending, preference storage and cached availability checks. Where a method depends
 * on a particular constructor or on an order of calls, the comments below say so.
 */
package util.lock;

import adsbridge.PingAction;

import adsruntime.AdsServices;

import adsutil.AdsPing;
import adsutil.AdsUtilities;
import com.google.android.gms.common.internal.Preconditions;
import adsutil.MainThreadHandler;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.animation.Animation;

import apiclient.ApiClient;

import app.dispatch.LogSink;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import app.fetch.LoaderRegistry;
import app.request.TaskExecutor;

import availability.ServicesAvailability;

import backend.BackendConfig;
import backend.BackendFactory;

import com.selronix.baptismcards.R;
import com.bumptech.glide.load.DataSource;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.internal.play_billing.b2_2;
import com.google.android.gms.internal.play_billing.g2_2;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.s1_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import config.ConfigSnapshot;
import config.ConfigStore;

import crashfiles.ReportSender;

import crashreport.ReportDispatch;

import crashsettings.AppSettings;

import diskcache.KeyWriteLock;
import diskcache.KeyWriteLockPool;

import engine.BuiltInCacheStrategy;
import engine.CacheStrategy;
import com.bumptech.glide.load.Key;
import engine.SourceLoadGenerator;

import handlers.ResultHandler;

import com.bumptech.glide.load.ImageHeaderParser;

import inject.InstanceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import providers.InstanceFactory;

import registry.ClassLookup;

import roomdb.Database;
import roomdb.InsertAdapter;
import roomdb.SqlQuery;

import kotlin.jvm.internal.Intrinsics;
import shared.RolloutEntry;
import shared.RolloutEntryBuilder;
import shared.RolloutSet;

import signals.SignalSource;

import support.ValueHolder;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import transportapi.Encoding;

import transportcct.CctDestination;

import transportruntime.TransportRegistry;

import transforms.PayloadTransformer;

public final class ObjectPair implements ClassLookup, com.bumptech.glide.load.data.DataFetcher.DataCallback, InstanceFactory, PingAction, SignalSource, SuccessContinuation {
    /**
     * What this holds depends on the constructor. For example, it is the FileChannel for the
     * cross-process lock, the LoadData request for load callbacks, and the safeKey-to-KeyWriteLock
     * map for release(String).
     */
    public Object first;
    /**
     * The partner of first. For example, it is the FileLock, the SourceLoadGenerator, or the
     * KeyWriteLockPool that takes back released locks.
     */
    public Object second;

    public ObjectPair() {
    }

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    // Takes an exclusive lock on a file shared between processes; returns null if it cannot be taken.
    public static ObjectPair acquireCrossProcessLock(Context context) {
        // Both start as null so that the catch block can tell which resources were opened before
        // the failure, and release or close only those.
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            // Mode "rw" creates the lock file in the app's files directory if it is missing.
            // channel.lock() blocks until no other process holds the lock on that file.
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = channel.lock();
            return new ObjectPair(channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException th) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            // A null return means no lock is held, and callers must handle it. On success, the
            // caller must later call releaseLock() on the returned pair.
            return null;
        }
    }

    public static String resolvePackageName(Context context) {
        try {
            // Looks up which package owns that string resource id. If the resources cannot resolve
            // the id, the app's own package name is used.
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }

    public void checkHandler() {
        ((ResultHandler) ((ValueHolder) this.second).value).getClass();
        throw null;
    }

    @Override
    public zzt execute(String target) {
        MainThreadHandler handler = AdsUtilities.handler;
        AdsUtilities utilities = AdsServices.instance.utilities;
        // Here first must be a Context and second a String. The result is SUCCESS whatever happens
        // to the ping after send() is called.
        new AdsPing((Context) this.first, (String) this.second, target, null).send();
        return zzt.SUCCESS;
    }

    @Override
    public void onDataReady(Object obj) {
        // For load callbacks, first is the LoadData that was started and second is the generator
        // that started it.
        SourceLoadGenerator generator = (SourceLoadGenerator) this.second;
        LoadData request = (LoadData) this.first;
        LoadData current = generator.loadingData;
        // This is an identity check. A callback from a request that is no longer the generator's
        // loadingData is dropped, so stale results never reach the callback.
        if (current != null && current == request) {
            CacheStrategy strategy = generator.helper.cacheStrategy;
            if (obj != null) {
                DataSource dataSource = request.fetcher.getDataSource();
                // Data the strategy wants cached is kept and the load rescheduled instead of being delivered now.
                switch (((BuiltInCacheStrategy) strategy).kind) {
                    // Cache kinds 1 and 3 never keep data here. Non-null data is handed straight
                    // to onFetchReady.
                    case 1:
                    case 3:
                        break;
                    // Kind 2 keeps any data that did not already come from the disk or memory
                    // cache. For example, data from a local source is stored in dataToCache and
                    // the load is rescheduled instead of delivered.
                    case 2:
                        if (dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE) {
                            generator.dataToCache = obj;
                            generator.callback.reschedule();
                            return;
                        }
                        break;
                    // Any other kind keeps only data whose source is REMOTE. Data from every other
                    // source falls through and is delivered at once.
                    default:
                        if (dataSource == DataSource.REMOTE) {
                            generator.dataToCache = obj;
                            generator.callback.reschedule();
                            return;
                        }
                        break;
                }
            }
            // This line is also reached when obj is null, so a fetch that returned no data is
            // still reported as ready, with a null payload.
            generator.callback.onFetchReady(request.sourceKey, obj, request.fetcher, request.fetcher.getDataSource(), generator.originalCacheKey);
        }
    }

    @Override
    public Object get() {
        // Both providers are queried on every call, so each get() builds a new BackendFactory.
        Context context = (Context) ((InstanceProvider) this.first).get();
        Object obj = ((InstanceProvider) this.second).get();
        return new BackendFactory(context, (BackendConfig) obj);
    }

    /**
     * first must be the b2_2 client info and second the LogSink. A null event is ignored.
     */
    public void log(p1_2 event) {
        if (event == null) {
            return;
        }
        try {
            com.google.android.gms.internal.play_billing.w_2 builder = g2_2.r();
            b2_2 clientInfo = (b2_2) this.first;
            builder.d();
            g2_2.o((g2_2) builder.x, clientInfo);
            builder.d();
            g2_2.p((g2_2) builder.x, event);
            ((LogSink) this.second).send((g2_2) builder.b());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.h_2.g("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * As in onDataReady(), failures from a request that is no longer current are ignored.
     */
    @Override
    public void onLoadFailed(Exception exc) {
        SourceLoadGenerator generator = (SourceLoadGenerator) this.second;
        LoadData request = (LoadData) this.first;
        LoadData current = generator.loadingData;
        if (current != null && current == request) {
            SourceLoadGenerator failedGenerator = (SourceLoadGenerator) this.second;
            LoadData failedRequest = (LoadData) this.first;
            Key key = failedGenerator.originalCacheKey;
            com.bumptech.glide.load.data.DataFetcher fetcher = failedRequest.fetcher;
            DataSource dataSource = fetcher.getDataSource();
            // The failure is reported against the generator's originalCacheKey, not the request's
            // sourceKey.
            failedGenerator.callback.onFetchFailed(key, exc, fetcher, dataSource);
        }
    }

    /**
     * first is the store read first for parameter values, and second is the store used as a
     * fallback. Each entry in rolloutsMetadata adds one RolloutEntry built from its rolloutId,
     * variantId, first parameter key, resolved value and the snapshot's templateVersion.
     */
    public RolloutSet toRolloutSet(ConfigSnapshot snapshot) throws FirebaseRemoteConfigClientException {
        JSONArray metadata = snapshot.rolloutsMetadata;
        long templateVersion = snapshot.templateVersion;
        HashSet assignments = new HashSet();
        int index = 0;
        while (index < metadata.length()) {
            try {
                JSONObject rollout = metadata.getJSONObject(index);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                // When a rollout affects several keys, only the first key is used, and a warning
                // is logged.
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, affectedKeys));
                }
                // If the key array is empty, the key becomes the empty string.
                String parameterKey = affectedKeys.optString(0, "");
                String defaultValue = null;
                // Both stores are read once for every rollout.
                ConfigSnapshot active = ((ConfigStore) this.first).getBlocking();
                String parameterValue = null;
                if (active != null) {
                    try {
                        parameterValue = active.values.getString(parameterKey);
                    } catch (JSONException ignored) {
                        parameterValue = null;
                    }
                }
                // Worked example: if the key is absent from the first store and the second holds
                // "blue", the value is "blue". If neither store has it, the value is "".
                if (parameterValue == null) {
                    ConfigSnapshot defaults = ((ConfigStore) this.second).getBlocking();
                    if (defaults != null) {
                        try {
                            defaultValue = defaults.values.getString(parameterKey);
                        } catch (JSONException ignored) {
                        }
                    }
                    parameterValue = defaultValue != null ? defaultValue : "";
                }
                int encoderId = RolloutEntry.ENCODER_ID;
                RolloutEntryBuilder builder = new RolloutEntryBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setFlags |= 1;
                assignments.add(builder.build());
                index++;
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutSet(assignments);
    }

    @Override
    public Task then(Object obj) {
        // Here first holds the session id string and second holds the ReportDispatch.
        AppSettings settings = (AppSettings) obj;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            // Without settings, no reports are sent and the task is returned at once.
            return com.google.android.gms.internal.play_billing.u_2.i(null);
        }
        Task[] tasks = new Task[2];
        tasks[0] = com.google.firebase.crashlytics.internal.common.a_2.a(((ReportDispatch) this.second).controller);
        ReportDispatch dispatch = (ReportDispatch) this.second;
        com.google.firebase.crashlytics.internal.common.a_2 controller = dispatch.controller;
        ReportSender sender = controller.m;
        TaskExecutor executor = controller.e.a;
        // The session id is passed to sendReports only when includeSessionId is set; otherwise
        // null is passed.
        tasks[1] = sender.sendReports(dispatch.includeSessionId ? (String) this.first : null, executor);
        return com.google.android.gms.internal.play_billing.u_2.A((List) Arrays.asList(tasks));
    }

    /**
     * Pairs with acquireCrossProcessLock. The lock is released before the channel is closed. If
     * release throws, close is skipped and the error is only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public final Long getLongValue(String key) {
        // The single ? placeholder is bound at index 1 to the key.
        SqlQuery query = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(key, 1);
        ((Database) this.first).assertNotMainThread();
        Cursor cursor = com.bumptech.glide.e_2.n((Database) this.first, query);
        try {
            // Returns null both when no row matches and when the stored long_value is NULL. The
            // finally block closes the cursor and releases the query even if reading fails.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public byte[] obtainBytes(int size) {
        ArrayPool pool = (ArrayPool) this.second;
        // A null second means no pool was given, so a new array of exactly size bytes is
        // allocated.
        return pool == null ? new byte[size] : (byte[]) pool.get(size, byte[].class);
    }

    /**
     * This is reference-counted release of a per-key lock. For example, with interestedThreads at
     * 2 the count drops to 1 and the lock stays in the map. At 1 it drops to 0, and the lock is
     * removed and returned to the pool.
     */
    public void release(String safeKey) {
        KeyWriteLock writeLock;
        synchronized (this) {
            Object held = ((Map) this.first).get(safeKey);
            // Releasing a key that has no entry in the map fails here.
            com.bumptech.glide.util.Preconditions.checkNotNull(held);
            writeLock = (KeyWriteLock) held;
            int interested = writeLock.interestedThreads;
            if (interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }
            int remaining = interested - 1;
            writeLock.interestedThreads = remaining;
            if (remaining == 0) {
                KeyWriteLock removed = (KeyWriteLock) ((Map) this.first).remove(safeKey);
                // The removed entry must be the same lock that was counted down. Otherwise the map
                // changed under this key and an exception is thrown.
                if (removed.equals(writeLock)) {
                    ((KeyWriteLockPool) this.second).recycle(removed);
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
            }
        }
        // The unlock happens outside the synchronized block, so other threads can update the map
        // while it runs.
        writeLock.lock.unlock();
    }

    public int getClientAvailability(Context context, ApiClient client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int minVersion = client.getMinApkVersion();
        // first caches status by minimum version, and -1 marks a version with no cached entry.
        int status = ((SparseIntArray) this.first).get(minVersion, -1);
        if (status != -1) {
            return status;
        }
        int position = 0;
        while (true) {
            if (position >= ((SparseIntArray) this.first).size()) {
                status = -1;
                break;
            }
            int cachedVersion = ((SparseIntArray) this.first).keyAt(position);
            // A cached status of 0 for any higher version is reused for this lower one. For
            // example, a cache of {200: 0} with minVersion 150 gives 0 without a new check.
            if (cachedVersion > minVersion && ((SparseIntArray) this.first).get(cachedVersion) == 0) {
                status = 0;
                break;
            }
            position++;
        }
        if (status == -1) {
            // Only reached when the cache could not answer. The result, including the status found
            // in the loop, is then stored for minVersion.
            status = ((ServicesAvailability) this.second).getAvailabilityStatus(context, minVersion);
        }
        ((SparseIntArray) this.first).put(minVersion, status);
        return status;
    }

    public synchronized ArrayList getDataClasses(Class cls) {
        // Synchronized on this pair, so lookups are serialized against other synchronized methods
        // of the same instance.
        return ((LoaderRegistry) this.first).getDataClasses(cls);
    }

    public String getString(String name) {
        // first is the Resources and second the package name to search. getIdentifier returns 0
        // when no such string exists.
        int identifier = ((Resources) this.first).getIdentifier(name, "string", (String) this.second);
        if (identifier == 0) {
            return null;
        }
        try {
            return ((Resources) this.first).getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public int readOrientation(ImageHeaderParser parser) throws IOException {
        com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream stream = null;
        int orientation;
        try {
            // The descriptor is rewound before the stream is opened, so the parser reads from the
            // start.
            stream = new com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(new FileInputStream(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.first).rewindAndGet().getFileDescriptor()), (ArrayPool) this.second);
            orientation = parser.getOrientation(stream, (ArrayPool) this.second);
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            ((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.first).rewindAndGet();
            throw th;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        ((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.first).rewindAndGet();
        return orientation;
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
     * block rolls the insert back.
     */
    public void insertPreference(PreferenceEntry entry) {
        ((Database) this.first).assertNotMainThread();
        ((Database) this.first).beginTransaction();
        try {
            ((InsertAdapter) this.second).insert(entry);
            ((Database) this.first).setTransactionSuccessful();
        } finally {
            ((Database) this.first).endTransaction();
        }
    }

    /**
     * Same flow as the other log overload, but the event goes through g2_2.q instead of g2_2.p.
     */
    public void log(s1_2 event) {
        if (event == null) {
            return;
        }
        try {
            com.google.android.gms.internal.play_billing.w_2 builder = g2_2.r();
            b2_2 clientInfo = (b2_2) this.first;
            builder.d();
            g2_2.o((g2_2) builder.x, clientInfo);
            builder.d();
            g2_2.q((g2_2) builder.x, event);
            ((LogSink) this.second).send((g2_2) builder.b());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.h_2.g("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The int only selects this overload. The first argument is stored in second, and the second
     * argument in first.
     */
    public ObjectPair(Object second, Object first, int variant) {
        this.second = second;
        this.first = first;
    }

    public ObjectPair(Context context, b2_2 clientInfo) {
        LogSink sink = new LogSink();
        try {
            TransportRegistry.initialize(context);
            // The transport is created for the "PLAY_BILLING_LIBRARY" name with proto encoding.
            sink.transport = TransportRegistry.getInstance().newFactory(CctDestination.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new PayloadTransformer(7));
        } catch (Throwable th) {
            // If the transport cannot be set up, the sink is marked disabled instead of the
            // constructor failing.
            sink.disabled = true;
        }
        this.second = sink;
        this.first = clientInfo;
    }

    public ObjectPair(Context context, String packageName) {
        Preconditions.checkNotNull(context);
        this.first = context.getResources();
        // A null or empty packageName falls back to resolvePackageName.
        if (!TextUtils.isEmpty(packageName)) {
            this.second = packageName;
            return;
        }
        this.second = resolvePackageName(context);
    }

    public ObjectPair(int variant) {
        switch (variant) {
            // These variants leave both fields null.
            case 14:
            case 15:
            case 27:
                break;
            // Variant 26 stores two independent counters.
            case 26:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                break;
            // Every other variant builds the map and lock pool that release(String) uses.
            default:
                this.first = new HashMap<>();
                this.second = new KeyWriteLockPool(0);
                break;
        }
    }

    public ObjectPair(Database database, int variant) {
        if (variant != 4) {
            this.first = database;
            // Any variant other than 4 pairs the database with an EntityAdapter for
            // insertPreference.
            this.second = new EntityAdapter(this, database, 1);
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        this.first = database;
        // The set compares its entries by reference, not equals(), so distinct but equal objects
        // are kept apart.
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
        this.second = set;
    }

    public ObjectPair(Animation animation) {
        this.first = animation;
        // Only one of the two slots is set here, so a non-null first marks an Animation.
        this.second = null;
    }

    public ObjectPair(Animator animator) {
        this.first = null;
        // Here only second is set, so a non-null second marks an Animator.
        this.second = animator;
    }
}
