// Stand-in for MAX's rewarded ad: a full-screen placeholder that pays PRICE when shown and grants
// its reward after 5 seconds.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd {
    /** What one shown rewarded ad pays, in USD. */
    public static final double PRICE = 0.01;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(activity, new MaxAd(MaxAdFormat.REWARDED, adUnitId, PRICE), "MAX rewarded", Color.rgb(173, 20, 87));
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    @Override
    Runnable reward() {
        return () -> ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
    }
}
