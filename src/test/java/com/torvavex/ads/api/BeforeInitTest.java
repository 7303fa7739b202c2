/*
 * Checks BuguAdSdk calls made with no init: debug logging switched on by openDebugLog, a show with
 * nothing loaded, refused custom events, a banner load, an Umeng page session and the device ids
 * for test devices. Results are read back through Host.log and Host.calls.
 */
package com.torvavex.ads.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/**
 * The calls that need no init. BuguAdSdk is never initialised in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeInitTest {
    @Test
    public void sdkLogsOnlyAfterOpenDebugLog() {
        // Debug mode is static, and another test here calls openDebugLog, so it may still be on;
        // it is switched off first whatever order the tests run in.
        BuguAdSdk.isDebugMode = false;
        BuguAdSdk.loadFullScreenVideoAds("x");
        // An empty start matches every line, so this asks that no bugu_sdk line was written at
        // all.
        assertTrue(Host.log("bugu_sdk", "").isEmpty());

        BuguAdSdk.openDebugLog();
        BuguAdSdk.loadFullScreenVideoAds("x");
        assertEquals(1, Host.log("bugu_sdk", "BuguAdSdk TopOnAds loadFullScreenVideoAds").size());
    }

    @Test
    public void showWithNoAdLoadedLogsAnErrorAndDropsItsEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host();
        BuguAdSdk.setAdsListener(host);
        BuguAdSdk.openDebugLog();

        // No ad is loaded without init, so the show below must fail.
        assertFalse(BuguAdSdk.isLoaded(Host.REWARD_ID));
        BuguAdSdk.showRewardVideoAds(Host.REWARD_ID, activity);
        BuguAdSdk.sendCustomEvent("level_up");

        assertTrue(host.calls.isEmpty());
        assertEquals(1, Host.log("bugu_sdk", "BuguAdSdk TopOnAds showRewardVideoAds Failed.").size());
        // Two refusals are expected: one for the event of the failed show and one for level_up.
        // Neither reaches the umeng tag.
        assertEquals(2, Host.log("bugu_sdk", "BuguAdSdk Umeng send event error: must wait init success first!").size());
        assertTrue(Host.log("umeng", "event").isEmpty());
    }

    @Test
    public void bannerLoadsOnceThenReportsLoaded() {
        Host host = new Host();
        BuguAdSdk.setAdsListener(host);

        BuguAdSdk.loadBannerAds("banner1", 320, 50);
        // The first banner load gives no callback. Only a second load of the same id reports
        // loaded, with type banner, and no looper has to run for it.
        assertTrue(host.calls.isEmpty());
        BuguAdSdk.loadBannerAds("banner1", 320, 50);
        assertEquals(Collections.singletonList("loaded banner1 banner"), host.calls);
    }

    @Test
    public void appResumeAndPauseRunAnUmengSession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BuguAdSdk.onAppResume(activity);
        BuguAdSdk.onAppPause(activity);

        assertEquals(1, Host.log("umeng", "session resume android.app.Activity").size());
        // Only the text up to duration= is matched, since the measured time varies between runs.
        assertEquals(1, Host.log("umeng", "session pause android.app.Activity duration=").size());
    }

    @Test
    public void deviceInfoIsReadFromTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric lets the test write the ANDROID_ID and the Wi-Fi MAC, which
        // getTestDeviceInfo reads back as a two-element array.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("02:11:22:33:44:55");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

        assertArrayEquals(new String[]{"a1b2c3d4", "02:11:22:33:44:55"}, BuguAdSdk.getTestDeviceInfo(context));
        // A null context gives null in both places instead of throwing.
        assertArrayEquals(new String[]{null, null}, BuguAdSdk.getTestDeviceInfo(null));
    }
}
