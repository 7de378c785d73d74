// Stand-in for Firebase Remote Config, with the members the app calls. Its server is the
// properties file named by the system property firebase.remoteconfig.file; the fetch fails
// when that is unset or can't be read.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps defaults, fetched and active values in layered Properties, so active falls back to
 * defaults; unlike Firebase, setDefaultsAsync and activate return no Task and apply at once, and
 * fetch completes before returning.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Properties defaults = new Properties();
    private final Properties active = new Properties(defaults);
    private final Properties fetched = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setDefaultsAsync(Map<String, Object> values) {
        values.forEach((key, value) -> defaults.setProperty(key, String.valueOf(value)));
    }

    public Task<Void> fetch() {
        TaskCompletionSource<Void> fetch = new TaskCompletionSource<>();
        String file = System.getProperty("firebase.remoteconfig.file");
        try {
            if (file == null) {
                throw new FileNotFoundException("firebase.remoteconfig.file is not set");
            }
            try (Reader reader = new FileReader(file)) {
                fetched.clear();
                fetched.load(reader);
            }
            Log.i("Firebase", "remote config fetched: " + fetched);
            fetch.setResult(null);
        } catch (IOException e) {
            Log.i("Firebase", "remote config fetch failed: " + e);
            fetch.setException(e);
        }
        return fetch.getTask();
    }

    public void activate() {
        active.clear();
        active.putAll(fetched);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
