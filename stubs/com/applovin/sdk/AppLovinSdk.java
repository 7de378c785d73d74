// Stand-in for the AppLovin SDK: initialization completes at once.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import standin.Ads;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /**
     * Completes without any network call, unlike the real SDK, which fetches its configuration.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.i(Ads.TAG, "AppLovin SDK initialized");
        Ads.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
