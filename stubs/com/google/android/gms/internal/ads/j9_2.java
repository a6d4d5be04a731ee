// Stand-in for the signals message (empty values here) of the Mobile Ads SDK: an obfuscated
// internal of play-services-ads, under the name the code gives it; no served package holds it. Only
// what android.support.v4.media.c_2 (a library part no screen reaches) uses.
package com.google.android.gms.internal.ads;

public final class j9_2 {
    public String w0() {
        return "";
    }

    public int l0() {
        return 0;
    }

    public boolean i0() {
        return false;
    }

    public String x0() {
        return "";
    }

    public Attestation v0() {
        return new Attestation();
    }

    /** The attestation part of the signals. */
    public static final class Attestation {
        public long z() {
            return 0L;
        }

        public String C() {
            return "";
        }

        public String D() {
            return "";
        }
    }
}
