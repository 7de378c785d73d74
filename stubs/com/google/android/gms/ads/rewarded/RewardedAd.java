// Stand-in for AdMob's rewarded ad: a full-screen placeholder that pays PRICE when shown and
// grants its reward after 5 seconds.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** What one shown rewarded ad pays. */
    public static final AdValue PRICE = new AdValue(12000, "USD");

    private RewardedAd() {
        super("AdMob rewarded", Color.rgb(106, 27, 154), PRICE);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        load(context, new RewardedAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity, () -> listener.onUserEarnedReward(new RewardItem()));
    }
}
