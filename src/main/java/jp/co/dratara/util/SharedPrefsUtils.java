/*
 * Keeps the app's small bits of remembered state, such as dialog and screen flags, card and
 * birthday text, list scroll positions and campaign course data, behind static setter and getter
 * pairs. Each pair passes the application context from KtBaseApplication and a private key string
 * to the boolean, int or string helpers inherited from KtSharedPrefsUtils. Three pairs turn a list
 * of strings into JSON array text on write and parse it back on read, and initialize resets the
 * remaining-lot count and those three lists together. Values are read and written independently,
 * so no call order is required except that the application instance must exist first.
 */
package jp.co.dratara.util;

import java.util.ArrayList;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.util.KtSharedPrefsUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every member is static, and each private key string is read by exactly one setter and its
 * matching getter. The key text is what gets stored, so renaming a constant is harmless but
 * changing its string value makes earlier saved values unreachable under the new key.
 */
public class SharedPrefsUtils extends KtSharedPrefsUtils {

	// 位置情報_ダイアログ
	private static final String PREF_LOCATION_PERMISSION = "pref_location_permission";

	// 利用規約_ダイアログ
	private static final String PREF_AGREEMENT_PERMISSION = "pref_agreement_permission";

	// プッシュ通知_ダイアログ
	private static final String PREF_PUSH_NOTIFICATION_AGREEMENT_PERMISSION = "pref_push_notification_agreement_permission";

	// CARD認証ダイアログ
	private static final String PREF_CARD_AUTH_BIRTHDAY_INPUT_FRAGMENT_FINISH = "pref_card_auth_birthday_input_fragment_finish";

	// CARD認証結果ダイアログ
	private static final String PREF_CARD_AUTH_BIRTHDAY_INPUT_FRAGMENT_RESULT = "pref_card_auth_birthday_input_fragment_result";

	// 生年月日
	private static final String PREF_BIRTHDAY = "pref_birthday";
    //会員CARD番号
    private static final String PREF_CARD_NUMBER = "pref_card_number";

	// CustomScannerActivity終了フラグ
	private static final String PREF_CUSTOM_SCANNER_ACTIVITY_FINISH = "pref_custom_scanner_activity_finish";

	// スクリーンコール
	private static final String PREF_SCREEN_CALL = "pref_screen_call";

	// クーポンチュートリアル_ダイアログ
	private static final String PREF_COUPON_TUTORIAL_DIALOG = "pref_coupon_tutorial_dialog";

	// 利用規約ダイアログ用表示フラグ
	private static final String PREF_OPEN_AGREEMENT_DIALOG = "pref_open_agreement_dialog";

	// プッシュ通知ダイアログ用表示フラグ
	private static final String PREF_OPEN_PUSH_NOTIFICATION_DIALOG = "pref_open_push_notification_dialog";

	// クーポンチュートリアルダイアログ用表示フラグ
	private static final String PREF_OPEN_COUPON_TUTORIAL_DIALOG = "pref_open_coupon_tutorial_dialog";

	// クーポンチュートリアルダイアログ表示中フラグ
	private static final String PREF_COUPON_TUTORIAL_DIALOG_SHOWING = "pref_coupon_tutorial_dialog_showing";

	// 掲載店舗用表示フラグ
	private static final String PREF_OPEN_STORE_DETAIL_DIALOG = "open_store_detail_dialog";

	// お知らせ詳細フラグ
	private static final String PREF_NEWS_DETAILS = "pref_news_details";

    // お知らせ詳細表示更新フラグ
    private static final String PREF_NEWS_DETAILS_MODIFIED = "pref_news_details_modified";

    // ハッシュ用お知らせ詳細表示更新フラグ
    private static final String PREF_HASHTAG_NEWS_DETAILS_MODIFIED = "pref_hashtag_news_details_modified";

	// Card番号キー入力フラグ
	private static final String PREF_CARD_INPUT_NUMBER = "pref_card_input_number";

	// クーポン詳細フラグ
	private static final String PREF_COUPON_DETAILS = "pref_coupon_details";

    // クーポン詳細表示更新フラグ
    private static final String PREF_COUPON_DETAILS_MODIFIED = "pref_coupon_details_modified";

	// フライヤー詳細フラグ
	private static final String PREF_FLYER_DETAILS = "pref_flyer_details";

	// フライヤー・お知らせ・クーポン画面スクロール用リストの位置
	private static final String PREF_POSITION_INDEX = "pref_position_index";

	// フライヤー・お知らせ・クーポン画面スクロール用リストの位置Offset
	private static final String PREF_POSITION_OFFSET = "pref_position_offset";

	// WebViewのURL
	private static final String PREF_WEBVIEW_URL = "pref_webview_url";

    //GPS Enabledフラグ
    private static final String PREF_GPS_ENABLED = "pref_gps_enabled";

    //お知らせカテゴリ名
  	private static final String PREF_NEWS_CURRENT_CATEGORY_NAME = "pref_news_current_category_name";

    //クーポンカテゴリ名
  	private static final String PREF_COUPON_CURRENT_CATEGORY_NAME = "pref_coupon_current_category_name";

    //バナーが初回アニバーサリー画像の場合は2回目以降は表示しないためのフラグ
    private static final String ANNIVERSARY_1ST_IS_NEXT_HIDE = "anniversary_1st_is_next_hide";

    //バナーが初回お正月画像の場合は2回目以降は表示しないためのフラグ
    private static final String NEWYEAR_IS_NEXT_HIDE = "newyear_is_next_hide";

    // ボタン1つのメッセージダイアログ用表示フラグ
    private static final String PREF_OPEN_MESSAGE_SINGLE_BUTTON_DIALOG = "message_single_button_dialog";

    // ボタン2つのメッセージダイアログ用表示フラグ
    private static final String PREF_OPEN_MESSAGE_DOUBLE_BUTTON_DIALOG = "message_double_button_dialog";

    //repro初回登録フラグ
    private static final String PREF_REPRO_INIT_FLAG = "pref_repro_init_flag";

    //repro会員登録フラグ
    private static final String PREF_MEMBER_REGISTRATION = "pref_member_registration";

    //reproMemoValid
    private static final String PREF_REPRO_MEMO_VALID_NUM = "pref_repro_memo_valid_num";

    //会員情報JSONString
    private static final String PREF_REPRO_UTIL_JSON_STRING = "pref_repro_util_json_string";

    //会員ユーザーID
    private static final String PREF_REPRO_UTIL_USER_ID = "pref_repro_util_user_id";

    //残り枠
    private static final String PREF_CAMPAIGN_COURSE_REMAINING_LOT = "pref_campaign_course_remaining_lot";

    //詳細の表示パターン
    private static final String PREF_CAMPAIGN_DETAIL_VIEW_PATTERN = "pref_campaign_detail_view_pattern";

    //詳細の表示カウント
    private static final String PREF_CAMPAIGN_DETAIL_VIEW_COUNT = "pref_campaign_detail_view_count";

    //キャンペーンエントリーフラグ
    private static final String PREF_CAMPAIGN_ENTRY = "pref_campaign_entry";

    //キャンペーンコース種別フラグ
    private static final String PREF_CAMPAIGN_COURSE_TYPE = "pref_campaign_course_type";

	// トピック：商品合計点のアニメーション
	private static final String PREF_PROGRESSBAR_TARGET_PRODUCT_POINTS_ANIMATION = "pref_progressbar_target_product_points_animation";

	// トピック：購入金額のアニメーション
	private static final String PREF_PROGRESSBAR_TARGET_PURCHASE_AMOUNT_ANIMATION = "pref_progressbar_target_purchase_amount_animation";

	// トピック：購入累計金額のアニメーション
	private static final String PREF_PROGRESSBAR_TARGET_TOTAL_AMOUNT_ANIMATION = "pref_progressbar_target_total_amount_animation";

	// PREF_CAMPAIGN_COURSE（申し込み予定の人数ArrayList）
	private static final String PREF_CAMPAIGN_COURSE_APPLY_NUMBER = "pref_campaign_course_apply_Number";

	// PREF_CAMPAIGN_COURSE（参加必要要件ArrayList）
	private static final String PREF_CAMPAIGN_COURSE_REQUIRED_NUMBER = "pref_campaign_course_required_number";

	// PREF_CAMPAIGN_COURSE_SELECT_BTN（「選択」ボタンのテキストArrayList）
	private static final String PREF_CAMPAIGN_COURSE_SELECT_BTN = "pref_campaign_course_select_btn";

    /**
     * Public int codes with the distinct values 0x01 to 0x06. They are not storage keys: every
     * stored value in this class is addressed by one of the private strings above.
     */
    public static final int PREF_CARD_REGIST = 0x01;

    public static final int PREF_CARD = 0x02;

    public static final int PREF_NEWS = 0x03;

    public static final int PREF_COUPON = 0x04;

    public static final int PREF_FLYER = 0x05;

    public static final int PREF_SETTING = 0x06;

    /**
     * 位置情報_ダイアログ
     *
     * @param value
     */
    public static void setLocationDialog(boolean value) {
        // Every accessor fetches the context again through KtBaseApplication.getInstance() rather
        // than holding one in a field, so callers need no Context of their own, but every call
        // depends on that application instance being available.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_LOCATION_PERMISSION, value);
    }

    public static boolean isLocationDialog() {
        // Reads false until setLocationDialog has been called, because false is the default passed
        // to the base helper.
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_LOCATION_PERMISSION,
                false);
    }

    /**
     * 利用規約承認確認
     */
    public static void setAgreementDialog(boolean value) {
        // The last write wins, and the new value is not checked against the previous one.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_AGREEMENT_PERMISSION, value);
    }

    public static boolean isAgreementDialog() {
        // Reads false when the flag has never been saved, the same as an explicit false.
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_AGREEMENT_PERMISSION,
                false);
    }

    /**
     * プッシュ通知_ダイアログ
     *
     */
    public static void setPushNotificationDialog(boolean value) {
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PUSH_NOTIFICATION_AGREEMENT_PERMISSION, value);
    }

    public static boolean isPushNotificationDialog() {
        // Defaults to false. This key is separate from the push notification "open" flag further
        // down, so setting one leaves the other unchanged.
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PUSH_NOTIFICATION_AGREEMENT_PERMISSION,
                false);
    }

    /**
     * repro会員登録フラグ
     *
     */
    public static void setMemberRegistration(boolean value) {
        // Saved under its own key, separate from the repro initial-registration flag below, so the
        // two can disagree.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_MEMBER_REGISTRATION, value);
    }

    public static boolean isMemberRegistration() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_MEMBER_REGISTRATION,
                false);
    }

    /**
     * CARD認証ダイアログ完了フラグ
     *
     * @param value
     */
    public static void setCardAuthBirthdayInputFragmentFinish(boolean value) {
        // The finish flag and the result flag below use separate keys and are written
        // independently, so setting one does not clear the other.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CARD_AUTH_BIRTHDAY_INPUT_FRAGMENT_FINISH, value);
    }

    public static boolean isCardAuthBirthdayInputFragmentFinish() {
        // Defaults to false when never saved.
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),
                PREF_CARD_AUTH_BIRTHDAY_INPUT_FRAGMENT_FINISH, false);
    }

    /**
     * CARD認証結果ダイアログ表示フラグ
     *
     * @param value
     */
    public static void setCardAuthBirthdayInputFragmentResult(boolean value) {
        // The counterpart of the finish flag. Both default to false, so a caller sees false/false
        // until either one is written.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CARD_AUTH_BIRTHDAY_INPUT_FRAGMENT_RESULT, value);
    }

    public static boolean isCardAuthBirthdayInputFragmentResult() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),
                PREF_CARD_AUTH_BIRTHDAY_INPUT_FRAGMENT_RESULT, false);
    }

    /**
     * CustomScannerActivity終了フラグ
     *
     * @param value
     */
    public static void setCustomScannerActivityFinish(boolean value) {
        // Kept under a preference key rather than in a field, so it can be set and read from any
        // code that reaches this class.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CUSTOM_SCANNER_ACTIVITY_FINISH, value);
    }

    public static boolean isCustomScannerActivityFinish() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(),
                PREF_CUSTOM_SCANNER_ACTIVITY_FINISH, false);
    }

	/**
	 * 生年月日
	 *
	 * @param value
	 */
	public static void setBirthday(String value) {
		// The birthday is saved as the given text, with no parsing or format check, so the format
		// the caller uses is the format a later caller of getBirthday gets back.
		setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_BIRTHDAY, value);
	}

	public static String getBirthday() {
		// No default is passed here. What comes back for a key that was never set is decided by
		// getStringPreference in the base class, not by this method.
		return getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_BIRTHDAY);
	}

    /**
     * CARD番号
     *
     * @param value
     */
    public static void setCardNumber(String value) {
        // The card number is kept as a String, so leading zeros survive. For example "00123" reads
        // back as "00123", whereas an int would lose them.
        setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CARD_NUMBER, value);
    }

    public static String getCardNumber() {
        // As with the birthday, the result for an unset key comes from the base helper's own rule.
        return getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CARD_NUMBER);
    }

    /**
	 * スクリーンコール
	 *
	 * @param value
	 */
	public static void setScreenCall(int value) {
		// Any int is accepted as given; no range is enforced here.
		setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_SCREEN_CALL, value);
	}

	public static int getScreenCall() {
		// Returns 0 when nothing has been saved, so a saved 0 and a missing value look the same to
		// callers.
		return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_SCREEN_CALL, 0);
	}

	/**
	 * チュートリアル設定・解除
	 *
	 * @param value
	 */
	public static void setCouponTutorialDialog(boolean value) {
		// This tutorial flag is one of three coupon tutorial keys. The "open" and "showing" flags
		// below are stored separately, and none of these setters touches the others.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_TUTORIAL_DIALOG, value);
	}

	public static boolean isCouponTutorialDialog() {
		// Defaults to false.
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_TUTORIAL_DIALOG, false);
	}

	/**
	 * 利用規約ダイアログ用表示フラグ
	 *
	 * @param value
	 */
	public static void setOpenAgreementDialog(boolean value) {
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_AGREEMENT_DIALOG, value);
	}

	public static boolean isOpenAgreementDialog() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_AGREEMENT_DIALOG, false);
	}

    /**
     * プッシュ通知ダイアログ用表示フラグ
     */
    public static void setOpenPushNotificationDialogFragment(boolean value) {
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_PUSH_NOTIFICATION_DIALOG, value);
    }

    public static boolean isOpenPushNotificationDialogFragment() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_PUSH_NOTIFICATION_DIALOG, false);
    }

	/**
	 * クーポンチュートリアルダイアログ用表示フラグ
	 */
	public static void setOpenCouponTutorialDialog(boolean value) {
		// The setters for the open flag and the showing flag are declared before their getters,
		// but each pair still uses a single key.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_COUPON_TUTORIAL_DIALOG, value);
	}

	/**
	 * クーポンチュートリアルダイアログ表示中フラグ
	 */
	public static void setCouponTutorialDialogShowing(boolean value) {
		// The "showing" flag is independent of the "open" flag. A caller that sets it true has to
		// set it false again itself, because nothing here clears it.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_TUTORIAL_DIALOG_SHOWING, value);
	}

	public static boolean isOpenCouponTutorialDialog() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_COUPON_TUTORIAL_DIALOG, false);
	}

	public static boolean isCouponTutorialDialogShowing() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_TUTORIAL_DIALOG_SHOWING, false);
	}

	/**
	 * 掲載店舗用表示フラグ
	 */
	public static void setOpenStoreDetailDialogFragment(boolean value) {
		// This key's stored text has no "pref_" prefix, unlike most keys here. The text must stay
		// exactly as written for earlier values to be found.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_STORE_DETAIL_DIALOG, value);
	}

	public static boolean isOpenStoreDetailDialogFragment() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_STORE_DETAIL_DIALOG, false);
	}

	/**
	 * お知らせ詳細フラグ
	 */
	public static void setNewsDetails(boolean value) {
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_NEWS_DETAILS, value);
	}

	public static boolean isNewsDetails() {
		// Defaults to false.
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_NEWS_DETAILS, false);
	}

    /**
     * お知らせ詳細表示更新フラグ
     */
    public static void setPrefNewsDetailsModified(boolean value) {
        // The news-detail modified flag and the hashtag variant below use different keys, so
        // updating one leaves the other as it was.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_NEWS_DETAILS_MODIFIED, value);
    }

    public static boolean isNewsDetailsModified() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_NEWS_DETAILS_MODIFIED, false);
    }

    /**
     * 表示更新フラグ
     */
    public static void setPrefHashtagNewsDetailsModified(boolean value) {
        // Written separately from the plain news-detail modified flag above.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_HASHTAG_NEWS_DETAILS_MODIFIED, value);
    }

    public static boolean isHashtagNewsDetailsModified() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_HASHTAG_NEWS_DETAILS_MODIFIED, false);
    }

	/**
	 * 会員カード情報キー入力用フラグ
	 */
	public static void setCardInputNumber(boolean value) {
		// Defaults to false when read back through isCardInputNumber.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CARD_INPUT_NUMBER, value);
	}

	public static boolean isCardInputNumber() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CARD_INPUT_NUMBER, false);
	}

	/**
	 * クーポン詳細フラグ
	 */
	public static void setCouponDetails(boolean value) {
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_DETAILS, value);
	}

	public static boolean isCouponDetails() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_DETAILS, false);
	}

    /**
     * クーポン詳細表示更新フラグ
     */
    public static void setPrefCouponDetailsModified(boolean value) {
        // The coupon-detail modified flag, kept separate from the news ones.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_DETAILS_MODIFIED, value);
    }

    public static boolean isCouponDetailsModified() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_DETAILS_MODIFIED, false);
    }

	/**
	 * フライヤー詳細フラグ
	 */
	public static void setFlyerDetails(boolean value) {
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_FLYER_DETAILS, value);
	}

	public static boolean isFlyerDetails() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_FLYER_DETAILS, false);
	}

    /**
     * GPSEnabled
     */
    public static void setGPSEnabled(boolean value) {
        // Only stores what the caller passes in; it does not query the device's location setting
        // itself.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_GPS_ENABLED, value);
    }

    public static boolean isGPSEnabled() {
        // Reports the last saved value, or false if none was saved, rather than the current device
        // state.
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_GPS_ENABLED, false);
    }

	/**
	 * フライヤー・お知らせ・クーポン画面スクロール用リストの位置
	 */
	public static void setPositionIndex(int listSavePosition) {
		// The index and the offset below are saved under two keys with two calls, so a reader sees
		// a matching pair only if both setters ran.
		setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_POSITION_INDEX, listSavePosition);
	}

	public static int getPositionIndex() {
		// Defaults to 0, the first item.
		return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_POSITION_INDEX, 0);
	}

	/**
	 * フライヤー・お知らせ・クーポン画面スクロール用リストの位置Offset
	 */
	public static void setPositionOffset(int top) {
		// The parameter is saved unchanged as the offset that goes with the index above.
		setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_POSITION_OFFSET, top);
	}

	public static int getPositionOffset() {
		// Defaults to 0, so a missing pair reads as index 0, offset 0.
		return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_POSITION_OFFSET, 0);
	}

	/**
	 * WebViewのURL
	 */
	public static void setWebViewURL(String url) {
		// The URL text is stored exactly as passed. No parsing or encoding happens here.
		setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_WEBVIEW_URL, url);
	}

	public static String getWebViewURL() {
		return getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_WEBVIEW_URL);
	}

    /**
     * お知らせカテゴリ名を設定
     */
    public static void setNewsCurrentCategoryName(String categoryName) {
        // Category names for news and coupons use separate keys, so each screen type remembers its
        // own selection.
        setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_NEWS_CURRENT_CATEGORY_NAME, categoryName);
    }

    public static String getNewsCurrentCategoryName() {
        return getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_NEWS_CURRENT_CATEGORY_NAME);
    }

    /**
     * クーポンカテゴリ名を設定
     */
    public static void setCouponCurrentCategoryName(String categoryName) {
        // Stored as given, independent of the news category name.
        setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_CURRENT_CATEGORY_NAME, categoryName);
    }

    public static String getCouponCurrentCategoryName() {
        return getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_COUPON_CURRENT_CATEGORY_NAME);
    }

    /**
     * バナーが初回アニバーサリー画像の場合は2回目以降は表示しないためのフラグ
     */
    public static void setAnniversary1stIsNextHide(boolean value) {
        // This getter and the New Year one below start with "get" instead of "is", but they are
        // ordinary boolean flags that default to false.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), ANNIVERSARY_1ST_IS_NEXT_HIDE, value);
    }

    public static boolean getAnniversary1stIsNextHide() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), ANNIVERSARY_1ST_IS_NEXT_HIDE, false);
    }

    /**
     * バナーが初回お正月画像の場合は2回目以降は表示しないためのフラグ
     */
    public static void setNewYearIsNextHide(boolean value) {
        // Stored under its own key, with no link to the anniversary flag.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), NEWYEAR_IS_NEXT_HIDE, value);
    }

    public static boolean getNewYearIsNextHide() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), NEWYEAR_IS_NEXT_HIDE, false);
    }

    /**
     * ボタン1つのメッセージダイアログ用表示フラグ
     */
    public static void setOpenMessageSingleButtonDialogFragment(boolean value) {
        // Like the store detail key, the two message dialog keys have no "pref_" prefix in their
        // stored text.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_MESSAGE_SINGLE_BUTTON_DIALOG, value);
    }

    public static boolean isOpenMessageSingleButtonDialogFragment() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_MESSAGE_SINGLE_BUTTON_DIALOG, false);
    }

    /**
     * ボタン2つのメッセージダイアログ用表示フラグ
     */
    public static void setOpenMessageDoubleButtonDialogFragment(boolean value) {
        // Separate from the single-button flag. Both default to false.
        setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_MESSAGE_DOUBLE_BUTTON_DIALOG, value);
    }

    public static boolean isOpenMessageDoubleButtonDialogFragment() {
        return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_OPEN_MESSAGE_DOUBLE_BUTTON_DIALOG, false);
    }

	/**
	 * repro初回登録フラグ
	 */
	public static void setReproInitFlag(boolean reproInitFlag) {
		// Defaults to false when read back through getReproInitFlag.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_INIT_FLAG, reproInitFlag);
	}

	public static boolean getReproInitFlag() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_INIT_FLAG, false);
	}

	/**
	 * reproMemoValid
	 */
	public static void setReproMemoValidNum(int reproMemoValidNum) {
		// An int that reads back as 0 when it was never saved.
		setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_MEMO_VALID_NUM, reproMemoValidNum);
	}

	public static int getReproMemoValidNum() {
		return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_MEMO_VALID_NUM, 0);
	}

    /**
     * 会員情報JSONString
     */
    public static void setPrefReproUtilJSONString(String jsonString) {
        // The member JSON is stored as plain text and is not parsed in this class, unlike the
        // three course lists further down.
        setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_UTIL_JSON_STRING, jsonString);
    }

    public static String getPrefReproUtilJSONString() {
        return getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_UTIL_JSON_STRING);
    }

    /**
     * 会員ユーザーID
     */
    public static void setPrefReproUtilUserId(String userId) {
        // The user ID is kept as text, under its own key.
        setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_UTIL_USER_ID, userId);
    }

    public static String getPrefReproUtilUserId() {
        return getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_REPRO_UTIL_USER_ID);
    }

    /**
     * 残り枠
     */
    public static void setPrefCampaignCourseRemainingLot(int remaining_lot) {
        // Also set to 0 by initialize, together with the three course lists.
        setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_REMAINING_LOT, remaining_lot);
    }

    public static int getPrefCampaignCourseRemainingLot() {
        // Returns 0 when nothing is saved, the same value initialize writes.
        return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_REMAINING_LOT, 0);
    }

    /**
	 * 詳細の表示パターン
	 *
	 */
	public static void setCampaignDetailViewPattern(int value) {
		// initialize does not reset this value, nor the view count, entry flag or course type
		// below, so they keep their last values after it runs.
		setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_DETAIL_VIEW_PATTERN, value);
	}

	public static int getCampaignDetailViewPattern() {
		// Defaults to 0.
		return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_DETAIL_VIEW_PATTERN, 0);
	}

	/**
	 * 詳細の表示カウント
	 * @param value
	 */
	public static void setCampaignDetailViewCount(int value) {
		// Overwrites the count with the given value. Nothing here increments it, so a caller
		// counting views must read, add and write it back.
		setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_DETAIL_VIEW_COUNT, value);
	}

	public static int getCampaignDetailViewCount() {
		// Defaults to 0.
		return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_DETAIL_VIEW_COUNT, 0);
	}

	/**
	 * キャンペーンエントリー設定・解除
	 *
	 * @param value
	 */
	public static void setCampaignEntry(boolean value) {
		// Defaults to false when read back through getCampaignEntry.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_ENTRY, value);
	}

	public static boolean getCampaignEntry() {
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_ENTRY, false);
	}

	/**
	 * キャンペーンコースの種別
	 *
	 * @param value
	 */
	public static void setCampaignCourseType(int value) {
		// Any int is stored as given. Reads back as 0 when it was never set.
		setIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_TYPE, value);
	}

	public static int getCampaignCourseType() {
		return getIntegerPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_TYPE, 0);
	}

	/**
	 * トピック：商品合計点のアニメーション
	 */
	public static void setProgressbarTargetProductPointsAnimation(boolean value) {
		// The three animation flags are written the same way as the other booleans.
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PROGRESSBAR_TARGET_PRODUCT_POINTS_ANIMATION, value);
	}

	public static boolean getProgressbarTargetProductPointsAnimation() {
		// Unlike every other boolean getter in this class, these three default to true, so the
		// animation is on until a caller saves false.
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PROGRESSBAR_TARGET_PRODUCT_POINTS_ANIMATION, true);
	}

	/**
	 * トピック：購入金額のアニメーション
	 */
	public static void setProgressbarTargetPurchaseAmountAnimation(boolean value) {
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PROGRESSBAR_TARGET_PURCHASE_AMOUNT_ANIMATION, value);
	}

	public static boolean getProgressbarTargetPurchaseAmountAnimation() {
		// Also defaults to true.
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PROGRESSBAR_TARGET_PURCHASE_AMOUNT_ANIMATION, true);
	}

	/**
	 * トピック：購入累計金額のアニメーション
	 */
	public static void setProgressbarTargetTotalAmountAnimation(boolean value) {
		setBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PROGRESSBAR_TARGET_TOTAL_AMOUNT_ANIMATION, value);
	}

	public static boolean getProgressbarTargetTotalAmountAnimation() {
		// Also defaults to true.
		return getBooleanPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_PROGRESSBAR_TARGET_TOTAL_AMOUNT_ANIMATION, true);
	}

	/**
	 * 申し込み者数の表示設定（★PREF_CAMPAIGN_COURSE_APPLY_NUMBER）
	 */
	public static void setCampaignCourseApplyNumber(ArrayList<String> applyNumberArrayList) {
		// The list is wrapped in a JSONArray and stored as its text. For example, ["10","20"] is
		// saved as the string ["10","20"], and an empty list is saved as [].
		JSONArray jsonArray = new JSONArray(applyNumberArrayList);
		setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_APPLY_NUMBER, jsonArray.toString());
	}

	public static ArrayList<String> getCampaignCourseApplyNumber() {
		// The stored text is read back before being parsed into a JSON array.
		String url = getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_APPLY_NUMBER);
		// The list is created before the try block, so the method returns a list even when parsing
		// fails.
		ArrayList<String> list = new ArrayList<String>();
		try {
			// If the stored text does not parse as a JSON array, a JSONException is thrown here,
			// the empty catch block swallows it, and the caller gets an empty list.
			JSONArray jsonArray = new JSONArray(url);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Prints a blank line and then the element to standard output, once for every
				// element read.
				System.out.println(" ");
				System.out.println("###   jsonArray.get : " + jsonArray.get(i));
				// String.valueOf turns each element into text. The strings written by the setter
				// come back unchanged, so ["10","20"] reads back as "10" and "20" in the same
				// order.
				list.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (JSONException e) {

		}
		// A new list is built on every call, so changing it has no effect on the stored value
		// until it is passed back to the setter.
		return list;
	}

	/**
	 * 参加必要要件の設定（★PREF_CAMPAIGN_COURSE_REQUIRED_NUMBER）
	 */
	public static void setCampaignCourseRequiredNumber(ArrayList<String> campusRequiredArrayList) {
		// Saved as JSON array text in the same way as the apply-number list, under its own key.
		JSONArray jsonArray = new JSONArray(campusRequiredArrayList);
		setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_REQUIRED_NUMBER, jsonArray.toString());
	}

	public static ArrayList<String> getCampaignCourseRequiredNumber() {
		// Read and parsed the same way as the apply-number list.
		String url = getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_REQUIRED_NUMBER);
		ArrayList<String> list = new ArrayList<String>();
		try {
			// Unparseable stored text ends in the catch block below and yields an empty list.
			JSONArray jsonArray = new JSONArray(url);
			for (int i = 0; i < jsonArray.length(); i++) {
				System.out.println(" ");
				System.out.println("###   jsonArray.get : " + jsonArray.get(i));
				// Each element comes back as text via String.valueOf, in stored order.
				list.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (JSONException e) {

		}
		return list;
	}

	/**
	 * コースごとの「選択」ボタンのテキスト設定（★PREF_CAMPAIGN_COURSE_SELECT_BTN）
	 */
	public static void setCourseSelectBtn(ArrayList<String> courseSelectBtn) {
		// The select-button labels are saved as JSON array text, following the same scheme as the
		// two lists above.
		JSONArray jsonArray = new JSONArray(courseSelectBtn);
		setStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_SELECT_BTN, jsonArray.toString());
	}

	public static ArrayList<String> getCourseSelectBtn() {
		// Parsed the same way as the other two lists, so bad or non-array text yields an empty
		// list.
		String num = getStringPreference(KtBaseApplication.getInstance().getApplicationContext(), PREF_CAMPAIGN_COURSE_SELECT_BTN);
		ArrayList<String> list = new ArrayList<String>();
		try {
			JSONArray jsonArray = new JSONArray(num);
			for (int i = 0; i < jsonArray.length(); i++) {
				System.out.println(" ");
				System.out.println("###   jsonArray.get : " + jsonArray.get(i));
				// Each element is printed to standard output and then added as text.
				list.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (JSONException e) {

		}
		return list;
	}

	/**
	 * キャンペーンコース関連の値を初期化
	 */
	public static void initialize() {
		// Resets only these four course values: the remaining lot becomes 0 and each list is saved
		// as []. Each list getter then returns an empty list.
		setPrefCampaignCourseRemainingLot(0);
		// Goes through the public setters, so the reset writes the same [] text as a caller
		// passing an empty list.
		setCampaignCourseApplyNumber(new ArrayList<String>());
		setCampaignCourseRequiredNumber(new ArrayList<String>());
		// The view pattern, view count, entry flag and course type are not touched here, so they
		// keep whatever was last saved.
		setCourseSelectBtn(new ArrayList<String>());
	}

}
