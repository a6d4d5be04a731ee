/*
 * Holds one lazily created wrapper around the User Messaging Platform consent information for the
 * app.
 */
package app.ui;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context consentContext) {
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(consentContext);
        Intrinsics.checkNotNullExpressionValue(consentInfo, "getConsentInformation(...)");
        this.consentInformation = consentInfo;
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConsentManager.class) {
                // Double-checked locking on the volatile field creates the instance once; it keeps
                // the application context, and later calls ignore their context argument.
                if (instance == null) instance = new ConsentManager(context.getApplicationContext());
            }
        }
        return instance;
    }
}
