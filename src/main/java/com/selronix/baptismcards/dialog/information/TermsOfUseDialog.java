/*
 * Shows the terms of use in the shared information dialog layout when the information response
 * arrives. After the base handler, the Base64-encoded terms are decoded to bytes, read as UTF-8
 * and rendered as HTML in the body view. The title is taken from a string resource, the subtitle
 * from the response.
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

public final class TermsOfUseDialog extends InformationDialog {
    @Override
    public final void onInformationLoaded(InformationResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The superclass handling happens first; only afterwards are the title, subtitle and body
        // overwritten here.
        super.onInformationLoaded(response);
        // Flag 0 means Base64.DEFAULT decoding; malformed input throws IllegalArgumentException.
        // Line breaks inside the encoded text are tolerated.
        byte[] decodedBytes = Base64.decode(response.getTermsOfUse(), 0);
        Intrinsics.checkNotNull(decodedBytes);
        Charset charset = Charsets.UTF_8;
        // The String constructor with UTF-8 substitutes a replacement character for bytes that are
        // not valid UTF-8.
        String decodedTermsOfUse = new String(decodedBytes, charset);
        DialogInformationBinding titleBinding = binding;
        // Each view update reloads binding and checks it, throwing NullPointerException if it is
        // null.
        Intrinsics.checkNotNull(titleBinding);
        ((TextView) titleBinding.textViewTitle).setText(getString(com.selronix.baptismcards.R.string.terms_of_use_dialog_title));
        DialogInformationBinding subtitleBinding = binding;
        Intrinsics.checkNotNull(subtitleBinding);
        ((TextView) subtitleBinding.textViewSubtitle).setText(response.getTermsOfUseSubtitle());
        // From API 24 the HTML goes through HtmlCompat in its legacy mode. Older releases use the single-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            DialogInformationBinding textBinding = binding;
            Intrinsics.checkNotNull(textBinding);
            ((TextView) textBinding.textViewText).setText(HtmlCompat.fromHtml(decodedTermsOfUse, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            DialogInformationBinding textBinding = binding;
            Intrinsics.checkNotNull(textBinding);
            ((TextView) textBinding.textViewText).setText(Html.fromHtml(decodedTermsOfUse));
        }
    }
}
