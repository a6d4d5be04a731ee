/*
 * Builds one consent request from the caller's parameters, the app's manifest and package data,
 * the device build, the screen configuration and any display cutout. buildRequest first fills in
 * default debug settings when none are given and wraps everything in a RequestContext. It then
 * resolves the app ID from the parameters or the manifest meta-data, or throws. Finally it fills
 * the request field by field, with each sub-object built in turn. Only the two final fields set in
 * the constructor are shared, so repeated calls do not affect each other.
 */
package app.request;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.consent_sdk.a_2;
import com.google.android.gms.internal.consent_sdk.zzca;
import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Builds consent requests from the application, device and request parameters. */
public final class ConsentInfoFactory {
  /**
   * Both fields are final and set once; buildRequest reads application for resources, package data
   * and meta-data, and consentSdk for the value stored in request.L.
   */
  public final Application application;
  public final a_2 consentSdk;

  public ConsentInfoFactory(Application application, a_2 consentSdk) {
    this.application = application;
    this.consentSdk = consentSdk;
  }

  /**
   * Throws zzg with code 3 only when no app ID can be found in the parameters or the manifest;
   * every other lookup failure leaves its field unset or empty instead of throwing.
   */
  public ur buildRequest(
      Activity activity,
      consent.RequestParameters consentRequestParameters) throws zzg {
    // Debug settings supplied by the caller are used as given; only when they are absent is a
    // default g1_2 built here.
    g1_2 debugSettings = consentRequestParameters.debugSettings;
    if (debugSettings == null) {
      ArrayList testDeviceIds = new ArrayList<>();
      Context applicationContext = application.getApplicationContext();
      // The debug flag is true when u_2.I() returns true or the hashed device ID appears in
      // testDeviceIds.
      boolean debugEnabled =
          com.google.android.gms.internal.play_billing.u_2.I()
              || testDeviceIds.contains(DeviceIds.hashedDeviceId(applicationContext));
      debugSettings = new g1_2(0, 0);
      debugSettings.e = debugEnabled;
      // Default to no overridden geography type.
      debugSettings.x = 0;
    }

    // The context bundles the factory, activity, debug settings and parameters; the steps below
    // read them back through casts rather than from the locals.
    core.RequestContext requestContext = new core.RequestContext();
    requestContext.factory = this;
    requestContext.activity = activity;
    requestContext.debugSettings = debugSettings;
    requestContext.parameters = consentRequestParameters;

    ur request = new ur(6);

    String appId = ((consent.RequestParameters) requestContext.parameters).appId;
    // TextUtils.isEmpty treats null and the empty string alike, so either one triggers the
    // manifest lookup.
    if (TextUtils.isEmpty(appId)) {
      // Fall back to the application ID in the manifest meta-data.
      BaseBundle metaData = null;
      try {
        metaData =
            ((ConsentInfoFactory) requestContext.factory).application
                .getPackageManager()
                .getApplicationInfo(
                    ((ConsentInfoFactory) requestContext.factory).application.getPackageName(),
                    PackageManager.GET_META_DATA)
                .metaData;
      } catch (PackageManager.NameNotFoundException exception) {
        // Treated as missing meta-data.
      }
      if (metaData != null) {
        appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
      }
      // A meta-data value that is absent or empty fails the same way as a missing bundle or a
      // missing package.
      if (TextUtils.isEmpty(appId)) {
        throw new zzg(
            "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a "
                + "com.google.android.gms.ads.APPLICATION_ID meta-data tag.\n"
                + "Example AndroidManifest:\n"
                + "    <meta-data\n"
                + "        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n"
                + "        android:value=\"ca-app-pub-0000000000000000~0000000000\">",
            3);
      }
    }
    request.e = appId;

    List<zzca> debugOptions;
    // With debugging off, no options are sent. With it on, x picks at most one geography override
    // (1 EEA, 2 non-EEA, 3 regulated US state, 4 other; any other value adds none), and the
    // preview option is always appended last, so x = 2 yields [GEO_OVERRIDE_NON_EEA,
    // PREVIEWING_DEBUG_MESSAGES].
    if (!((g1_2) requestContext.debugSettings).e) {
      debugOptions = Collections.emptyList();
    } else {
      List<zzca> list = new ArrayList<>();
      switch (((g1_2) requestContext.debugSettings).x) {
        case 1:
          list.add(zzca.GEO_OVERRIDE_EEA);
          break;
        case 2:
          list.add(zzca.GEO_OVERRIDE_NON_EEA);
          break;
        case 3:
          list.add(zzca.GEO_OVERRIDE_REGULATED_US_STATE);
          break;
        case 4:
          list.add(zzca.GEO_OVERRIDE_OTHER);
      }
      list.add(zzca.PREVIEWING_DEBUG_MESSAGES);
      debugOptions = list;
    }
    request.P = debugOptions;
    request.L = ((ConsentInfoFactory) requestContext.factory).consentSdk.a();
    request.K = ((consent.RequestParameters) requestContext.parameters).tagForUnderAge;
    // The locale is sent as a BCP 47 tag such as en-US.
    request.y = Locale.getDefault().toLanguageTag();

    device.DeviceInfo deviceInfo = new device.DeviceInfo();
    int sdkVersion = Build.VERSION.SDK_INT;
    deviceInfo.sdkVersion = sdkVersion;
    deviceInfo.model = Build.MODEL;
    deviceInfo.osType = 2;
    request.x = deviceInfo;

    Configuration configuration =
        ((ConsentInfoFactory) requestContext.factory).application.getResources().getConfiguration();
    ((ConsentInfoFactory) requestContext.factory).application.getResources().getConfiguration();

    // Width and height come from the configuration in dp, while density is the display metrics
    // scale factor widened to double.
    core.ScreenInfo screenInfo = new core.ScreenInfo(11);
    screenInfo.widthDp = configuration.screenWidthDp;
    screenInfo.heightDp = configuration.screenHeightDp;
    screenInfo.density =
        (double) ((ConsentInfoFactory) requestContext.factory).application.getResources().getDisplayMetrics().density;

    List<BoundingRect> boundingRects;
    // Display cutouts exist only from API 28. Below that, or when any link from activity to cutout
    // is null, an empty list is sent, so a null activity is accepted.
    if (sdkVersion < 28) {
      boundingRects = Collections.emptyList();
    } else {
      Activity currentActivity = (Activity) requestContext.activity;
      Window window = currentActivity == null ? null : currentActivity.getWindow();
      View view = window == null ? null : window.getDecorView();
      WindowInsets insets = view == null ? null : view.getRootWindowInsets();
      DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
      if (cutout == null) {
        boundingRects = Collections.emptyList();
      } else {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(cutout);

        List<BoundingRect> result = new ArrayList<>();
        // Null rectangles are skipped, and each remaining one is copied edge by edge into a new
        // BoundingRect.
        for (Rect rect : cutout.getBoundingRects()) {
          if (rect == null) {
            continue;
          }

          BoundingRect rectInfo = new BoundingRect();
          rectInfo.left = rect.left;
          rectInfo.right = rect.right;
          rectInfo.top = rect.top;
          rectInfo.bottom = rect.bottom;

          result.add(rectInfo);
        }
        boundingRects = result;
      }
    }
    screenInfo.boundingRects = boundingRects;
    request.M = screenInfo;

    final Context context = ((ConsentInfoFactory) requestContext.factory).application;
    PackageInfo packageInfo = null;
    // A missing package leaves packageInfo null, so the version is omitted while the package name
    // and label are still set.
    try {
      packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException exception) {
      // Version stays unset.
    }

    AppInfo appInfo = new AppInfo();
    appInfo.packageName = context.getPackageName();
    CharSequence applicationName =
        ((ConsentInfoFactory) requestContext.factory)
            .application
            .getPackageManager()
            .getApplicationLabel(((ConsentInfoFactory) requestContext.factory).application.getApplicationInfo());
    appInfo.appName = applicationName != null ? applicationName.toString() : null;
    if (packageInfo != null) {
      // From API 28 the long version code is used; older releases widen the int versionCode, so
      // versionCode 42 is sent as "42".
      appInfo.version =
          Long.toString(
              Build.VERSION.SDK_INT >= 28
                  ? packageInfo.getLongVersionCode()
                  : (long) packageInfo.versionCode);
    }
    request.N = appInfo;

    purchases.AcknowledgeParams sdkInfo = new purchases.AcknowledgeParams(0);
    sdkInfo.version = "3.1.0";
    request.O = sdkInfo;

    return request;
  }
}
