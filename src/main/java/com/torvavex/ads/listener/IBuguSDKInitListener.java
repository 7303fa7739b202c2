package com.torvavex.ads.listener;

/**
 * SDK初始化结果回调，由宿主通过 BuguAdSdk.init 传入。
 */
public interface IBuguSDKInitListener {
    // 初始化成功
    void onSuccess();

    // 初始化失败
    void onFailure(int errorCode, String msg);
}
