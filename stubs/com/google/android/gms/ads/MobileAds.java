// Stand-in for the Google Mobile Ads SDK's entry point: initialization completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.Ads;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(Ads.TAG, "MobileAds initialized");
        Ads.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
