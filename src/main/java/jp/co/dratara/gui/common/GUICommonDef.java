/*
 * Gathers the constants that the GUI layer shares: Bundle keys for passing data to screens and
 * dialogs, Handler message what codes, startActivityForResult request codes, and integer codes for
 * list view types and coupon or campaign states. The codes are grouped into nested classes by
 * screen area. No state or methods are held, and every field is a static final constant read as
 * GUICommonDef.X or GUICommonDef.CouponCommonDef.X with no instance. Java inlines such primitive
 * and String constants into the classes that use them, so after changing a value every caller must
 * be recompiled. A code only has to be distinct within the set that one receiver compares against,
 * which is why the nested classes reuse 0, 1 and 2 for header, item and footer.
 */
package jp.co.dratara.gui.common;

/**
 * The class is final and its constructor is private, so nothing outside it can subclass it or
 * create an instance. It only serves as a namespace for constants.
 */
public final class GUICommonDef {
    /** ダイアログタイプのためのBundleキー  */
    public static final String DIALOG_TYPE = "dialogType";

    /** UseCaseのHandlerに渡すWhat */
    public static final int SEND_MESSAGE_WHAT_DIALOG_FRAGMENT = 99;

    /**
     * The key for the dialog's body text. A sender puts a String under this key and the dialog
     * reads it back with the same key, so both sides must use this constant rather than a literal.
     */
    public static final String BUNDLE_KEY_MESSAGE_DIALOG_MESSAGE = "message";

    /**
     * Holds the same string as LoadHtmlCommonDef.TITLE. A Bundle keeps one value per key, so if
     * both are written into one Bundle, only the later value remains.
     */
    public static final String BUNDLE_KEY_MESSAGE_DIALOG_TITLE = "mCouponTimer";

    /**
     * The key for the label of the affirmative button, paired with the negative button key below.
     * The two strings differ, so both labels can travel in one Bundle.
     */
    public static final String BUNDLE_KEY_MESSAGE_DIALOG_POSITIVE_BTN = "positive_btn";

    /**
     * The key for the negative button's label. It is distinct from positive_btn, so putting one
     * label does not overwrite the other.
     */
    public static final String BUNDLE_KEY_MESSAGE_DIALOG_NEGATIVE_BTN = "negative_btn";

    /**
     * The key for an extra value handed to the message dialog alongside the message, title and
     * button texts.
     */
    public static final String BUNDLE_KEY_MESSAGE_DIALOG_PROPERTY = "property";

    /** 共通日付設定 | 0：ニュース　| 1：クーポン */
    public static final int DATE_TYPE_NEWS  = 0;
    /**
     * Together with DATE_TYPE_NEWS (0), this selects which content's date display to use. Any
     * value other than 0 or 1 matches neither case.
     */
    public static final int DATE_TYPE_COUPON = 1;

    /** 但し書きWebビュー */
    public final class LoadHtmlCommonDef {
        /**
         * The Bundle key under which the web view receives the address to load. It is distinct
         * from the agreement key below, so a caller can pass both.
         */
        public static final String LOAD_URL = "url";

        /**
         * A separate key from url, so a Bundle can carry an agreement entry next to the address.
         */
        public static final String LOAD_URL_AGREEMENT = "agreement";

        /**
         * Its value equals GUICommonDef.BUNDLE_KEY_MESSAGE_DIALOG_TITLE, so code that reads this
         * key also sees a title stored under that constant.
         */
        public static final String TITLE = "mCouponTimer";

        /**
         * The private constructor blocks instances, which are never needed because the class holds
         * only constants.
         */
        private LoadHtmlCommonDef() {
        }
    }

    /** クーポン欄のコモンデータ */
    public final class CouponCommonDef {

        /* BundleKeyデータ部分 */

        /* クーポンデータのためのBundleキー */
        public static final String BUNDLE_KEY_COUPON_LIST_DATA = "coupon_list_data";
        /* クーポン詳細データのためのBundleキー */
        public static final String BUNDLE_KEY_COUPON_DETAIL_DATA = "couponPointHistory";
        /* クーポンID のためのBundleキー */
        public static final String BUNDLE_KEY_COUPON_ID = "coupon_id";
        /* ShowPoint表示タイプのためのBundleキー */
        public static final String BUNDLE_KEY_COUPON_TYPE_SHOW_VIEW_TYPE = "coupon_type_show_view_type";
        /* クーポンカテゴリー名のためのBundleキー */
        public static final String BUNDLE_KEY_COUPON_CURRENT_CATEGORY_NAME = "current_category_name";
        /* クーポンポイント履歴のためのBundle キー */
        public static final String BUNDLE_KEY_COUPON_POINT_HISTORY = "coupon_point_history";


        /* Viewレイアウトタイプ部分 */

        /* SWIPもしくはCOMBIレイアウトタイプ */
        public static final int COUPON_TYPE_COMBI = 1;
        /* フォトアルバムレイアウトタイプ */
        public static final int COUPON_TYPE_IMAGE = 0;
        /* 通常クーポンレイアウト */
        public static final int COUPON_TYPE_RESERVE= 100;
        /* ShowPointアクティビティーID */
        public static final int COUPON_TYPE_SHOW = 1;
        /* TYPE_COUPON_USEアクティビティーID */
        public static final int COUPON_TYPE_USE = 2;
        /* データがない時のラベルクーポンタイプ */
        public static final int COUPON_TYPE_CODE = 3;
        /* フッタクーポンタイプ */
        public static final int COUPON_TYPE_FOOTER = 4;
        /* ShowPointボタン表示*/
        public static final int COUPON_TYPE_SHOW_VIEW_TYPE_BUTTON = 1;
        /* ShowPoint画像表示*/
        public static final int COUPON_TYPE_SHOW_VIEW_TYPE_IMAGE = 2;
        /* データなし  */
        public static final int TYPE_COUPON_EMPTY = 99;
        /* クーポン使用時の埋め合わせ表示 */
        public static final int TYPE_COUPON_USE = 3;
        /* クーポン未ログイン時の表示 */
        public static final int TYPE_NOT_LOGIN = 4;

        /* クーポンポイントポジション部分  */
        public static final int COUPON_TYPE_POINT = 0;


        /* ユーズ部分 */

        /** 無制限でクーポンが使える */
        public static final int USE_UNLIMIT = 0;

        /** 有限にクーポンが使える */
        public static final int USE_LIMIT = 1;

        /** 有限　且つ　予約が必要でクーポンが使える */
        public static final int USE_LIMIT_RESERVED = 2;

        /** 無限　且つ　使用中　クーポンが使えない */
        public static final int USE_UNLIMIT_USING = 3;

        /** 有限　且つ　使用中　クーポンが使えない */
        public static final int USE_LIMIT_USING = 4;

        /** <有限><予約制>：クーポンは間もなくスタートする */
        public static final int USE_LIMIT_COMING_SOON = 999;

        /** 有限且つ表示期限切れの場合 */
        public static final int USE_LIMIT_DISPLAY_PERIOD_EXPIRED = -1;


        /* 表示レイアウトタイプ部分 */
        /** ヘッダタイプ */
        public static final int TYPE_HEADER = 0;
        /** アイテムタイプ */
        public static final int TYPE_ITEM = 1;
        /** フッターアイテムタイプ */
        public static final int TYPE_FOOTER = 2;
        /** アイテムなしタイプ */
        public static final int TYPE_ITEM_NONE = 3;

        /**
         * The private constructor stops instantiation. Callers read the layout, use-state and
         * view-type codes statically, for example CouponCommonDef.USE_LIMIT_COMING_SOON, which is
         * 999.
         */
        private CouponCommonDef() {
        }
    }

    /** フライヤー欄のコモンデータ */
    public final class FlyerCommonDef {

        /* フライヤーリストのためのBundleキー */
        public static final String BUNDLE_KEY_SHOP_FLYER_LIST = "shop_flyer_list";

        /* フライヤーリスト　Flg のためのBundleキー */
        public static final String BUNDLE_KEY_SHOP_FLYER_FRAG = "shop_flyer_flag";

        /* 位置のためのBundleキー */
        public static final String BUNDLE_KEY_POSITION = "position";

        /* 店詳細データのためのBundleキー */
        public static final String BUNDLE_KEY_SHOP_DETAIL_INFO = "shop_detail_info";

        /* フライヤーアイテムデータのためのBundleキー */
        public static final String BUNDLE_KEY_FLYER_ITEM_DATA = "flyer_item_data";
    }

    /** カード欄のコモンデータ */
    public final class CardCommonDef {

        /* カード欄ヘッダのためのタイプ設定 */
        public static final int TYPE_HEADER = 0;

        /* カード欄アイテムのためのタイプ設定 */
        public static final int TYPE_ITEM = 1;

        /* カード欄フッターのためのタイプ設定 */
        public static final int TYPE_FOOTER= 2;

        /* カード認証画面CardId第分の数字 */
        public static final String FIXED_CARD_NUMBER = "27";

        /* BundleKeyデータ部分 */

        /* 発行データのためのBundleキー */
        public static final String BUNDLE_KEY_CARD_DATA = "card_data";
        /* Dialog フラグメントの遅延時間 */
        public static final long POST_DELAYED_MILLIS = 1000;
        /* 誕生日登録のためのキー */
        public static final String BUNDLE_KEY_BIRTHDAY_LINK = "birthday_link";
        /* 電子マネー登録のためのキー */
        public static final String BUNDLE_KEY_E_MONEY_LINK = "e_money_link";
        /* 0 */
        public static final int INIT_MONTH = 0;
        /**
         * MIN_MONTH is defined through INIT_MONTH, so both are 0. Changing INIT_MONTH moves the
         * lower month bound with it.
         */
        public static final int MIN_MONTH = INIT_MONTH;
        /* 1970 */
        public static final int INIT_YEAR = 1970;
        /**
         * The lower year bound is 1901 and the initial year is 1970, so the starting value lies 69
         * years above the minimum. Lowering INIT_YEAR below 1901 would put the start outside the
         * bound.
         */
        public static final int MIN_YEAR = 1901;

        /* 1 */
        public static final int INIT_DAY = 1;
        /**
         * MIN_DAY and INIT_DAY are both 1, but MIN_DAY is its own literal, unlike MIN_MONTH.
         * Editing INIT_DAY therefore leaves the lower day bound unchanged.
         */
        public static final int MIN_DAY = 1;

        /* カードリード */
        public static final int CARD_READ = 1;
        /* カード入力 */
        public static final int CARD_INPUT = 2;

        /**
         * The private constructor keeps the card constants static-only. Its TYPE_HEADER, TYPE_ITEM
         * and TYPE_FOOTER repeat the 0, 1 and 2 used by the other sections, which is safe only
         * because each adapter compares against its own set.
         */
        private CardCommonDef() {
        }
    }

    /** 店舗欄のコモンデータ */
    public final class StoreCommonDef {

        /* 店舗欄ヘッダのためのタイプ設定 */
        public static final int TYPE_HEADER = 0;

        /* BundleKeyデータ部分 */

        /* shopListデータのためのBundleキー */
        public static final String BUNDLE_KEY_SHOP_LIST = "shop_list";
        /* shopPrefecturesListデータのためのBundleキー */
        public static final String BUNDLE_KEY_SHOP_PREFECTURES_LIST = "shop_prefectures_list";
        /* shopCityListデータのためのBundleキー */
        public static final String BUNDLE_KEY_SHOP_CITY_LIST = "shop_city_list";
        /* nameデータのためのBundleキー */
        public static final String BUNDLE_KEY_NAME = "name";
        /* backデータのためのBundleキー */
        public static final String BUNDLE_KEY_BACK = "back";
        /** 自分の登録可能店舗一人当たりの0件数 **/
        public static final int MY_STORE_REGIST_COUNT_ZERO = 0;
        /** 自分の登録可能店舗一人当たりの1件数 **/
        public static final int MY_STORE_REGIST_COUNT_ONE = 1;
        /** 自分の登録可能店舗一人当たりの2件数 **/
        public static final int MY_STORE_REGIST_COUNT_TWO = 2;
        /** 自分の登録可能店舗最大数 **/
        public static final int MY_STORE_MAX_COUNT = 3;


        /* 店舗欄アイテムのためのタイプ設定 */
        public static final int TYPE_ITEM = 1;
        /* 店舗欄フッターのためのタイプ設定 */
        public static final int TYPE_FOOTER = 2;
        /* 登録　ボタン */
        public static final int STORE_REGIST_BUTTON = 1;
        /* 詳細画面ー フライヤー一覧 */
        public static final int STORE_FLYER_BUTTON = 2;
        /* 詳細画面ー TEL */
        public static final int STORE_PHONE_BUTTON = 3;
        /* 詳細画面ー MAP */
        public static final int STORE_MAP_BUTTON = 4;

        /** アクション１：Cancel */
        public static final int CANCEL_BUTTON = 1;

        /** アクションー：Back */
        public static final int BACK_BUTTON = 2;

        /**
         * The private constructor prevents instances. MY_STORE_MAX_COUNT is 3, the same number as
         * KtApplicationParameter.MY_SHOP_COUNT_LIMIT, but it is a separate literal, so changing
         * one does not change the other.
         */
        private StoreCommonDef() {
        }
    }

    /** キャンペーン欄のコモンデータ */
    public final class CampaignCommonDef {

        /** ニュース・記事欄アイテムのためのタイプ設定 */
        public static final int ITEM_VIEW_TYPE_NEWS_ITEM = 0;

        /** <無し><無し>：クーポンは使える */
        public static final int USE = 0;

        /** <無し><有り>：クーポンは使えない（予約日は現在より)　*/
        public static final int USE_RESERVED = 1;

        /** 有限　且つ　表示期限切れ クーポンが　使えない */
        public static final int USE_LIMIT_DISPLAY_PERIOD_EXPIRED =  -1;

        /** <有限><予約制>：クーポンは間もなくスタートする（未来の場合) */
        public static final int USE_LIMIT_COMING_SOON = 999;

        /** Bundle CAMPAIGN データ */
        public static final String BUNDLE_KEY_CAMPAIGN_DETAIL_DATA = "couponPointHistory";

        /* クーポンのタイトルタイプ部分 */

        /** クーポンタイトルのタイプ */
        public static final int COUPON_TITLE_MODULE = 1;

        /** キャンペーン アイテムタイプ */
        public static final int ITEM_VIEW_TYPE_CAMPAIGN__CONDITIONS = 7;

    }

    /** ニュース欄のコモンデータ */
    public final class NewsCommonDef {

        /* ニュース欄ヘッダのためのタイプ設定 */
        public static final int TYPE_HEADER = 0;

        /* ニュース欄アイテムのためのタイプ設定 */
        public static final int TYPE_ITEM = 1;

        /* ニュース欄フッターのためのタイプ設定 */
        public static final int TYPE_FOOTER= 2;

        /* ニュース欄空事態のためのタイプ設定 */
        public static final int TYPE_ITEM_NONE= 3;

        /* ニュース欄トップのためのタイプ設定 */
        public static final int TYPE_ITEM_TOP= 4;

        /* BundleKeyデータ部分 */

        /* ニュースデータのためのBundleキー */
        public static final String BUNDLE_KEY_NEWS_LIST_DATA = "news_list_data";
        /* ニュースIDのためのBundleキー */
        public static final String BUNDLE_KEY_NEWS_ID = "news_id";
        /* ニュース詳細データのためのBundleキー */
        public static final String BUNDLE_KEY_NEWS_DETAIL = "news_detail";
        /* ニュースカテゴリーデータのためのBundleキー */
        public static final String BUNDLE_KEY_NEWS_CATEGORY_LIST = "news_category_list";
        /* ニュースカテゴリー名のためのBundleキー */
        public static final String BUNDLE_KEY_NEWS_CURRENT_CATEGORY_NAME = "current_category_name";


        /* ニュースタイトルタイプ部分 */
        /* ニュース・記事欄アイテムのためのタイプ設定 */
        public static final int ITEM_VIEW_TYPE_NEWS_ITEM = 0;
        /* ニュース・記事欄アイテムのためのタイプ設定 */
        public static final int ITEM_VIEW_TYPE_NEWS_ITEM_RELATED_ARTICLE = 1;
        /* ニュース・記事欄アイテムのためのタイプ設定 */
        public static final int ITEM_VIEW_TYPE_NEWS_ITEM_MODULE = 2;
        /* タイトルタイプ */
        public static final int TITLE_MODULE = 1;
        /* コンテントタイプ */
        public static final int CONTENT_MODULE = 2;
        /* 写真タイプ */
        public static final int IMAGE_MODULE = 3;
        /* 回答タイプ */
        public static final int ANSWER_MODULE = 4;
        /* クーポンタイトルタイプ */
        public static final int COUPON_TITLE_MODULE = 4;
        /* 動画タイプ */
        public static final int VIDEO_MODULE = 5;
        /* クーポンタイプ */
        public static final int COUPON_MODULE = 6;

        /**
         * The private constructor prevents instances. In this class COUPON_TITLE_MODULE and
         * ANSWER_MODULE share the value 4, so a switch on the module type can take only one of
         * them as a case label.
         */
        private NewsCommonDef() {
        }
    }

    /**
     * View types for the memo list use the same 0, 1 and 2 pattern for header, item and footer as
     * the coupon and news sections.
     */
    public final class MemoCommonDef {
        /** ヘッダタイプ */
        public static final int TYPE_HEADER = 0;
        /** アイテムタイプ */
        public static final int TYPE_ITEM = 1;
        /** フッターアイテムタイプ */
        public static final int TYPE_FOOTER = 2;

        /**
         * The private constructor keeps the memo view-type holder from being instantiated.
         */
        private MemoCommonDef() {
        }
    }

    /**
     * Drawer list view types use 0 for header, 1 for item and 2 for footer.
     */
    public final class DrawerCommonDef {
        /** ヘッダタイプ */
        public static final int TYPE_HEADER = 0;
        /** アイテムタイプ */
        public static final int TYPE_ITEM = 1;
        /** フッターアイテムタイプ */
        public static final int TYPE_FOOTER = 2;

    }

    /** UseCaseのHandlerに渡すWhat */
    public static final int SEND_MESSAGE_WHAT_SHOP_SEARCH_PREFECTURES_LIST_FRAGMENT = 0;
    /**
     * The Handler what codes run from 0 to 7 without gaps or repeats, and
     * SEND_MESSAGE_WHAT_DIALOG_FRAGMENT is 99, outside that range. A handler switching on msg.what
     * can therefore tell every sender apart.
     */
    public static final int SEND_MESSAGE_WHAT_SHOP_SEARCH_CITY_LIST_FRAGMENT = 1;
    /**
     * Value 2 sits after the prefecture list (0) and city list (1) codes.
     */
    public static final int SEND_MESSAGE_WHAT_SEARCH_RESULT_SHOP_LIST_FRAGMENT = 2;
    /**
     * Value 3 is the what code for messages aimed at the card fragment.
     */
    public static final int SEND_MESSAGE_WHAT_CARD_FRAGMENT = 3;
    /**
     * Value 4 is the what code for the birthday-input step of card authentication.
     */
    public static final int SEND_MESSAGE_WHAT_CARD_AUTH_BIRTHDAY_INPUT_FRAGMENT = 4;
    /**
     * Value 5 is the what code for card registration. A new code must take a value unused in this
     * run.
     */
    public static final int SEND_MESSAGE_WHAT_CARD_REGISTER_FRAGMENT = 5;
    /**
     * Value 6 is the what code for the store detail dialog. It is distinct from 99, which is used
     * for the general dialog fragment.
     */
    public static final int SEND_MESSAGE_WHAT_STORE_DETAIL_DIALOG_FRAGMENT = 6;
    /**
     * Value 7 is the highest what code in this group, so the next free value is 8.
     */
    public static final int SEND_MESSAGE_WHAT_COUPON_TUTORIAL_DIALOG_FRAGMENT = 7;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_FLYER_LIST_FRAGMENT = 1;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_MY_STORE_ACTIVITY= 2;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_STORE_SEARCH_ACTIVITY= 3;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_SEARCH_RESULT_SHOPLIST_ADAPTER= 4;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_SETTING_ACTIVITY = 5;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_COUPON_HISTORY_LIST_ACTIVITY = 6;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_MEMO_LIST_ACTIVITY = 7;

    /** startActivityForResult()のためのrequestCodeデータ */
    public static final int START_ACTIVITY_REQUEST_CODE_PIN_CORD_INPUT_FRAGMENT = 8;
    /**
     * The private constructor ends the class. Together with final, it keeps GUICommonDef a pure
     * holder of constants, and the startActivityForResult request codes 1 to 8 above are all
     * distinct, so onActivityResult can tell which caller returned.
     */
    private GUICommonDef() {
    }
}
