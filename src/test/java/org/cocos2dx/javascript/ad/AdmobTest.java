/*
 * Drives the AdMob path from the game's side. Each test launches with no remote config file, calls
 * AdManager's show methods as the scripts would, and moves the main looper on by hand. It then
 * checks what the game was told (log "JS"), what analytics recorded (log "FA") and whether the
 * latest dialog is showing.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class AdmobTest extends AppTest {
    @Test
    public void rewardedVideoPlayedToTheRewardTellsTheGame0() throws Exception {
        launch();
        AdManager.showVideo();
        // Runs the looper's pending work so the show and its posted callbacks finish before the
        // dialog is checked.
        idle();
        assertTrue(adShowing());
        // Five seconds of looper time is how long the test plays before the user closes.
        play(5);
        close();

        // Exactly one message reached the scripts: the reward reported once, with 0.
        assertEquals(List.of("AdManager.rewardSucess(0)"), log("JS"));
        assertTrue(log("FA").contains("reward Bundle[{network=admob}]"));
    }

    @Test
    public void rewardedVideoClosedBeforeTheRewardTellsTheGameNothing() throws Exception {
        launch();
        AdManager.showVideo();
        idle();
        // Close comes before the five seconds, so playing on afterwards shows that a dismissed ad
        // grants nothing later.
        close();
        play(5);

        // Neither 0 nor -1 is sent: a video closed early is not reported to the game at all.
        assertEquals(List.of(), log("JS"));
    }

    @Test
    public void rewardedVideoThatFailsToLoadTellsTheGameMinus1ThenOneThatLoadsIsShown() throws Exception {
        offline();
        launch();
        AdManager.showVideo();
        idle();
        // The failure reaches the game as -1, and the fail event joins the error's code and
        // message as "code=2msg=Network Error.".
        assertEquals(List.of("AdManager.rewardSucess(-1)"), log("JS"));
        assertTrue(event("load_reward_fail").contains("fail_msg=code=2msg=Network Error."));

        // With the network back, the next show loads and displays an ad, so one failed load does
        // not block later shows.
        online();
        AdManager.showVideo();
        idle();
        assertTrue(adShowing());
    }

    @Test
    public void interstitialReadyIsShownAndANewOneLoadsAfterClose() throws Exception {
        launch();
        AdManager.showInterstitial();
        // No idle is needed here, because the interstitial loaded at launch is shown within the
        // same call.
        assertTrue(adShowing());
        close();

        assertFalse(adShowing());
        // Two loads are logged: the one at launch and the one started after the close.
        assertEquals(2, count("Ads", "AdMob interstitial loaded"));
    }

    @Test
    public void interstitialNotReadyIsLoadedAndShownOnArrival() throws Exception {
        offline();
        launch();
        online();
        AdManager.showInterstitial();
        // The launch load failed offline, so this show has to start a load first; the ad appears
        // only once the looper runs.
        assertFalse(adShowing());
        idle();
        assertTrue(adShowing());
    }
}
