package org.cocos2dx.javascript.ad;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * GardonApp as Robolectric starts it for each test (it takes "Test" + the manifest's application).
 * Robolectric keeps static fields between the tests of one JVM, so the singletons are dropped
 * first and every test starts from a fresh app.
 */
public class TestGardonApp extends GardonApp {
    @Override
    public void onCreate() {
        for (Class<?> type : new Class<?>[]{Admob.class, Applovin.class, FirebaseConfig.class, FirebaseUtil.class,
                FirebaseRemoteConfig.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    try {
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        super.onCreate();
    }
}
