/*
 * Fills the shared information dialog layout with the privacy policy once the information response
 * arrives. The base handler runs first; then the policy text, which arrives Base64-encoded, is
 * decoded as UTF-8 and parsed as HTML into the text view. The title comes from a string resource
 * and the subtitle straight from the response.
 */
package com.selronix.baptismcards.dialog.information;

import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.widget.TextView;

import com.selronix.baptismcards.viewmodel.informationdata.InformationResponse;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

import androidx.core.text.HtmlCompat;

import kotlin.text.Charsets;

import com.selronix.baptismcards.databinding.DialogInformationBinding;

public final class PrivacyPolicyDialog extends InformationDialog {
    @Override
    public final void onInformationLoaded(InformationResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The base InformationDialog handling runs before this class writes its own title,
        // subtitle and body.
        super.onInformationLoaded(response);
        // Flag 0 is Base64.DEFAULT; for example "PGI+SGk8L2I+" decodes to the bytes of
        // "<b>Hi</b>", which renders as bold Hi. Invalid input makes decode throw
        // IllegalArgumentException.
        byte[] decodedBytes = Base64.decode(response.getPrivacyPolicy(), 0);
        Intrinsics.checkNotNull(decodedBytes);
        Charset charset = Charsets.UTF_8;
        // Decoding as UTF-8 through the String constructor replaces malformed byte sequences
        // rather than throwing.
        String decodedPrivacyPolicy = new String(decodedBytes, charset);
        DialogInformationBinding titleBinding = binding;
        // binding is read again before each use and checked, so a null binding fails here with a
        // NullPointerException.
        Intrinsics.checkNotNull(titleBinding);
        ((TextView) titleBinding.textViewTitle).setText(getString(com.selronix.baptismcards.R.string.privacy_policy_dialog_title));
        DialogInformationBinding subtitleBinding = binding;
        Intrinsics.checkNotNull(subtitleBinding);
        ((TextView) subtitleBinding.textViewSubtitle).setText(response.getPrivacyPolicySubtitle());
        // From API 24 the HTML goes through HtmlCompat in its legacy mode. Older releases use the single-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            DialogInformationBinding textBinding = binding;
            Intrinsics.checkNotNull(textBinding);
            ((TextView) textBinding.textViewText).setText(HtmlCompat.fromHtml(decodedPrivacyPolicy, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            DialogInformationBinding textBinding = binding;
            Intrinsics.checkNotNull(textBinding);
            ((TextView) textBinding.textViewText).setText(Html.fromHtml(decodedPrivacyPolicy));
        }
    }
}
