/*
 * Wraps a reward-video ad network and an analytics service behind static calls that share one set
 * of process-wide fields. init stores the context, starts analytics, then posts ad SDK setup to
 * the Activity's UI thread; that SDK's success callback creates the ad loader and starts the first
 * reward load. A reward ad becomes showable only after its cached callback, plays through a shared
 * interaction listener, and reloads on close or after a 15 s delay on errors. A timer can also
 * retry interstitial checks on a fixed cadence. Nearly every step reports to analytics through
 * sendUmengEvent, which sends nothing until analytics init has run.
 */
package com.torvavex.ads.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvavex.ads.bean.BannerPosition;
import com.torvavex.ads.listener.IAdsListener;
import com.torvavex.ads.listener.IBuguSDKInitListener;
import com.torvavex.ads.utils.PermissionChecker;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so the flags, timers and ad object below form one state shared by all
 * callers, the UI thread, timer threads and ad SDK callbacks.
 */
public class BuguAdSdk {
    /**
     * These type strings go to listener callbacks as the second argument so the host can tell ad
     * kinds apart; they also prefix analytics status values such as "rewardVideo_fail".
     */
    private static final String BUGU_ADS_TYPE_FULLSCREENVIDEO = "fullScreenVideo";
    private static final String BUGU_ADS_TYPE_BANNER = "banner";
    private static final String BUGU_ADS_TYPE_REWARDVIDEO = "rewardVideo";

    // 日志信息的TAG
    private static final String TAG = "bugu_sdk";

    // 上次关闭激励广告/插屏广告的时间
    private static long sBeforeRewardAdCloseTime = 0;
    /**
     * Both close times feed isShowIntersAds, which measures from the later of the two; while a
     * time is still 0, the gap is the full current epoch time and easily passes the 60 s check.
     */
    private static long sBeforeIntersAdCloseTime = 0;
    /**
     * Configuration passed as-is to analytics init and ad SDK init; nothing in the shown code
     * changes these values at runtime.
     */
    private static String sUMengChannel = "feak";
    private static String sTTAppName = "大家一起浪";
    private static String sUmengAppId = "YOUR_UMENG_APP_KEY";
    private static String sTTAppId = "YOUR_TT_APP_ID";
    /**
     * sTTRewardId is the code id put into the ad request; sBuguAdsRewardId is only the id reported
     * back to the listener.
     */
    private static String sTTRewardId = "YOUR_TT_REWARD_CODE_ID";
    private static String sKuaiShouChannel = "ks";
    private static String sKuaiShouAppName = "pocket";
    private static String sKuaiShouAppId = "YOUR_KUAISHOU_APP_ID";
    private static String sMobiaiFloatId = "YOUR_MOBIAI_FLOAT_ID";

    // Bugu广告ID
    private static String sBuguAdsBannerId = "f83d24296a85442e06d120dc1aba1222";
    /**
     * isShowIntersAds asks isLoaded about this id, but isLoaded answers true only for
     * sBuguAdsRewardId.
     */
    private static String sBuguAdsIntersId = "f83d24296a85442e06d120dc1aba122c";
    /**
     * Used by loadTTAds for the first load and by the interaction listener as the id in every
     * reward callback, whatever id the host passed to show.
     */
    private static String sBuguAdsRewardId = "04f915875f05f97b4847f979fd7cb5dd";

    private static String sTopOnSplashId = "YOUR_TOPON_SPLASH_ID";
    private static String sTopOnBannerId = "YOUR_TOPON_BANNER_ID";
    private static String sTopOnIntersId = "YOUR_TOPON_INTERS_ID";
    // 展示间隔插屏的Timer
    private static Timer sIntervalIntersTimer = null;
    // 激励广告是否准备好
    private static boolean isRewardLoaded = false;
    private static boolean isIntersLoaded = false;
    private static boolean isBannerLoaded = false;
    /**
     * Read each time a reward request is built: true sends orientation 2, false sends 1, so set it
     * before loadRewardVideoAds runs.
     */
    public static boolean isHorizontalOrientation = false;
    /**
     * Cleared by the reward listener once a reward ad appears.
     */
    public static boolean isShowSplashAd = true;
    /**
     * Set on the first loadBannerAds call and never reset here, so only one banner load is ever
     * started.
     */
    private static boolean isInitBanner = false;
    // BuguAdsSDK只允许初始化一次
    private static boolean isInitOnce = false;
    /**
     * Checked in init; while false, initKuaishouTrack is skipped.
     */
    private static boolean isOpenKuaishouTrack = false;
    /**
     * Guards the ad SDK success callback so the loader is created and the first load started only
     * once, even if success fires again.
     */
    private static boolean isTTInitSuccess = false;
    /**
     * Set right after analytics init; sendUmengEvent sends nothing while this is false.
     */
    private static boolean isUmengInitSuccess = false;
    // 加载失败后重试的间隔
    private static int INTERVAL_TIME = 15000;
    /**
     * Used twice, in milliseconds: as the minimum gap after the last ad close before an
     * interstitial may show, and as the delay before rechecking when it may not.
     */
    private static int CHECK_INTERS_AD_INTERVAL_TIME = 60000;
    /**
     * First delay, 180000 ms, before the interval interstitial check runs.
     */
    private static int SHOW_INTERS_AD_INTERVAL_TIME = 180000;

    // 是否在播放激励广告中
    private static boolean isRewardAdShowing = false;
    private static boolean isShowIntervalIntersAds = false;
    // debug日志开关
    public static boolean isDebugMode = false;
    /**
     * Returned by parseErrCode2Int for empty or non-numeric codes.
     */
    private static int ERRORCODE_UNKNOW = 10086;
    private static String ERRORCODE_ADS_IS_LOADING = "2005";

    /**
     * Analytics event names; map keys such as "status", "type" and "errMsg" carry the details.
     */
    public static final String EVENT_HP_SDK_INIT = "hp_sdk_int";
    public static final String EVENT_HP_SDK_AD_LOAD = "hp_sdk_ad_load";
    public static final String EVENT_HP_SDK_AD_TOLOAD = "hp_sdk_ad_toload";
    public static final String EVENT_HP_SDK_AD_SHOW = "hp_sdk_ad_show";
    public static final String EVENT_HP_SDK_AD_TOSHOW = "hp_sdk_ad_toshow";
    public static final String EVENT_HP_SDK_AD_CLOSED = "hp_sdk_ad_closed";
    public static final String EVENT_HP_SDK_AD_CLICKED = "hp_sdk_ad_clicked";
    public static final String EVENT_HP_SDK_AD_REWARD = "hp_sdk_ad_reward";


    /**
     * Set by init; analytics, the ad SDK and dip2px all read it, so init must run first.
     */
    private static Context sContext = null;
    /**
     * Only set when init receives an Activity; the ad SDK init, banner container and no-argument
     * show methods all depend on it.
     */
    private static Activity sActivity = null;
    private static IAdsListener sAdsListener = null;
    /**
     * Stays null until the ad SDK reports success; while null, loadRewardVideoAds makes no
     * request.
     */
    private static TTAdNative sTTAdNative = null;
    private static FrameLayout sFrameLayout = null;

    // 激励视频广告类
    private static TTRewardVideoAd sTTRewardVideoAd;

    /**
     * -------------------------------------------------------------------------------------
     * -------------------------对外暴露接口--------------------------------------------------
     * -------------------------------------------------------------------------------------
     */

    /**
     * 广告回调接口监听，每个广告事件的回调方法可在 IAdsListener 中查看，按需实现。
     *
     * @param listener 广告事件回调
     */
    public static void setAdsListener(IAdsListener listener) {
        // May be set to null; every callback site checks for null before calling it.
        sAdsListener = listener;
    }

    /**
     * TTSDK初始化
     * Umeng日志统计初始化
     * KuaishouTrack初始化
     *
     * @param context  SDK使用的上下文信息，请传递项目BaseActivity的上下文
     */
    public static void init(final Context context, final IBuguSDKInitListener listener) {
        // The context is stored on every call, even a repeated one, so a second init replaces
        // sContext, and sActivity when the new context is an Activity, but starts nothing again.
        BuguAdSdk.sContext = context;
        if (sContext instanceof Activity) {
            sActivity = (Activity) context;
        }

        // The flag is set before any work, so a second call only warns even if the first init
        // failed.
        if (!isInitOnce) {
            isInitOnce = true;
            // 申请权限
            PermissionChecker.requestReadPhoneState(sActivity);
            // Analytics is started before the ad SDK so the init event sent from the ad SDK
            // callback can go out.
            initUmengSdk();
            if (sActivity != null) {
                // Without an Activity the ad SDK is never initialized, so no reward ad loads and
                // the init listener is never called.
                sActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initTTSdk(listener);
                    }
                });
            } else {
                errorLog("TTSDK init must in main thread!");
            }
            if (isOpenKuaishouTrack) {
                initKuaishouTrack();
            }
        } else {
            Log.w(TAG, "BuguAdSdk only needs to be initialized once.");
        }
    }

    /**
     * 开启所有调试日志
     */
    public static void openDebugLog() {
        isDebugMode = true;
    }

    /**
     * 开始事件监听
     */
    public static void startEventMonitor(Activity activity) {

    }

    /**
     * 是否加载成功（广告事件监听中的回调也可判断是否加载成功）
     */
    public static boolean isLoaded(String buguAdsId) {
        // Only the reward id counts, and only once an ad object exists; any other id, including
        // the banner and interstitial ids, yields false.
        boolean isLoaded = false;
        if (sBuguAdsRewardId.equals(buguAdsId) && sTTRewardVideoAd != null) {
            isLoaded = isRewardLoaded;
        }
        return isLoaded;
    }

    /**
     * 加载Banner广告
     *
     * @param  buguAdsId Bugu广告id
     * @param  width 广告宽度
     * @param  height 广告高度
     *
     * 重复加载时会调用 {@link com.torvavex.ads.listener.IAdsListener#buguAdsLoaded(String, String)} 方法
     *
     * Banner广告只支持加载一次，加载成功后，调用 showBannerAds 方法来显示广告
     */
    public static void loadBannerAds(String buguAdsId, int width, int height) {
        debugLog("loadBannerAds TopOnBannerId:" + sTopOnBannerId);
        // The first call starts the banner load; every later call reports loaded to the listener
        // at once, whatever became of the first load.
        if (!isInitBanner) {
            isInitBanner = true;
            BuguAdSdk.loadBannerOnSafeThread(buguAdsId);
        } else {
            warnLog("Banner only load once.");
            if (sAdsListener != null) {
                sAdsListener.buguAdsLoaded(buguAdsId, BUGU_ADS_TYPE_BANNER);
            }
        }
    }

    /**
     * 初始化Banner的Container视图
     */
    private synchronized static FrameLayout initBannerContainer() {
        // Creates one full-width container pinned to the bottom of the decor view and returns it
        // on every later call, even if sActivity has since changed; needs sActivity non-null.
        if (sFrameLayout == null) {
            ViewGroup decorView = (ViewGroup) sActivity.getWindow().getDecorView();
            sFrameLayout = new FrameLayout(sActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            decorView.addView(sFrameLayout, params);
        }
        return sFrameLayout;
    }

    /**
     * 显示Banner广告
     *
     * @param  buguAdsId Bugu广告id
     */
    public static void showBannerAds(String buguAdsId, BannerPosition position) {
        // Uses the Activity saved by init, which may be null if init got a non-Activity context.
        showBannerAds(sActivity, buguAdsId, position);
    }

    /**
     * 显示Banner广告
     *
     * @param activity 活动上下文
     * @param  buguAdsId Bugu广告id
     */
    public static void showBannerAds(final Activity activity, final String buguAdsId, final BannerPosition position) {
        debugLog("TopOnAds showBannerAds");
    }

    /**
     * 隐藏Banner广告
     */
    public static void hideBanner() {
        debugLog("TopOnAds hideBanner");
    }

    /**
     * 发送自定义事件，友盟推送数据
     *
     * @param  eventName 自定义事件名
     */
    public static void sendCustomEvent(String eventName) {
        sendUmengEvent(eventName, null);
    }

    /**
     * 发送自定义事件，友盟推送数据
     *
     * @param  eventName 自定义事件名
     * @param  value     自定义事件value
     */
    public static void sendCustomEvent(String eventName, String value) {
        // Sent as a single "value" parameter; a null value is still put into the map.
        Map<String, String> map = new HashMap<>();
        map.put("value", value);
        sendUmengEvent(eventName, map);
    }

    /**
     * 加载插屏广告
     *
     * @param  buguAdsId Bugu广告id
     */
    public static void loadFullScreenVideoAds(String buguAdsId) {
        debugLog("TopOnAds loadFullScreenVideoAds");
    }

    /**
     * 展示插屏广告
     *
     * @param  buguAdsId Bugu广告id
     */
    public static void showFullScreenVideoAds(String buguAdsId) {
        // Uses the Activity saved by init.
        showFullScreenVideoAds(buguAdsId, sActivity);
    }

    /**
     * 展示插屏广告
     *
     * @param activity 活动上下文
     * @param  buguAdsId Bugu广告id
     */
    public static void showFullScreenVideoAds(String buguAdsId, Activity activity) {
        debugLog("TopOnAds showFullScreenVideoAds");
    }

    /**
     * 加载激励视频广告，失败后会自动重试
     *
     * @param  buguAdsId Bugu广告id
     */
    public static void loadRewardVideoAds(final String buguAdsId) {
        // Each call sends one request; the callbacks below drive the loaded flag and retries, and
        // onAdClose calls back here for the next ad.
        debugLog("TTAds loadRewardVideoAds");
        if (sTTAdNative != null) {
            // The request asks for one reward of 1, an express size of 1080 by 1920, and the
            // orientation taken from isHorizontalOrientation.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(sTTRewardId)
                    .setRewardName("奖励")
                    .setRewardAmount(1)
                    .setExpressViewAcceptedSize(1080,1920)
                    .setUserID("tag123")
                    .setMediaExtra("media_extra")
                    // 2: 横屏, 1: 竖屏
                    .setOrientation(isHorizontalOrientation ? 2 : 1)
                    .build();
            sTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    // Both flags are cleared so show refuses the failed ad and the interstitial
                    // check no longer treats a reward ad as playing.
                    isRewardLoaded = false;
                    isRewardAdShowing = false;
                    errorLog("TTRewardVideoAd loadError errCode:" + code + ",errMsg:" + message);
                    if (sAdsListener != null) {
                        sAdsListener.buguAdsError(buguAdsId, BUGU_ADS_TYPE_REWARDVIDEO, code, message);
                    }
                    // 失败后重试
                    final Timer retryTimer = new Timer();
                    // A fresh one-shot timer per failure; it cancels its own thread after firing.
                    // Retries have no cap: repeated failures load again at about 15 s, 30 s, 45 s
                    // and so on.
                    retryTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            retryTimer.cancel();
                            loadRewardVideoAds(buguAdsId);
                        }
                    }, INTERVAL_TIME);

                    // The failure is reported both to the listener above and to analytics with the
                    // code and message.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("status", BUGU_ADS_TYPE_REWARDVIDEO + "_fail");
                    map.put("errMsg", BUGU_ADS_TYPE_REWARDVIDEO + "_errorCode:" + code + ",errorMessage:" + message);
                    map.put("fullErr", BUGU_ADS_TYPE_REWARDVIDEO + "_DetailedErrorMessage:" + message);
                    sendUmengEvent(EVENT_HP_SDK_AD_LOAD, map);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    verboseLog("TTRewardVideoAd 已加载完成但未缓存到本地,此时播放会卡顿");
                    // The ad object is stored here but stays "not loaded", and is not shown,
                    // until onRewardVideoCached.
                    isRewardLoaded = false;
                    sTTRewardVideoAd = ad;
                }


                @Override
                public void onRewardVideoCached() {
                    // 激励视频广告被缓存到本地后回调
                    debugLog("TTRewardVideoAd onRewardedVideoAdLoaded");
                    // Only here does the ad become showable; the listener hears loaded at this
                    // point rather than at onRewardVideoAdLoad.
                    isRewardLoaded = true;
                    if (sAdsListener != null) {
                        sAdsListener.buguAdsLoaded(buguAdsId, BUGU_ADS_TYPE_REWARDVIDEO);
                    }

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("status", BUGU_ADS_TYPE_REWARDVIDEO + "_success");
                    sendUmengEvent(EVENT_HP_SDK_AD_LOAD, map);
                }
            });
        }

        // Sent on every call, including when the loader is still null and no request was made.
        Map<String, String> map = new HashMap<>();
        map.put("type", BUGU_ADS_TYPE_REWARDVIDEO);
        sendUmengEvent(EVENT_HP_SDK_AD_TOLOAD, map);
    }

    /**
     * 展示激励视频广告
     *
     * @param  buguAdsId Bugu广告id
     */
    public static void showRewardVideoAds(String buguAdsId) {
        // Uses the Activity saved by init.
        showRewardVideoAds(buguAdsId, sActivity);
    }

    /**
     * 展示激励视频广告
     *
     * @param activity 展示广告的活动上下文
     * @param  buguAdsId Bugu广告id
     */
    public static void showRewardVideoAds(String buguAdsId, final Activity activity) {
        debugLog("TopOnAds showRewardVideoAds TTRewardId:" + sTTRewardId);
        // The to-show event is sent before the readiness check, so it counts attempts, not shows.
        Map<String, String> map = new HashMap<>();
        map.put("type", BUGU_ADS_TYPE_REWARDVIDEO);
        sendUmengEvent(EVENT_HP_SDK_AD_TOSHOW, map);

        // Only a cached ad is shown. isRewardLoaded turns false once it closes or fails.
        if (activity != null && sTTRewardVideoAd != null && isRewardLoaded) {
            // The listener is attached just before each show so show, close and error callbacks
            // reach sRewardAdInteractionListener; the showing flag is set on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isRewardAdShowing = true;
                    sTTRewardVideoAd.setRewardAdInteractionListener(sRewardAdInteractionListener);
                    sTTRewardVideoAd.showRewardVideoAd(activity);
                }
            });
        } else {
            // A refused show is only logged; the host listener is not told.
            errorLog("TopOnAds showRewardVideoAds Failed.");
        }
    }

    /**
     * 显示Mobiai浮层广告
     */
    public static void showMobiaiFloatAds() {
    }

    /**
     * 发送广告初始化结果
     */
    private static void sendAdsInitResult(Context context, String adsType, String event) {
    }


    /**
     * 发送快手次日事件
     */
    private static void sendKSNextDayEvent() {
    }

    /**
     * 发送是否加载结果
     */
    private static void sendIsLoadResult(String adsType, String event) {
    }

    // 暂停方法，在宿主类对应的生命周期中调用.
    public static void onAppPause(Context context) {
        Log.d(TAG, "BuguAdSdk onAppPause");
        // Forwards the host's pause and resume to analytics session tracking; the host must call
        // both from its lifecycle.
        MobclickAgent.onPause(context);
    }

    // 界面恢复方法，在宿主类对应的生命周期中调用.
    public static void onAppResume(Context context) {
        Log.d(TAG, "BuguAdSdk onAppResume");
        MobclickAgent.onResume(context);
    }

    /**
     * -------------------------------------------------------------------------------------
     * -------------------------内部实现方法--------------------------------------------------
     * -------------------------------------------------------------------------------------
     */

    private static long getCurrentSystemTime() {
        return System.currentTimeMillis();
    }

    /**
     * 初始化Umeng统计
     */
    private static void initUmengSdk() {
        // Runs with sContext from init; the success flag is set right after the init call, without
        // waiting for any result.
        infoLog("initUmengSdk UmengAppId:" + sUmengAppId + ", UMengChannel:" + sUMengChannel);
        // 初始化
        UMConfigure.init(sContext,
                sUmengAppId,
                sUMengChannel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        // 调用setScenarioType函数选择需要集成游戏场景时调用。
        MobclickAgent.setScenarioType(sContext, MobclickAgent.EScenarioType.E_UM_GAME);
        isUmengInitSuccess = true;
        // The lookup returns a two-slot array; either entry can be null if reading it threw.
        String[] testDeviceInfo = getTestDeviceInfo(sContext);
        if (testDeviceInfo != null && testDeviceInfo.length > 1) {
            Log.i(TAG, "Umeng device_info:"
                    + "\n{"
                    + "\"device_id\":\"" + testDeviceInfo[0] + "\","
                    + "\"mac\":\"" + testDeviceInfo[1] + "\""
                    + "}");
        } else {
            Log.w(TAG, "initUmengSdk getTestDeviceInfo error: testDeviceInfo is null or testDeviceInfo.length <= 1");
        }
    }

    /**
     * 初始化快手SDK
     */
    private static void initKuaishouTrack() {
    }

    /**
     * 加载TT广告
     */
    private static void loadTTAds() {
        // Only the reward video is loaded after ad SDK init, using the built-in reward id.
        loadRewardVideoAds(sBuguAdsRewardId);
    }

    /**
     * 初始化TTSDK，此方法初始化只能在主线程中完成
     *
     */
    private static void initTTSdk(final IBuguSDKInitListener listener) {
        infoLog("initTTSdk TTAppId:" + sTTAppId);
        // The config is built from the static app id and name; the result arrives through the
        // callback below.
        TTAdSdk.init(sContext,
                new TTAdConfig.Builder()
                        .appId(sTTAppId)
                        .useTextureView(true)
                        .appName(sTTAppName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .build(),new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        debugLog("TTSDK InitSuccess");
                        if (!isTTInitSuccess) {
                            isTTInitSuccess = true;

                            // The host listener runs before the loader is created, so a load
                            // requested inside onSuccess makes no request; loadTTAds runs right
                            // after the loader is set.
                            TTAdSdk.getAdManager().requestPermissionIfNecessary(sContext);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            sTTAdNative = TTAdSdk.getAdManager().createAdNative(sContext);
                            loadTTAds();
                        }

                        // The init success event is sent on every success callback, even a
                        // repeated one.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("status", "success");
                        sendUmengEvent(EVENT_HP_SDK_INIT, map);
                    }
                    @Override
                    public void fail(int errorCode, String msg) {
                        errorLog("TTSDK InitFailed errorCode:" + errorCode + ", msg:" + msg);
                        // Failure leaves sTTAdNative null, so later reward loads make no request.
                        isTTInitSuccess = false;
                        if (listener != null) {
                            listener.onFailure(errorCode, msg);
                        }

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("status", "fail");
                        map.put("errMsg", msg);
                        sendUmengEvent(EVENT_HP_SDK_INIT, map);
                    }
                });
    }

    private static void delayLoadBanner() {
        // After 5000 ms on a timer thread, asks for a banner with an empty id and zero size; the
        // once-only rule in loadBannerAds still applies.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                BuguAdSdk.loadBannerAds("", 0, 0);
            }
        }, 5L * 1000L); // 5秒后初始化banner广告
    }

    /**
     * 在安全线程中初始化Banner
     *
     * @param  buguAdsId Bugu广告id
     */
    private static void loadBannerOnSafeThread(final String buguAdsId) {
    }

    private static void showIntervalIntersAds() {
        // Starts the interval cycle with the 180000 ms first delay.
        showIntervalIntersAds(SHOW_INTERS_AD_INTERVAL_TIME);
        debugLog("ShowIntervalIntersAds after " + SHOW_INTERS_AD_INTERVAL_TIME + "min.");
    }

    private static void showIntervalIntersAds(final long delay) {
        // One timer is created lazily and reused, so every scheduled check runs on the same
        // background thread.
        if (sIntervalIntersTimer == null) {
            sIntervalIntersTimer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Each failed check schedules the next at 60000 ms, so checks run at 180 s, 240 s,
                // 300 s and so on until one passes.
                if (isShowIntersAds()) {
                    BuguAdSdk.showFullScreenVideoAds("");
                } else {
                    debugLog("Retry showIntervalIntersAds after " + CHECK_INTERS_AD_INTERVAL_TIME + "s.");
                    showIntervalIntersAds(CHECK_INTERS_AD_INTERVAL_TIME);
                }
            }
        };
        sIntervalIntersTimer.schedule(task, delay);
    }

    private static boolean isShowIntersAds() {
        // Three conditions must all hold: the interstitial counts as loaded, no reward ad is
        // playing, and at least 60 s have passed since the later close time. Example: last close
        // at 1,000,000 ms and check at 1,045,000 ms gives 45,000, which is too short.
        boolean isShowIntersAds = false;
        boolean isInterLoaded = isLoaded(sBuguAdsIntersId);
        long currentSystemTime = getCurrentSystemTime();
        long intervalAfterClosedAds = currentSystemTime - Math.max(sBeforeRewardAdCloseTime, sBeforeIntersAdCloseTime);
        if (isInterLoaded && !isRewardAdShowing && intervalAfterClosedAds >= CHECK_INTERS_AD_INTERVAL_TIME) {
            isShowIntersAds = true;
        } else if (sAdsListener != null) {
            sAdsListener.buguAdsClosed(sBuguAdsIntersId, BUGU_ADS_TYPE_FULLSCREENVIDEO);
        }
        return isShowIntersAds;
    }

    /**
     * One shared listener for every reward ad shown; it always reports sBuguAdsRewardId.
     */
    private static TTRewardVideoAd.RewardAdInteractionListener sRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            verboseLog("TTRewardVideoAd onAdShow.");
            // Once any reward ad shows, the splash flag is cleared for the rest of the process.
            isShowSplashAd = false;
            if (sAdsListener != null) {
                sAdsListener.buguAdsShown(sBuguAdsRewardId, BUGU_ADS_TYPE_REWARDVIDEO);
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("status", BUGU_ADS_TYPE_REWARDVIDEO + "_success");
            sendUmengEvent(EVENT_HP_SDK_AD_SHOW, map);
        }

        @Override
        public void onAdVideoBarClick() {
            debugLog("TTRewardVideoAd onRewardedVideoAdPlayClicked:");
            if (sAdsListener != null) {
                sAdsListener.buguAdsClicked(sBuguAdsRewardId, BUGU_ADS_TYPE_REWARDVIDEO);
            }
            Map<String, String> map = new HashMap<>();
            map.put("type", BUGU_ADS_TYPE_REWARDVIDEO);
            sendUmengEvent(EVENT_HP_SDK_AD_CLICKED, map);
        }

        @Override
        public void onAdClose() {
            debugLog("TTRewardVideoAd onRewardedVideoAdClosed");
            // Closing resets readiness, records the close time used by the interstitial gap, and
            // reloads at once with no delay, unlike the error paths.
            isRewardLoaded = false;
            isRewardAdShowing = false;
            sBeforeRewardAdCloseTime = getCurrentSystemTime();
            Map<String, String> map = new HashMap<>();
            map.put("type", BUGU_ADS_TYPE_REWARDVIDEO);
            sendUmengEvent(EVENT_HP_SDK_AD_CLOSED, map);
            if (sAdsListener != null) {
                sAdsListener.buguAdsClosed(sBuguAdsRewardId, BUGU_ADS_TYPE_REWARDVIDEO);
            }
            BuguAdSdk.loadRewardVideoAds(sBuguAdsRewardId);
        }

        @Override
        public void onVideoComplete() {
            // 视频播放完成回调
            debugLog("TTRewardVideoAd onReward.");
            if (sAdsListener != null) {
                sAdsListener.buguAdsVideoComplete(sBuguAdsRewardId, BUGU_ADS_TYPE_REWARDVIDEO);
            }
            // The reward event is sent on video completion; onRewardVerify below only logs.
            sendUmengEvent(EVENT_HP_SDK_AD_REWARD, null);
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
            verboseLog("TTRewardVideoAd onRewardVerify.");
        }

        @Override
        public void onSkippedVideo() {
            debugLog("TTRewardVideoAd onSkippedVideo.");
        }

        @Override
        public void onVideoError() {
            errorLog("TTRewardVideoAd onVideoError error.");
            // A playback error is handled like a close for the flags and the interstitial gap, is
            // reported to analytics as a failed show rather than to the host listener, and
            // triggers a reload 15 s later.
            isRewardLoaded = false;
            isRewardAdShowing = false;
            sBeforeRewardAdCloseTime = getCurrentSystemTime();

            Map<String, String> map = new HashMap<>();
            map.put("status", BUGU_ADS_TYPE_REWARDVIDEO + "_fail");
            map.put("errMsg", BUGU_ADS_TYPE_REWARDVIDEO + "_rorCode:,errorMessage:onVideoError");
            map.put("fullErr", BUGU_ADS_TYPE_REWARDVIDEO + "_DetailedErrorMessage:onVideoError");
            sendUmengEvent(EVENT_HP_SDK_AD_SHOW, map);

            //去重试加载
            final Timer retryTimer = new Timer();
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    retryTimer.cancel();
                    loadRewardVideoAds(sBuguAdsRewardId);
                }
            }, INTERVAL_TIME);
        }
    };

    /**
     * 发送友盟事件并打印Log
     */
    private static void sendUmengEvent(String eventName, final Map<String, String> map) {
        // Events sent before analytics init only log an error and are lost.
        if (isUmengInitSuccess) {
            // A null or empty map is sent as an event with no parameters.
            if (map == null || map.size() < 1) {
                verboseLog("sendCustomEvent no param event：" + eventName);
                MobclickAgent.onEvent(sContext, eventName);
            } else {
                verboseLog("sendCustomEvent event：" + eventName);
                MobclickAgent.onEvent(sContext, eventName, map);
            }
        } else {
            errorLog("Umeng send event error: must wait init success first!");
        }
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5 plus 0.5, which truncates to
     * 138. Needs sContext set.
     */
    private static int dip2px(float dpValue) {
        final float scale = sContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * -------------------------------------------------------------------------------------
     * -------------------------工具方法--------------------------------------------------
     * -------------------------------------------------------------------------------------
     */
    /**
     * 从本地设置Json配置
     */
    public static void setJsonConfigFromLocal() {
    }

    /**
     * 快速获取device_id 和 mac
     *
     * @return [device_id, mac]
     */
    public static String[] getTestDeviceInfo(Context context) {
        // Always two slots; with a null context, or if the first lookup throws, both stay null.
        String[] result = new String[2];
        if (context != null) {
            try {
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                result[0] = device_id;
                result[1] = mac;
            } catch (Exception e) {
                // 获取失败时返回已取到的部分
            }
        }
        return result;
    }

    /**
     * 解析error码，errCode中带有非法字符而无法解析成int时，替换成指定错误码
     */
    private static int parseErrCode2Int(String errCode) {
        // Trims, then needs the whole string to be an optional minus and digits: " -12 " gives
        // -12, "E12" gives 10086; a digit run too large for an int passes the pattern and makes
        // parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(errCode)) {
            return ERRORCODE_UNKNOW;
        } else {
            String errCodeTrim = errCode.trim();
            Pattern pattern = Pattern.compile("^-?[0-9]+");
            Matcher isNumeric = pattern.matcher(errCodeTrim);
            if (isNumeric.matches()) {
                return Integer.parseInt(errCodeTrim);
            } else {
                return ERRORCODE_UNKNOW;
            }
        }
    }

    /**
     * -------------------------------------------------------------------------------------
     * -------------------------Log方法--------------------------------------------------
     * -------------------------------------------------------------------------------------
     */
    private static void verboseLog(String msg) {
        // All five log helpers print only after openDebugLog; the direct Log calls in init,
        // onAppPause, onAppResume and initUmengSdk print regardless.
        if (isDebugMode) {
            Log.v(TAG, "BuguAdSdk " + msg);
        }
    }

    public static void debugLog(String msg) {
        if (isDebugMode)
            Log.d(TAG, "BuguAdSdk " + msg);
    }

    private static void infoLog(String msg) {
        if (isDebugMode) {
            Log.i(TAG, "BuguAdSdk " + msg);
        }
    }

    private static void warnLog(String msg) {
        if (isDebugMode) {
            Log.w(TAG, "BuguAdSdk " + msg);
        }
    }

    public static void errorLog(String msg) {
        if (isDebugMode) {
            Log.e(TAG, "BuguAdSdk " + msg);
        }
    }
}
