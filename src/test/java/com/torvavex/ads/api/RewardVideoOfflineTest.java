/*
 * Goes offline after init, then loads a reward video. Checks the error callback, the failed
 * hp_sdk_ad_load event, and that the ad is no longer loaded.
 */
package com.torvavex.ads.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoOfflineTest {
    @Test
    public void offlineLoadReportsTheErrorAndClearsTheLoadedAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init runs while online, so the TT SDK starts and its own reward load succeeds; only the
        // later load meets the missing network.
        BuguAdSdk.init(activity, null);
        shadowOf(getMainLooper()).idle();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host host = new Host();
        // The listener is set after the first idle, so calls holds only the error and not the
        // loaded callback from init's load.
        BuguAdSdk.setAdsListener(host);

        BuguAdSdk.loadRewardVideoAds(Host.REWARD_ID);
        shadowOf(getMainLooper()).idle();

        assertEquals(Collections.singletonList("error " + Host.REWARD_ID + " rewardVideo -8 network unavailable"), host.calls);
        assertEquals(1, Host.log("umeng", "event hp_sdk_ad_load",
                "status=rewardVideo_fail", "errMsg=rewardVideo_errorCode:-8,errorMessage:network unavailable").size());
        // InitTest shows the ad loaded after init, so the failed load clears an ad that was
        // already loaded.
        assertFalse(BuguAdSdk.isLoaded(Host.REWARD_ID));
    }
}
