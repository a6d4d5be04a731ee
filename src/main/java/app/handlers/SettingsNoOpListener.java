/*
 * A dismissal callback that does nothing, for code that shows a consent form but needs neither its
 * result nor its error.
 */
package app.handlers;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SettingsNoOpListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError result) {
        // the result is ignored
    }
}
