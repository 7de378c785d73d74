/*
 * Wraps the Google Mobile Ads SDK for one activity behind a lazily created shared instance,
 * handling a bottom banner, an interstitial and a rewarded video. loadAds must run first: it
 * stores the activity that every later call uses, logs an entry event and starts all three loads.
 * The interstitial and the rewarded ad each sit in one field that a load callback fills and a show
 * empties. When a show finds its field empty it starts a load with isShow set, so the ad appears
 * once it arrives. Reward outcomes go to AdManager.rewardSucess, and paid and custom events go to
 * FirebaseUtil.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Admob implements Constant{
    /**
     * Holder added to the activity at once, but it only gets the AdView once the first banner has
     * loaded.
     */
    private LinearLayout mBannerLinearlayout;
    private static Admob mAmob;
    /**
     * Set only by loadAds; every show and load path uses it, so it must not be called before
     * loadAds.
     */
    private Activity mContext;
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    /**
     * Reset at the start of each rewarded show and set by the earned-reward callback, so dismissal
     * can tell whether this viewing paid out.
     */
    private boolean isGetReward = false;

    private AdView adView;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static Admob getInstance() {
        if (mAmob == null) {
            mAmob = new Admob();
        }
        return mAmob;
    }

    private void loadBanner() {
        mBannerLinearlayout = new LinearLayout(mContext);
        adView = new AdView(mContext);
        int height;
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        // Converts the 50 dp banner height to pixels, for example 50 * 2.0 density = 100 px.
        height = (int) (50 * mContext.getResources().getDisplayMetrics().density);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnPaidEventListener(adValue -> FirebaseUtil.getInstance().eventAdmobBannerPaid(adValue));

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Clearing first means a later onAdLoaded from a refreshed banner does not add
                // adView a second time, since a view that already has a parent cannot be added
                // again.
                mBannerLinearlayout.removeAllViews();
                mBannerLinearlayout.addView(adView);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when for example after clicking an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER; // Đặt gravity
        mContext.addContentView(mBannerLinearlayout, layoutParams);
    }

    /**
     * Fills mInterstitialAd with the loaded ad, or leaves it null on failure so showPop takes its
     * reload path.
     */
    private void loadIntersititalAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mContext,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID",adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });
    }
    /**
     * Preloads the rewarded ad into mRewardedAd; on failure the field stays null and showVideo
     * falls back to reloadVideoAd(true).
     */
    private void loadVideo() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(mContext, "YOUR_ADMOB_REWARDED_UNIT_ID",
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mRewardedAd = null;

                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }
                });
    }
    private void reloadInterstitialAd(Context context,boolean isShow) {
        // Dropping the used ad first keeps showPop from showing it again while the replacement
        // loads.
        mInterstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            // isShow is true only when showPop found nothing loaded, so the
                            // waiting request is met as soon as the ad arrives.
                            if(isShow) {
                                showPop(context);
                            }
                        }
                    }
                });
    }

    /**
     * Unlike the interstitial reload, this does not clear mRewardedAd itself; each caller has
     * already set it to null or found it null.
     */
    private void reloadVideoAd(boolean isShow) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(mContext, "YOUR_ADMOB_REWARDED_UNIT_ID",
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mRewardedAd = null;
                        // -1 goes to AdManager only when a show was waiting on this load.
                        String msg = loadAdError == null ? "load_fail" : ("code=" + loadAdError.getCode() + "msg=" + loadAdError.getMessage());
                        if (isShow)
                            AdManager.rewardSucess(-1);
                        FirebaseUtil.getInstance().eventCuston("load_reward_fail", msg , "admob");
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        // Shows immediately only when a caller was waiting on this load; a plain
                        // refill after a finished show just stores the ad.
                        if(mRewardedAd != null && isShow)
                            showVideo();
                    }
                });
    }


    /**
     * Starts the SDK with an empty completion callback; nothing here waits for it before loading
     * ads.
     */
    public void initAdmob(Context context) {
        MobileAds.initialize(context, initializationStatus -> {
        });
    }
    public void initEvent() {
        FirebaseUtil.getInstance().eventCuston("enter_game" , "admob");
    }
    /**
     * Order here sets mContext before any load, because each loader builds views or requests from
     * it.
     */
    public void loadAds(Activity activity){
        mContext = activity;
        initEvent();
        loadVideo();
        loadIntersititalAd();
        loadBanner();
    }
    public void showInterstitialAd() {
        FirebaseUtil.getInstance().eventCuston("show_interstitial" , "admob");
        // Runs on the UI thread because showing full-screen content must happen there and callers
        // may be on another thread.
        mContext.runOnUiThread(() -> showPop(mContext));
    }
    public void showPop(Context context){
        // With an ad ready it is shown and consumed; otherwise a load starts that shows the ad
        // when it finishes.
        if (mInterstitialAd != null) {
            // The cast requires that the context passed in is an Activity; showInterstitialAd
            // always passes mContext.
            mInterstitialAd.show((Activity) context);
            mInterstitialAd.setOnPaidEventListener(adValue -> FirebaseUtil.getInstance().eventAdmobInterstitialPaid(adValue));
            mInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            super.onAdDismissedFullScreenContent();
                            // Dismissal and show failure both start a quiet reload, so the next
                            // showPop normally finds an ad ready.
                            reloadInterstitialAd(context,false);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.

                            super.onAdFailedToShowFullScreenContent(adError);
                            reloadInterstitialAd(context,false);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            super.onAdShowedFullScreenContent();
                        }
                    });
        } else {
            reloadInterstitialAd(context,true);
        }
    }



    public void showVideo() {
        FirebaseUtil.getInstance().eventCuston("show_video" , "admob");

        // The null check runs inside the posted task, so it sees the ad state at the moment the
        // show actually happens.
        mContext.runOnUiThread(() -> {
            if (mContext != null && mRewardedAd != null) {
                isGetReward = false;
                mRewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        FirebaseUtil.getInstance().eventAdmobVideoPaid(adValue);
                    }
                });
                // The earned-reward callback only sets the flag; payout waits for dismissal, so a
                // user who earns it and then closes the ad gets exactly one rewardSucess(0).
                mRewardedAd.show(mContext, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        isGetReward = true;
                    }
                });
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The shown ad cannot be reused, so the field is cleared before the quiet
                        // reload refills it.
                        mRewardedAd = null;
                        // Closing the ad before the reward is earned reports nothing to AdManager,
                        // neither 0 nor -1.
                        if (isGetReward) {
                            FirebaseUtil.getInstance().eventCuston("reward" , "admob");
                            AdManager.rewardSucess(0);
                        }
                        reloadVideoAd(false);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mRewardedAd = null;
                        isGetReward = false;
                        // Tells AdManager the show failed with -1, and resets the flag so a stale
                        // true from an earlier viewing cannot leak into the next one.
                        AdManager.rewardSucess(-1);
                        String msg = adError == null ? "show_fail" : ("code=" + adError.getCode() + "msg=" + adError.getMessage());
                        FirebaseUtil.getInstance().eventCuston("show_reward_fail", msg , "admob");
                        reloadVideoAd(false);
                    }
                });
            } else {
                // With no ad ready, the load itself shows the ad or reports -1, so the caller
                // always gets an outcome unless the user closes the ad before earning it.
                reloadVideoAd(true);
            }
        });
    }



}
