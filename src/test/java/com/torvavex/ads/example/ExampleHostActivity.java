/*
 * Registers the ads listener before init, as InitTest does, so the reward video load that follows
 * init is reported to it. Each callback logs under example_host, and only the first rewardVideo
 * load leads to a show. Resume and pause are passed to the SDK.
 */
package com.torvavex.ads.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.torvavex.ads.api.BuguAdSdk;
import com.torvavex.ads.listener.IAdsListener;
import com.torvavex.ads.listener.IBuguSDKInitListener;

/**
 * 示例宿主：初始化SDK，首次加载到激励视频后展示一次，并上报一个自定义事件。
 */
public class ExampleHostActivity extends Activity {
    private static final String TAG = "example_host";
    /**
     * Closing a reward video starts a new load, and its loaded callback comes here again. Without
     * this flag, each close would lead straight to showing the next ad.
     */
    private boolean isRewardShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuguAdSdk.setAdsListener(new IAdsListener() {
            @Override
            public void buguAdsLoaded(String buguAdsId, String adsType) {
                Log.i(TAG, "buguAdsLoaded " + buguAdsId + " " + adsType);
                if ("rewardVideo".equals(adsType) && !isRewardShown) {
                    isRewardShown = true;
                    // Uses the one-argument show with no activity, as RewardVideoTest does.
                    BuguAdSdk.showRewardVideoAds(buguAdsId);
                }
            }

            @Override
            public void buguAdsError(String buguAdsId, String adsType, int errorCode, String errorMsg) {
                Log.i(TAG, "buguAdsError " + buguAdsId + " " + adsType + " " + errorCode + " " + errorMsg);
            }

            @Override
            public void buguAdsShown(String buguAdsId, String adsType) {
                Log.i(TAG, "buguAdsShown " + buguAdsId + " " + adsType);
            }

            @Override
            public void buguAdsClicked(String buguAdsId, String adsType) {
                Log.i(TAG, "buguAdsClicked " + buguAdsId + " " + adsType);
            }

            @Override
            public void buguAdsClosed(String buguAdsId, String adsType) {
                Log.i(TAG, "buguAdsClosed " + buguAdsId + " " + adsType);
            }

            @Override
            public void buguAdsVideoComplete(String buguAdsId, String adsType) {
                Log.i(TAG, "buguAdsVideoComplete " + buguAdsId + " " + adsType);
            }
        });
        BuguAdSdk.openDebugLog();
        BuguAdSdk.init(this, new IBuguSDKInitListener() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "init onSuccess");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i(TAG, "init onFailure " + errorCode + " " + msg);
            }
        });
        // Sent right after init; BeforeInitTest shows that a custom event sent before init is
        // refused.
        BuguAdSdk.sendCustomEvent("example_start", "1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onAppPause, this opens and closes one Umeng page session for this activity's
        // class.
        BuguAdSdk.onAppResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuguAdSdk.onAppPause(this);
    }
}
