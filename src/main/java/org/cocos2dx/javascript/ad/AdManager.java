package org.cocos2dx.javascript.ad;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The bridge between the game's scripts and the ad networks. The scripts reach Java through the
 * engine's static-method reflection, so every method here is static.
 */
public class AdManager {
    private static Cocos2dxActivity mActivity;
    private static boolean isAdmob;

    /**
     * Reads the remote choice once, keeps it for the show calls, and loads that network's ads.
     */
    public static void loadAds(Cocos2dxActivity activity) {
        mActivity = activity;
        isAdmob = FirebaseConfig.getInstance().isConfigAdmob();
        if (isAdmob) {
            Admob.getInstance().loadAds(activity);
        } else {
            Applovin.getInstance().loadAds(activity);
        }
    }

    public static void showVideo() {
        if (isAdmob) {
            Admob.getInstance().showVideo();
        } else {
            Applovin.getInstance().showVideoApplovinMax();
        }
    }

    public static void showInterstitial() {
        if (isAdmob) {
            Admob.getInstance().showInterstitialAd();
        } else {
            Applovin.getInstance().showInterstitialApplovinMax();
        }
    }

    /**
     * Tells the game's scripts the result of a rewarded video, on the engine's GL thread: 0 the
     * reward is given, -1 it is not.
     */
    public static void rewardSucess(int code) {
        mActivity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("AdManager.rewardSucess(" + code + ")"));
    }
}
