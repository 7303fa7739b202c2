// Stand-in for the TT ad SDK's ad manager (see README): a real app links the real TT ad SDK instead.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /**
     * The real SDK asks for the permissions its ads want; this stand-in needs none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
