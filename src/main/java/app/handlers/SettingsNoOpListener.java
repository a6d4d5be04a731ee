package app.handlers;

import app.billing.BillingResult;
import app.consent.BillingResultListener;

/**
 * Serves as the consent listener in OptionsClickHandler, so every result code posted to it is
 * discarded.
 */
public final class SettingsNoOpListener implements BillingResultListener {
    @Override // app.consent.BillingResultListener
    public final void onResult(BillingResult result) {
        // the result is ignored
    }
}
