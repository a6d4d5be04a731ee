package com.selronix.baptismcards.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs onPreExecute in the caller's scope, doInBackground on the IO dispatcher, then hands its result to onPostExecute.
fun <R> CoroutineScope.executeAsyncTask(onPreExecute: () -> Unit, doInBackground: () -> R, onPostExecute: (R) -> Unit) = launch {
    onPreExecute.invoke()
    val result = withContext(Dispatchers.IO) {
        doInBackground.invoke()
    }
    // Runs back in the scope's context, and is skipped if the scope is cancelled during
    // doInBackground.
    onPostExecute(result)
}
