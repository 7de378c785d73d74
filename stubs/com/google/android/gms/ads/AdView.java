// Stand-in for AdMob's banner view: each load shows a placeholder inside it and pays PRICE.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import standin.Ads;

public class AdView extends FrameLayout {
    /** What one banner load pays. */
    public static final AdValue PRICE = new AdValue(1500, "USD");
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; real AdView throws on loadAd unless the ad size and unit ID were set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void loadAd(AdRequest adRequest) {
        Ads.load(getContext(), "AdMob banner", () -> {
            Ads.fill(this, "AdMob banner", Color.rgb(46, 125, 50));
            adListener.onAdLoaded();
            paidListener.onPaidEvent(PRICE);
        }, () -> adListener.onAdFailedToLoad(new LoadAdError()));
    }
}
