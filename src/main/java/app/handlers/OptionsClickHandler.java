package app.handlers;

import androidx.preference.Preference;

import com.selronix.baptismcards.fragment.SelectDesignFragment;
import com.selronix.baptismcards.ui.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;

import app.ui.ConsentManager;

/**
 * The same handler serves two targets. The preference click casts target to MainActivity, and the
 * reward callback casts it to SelectDesignFragment. A target of any other type throws
 * ClassCastException in the matching method.
 */
public final class OptionsClickHandler implements Preference.OnPreferenceClickListener, OnUserEarnedRewardListener {
    public final Object target;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        MainActivity mainActivity = (MainActivity) this.target;
        ConsentManager consentManager = mainActivity.getAdsConsentManager();
        SettingsNoOpListener listener = new SettingsNoOpListener();
        Objects.requireNonNull(consentManager);
        UserMessagingPlatform.showPrivacyOptionsForm(mainActivity, listener);
        return true;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The earned reward unlocks the chosen design: the editor opens once the design screen
        // resumes.
        SelectDesignFragment fragment = (SelectDesignFragment) this.target;
        fragment.pendingNavigation = true;
    }

    public OptionsClickHandler(Object target) {
        this.target = target;
    }
}
