// Stand-in for the TT ad SDK's TTAdNative (see README): a real app links the real TT ad SDK
// instead. A load makes a local ad for the slot; it fails offline or without a code id. Its
// callbacks come on the main thread, as the real SDK's do.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    static final int ERROR_CODE_NO_CODE_ID = 40006;

    private final Context mContext;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isOnline(mContext)) {
                    listener.onError(TTAdSdk.ERROR_CODE_NO_NETWORK, TTAdSdk.ERROR_MSG_NO_NETWORK);
                } else if (TextUtils.isEmpty(adSlot.codeId)) {
                    listener.onError(ERROR_CODE_NO_CODE_ID, "code id is empty");
                } else {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
                    listener.onRewardVideoCached();
                }
            }
        });
    }
}
