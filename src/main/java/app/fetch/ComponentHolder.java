/*
 * Routes callbacks from many interfaces to one held object, with the int kind deciding what the
 * constructors store and which branch some methods take. Most interface methods cast value to the
 * type they expect and forward the call, so a holder only works for the methods that match what it
 * was built with. Others do work of their own: reading key/value rows from a content provider,
 * writing a request body as JSON, copying a stream into a file with a pooled buffer, remapping app
 * set ID failures, wiring a RequestComponent's providers from an Application, and turning overlay
 * event ids into named events. A static helper starts a banner load on a background executor or on
 * the calling thread.
 */
package app.fetch;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.k21;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.oe1;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.qx0;
import com.google.android.gms.internal.ads.xs;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.measurement.r4_2;

import app.adclient.AdExecutors;
import app.adclient.AdLog;
import app.adclient.Hashes;
import app.adclient.JsonState;
import app.adclient.JsonWritable;
import app.adclient.PingClient;
import app.adconfig.AdConfig;
import app.adcore.AdRequestTracker;
import app.adcore.AdRuntime;
import app.adload.LoadCallback;
import app.ads.AdRequestWrapper;
import app.api.ApiConnectionCallbacks;
import app.api.ApiFailureListener;
import app.api.ConnectionFailureListener;
import app.appset.AppSetIdClient;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.cache.OwnedState;
import app.callbacks.ResultCallback;
import app.callbacks.ResultListener;
import app.callbacks.UpdateCallback;
import app.client.ClientConnectionCallbacks;
import app.client.ClientFailureListener;
import app.client.ConnectionReportCallbacks;
import app.client.ServiceClient;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import androidx.collection.ArrayMap;
import app.dispatch.ProductQueryBuilder;
import app.events.EventResult;
import app.events.OverlayEventEmitter;
import app.inject.ValueHolder;
import app.loaders.WrappedLoader;
import app.manager.FragmentTreeNode;
import com.bumptech.glide.manager.RequestManagerFragment;
import app.net.PingThread;
import app.report.EventReports;
import app.request.AggregateProvider;
import app.request.ComponentSession;
import app.request.ConsentLoaderProvider;
import app.request.ConsentProvider;
import app.request.DelegateProvider;
import app.request.FormProvider;
import app.request.ProviderCache;
import app.request.RequestComponent;
import app.request.RequestOutcome;
import app.request.SettingsProvider;
import app.request.StaticProviders;
import app.request.ValueProvider;
import app.run.BannerLoadTask;
import app.signals.SdkCoreView;
import app.signals.SignalGenerator;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared implementation of several callback, provider and factory interfaces; {@code kind} selects which behaviour applies.
 */

public final class ComponentHolder implements LoaderFactory, Encoder, FragmentTreeNode, PingClient, JsonWritable, p7_2, jw0, k21, ConnectionReportCallbacks, ConnectionFailureListener, ClientConnectionCallbacks, ClientFailureListener, Continuation, ValueProvider, UpdateCallback, ResultCallback
{
	static public void requestBannerAd(Context context, AdRequestWrapper adRequestWrapper, LoadCallback adLoadCallback)
	{
		AdFormat adFormat = AdFormat.BANNER;
		
		mg.a(context);
		
		// When both checks hold, the load runs as a BannerLoadTask on the background executor and
		// this method returns at once; otherwise a loader is created on the calling thread and
		// handed the callback.
		if ((Boolean)oh.j.m() && (Boolean)AdConfig.instance.flags.get(mg.La))
		{
			AdExecutors.background.execute(new BannerLoadTask(context, adFormat, adRequestWrapper, null, adLoadCallback, 2, 0));
			
			return;
		}
		
		// A null wrapper becomes a null request here, while the background path passes the wrapper
		// itself.
		op banner = new op(context, adFormat, adRequestWrapper == null ? null : adRequestWrapper.request, null, 0);
		
        banner.p(adLoadCallback);
	}
	
	/**
	 * Fixed at construction; chooses what the constructors store in value and which branch get, h,
	 * o, build and toString take.
	 */
	public final int kind;
	/**
	 * Target object whose runtime type depends on how this holder was built; each method casts it
	 * to the type it needs, so calling a method that does not match the stored object throws
	 * ClassCastException.
	 */
	public Object value;
	
	/**
	 * Kind 3 stores a new kind-1 holder, kind 8 stores null, kinds 6 and 7 leave value at its
	 * default null, and every other kind stores a ProductQueryBuilder of kind 29 that refers back
	 * to this holder.
	 */
	public ComponentHolder(int kind)
	{
		this.kind = kind;
		
		if (kind != 3)
		{
			if (kind != 6)
			{
				if (kind != 7)
				{
					if (kind != 8)
					{
						value = new ProductQueryBuilder(29, this);
					}
					else
					{
						value = null;
					}
				}
			}
		}
		else
		{
			value = new ComponentHolder();
		}
	}
	
	public ComponentHolder(int kind, Object value)
	{
		this.kind = kind;
		
		this.value = value;
	}
	
	/**
	 * The argument is ignored; the holder gets kind 26 and a null value.
	 */
	public ComponentHolder(Object o)
	{
		kind = 26;
	}
	
	/**
	 * Kind 1 holder whose value is an OwnedState bound to this instance.
	 */
	public ComponentHolder()
	{
		kind = 1;
		value = new OwnedState(this);
	}
	
	@Override
	public final void onConnectionSuspended(int errorCode)
	{
		((ApiConnectionCallbacks)value).onConnectionSuspended(errorCode);
	}
	
	@Override
	public final void onConnected()
	{
		((ApiConnectionCallbacks)value).onConnected();
	}
	
	/**
	 * Kind 25 builds a new ComponentSession from the component's self reference. Every other kind
	 * reads all rows of the stored content provider query into a string map, returning an empty
	 * map when the client, cursor or query fails or when the read stops early.
	 */
	@Override
	public final Object get()
	{
		switch (kind)
		{
			case 25:
			{
				RequestComponent component = (RequestComponent)value;
				
				return new ComponentSession((RequestComponent)component.self);
			}
		}
		
		r4_2 configurationLoaderInstance = (r4_2)value;
		// The acquired client must be released on every path, which the outer finally does,
		// including after each early return.
		ContentProviderClient contentProvider = configurationLoaderInstance.e.acquireUnstableContentProviderClient(configurationLoaderInstance.x);
			
		if (contentProvider == null)
		{
			Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
		
			return Collections.emptyMap();
		}
		
		try
		{
			// Column 0 of each row is taken as the key and column 1 as the value; a later row with
			// the same key overwrites the earlier one.
			Cursor cursor = contentProvider.query(configurationLoaderInstance.x, r4_2.P, null, null, null);
				
			try
			{
				if (cursor == null)
				{
					Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
					return Collections.emptyMap();
				}
				
				int count = cursor.getCount();
				
				// An empty result returns the shared immutable empty map rather than allocating
				// one.
				if (count == 0)
				{
					return Collections.emptyMap();
				}
			
				// Up to 256 rows go into an ArrayMap. Larger results use a HashMap with load
				// factor 1.0 sized to the row count, so filling it needs no rehash. For example,
				// 300 rows give a table of 512 slots.
				Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0F);
				
				while (cursor.moveToNext())
				{
					map.put(cursor.getString(0), cursor.getString(1));
				}
				
				// If the loop ended without the cursor reaching after-last, the rows read so far
				// are discarded and an empty map is returned instead.
				if (!cursor.isAfterLast())
				{
					Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
					return Collections.emptyMap();
				}
				
				return map;
			} 
			finally
			{
				// Closes the cursor before the provider client is released in the outer finally.
				if (cursor != null)
				{
					cursor.close();
				}
			}
		} 
		catch (RemoteException e)
		{
			Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
			
			return Collections.emptyMap();
		} 
		finally
		{
			contentProvider.release();
		}
	}
	
	@Override
	public final void onConnectionResult(ConnectionResult connectionResult)
	{
		// Error code 0 is success and asks the service client for its remote service with its own
		// scopes; any other code goes to the client's failure listener, and is dropped when none
		// is set.
		if (connectionResult.getErrorCode() == 0)
		{
			ServiceClient errorVar = (ServiceClient)value;
			
			errorVar.getRemoteService(null, errorVar.getScopes());
			
			return;
		}
		
		ClientFailureListener listener = ((ServiceClient)value).failureListener;
		
		if (listener != null)
		{
			listener.onConnectionFailed(connectionResult);
		}
	}
	
	/**
	 * The first argument is subtracted from the current time in milliseconds, so it acts as a
	 * start timestamp: a call made at 1250 with 1000 records a duration of 250 along with the
	 * status code.
	 */
	@Override
	public final void c(long retryCount, int statusCode)
	{
		((AdRequestTracker)value).timing.recordSuccess(System.currentTimeMillis() - retryCount, statusCode);
	}
	
	@Override
	public final void onConnectionFailed(ConnectionResult result)
	{
		((ApiFailureListener)value).onConnectionFailed(result);
	}
	
	/**
	 * Publishes the latest outcome by replacing the held reference; earlier outcomes are
	 * overwritten, not queued.
	 */
	@Override
	public final void onUpdate(RequestOutcome nextState)
	{
		((AtomicReference)value).set(nextState);
	}
	
	/**
	 * Same elapsed-time rule as c: the long argument is a start time subtracted from now, and the
	 * failure is recorded with only the code, the duration and the message.
	 */
	@Override
	public final void e(int code, long i, String message)
	{
		((AdRequestTracker)value).timing.recordFailure(code, System.currentTimeMillis() - i, null, null, message);
	}
	
	@Override
	public final void g(zzapv request)
	{
		((xs)value).b(request);
	}

	/**
	 * Kind 16 handles a successfully created SDK core view for the signal generator; every other
	 * kind passes the view on to the held object.
	 */
	@Override
	public final void h(Object data)
	{
		switch (kind)
		{
			case 16:
			{
				SdkCoreView sdkCoreBrowser = (SdkCoreView)data;
				
				AdLog.info("Initialized webview successfully for SDKCore.");
								
				// The success event and the initialized mark are written only when this flag is
				// on; with it off, the retry path in o never runs either, since it checks the same
				// flag.
				if ((Boolean)AdConfig.instance.flags.get(mg.n9))
				{
					// The event carries the current retry count, so a success after two retried
					// failures reports sgi_rn 2.
					EventReports.send(((SignalGenerator)value).eventReporter, "sgs", new Pair[] {new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(((SignalGenerator)value).retryCount.get()))});
					((SignalGenerator)value).initialized.set(true);
				}
				
				break;
			}
			
			default:
			{
				((e60)value).m1((SdkCoreView)data);
			}
		}
	}
	
	/**
	 * Writes a params object describing the held byte array. Bodies under 10000 bytes go in as
	 * Base64 text; larger ones are replaced by an MD5 digest of that Base64 text, and if the
	 * digest is null no body field is written. bodylength is always the raw byte count, so a
	 * 12000-byte body writes bodydigest and bodylength 12000.
	 */
	@Override
	public final void writeJson(JsonWriter jsonWriter) throws IOException
	{
		Object headerBuilder = JsonState.instance;
		
		jsonWriter.name("params").beginObject();
		
		byte[] byteArray = (byte[])value;
		
		int size = byteArray.length;
		// Flag 0 is Base64.DEFAULT, which inserts line breaks, so both the embedded text and the
		// digest input contain them.
		String base64StringEncoded = Base64.encodeToString(byteArray, 0);
		
		if (size < 10000)
		{
			jsonWriter.name("body").value(base64StringEncoded);
		}
		else
		{
			String base64StringAsMd5Value = Hashes.digest(base64StringEncoded, "MD5");
			
			if (base64StringAsMd5Value != null)
			{
				jsonWriter.name("bodydigest").value(base64StringAsMd5Value);
			}
		}
		
		jsonWriter.name("bodylength").value(size);
		jsonWriter.endObject();
	}
	
	/**
	 * Copies the whole input stream into the file through a 64 KiB buffer borrowed from the array
	 * pool, returning true only when every read was written and the file closed without an
	 * IOException. Failures are logged at debug level when enabled and reported by returning false
	 * rather than by throwing.
	 */
	@Override
	public final boolean encode(Object data, File file, Options options)
	{
		InputStream inputStream = (InputStream)data;
		byte[] buffer = (byte[])((ArrayPool)value).get(65536, byte[].class);
		OutputStream outputStream = null;
		boolean isComplete = false;
		
		try
		{
			outputStream = new FileOutputStream(file);
			
			while (true)
			{
				int read = inputStream.read(buffer);
				
				if (read == -1)
				{
					break;
				}
				
				outputStream.write(buffer, 0, read);
			}
			
			// Closed here so that a failing close counts as a failed encode; the later close in
			// finally has no effect on the already-closed stream.
			outputStream.close();
			
			isComplete = true;
		}
		catch (IOException exc)
		{
			if (Log.isLoggable("StreamEncoder", 3))
			{
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exc);
			}
		}
		finally
		{
			// Closes the file on the error path; exceptions here are swallowed so the buffer is
			// still returned to the pool.
			if (outputStream != null)
			{
				try
				{
					outputStream.close();
				} 
				catch (IOException exc)
				{
				}
			}
			
			((ArrayPool)value).put(buffer);
		}
		
		return isComplete;
	}
	
	/**
	 * Leaves successful and canceled tasks unchanged. For an ApiException, status codes 43001,
	 * 43002, 43003 and 17 retry through the fallback client and return its task, 43000 and 15
	 * become new failures carrying an internal-error or a timeout message, and any other code,
	 * like any non-API exception, returns the original task.
	 */
	@Override
	public final Object then(Task task)
	{
		AppSetIdClient identifierFetcher = (AppSetIdClient)value;
		
		if (task.isSuccessful() || task.isCanceled())
		{
			return task;
		}
			
		Exception exception = task.getException();
		
		if (exception instanceof ApiException)
		{
			int statusCode = ((ApiException)exception).getStatusCode();
			
			return statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17 ? identifierFetcher.fallbackClient.getAppSetIdInfo() : statusCode != 43000 ? (statusCode != 15 ? task : com.google.android.gms.internal.play_billing.u_2.h(new Exception("The operation to get app set ID timed out. Please try again later."))) : com.google.android.gms.internal.play_billing.u_2.h(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
		}
			
		return task;
	}
	
	/**
	 * The registry argument is not used. Kind 0 builds a DecodingLoader over the held
	 * ProductQueryBuilder; other kinds wrap the held value, which must be a ComponentHolder.
	 */
	@Override
	public final DataLoader build(Object loaderRegistry)
	{
		switch (kind)
		{
			case 0:
			{
				return new DecodingLoader(1, (ProductQueryBuilder)value);
			}
		}
		
		return new WrappedLoader((ComponentHolder)value);
	}
	
	/**
	 * Starts one new thread per URL and reports success at once, without waiting for the request
	 * or its result.
	 */
	@Override
	public final zzt ping(String url)
	{
		new PingThread(2, url).start();
		
		return zzt.SUCCESS;
	}
	
	/**
	 * Failure counterpart of h: kind 16 reports the WebView setup failure and may retry it, while
	 * other kinds hand the error message to the held object.
	 */
	@Override
	public final void o(Throwable th)
	{
		switch (kind)
		{
			case 16:
			{
				AdRuntime.instance.crashReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
					
				EventReports.send(((SignalGenerator)value).eventReporter, "sgf", new Pair[] {new Pair<>("sgf_reason", th.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(((SignalGenerator)value).retryCount.get()))});
					
				AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
				
				// Short-circuit order matters: the retry counter only advances when the flag is on
				// and initialization has not yet succeeded. getAndIncrement compares the old
				// count, so with a limit of 3 the values 0, 1 and 2 allow three retries and the
				// fourth failure sees 3 and stops.
				if ((Boolean)AdConfig.instance.flags.get(mg.n9) && !((SignalGenerator)value).initialized.get() && ((SignalGenerator)value).retryCount.getAndIncrement() < ((Integer)AdConfig.instance.flags.get(mg.o9)).intValue())
				{
					((SignalGenerator)value).initializeWebView();
				}
				
				break;
			}
			
			default:
			{
				oe1 e60Instance = (e60)value;
				String message = th.getMessage();
				
				// The wrapped message is passed while holding the target's monitor.
				synchronized (e60Instance)
				{
                    e60Instance.l1(new com.google.android.gms.internal.ads.h0_2(message, 7, 0));
				}
			}
		}
	}
	
	/**
	 * Builds a RequestComponent from the Application held in value, throwing IllegalStateException
	 * when none is set. Providers are created in dependency order, each from values made before
	 * it, so moving a step earlier would hand a constructor a field that is still null.
	 */
	public final RequestComponent buildComponent()
	{
		Object current = value;
		
		if ((Application)current == null)
		{
			throw new IllegalStateException(String.valueOf(Application.class.getCanonicalName()).concat(" must be set"));
		}
		
		Application application = (Application)current;
		RequestComponent component = new RequestComponent();
		
		// Set first because the kind-25 session factory created below reads component.self
		// whenever its get builds a session.
		component.self = component;
		
		if (application == null)
		{
			throw new NullPointerException("instance cannot be null");
		}
		
		ValueHolder applicationHolder = new ValueHolder(3, application);
		component.applicationHolder = applicationHolder;
		component.appProvider = ProviderCache.of(new DelegateProvider(applicationHolder, 0));
		component.defaultProvider = ProviderCache.of(StaticProviders.defaultProvider);
		
		ComponentHolder sessionFactory = new ComponentHolder(25, component);
		component.sessionFactory = sessionFactory;
		component.sessionProvider = ProviderCache.of(new DelegateProvider(sessionFactory));
		
		ValueProvider appProvider = (ValueProvider)component.appProvider;
		component.settingsProvider = new SettingsProvider(applicationHolder, appProvider);
		
		ValueProvider storeProvider = ProviderCache.of(new androidx.datastore.preferences.protobuf.h_2());
		component.storeProvider = storeProvider;
		
		FormProvider formProvider = new FormProvider(applicationHolder, appProvider);
		component.formProvider = formProvider;
		
		AggregateProvider aggregateProvider = new AggregateProvider(storeProvider, formProvider, appProvider);
		component.aggregateProvider = aggregateProvider;
		
		ValueProvider defaultProvider = (ValueProvider)component.defaultProvider;
		ValueProvider sessionProvider = (ValueProvider)component.sessionProvider;
		ValueProvider settingsProvider = (ValueProvider)component.settingsProvider;
		// Takes seven of the earlier values, so it is built after all of them and before the
		// loader provider that depends on it.
		ConsentProvider consentProvider = (ConsentProvider)(component.consentProvider = new ConsentProvider(applicationHolder, defaultProvider, appProvider, sessionProvider, settingsProvider, aggregateProvider, storeProvider));
		
		component.loaderProvider = ProviderCache.of(new ConsentLoaderProvider(appProvider, consentProvider, sessionProvider, 0));
		
		return component;
	}
	
	/**
	 * Translates an overlay event into a named emit on the held emitter. A non-empty token on the
	 * event replaces the stored token unless the checked flag is on; this runs before the id
	 * switch, so a reset event clears even a token it just set. Ids not listed change nothing but
	 * the token.
	 */
	public final void onOverlayEvent(qx0 overlayEvent)
	{
		OverlayEventEmitter listenerWrapper = (OverlayEventEmitter)value;
		
		int id = overlayEvent.a;
		
		if (!TextUtils.isEmpty(overlayEvent.b) && !(Boolean)AdConfig.instance.flags.get(mg.bb))
		{
			listenerWrapper.token = overlayEvent.b;
		}
			
		switch (id)
		{
            // Reset: drops the token and payload and marks the overlay as not shown, without
            // emitting anything.
            case 8157:
			{
				listenerWrapper.token = null;
				listenerWrapper.payload = null;
				listenerWrapper.shown = false;
				
				break;
			}
			
			// These three ids share one failure event whose error entry is the id as text, for
			// example error 8161.
			case 8160:
			case 8161:
			case 8162:
			{
				HashMap paramsMap = new HashMap();
					
				paramsMap.put("error", String.valueOf(id));
					
				listenerWrapper.emit("onLMDOverlayFailedToOpen", paramsMap);
					
				break;
			}
			
			case 8155:
			{
				listenerWrapper.emit("onLMDOverlayClose", new HashMap());
					
				break;
			}
			
			case 8152:
			{
				listenerWrapper.emit("onLMDOverlayOpened", new HashMap());
					
				break;
			}
			
			case 8153:
			{
				listenerWrapper.emit("onLMDOverlayClicked", new HashMap());
					
				break;
			}
		}
	}
	
	@Override
	public final void onResult(EventResult result)
	{
		((ResultListener)value).onResult(result);
	}
	
	/**
	 * Kinds 5 and 4 append the held fragment to the default description; other kinds use the
	 * default alone.
	 */
	@Override
	public final String toString()
	{
		switch (kind)
		{
			case 5:
			{
				return super.toString() + "{fragment=" + (SupportRequestManagerFragment)value + "}";
			}
				
			case 4:
			{
				return super.toString() + "{fragment=" + (RequestManagerFragment)value + "}";
			}
		}
		
		return super.toString();
	}
}
