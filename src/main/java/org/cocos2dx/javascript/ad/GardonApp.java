/*
 * Application entry point that prepares the process before any activity starts. MultiDex is
 * installed in attachBaseContext. onCreate then runs SafeDK's hook before super.onCreate and
 * initializes analytics, both ad SDKs and remote config.
 */
package org.cocos2dx.javascript.ad;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class GardonApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lorg/cocos2dx/javascript/ad/GardonApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Analytics is set up before the ad SDKs, so ad callbacks that arrive later find it ready.
        FirebaseUtil.getInstance().init(this);
        Admob.getInstance().initAdmob(this);
        Applovin.getInstance().initApplovin(this);
        FirebaseConfig.getInstance().initFireBaseConfig(this);
    }
}
