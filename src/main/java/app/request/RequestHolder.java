/*
 * Packs several unrelated jobs into one class whose meaning is chosen by kind. The constructor
 * that builds an object sets kind and stores untyped state in the value, extra and holder slots.
 * Depending on kind, the object acts as a consent component factory, a call adapter, an HTTP GET
 * request, a settings parser, a token builder, a protobuf encoder or a byte reader. Instance
 * methods cast the slots to the types their kind needs, so calling a method on an object built for
 * another kind can fail with a cast or null error. createAppParams and addHeaders produce the
 * query and header maps that executeGet sends, and parseSettings turns the result into JSON
 * through a kind 9 holder's logger.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.installations.remote.TokenResult$ResponseCode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import okio.ByteString;

import org.json.JSONObject;

public class RequestHolder implements ComponentFactory, queue.ElementReader, retrofit2.CallAdapter {
    /**
     * kind records which constructor filled the slots and therefore how value, extra and holder
     * must be read; clone branches on it.
     */
    public int kind;
    public Object value;
    public Object extra;
    public Object holder;
    public Object next;

    /**
     * Stores the three slots as given, with no checks. The argument order differs from the
     * five-argument constructor, whose flags value is ignored.
     */
    public RequestHolder(Object value, Object extra, Object holder, int kind) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.holder = holder;
    }

    public RequestHolder(Object holder, Object value, Object extra, int kind, int flags) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Kind 5: value and extra are already assigned when the listener, which receives this holder,
     * is registered with measurement.r.
     */
    public RequestHolder(r5_2 measurement, core.ConnectorListener listener) {
        this.kind = 5;
        this.value = listener;
        this.extra = measurement;
        listener.MeasurementListener eventListener = new listener.MeasurementListener(1, this);
        this.holder = eventListener;
        measurement.r(eventListener);
    }

    // Initializes the state used by the given kind.
    public RequestHolder(int kind) {
        this.kind = kind;
        // Kinds 3, 11 and 12 leave every slot null, and kind 13 gets two empty lists. Kind 14 gets
        // the mixed media type, an empty part list and a random UUID as a UTF-8 boundary. Any
        // other kind, 1 included, gets two empty c_2 values and an empty list.
        switch (kind) {
            case 3:
            case 11:
            case 12:
                break;
            case 4:
                this.value = com.google.common.collect.f_2.e();
                break;
            case 13:
                this.value = new ArrayList<>();
                this.extra = new ArrayList<>();
                this.holder = null;
                break;
            case 14:
                this.extra = okhttp3.MultipartBody.MIXED;
                this.holder = new ArrayList<>();
                this.value = ByteString.encodeUtf8(UUID.randomUUID().toString());
                break;
            default:
                this.value = new c_2("", 0L, null);
                this.extra = new c_2("", 0L, null);
                this.holder = new ArrayList<>();
                break;
        }
    }

    /**
     * Kind 1 keeps current as value and the result of current.clone() as extra, plus an empty list
     * in holder that clone copies rule by rule.
     */
    public RequestHolder(c_2 current) {
        this.kind = 1;
        this.value = current;
        this.extra = (c_2) current.clone();
        this.holder = new ArrayList<>();
    }

    /**
     * Kind 8 holds what executeGet reads: the base URL in value, query parameters in extra, and an
     * empty header map in holder that putHeader and addHeaders fill.
     */
    public RequestHolder(String url, HashMap queryParams) {
        this.kind = 8;
        this.value = url;
        this.extra = queryParams;
        this.holder = new HashMap<>();
    }

    public RequestHolder(String url, network.HttpRequestFactory requestFactory) {
        this(url, requestFactory, 0);
    }

    /**
     * Kind 9 holds what parseSettings reads: the URL in value and the default logger in holder. A
     * null URL is rejected before any slot is set, and flags is ignored.
     */
    public RequestHolder(String url, network.HttpRequestFactory requestFactory, int flags) {
        logging.Logger logger = logging.Logger.DEFAULT_LOGGER;
        this.kind = 9;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.holder = logger;
        this.extra = requestFactory;
        this.value = url;
    }

    public RequestHolder(core.ContextHolder contextHolder, int flags) {
        this(contextHolder);
    }

    // Detects whether the app runs on Unity or Flutter.
    public RequestHolder(core.ContextHolder contextHolder) {
        this.kind = 6;
        this.holder = contextHolder;
        // Unity is detected through a string resource. getResourcesIdentifier returns 0 when it is
        // absent; otherwise the resource text is kept in extra as the version.
        int unityVersionId = common.CommonUtils.getResourcesIdentifier(
                (Context) contextHolder.context, "com.google.firebase.crashlytics.unity_version", "string");
        if (unityVersionId != 0) {
            this.value = "Unity";
            this.extra = ((Context) contextHolder.context).getResources().getString(unityVersionId);
            String message = "Unity Editor version is: " + (String) this.extra;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
        } else {
            boolean flutter = false;
            if (((Context) contextHolder.context).getAssets() != null) {
                // Flutter is detected by whether the asset can be opened. The stream is closed at
                // once, and any IOException counts as the asset being absent.
                try {
                    InputStream stream = ((Context) contextHolder.context).getAssets().open("flutter_assets/NOTICES.Z");
                    if (stream != null) {
                        stream.close();
                    }
                    flutter = true;
                } catch (IOException exception) {
                    // Not a Flutter app.
                }
            }
            if (flutter) {
                this.value = "Flutter";
                this.extra = null;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
                return;
            }
            this.value = null;
            this.extra = null;
        }
    }

    /**
     * Gives the same kind 13 state as the int constructor; the argument is not stored.
     */
    public RequestHolder(Object unused) {
        this.kind = 13;
        this.value = new ArrayList<>();
        this.extra = new ArrayList<>();
        this.holder = null;
    }

    /**
     * Kind 14 with a boundary chosen by the caller instead of a random UUID, encoded as UTF-8
     * bytes.
     */
    public RequestHolder(String boundary) {
        this.kind = 14;
        this.extra = okhttp3.MultipartBody.MIXED;
        this.holder = new ArrayList<>();
        this.value = ByteString.encodeUtf8(boundary);
    }

    /**
     * Defaults to kind 3, which leaves every slot null.
     */
    public RequestHolder() {
        this(3);
    }

    /**
     * Writes fixed client headers and per-app values into the header map in holder. putHeader
     * drops null values, so a null osDisplayVersion simply leaves out that header.
     */
    public static void addHeaders(RequestHolder holder, settings.SettingsRequest appData) {
        putHeader(holder, "X-CRASHLYTICS-GOOGLE-APP-ID", appData.googleAppId);
        putHeader(holder, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(holder, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.3.0");
        putHeader(holder, "Accept", "application/json");
        putHeader(holder, "X-CRASHLYTICS-DEVICE-MODEL", appData.deviceModel);
        putHeader(holder, "X-CRASHLYTICS-OS-BUILD-VERSION", appData.osBuildVersion);
        putHeader(holder, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.osDisplayVersion);
        putHeader(holder, "X-CRASHLYTICS-INSTALLATION-ID",
                ((common.IdManager) appData.installIdProvider).getInstallIds().crashlyticsInstallId);
    }

    /**
     * holder must be a Map, as in kind 8. A null value adds nothing and leaves any earlier entry
     * for the key in place.
     */
    public static void putHeader(RequestHolder holder, String key, String value) {
        if (value != null) {
            ((Map) holder.holder).put(key, value);
        }
    }

    /**
     * params must hold at least one entry, because the first one is read before hasNext is
     * checked. Keys are appended raw and values are URL-encoded as UTF-8, with a null value
     * written as empty. Entries follow the map's iteration order.
     */
    public static String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();

        stringBuilder.append((String) entry.getKey())
                .append("=")
                .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            entry = (Map.Entry<String, String>) iterator.next();
            stringBuilder.append("&")
                    .append((String) entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }

        String urlParams = stringBuilder.toString();
        if (urlParams.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            return url + (url.endsWith("&") ? urlParams : "&".concat(urlParams));
        } else {
            return url + "?" + urlParams;
        }
    }

    /**
     * Builds the query parameters for the settings GET. source is written in decimal and instance
     * is added only when non-empty, while null build or display versions are still put and later
     * sent as empty values by buildUrl.
     */
    public static HashMap<String, String> createAppParams(settings.SettingsRequest appData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("build_version", appData.buildVersion);
        params.put("display_version", appData.displayVersion);
        params.put("source", Integer.toString(appData.source));
        String instanceId = appData.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            params.put("instance", instanceId);
        }
        return params;
    }

    /**
     * Each slot must hold a Provider; the three provided objects are fetched in value, extra,
     * holder order and combined into a new ConsentClient.
     */
    @Override
    public final Object createComponents() {
        com.google.android.gms.internal.consent_sdk.a_2 consentSdk =
                (com.google.android.gms.internal.consent_sdk.a_2) ((Provider) this.value).get();
        ConsentService service = ((ConsentServiceProvider) (Provider) this.extra).get();
        ConsentSettings consentSettings = (ConsentSettings) ((Provider) this.holder).get();
        return new ConsentClient(consentSdk, service, consentSettings);
    }

    /**
     * A non-null Executor in extra wraps the call in ExecutorCallbackCall; otherwise the call is
     * returned unwrapped.
     */
    @Override
    public final Object adapt(retrofit2.Call call) {
        return this.extra != null ? new calls.ExecutorCallbackCall((Executor) this.extra, call) : call;
    }

    @Override
    public final Type responseType() {
        return (Type) this.value;
    }

    /**
     * Kind 1 copies value and every rule in holder through their own clone methods into a new
     * holder. That holder's extra comes from its constructor as a clone of the copied value, not
     * from this.extra. Other kinds fall back to super.clone().
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 1:
                RequestHolder holder = new RequestHolder((c_2) ((c_2) this.value).clone());

                for (c_2 mutableRule : (List<c_2>) this.holder) {
                    ((List<c_2>) holder.holder).add((c_2) mutableRule.clone());
                }

                return holder;
            default:
                return super.clone();
        }
    }

    @Override
    public final void readFully(queue.ElementInputStream delegate, int length) throws IOException {
        try {
            delegate.read((byte[]) this.value, ((int[]) this.extra)[0], length);
            ((int[]) this.extra)[0] += length;
        } finally {
            delegate.close();
        }
    }

    /**
     * Only the expiration in extra is required, and value and holder may be null. A missing
     * expiration throws IllegalStateException naming tokenExpirationTimestamp.
     */
    public final token.InstallationTokenResult build() {
        String missing = "";
        if ((Long) this.extra == null) {
            missing = " tokenExpirationTimestamp";
        }

        if (missing.isEmpty()) {
            return new token.InstallationTokenResult((String) this.value, (Long) this.extra, (TokenResult$ResponseCode) this.holder);
        } else {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    /**
     * value maps classes to encoders and must contain one for MetricsEvent, or EncodingException
     * is thrown. extra and holder are passed to the encoder context unchanged.
     */
    public final void encodeTo(metrics.MetricsEvent event, ByteArrayOutputStream stream) throws IOException {
        protobuf.ProtobufEncoderContext objectEncoderContext = new protobuf.ProtobufEncoderContext(
                stream, (Map) this.value, (Map) this.extra, (encoding.ObjectEncoder) this.holder);
        encoding.Encoder objectEncoder = (encoding.ObjectEncoder) ((Map) this.value).get(metrics.MetricsEvent.class);
        if (objectEncoder != null) {
            objectEncoder.encode(event, objectEncoderContext);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(metrics.MetricsEvent.class));
        }
    }

    /**
     * Uses the kind 8 slots: it connects, sends the headers from holder and reads the whole body
     * as UTF-8 in 8192-char chunks, with connect and read each timing out after 10 seconds. For
     * error statuses HttpURLConnection's getInputStream throws, so the IOException propagates
     * instead of a result. The stream and connection are released in finally either way.
     */
    public final billing.BillingResult executeGet() throws IOException {
        com.google.firebase.crashlytics.internal.concurrency.a_2.b();
        HttpsURLConnection connection = null;
        InputStream reader = null;
        billing.BillingResult result;
        try {
            String url = buildUrl((String) this.value, (Map) this.extra);
            String message = "GET Request URL: " + url;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }

            connection = (HttpsURLConnection) (new URL(url)).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : ((Map<String, String>) this.holder).entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();
            int code = connection.getResponseCode();
            reader = connection.getInputStream();
            String content = null;
            if (reader != null) {
                BufferedReader rd = new BufferedReader(new InputStreamReader(reader, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();

                int count;
                while ((count = rd.read(buffer)) != -1) {
                    builder.append(buffer, 0, count);
                }

                content = builder.toString();
            }

            result = new billing.BillingResult(code, 3, content);
        } finally {
            if (reader != null) {
                reader.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    /**
     * Uses the kind 9 slots: holder is the logger and value the URL shown in messages. Only codes
     * 200 to 203 count as success. Any other code, or a body that JSONObject cannot parse (null
     * included), is logged and yields null rather than an exception.
     */
    public final JSONObject parseSettings(billing.BillingResult response) {
        int code = response.code;
        ((logging.Logger) this.holder).verbose("Settings response code was: " + code);
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            ((logging.Logger) this.holder).error("Settings request failed; (status: " + code + ") from " + (String) this.value, (Throwable) null);
            return null;
        } else {
            String rawData = response.body;

            try {
                return new JSONObject(rawData);
            } catch (Exception exception) {
                ((logging.Logger) this.holder).warning("Failed to parse settings JSON from " + (String) this.value, exception);
                ((logging.Logger) this.holder).warning("Settings response " + rawData, (Throwable) null);
                return null;
            }
        }
    }
}
