package com.quabelix.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * 通知設定の確認
 */
public class NotificationsUtils {

    /**
     * OS側(端末側)で通知が有効か
     * @param context コンテキスト
     * @return 有効ならtrue
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 通知を有効にするのにOS設定画面が必要か（Android 13以上）
     * The permission request can't help when the permission is already granted (notifications
     * were turned off in the OS settings), or when the request was shown before and the OS no
     * longer shows it ("is_show_notification_permission" is written by SettingActivity).
     * @param activity アクティビティ
     * @return OS設定画面が必要ならtrue
     */
    public static boolean needOsSetting(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(activity);
        return prefs.read("is_show_notification_permission", false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
    }
}
