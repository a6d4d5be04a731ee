package app.handlers;

import android.util.Log;

import androidx.preference.Preference;

import com.selronix.baptismcards.fragment.SelectDesignFragment;
import com.selronix.baptismcards.ui.MainActivity;
import com.google.android.gms.internal.ads.qa_2;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;

import java.util.Objects;

import app.ads.ConsentFormDismissedListener;
import app.consent.ConsentRequestParameters;
import app.dispatch.WorkRunnable;
import app.preference.PreferenceClickListener;
import app.request.ConsentCallback;
import app.request.ConsentComponent;
import app.request.ConsentExecutor;
import app.request.ConsentForm;
import app.request.ConsentFormManager;
import app.request.ConsentInfo;
import app.request.ConsentResultRunnable;
import app.request.MainThread;
import app.request.Provider;
import app.runnables.ConsentRequestRunnable;
import app.ui.ConsentManager;

/**
 * The same handler serves two targets. The preference click casts target to MainActivity, and the
 * dismissal callback casts it to SelectDesignFragment. A target of any other type throws
 * ClassCastException in the matching method.
 */
public final class OptionsClickHandler implements PreferenceClickListener, ConsentFormDismissedListener {
    public final Object target;

    @Override
    public final void onPreferenceClick(Preference preference) {
        MainActivity mainActivity = (MainActivity) this.target;
        ConsentManager consentManager = mainActivity.getConsentManager();
        SettingsNoOpListener listener = new SettingsNoOpListener();
        Objects.requireNonNull(consentManager);
        ConsentFormManager formManager = (ConsentFormManager) ((Provider) ConsentComponent.from(mainActivity).formManagerProvider).get();
        MainThread.ensureMainThread();
        ConsentInfo consentInfo = (ConsentInfo) ((Provider) ConsentComponent.from(mainActivity).consentInfoProvider).get();
        // The listener gets one result code, posted to the main handler rather than delivered
        // inline. The codes are 0 for no consent info, 1 when the form is not loaded, 2 when
        // privacy options are not required, and 3 when no form is held.
        if (consentInfo == null) {
            MainThread.handler.post(new ConsentResultRunnable(listener, 0));
        } else {
            Object loadedForm = consentInfo.formHolder.loadedForm.get();
            PrivacyOptionsRequirementStatus notRequired = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            if (loadedForm != null || consentInfo.getPrivacyOptionsRequirementStatus() == notRequired) {
                // A "not required" status takes priority over a loaded form, so code 2 is posted
                // even when a form is present.
                if (consentInfo.getPrivacyOptionsRequirementStatus() == notRequired) {
                    MainThread.handler.post(new ConsentResultRunnable(listener, 2));
                } else {
                    ConsentForm form = (ConsentForm) formManager.form.get();
                    if (form == null) {
                        MainThread.handler.post(new ConsentResultRunnable(listener, 3));
                    } else {
                        form.show(mainActivity, listener);
                        // Work item 23 is queued on the form manager's executor only after the
                        // form has been shown.
                        WorkRunnable work = new WorkRunnable(23, formManager);
                        formManager.executor.execute(work);
                    }
                }
            } else {
                // Code 1 is posted before any retry decision, so the listener sees it whether or
                // not a retry starts.
                MainThread.handler.post(new ConsentResultRunnable(listener, 1));
                if (consentInfo.consentInfoUpdateHasBeenCalled()) {
                    boolean retryInProgress;
                    synchronized (consentInfo.lock) {
                        retryInProgress = consentInfo.retryInProgress;
                    }
                    // A retry is sent only when an update has already been requested and no retry
                    // is running.
                    if (!retryInProgress) {
                        // request the consent info again before the form can be shown
                        consentInfo.setRetryInProgress(true);
                        ConsentRequestParameters parameters = consentInfo.requestParameters;
                        ConsentCallback onSuccess = new ConsentCallback(consentInfo);
                        ConsentCallback onFailure = new ConsentCallback(consentInfo);
                        ConsentExecutor consentExecutor = consentInfo.consentExecutor;
                        ConsentRequestRunnable request = new ConsentRequestRunnable(consentExecutor, mainActivity, parameters, onSuccess, onFailure, 3, 0);
                        consentExecutor.executor.execute(request);
                        // The early return skips the warning, which is logged only when no retry
                        // is started.
                        return;
                    }
                }
                Log.w("UserMessagingPlatform",
                        "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.consentInfoUpdateHasBeenCalled()
                        + ", retryRequestIsInProgress=" + consentInfo.retryRequestIsInProgress());
            }
        }
    }

    @Override
    public final void onConsentFormDismissed(qa_2 formError) {
        // A dismissed consent form counts as the interstitial step being done for the design
        // screen.
        SelectDesignFragment fragment = (SelectDesignFragment) this.target;
        fragment.interstitialAdHandled = true;
    }

    public OptionsClickHandler(Object target) {
        this.target = target;
    }
}
