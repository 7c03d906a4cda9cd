/*
 * Shared fixed values for the framework, held as named constants. They cover boolean flags in int
 * and string form, launch execution types, an HTTP device-type header pair, single-character URL
 * pieces, Blowfish cipher settings, an intent extra key, and nested classes that group the status
 * and type codes for authentication, news delivery, news modules, image caching and coupon
 * products. Callers compare stored or received numbers against these names, so each number must
 * stay as it is.
 */
package jp.co.dratara.basefw.common;

/**
 * Every member is public static final. Those set from a literal are compile-time constants that
 * Java copies into each caller's class file, so changing one needs the callers recompiled as well.
 * The two String.valueOf fields are not constant expressions and are read at run time instead. The
 * execution type numbers skip 4 and jump to 100, so they cannot be treated as a dense range.
 */
public class KtCommonDef {

    /** ブーリアン 真(int)：１ */
    public static final int BOOLEAN_INT_TRUE = 1;
    /** ブーリアン 偽(int)：０ */
    public static final int BOOLEAN_INT_FALSE = 0;
    /** ブーリアン 真(String)："1" */
    public static final String BOOLEAN_STRING_TRUE = String.valueOf(1);
    /** ブーリアン 偽(String)："0" */
    public static final String BOOLEAN_STRING_FALSE = String.valueOf(0);

    /** 実行種別：なし */
    public static final int EXEC_TYPE_NONE = 0;
    /** 実行種別：ニュース */
    public static final int EXEC_TYPE_NEWS = 1;
    /** 実行種別：チラシ */
    public static final int EXEC_TYPE_FLYER = 2;
    /** 実行種別：クーポン */
    public static final int EXEC_TYPE_COUPON = 3;
    /** 実行種別：メモ */
    public static final int EXEC_TYPE_MEMO = 5;
    /** 実行種別：店舗 */
    public static final int EXEC_TYPE_STORE = 6;
    /** 実行種別：DeepLink */
    public static final int EXEC_TYPE_DEEPLINK = 100;

    /** HTTPヘッダ：デバイス種別のキー */
    public static final String HTTP_HEADER_DEVICE_TYPE = "X-Katta-Device-Type";
    /** HTTPヘッダ：デバイス種別の値 */
    public static final String HTTP_HEADER_VALUE_DEVICE_TYPE = "android";

    /** URL用文字列：イコール */
    public static final String URL_STRING_EQUAL = "=";
    /** URL用文字列：アンド */
    public static final String URL_STRING_AMPERSAND = "&";
    /** URL用文字列：ピリオド */
    public static final String URL_STRING_PERIOD = ".";
    /** URL用文字列：アンダースコア */
    public static final String URL_STRING_UNDER_SCORE = "_";
    /** URL用文字列：ハイフォン */
    public static final String URL_STRING_HYPHEN = "-";
    /** URL用文字列：スラッシュ */
    public static final String URL_STRING_SLASH = "/";
    /** URL用文字列：クエスチョン */
    public static final String URL_STRING_QUESTION = "?";
    /** URL用文字列：プラス */
    public static final String URL_STRING_PLUS = "+";

    /** 暗号化用アルゴリズム */
    public static final String CIPHER_ALGORITHM = "Blowfish";
    /** 暗号化用モード */
    public static final String CIPHER_MODE = "Blowfish/ECB/PKCS5Padding";
    /** 暗号化用キーのシード */
    public static final String CIPHER_KEY_SEED = "katta";
    /** 暗号化用キーのベースシード */
    public static final String CIPHER_KEY_BASE_SEED = "api_key";

    /** インテントパラメータ：アプリ起動処理の種別 */
    public static final String INTENT_PARAM_APP_EXEC_TYPE = "APP_EXEC_TYPE";

    /** 認証状態 */
    public static class AuthStatus
    {
        /** 認証状態：未認証(0) */
        public static final int AS_NO_AUTH = 0;
        /** 認証状態：認証済み(1) */
        public static final int AS_AUTH = 1;
        /** 認証状態：エラー(9) */
        public static final int AS_ERROR = 9;
    }
    /** ニュース配信ステータス */
    public static class NewsDistributionStatus
    {
        /** ニュース配信ステータス：未配信(0) */
        public static final int NDS_NOT_DELIVERED = 0;
        /** ニュース配信ステータス：配信中(1) */
        public static final int NDS_DELIVERING = 1;
        /** ニュース配信ステータス：停止中(2) */
        public static final int NDS_STOP_DELIVERY = 2;
    }
    /** ニュースモジュール種別 */
    public static class NewsModuleTypes
    {
        /** ニュースモジュール種別：なし(0) */
        public static final int NMT_NOTHING = 0;
        /** ニュースモジュール種別：タイトル */
        public static final int NMT_TITLE = 1;
        /** ニュースモジュール種別：本文 */
        public static final int NMT_BODY = 2;
        /** ニュースモジュール種別：画像 */
        public static final int NMT_IMAGE = 3;
        /** ニュースモジュール種別：アンケート */
        public static final int NMT_QUESTIONNAIRE = 4;
        /** ニュースモジュール種別：動画 */
        public static final int NMT_MOVIE = 5;
    }
    /** 画像キャッシュ状態 */
    public static class ImageCacheStatus
    {
        /** 画像キャッシュ状態：なし(0) */
        public static final int ICS_NONE = 0;
        /** 画像キャッシュ状態：画像無し */
        public static final int ICS_NO_IMAGE = 1;
        /** 画像キャッシュ状態：キャッシュ中 */
        public static final int ICS_CACHING = 2;
        /** 画像キャッシュ状態：キャッシュ済み */
        public static final int ICS_CACHED = 3;
    }
    /**
     * Coupon product slots numbered from 0. The two values, 0 and 1, match positions in a
     * two-element list, and a third product would need its own constant here.
     */
    public static class CouponProductIndex
    {
        /** クーポンの商品種別：商品A */
        public static final int CPI_PRODUCT_A = 0;
        /** クーポンの商品種別：商品B */
        public static final int CPI_PRODUCT_B = 1;
    }



}
