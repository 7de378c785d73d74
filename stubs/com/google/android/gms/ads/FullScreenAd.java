// Stand-in support, not an AdMob class: what the interstitial and rewarded stand-ins share. An
// ad shows once; showing it again fails.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import standin.Ads;

public abstract class FullScreenAd {
    final String name;
    private final int color;
    private final AdValue price;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected FullScreenAd(String name, int color, AdValue price) {
        this.name = name;
        this.color = color;
        this.price = price;
    }

    protected static <T extends FullScreenAd> void load(Context context, T ad, AdLoadCallback<T> callback) {
        Ads.load(context, ad.name, () -> callback.onAdLoaded(ad), () -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    protected void show(Activity activity, Runnable reward) {
        if (shown) {
            Ads.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
            return;
        }
        shown = true;
        Ads.show(activity, name, color, reward, () -> callback.onAdDismissedFullScreenContent());
        // Both the content callback and the paid listener must be set or these calls throw; AdMob
        // lets either stay unset.
        Ads.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            paidListener.onPaidEvent(price);
        });
    }
}
