package com.selronix.baptismcards.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.b_2
import androidx.navigation.d_2
import androidx.navigation.f_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.GsonBuilder
import db.FileHelper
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
import r1.q_2
import r1.w_2

/**__________________ Extensions __________________*/
fun File.readFileDate(): Date {
    // FileHelper.timestamp text must match this pattern; when it doesn't, the fixed early fallback
    // makes the file sort as older than any validly stamped one.
    val formatter = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US)
    return try { formatter.parse(FileHelper.timestamp(this)) ?: Date() } catch (e: ParseException) { formatter.parse("19000101T000000") ?: Date() }
}

fun getFileUri(context: Context, file: File): Uri {
    // Only Huawei devices get the fallbacks below; on other devices an IllegalArgumentException
    // from FileProvider.d reaches the caller unchanged.
    return if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
        try {
            FileProvider.d(context, file)
        } catch (e: IllegalArgumentException) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                // Copy the file into the cache folder and share that copy instead
                val root = File(context.cacheDir, "Huawei")
                val cachedFile = File(root, file.name)
                FileHelper.prepareFolder(root)
                try {
                    // Only an IOException from the copy is wrapped here; a second
                    // IllegalArgumentException from FileProvider.d on the copy propagates as is.
                    FileHelper.copy(file, cachedFile, false, 6)
                    FileProvider.d(context, cachedFile)
                } catch (e: IOException) {
                    throw IllegalArgumentException("Huawei devices are unsupported for Android N", e)
                }
            }
        }
    } else FileProvider.d(context, file)
}

/**__________________ Application Bound __________________*/
fun d_2.navigate(directions: q_2) {
    val destination = g()
    // Only navigate when the current destination offers the requested action
    if (destination != null && destination.o(directions.b()) != null) {
        val destinationId = directions.b()
        val navArgs = directions.a()
        val backStack = g
        // Falls back to c only when the back stack g is empty; the null check below fails the call
        // if both give nothing.
        val currentDestination = if (backStack.isEmpty()) c else (backStack.last() as b_2).x
        checkNotNull(currentDestination) {
            "No current destination found. Ensure a navigation graph has been set for NavController $this."
        }

        val navAction = currentDestination.o(destinationId)
        var combinedArgs: Bundle? = null
        val navOptions: w_2?
        val destinationIdToNavigate: Int

        if (navAction != null) {
            navOptions = navAction.b
            val actionArgs = navAction.c
            destinationIdToNavigate = navAction.a
            // Action defaults go in first so that arguments from directions, put afterwards,
            // override any key the two share.
            if (actionArgs != null) {
                combinedArgs = Bundle()
                combinedArgs.putAll(actionArgs)
            }
        } else {
            destinationIdToNavigate = destinationId
            navOptions = null
        }

        if (navArgs != null) {
            if (combinedArgs == null) {
                combinedArgs = Bundle()
            }
            combinedArgs.putAll(navArgs)
        }

        // An id of 0 is accepted only with navOptions.c other than -1; then o(c, d) runs instead
        // of opening a destination, and the method returns.
        if (destinationIdToNavigate == 0 && navOptions != null) {
            if (navOptions.c != -1) {
                o(navOptions.c, navOptions.d)
                return
            }
        }

        // Reached with id 0 only when navOptions is null or its c is -1.
        require(destinationIdToNavigate != 0) {
            "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo"
        }

        val node = d(destinationIdToNavigate)
        if (node == null) {
            val destinationName = f_2.c(a, destinationIdToNavigate)
            // The message names the action only when one was found, so the two failures can be
            // told apart.
            if (navAction == null) {
                throw IllegalArgumentException("Navigation action/destination " + destinationName + " cannot be found from the current destination " + currentDestination)
            }
            throw IllegalArgumentException("Navigation destination " + destinationName + " referenced from action " + f_2.c(a, destinationId) + " cannot be found from the current destination " + currentDestination)
        }

        // combinedArgs stays null when neither the action nor the directions carry arguments.
        m(node, combinedArgs, navOptions)
    }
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
    val wm = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val p = rootView.layoutParams as WindowManager.LayoutParams
    // Assignment replaces every existing window flag rather than adding the dim flag.
    p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
    p.dimAmount = 0.4f
    wm.updateViewLayout(rootView, p)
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
fun <R> LifecycleCoroutineScope.executeAsyncTask(task: () -> R,
                       beforeTask: () -> Unit,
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
        val output = FileWriter(settingsFile)
        output.append(data)
        output.flush()
        output.close()
    } catch (e: IOException) {
        // Write failures are ignored
    }
}

/**
 * Values of any other type are dropped without error.
 */
fun SharedPreferences.putPreference(key: String?, any: Any) {
    when (any) {
        is String -> edit().putString(key, any).apply()
        is Int -> edit().putInt(key, any).apply()
        is Boolean -> edit().putBoolean(key, any).apply()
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

fun deleteFolderAndFiles(rootDirectory: File) {
    CoroutineScope(Dispatchers.IO).launch {
        // The success result is discarded, so a partly deleted tree goes unnoticed.
        rootDirectory.deleteRecursively()
    }
}
