/*
 * Inits with the application context instead of an activity. Umeng starts but the TT SDK does not,
 * so no init callback or hp_sdk_int event arrives, yet custom events still reach Umeng.
 */
package com.torvavex.ads.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlainContextInitTest {
    @Test
    public void plainContextStartsUmengOnlyAndCustomEventsReachIt() {
        Host host = new Host();
        BuguAdSdk.setAdsListener(host);
        BuguAdSdk.openDebugLog();

        BuguAdSdk.init(RuntimeEnvironment.getApplication(), host);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, Host.log("bugu_sdk", "Umeng device_info:").size());
        assertEquals(1, Host.log("bugu_sdk", "BuguAdSdk TTSDK init must in main thread!").size());
        assertTrue(host.calls.isEmpty());
        assertTrue(Host.log("umeng", "event hp_sdk_int").isEmpty());

        BuguAdSdk.sendCustomEvent("level_up");
        BuguAdSdk.sendCustomEvent("coins", "20");

        // A bare event carries an empty map. The key and channel are the ones BuguAdSdk passed to
        // UMConfigure.init, which MobclickAgent writes with each event.
        assertEquals(1, Host.log("umeng", "event level_up {} appkey=YOUR_UMENG_APP_KEY channel=feak").size());
        // A second argument arrives under the key value.
        assertEquals(1, Host.log("umeng", "event coins {value=20} appkey=YOUR_UMENG_APP_KEY").size());
    }
}
