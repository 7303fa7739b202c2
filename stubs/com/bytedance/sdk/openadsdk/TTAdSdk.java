// Stand-in for the TT ad SDK's entry point (see README): a real app links the real TT ad SDK
// instead. It serves no ads: it starts when the device is online and hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TTAdSdk {
    static final int ERROR_CODE_NO_NETWORK = -8;
    static final String ERROR_MSG_NO_NETWORK = "network unavailable";

    private static final TTAdManager sAdManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (isOnline(context)) {
            callback.success();
        } else {
            callback.fail(ERROR_CODE_NO_NETWORK, ERROR_MSG_NO_NETWORK);
        }
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
