// Stand-in for the UMP SDK's ConsentForm (com.google.android.ump, not served): only its dismissal
// listener, which UserMessagingPlatform calls back.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
