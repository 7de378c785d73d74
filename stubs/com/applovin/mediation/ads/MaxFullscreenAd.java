// Stand-in support, not a MAX class: what the interstitial and rewarded stand-ins share. An ad is
// ready from its load until it is shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import standin.Ads;

public abstract class MaxFullscreenAd {
    final MaxAd ad;
    MaxAdListener listener;
    private final Activity activity;
    private final String name;
    private final int color;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    MaxFullscreenAd(Activity activity, MaxAd ad, String name, int color) {
        this.activity = activity;
        this.ad = ad;
        this.name = name;
        this.color = color;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        Ads.load(activity, name, () -> {
            ready = true;
            listener.onAdLoaded(ad);
        }, () -> listener.onAdLoadFailed(ad.getAdUnitId(), MaxError.NO_NETWORK));
    }

    public void showAd() {
        if (!ready) {
            Ads.post(() -> listener.onAdDisplayFailed(ad, MaxError.NOT_READY));
            return;
        }
        ready = false;
        Ads.show(activity, name, color, reward(), () -> listener.onAdHidden(ad));
        Ads.post(() -> {
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
        });
    }

    /** What a shown ad grants after 5 seconds; nothing by default. */
    Runnable reward() {
        return null;
    }
}
