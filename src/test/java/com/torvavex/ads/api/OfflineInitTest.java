/*
 * Takes the network away before init so that TTAdSdk.init fails with code -8. Checks that the
 * failure reaches the init listener and the hp_sdk_int event, and that no reward video gets
 * loaded.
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
public class OfflineInitTest {
    @Test
    public void offlineTtInitFailsToTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null active network makes TTAdSdk.isOnline return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host host = new Host();
        BuguAdSdk.setAdsListener(host);

        BuguAdSdk.init(activity, host);
        shadowOf(getMainLooper()).idle();

        assertEquals(Collections.singletonList("onFailure -8 network unavailable"), host.calls);
        // The event is matched in parts, so the test does not depend on the order in which the
        // params map prints its entries.
        assertEquals(1, Host.log("umeng", "event hp_sdk_int", "status=fail", "errMsg=network unavailable").size());
        assertFalse(BuguAdSdk.isLoaded(Host.REWARD_ID));
    }
}
