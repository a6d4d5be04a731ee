/*
 * Data object that Gson fills from a JSON reply, mapping the short keys in @SerializedName onto
 * private fields. It carries privacy-policy and terms-of-use text with their subtitles, plus a
 * numeric version. Callers read it only through getters, and nothing here changes it. The equals,
 * hashCode and toString methods give it value semantics over all five fields.
 */
package com.selronix.baptismcards.viewmodel.informationdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InformationResponse {

    @Expose
    @SerializedName("privacypolicy")
    private String privacyPolicy;

    @Expose
    @SerializedName("privacypolicysubtitle")
    private String privacyPolicySubtitle;

    @Expose
    @SerializedName("termsofuse")
    private String termsOfUse;

    @Expose
    @SerializedName("termsofusesubtitle")
    private String termsOfUseSubtitle;

    /**
     * Read from the JSON key "v". As a primitive, it stays 0.0 when the key is absent.
     */
    @Expose
    @SerializedName("v")
    private double version;

    public final String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public final String getPrivacyPolicySubtitle() {
        return privacyPolicySubtitle;
    }

    public final String getTermsOfUse() {
        return termsOfUse;
    }

    public final String getTermsOfUseSubtitle() {
        return termsOfUseSubtitle;
    }

    public final double getVersion() {
        return version;
    }

    @Override
    public final int hashCode() {
        // Builds the hash with the usual multiply-by-31 chain over the four strings in declaration
        // order, then adds the version hash last. Unlike equals, it calls hashCode on each string
        // directly.
        int hashCode = this.privacyPolicy.hashCode() * 31;
        int combined = (((hashCode + this.privacyPolicySubtitle.hashCode()) * 31 + this.termsOfUse.hashCode()) * 31 + this.termsOfUseSubtitle.hashCode()) * 31;
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, as
        // Double.hashCode does. For example, 1.0 has bits 0x3FF0000000000000, so the result is
        // 0x3FF00000, which is 1072693248.
        long doubleToLongBits = Double.doubleToLongBits(this.version);
        return ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + combined;
    }

    @Override
    public final String toString() {
        String policy = this.privacyPolicy;
        String policySubtitle = this.privacyPolicySubtitle;
        String terms = this.termsOfUse;
        String termsSubtitle = this.termsOfUseSubtitle;
        double versionValue = this.version;
        StringBuilder builder = new StringBuilder("InformationResponse(privacyPolicy=").append(policy).append(", privacyPolicySubtitle=").append(policySubtitle).append(", termsOfUse=");
        builder.append(terms);
        builder.append(", termsOfUseSubtitle=");
        builder.append(termsSubtitle);
        builder.append(", version=");
        builder.append(versionValue);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof gives the same result as an exact class check here. A
        // null argument also returns false.
        if (!(obj instanceof InformationResponse)) {
            return false;
        }
        InformationResponse informationResponse = (InformationResponse) obj;
        if (!Intrinsics.areEqual(this.privacyPolicy, informationResponse.privacyPolicy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyPolicySubtitle, informationResponse.privacyPolicySubtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsOfUse, informationResponse.termsOfUse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsOfUseSubtitle, informationResponse.termsOfUseSubtitle)) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN versions count as equal and 0.0 differs
        // from -0.0. This matches the bit-based hash above.
        return Double.compare(this.version, informationResponse.version) == 0;
    }
}
