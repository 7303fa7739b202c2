/*
 * Runs init on an activity and checks the permission prompt, the Umeng start, the hp_sdk_int
 * success event, onSuccess, and the reward video load that follows. A second init must then only
 * write a log line.
 */
package com.torvavex.ads.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Test
    public void initAsksPermissionStartsUmengAndTtThenLoadsTheRewardVideoOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host();
        BuguAdSdk.setAdsListener(host);

        BuguAdSdk.init(activity, host);
        // TTAdNative posts the reward video load to the main looper, so its callback arrives only
        // once the looper is idled.
        shadowOf(getMainLooper()).idle();

        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, Host.log("bugu_sdk", "Umeng device_info:").size());
        assertEquals(1, Host.log("umeng", "event hp_sdk_int {status=success}").size());
        // The same Host is both listeners, so this list shows that onSuccess arrives before the
        // loaded callback.
        assertEquals(Arrays.asList("onSuccess", "loaded " + Host.REWARD_ID + " rewardVideo"), host.calls);
        assertTrue(BuguAdSdk.isLoaded(Host.REWARD_ID));

        Host second = new Host();
        BuguAdSdk.init(activity, second);
        shadowOf(getMainLooper()).idle();

        assertTrue(second.calls.isEmpty());
        assertEquals(2, host.calls.size());
        assertEquals(1, Host.log("bugu_sdk", "BuguAdSdk only needs to be initialized once.").size());
    }
}
