/*
 * Builds a mailto link whose subject holds a premium marker, the SDK level and a device name,
 * starts it, then cancels the dialog.
 */
package com.selronix.baptismcards.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.selronix.baptismcards.R
import java.util.Locale

internal class ContactDialogEmailLambda(val dialog: ContactDialog) : () -> Unit {
    // Opens a mail app with a support subject describing the app version and device.
    override fun invoke() {
        val email = "support@mail.example"
        val address = Uri.encode(email)
        val prefs = dialog.prefs.value
        // A missing full-version key counts as false, so no P suffix is added.
        val premiumSuffix = if (prefs.getBoolean(dialog.context.getString(R.string.preference_fullVersion), false)) "P" else ""
        val version = Build.VERSION.SDK_INT
        var manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        // When the model already starts with the manufacturer, ignoring case, only the model is
        // capitalised; otherwise the manufacturer is capitalised and prefixed, e.g. "abc" and "Z9"
        // give "Abc Z9".
        if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            model = model.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        } else {
            manufacturer = manufacturer.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            model= "$manufacturer $model"
        }
        val subject = Uri.encode("[Support] - 7.9.3.0$premiumSuffix (295) - $version - $model")
        val body = Uri.encode("")
        val uri = "mailto:$address?subject=$subject&body=$body"
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"
        intent.data = Uri.parse(uri)
        // Any exception, such as no app handling the intent, is caught so the cancel below still
        // runs.
        try {
            dialog.context.startActivity(intent)
        } catch (e: Exception) {}

        dialog.cancel()
    }
}
