/*
 * Builds an AlertDialog from the dialog_contact layout and binds its five required child views in
 * the constructor, throwing if any one is absent. Click handling is attached later in onCreate,
 * which reads the binding field the constructor filled. The continue, cancel and close buttons
 * each get their own action object holding this dialog. The preferences are wrapped lazily and are
 * produced only on first access of prefs.
 */
package com.selronix.baptismcards.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.selronix.baptismcards.databinding.DialogContactBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContactDialog extends AlertDialog {
    /**
     * Lazy holder: the ContactDialogPrefsLambda built from the constructor's context runs on first
     * value access, not when the dialog is constructed.
     */
    public final Lazy<SharedPreferences> prefs;
    public final DialogContactBinding binding;

    public ContactDialog(Context context) {
        super(context);
        prefs = LazyKt.lazy(new ContactDialogPrefsLambda(context));
        // Inflated with no parent and left unattached; the view becomes the dialog content only
        // through setView, after every lookup has succeeded.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = R.id.button_cancel_contact;
        Button buttonCancel = (Button) ViewBindings.findChildViewById(view, R.id.button_cancel_contact);
        if (buttonCancel != null) {
            missingId = R.id.button_close_contact;
            ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_close_contact);
            if (buttonClose != null) {
                missingId = R.id.button_continue_contact;
                Button buttonContinue = (Button) ViewBindings.findChildViewById(view, R.id.button_continue_contact);
                if (buttonContinue != null) {
                    missingId = R.id.text_view_description_contact;
                    TextView textViewDescription = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_description_contact);
                    if (textViewDescription != null) {
                        missingId = R.id.text_view_title_contact;
                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_title_contact);
                        if (textViewTitle != null) {
                            // The layout root must itself be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new DialogContactBinding(root, buttonCancel, buttonClose, buttonContinue,
                                    textViewDescription, textViewTitle);
                            // AlertDialog uses a view given to setView when it builds its content,
                            // so it is set here in the constructor, before the dialog is shown.
                            setView(root);
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first id not found; a
        // missing close button, for example, reports button_close_contact.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Because this throw is the only way out besides the return above, a constructed
        // ContactDialog holds all five views in binding.
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first so AlertDialog sets up its content before any listener is
        // attached to the bound buttons.
        super.onCreate(bundle);
        DialogContactBinding binding = this.binding;
        Button buttonContinue = (Button) binding.buttonContinueContact;
        // Each checkNotNullExpressionValue throws if the bound view is null, naming the field in
        // the message.
        Intrinsics.checkNotNullExpressionValue(buttonContinue, "buttonContinueContact");
        AppUtilsKt.setOnClickAction(buttonContinue, new ContactDialogEmailLambda(this));
        Button buttonCancel = (Button) binding.buttonCancelContact;
        Intrinsics.checkNotNullExpressionValue(buttonCancel, "buttonCancelContact");
        AppUtilsKt.setOnClickAction(buttonCancel, new ContactDialogCancelLambda(this));
        ImageButton buttonClose = (ImageButton) binding.buttonCloseContact;
        Intrinsics.checkNotNullExpressionValue(buttonClose, "buttonCloseContact");
        AppUtilsKt.setOnClickAction(buttonClose, new ContactDialogDismissLambda(this));
    }
}
