@file:JvmName("AppUtilsKt")

package com.selronix.baptismcards.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**__________________ Extensions __________________*/
fun File.readFileDate(): Date {
    // The name without its extension must match this pattern; when it doesn't, the fixed early fallback
    // makes the file sort as older than every validly stamped one.
    val formatter = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US)
    return try { formatter.parse(nameWithoutExtension) ?: Date() } catch (e: ParseException) { formatter.parse("19000101T000000") ?: Date() }
}

fun getFileUri(context: Context, file: File): Uri {
    // The FileProvider the manifest declares
    val authority = "${context.packageName}.fileprovider"
    // Only Huawei devices get the fallbacks below; on other devices an IllegalArgumentException
    // from FileProvider.getUriForFile reaches the caller unchanged.
    return if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
        try {
            FileProvider.getUriForFile(context, authority, file)
        } catch (e: IllegalArgumentException) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                // Copy the file into the cache folder and share that copy instead
                val root = File(context.cacheDir, "Huawei")
                val cachedFile = File(root, file.name)
                root.mkdirs()
                try {
                    // Only an IOException from the copy is wrapped here; a second
                    // IllegalArgumentException from FileProvider.getUriForFile on the copy propagates as is.
                    file.copyTo(cachedFile, false)
                    FileProvider.getUriForFile(context, authority, cachedFile)
                } catch (e: IOException) {
                    throw IllegalArgumentException("Huawei devices are unsupported for Android N", e)
                }
            }
        }
    } else FileProvider.getUriForFile(context, authority, file)
}

/**__________________ Application Bound __________________*/
fun NavController.navigateToDestination(directions: NavDirections) {
    // Only navigate when the current destination offers the requested action
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

/**__________________ Android View Bound __________________*/

fun RecyclerView.inflateView(viewId: Int): View {
    // attachToRoot is false because RecyclerView attaches item views itself; the parent is still
    // used to resolve layout params.
    return LayoutInflater.from(this.context).inflate(viewId,this, false)
}

fun PopupWindow.dimBackground() {
    // The root view has WindowManager.LayoutParams only once the popup is showing, so call this
    // after show or the cast fails.
    val rootView = contentView.rootView
    val windowManager = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val layoutParams = rootView.layoutParams as WindowManager.LayoutParams
    // Assignment replaces every existing window flag rather than adding the dim flag.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
    layoutParams.dimAmount = 0.4f
    windowManager.updateViewLayout(rootView, layoutParams)
}

fun TextInputEditText.showKeyboard(window: Window?) {
    // With a null window these steps are skipped and only focus and the show request run.
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**__________________ External App Interface __________________*/
fun <R> LifecycleCoroutineScope.executeAsyncTask(beforeTask: () -> Unit,
                       task: () -> R,
                       afterTask: (R) -> Unit) {
    // beforeTask and afterTask run on this scope's dispatcher, only task on IO; if the scope is
    // cancelled during task, afterTask is never called.
    this.launch {
        beforeTask()
        val result = withContext(Dispatchers.IO) { task() }
        afterTask(result)
    }
}

fun Context?.showToast(message: String?) {
    this?.let {
        Toast.makeText(it, message, Toast.LENGTH_LONG).show()
    }
}

fun writeJsonToFile(gsonProjectDirectory: File, gsonFileName: String, viewModel: Any) {
    val builder = GsonBuilder()
    builder.excludeFieldsWithoutExposeAnnotation()
    val gson = builder.create()
    val data = gson.toJson(viewModel)
    try {
        val settingsFile = File(gsonProjectDirectory, gsonFileName)
        if (!settingsFile.exists()) {
            settingsFile.createNewFile()
        }
        FileWriter(settingsFile).use { output ->
            output.append(data)
            output.flush()
        }
    } catch (e: IOException) {
        // Write failures are ignored
    }
}

/**
 * Values of other types are dropped without error.
 */
fun SharedPreferences.putPreference(key: String?, value: Any) {
    when (value) {
        is String -> edit().putString(key, value).apply()
        is Int -> edit().putInt(key, value).apply()
        is Boolean -> edit().putBoolean(key, value).apply()
    }
}

fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

fun deleteFile(file: File?) {
    // Returns before deletion happens and cannot be awaited; a null file is a no-op.
    CoroutineScope(Dispatchers.IO).launch {
        file?.delete()
    }
}

fun File.deleteFolderAndFiles() {
    CoroutineScope(Dispatchers.IO).launch {
        // The success result is discarded, so a partly deleted tree goes unnoticed.
        deleteRecursively()
    }
}

/** Opens an e-mail app on a new message to [email]; [text] is HTML. No e-mail app: nothing happens. */
fun contactByEmailCompose(context: Context, email: String, subject: String, text: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
