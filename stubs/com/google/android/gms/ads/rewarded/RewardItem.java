// Stand-in for the ads SDK's RewardItem: the reward of a rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** What the stand-in's rewarded ads grant: AdMob's default reward setting, 1 "Reward". */
    RewardItem STAND_IN_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "Reward";
        }
    };

    int getAmount();

    String getType();
}
