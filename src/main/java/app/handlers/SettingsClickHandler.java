/*
 * One click listener class serves three settings entries, chosen by kind. 1 shows the privacy
 * policy dialog and 2 the terms of use dialog, both in the fragment's child fragment manager under
 * tags from string resources; any other value opens the contact dialog.
 */
package app.handlers;

import androidx.preference.Preference;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.dialog.ContactDialog;
import com.selronix.baptismcards.dialog.information.PrivacyPolicyDialog;
import com.selronix.baptismcards.dialog.information.TermsOfUseDialog;
import com.selronix.baptismcards.fragment.SettingsFragment;

public final class SettingsClickHandler implements Preference.OnPreferenceClickListener {
    public final int kind;
    public SettingsClickHandler(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 1:
                new PrivacyPolicyDialog().show(this.fragment.getChildFragmentManager(), this.fragment.getString(R.string.privacy_policy_dialog_fragment_tag));
                break;
            case 2:
                new TermsOfUseDialog().show(this.fragment.getChildFragmentManager(), this.fragment.getString(R.string.terms_of_use_dialog_fragment_tag));
                break;
            // Every kind other than 1 or 2, including 0 or a negative value, ends here;
            // requireContext throws if the fragment is detached.
            default:
                new ContactDialog(this.fragment.requireContext()).show();
                break;
        }
        // Returning true reports the click as handled.
        return true;
    }
}
