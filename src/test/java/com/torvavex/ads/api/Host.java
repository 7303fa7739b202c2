/*
 * Serves as both the init listener and the ads listener in the tests. Each callback becomes one
 * line of text in calls, so a test can compare the arrival order with a list. The static log
 * helper filters the device log that Robolectric captures.
 */
package com.torvavex.ads.api;

import com.torvavex.ads.listener.IAdsListener;
import com.torvavex.ads.listener.IBuguSDKInitListener;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's listeners, recording each callback, and the device log read back by tag.
 */
class Host implements IAdsListener, IBuguSDKInitListener {
    /**
     * The reward video id that init loads by itself; InitTest expects a loaded callback for it.
     */
    static final String REWARD_ID = "04f915875f05f97b4847f979fd7cb5dd";

    /**
     * Kept per instance in arrival order; tests clear it to drop what init recorded.
     */
    final List<String> calls = new ArrayList<>();

    /** The device log lines of a tag that start with the given text and hold each of the parts. */
    static List<String> log(String tag, String start, String... parts) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = item.msg.startsWith(start);
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Override
    public void onSuccess() {
        calls.add("onSuccess");
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        calls.add("onFailure " + errorCode + " " + msg);
    }

    @Override
    public void buguAdsLoaded(String buguAdsId, String adsType) {
        calls.add("loaded " + buguAdsId + " " + adsType);
    }

    @Override
    public void buguAdsError(String buguAdsId, String adsType, int errorCode, String errorMsg) {
        calls.add("error " + buguAdsId + " " + adsType + " " + errorCode + " " + errorMsg);
    }

    @Override
    public void buguAdsShown(String buguAdsId, String adsType) {
        calls.add("shown " + buguAdsId + " " + adsType);
    }

    @Override
    public void buguAdsClicked(String buguAdsId, String adsType) {
        calls.add("clicked " + buguAdsId + " " + adsType);
    }

    @Override
    public void buguAdsClosed(String buguAdsId, String adsType) {
        // isLoaded is read at the moment of the close, so RewardVideoTest can see that the shown
        // ad is already gone by then.
        calls.add("closed " + buguAdsId + " " + adsType + " isLoaded=" + BuguAdSdk.isLoaded(buguAdsId));
    }

    @Override
    public void buguAdsVideoComplete(String buguAdsId, String adsType) {
        calls.add("complete " + buguAdsId + " " + adsType);
    }
}
