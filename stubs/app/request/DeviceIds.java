// Stand-in for the UMP SDK's device-id hashing (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) calls it: the MD5 of the
// Android ID, upper-case hex.
package app.request;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class DeviceIds {
    private DeviceIds() {
    }

    public static String hashedDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
