package jp.co.dratara.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTMLタグ処理用ユーティティクラス
 */
public final class HtmlUtil {

    /**
     * 隠蔽コンストラクタ
     */
    private HtmlUtil() {
    }

    /**
     * spanタグをfontタグ・iタグに変換する
     *
     * @param src  処理前の文字列
     * @return 処理後の文字列
     */
    public static String convertHtmlTag(String src) {

        //  -- spanタグの閉じタグの後に改行を挿入する
        int lstrIndexTarget, lstrIndexEnd;
        for (int lstmIndex = 0; lstmIndex < src.length(); ) {
            // A CRLF goes after every closing span, so that each span ends its own line. The "."
            // in the patterns below does not match line breaks, which keeps each match on one
            // line.
            if ((lstrIndexTarget = src.indexOf("</span>", lstmIndex)) != -1) {
                lstrIndexTarget = lstrIndexTarget + 7;
                src = src.substring(0, lstrIndexTarget) + "\r\n"
                        + src.substring(lstrIndexTarget);
                lstmIndex = lstrIndexTarget;
            } else {
                lstmIndex += src.length();
            }
        }

        //  -- spanタグ内の改行を除去する
        for (int lstmIndex = 0; lstmIndex < src.length(); ) {
            // Line breaks inside a span are removed so its whole content is on one line and the
            // patterns below can match it.
            if ((lstrIndexTarget = src.indexOf("<span", lstmIndex)) != -1) {
                if ((lstrIndexEnd = src.indexOf("</span>", lstrIndexTarget)) != -1) {
                    src = src.substring(0, lstrIndexTarget)
                            + src.substring(lstrIndexTarget, lstrIndexEnd + 7).replace("\r\n", "")
                            + src.substring(lstrIndexEnd + 7);
                    lstmIndex = src.indexOf("</span>", lstrIndexTarget) + 7;
                } else {
                    lstmIndex = lstrIndexTarget + 7;
                }
            } else {
                lstmIndex += src.length();
            }
        }

        // 色変換する
        String lstrPattern = "(<span style=\"color: )(.*)(;\">)(.*)(</span>)";
        Pattern lobjPattern = Pattern.compile(lstrPattern);
        Matcher lobjMatcher = lobjPattern.matcher(src);
        while (lobjMatcher.find()) {
            String lstrBefor = lobjMatcher.group(0);
            String lstrAfter = "<font color='" + lobjMatcher.group(2) + "'>" + lobjMatcher.group(4) + "</font>";
            // Every occurrence of the matched text is replaced, not only the one that was found.
            src = src.replace(lstrBefor, lstrAfter);
        }

        // 斜体
        lstrPattern = "(<span style=\"font-style: oblique;\">)(.*)(</span>)";
        lobjPattern = Pattern.compile(lstrPattern);
        lobjMatcher = lobjPattern.matcher(src);
        while (lobjMatcher.find()) {
            String lstrBefor = lobjMatcher.group(0);
            String lstrAfter = "<i>" + lobjMatcher.group(2) + "</i>";
            src = src.replace(lstrBefor, lstrAfter);
        }

        // Removes every CRLF left in the text, including line breaks that were outside spans in
        // the input.
        src = src.replace("\r\n", "");

        return src;
    }
}
