package com.quabelix.app.news;

import com.quabelix.app.util.DateFormatUtil;

/**
 * ニュースの日付表示フォーマット
 */
public class NewsDateFormatter {

    /**
     * ニュース日付を表示用に変換
     * @param datetime yyyy/MM/dd で始まる日付文字列（時刻は無視）
     * @return yyyy年M月d日 形式（パースできなかった場合は元の文字列）
     */
    public static String FormatNewsDate(String datetime) {
        return DateFormatUtil.changeFormat(datetime, "yyyy/MM/dd", "yyyy年M月d日");
    }
}
