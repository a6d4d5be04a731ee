// Stand-in for androidx.core's API 26 receiver registration (ContextCompat internals), as
// app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.ContextCompat;

public final class ReceiverApi26 {
    private ReceiverApi26() {
    }

    /**
     * This call goes through ContextCompat, which throws unless flags hold exactly one of
     * RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED; androidx's Api26Impl passes flags to Context
     * unchecked.
     */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, permission, handler, flags);
    }
}
