/*
 * Static date helpers that reformat date strings between patterns and build a yyyyMMddHHmmss
 * timestamp of the current time. They also test whether such a timestamp plus some minutes is
 * still in the future, trim zero padding from yyyy/MM/dd dates, and count whole days between two
 * Dates. getCalendarString's output matches the format checkLockTime parses.
 */
package com.quabelix.app.util;

import com.quabelix.app.customlog.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日付フォーマッター共通処理
 */
public class DateFormatUtil
{
    /**
     * フォーマット変換
     * @param str 処理対象文字列
     * @param fmtBefore 元日付フォーマット
     * @param fmtAfter 変換後日付フォーマット
     * @return 変換後の文字列（パースできなかった場合は元の文字列）
     */
    public static String changeFormat(String str, String fmtBefore, String fmtAfter)
    {
        // Seeding result with the input makes a ParseException return the string unchanged; only
        // ParseException is caught.
        String result = str;
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(fmtBefore);
            Date date = sdf.parse(str);

            sdf = new SimpleDateFormat(fmtAfter);
            result = sdf.format(date);
        }
        catch (ParseException e)
        {
            // パースできなかった場合は元の文字列を返す
        }

        return result;
    }

    /**
     * 現在の日付時刻文字列を取得する
     * @return yyyyMMddHHmmss
     */
    public static String getCalendarString()
    {
        Calendar c=Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence +1. Every field but the year is padded to two
        // digits, so a four-digit year gives 14 characters.
        String datetime_str=String.valueOf(c.get(Calendar.YEAR))
                + String.format("%02d",c.get(Calendar.MONTH)+1)
                + String.format("%02d",c.get(Calendar.DAY_OF_MONTH))
                + String.format("%02d",c.get(Calendar.HOUR_OF_DAY))
                + String.format("%02d",c.get(Calendar.MINUTE))
                + String.format("%02d",c.get(Calendar.SECOND));
        return datetime_str;
    }

    /**
     * ロック時間の判定（30分）
     * @param lockedTime ロック文字列 yyyyMMddHHmmss
     * @return true:ロック時刻から30分経過していない（ロック中）、false : 30分以上経過した（ロック不要）
     */
    public static boolean checkLockTime(String lockedTime){
        return checkLockTime(lockedTime, 30);
    }

    /**
     * 指定分数以上経ったかの判定
     * @param lockedTime ロック文字列 yyyyMMddHHmmss
     * @param before_minutes ロック時間（分）
     * @return true:指定分数未満、false : 指定分数以上経過
     */
    public static boolean checkLockTime(String lockedTime,int before_minutes){
        //ロック可能時間
        Calendar lockCalendar = Calendar.getInstance();
        // These fixed offsets need at least 14 leading digits. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int year = Integer.valueOf(lockedTime.substring(0,4));
        int month = Integer.valueOf(lockedTime.substring(4,6));
        int day = Integer.valueOf(lockedTime.substring(6,8));
        int hour = Integer.valueOf(lockedTime.substring(8,10));
        int minute = Integer.valueOf(lockedTime.substring(10,12));
        int second = Integer.valueOf(lockedTime.substring(12,14));
        lockCalendar.set(Calendar.YEAR, year);
        lockCalendar.set(Calendar.MONTH, month-1);
        lockCalendar.set(Calendar.DAY_OF_MONTH, day);
        lockCalendar.set(Calendar.HOUR_OF_DAY, hour);
        lockCalendar.set(Calendar.MINUTE, minute);
        lockCalendar.set(Calendar.SECOND, second);
        // The deadline is the lock time plus before_minutes. With 30, a lock at 10:00:00 gives
        // true until 10:30:00 and false from then on, since equal times compare as not greater.
        lockCalendar.add(Calendar.MINUTE,before_minutes);

        Calendar nowCalendar = Calendar.getInstance();
        return (lockCalendar.compareTo(nowCalendar) > 0);
    }

    /**
     * 日付フォーマットを再調整する
     * ゼロパディングの余計な文字を削除
     * @param date yyyy/MM/dd 形式の日付文字列
     * @return yyyy/M/d 形式の日付文字列（パースできなかった場合は空）
     */
    public static String reFormatDate(String date)
    {
        // The cast relies on the default DateFormat instance being a SimpleDateFormat, which
        // applyPattern needs.
        SimpleDateFormat sdf = (SimpleDateFormat)DateFormat.getDateInstance();
        sdf.applyPattern("yyyy/MM/dd");
        String result = date;
        try {
            Date parsed_date = sdf.parse(date);

            sdf.applyPattern("yyyy/M/d");
            result = sdf.format(parsed_date);

        } catch (Exception e){
            LogUtil.d(e);
            // Any failure, including a null or non-matching input, is logged and yields an empty
            // string rather than the input.
            result = "";
        }
        return result;
    }

    /**
     * 2つの日付の差分日数を取得する
     * @param d1 日付
     * @param d2 差し引く日付
     * @return d1 - d2 の日数
     */
    public static int differenceDays(Date d1, Date d2) {
        long diff = d1.getTime() - d2.getTime();
        // The millisecond difference divided by 86,400,000 truncates toward zero, so 36 hours
        // gives 1 and minus 36 hours gives -1.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

}
