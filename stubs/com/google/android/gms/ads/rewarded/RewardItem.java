// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads; ads are not rebuilt): a
// shown rewarded ad always earns one plain reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "";
        }
    };

    int getAmount();

    String getType();
}
