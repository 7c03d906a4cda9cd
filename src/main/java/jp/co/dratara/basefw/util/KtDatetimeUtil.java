package jp.co.dratara.basefw.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.dratara.basefw.KtBaseApplication;

/**
 * 新たな日時ユーティリティ
 */
@SuppressLint("SimpleDateFormat")
public class KtDatetimeUtil {

    /**
     * 1970.1.1からの総秒数を返す
     */
    public static long getUnixTime(){
        // Integer division truncates, e.g. 1700000000999 ms gives 1700000000 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 1970.1.1からの総秒数をstringで返す
     */
    public static String getUnixTimeString(){
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 1970.1.1からの総ミリ秒数を返す
     */
    public static long getMilliUnixTime(){
        return System.currentTimeMillis();
    }

    /**
     * 1970.1.1からの総秒数から日時文字列(xxxx)を取得して返す
     * @param unixtime 1970.1.1からの総秒数
     */
    @SuppressLint("SimpleDateFormat")
    public static String getYearStringFromUnixTime(long unixtime){
        // Expects seconds. Passing milliseconds multiplies by 1000 again and yields a year far in
        // the future. The formatter is built per call and uses the device's default time zone and
        // locale.
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        // 年
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); // the format of your date
        return sdf.format(date);
    }

    /**
     * 1970.1.1からの総秒数から日時文字列(mm)を取得して返す
     * @param unixtime 1970.1.1からの総秒数
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMonthStringFromUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        // 月
        SimpleDateFormat sdf = new SimpleDateFormat("MM"); // the format of your date
        return sdf.format(date);
    }

    /**
     * 1970.1.1からの総秒数から日時文字列(dd)を取得して返す
     * @param unixtime 1970.1.1からの総秒数
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDayStringFromUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        // 日
        SimpleDateFormat sdf = new SimpleDateFormat("dd"); // the format of your date
        return sdf.format(date);
    }

    /**
     * 1970.1.1からの総秒数から日時文字列(yyyy/MM/dd)を取得して返す
     * @param unixtime 1970.1.1からの総秒数
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateStringFromUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        // 年/月/日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd"); // the format of your date
        return sdf.format(date);
    }
    /**
     * YYYY/MM/ddから日時文字列(xxxx)を取得して返す
     * @param dateString 対象日付
     */
    @SuppressLint("SimpleDateFormat")
    public static String getYearStringFromYYYYMMDD(String dateString){
        // 年/月/日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd"); // the format of your date

        Date date = null;
        try {
            // SimpleDateFormat parses leniently by default, so "2024/13/01" rolls over to
            // 2025/01/01. Only ParseException is caught, so a null string throws.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparsable text yields an empty string, never a partial value.
            return "";
        }

        // 年
        sdf = new SimpleDateFormat("yyyy"); // the format of your date
        return sdf.format(date);
    }

    /**
     * YYYY/MM/ddから日時文字列(MM)を取得して返す
     * @param dateString 対象日付
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMonthStringFromYYYYMMDD(String dateString){
        // 年/月/日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd"); // the format of your date

        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // 月
        sdf = new SimpleDateFormat("MM"); // the format of your date
        return sdf.format(date);
    }

    /**
     * YYYY/MM/ddから日時文字列(dd)を取得して返す
     * @param dateString 対象日付
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDayStringFromYYYYMMDD(String dateString){
        // 年/月/日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd"); // the format of your date

        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // 日
        sdf = new SimpleDateFormat("dd"); // the format of your date
        return sdf.format(date);
    }
    /**
     * 1970.1.1からの総秒数から今の日時を文字列(yyyy/MM/dd HH:mm)にして返す
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getCurrentTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm"); // the format of your date
        return sdf.format(date);
    }
    /**
     * 1970.1.1からの総秒数から現在時間を取得して返す
     * @param unixtime 1970.1.1からの総秒数
     */
    public static int getCurrentHour(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("HH"); // the format of your date
        String hour = sdf.format(date);
        // "HH" gives 00 to 23 in the device time zone, so the result is 0 to 23.
        return KtStringUtil.convertStringToInt(hour);
    }

    /**
     * 今の日時を文字列(yyyy/MM/dd HH:mm:ss)にして返す
     */
    public static String getCurrentTimeAllInfo(){
        long unixtime = getUnixTime();
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"); // the format of your date
        return sdf.format(date);
    }

    /**
     * 1970.1.1からの総秒数から日付部分のみのUnix Timeを取得して返す
     * @param unixtime 1970.1.1からの総秒数
     */
    public static long getYYYYMMDDUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd"); // the format of your date
        // Formatting and then parsing back drops the time of day, giving local midnight. E.g.
        // 2024/01/15 13:45 becomes 2024/01/15 00:00 in the device zone.
        String str = sdf.format(date);

        try {
            return sdf.parse(str).getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
            // Reached only if the string just formatted fails to parse; the input is then returned
            // unchanged.
            return unixtime;
        }
    }

    /**
     * 1970.1.1からの総秒数から日付文字列を取得して返す(YYYYMMDD形式)
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getYYYYMMDDStringFromUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"); // the format of your date
        try{
            return sdf.format(date);
        }
        catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 1970.1.1からの総秒数から日付文字列を取得して返す(yyyy年M月d日形式)
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getYYYYMMDDJPNStringFromUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        // M and d are unpadded, e.g. "2024年1月5日".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日"); // the format of your date
        try{
            return sdf.format(date);
        }
        catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 1970.1.1からの総秒数から日付文字列を取得して返す(yyyy年M月d形式)
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getYYYYMMDDJPNNothingNichiStringFromUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        // Same as above without the trailing 日, e.g. "2024年1月5".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d"); // the format of your date
        try{
            return sdf.format(date);
        }
        catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 1970.1.1からの総秒数から日付文字列を取得して返す(YYYYMMDDHHMMSS形式)
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getYYYYMMDDHHMMSSStringFromUnixTime(long unixtime){
        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); // the format of your date
        try{
            return sdf.format(date);
        }
        catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * YYYYMMDD形式の文字列から1970.1.1からの総秒数を返す
     * @param ymdDate YYYYMMDD形式の日付文字列
     */
    public static long getUnixTimeFromYYYYMMDD(String ymdDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"); // the format of your date
        try {
            // Returns local midnight in seconds. The failure value 0 equals the epoch itself, so
            // callers cannot tell the two apart.
            return sdf.parse(ymdDate).getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * 1970.1.1からの総秒数を日付変換単位で取得して、その差分を返す
     * @param u1 1970.1.1からの総秒数(単位1秒)
     * @param u2 1970.1.1からの総秒数(単位1秒)
     */
    public static long diffDate(long u1, long u2){
        //日付の差分を秒で返すので１日分の秒数で除算
        return ((u1 - u2) / (86400)) ;
    }

    /**
     * SharedPreferencesからサーバ時間と端末時間の差分を読み出して調整された時間を取得して返す
     * @return サーバ時間
     */
    public static long getServerUnixtime(){
        long lNowUnixTime = getUnixTime();

        try {
            long diff = KtSharedPrefsUtils.getSERVER_DATE_DIFF(KtBaseApplication.getInstance());
            // The server time is the device time minus the stored diff, e.g. device 1000 and diff
            // 30 give 970. On any exception, plain device time is returned.
            lNowUnixTime = lNowUnixTime - diff;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lNowUnixTime;
    }

    /**
     * サーバ時間をStringで取得
     * @return xxxxxxxx形式のStringサーバ時間
     */
    public static String getServerUnixtimeString(){
        // Unlike getServerUnixtime, a failure here returns "0" rather than the device time.
        String ret = "0";
        try {
            long diff = KtSharedPrefsUtils.getSERVER_DATE_DIFF(KtBaseApplication.getInstance());
            ret = String.valueOf(getUnixTime() - diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 1970.1.1からの総秒数からmm/dd (曜日)の文字列にして返す
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getMMDDAndDayOfWeek(long unixtime){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(unixtime*1000L);

        // 曜日を漢字で完成させる
        String dayOfWeekStr = "";
        // Uses the default time zone, the same zone the formatter below uses, so the weekday
        // matches the date.
        int dayOfWeekDigit = cal.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeekDigit) {
            case Calendar.SUNDAY:    dayOfWeekStr = "日"; break;
            case Calendar.MONDAY:    dayOfWeekStr = "月"; break;
            case Calendar.TUESDAY:    dayOfWeekStr = "火"; break;
            case Calendar.WEDNESDAY:    dayOfWeekStr = "水"; break;
            case Calendar.THURSDAY:    dayOfWeekStr = "木"; break;
            case Calendar.FRIDAY:    dayOfWeekStr = "金"; break;
            case Calendar.SATURDAY:    dayOfWeekStr = "土"; break;
        }

        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("M/d"); // the format of your date

        // E.g. "1/5 金". Month and day are unpadded.
        return (sdf.format(date)) + " " + dayOfWeekStr;
    }

    /**
     * 1970.1.1からの総秒数からmm/dd の文字列にして返す
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getMMDD(long unixtime){

        Date date = new Date(unixtime*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("M/d"); // the format of your date

        return (sdf.format(date)) + "";
    }


    /**
     * 1970.1.1からの総秒数からmm/dd(MM/dd)の文字列にして返す
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getMMDDStringFromUnixtime(long unixtime){
        // Zero-padded, e.g. "01/05", whereas getMMDD gives "1/5".
        Date date = new Date(unixtime * 1000l);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(date);
    }
    /**
     * 1970.1.1からの総秒数から年月日時分(yyyy/M/d H:mm)の文字列にして返す
     * @param unixtime 1970.1.1からの総秒数
     */
    public static String getYYYYMdHmmStringFromUnixtime(long unixtime){
        Date date = new Date(unixtime * 1000l);
        // Month, day and hour are unpadded, e.g. "2024/1/5 9:05".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d H:mm");
        return sdf.format(date);
    }
}
