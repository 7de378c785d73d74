package org.cocos2dx.javascript.ad;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the app as Android does (the app is made on first use) and reads what the game was told
 * (log "JS") and what analytics recorded (log "FA").
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {
    private static final String REMOTE_CONFIG = "firebase.remoteconfig.file";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private NetworkInfo network;

    @After
    public void forgetRemoteConfig() {
        System.clearProperty(REMOTE_CONFIG);
    }

    /** Starts the app with a remote config file holding this ad_type, or none, and lets the fetch complete. */
    void remote(String adType) throws Exception {
        System.clearProperty(REMOTE_CONFIG);
        if (adType != null) {
            File file = folder.newFile();
            Files.writeString(file.toPath(), "ad_type=" + adType);
            System.setProperty(REMOTE_CONFIG, file.getPath());
        }
        RuntimeEnvironment.getApplication();
        idle();
    }

    /** Launches the manifest's launcher activity and lets its ads load. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    void offline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    void online() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    /** The view inside the banner container that the ad class put at the bottom of the activity. */
    static View banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void play(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static boolean adShowing() {
        Dialog ad = ShadowDialog.getLatestDialog();
        return ad != null && ad.isShowing();
    }

    /** The user's Close on the full-screen ad. */
    static void close() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        idle();
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The analytics event of this name, with its params; the last one logged. */
    static String event(String name) {
        return log("FA").stream().filter(line -> line.startsWith(name + " ")).reduce((first, last) -> last).orElse("");
    }

    static long count(String tag, String message) {
        return log(tag).stream().filter(message::equals).count();
    }
}
