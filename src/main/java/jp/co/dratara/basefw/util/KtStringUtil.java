/*
 * Static string helpers: null/empty checks and null-tolerant equality, joining and splitting by a
 * separator, number parsing that falls back to 0, kana conversion, space removal, character-class
 * checks, an underline span, and Blowfish/ECB/PKCS5Padding encryption carried as Base64 text. The
 * methods are independent except that several use isBlank/isNotBlank to gate their input.
 * stringJoin builds the text of the variable-argument logging calls. The only field is a constant
 * regex, so no mutable state is shared.
 */
package jp.co.dratara.basefw.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KtStringUtil {

    /** 半角カナを含む場合にtrueとなる正規表現 */
    private static final String HAS_HALF_KANA = "(?s).*[\\uFF61-\\uFF9F]+.*";

    /**
     * 文字列がBlankか判定
     * @param str チェック対象文字列
     * @return true:null or "" の場合true
     */
    public static boolean isBlank(String str){
        // Only null and length 0 count as blank; a whitespace-only string such as " " is not
        // blank.
        if (str == null) return true;
        else if(str.isEmpty()) return true;
        return false;
    }

    /**
     * 文字列が非Blankか判定
     * @param str チェック対象文字列
     * @return true:null or "" なし場合true
     */
    public static boolean isNotBlank(String str){
        return !isBlank(str);
    }

    /**
     * 文字列に下線を付ける
     */
    public static Spanned getUnderlineText(String str) {
        // Null or empty input returns null, so callers must handle a null Spanned; otherwise the
        // underline spans the whole text.
        if (isBlank(str)) return null;
        SpannableString spannableString = new SpannableString(str);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(),
                spannableString.getSpanFlags(underlineSpan));
        return spannableString;
    }

    /**
     * 可変長パラメータ文字列ログメソッド生成ユーティリティ.
     * @param params 可変長の文字列等
     * @return 各引数を "[引数] " の形式で連結した文字列
     */
    public static String stringJoin(Object... params) {
        // Each argument is wrapped as "[x] " with a trailing space, e.g. stringJoin("a", 1) gives
        // "[a] [1] ", a null element gives "[null] " and no arguments give "".
        StringBuffer str = new StringBuffer(1024);
        for(Object param : params) {
            str.append("[").append(param).append("] ");
        }
        return str.toString();
    }

    /**
     * List文字列を区切り文字列連結した文字列に変換する。
     * @param listStr List文字列
     * @param separator 区切り文字
     * @return 文字列
     */
    public static String convertListToJoinString(List<String> listStr, String separator){
        String str = "";
        // Null or empty lists give ""; e.g. ["a","b"] with "," gives "a,b", and a null element is
        // appended as "null".
        if(listStr == null || listStr.isEmpty()) return str;
        str = listStr.get(0);
        for(Integer i = 1; i < listStr.size(); i++) {
            str += separator + listStr.get(i);
        }
        return str;
    }

    /**
     * 区切り文字列連結された文字列をList文字列に変換する。
     * @param text 文字列
     * @param separator 区切り文字
     * @return List文字列
     */
    public static List<String> convertJoinStringToList(String text, String separator){
        List<String> list = new ArrayList<>();
        if(isNotBlank(text)){
            // The separator is a regular expression, so "." or "|" must be escaped, and trailing
            // empty fields are dropped. Arrays.asList returns a fixed-size list, so add/remove
            // throw UnsupportedOperationException, unlike the empty ArrayList returned for blank
            // text.
            String[] array = text.split(separator);
            list = Arrays.asList( array );
        }
        return list;
    }

    /**
     * 文字列比較。（null解釈追加）
     * @param str1
     * @param str2
     * @return 文字列が一致する場合は、true、違う場合は、false
     */
    public static boolean equals(String str1, String str2){
        // Two nulls are equal; one null and one non-null are not.
        if (str1 == null) {
            if (str2 != null){
                return false;
            }
        } else {
            if (str2 == null) {
                return false;
            }
            if (!str1.equals(str2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 暗号化
     * @param text
     * @param key
     * @return String
     * */
    public static String encryption(String text, String key){
        // 暗号化
        if( isNotBlank(text) && isNotBlank(key) ){
            // getBytes uses the platform default charset for both key and text, so decryption
            // needs the same key string and charset. Returns null on blank input or on any
            // exception.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "Blowfish");
            try {
                Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                byte[] encrypted = cipher.doFinal(text.getBytes());
                return Base64.encodeToString(encrypted, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 複合
     * @param text
     * @param key
     * @return String
     * */
    public static String decryption(String text, String key){
        if( isNotBlank(text) && isNotBlank(key) ){
            // 復号用鍵とアルゴリズムを指定し、復号します。
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "Blowfish");
            try {
                // Failure or blank input returns "" here, not null as in encryption, so callers
                // cannot tell an error from an empty result.
                byte[] encrypted = Base64.decode(text, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byte[] original = cipher.doFinal(encrypted);
                String originalString = new String(original);
                return originalString;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * StringをLongの型へ変換
     * @param str
     * @return 変換した値（失敗場合は０を返す）
     */
    public static long convertStringToLong(String str){
        try{
            // Null or non-numeric input returns 0, which cannot be told apart from "0"; unlike the
            // int and double versions, nothing is printed.
            return Long.valueOf(str).longValue();
        }catch(Exception e){
        }
        return 0;
    }

    /**
     * StringをIntegerの型へ変換
     * @param str
     * @return 変換した値（失敗場合は０を返す）
     */
    public static int convertStringToInt(String str){
        int i = 0;
        try {
            i = Integer.valueOf(str).intValue();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 文字列をDoubleの型へ変換
     * @param doubleStr
     * @return 変換した値（失敗場合は０を返す）
     */
    public static double convertStringToDouble(String doubleStr){
        double d = 0;
        try {
            d = Double.valueOf(doubleStr).doubleValue();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * カタカナをひらがなに変換します。
     * @param str 変換したい文字列
     * @return 変換した文字列
     */
    public static String convertKatakanaToHiragana(String str) {
        StringBuffer sb = new StringBuffer(str);
        int c;
        for (int i = 0; i < sb.length(); i++) {
            c = sb.charAt(i);
            // The range ァ..ン maps by a constant offset onto ぁ..ん, e.g. カ U+30AB minus ァ U+30A1
            // plus ぁ U+3041 gives か U+304B. ヵ and ヶ lie outside the range and are handled below.
            if (c >= 'ァ' && c <= 'ン') {
                // カタカナだったら...
                c = c - 'ァ' + 'ぁ';
                sb.setCharAt(i, (char) c);
            } else if (c == 'ヵ') {
                sb.setCharAt(i, 'か');
            } else if (c == 'ヶ') {
                sb.setCharAt(i, 'け');
            } else if (c == 'ヴ') {
                sb.setCharAt(i, 'う');
                // ヴ becomes two characters, う plus ゛; the pre-increment moves i onto the inserted
                // mark so the loop skips it, and the result grows by one character.
                sb.insert(++i, '゛');
            }
        }
        return sb.toString();
    }

    /**
     * ひらがなをカタカナに変換します。
     * @param str 変換したい文字列
     * @return 変換した文字列
     */
    public static String convertHiraganaToKatakana(String str) {
        StringBuffer sb = new StringBuffer(str);
        int c;
        for (int i = 0; i < sb.length(); i++) {
            c = sb.charAt(i);
            // Characters after ん, such as ゔ, are left unchanged.
            if (c >= 'ぁ' && c <= 'ん') {
                // ひらがなだったら...
                c = c - 'ぁ' + 'ァ';
                sb.setCharAt(i, (char) c);
            }
        }
        return sb.toString();
    }

    /**
     * 文字列内に含まれる全ての半角/全角空白を取り除く。
     * ※本メソッドを単体でtrimとして使用することは非推奨。
     * @param originalStr 変換前のString
     * @return 全ての半角/全角スペースを取り除いた文字列
     */
    public static String trimAll(String originalStr) {
        String trimStr = originalStr;
        try {
            // Removes ideographic space U+3000 and ASCII space only; tabs and newlines stay. Null
            // input throws inside the try and is returned as null.
            trimStr = trimStr.replaceAll("　", "");
            trimStr = trimStr.replaceAll(" ", "");
        } catch (Exception ex) {
        }
        return trimStr;
    }

    /**
     * Null target throws NullPointerException; empty returns false. (?s) lets the dots cross
     * newlines, so one half-width character in U+FF61-U+FF9F anywhere matches.
     */
    public static boolean hasHalfKana(String target) {
        if (!target.isEmpty()) {
            return target.matches(HAS_HALF_KANA);
        }
        return false;
    }

    public static boolean hasSurrogate(String in) {
        // Checks UTF-16 code units in D800-DFFF, so any supplementary character such as an emoji,
        // or a lone surrogate, returns true.
        for (int i = 0; i < in.length(); i++) {
            // サロゲートペア文字チェック
            if (in.charAt(i) >= '\uD800' && in.charAt(i) < '\uE000') {
                return true;
            }
        }
        return false;
    }
}
