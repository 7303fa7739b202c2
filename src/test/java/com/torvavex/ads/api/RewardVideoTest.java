/*
 * Walks one reward video through load, show and close, checking the host callbacks and the Umeng
 * event of each step. Closing must drop the shown ad and start the next load, whose loaded
 * callback ends the list.
 */
package com.torvavex.ads.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private static final String REWARD_VIDEO = " rewardVideo";

    @Test
    public void loadShowAndCloseReachTheHostThenTheNextLoadStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host();
        BuguAdSdk.init(activity, host);
        shadowOf(getMainLooper()).idle();
        // The listener is set after init's idle, so the load started by init is not recorded;
        // clear then drops the onSuccess that init gave host.
        BuguAdSdk.setAdsListener(host);
        host.calls.clear();

        BuguAdSdk.loadRewardVideoAds(Host.REWARD_ID);
        // Two toload events by now: one from the load started by init and one from this call. Both
        // are logged before the looper runs.
        assertEquals(2, Host.log("umeng", "event hp_sdk_ad_toload {type=rewardVideo}").size());
        shadowOf(getMainLooper()).idle();

        assertEquals(Collections.singletonList("loaded " + Host.REWARD_ID + REWARD_VIDEO), host.calls);
        // Success is counted twice as well: once for init's load and once for this one.
        assertEquals(2, Host.log("umeng", "event hp_sdk_ad_load {status=rewardVideo_success}").size());
        assertTrue(BuguAdSdk.isLoaded(Host.REWARD_ID));
        assertFalse(BuguAdSdk.isLoaded("f83d24296a85442e06d120dc1aba122c"));

        host.calls.clear();
        BuguAdSdk.showRewardVideoAds(Host.REWARD_ID);
        shadowOf(getMainLooper()).idle();

        // The order follows TTRewardVideoAd's show: shown, then complete, then closed with
        // isLoaded already false. Last comes the loaded callback of the load started on close.
        assertEquals(Arrays.asList(
                "shown " + Host.REWARD_ID + REWARD_VIDEO,
                "complete " + Host.REWARD_ID + REWARD_VIDEO,
                "closed " + Host.REWARD_ID + REWARD_VIDEO + " isLoaded=false",
                "loaded " + Host.REWARD_ID + REWARD_VIDEO), host.calls);
        assertEquals(1, Host.log("umeng", "event hp_sdk_ad_toshow {type=rewardVideo}").size());
        assertEquals(1, Host.log("umeng", "event hp_sdk_ad_show {status=rewardVideo_success}").size());
        // The reward event comes from the onRewardVerify call inside the show.
        assertEquals(1, Host.log("umeng", "event hp_sdk_ad_reward {}").size());
        assertEquals(1, Host.log("umeng", "event hp_sdk_ad_closed {type=rewardVideo}").size());
        // The third toload is the load started on close.
        assertEquals(3, Host.log("umeng", "event hp_sdk_ad_toload {type=rewardVideo}").size());
    }
}
