/*
 * Static helpers that read device, OS, network and app facts for the caller. Each method queries
 * the platform directly and keeps no state; several swallow failures and return an empty string or
 * false instead of throwing.
 */
package jp.co.dratara.basefw.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Locale;

/**
 * デバイスユーティリティ
 *
 */
public class KtDeviceUtil {

    /**
     * ネットワーク接続有無取得
     * @return 接続されていればtrue
     */
    public static Boolean isNetworkConnected(Context context) {
        // With no active network getActiveNetworkInfo returns null, which is reported as not
        // connected.
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        Boolean result = false;
        if( (ni != null) && (ni.isConnected()) ){
            result = true;
        }

        return result;
    }

    /**
     * Example: DEVICE 'foo', MANUFACTURER 'foo', MODEL 'Foo X' gives 'Foo X'; if DEVICE and
     * MANUFACTURER differ, or MODEL is blank, DEVICE is returned.
     */
    public static String getDeviceName(){
        String ret = "";
        // DEVICEとMANUFACTURERが同じ値の場合はMODELを返す
        if(KtStringUtil.isNotBlank(Build.DEVICE) &&
                KtStringUtil.isNotBlank(Build.MANUFACTURER) &&
                Build.DEVICE.equals(Build.MANUFACTURER) &&
                KtStringUtil.isNotBlank(Build.MODEL)){

            ret = Build.MODEL;
        } else {
            ret = Build.DEVICE;
        }

        return ret;
    }

    public static String getDeviceMakerName(){
        return Build.MANUFACTURER;
    }

    public static String getSerialNo(){

        String ret = Build.SERIAL;
        return ret;
    }

    /*
     * Android ID 取得
     */
    public static String getAndroidId(Context context){
        String androidId = "";
        // Any exception is swallowed, so callers get the empty string on failure.
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

    public static String getOSVersion(){
        return "Android("+Build.VERSION.RELEASE+") SDK("+Build.VERSION.SDK_INT+")" ;
    }

    public static Boolean isRooted(){
        // Reports rooted whenever starting a process named su succeeds; the process is destroyed
        // at once, and any exception means not rooted.
        try{
            Runtime.getRuntime().exec("su").destroy();
            return true;
        }catch(final IOException e){
            return false;
        }catch(final Exception e){
            return false;
        }
    }

    /**
     * ROMのビルド番号(Build.DISPLAY)を取得
     *
     * @return ビルド番号
     */
    public static String getROMBuildVersion() {
        String buildNumber = "";
        buildNumber = Build.DISPLAY;

        return buildNumber;
    }

    public static String getSimOperator(Context context) {
        String ret = "";
        try {
            // A null context or a failing telephony lookup yields the empty string.
            if (context != null) {
                TelephonyManager tmgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                ret = tmgr.getSimOperatorName();
            }
        } catch (Exception e) {

        }

        return ret;
    }

    public static String getVersionName(Context context) {
        String ret = "";
        try {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                // Flags 0 requests only basic package info; if the package is not found the empty
                // string is returned.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                ret = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }

        return ret;
    }

    public static Boolean isJapaneseLocale() {
        Locale current = Locale.getDefault();
        // Matches only the exact ja_JP locale, so a device set to plain ja, or ja with another
        // country, returns false.
        boolean isJapanese = Locale.JAPAN.equals(current);
        return isJapanese;
    }
}
