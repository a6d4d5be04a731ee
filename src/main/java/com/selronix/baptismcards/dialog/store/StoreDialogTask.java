/*
 * Runnable whose kind picks one of two steps for the store dialog and its product list. Kind 0
 * posts a copy of itself with kind 1 to the activity's UI thread, then clears the loading state.
 * Any other kind handles a pending purchase flag and then resets the buy button and attaches a
 * purchase action that carries the same products.
 */
package com.selronix.baptismcards.dialog.store;

import android.app.Activity;
import android.content.SharedPreferences;
import com.selronix.baptismcards.databinding.FragmentStoreDialogBinding;
import android.widget.Button;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StoreDialogTask implements Runnable {
    /**
     * Fixed per instance: 0 runs the posting step, every other value runs the button update.
     */
    public final int kind;
    public final StoreDialog dialog;
    public final List products;

    public StoreDialogTask(StoreDialog dialog, List products, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.products = products;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        List products = this.products;
        StoreDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(products, "$products");
                    // Update the purchase button on the UI thread
                    Activity activity = dialog.getActivity();
                    // With no activity the button update is never posted, but the loading state
                    // below is still cleared.
                    if (activity != null) {
                        activity.runOnUiThread(new StoreDialogTask(dialog, products, 1));
                    }
                    // This runs right away on the current thread, so it can happen before the
                    // posted button update has run.
                    dialog.setLoading(false);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(products, "$products");
                    // The pending flag defaults to false when the key is absent, so the warning
                    // shows only if it was stored as true.
                    if (dialog.getPreferences().getBoolean(dialog.getString(R.string.preference_pendingPurchase), false)) {
                        SharedPreferences preferences = dialog.getPreferences();
                        String pendingKey = dialog.getString(R.string.preference_pendingPurchase);
                        Intrinsics.checkNotNullExpressionValue(pendingKey, "getString(...)");
                        // The flag is cleared before the warning is shown, so a later run of this
                        // task does not warn again for the same pending purchase.
                        AppUtilsKt.putPreference(preferences, pendingKey, Boolean.FALSE);
                        String title = dialog.getString(R.string.store_dialog_toast_purchase_error);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String description = dialog.getString(R.string.store_dialog_description_try_again);
                        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                        dialog.dialogStoreWarning(title, description);
                    }
                    FragmentStoreDialogBinding textBinding = dialog.binding;
                    Intrinsics.checkNotNull(textBinding);
                    // The button text, enabled state and click action are all reset on every run,
                    // whether or not a pending purchase was found.
                    textBinding.buttonBuyStore.setText(dialog.getString(R.string.store_dialog_button_purchase));
                    FragmentStoreDialogBinding enabledBinding = dialog.binding;
                    Intrinsics.checkNotNull(enabledBinding);
                    enabledBinding.buttonBuyStore.setEnabled(true);
                    FragmentStoreDialogBinding actionBinding = dialog.binding;
                    Intrinsics.checkNotNull(actionBinding);
                    Button buttonBuyStore = actionBinding.buttonBuyStore;
                    Intrinsics.checkNotNullExpressionValue(buttonBuyStore, "buttonBuyStore");
                    // The action receives the list given to this task, so a click works on the
                    // products passed in when the task was created.
                    AppUtilsKt.setOnClickAction(buttonBuyStore, new PurchaseButtonAction(dialog, products));
                    return;
                }
        }
    }
}
