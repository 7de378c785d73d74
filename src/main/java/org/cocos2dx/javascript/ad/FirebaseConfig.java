/*
 * Decides which ad network to use from Firebase Remote Config, defaulting to AdMob.
 * initFireBaseConfig seeds that default, takes the current value at once, then replaces it if a
 * fetch succeeds. isConfigAdmob and getConfig read whatever value is held when they are called.
 */
package org.cocos2dx.javascript.ad;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the remote ad-type choice. configKey starts as the parameter name and is overwritten with
 * the value read, so the fetched value is read under the parameter name "ad_type".
 */
public class FirebaseConfig {
    private static FirebaseConfig instance;
    private String configKey = "ad_type";
    public static String ADMOB = "admob";
    public static String APPLOVIN = "applovin";

    public static FirebaseConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseConfig();
        }
        return instance;
    }

    public String getConfig() {
        return configKey;
    }

    public void initFireBaseConfig(Context context) {
        FirebaseApp.initializeApp(context);
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> map = new HashMap<>();
        // The default for the "ad_type" parameter is "admob".
        map.put(configKey, ADMOB);
        firebaseRemoteConfig.setDefaultsAsync(map);
        // Taken before the fetch completes, so it holds the default or a previously activated
        // value.
        configKey = firebaseRemoteConfig.getString(configKey);
        firebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // A failed fetch keeps the value read at startup.
                if (task.isSuccessful()) {
                    firebaseRemoteConfig.activate();
                    configKey = firebaseRemoteConfig.getString("ad_type");
                }
            }
        });
    }

    public boolean isConfigAdmob() {
        // An empty value also counts as AdMob, so only a non-empty value other than "admob", such
        // as "applovin", selects the other network.
        return TextUtils.isEmpty(configKey) || ADMOB.equals(configKey);
    }
}
