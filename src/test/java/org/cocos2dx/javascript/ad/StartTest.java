/*
 * Checks a plain launch: the app object is a GardonApp, analytics records enter_game for admob,
 * and the AdMob banner is visible and flush with the bottom of the content view.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void launchRunsGardonAppThenPlacesTheAdmobBannerAtTheBottom() throws Exception {
        Activity activity = launch();

        // Holds for the test app too, since TestGardonApp extends GardonApp.
        assertTrue(activity.getApplication() instanceof GardonApp);
        assertTrue(log("FA").contains("enter_game Bundle[{network=admob}]"));
        View banner = banner(activity);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.isShown());
        View content = activity.findViewById(android.R.id.content);
        int[] bannerAt = new int[2];
        int[] contentAt = new int[2];
        banner.getLocationInWindow(bannerAt);
        content.getLocationInWindow(contentAt);
        // Each bottom edge is its top in window coordinates plus its height; equal values mean the
        // banner ends exactly where the content ends.
        assertEquals(contentAt[1] + content.getHeight(), bannerAt[1] + banner.getHeight());
    }
}
