/*
 * Checks the analytics events the app records, read back from log "FA" by event name. It covers
 * the ad_impression event for each network's banner and the params of custom events.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnalyticsTest extends AppTest {
    @Test
    public void admobPaidEventLogsItsValueInCurrencyUnits() throws Exception {
        launch();
        // The last ad_impression at launch comes from the banner's paid event.
        String impression = event("ad_impression");
        assertTrue(impression.contains("ad_format=banner"));
        // The AdMob banner pays 1500 micros, and 1500 / 1,000,000 = 0.0015 in currency units.
        assertTrue(impression.contains("value=0.0015"));
        assertTrue(impression.contains("currency=USD"));
    }

    @Test
    public void maxRevenueIsLoggedAsItIsInUsd() throws Exception {
        remote("applovin");
        launch();
        String impression = event("ad_impression");
        assertTrue(impression.contains("ad_format=BANNER"));
        // The MAX banner's 0.0012 is already in USD and is logged unchanged; its format is MAX's
        // label "BANNER", not AdMob's "banner".
        assertTrue(impression.contains("value=0.0012"));
        assertTrue(impression.contains("currency=USD"));
    }

    @Test
    public void customEventsPutTheirParamsByTheirRules() throws Exception {
        launch();
        FirebaseUtil.getInstance().eventCuston("share", "");
        // The two-argument form adds no network param.
        assertFalse(event("share").contains("network"));
        FirebaseUtil.getInstance().eventCuston("share_fail", null, null);
        // The three-argument form adds network and fail_msg even when they are null; each is
        // logged as the text null.
        assertTrue(event("share_fail").contains("network=null"));
        assertTrue(event("share_fail").contains("fail_msg=null"));
    }
}
