// Stand-in for AdMob's interstitial ad: a full-screen placeholder that pays PRICE when shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /** What one shown interstitial pays. */
    public static final AdValue PRICE = new AdValue(5000, "USD");

    private InterstitialAd() {
        super("AdMob interstitial", Color.rgb(21, 101, 192), PRICE);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        load(context, new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        show(activity, null);
    }
}
