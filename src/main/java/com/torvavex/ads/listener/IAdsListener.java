package com.torvavex.ads.listener;

/**
 * 广告事件回调，由宿主通过 BuguAdSdk.setAdsListener 传入。
 * adsType 为广告类型：rewardVideo、banner、fullScreenVideo。
 */
public interface IAdsListener {
    // 广告加载成功
    void buguAdsLoaded(String buguAdsId, String adsType);

    // 广告加载失败
    void buguAdsError(String buguAdsId, String adsType, int errorCode, String errorMsg);

    // 广告展示
    void buguAdsShown(String buguAdsId, String adsType);

    // 广告被点击
    void buguAdsClicked(String buguAdsId, String adsType);

    // 广告关闭
    void buguAdsClosed(String buguAdsId, String adsType);

    // 视频播放完成
    void buguAdsVideoComplete(String buguAdsId, String adsType);
}
