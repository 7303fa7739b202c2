/*
 * Shows the system prompt for READ_PHONE_STATE; the answer reaches the activity's
 * onRequestPermissionsResult with request code 1.
 */
package com.torvavex.ads.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 运行时权限申请
 */
public class PermissionChecker {
    private static final int REQUEST_CODE_READ_PHONE_STATE = 1;

    /**
     * 申请 READ_PHONE_STATE 权限（API 23 及以上，且尚未授予时）；activity 为 null 时不申请
     */
    public static void requestReadPhoneState(Activity activity) {
        // The null check comes first. The API level is checked before checkSelfPermission, because
        // that method and requestPermissions exist only from API 23.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_READ_PHONE_STATE);
        }
    }
}
