// Stand-in for MAX's interstitial ad: a full-screen placeholder that pays PRICE when shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

public class MaxInterstitialAd extends MaxFullscreenAd {
    /** What one shown interstitial pays, in USD. */
    public static final double PRICE = 0.004;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(activity, new MaxAd(MaxAdFormat.INTERSTITIAL, adUnitId, PRICE), "MAX interstitial", Color.rgb(0, 131, 143));
    }
}
