package jp.co.dratara.basefw.config;

/**
 * @fn KtConfig
 * @brief Applicationのコンフィグクラス
 */
public class KtConfig {

    /** デバッグログフラグ */
    public static final boolean DEBUG_LOG_FLAG = true;

    /** マイショップ登録可能店舗数 */
    public static final int MY_SHOP_COUNT_LIMIT = 3;

    /** カード認証のエラー回数制限 */
    public static final int CARD_AUTH_ERROR_COUNT_LIMIT = 5;

    /** アナリティクス機能：Google Analytics 使用フラグ */
    public static final boolean ANALYTICS_FLAG_GOOGLE_ANALYTICS = true;

    /** アナリティクス機能：Firebase Analytics 使用フラグ */
    public static final boolean ANALYTICS_FLAG_FIREBASE_ANALYTICS = true;

    /** アナリティクス機能：Smart beat 使用フラグ */
    public static final boolean ANALYTICS_FLAG_SMART_BEAT = true;

    /** アナリティクス機能：Treasure data 使用フラグ */
    public static final boolean ANALYTICS_FLAG_TREASURE_DATA = true;

}
