/*
 * Drives the AppLovin MAX path. Each test writes a remote config with ad_type=applovin before
 * launch, then calls AdManager's show methods. It checks the game's messages (log "JS"), analytics
 * (log "FA") and the dialogs shown.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ApplovinTest extends AppTest {
    @Test
    public void rewardedVideoPaysTheRewardOnceOnHidden() throws Exception {
        remote("applovin");
        launch();
        AdManager.showVideo();
        idle();
        assertTrue(adShowing());
        play(5);
        // After five seconds of play the game has still been told nothing; the reward reaches it
        // only when the ad is hidden.
        assertEquals(List.of(), log("JS"));
        close();
        assertEquals(List.of("AdManager.rewardSucess(0)"), log("JS"));
        assertTrue(event("reward").contains("network=applovin"));

        AdManager.showVideo();
        idle();
        close();
        // The second video is closed before five seconds, so the log still holds one message;
        // hiding pays only a reward earned in that show.
        assertEquals(List.of("AdManager.rewardSucess(0)"), log("JS"));
    }

    @Test
    public void rewardedVideoThatFailsToLoadTellsTheGameMinus1() throws Exception {
        remote("applovin");
        offline();
        launch();
        AdManager.showVideo();
        idle();
        assertEquals(List.of("AdManager.rewardSucess(-1)"), log("JS"));
        // -1009 and "No network" are the code and message of MaxError.NO_NETWORK, joined as
        // code=…msg=….
        assertTrue(event("load_reward_fail").contains("fail_msg=code=-1009msg=No network"));
    }

    @Test
    public void interstitialReadyIsShownAndTheNextPreloadedAfterClose() throws Exception {
        remote("applovin");
        launch();
        AdManager.showInterstitial();
        idle();
        assertTrue(adShowing());
        close();

        assertFalse(adShowing());
        // Two loads are logged: the one at launch and the preload that follows the close.
        assertEquals(2, count("Ads", "MAX interstitial loaded"));
    }

    @Test
    public void showWithNoAdReadyShowsTheNextOneThatLoadsOnce() throws Exception {
        remote("applovin");
        offline();
        launch();
        AdManager.showInterstitial();
        idle();
        // With no network the show finds no ready ad and nothing appears; the failed load is
        // recorded as load_interstitial_fail.
        assertFalse(adShowing());
        assertTrue(event("load_interstitial_fail").contains("fail_msg=code=-1009msg=No network"));

        online();
        AdManager.showInterstitial();
        idle();
        assertTrue(adShowing());
        close();
        // Only one dialog was shown in the whole test: the failed offline show does not turn into
        // a display later, and the ad loaded after the close is not shown by itself.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
