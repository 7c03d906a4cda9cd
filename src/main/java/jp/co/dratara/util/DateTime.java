/*
 * Provides static date helpers. The first three slice a numeric date by digit position, with the
 * year in the first four digits and two-digit month and day after it. formatDateMd strips one
 * leading zero from each slash-separated part. Two methods format Unix seconds with
 * SimpleDateFormat in the Japanese locale, and differenceDays counts whole days between two dates.
 * The slicing methods need enough digits and throw StringIndexOutOfBoundsException on shorter
 * values.
 */
package jp.co.dratara.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {

    /**
     * Produces twelve digits only, so its output can be parsed by formatUnixTimeToDate into a
     * long.
     */
    public final static String PATTERN = "yyyyMMddHHmm";
    public final static String PATTERN_YYYYMDD = "yyyy/M/dd";
    public final static String PATTERN_MDD = "M/d";
    public final static String PATTERN_MDDHHMMSS = "M月dd日 HH:mm:ss";

    /**
     * 年月日形式の値をyyyy形式にフォーマットする。
     *
     * @param dateTime 年月日形式の値
     * @return yyyy形式にフォーマットされた日付
     */
    public static String formatDateyyyy(long dateTime) {
        String dateStr = "";
        // Takes the first four digits: 12345678 gives "1234".
        dateStr += String.valueOf(dateTime).substring(0, 4);

        return dateStr;
    }

    /**
     * 年月日形式の値をMM/DD形式にフォーマットする。
     *
     * @param dateTime 年月日形式の値
     * @return MM/DD形式にフォーマットされた日付
     */
    public static String formatDateMMdd(long dateTime) {
        String dateStr = "";
        String dateSrcStr = String.valueOf(dateTime);
        // Takes digits five to six and seven to eight: 12345678 gives "56/78". The value needs at
        // least eight digits.
        dateStr += dateSrcStr.substring(4, 6);
        dateStr += "/";
        dateStr += dateSrcStr.substring(6, 8);

        return dateStr;
    }

    /**
     * 年月日形式の値をyyyy/MM/DD形式にフォーマットする。
     *
     * @param dateTime 年月日形式の値
     * @return yyyy/MM/DD形式にフォーマットされた日付
     */
    public static String formatDateyyyyMMdd(long dateTime) {
        String dateStr = "";
        String dateSrcStr = String.valueOf(dateTime);
        // For example, 12345678 gives "1234/56/78".
        dateStr += dateSrcStr.substring(0, 4);
        dateStr += "/";
        dateStr += dateSrcStr.substring(4, 6);
        dateStr += "/";
        dateStr += dateSrcStr.substring(6, 8);

        return dateStr;
    }

    /**
     * 年月日形式の値をM/D形式にフォーマットする。
     *
     * @param dateTime MM/DD形式の値
     * @return M/D形式にフォーマットされた日付
     */
    public static String formatDateMd(String dateTime) {
        // A null or empty input gives the placeholder "--/--" instead of a date.
        if (dateTime != null && !"".equals(dateTime)) {
            StringBuilder result = new StringBuilder();
            String[] dateTimeStr = dateTime.split("/");
            for (int i = 0; i < dateTimeStr.length; i++) {
                // Removes only the first zero of a part that starts with one, so "03/05" gives
                // "3/5" and "00" gives "0".
                if ((dateTimeStr[i] + "").indexOf("0") == 0) {
                    result.append(dateTimeStr[i].replaceFirst("0", ""));
                } else {
                    result.append(dateTimeStr[i]);
                }
                result.append("/");
            }

            // Removes the single slash that the loop appends after the last part.
            return result.toString().replaceFirst("[/]$", "");
        } else {
            return "--/--";
        }

    }

    /**
     * unix時刻を年月日フォーマットに変換（0は除去）して返す
     *
     * @param time   unix時間
     * @param format フォーマットパターン
     * @return フォーマットに変換された日付
     */
    public static long formatUnixTimeToDate(long time, String format) {
        // Turns seconds into milliseconds; the long literal keeps the product from overflowing
        // int.
        Date date = new Date(time * 1000L);
        // A new formatter is made on each call and uses the device's default time zone; the locale
        // only affects names such as months.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.JAPAN);
        // Long.valueOf throws NumberFormatException unless the pattern yields only digits, so
        // PATTERN works here and patterns with slashes or kanji do not.
        return Long.valueOf(sdf.format(date));
    }

    /**
     * unix時刻を年月日フォーマットで返す
     *
     * @param time   unix時間
     * @param format フォーマットパターン
     * @return フォーマットに変換された日付(String)
     */
    public static String formatUnixTimeToDateString(long time, String format) {
        Date date = new Date(time * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.JAPAN);
        return sdf.format(date);
    }

    /**
     * 日付の差分を取得する
     *
     * @param dateBefore
     * @param dateAfter
     * @return
     */
    public static int differenceDays(Date dateBefore, Date dateAfter) {

        // The result is positive when dateBefore is the later date. Division truncates toward
        // zero, so 36 hours gives 1 and minus 36 hours gives -1.
        int difference = (int) ((dateBefore.getTime() - dateAfter.getTime()) / (1000 * 60 * 60 * 24));
        return difference;
    }

}
