// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.adclient;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class Hashes {
    private Hashes() {
    }

    /** The hex digest of the text, or null when the algorithm is missing. */
    public static String digest(String text, String algorithm) {
        try {
            return new BigInteger(1, MessageDigest.getInstance(algorithm).digest(text.getBytes())).toString(16);
        } catch (Exception e) {
            return null;
        }
    }
}
