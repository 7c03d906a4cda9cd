package jp.co.dratara.config;

/**
 * Every field is a static final primitive or String with a constant initializer, so Java copies
 * the value into each class that reads it. After changing a value here, rebuild those callers too.
 * Both lock times work out to 30 * 60 = 1800 seconds.
 */
public class KtApplicationParameter {

    // ★★★☆☆☆ カスタマイズ箇所ここから ☆☆☆☆☆☆ //

    /* クーポンのクーポン使用実行で認証の要否 trueで認証 falseで認証なし */
    public static final boolean IS_AUTH_FOR_USE_COUPON = true;

    /* クーポンの有効期限 trueで実装 falseで未実装  */
    public static final boolean IS_COUPON_EXPIRATION_DATE = false;

    /** フライヤー画像の大きなサイズ */
    public static final int LARGE_IMAGE_SIZE_LIMIT = 720;

    /** フライヤー画像の中くらいのサイズ */
    public static final int MIDDLE_IMAGE_SIZE_LIMIT = 320;

    /** フライヤー画像の小さなサイズ */
    public static final int SMALL_IMAGE_SIZE_LIMIT = 160;

    /** 画像編集処理不可サイズ */
    public static final int FLYER_IMAGE_SIZE_LIMIT = 3500;

    /* 暗号化キー */
    public static final String APP_KEY_SEED = "<APP_KEY_SEED>";

    /** カード認証エラー回数 */
    public static final int CARD_AUTH_ERROR_COUNT_LIMIT = 5;

    /** カード認証ロックタイム(s) */
    public static final int CARD_AUTH_ERROR_LOCK_TIME = 30 * 60;

    /** 電子マネー参照エラー回数 */
    public static final int EMONEY_CARD_AUTH_ERROR_COUNT_LIMIT = 3;

    /** 電子マネー参照ロックタイム(s) */
    public static final int EMONEY_CARD_AUTH_ERROR_LOCK_TIME = 30 * 60;

    /* クーポンカテゴリーに「すべて」を追加 trueで追加  falseで追加なし */
    public static final boolean COUPON_CATEGORY_ADD_ALL = true;

    /** クーポンカテゴリー表示 お気に入り機能の有無 | true:あり -：なし */
    public static final boolean COUPON_CATEGORY_ADD_FAVORITE = true;

    /** クーポンカテゴリー表示 お気に入りの位置 | 0：最前列 | 1：2番目 | 2：最後 */
    public static final int COUPON_CATEGORY_ALL_FAVORITE_POSITION = 0;

    /** NEWクーポンのマーク表示 | 0：する | 1：しない */
    public static final int COUPON_CATEGORY_NEW_MARK_ENABLE = 0;

    /** 日付表示種類 | 0：~まで | 1：実際の日付 */
    public static final int COUPON_DATETIME_TYPE = 0;

    /** ベストディールのタイプ | 0：画像型 | 1：テキスト型 */
    public static final int BEST_DEAL_TYPE = 0;

    /* ニュースカテゴリーに「すべて」を追加 trueで追加  falseで追加なし */
    public static final boolean NEWS_CATEGORY_ADD_ALL = true;

    /** ニュースカテゴリー表示 お気に入り機能の有無 | true:あり -：なし */
    public static final boolean NEWS_CATEGORY_ADD_FAVORITE = true;

    /** ニュースカテゴリー表示 お気に入りの位置 | 0：最前列 | 1：2番目 | 2：最後 */
    public static final int NEWS_CATEGORY_ALL_FAVORITE_POSITION = 1;

    /** NEWニュースのマーク表示 | 0：する | 1：しない */
    public static final int NEWS_CATEGORY_NEW_MARK_ENABLE = 1;

    /** 日付表示種類 | 0：~まで | 1：公開日 */
    public static final int NEWS_DATETIME_TYPE = 0;

    /** コード使用種類 | 0:バーコード | 1：QRコード */
    public static final int BARCODE_TYPE = 0;

    /** クーポンカテゴリー種類 | 0:成人向けカテゴリーの表示 | 1：成人向けカテゴリーの非表示 */
    public static final int COUPON_CATEGORY_TYPE = 1;
    /** 自分のお店登録可能数 **/
    public static final int MY_SHOP_COUNT_LIMIT = 3;

    /** メモ機能入力文字最大数 **/
    public static final int MEMO_INPUT_CHAR_MAX = 24;

    /** アクションがない経過時間 */
    public static final long NO_ACTION_TIME = 3000L;

    /** 1周年お知らせのキャンペーンID */
    public static final String ANNIVERSARY_1ST_SHOW_CAMPAIGN_ID = "6653";

    /** 1周年お知らせ 掲載期間 **/
    public static final long ANNIVERSARY_1ST_SHOW_START = 1546268400L;
    /**
     * START and END bound a single display window, so END must stay at or after START. END - START
     * = 1,209,599, which read as seconds is one short of 14 days.
     */
    public static final long ANNIVERSARY_1ST_SHOW_END = 1547477999L;

    // ★★★★★☆ カスタマイズ箇所ここまで ☆☆☆☆☆☆ //

}
