// Stand-in for MAX's banner view: each load shows a placeholder inside it and pays PRICE.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import standin.Ads;

public class MaxAdView extends FrameLayout {
    /** What one banner load pays, in USD. */
    public static final double PRICE = 0.0012;
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new MaxAd(MaxAdFormat.BANNER, adUnitId, PRICE);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * One fill per call here; real MAX banners also reload on their own timer until auto-refresh
     * is stopped.
     */
    public void loadAd() {
        Ads.load(getContext(), "MAX banner", () -> {
            Ads.fill(this, "MAX banner", Color.rgb(239, 108, 0));
            listener.onAdLoaded(ad);
            revenueListener.onAdRevenuePaid(ad);
        }, () -> listener.onAdLoadFailed(ad.getAdUnitId(), MaxError.NO_NETWORK));
    }
}
