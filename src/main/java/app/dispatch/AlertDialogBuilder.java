package app.dispatch;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The name the code gives AlertDialog.Builder; prepare() hands on to create(). */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public final AlertDialog prepare() {
        return create();
    }
}
