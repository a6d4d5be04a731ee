package app.dispatch;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The name the code gives AlertDialog.Builder: t() sets the view, p() creates the dialog and u()
 * shows it; each hands on.
 */
public class l_2 extends AlertDialog.Builder {
    public l_2(Context context) {
        super(context);
    }

    public final l_2 t(View view) {
        setView(view);
        return this;
    }

    public final AlertDialog p() {
        return create();
    }

    public final AlertDialog u() {
        return show();
    }
}
