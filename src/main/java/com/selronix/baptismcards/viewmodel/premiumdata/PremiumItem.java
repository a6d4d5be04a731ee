/*
 * Gson-mapped entry of a premium list, read from the JSON keys "i", "p" and "t". Every field can
 * be null, and equals, hashCode and toString all tolerate that.
 */
package com.selronix.baptismcards.viewmodel.premiumdata;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PremiumItem {

    @Expose
    @SerializedName("i")
    private String imageLink;

    /**
     * Boxed so that a missing or null "p" stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("p")
    private Integer priority;

    @Expose
    @SerializedName("t")
    private List<String> title;

    public final String getImageLink() {
        return imageLink;
    }

    /**
     * Returns "" when the list is null or the entry at that index is null. An index outside the
     * list is not caught here; List.get decides what happens.
     */
    public final String getTitleAt(int index) {
        String entry;
        List<String> titles = this.title;
        return (titles == null || (entry = titles.get(index)) == null) ? "" : entry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumItem)) {
            return false;
        }
        PremiumItem premiumItem = (PremiumItem) obj;
        return Intrinsics.areEqual(this.imageLink, premiumItem.imageLink) && Intrinsics.areEqual(this.priority, premiumItem.priority) && Intrinsics.areEqual(this.title, premiumItem.title);
    }

    @Override
    public final int hashCode() {
        String link = this.imageLink;
        // A null field hashes as 0, matching the null-safe comparison in equals. The three parts
        // are combined with factor 31 in field order.
        int hashCode = (link == null ? 0 : link.hashCode()) * 31;
        Integer priorityValue = this.priority;
        int combinedHash = (hashCode + (priorityValue == null ? 0 : priorityValue.hashCode())) * 31;
        List<String> titles = this.title;
        return combinedHash + (titles != null ? titles.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String link = this.imageLink;
        Integer priorityValue = this.priority;
        List<String> titles = this.title;
        return "PremiumItem(imageLink=" + link + ", priority=" + priorityValue + ", title=" + titles + ")";
    }
}
