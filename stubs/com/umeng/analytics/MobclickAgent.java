// Replaces Umeng's MobclickAgent (see README): a real app links the real Umeng SDK instead. Each
// event and page session is written as one line in the device log, tag "umeng".
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "umeng";

    private static EScenarioType sScenarioType;
    // 页面名 -> 会话开始时间
    private static final Map<String, Long> sPageStartTimes = new HashMap<>();

    /**
     * Only E_UM_GAME exists in this stub; Umeng's enum also has other scenarios such as
     * E_UM_NORMAL.
     */
    public enum EScenarioType {
        E_UM_GAME
    }

    public static void setScenarioType(Context context, EScenarioType scenarioType) {
        sScenarioType = scenarioType;
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, new HashMap<String, String>());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, "event " + eventId + " " + params + " appkey=" + UMConfigure.getAppKey()
                + " channel=" + UMConfigure.getChannel() + " scenario=" + sScenarioType);
    }

    public static synchronized void onResume(Context context) {
        sPageStartTimes.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        Log.i(TAG, "session resume " + context.getClass().getName());
    }

    public static synchronized void onPause(Context context) {
        String page = context.getClass().getName();
        Long start = sPageStartTimes.remove(page);
        long duration = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        Log.i(TAG, "session pause " + page + " duration=" + duration + "ms appkey=" + UMConfigure.getAppKey());
    }
}
