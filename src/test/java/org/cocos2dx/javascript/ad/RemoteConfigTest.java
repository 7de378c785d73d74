/*
 * Checks which network's banner the launched activity places for each remote ad_type: a MAX banner
 * for applovin, and an AdMob banner when no config file exists or the value is empty.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertTrue;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class RemoteConfigTest extends AppTest {
    @Test
    public void fetchedApplovinSelectsApplovinsAds() throws Exception {
        remote("applovin");
        assertTrue(banner(launch()) instanceof MaxAdView);
    }

    @Test
    public void noRemoteConfigKeepsAdmob() throws Exception {
        remote(null);
        assertTrue(banner(launch()) instanceof AdView);
    }

    @Test
    public void emptyValueSelectsAdmob() throws Exception {
        remote("");
        assertTrue(banner(launch()) instanceof AdView);
    }
}
