package jp.co.dratara.basefw.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Map;

public class KtLogUtil {

    private static String APP_TAG = "com.example.app";
    /* Stack depth, as seen from getCallerMethodInfoAsString, of the code that
       called the public logging method of this class. */
    private static final int DEBUG_STACK_INDEX = 6;

    private static final int ENTRY_MAX_LEN    = 3500;

    private static String getAppTag() {
        return APP_TAG;
    }

    /**
     * 複数の int 型の引数に対する String.format のラッパー。
     * @param fmt フォーマット文字列
     * @param args 1～9 個の int 型の引数
     * @return 文字列を返します。
     */
    private static String formatInts(String fmt, int... args){
        switch(args.length){
            case 1: return String.format(fmt, args[0]);
            case 2: return String.format(fmt, args[0], args[1]);
            case 3: return String.format(fmt, args[0], args[1], args[2]);
            case 4: return String.format(fmt, args[0], args[1], args[2], args[3]);
            case 5: return String.format(fmt, args[0], args[1], args[2], args[3], args[4]);
            case 6: return String.format(fmt, args[0], args[1], args[2], args[3], args[4], args[5]);
            case 7: return String.format(fmt, args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
            case 8: return String.format(fmt, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
            case 9: return String.format(fmt, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);
            default: return "";
        }
    }

    /**
     * デバッグレベルログのエントリポイントとなります。
     * ログの出力先は android.util.Log.d です。
     * @param args 出力するログを Object で渡します。
     *             Contextual String を付加後、 android.util.Log.d に渡します。
     */
    @SuppressWarnings("unused")
    private static void dImple(Object args) {
        String fullInfo = getCallerMethodInfoAsString() + ":" + args;
        while (!fullInfo.isEmpty())  {
            int newline = fullInfo.lastIndexOf('\n', ENTRY_MAX_LEN);
            int cut = newline;
            if (newline == -1)  {
                cut = Math.min(ENTRY_MAX_LEN, fullInfo.length());
            }
            String part1 = fullInfo.substring(0, cut);
            Log.d(getAppTag(), part1);
            if (newline != -1)  {
                fullInfo = fullInfo.substring(cut + 1);
            }  else  {
                fullInfo = fullInfo.substring(cut);
            }
        }
    }

    /**
     * デバッグ時のみ有効な android.util.Log.d のラッパーです。
     * 本クラスが提供する下位のインターフェースを利用する場合や
     * 自前でビルドフラグなどを確認する場合を除いて、
     * 当インターフェースの使用を極力回避します。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void d(Object args) {
        if(!isDebuggingMode()) return;
        dImple(args);
    }

    /**
     * デバッグ時のみ有効な android.util.Log.d のラッパーです。
     * 引数が1～9個の int 型のみのケースで
     * 利用します。
     * @param #1 ログの出力フォーマット
     * @param #2 (...) ログの出力対象を int 型で可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void dfi(String fmt, int... args) {
        if(!isDebuggingMode()) return;
        dImple(formatInts(fmt, args));
    }
    
    /**
     * デバッグ時のみ有効な android.util.Log.d のラッパーです。
     * int 型を除くケースで
     * 利用します。
     * @param #1 ログの出力フォーマット
     * @param #2 (...) ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void dfs(String fmt, Object... args) {
        if(!isDebuggingMode()) return;
        dImple(String.format(fmt, args));
    }

    /**
     * デバッグ時のみ有効な android.util.Log.d のラッパー。
     * プロジェクト内でできる限り利用を避ける。
     * @param Object ログの出力対象を可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void d(Object... args) {
        if(!isDebuggingMode()) return;
        dImple(KtStringUtil.stringJoin(args));
    }

    /**
     * 現在のメソッドとクラス名を取得する
     */
    @SuppressWarnings("unused")
    public static void debug(Object ob) {
        StackTraceElement elements[] = (new Throwable()).getStackTrace();
        String className = elements[1].getClassName();
        String methodName = elements[1].getMethodName();
        StringBuilder methodFullInfo = new StringBuilder(60);
        methodFullInfo.append(className);
        methodFullInfo.append(".");
        methodFullInfo.append(methodName);
        methodFullInfo.append(":");
        methodFullInfo.append(ob.toString());
    }

    /**
     * android.util.Log.v の入力パラメータ String を Object に拡張したラッパーです。
     * isSpeedLogMode() == true の場合のみ有効なログ出力となります。
     * @param Object; Contextual String を付加後、 android.util.Log.v に渡します。
     */
    @SuppressWarnings("unused")
    private static void sImple(Object args) {
        String fullInfo = getCallerMethodInfoAsString() + ":" + args;
        Log.v(getAppTag(), fullInfo);
    }

    /**
     * android.util.Log.v の入力パラメータ String を Object に拡張したラッパーです。
     * isSpeedLogMode() == true の場合のみ有効なログ出力となります。
     * プロジェクト内でできる限り利用を避ける。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void s(Object args) {
        if(isSpeedLogMode()) sImple(args);
    }


    /**
     * android.util.Log.v の入力パラメータ String を format + int 型の可変個に拡張したラッパーです。
     * 最大9つの数値を int 型で指定できます。
     * isSpeedLogMode() == true の場合のみ有効なログ出力となります。
     * @param #1 (fmt) ログの String format を渡します。
     * @param #2 (...) フォーマットの埋め込み対象を int 型で可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void sfi(String fmt, int... args) {
        if(isSpeedLogMode()) sImple(formatInts(fmt, args));
    }

    /**
     * android.util.Log.v の入力パラメータ String を format + object 型の可変個に拡張したラッパーです。
     * 数値変換に参照する場合は、オブジェクト型として引数に渡し、String format で処理します。
     * isSpeedLogMode() == true の場合のみ有効なログ出力となります。
     * @param #1 ログの String format を渡します。
     * @param #2 (...) ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void sfs(String fmt, Object... args) {
        if(isSpeedLogMode()) sImple(String.format(fmt, args));
    }

    /**
     * android.util.Log.v のラッパーです。
     * isSpeedLogMode() == true の場合のみ有効なログ出力となります。
     * プロジェクト内でできる限り利用を避ける。
     * @param Object ログの出力対象を可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void s(Object... args) {
        if(isSpeedLogMode()) sImple(KtStringUtil.stringJoin(args));
    }

    /**
     * android.util.Log.v の入力パラメータ String を Object に拡張したラッパーです。
     * isVerboseLogMode() == true の場合のみ有効なログ出力となります。
     * @param Object; Contextual String を付加後、 android.util.Log.v に渡します。
     */
    @SuppressWarnings("unused")
    private static void vImple(Object args) {
        String fullInfo = getCallerMethodInfoAsString() + ":" + args;
        Log.v(getAppTag(), fullInfo);
    }

    /**
     * android.util.Log.v の入力パラメータ String を Object に拡張したラッパーです。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void v(Object args) {
        if(isVerboseLogMode()) vImple(args);
    }

    /**
     * android.util.Log.v の入力パラメータ String を format + int に拡張したラッパーです。
     * @param #1 (fmt) ログの String format を渡します。
     * @param #2 (...) フォーマットの埋め込み対象を int 型で可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void vfi(String fmt, int... args) {
        if(isVerboseLogMode()) vImple(formatInts(fmt, args));
    }

    /**
     * android.util.Log.v の入力パラメータ String を format + Object に拡張したラッパーです。
     * @param #1 ログの String format を渡します。
     * @param #2 (...) ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void vfs(String fmt, Object... args) {
        if(isVerboseLogMode()) vImple(String.format(fmt, args));
    }

    /**
     * android.util.Log.v の入力パラメータ String を Object の可変個に拡張したラッパーです。
     * @param Object ログの出力対象を可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void v(Object... args) {
        if(isVerboseLogMode()) vImple(KtStringUtil.stringJoin(args));
    }

    /**
     * android.util.Log.i の入力パラメータ String を Object に拡張したラッパーです。
     * isInfoLogMode() == true の場合のみ有効なログ出力となります。
     * @param Object; Contextual String を付加後、 android.util.Log.i に渡します。
     */
    @SuppressWarnings("unused")
    private static void iImple(Object args) {
        String fullInfo = getCallerMethodInfoAsString() + ":" + args;
        Log.i(getAppTag(), fullInfo);
    }

    /**
     * android.util.Log.i の入力パラメータ String を Object に拡張したラッパーです。
     * isInfoLogMode() == true の場合のみ有効なログ出力となります。
     * プロジェクト内でできる限り利用を避ける。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void i(Object args) {
        if(isInfoLogMode()) iImple(args);
    }

    /**
     * android.util.Log.i の入力パラメータ String を format + int に拡張したラッパーです。
     * isInfoLogMode() == true の場合のみ有効なログ出力となります。
     * @param #1 (fmt) ログの String format を渡します。
     * @param #2 (...) フォーマットの埋め込み対象を int 型で可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void ifi(String fmt, int... args) {
        if(isInfoLogMode()) iImple(formatInts(fmt, args));
    }

    /**
     * android.util.Log.i の入力パラメータ String を format + Object に拡張したラッパーです。
     * isInfoLogMode() == true の場合のみ有効なログ出力となります。
     * @param #1 ログの String format を渡します。
     * @param #2 (...) ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void ifs(String fmt, Object... args) {
        if(isInfoLogMode()) iImple(String.format(fmt, args));
    }

    /**
     * android.util.Log.i の入力パラメータ String を 可変個 Object に拡張したラッパーです。
     * isInfoLogMode() == true の場合のみ有効なログ出力となります。
     * プロジェクト内でできる限り利用を避ける。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void i(Object... args) {
        if(isInfoLogMode()) iImple(KtStringUtil.stringJoin(args));
    }

    /**
     * android.util.Log.w の入力パラメータ String を Object に拡張したラッパーです。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    private static void wImple(Object args) {
        if(isDebuggingMode()) {
            String fullInfo = getCallerMethodInfoAsString() + ":" + args;
            Log.w(getAppTag(), fullInfo);
        }
    }

    /**
     * android.util.Log.w の入力パラメータ String を Object に拡張したラッパーです。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void w(Object args) {
        wImple(args);
    }

    /**
     * android.util.Log.w の入力パラメータ String を format + int に拡張したラッパーです。
     * @param #1 (fmt) ログの String format を渡します。
     * @param #2 (...) フォーマットの埋め込み対象を int 型で可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void wfi(String fmt, int... args) {
        wImple(formatInts(fmt, args));
    }

    /**
     * android.util.Log.w の入力パラメータ String を format + Object に拡張したラッパーです。
     * @param #1 ログの String format を渡します。
     * @param #2 (...) ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void wfs(String fmt, Object... args) {
        wImple(String.format(fmt, args));
    }

    /**
     * android.util.Log.w の入力パラメータ String を Object 可変個に拡張したラッパーです。
     * プロジェクト内でできる限り利用を避ける。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void w(Object... args) {
        wImple(KtStringUtil.stringJoin(args));
    }

    /**
     * android.util.Log.e の入力パラメータ String を Object に拡張したラッパーです。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    private static void eImple(Object args) {
        if(isDebuggingMode()) {
            String fullInfo = getCallerMethodInfoAsString() + ":" + args;
            Log.e(getAppTag(), fullInfo);
        }
    }

    /**
     * android.util.Log.e の入力パラメータ String を Object に拡張したラッパーです。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void e(Object args) {
        eImple(args);
    }

    /**
     * android.util.Log.e の入力パラメータ String を format + int に拡張したラッパーです。
     * @param #1 (fmt) ログの String format を渡します。
     * @param #2 (...) フォーマットの埋め込み対象を int 型で可変個で渡します。
     */
    @SuppressWarnings("unused")
    public static void efi(String fmt, int... args) {
        eImple(formatInts(fmt, args));
    }

    /**
     * android.util.Log.e の入力パラメータ String を format + Object に拡張したラッパーです。
     * @param #1 ログの String format を渡します。
     * @param #2 (...) ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void efs(String fmt, Object... args) {
        eImple(String.format(fmt, args));
    }

    /**
     * android.util.Log.e の入力パラメータ String を Object 可変個に拡張したラッパーです。
     * プロジェクト内でできる限り利用を避ける。
     * @param Object ログの出力対象を Object で渡します。
     */
    @SuppressWarnings("unused")
    public static void e(Object... args) {
        eImple(KtStringUtil.stringJoin(args));
    }

    /**
     * Throwable を android.util.Log.e に出力し、スタックトレースも出力します。
     */
    @SuppressWarnings("unused")
    public static void e(Throwable args) {
        if(isDebuggingMode()) {
            eImple(args);
            args.printStackTrace();
        }
    }

    /**
     * 呼び出し元のメソッド情報を取得する
     * @return [クラス名]#[メソッド名]形式のログ出力をすべく、取得した情報からフォーマッティングを行う
     */
    private static String getCallerMethodInfoAsString() {
        StackTraceElement traceInfo = getTraceInfoByIndex(DEBUG_STACK_INDEX);
        return getSimpleClassName(traceInfo.getClassName()) + "#" + traceInfo.getMethodName();
    }

    private static String getSimpleClassName(String className) {
        String[] elements = className.split("\\.");
        if (elements.length > 0) {
            return elements[elements.length - 1];
        } else {
            return "";
        }
    }

    private static StackTraceElement getTraceInfoByIndex(int index) {
        Thread thread = Thread.currentThread();
        StackTraceElement[] elements = thread.getStackTrace();
        return elements[index];
    }

    /**
     * View.getWidth() 及び、View.getHeigth() の値をデバッグログ向けに整形し、返します。
     * 整形フォーマットは次の通りです。
     *  "({width int value},{height int value})"
     *
     * @param width 幅
     * @param height 高さ
     * @return デバッグログ向けに整形された String
     */
    @SuppressWarnings("unused")
    public static String getSizeString(int width, int height) {
        if(!isDebuggingMode()) return "";

        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(width);
        sb.append(",");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }

    /**整形フォーマットは次の通りです。
     *  "({width float value},{height float value})"
     * @param width 幅
     * @param height 高さ
     * @return デバッグログ向けに整形された String
     */
    @SuppressWarnings("unused")
    public static String getSizeString(float width, float height) {
        if(!isDebuggingMode()) return "";

        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(width);
        sb.append(",");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }

    /**
     * View インスタンスのサイズ情報をログに出力するための String を生成します。
     * {@link KtLogUtil#getSizeString(int, int)} へのショートカットです。
     *
     * 引数が null の場合、 String "NULL" を返します。
     *
     * @param v 問い合わせ対象の View インスタンス
     * @return View インスタンスのサイズ情報を含んだ String
     */
    @SuppressWarnings("unused")
    public static String getSizeString(View v) {
        if(!isDebuggingMode()) return "";

        if(v == null) return "NULL";

        return getSizeString(v.getWidth(), v.getHeight());
    }

    /**
     * List 配列オブジェクトの要素数を「数値のみ」で返します。
     *
     * 引数が null の場合、 String "NULL" を返します。
     *
     * @param list 問い合わせ対象の List インスタンス
     * @return List 配列オブジェクトのサイズを表す String
     */
    @SuppressWarnings("unused")
    public static String getSizeString(List<?> list) {
        if(!isDebuggingMode()) return "";

        if(list == null) return "NULL";

        return String.valueOf(list.size());
    }

    /**
     * Rect インスタンスの内部情報をログに出力するための String を生成します。
     * メソッド内部では {@link KtLogUtil#getRectString(int, int, int, int)} を使用しています。
     *
     * 引数が null の場合、返値は次の要領となります。
     *  "NULL"
     *
     * @param rc Rect インスタンス
     * @return Rect インスタンスの内部情報を含んだ String
     */
    @SuppressWarnings("unused")
    public static String getRectString(Rect rc) {
        if(!isDebuggingMode()) return "";

        if(rc == null) return "NULL";

        return getRectString(rc.left, rc.top, rc.right, rc.bottom);
    }

    /**
     * View インスタンスの位置情報をログに出力するための String を生成します。
     * メソッド内部では {@link KtLogUtil#getRectString(int, int, int, int)} を使用しています。
     *
     * 引数が null の場合、返値は次の要領となります。
     *  "NULL"
     *
     * @param v View インスタンス
     * @return View インスタンスの内部情報を含んだ String
     */
    @SuppressWarnings("unused")
    public static String getRectString(View v) {
        if(!isDebuggingMode()) return "";

        if(v == null) return "NULL";

        return getRectString(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /**
     * デバッグログ向けに Rect の値を整形し、返します。
     * 整形フォーマットは次の通りです。
     * <pre>
     *  "({left int value},{top int value},{right int value},{bottom int value})"
     * </pre>
     *
     * @param left 左端の X 値
     * @param top 上端の Y 値
     * @param right 右端の X 値
     * @param bottom 下端の Y 値
     * @return デバッグログ向けに整形された String
     */
    @SuppressWarnings("unused")
    public static String getRectString(int left, int top, int right, int bottom) {
        if(!isDebuggingMode()) return "";

        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(left);
        sb.append(",");
        sb.append(top);
        sb.append(",");
        sb.append(right);
        sb.append(",");
        sb.append(bottom);
        sb.append(")");
        return sb.toString();
    }

    /**
     * デバッグログ向けに int 型の配列の内部要素を整形し、返します。
     *
     * 引数が null の場合、 String "NULL" が返ります。
     *
     * @return デバッグログ向けに整形された String
     */
    @SuppressWarnings("unused")
    public static String getIntArrayString(int[] ary) {
        if(!isDebuggingMode()) return "";

        if(ary == null) return "NULL";

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int i = 0;
        for(int value : ary) {
            if(i >= 1) sb.append(", ");
            sb.append('[');
            sb.append(i++);
            sb.append(']');
            sb.append('=');
            sb.append(value);
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * デバッグログ向けに Object 型の配列の内部要素を整形し、返します。
     *
     * 引数が null の場合、 String "NULL" が返ります。
     *
     * @return デバッグログ向けに整形された String
     */
    @SuppressWarnings("unused")
    public static String getObjectArrayString(Object[] ary) {
        if(!isDebuggingMode()) return "";

        if(ary == null) return "NULL";

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int i = 0;
        for(Object value : ary) {
            if(i >= 1) sb.append(", ");
            sb.append('[');
            sb.append(i++);
            sb.append(']');
            sb.append('=');
            sb.append(value);
        }
        sb.append('}');
        return sb.toString();
    }

    @SuppressWarnings("unused")
    public static String getListString(List<String> list) {
        if(!isDebuggingMode()) return "";

        if(list == null) return "NULL";

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int i = 0;
        for(String value: list) {
            if(i >= 1) sb.append(", ");
            sb.append('[');
            sb.append(i++);
            sb.append(']');
            sb.append('=');
            sb.append(value);
        }
        sb.append('}');
        return sb.toString();
    }

    @SuppressWarnings("unused")
    public static String getIntListString(List<Integer> list) {
        if(!isDebuggingMode()) return "";

        if(list == null) return "NULL";

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int i = 0;
        for(Integer count: list) {
            if(i >= 1) sb.append(", ");
            sb.append('[');
            sb.append(i++);
            sb.append(']');
            sb.append('=');
            sb.append(count);
        }
        sb.append('}');
        return sb.toString();

    }

    /**
     * デバッグログ向けに View#setVisibility() の設定値を文字列で表現し、返します。
     * 本メソッドでは、引数に null を与えることが出来ます。
     *
     * 引数が null の場合、返値は次の要領となります。
     *  NULL
     *
     * 該当しない値の場合、その数値の String が返ります。
     *
     * @param v 問い合わせ対象の{@link View}を参照するポインタ
     * @return デバッグログ向けに整形された String
     */
    @SuppressWarnings("unused")
    public static String getVisibilityString(View v) {
        if(!isDebuggingMode()) return "";

        if(v == null) return "NULL";

        switch(v.getVisibility()) {
            case View.VISIBLE:
                return "VISIBLE";
            case View.INVISIBLE:
                return "INVISIBLE";
            case View.GONE:
                return "GONE";
            default:
                return String.valueOf(v.getVisibility());
        }
    }

    /**
     * デバッグ向け NULL チェックを行う。
     * @param obj チェック対象となるインスタンス
     * @return デバッグ向け String "OK" 又は、"NULL"
     */
    @SuppressWarnings("unused")
    public static String getObjectCheckString(Object obj) {
        if(!isDebuggingMode()) return "";

        if(obj == null) return "NULL";
        else return "OK";
    }

    /**
     * Bundle インスタンスの内容を列挙したログ出力向けの String を生成します。
     * 返値となる String フォーマットは次のようになります。
     *  "{key1={key1 value}, key2={key2 value}, ...}"
     *
     * @param bundle Bundle インスタンス
     * @return Bundle インスタンスの内容を列挙したログ出力用の String オブジェクトを返します
     */
    @SuppressWarnings("unused")
    public static String getBundleString(Bundle bundle) {
        if(!isDebuggingMode()) return "";

        if(bundle == null) return "NULL";

        StringBuilder sb = new StringBuilder("{");
        for(String key : bundle.keySet()) {
            if(sb.length() >= 2) {
                sb.append(", ");
            }
            sb.append(key);
            sb.append("=");
            sb.append("{");
            sb.append(bundle.get(key));
            sb.append("}");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * 引数のインテントの内容をログ出力に適した文字列にして返します。
     * @param Intent 変換するインテント
     * @return Intent の内容を変換したデバッグ用文字列
     */
    @SuppressWarnings("unused")
    public static String getIntentString(Intent i) {
        if(!isDebuggingMode()) return "";

        if(i == null) return "NULL";
        
        StringBuilder sb = new StringBuilder("{");

        // intentに含まれるアクションを出力する。
        sb.append("action=");
        sb.append(i.getAction());

        // intentに含まれるデータを出力する。
        sb.append(", data=");
        sb.append(i.getDataString());

        // intentに含まれるフラグを出力する。
        sb.append(", flags=0x");
        sb.append(String.format("%08X", i.getFlags()));

        // intentに含まれるコンポーネント名を出力する。
        ComponentName cn = i.getComponent();
        sb.append(", componentName=");
        if (null == cn) {
            sb.append("NULL");
        } else {
            sb.append(cn);
        }

        // intentに含まれるエクストラを出力する。
        sb.append(", bundle=");
        sb.append(getBundleString(i.getExtras()));

        // intentに含まれるパッケージを出力する。
        sb.append(", package=");
        sb.append(i.getPackage());

        sb.append("}");

        return sb.toString();
    }

    /**
     * デバッグログ向けに ViewPager のスクロールステータスの String 表現を返します。
     * @param state ViewPager#SCROLL_STATE_##### を指定します。指定する値について特にチェックしません。
     * @return ViewPager#SCROLL_STATE_##### で与えた引数に対応する String 表現を返します。
     *         範囲外の値を与えた場合、例外は送出せずに文字列表現を int 型の数値にしたまま返します。
     */
    @SuppressWarnings("unused")
    public static String getViewPagerScrollState(int state) {
        if(!isDebuggingMode()) return "";

        switch(state) {
            case 0: // SCROLL_STATE_IDLE
                return "IDLE";
            case 1: // SCROLL_STATE_DRAGGING
                return "DRAGGING";
            case 2: // SCROLL_STATE_SETTLING
                return "SETTLING";
            default:
                return String.valueOf(state);
        }
    }

    /**
     * デバッグログ向けに Map の Entry を String で表現し返します。
     * @param map Map オブジェクト
     * @return デバッグログ向けに Map の Entry を String で表現した文字列を返します。
     */
    @SuppressWarnings("unused")
    public static String getMapString(Map<?, ?> map) {
        if(!isDebuggingMode()) return "";

        if(map == null) return "NULL";

        StringBuilder sb = null;
        int cnt = 0;
        for(Map.Entry<?, ?> entry : map.entrySet()) {
            if(sb == null) sb = new StringBuilder("{");
            else sb.append(", ");
            sb.append("[");
            sb.append(cnt++);
            sb.append("]={key=");
            sb.append(entry.getKey());
            sb.append(", value=");
            sb.append(entry.getValue());
            sb.append("}");
        }
        if(sb != null) sb.append("}");
        // 空の Map の場合は "{}" を返す。
        return sb != null ? sb.toString() : "{}";
    }

    /**
     * 引数のMotionEventの内容をログ出力に適した文字列にして返します。
     * @param MotionEvent 変換するMotionEvent
     * @return MotionEventの内容を変換したデバッグ用文字列
     */
    @SuppressWarnings("unused")
    public static String getMotionEventString(MotionEvent e) {
        if(!isDebuggingMode()) return "";

        StringBuilder sb = new StringBuilder();
        int action = e.getAction();
        sb.append("{action=");
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                sb.append("DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                sb.append("MOVE");
                break;
            case MotionEvent.ACTION_UP:
                sb.append("UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                sb.append("CANCEL");
                break;
            default:
                sb.append(action);
                break;
        }
        sb.append(", point=");
        sb.append(KtLogUtil.getSizeString(e.getX(), e.getY()));

        sb.append("}");

        return sb.toString();
    }

    /**
     * デバッグログ向けにActivity#startActivityForResult() の結果コードを文字列で表現し、返します。
     *
     * 該当しない値の場合、その数値の String が返ります。
     * @param #1 Activity#startActivityForResult() の結果コード
     * @return デバッグログ向けに整形されたActivity#startActivityForResult()の結果コードに準じた String
     */
    @SuppressWarnings("unused")
    public static String getActivityResultCodeString(int resultCode) {
        if(!isDebuggingMode()) return "";

        switch(resultCode) {
            case Activity.RESULT_OK:
                return "OK";

            case Activity.RESULT_CANCELED:
                return "CANCELED";

            default:
                return String.valueOf(resultCode);
        }
    }

    public static boolean isDebuggingMode() {
        return true;
    }

    public static boolean isSpeedLogMode() {
        return true;
    }

    public static boolean isVerboseLogMode() {
        return true;
    }

    public static boolean isInfoLogMode() {
        return true;
    }
}
