/*
 * Gson-mapped top-level reply holding a list of PremiumItem under "pitems" and a version under
 * "v". Its equality and hash delegate to the list's own equals and hashCode, which in turn use
 * PremiumItem's value methods.
 */
package com.selronix.baptismcards.viewmodel.premiumdata;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PremiumResponse {

    @Expose
    @SerializedName("pitems")
    private List<PremiumItem> premiumItems;

    @Expose
    @SerializedName("v")
    private double version;

    /**
     * Returns the list of PremiumItem.
     */
    public final List<PremiumItem> getPremiumItems() {
        // May return null when "pitems" was absent from the JSON.
        return this.premiumItems;
    }

    public final double getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumResponse)) {
            return false;
        }
        PremiumResponse premiumResponse = (PremiumResponse) other;
        if (!Intrinsics.areEqual(this.premiumItems, premiumResponse.premiumItems)) {
            return false;
        }
        // Versions are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return Double.compare(this.version, premiumResponse.version) == 0;
    }

    @Override
    public final int hashCode() {
        // A null list contributes 0 before being multiplied by 31. The version is then folded from
        // 64 bits to 32 by XORing its high and low halves.
        int hashCode = (this.premiumItems == null ? 0 : this.premiumItems.hashCode()) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.version);
        return hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    @Override
    public final String toString() {
        List items = this.premiumItems;
        double versionValue = this.version;
        return "PremiumResponse(premiumItems=" + items + ", version=" + versionValue + ")";
    }
}
