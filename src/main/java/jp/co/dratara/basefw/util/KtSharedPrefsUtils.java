/*
 * Stores the app's flags, check times, error counters, tab selections, a server time offset and a
 * small JSON list in the application's default SharedPreferences, with one fixed string key per
 * value. Each named getter/setter pair passes its key to one of the generic typed helpers at the
 * bottom of the class. Those pairs always use the application context from KtBaseApplication
 * instead of any Context argument, so KtBaseApplication must already have an instance before any
 * of them runs. Reads fall back to a default for each key when the key is absent. Writes go
 * through Editor.commit, so the value is on disk before the call returns. All state lives in the
 * one default preferences file, so any two calls that use the same key see each other's writes.
 */
package jp.co.dratara.basefw.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseRegistData;

/**
 * Preferencesラッパークラス
 *
 */
public class KtSharedPrefsUtils {

    /** データ更新toggle */
    private static final String UPDATE_NEWS_DATA        = "UPDATE_NEWS_DATA";
    /**
     * The key strings are the names saved on the device. Changing a literal leaves the saved
     * values under the old name, and the getter then returns its default. Each key must also keep
     * one value type, because SharedPreferences throws ClassCastException when a stored boolean is
     * read back with getInt or getString.
     */
    private static final String UPDATE_NEWS_DETAIL_DATA = "UPDATE_NEWS_DETAIL_DATA";
    private static final String UPDATE_SHOP_DATA        = "UPDATE_SHOP_DATA";
    private static final String UPDATE_FLYER_DATA       = "UPDATE_FLYER_DATA";
    private static final String UPDATE_COUPON_DATA        = "UPDATE_COUPON_DATA";
    private static final String UPDATE_COUPON_DETAIL_DATA = "UPDATE_COUPON_DETAIL_DATA";
    /**
     * Returns false until setUPDATE_NEWS_DATA has stored a value. The context argument is ignored,
     * so a caller may pass any Context.
     */
    public static boolean getUPDATE_NEWS_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_NEWS_DATA,false);
    }
    /**
     * Writes synchronously on the calling thread through commit. The boolean success result from
     * setBooleanPreference is discarded, so the caller cannot tell whether the write failed.
     */
    public static void setUPDATE_NEWS_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_NEWS_DATA,val);
    }

    public static boolean getUPDATE_NEWS_DETAIL_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_NEWS_DETAIL_DATA,false);
    }
    public static void setUPDATE_NEWS_DETAIL_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_NEWS_DETAIL_DATA,val);
    }

    /**
     * The shop, flyer, coupon and coupon-detail flags below work the same way: a read defaults to
     * false and a write commits. Each uses its own key, so clearing one leaves the others
     * unchanged.
     */
    public static boolean getUPDATE_SHOP_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_SHOP_DATA,false);
    }
    public static void setUPDATE_SHOP_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_SHOP_DATA,val);
    }

    public static boolean getUPDATE_FLYER_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_FLYER_DATA,false);
    }
    public static void setUPDATE_FLYER_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_FLYER_DATA,val);
    }

    public static boolean getUPDATE_COUPON_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_COUPON_DATA,false);
    }
    public static void setUPDATE_COUPON_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_COUPON_DATA,val);
    }

    public static boolean getUPDATE_COUPON_DETAIL_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_COUPON_DETAIL_DATA,false);
    }
    public static void setUPDATE_COUPON_DETAIL_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_COUPON_DETAIL_DATA,val);
    }

    /**
     * This key is declared apart from the other update keys but is stored in the same default
     * preferences file, and it also defaults to false.
     */
    private static final String UPDATE_MEMO_DATA        = "UPDATE_MEMO_DATA";
    public static boolean getUPDATE_MEMO_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_MEMO_DATA,false);
    }
    public static void setUPDATE_MEMO_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.UPDATE_MEMO_DATA,val);
    }


    /** 時刻toggle */
    private static final String CHECKED_TIME_NEWS   = "CHECKED_TIME_NEWS";
    /**
     * The check times are kept as free-form strings. Nothing in this class parses or validates the
     * format, so whatever text the setter gets is what the getter returns.
     */
    private static final String CHECKED_TIME_COUPON = "CHECKED_TIME_COUPON";
    private static final String CHECKED_TIME_FLYER  = "CHECKED_TIME_FLYER";
    /**
     * Returns "" when nothing has been saved, because getStringPreference uses "" as its default
     * for a missing key. Callers should test for an empty string, not null.
     */
    public static String getCHECKED_TIME_NEWS(Context context){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CHECKED_TIME_NEWS);
    }
    /**
     * With a null value, Android's putString removes the key, and the getter then returns ""
     * again.
     */
    public static void setCHECKED_TIME_NEWS(Context context,String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CHECKED_TIME_NEWS,val);
    }
    public static String getCHECKED_TIME_COUPON(Context context){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CHECKED_TIME_COUPON);
    }
    public static void setCHECKED_TIME_COUPON(Context context,String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CHECKED_TIME_COUPON,val);
    }
    public static String getCHECKED_TIME_FLYER(Context context){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CHECKED_TIME_FLYER);
    }
    public static void setCHECKED_TIME_FLYER(Context context,String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CHECKED_TIME_FLYER,val);
    }


    /**記事情報更新有無toggle */
    private static final String IS_NEW_DATA_NEWS = "IS_NEW_DATA_NEWS";
    /**
     * The IS_NEW_DATA booleans for news, coupon and flyer default to false, so nothing reads as
     * new until a setter stores true.
     */
    private static final String IS_NEW_DATA_COUPON = "IS_NEW_DATA_COUPON";
    private static final String IS_NEW_DATA_FLYER = "IS_NEW_DATA_FLYER";
    /**
     * Despite the IS_ prefix, the two category keys hold strings, and their accessors take no
     * Context parameter at all.
     */
    private static final String IS_NEW_DATA_FOR_COUPON_CATEGORY = "IS_NEW_DATA_FOR_COUPON_CATEGORY";
    private static final String IS_NEW_DATA_FOR_NEWS_CATEGORY = "IS_NEW_DATA_FOR_NEWS_CATEGORY";
    public static boolean getIS_NEW_DATA_NEWS(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_NEWS,false);
    }
    public static void setIS_NEW_DATA_NEWS(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_NEWS,val);
    }

    public static boolean getIS_NEW_DATA_COUPON(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_COUPON,false);
    }
    public static void setIS_NEW_DATA_COUPON(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_COUPON,val);
    }

    public static boolean getIS_NEW_DATA_FLYER(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_FLYER,false);
    }
    public static void setIS_NEW_DATA_FLYER(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_FLYER,val);
    }
    /**
     * Returns "" when unset. Otherwise it returns whatever category text
     * setIS_NEW_DATA_FOR_COUPON_CATEGORY last committed, unchanged.
     */
    public static String getIS_NEW_DATA_FOR_COUPON_CATEGORY(){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_FOR_COUPON_CATEGORY);
    }
    public static void setIS_NEW_DATA_FOR_COUPON_CATEGORY(String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_FOR_COUPON_CATEGORY,val);
    }
    public static String getIS_NEW_DATA_FOR_NEWS_CATEGORY(){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_FOR_NEWS_CATEGORY);
    }
    public static void setIS_NEW_DATA_FOR_NEWS_CATEGORY(String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_NEW_DATA_FOR_NEWS_CATEGORY,val);
    }

    /**認証確認toggle */
    private static final String IS_AUTH   = "IS_AUTH";
    /**
     * Defaults to false, so a fresh install, or one whose app data was cleared, reads as not
     * authenticated.
     */
    public static boolean getIS_AUTH(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_AUTH,false);
    }
    public static void setIS_AUTH(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_AUTH,val);
    }
    private static final String AUTH_ERROR_COUNT   = "AUTH_ERROR_COUNT";
    /**
     * Counter with a default of 0. This class only reads and writes the number: a caller
     * increments it by reading, adding one and writing back. These are two separate calls, not one
     * combined step.
     */
    public static int getAUTH_ERROR_COUNT(Context context){
        return KtSharedPrefsUtils.getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_ERROR_COUNT,0);
    }
    public static void setAUTH_ERROR_COUNT(Context context,int val){
        KtSharedPrefsUtils.setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_ERROR_COUNT,val);
    }
    private static final String AUTH_ERROR_TIME   = "AUTH_ERROR_TIME";
    /**
     * Stored with putLong and read with getLong. A result of 0 means no time has been saved yet.
     */
    public static long getAUTH_ERROR_TIME(Context context){
        return KtSharedPrefsUtils.getLongPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_ERROR_TIME,0);
    }
    public static void setAUTH_ERROR_TIME(Context context,long val){
        KtSharedPrefsUtils.setLongPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_ERROR_TIME,val);
    }
    private static final String IS_AUTH_EXEC   = "IS_AUTH_EXEC";
    /**
     * Unlike the other boolean keys, this one defaults to true. It reads as enabled until
     * something stores false, and clearing app data brings back true.
     */
    public static boolean getIS_AUTH_EXEC(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_AUTH_EXEC,true);
    }
    public static void setIS_AUTH_EXEC(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_AUTH_EXEC,val);
    }

    /**
     * The e-money count, time and exec keys mirror the plain auth trio but use separate keys, so
     * errors counted for one never change the other. IS_AUTH_EMONEY_EXEC likewise defaults to
     * true.
     */
    private static final String AUTH_EMONEY_ERROR_COUNT   = "AUTH_EMONEY_ERROR_COUNT";
    public static int getAUTH_EMONEY_ERROR_COUNT(Context context){
        return KtSharedPrefsUtils.getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_EMONEY_ERROR_COUNT,0);
    }
    public static void setAUTH_EMONEY_ERROR_COUNT(Context context,int val){
        KtSharedPrefsUtils.setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_EMONEY_ERROR_COUNT,val);
    }
    private static final String AUTH_EMONEY_ERROR_TIME   = "AUTH_EMONEY_ERROR_TIME";
    public static long getAUTH_EMONEY_ERROR_TIME(Context context){
        return KtSharedPrefsUtils.getLongPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_EMONEY_ERROR_TIME,0);
    }
    public static void setAUTH_EMONEY_ERROR_TIME(Context context,long val){
        KtSharedPrefsUtils.setLongPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.AUTH_EMONEY_ERROR_TIME,val);
    }
    private static final String IS_AUTH_EMONEY_EXEC   = "IS_AUTH_EMONEY_EXEC";
    public static boolean getIS_AUTH_EMONEY_EXEC(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_AUTH_EMONEY_EXEC,true);
    }
    public static void setIS_AUTH_EMONEY_EXEC(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_AUTH_EMONEY_EXEC,val);
    }

    /**ボトムタブ Active Tab toggle  */
    private static final String ACTIVE_BOTTOM_TAB_POSITION   = "ACTIVE_BOTTOM_TAB_POSITION";
    /**
     * The position is an int with a default of 0, so index 0 is returned when nothing has been
     * saved. No range check is done: a stored index outside the tab count is returned as it is.
     */
    public static int getACTIVE_BOTTOM_TAB_POSITION(Context context){
        return KtSharedPrefsUtils.getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.ACTIVE_BOTTOM_TAB_POSITION,0);
    }
    public static void setACTIVE_BOTTOM_TAB_POSITION(Context context,int val){
        KtSharedPrefsUtils.setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.ACTIVE_BOTTOM_TAB_POSITION,val);
    }
    /**おトク情報 Active Tag Tab toggle  */
    private static final String ACTIVE_NEWS_TAG_TAB_POSITION   = "ACTIVE_NEWS_TAG_TAB_POSITION";
    /**
     * Despite POSITION in the name, the news and coupon tag tabs store a string id (the setter's
     * parameter is named id). An empty string means nothing has been saved.
     */
    public static String getACTIVE_NEWS_TAG_TAB_POSITION(Context context){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.ACTIVE_NEWS_TAG_TAB_POSITION);
    }
    public static void setACTIVE_NEWS_TAG_TAB_POSITION(Context context,String id){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.ACTIVE_NEWS_TAG_TAB_POSITION,id);
    }
    /**クーポン Active Tag Tab toggle  */
    private static final String ACTIVE_COUPON_TAG_TAB_POSITION   = "ACTIVE_COUPON_TAG_TAB_POSITION";
    public static String getACTIVE_COUPON_TAG_TAB_POSITION(Context context){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.ACTIVE_COUPON_TAG_TAB_POSITION);
    }
    public static void setACTIVE_COUPON_TAG_TAB_POSITION(Context context,String id){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.ACTIVE_COUPON_TAG_TAB_POSITION,id);
    }
    /**ニュース・クーポン・チラシの同期エラー表示toggle  */
    private static final String IS_ERROR_SYNC_NEWS_DATA   = "IS_ERROR_SYNC_NEWS_DATA";
    /**
     * Each content type has its own sync-error key with a default of false. Setting the news flag
     * has no effect on the coupon or flyer flags.
     */
    public static boolean getIS_ERROR_SYNC_NEWS_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_ERROR_SYNC_NEWS_DATA,false);
    }
    public static void setIS_ERROR_SYNC_NEWS_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_ERROR_SYNC_NEWS_DATA,val);
    }
    private static final String IS_ERROR_SYNC_COUPON_DATA   = "IS_ERROR_SYNC_COUPON_DATA";
    public static boolean getIS_ERROR_SYNC_COUPON_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_ERROR_SYNC_COUPON_DATA,false);
    }
    public static void setIS_ERROR_SYNC_COUPON_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_ERROR_SYNC_COUPON_DATA,val);
    }
    private static final String IS_ERROR_SYNC_FLYER_DATA   = "IS_ERROR_SYNC_FLYER_DATA";
    public static boolean getIS_ERROR_SYNC_FLYER_DATA(Context context){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_ERROR_SYNC_FLYER_DATA,false);
    }
    public static void setIS_ERROR_SYNC_FLYER_DATA(Context context,boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_ERROR_SYNC_FLYER_DATA,val);
    }


    /**サーバ時刻とのズレtoggle  */
    private static final String SERVER_DATE_DIFF   = "SERVER_DATE_DIFF";
    /**
     * A long with a default of 0, so when no difference has been stored, callers applying it make
     * no correction. The sign and the unit are whatever the setter was given.
     */
    public static long getSERVER_DATE_DIFF(Context context){
        return KtSharedPrefsUtils.getLongPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.SERVER_DATE_DIFF,0);
    }
    public static void setSERVER_DATE_DIFF(Context context,long val){
        KtSharedPrefsUtils.setLongPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.SERVER_DATE_DIFF,val);
    }

    /**
     * The single selected course is a plain string under its own key. It is separate from the JSON
     * list below, and this class does not keep the two in step.
     */
    private static final String CAMPAIGN_SELECT_COURSE = "CAMPAIGN_SELECT_COURSE";
    public static String getCAMPAIGN_SELECT_COURSE(Context context){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CAMPAIGN_SELECT_COURSE);
    }
    public static void setCAMPAIGN_SELECT_COURSE(Context context,String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CAMPAIGN_SELECT_COURSE,val);
    }

    /** キャンペーン選択コース・ユニット（JSONで保存） */
    private static final String CAMPAIGN_SELECT_COURSE_AND_UNIT  = "CAMPAIGN_SELECT_COURSE_AND_UNIT";
    /**
     * Reads back the JSON written by setCAMPAIGN_SELECT_COURSE_AND_UNIT. A missing key gives "",
     * so when KtStringUtil.isNotBlank rejects the stored text, the caller gets a new empty
     * ArrayList rather than null.
     */
    public static List<NewsDetailCampaignCourseRegistData> getCAMPAIGN_SELECT_COURSE_AND_UNIT(){
        String entries = KtSharedPrefsUtils.getStringPreference(
                KtBaseApplication.getInstance().getApplicationContext(),
                KtSharedPrefsUtils.CAMPAIGN_SELECT_COURSE_AND_UNIT
        );
        List<NewsDetailCampaignCourseRegistData> list = new ArrayList<>();
        if(KtStringUtil.isNotBlank(entries)){
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type at runtime. Without it, Gson
            // would see only a raw List and build generic map objects instead of
            // NewsDetailCampaignCourseRegistData. Malformed JSON makes Gson throw, and nothing
            // here catches it.
            Type type = new TypeToken<List<NewsDetailCampaignCourseRegistData>>(){}.getType();
            // The list Gson creates replaces the empty ArrayList made above. Its elements are
            // filled field by field from the JSON.
            list = gson.fromJson(entries, type);
            return list;
        }
        return list;
    }
    /**
     * Serialises the whole list and overwrites the previous JSON under the same key, so the
     * entries are replaced, not appended. An empty list is stored as "[]", which reads back as an
     * empty list. A new Gson is built on every call because no instance is shared.
     */
    public static void setCAMPAIGN_SELECT_COURSE_AND_UNIT(List<NewsDetailCampaignCourseRegistData> entries){
        Gson gson = new Gson();
        String val = gson.toJson(entries);
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.CAMPAIGN_SELECT_COURSE_AND_UNIT,val);
    }

    /**FCMトークン**/
    private static final String FCM_DEVICE_TOKEN   = "FCM_DEVICE_TOKEN";
    /**
     * Returns the stored token string, or "" when none has been saved yet.
     */
    public static String getFCM_DEVICE_TOKEN(Context context){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.FCM_DEVICE_TOKEN);
    }
    public static void setFCM_DEVICE_TOKEN(Context context,String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.FCM_DEVICE_TOKEN,val);
    }

    /**行きつけ店舗の削除対応**/
    private static final String IS_DELETED_MY_SHOP   = "IS_DELETED_MY_SHOP";
    /**
     * The shop-change accessors take no Context. Both flags default to false and use separate
     * keys, so a deletion and a change are tracked independently.
     */
    public static boolean getIS_DELETED_MY_SHOP(){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_DELETED_MY_SHOP,false);
    }
    public static void setIS_DELETED_MY_SHOP(boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_DELETED_MY_SHOP,val);
    }
    private static final String IS_CHANGE_MY_SHOP   = "IS_CHANGE_MY_SHOP";
    public static boolean getIS_CHANGE_MY_SHOP(){
        return KtSharedPrefsUtils.getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_CHANGE_MY_SHOP,false);
    }
    public static void setIS_CHANGE_MY_SHOP(boolean val){
        KtSharedPrefsUtils.setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.IS_CHANGE_MY_SHOP,val);
    }

    /**DB切替**/
    private static final String DB_SEPARATION  = "DB_SEPARATION";
    /**
     * Returns 0 until a value is stored. DB_SEPARATION and DB_SEPARATION_CUSTOM are separate keys,
     * so setting one leaves the other at its own value.
     */
    public static int getDB_SEPARATION(){
        return KtSharedPrefsUtils.getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.DB_SEPARATION,0);
    }
    public static void setDB_SEPARATION(int val){
        KtSharedPrefsUtils.setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.DB_SEPARATION,val);
    }

    /**DB切替**/
    private static final String DB_SEPARATION_CUSTOM  = "DB_SEPARATION_CUSTOM";
    public static int getDB_SEPARATION_CUSTOM(){
        return KtSharedPrefsUtils.getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.DB_SEPARATION_CUSTOM,0);
    }
    public static void setDB_SEPARATION_CUSTOM(int val){
        KtSharedPrefsUtils.setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.DB_SEPARATION_CUSTOM,val);
    }

    private static final String NEWS_FAV_LIST   = "NEWS_FAV_LIST";
    /**
     * The favourites are saved as one string whose encoding is left to the caller. The getter
     * returns "" when nothing is stored.
     */
    public static String getNEWS_FAV_LIST(){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.NEWS_FAV_LIST);
    }
    public static void setNEWS_FAV_LIST(String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.NEWS_FAV_LIST,val);
    }

    private static final String COUPON_FAV_LIST   = "COUPON_FAV_LIST";
    /**
     * Coupon favourites use their own key, so news and coupon favourite lists never overwrite each
     * other.
     */
    public static String getCOUPON_FAV_LIST(){
        return KtSharedPrefsUtils.getStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.COUPON_FAV_LIST);
    }
    public static void setCOUPON_FAV_LIST(String val){
        KtSharedPrefsUtils.setStringPreference(KtBaseApplication.getInstance().getApplicationContext(),KtSharedPrefsUtils.COUPON_FAV_LIST,val);
    }


    /**
     * Opens the default preferences file of the given context. It returns "" for a missing key,
     * and also when pref is null. If the key holds a non-string value, getString throws
     * ClassCastException.
     */
    public static String getStringPreference(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            return pref.getString(key, "");
        }
        return "";
    }

    /**
     * Returns false without writing when the key is null or empty, as judged by TextUtils.isEmpty.
     * The other setters in this class do not check the key. commit blocks until the file is
     * written and returns whether the write succeeded.
     */
    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Returns defaultValue when the key is missing or pref is null. For example,
     * getFloatPreference(ctx, "k", 1.5f) with nothing stored returns 1.5f.
     */
    public static float getFloatPreference(Context context, String key,float defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            return pref.getFloat(key,defaultValue);
        }
        return defaultValue;
    }

    /**
     * Same commit pattern as the other setters, but it does no key check, so it will attempt a
     * write with any key it is given.
     */
    public static boolean setFloatPreference(Context context, String key, float value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putFloat(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * SharedPreferences keeps int and long as distinct types, so a value written with
     * setIntegerPreference throws ClassCastException when read here. The *_TIME and
     * SERVER_DATE_DIFF keys are written only through setLongPreference, which matches this getter.
     */
    public static long getLongPreference(Context context, String key,long defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            return pref.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * commit returns true once the value is saved. The named long setters ignore that result.
     */
    public static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Returns defaultValue for a missing key. For example, the tab position key with nothing
     * stored gives 0. The value must have been written with putInt; a long under the same key
     * fails with ClassCastException.
     */
    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            return pref.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Stores the full int range unchanged. Counters written here wrap only if a caller's own
     * addition overflows before the call.
     */
    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * All named boolean accessors pass their default through here. IS_AUTH_EXEC and
     * IS_AUTH_EMONEY_EXEC pass true, and every other boolean key passes false.
     */
    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            return pref.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Writes one boolean and commits. A write and a later read with the same key see the same
     * value, because both open the same default preferences file.
     */
    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        }
        return false;
    }
}
