/*
 * Wraps the AppLovin MAX SDK for one activity. It is a lazily created singleton that initializes
 * the SDK, loads interstitial, rewarded and banner ads, and shows the first two on request.
 * initApplovin runs first from the application. loadAds must follow with an activity before either
 * show method, because both post to that activity's UI thread. A show request that finds no ready
 * ad sets a flag and starts a load, and the load listener then shows the ad once it arrives.
 * Rewarded results reach AdManager.rewardSucess as 0 or -1, and every paid impression is reported
 * to FirebaseUtil.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Implements Constant only to read the APPLOVIN ad unit identifiers without qualification.
 */
public class Applovin implements Constant {
    /**
     * Created on first getInstance call; that method has no locking, so it relies on being called
     * from one thread.
     */
    private static Applovin applovin;
    /**
     * Set by loadAds; the show methods dereference it, so calling them before loadAds throws a
     * NullPointerException.
     */
    private Activity mContext;
    private MaxAdView adView;
    private MaxInterstitialAd interstitialAd;
    private LinearLayout bannerLayout;
    private MaxRewardedAd rewardedAd;
    /**
     * Pending interstitial request: set when a show finds no ready ad, cleared by the next
     * successful load, which then shows the ad.
     */
    private boolean isResetLoadPop = false;
    /**
     * Pending rewarded request: cleared either by a successful load, which shows the ad, or by a
     * failed load, which reports -1.
     */
    private boolean isResetLoadVideo = false;
    /**
     * Set by onUserRewarded and consumed in onAdHidden, so the reward is reported only once the ad
     * has closed.
     */
    private boolean isGetReward = false;

    public static Applovin getInstance() {
        if (applovin == null) {
            applovin = new Applovin();
        }
        return applovin;
    }

    /**
     * Selects MAX as the mediation provider before initializing; the completion callback only logs
     * whether test mode is on.
     */
    public void initApplovin(Context context) {
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.getInstance(context).getSettings().setVerboseLogging(true);
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                LogUtil.log("configuration test==" + configuration.isTestModeEnabled());
            }
        });
    }

    /**
     * Stores the activity first because the three loaders below build their ads and views from it.
     */
    public void loadAds(Activity context) {
        mContext = context;
        loadInterstitialApplovinMax();
        loadVideoAdApplovinMax();
        loadBanner(context);
    }


    /************************INTERSTITIAL***********************************/

    private void loadInterstitialApplovinMax() {
        // The ad and its listeners are built once; later calls, such as the one from a deferred
        // show, only request another load.
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(APPLOVIN_INTERSITITAL, mContext);
            interstitialAd.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // Completes a show that was requested while no ad was ready.
                    if (isResetLoadPop) {
                        isResetLoadPop = false;
                        showInterstitialApplovinMax();
                    }
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Formats the failure as code and message run together, for example code 204
                    // and message "No fill" give "code=204msg=No fill".
                    String errorMsg = error == null ? "load_fail" : "code=" + error.getCode() + "msg=" + error.getMessage();
                    FirebaseUtil.getInstance().eventCuston(FirebaseUtil.LOAD_INTERSTITIAL_FAIL, errorMsg, FirebaseUtil.APPLOVIN);
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    String errorMsg = error == null ? "show_fail" : "code=" + error.getCode() + "msg=" + error.getMessage();
                    FirebaseUtil.getInstance().eventCuston(FirebaseUtil.SHOW_INTERSTITIAL_FAIL, errorMsg, FirebaseUtil.APPLOVIN);
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    // Interstitial ad is hidden. Pre-load the next ad
                    if (interstitialAd != null) {
                        // Starts loading the next ad as soon as one closes, so the following show
                        // usually finds it ready.
                        interstitialAd.loadAd();
                    }
                }

            });
            interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    FirebaseUtil.getInstance().eventApplovinPaid(ad);
                }
            });
        }
        interstitialAd.loadAd();
    }


    /**
     * The show event is logged before readiness is checked, so it counts requests rather than
     * displays.
     */
    public void showInterstitialApplovinMax() {
        FirebaseUtil.getInstance().eventCuston(FirebaseUtil.SHOW_INTERSTITIAL, FirebaseUtil.APPLOVIN);
        mContext.runOnUiThread(() -> {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                // The flag is set before the load starts, so onAdLoaded knows to show the ad.
                isResetLoadPop = true;
                loadInterstitialApplovinMax();
            }
        });
    }

    /***********************************VIDEO**************************************/

    private void loadVideoAdApplovinMax() {
        if (rewardedAd == null) {
            LogUtil.log("loadVideoAdApplovinMax is reload");
            // The rewarded ad comes from the SDK's getInstance for this unit and activity rather
            // than from a constructor.
            rewardedAd = MaxRewardedAd.getInstance(APPLOVIN_VIDEO, mContext);
            rewardedAd.setListener(new MaxRewardedAdListener() {

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    LogUtil.log("onAdLoaded");
                    // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'

                    if (isResetLoadVideo) {
                        isResetLoadVideo = false;
                        showVideoApplovinMax();
                    }
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    String errorMsg = error == null ? "load_fail" : "code=" + error.getCode() + "msg=" + error.getMessage();
                    LogUtil.log("onAdLoadFailed " + errorMsg);
                    FirebaseUtil.getInstance().eventCuston(FirebaseUtil.LOAD_REWAED_FAIL, errorMsg, FirebaseUtil.APPLOVIN);
                    // A video the game asked for could not load: it is told -1, and the request
                    // ends so that no later load shows it.
                    if (isResetLoadVideo) {
                        isResetLoadVideo = false;
                        AdManager.rewardSucess(-1);
                    }
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {
                    LogUtil.log("onAdDisplayed");
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    String errorMsg = error == null ? "show_fail" : "code=" + error.getCode() + "msg=" + error.getMessage();
                    LogUtil.log("onAdDisplayFailed " + errorMsg);
                    FirebaseUtil.getInstance().eventCuston(FirebaseUtil.SHOW_REWAED_FAIL, errorMsg, FirebaseUtil.APPLOVIN);
                    // A rewarded ad that loaded but could not be displayed always ends the game's
                    // request with -1.
                    AdManager.rewardSucess(-1);
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    // rewarded ad is hidden. Pre-load the next ad
                    LogUtil.log("onAdHidden");
                    if (rewardedAd != null) {
                        rewardedAd.loadAd();
                    }
                    // Closing the ad before onUserRewarded fired leaves the flag false, so this
                    // path sends nothing to AdManager.
                    if (isGetReward) {
                        isGetReward = false;
                        FirebaseUtil.getInstance().eventCuston(FirebaseUtil.REWAED_VIDEO, FirebaseUtil.APPLOVIN);
                        // 0 tells the game the reward was earned; failures in this class send -1.
                        AdManager.rewardSucess(0);
                    }
                }

                @Override
                public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                    LogUtil.log("onUserRewarded");
                    isGetReward = true;
                }
            });
            rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    FirebaseUtil.getInstance().eventApplovinPaid(ad);
                }
            });
        }
        LogUtil.log("loadAd1");
        // Runs on every call, including when the listener already existed, so each deferred show
        // triggers a fresh load.
        rewardedAd.loadAd();
        LogUtil.log("loadAd2");


    }

    public void showVideoApplovinMax() {
        LogUtil.log("showVideoApplovinMax");
        FirebaseUtil.getInstance().eventCuston(FirebaseUtil.SHOW_VIDEO, FirebaseUtil.APPLOVIN);
        mContext.runOnUiThread(() -> {
            // Not ready covers both a missing ad and one that is still loading.
            if (rewardedAd != null && rewardedAd.isReady()) {
                LogUtil.log("showVideoApplovinMax is ready show");
                rewardedAd.showAd();
            } else {
                // Same deferred show as the interstitial, but a failed load ends the request
                // with -1.
                isResetLoadVideo = true;
                loadVideoAdApplovinMax();
            }
        });

    }

    /***********************************BANNER*************************************/

    private void loadBanner(Context context) {
        // Each call builds a new container and adds it to the activity, so a second loadAds adds a
        // second banner.
        bannerLayout = new LinearLayout(mContext);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        adView = new MaxAdView(APPLOVIN_BANNER, context);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Every banner callback is empty; only revenue, via the listener below, is reported for
        // banners.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }

        });
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                FirebaseUtil.getInstance().eventApplovinPaid(ad);
            }
        });
        final float density = mContext.getResources().getDisplayMetrics().density;
        // A 50 dp banner converted to pixels and truncated, for example density 2.75 gives 137.5,
        // stored as 137.
        int height = (int) (50 * density);
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        bannerLayout.addView(adView);
        adView.loadAd();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container spans the screen width and sits at the bottom of the activity's content.
        layoutParams.gravity = Gravity.BOTTOM;
        mContext.addContentView(bannerLayout, layoutParams);
        // The banner loads while its container stays hidden.
        bannerLayout.setVisibility(View.INVISIBLE);
    }


}
