/*
 * Sends Firebase Analytics events for ad revenue and ad lifecycle steps through a lazily created
 * singleton. init must run before events can be logged: until it sets the analytics instance,
 * every method returns without logging. The revenue methods log the standard ad impression event.
 * AppLovin impressions carry the SDK's own network, format and unit values in USD, while AdMob
 * impressions carry fixed labels for each format and the currency AdMob reports. The eventCuston
 * overloads log named custom events tagged with the network and, for failures, a message.
 */
package org.cocos2dx.javascript.ad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseUtil {
    public static FirebaseUtil instance;
    public Context context;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Used as the value of the "network" parameter on custom events.
     */
    public final static String ADMOB = "admob";
    public final static String APPLOVIN = "applovin";
    /**
     * Event names passed as the first argument of eventCuston.
     */
    public final static String SHOW_INTERSTITIAL = "show_interstitial";
    public final static String SHOW_INTERSTITIAL_FAIL = "show_interstitial_fail";
    public final static String LOAD_INTERSTITIAL_FAIL = "load_interstitial_fail";
    public final static String SHOW_REWAED_FAIL = "show_reward_fail";
    public final static String LOAD_REWAED_FAIL = "load_reward_fail";
    public final static String SHOW_VIDEO = "show_video";
    /**
     * The successful rewarded-video event is logged under the name "reward".
     */
    public final static String REWAED_VIDEO = "reward";
    public final static String SHARE = "share";
    public final static String ENTER_GAME = "enter_game";

    public static FirebaseUtil getInstance() {
        if (null == instance) {
            instance = new FirebaseUtil();
        }
        return instance;
    }


    public void init(Context context) {
        this.context = context;
        // Until this runs, mFirebaseAnalytics is null and every event method below drops its
        // event.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }


    public void eventApplovinPaid(MaxAd ad) {
        // A null ad is ignored instead of logging an impression with no data.
        if (ad == null) {
            return;
        }
        if (mFirebaseAnalytics != null) {
            double revenue = ad.getRevenue();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
            params.putString(FirebaseAnalytics.Param.AD_SOURCE, ad.getNetworkName());
            params.putString(FirebaseAnalytics.Param.AD_FORMAT, ad.getFormat().getLabel());
            params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, ad.getAdUnitId());
            params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
            // The currency is fixed to USD rather than read from the ad.
            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
        }

    }

    public void eventAdmobBannerPaid(AdValue adValue) {

        if (adValue == null) {
            return;
        }
        if (mFirebaseAnalytics != null) {
            // Stored as a double so that the division below keeps the fraction.
            double valueMicros = adValue.getValueMicros();
            String currencyCode = adValue.getCurrencyCode();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob");
            params.putString(FirebaseAnalytics.Param.AD_SOURCE, "admob_network");
            params.putString(FirebaseAnalytics.Param.AD_FORMAT, "banner");
            params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, "banner_ad_unit");
            // Converts micros to currency units, for example 2,500 micros gives 0.0025.
            params.putDouble(FirebaseAnalytics.Param.VALUE, valueMicros / 1000000);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
        }

    }

    public void eventAdmobInterstitialPaid(AdValue adValue) {

        if (adValue == null) {
            return;
        }

        if (mFirebaseAnalytics != null) {
            double valueMicros = adValue.getValueMicros();
            String currencyCode = adValue.getCurrencyCode();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob");
            params.putString(FirebaseAnalytics.Param.AD_SOURCE, "admob_network");
            params.putString(FirebaseAnalytics.Param.AD_FORMAT, "interstitial");
            params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, "interstitial_ad_unit");
            // Same micros conversion as the banner, with labels for interstitials.
            params.putDouble(FirebaseAnalytics.Param.VALUE, valueMicros / 1000000);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
        }
    }


    public void eventAdmobVideoPaid(AdValue adValue) {

        if (adValue == null) {
            return;
        }
        if (mFirebaseAnalytics != null) {
            double valueMicros = adValue.getValueMicros();
            String currencyCode = adValue.getCurrencyCode();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob");
            params.putString(FirebaseAnalytics.Param.AD_SOURCE, "admob_network");
            params.putString(FirebaseAnalytics.Param.AD_FORMAT, "rewarded");
            params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, "rewarded_ad_unit");
            // Same micros conversion as the banner, with labels for rewarded ads.
            params.putDouble(FirebaseAnalytics.Param.VALUE, valueMicros / 1000000);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
        }
    }

    /**
     * Lifecycle event without a failure message; a null or empty network leaves the parameter out,
     * so for example eventCuston(SHOW_VIDEO, APPLOVIN) logs show_video with network=applovin.
     */
    public void eventCuston(String event, String network) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(network)) {
            bundle.putString("network", network);
        }
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }

    /**
     * Failure event; network and fail_msg are always put, whatever their values.
     */
    public void eventCuston(String event, String failType, String network) {
        Bundle bundle = new Bundle();
        bundle.putString("network", network);
        bundle.putString("fail_msg", failType);
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }
}
