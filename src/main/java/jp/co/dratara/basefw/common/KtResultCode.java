/*
 * Integer result codes for framework operations, with a lookup that turns a code into a log label.
 * Success is 0, the generic error is 999, and the specific failures run without gaps from 901 to
 * 917. getErrorString switches on the code and returns "ErrorCode:" followed by the number and the
 * constant's name without its prefix.
 */
package jp.co.dratara.basefw.common;

/**
 * The codes are used as switch case labels below. They must stay compile-time constants with
 * distinct values, because two labels with the same value would stop the class from compiling.
 */
public class KtResultCode {

    /** 結果コード：正常終了 */
    public static final int KT_RC_SUCCESS = 0;
    /** 結果コード：エラー */
    public static final int KT_RC_ERROR = 999;

    /** 結果コード：パラメータ不正 */
    public static final int KT_RC_INVALID_PARAM = 901;
    /** 結果コード：データなし */
    public static final int KT_RC_NO_DATA = 902;
    /** 結果コード：ネットワーク切断 */
    public static final int KT_RC_NETWORK_DISCONNECT = 903;
    /** 結果コード：認証なし */
    public static final int KT_RC_NOT_AUTH = 904;
    /** 結果コード：認証異常 */
    public static final int KT_RC_AUTH_ERROR = 905;
    /** 結果コード：認証消失 */
    public static final int KT_RC_AUTH_LOST = 906;
    /** 結果コード：認証エラー規定以上 */
    public static final int KT_RC_AUTH_ERROR_COUNT_OVER = 907;
    /** 結果コード：異常な認証実行 */
    public static final int KT_RC_INVALID_AUTH_EXEC = 908;
    /** 結果コード：退会カード */
    public static final int KT_RC_WITHDRAED_CARD = 909;
    /** 結果コード：ロックアカウント */
    public static final int KT_RC_LOCK_ACCOUNT = 910;
    /** 結果コード：アプリ古いバージョン */
    public static final int KT_RC_APP_OLD_VERSION = 911;
    /** 結果コード：クーポン未使用 */
    public static final int KT_RC_NOT_USE_COUPON = 912;
    /** 結果コード：電マネカード無効化 */
    public static final int KT_RC_INACTIVATE_EMONEY_CARD = 913;
    /** 結果コード：メンテナンス実行中 */
    public static final int KT_RC_MAINTENANCE = 914;
    /** 結果コード：アンケート未選択 */
    public static final int KT_RC_ANSWER_NOT_SELECTED = 915;
    /** 結果コード：選択数オーバー */
    public static final int KT_RC_ANSWER_OVER_SELECTED = 916;
    /** 結果コード：選択数不足 */
    public static final int KT_RC_ANSWER_SHORTAGE_SELECTED = 917;


    /**
     * @fn String getErrorString(int pErrorCode)
     * @brief エラーコードからエラー文字列を取得します。
     * @param pErrorCode エラーコード
     */
    public static String getErrorString(int pErrorCode) {
        // Every branch of the switch below, default included, assigns this variable, so the empty
        // starting value is never what gets returned.
        String tRet = "";

        // Code 903 matches KT_RC_NETWORK_DISCONNECT and yields "ErrorCode:903 NETWORK_DISCONNECT".
        // Code 918 matches no case and falls to default.
        switch (pErrorCode) {
            case KT_RC_SUCCESS:
                tRet = "ErrorCode:" + pErrorCode + " SUCCESS";
                break;
            case KT_RC_ERROR:
                tRet = "ErrorCode:" + pErrorCode + " ERROR";
                break;
            case KT_RC_INVALID_PARAM:
                tRet = "ErrorCode:" + pErrorCode + " INVALID_PARAM";
                break;
            case KT_RC_NO_DATA:
                tRet = "ErrorCode:" + pErrorCode + " NO_DATA";
                break;
            case KT_RC_NETWORK_DISCONNECT:
                tRet = "ErrorCode:" + pErrorCode + " NETWORK_DISCONNECT";
                break;
            case KT_RC_NOT_AUTH:
                tRet = "ErrorCode:" + pErrorCode + " NOT_AUTH";
                break;
            case KT_RC_AUTH_ERROR:
                tRet = "ErrorCode:" + pErrorCode + " AUTH_ERROR";
                break;
            case KT_RC_AUTH_LOST:
                tRet = "ErrorCode:" + pErrorCode + " AUTH_LOST";
                break;
            case KT_RC_AUTH_ERROR_COUNT_OVER:
                tRet = "ErrorCode:" + pErrorCode + " AUTH_ERROR_COUNT_OVER";
                break;
            case KT_RC_INVALID_AUTH_EXEC:
                tRet = "ErrorCode:" + pErrorCode + " INVALID_AUTH_EXEC";
                break;
            // The label copies the constant name exactly as it is spelled.
            case KT_RC_WITHDRAED_CARD:
                tRet = "ErrorCode:" + pErrorCode + " WITHDRAED_CARD";
                break;
            case KT_RC_LOCK_ACCOUNT:
                tRet = "ErrorCode:" + pErrorCode + " LOCK_ACCOUNT";
                break;
            case KT_RC_APP_OLD_VERSION:
                tRet = "ErrorCode:" + pErrorCode + " APP_OLD_VERSION";
                break;
            case KT_RC_NOT_USE_COUPON:
                tRet = "ErrorCode:" + pErrorCode + " NOT_USE_COUPON";
                break;
            case KT_RC_INACTIVATE_EMONEY_CARD:
                tRet = "ErrorCode:" + pErrorCode + " INACTIVATE_EMONEY_CARD";
                break;
            case KT_RC_MAINTENANCE:
                tRet = "ErrorCode:" + pErrorCode + " MAINTENANCE";
                break;
            case KT_RC_ANSWER_NOT_SELECTED:
                tRet = "ErrorCode:" + pErrorCode + " ANSWER_NOT_SELECTED";
                break;
            case KT_RC_ANSWER_OVER_SELECTED:
                tRet = "ErrorCode:" + pErrorCode + " ANSWER_OVER_SELECTED";
                break;
            case KT_RC_ANSWER_SHORTAGE_SELECTED:
                tRet = "ErrorCode:" + pErrorCode + " ANSWER_SHORTAGE_SELECTED";
                break;
            // Any code without a case above returns this fixed text with no
            // number in it.
            default:
                tRet = "unknown error code";
                break;
        }

        return tRet;
    }

}
