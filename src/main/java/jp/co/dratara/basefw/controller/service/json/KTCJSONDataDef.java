/*
 * Declares string constants that name JSON object keys, grouped by the kind of payload they belong
 * to, with each group's constants sharing a short prefix after KTCJSON_KEY_. Every member is a
 * public static final String set from a literal, so the class holds no state, has no methods and
 * only supplies names. Because the class is public and not final, a subclass can use the constants
 * without qualifying them. Many groups reuse the same literal, such as "item" or "title", so the
 * constant chosen shows the context but never changes which key is matched.
 */
package jp.co.dratara.basefw.controller.service.json;

/**
 * <pre>
 * JSONデータ→Javaクラス構造化定義用ベースクラス
 * </pre>
 *
 */
@SuppressWarnings("Annotator")
public class KTCJSONDataDef {

	/**
	 * 共通定義
	 */
	/* レスポンス */
	public static final String KTCJSON_KEY_COMMON_REQ               = "req";
	/**
	 * Each value is a compile-time constant, so javac copies the literal into every class that
	 * references it; after editing a value here, every referencing class must be recompiled as
	 * well, or it keeps using the old key.
	 */
	public static final String KTCJSON_KEY_COMMON_REQ_TIME          = "reqTime";
	/**
	 * JSON object keys match by exact, case-sensitive string, so these literals must keep their
	 * spelling; for example "data" and "Data" would name two different fields.
	 */
	public static final String KTCJSON_KEY_COMMON_DATA              = "data";
	public static final String KTCJSON_KEY_COMMON_ITEM              = "item";
	/**
	 * KTCJSON_KEY_COMMON_RES_DATETIME and KTCJSON_KEY_SRV_RES_DATETIME both hold "resDateTime", so
	 * either one reaches the same field; renaming the key means changing both, or they will drift
	 * apart and name different fields.
	 */
	public static final String KTCJSON_KEY_COMMON_RES_DATETIME		= "resDateTime";

	/**
	 * サービスレスポンスで使用されるキー
	 */
	public static final String	KTCJSON_KEY_SRV_URL						= "url";
	public static final String	KTCJSON_KEY_SRV_RES_DATETIME			= "resDateTime";
	/**
	 * KTCJSON_KEY_SRV_URL holds "url", the same literal as KTCJSON_KEY_NM_DOWNLOAD_URL further
	 * down, so a map or switch keyed by the raw string cannot tell which group a "url" entry came
	 * from.
	 */
	public static final String	KTCJSON_KEY_SRV_ACCESS_TOKEN			= "accessToken";

	/**
	 * アプリ情報管理レスポンスデータ
	 */
	public static final String	KTCJSON_KEY_AI_IS_AUTHENTICATED      	= "isAuthenticated";
	public static final String	KTCJSON_KEY_AI_AUTH_ERROR_CODE      	= "authErrorCode";
	/**
	 * "dispCardno" ends in a lowercase "no", while KTCJSON_KEY_CAI_CARD_NO is "dispCardNo"; under
	 * case-sensitive matching these are two separate keys, so one cannot stand in for the other.
	 */
	public static final String	KTCJSON_KEY_AI_DISP_CARD_NO    			= "dispCardno";
	public static final String	KTCJSON_KEY_AI_HAS_PRIVATE_INFO    		= "hasPrivateinfo";
	public static final String	KTCJSON_KEY_AI_ACCESS_KEY    	 		= "accessKey";
	public static final String	KTCJSON_KEY_AI_UDID						= "udid";
	public static final String	KTCJSON_KEY_AI_SEND_TIMING				= "sendTiming";
	public static final String	KTCJSON_KEY_AI_APP_NO	 				= "appno";
	public static final String	KTCJSON_KEY_AI_AGREEMENT				= "agreement";
	public static final String	KTCJSON_KEY_AI_MEMBER_STATE_TYPE	 	= "memberStateType";
	/**
	 * "isAuth" and the "isAuthenticated" key above are distinct strings despite their similar
	 * constant names; picking the wrong constant reads or writes a different field.
	 */
	public static final String	KTCJSON_KEY_AI_IS_AUTH	 				= "isAuth";
	public static final String	KTCJSON_KEY_AI_HAS_LOGIN_INFO	 		= "hasLogininfo";
	public static final String	KTCJSON_KEY_AI_LOGIN_AUTH_STATUS	 	= "loginAuthStatus";
	/**
	 * The value "dispEmoneyCardno" is also held by KTCJSON_KEY_CAI_DISP_EMONEY_CARD_NO, so the
	 * same key is reachable under both the AI and CAI prefixes.
	 */
	public static final String	KTCJSON_KEY_AI_DISP_EMONEY_NO	 		= "dispEmoneyCardno";
	public static final String	KTCJSON_KEY_AI_VERSION					= "version";
	/**
	 * "version" and "appVersion" are two independent keys; neither is derived from the other here.
	 */
	public static final String	KTCJSON_KEY_AI_APP_VERSION				= "appVersion";
	/**
	 * The three push settings that follow use three separate keys, so each flag has to be read or
	 * written on its own.
	 */
	public static final String	KTCJSON_KEY_AI_IS_COUPON_PUSH			= "isCouponPush";
	public static final String	KTCJSON_KEY_AI_IS_CONTENT_PUSH			= "isContentPush";
	public static final String	KTCJSON_KEY_AI_IS_FLYER_PUSH			= "isFlyerPush";

	/**
	 * クーポンカテゴリリストレスポンスデータ
	 */
	public static final String	KTCJSON_KEY_CC_CATEGORY_ID     			= "couponCategory";
	/**
	 * Despite its _ID suffix, the constant on the line above holds "couponCategory", the same
	 * literal as KTCJSON_KEY_CI_CATEGORY_ID, while the display name uses the separate key
	 * "couponCategoryName".
	 */
	public static final String	KTCJSON_KEY_CC_CATEGORY_NAME      		= "couponCategoryName";
	/**
	 * "order" is also the value of KTCJSON_KEY_NT_ORDER, KTCJSON_KEY_CT_ORDER and
	 * KTCJSON_KEY_FI_ORDER.
	 */
	public static final String	KTCJSON_KEY_CC_ORDER					= "order";

	/**
	 * ポップアップ情報リストレスポンスデータ
	 */
	public static final String	KTCJSON_KEY_PI_POPUP_ID      			= "popupId";
	public static final String	KTCJSON_KEY_PI_POPUP_TYPE      			= "popupType";
	public static final String	KTCJSON_KEY_PI_TITLE      				= "title";
	public static final String	KTCJSON_KEY_PI_DESCRIPTION    			= "description";
	public static final String	KTCJSON_KEY_PI_LINK_TYPE      			= "linkType";
	public static final String	KTCJSON_KEY_PI_LINK          			= "link";
	public static final String	KTCJSON_KEY_PI_STYLE					= "style";
	public static final String	KTCJSON_KEY_PI_IMAGE					= "image";
	/**
	 * Height is declared before width here, but the order of declarations has no effect on the
	 * keys or on any JSON output.
	 */
	public static final String	KTCJSON_KEY_PI_IMAGE_HEIGHT				= "imageHeight";
	public static final String	KTCJSON_KEY_PI_IMAGE_WIDTH				= "imageWidth";
	/**
	 * The sub image has its own key and its own width and height keys, separate from "image",
	 * "imageWidth" and "imageHeight" above.
	 */
	public static final String	KTCJSON_KEY_PI_SUB_IMAGE				= "subImage";
	public static final String	KTCJSON_KEY_PI_SUB_IMAGE_WIDTH			= "subImageWidth";
	public static final String	KTCJSON_KEY_PI_SUB_IMAGE_HEIGHT			= "subImageHeight";
	public static final String	KTCJSON_KEY_PI_IS_OPEN					= "isOpen";
	public static final String	KTCJSON_KEY_PI_DISTRIBUTION_STATUS		= "distributionStatus";
	/**
	 * The start and end of this group use the camelCase keys "datetimeStart" and "datetimeEnd",
	 * the same literals as the CUH, CI and FI groups.
	 */
	public static final String	KTCJSON_KEY_PI_DATETIME_START			= "datetimeStart";
	public static final String	KTCJSON_KEY_PI_DATETIME_END				= "datetimeEnd";
	public static final String	KTCJSON_KEY_PI_MODIFIED					= "modified";
	/**
	 * "item" here equals KTCJSON_KEY_COMMON_ITEM and every other *_ITEM constant; a switch over
	 * key strings can hold only one of them as a case label, because two case labels with the same
	 * constant value fail to compile.
	 */
	public static final String	KTCJSON_KEY_PI_ITEM						= "item";

	/**
	 * クーポンお知らせリストレスポンスデータ
	 */
	public static final String	KTCJSON_KEY_CUH_COUPON_ID      			= "couponId";
	public static final String	KTCJSON_KEY_CUH_COUPON_TYPE      		= "couponType";
	/**
	 * "isUsed" is shared with KTCJSON_KEY_CI_IS_USED and KTCJSON_KEY_NC_IS_USED.
	 */
	public static final String	KTCJSON_KEY_CUH_IS_USED      			= "isUsed";
	public static final String	KTCJSON_KEY_CUH_IMAGE    				= "image";
	public static final String	KTCJSON_KEY_CUH_TAG    					= "tag";
	public static final String	KTCJSON_KEY_CUH_TAG_STYLE          		= "tagStyle";
	public static final String	KTCJSON_KEY_CUH_TITLE					= "title";
	public static final String	KTCJSON_KEY_CUH_POINT					= "point";
	public static final String	KTCJSON_KEY_CUH_USE_LIMIT		    	= "useLimit";
	public static final String	KTCJSON_KEY_CUH_USE_DATE				= "useDate";
	/**
	 * "leftDays" is a separate key from "useLimit" and "useDate" above, so a days-left figure is
	 * carried as its own field here.
	 */
	public static final String	KTCJSON_KEY_CUH_LEFT_DAYS				= "leftDays";
	public static final String	KTCJSON_KEY_CUH_IMAGE_HEIGHT			= "imageHeight";
	/**
	 * "datetimeStart"/"datetimeEnd" and the "periodStart"/"periodEnd" pair further down are four
	 * distinct keys, so this group carries two separate start–end ranges.
	 */
	public static final String	KTCJSON_KEY_CUH_DATETIME_START			= "datetimeStart";
	public static final String	KTCJSON_KEY_CUH_DATETIME_END			= "datetimeEnd";
	public static final String	KTCJSON_KEY_CUH_MODIFIED				= "modified";
	/**
	 * "isNew" is the same literal as KTCJSON_KEY_CI_IS_NEW, KTCJSON_KEY_NI_IS_NEW and
	 * KTCJSON_KEY_FI_IS_NEW.
	 */
	public static final String	KTCJSON_KEY_CUH_IS_NEW					= "isNew";
	public static final String	KTCJSON_KEY_CUH_ITEM					= "item";
	public static final String	KTCJSON_KEY_CUH_IMAGE_WIDTH				= "imageWidth";
	public static final String	KTCJSON_KEY_CUH_PERIOD_START			= "periodStart";
	public static final String	KTCJSON_KEY_CUH_PERIOD_END				= "periodEnd";

	/**
	 * ハッシュタグリストレスポンスデータ
	 */
	public static final String	KTCJSON_KEY_NHT_HASHTAG_ID				= "hashTagId";
	/**
	 * The NHT keys are singular ("hashTagId", "hashTagName"); the NI group further down uses the
	 * different plural keys "hashTagIds" and "hashTagNames".
	 */
	public static final String	KTCJSON_KEY_NHT_HASHTAG_NAME			= "hashTagName";
	/**
	 * The kana reading travels under its own key, separate from "hashTagName".
	 */
	public static final String	KTCJSON_KEY_NHT_HASHTAG_NAME_KANA		= "hashTagNameKana";
	public static final String	KTCJSON_KEY_NHT_ITEM					= "item";

	/**
	 * 連携タグリストレスポンスデータ
	 */
	public static final String	KTCJSON_KEY_NT_TAG_ID					= "tagId";
	/**
	 * The five keys of this group ("tagId", "tagStyle", "tag", "tagFont", "order") are exactly the
	 * literals of the CT group further down.
	 */
	public static final String	KTCJSON_KEY_NT_TAG_STYLE				= "tagStyle";
	public static final String	KTCJSON_KEY_NT_TAG						= "tag";
	/**
	 * The NT group uses "tagFont", while KTCJSON_KEY_NI_TAG_FONT further down is "font"; these are
	 * different keys.
	 */
	public static final String	KTCJSON_KEY_NT_TAG_FONT					= "tagFont";
	public static final String	KTCJSON_KEY_NT_ORDER	             	= "order";

	/**
	 * 新着情報リストレスポンスデータ
	 */
	public static final String	KTCJSON_KEY_NI_CONTENT_ID				= "contentid";
	/**
	 * KTCJSON_KEY_NI_CONTENT_ID, above, is the all-lowercase "contentid", while
	 * KTCJSON_KEY_NI_RELATED_ARTICLES_CONTENT_ID is "contentId"; a case-sensitive lookup treats
	 * them as different keys.
	 */
	public static final String	KTCJSON_KEY_NI_CONTENT_TYPE				= "contentType";
	public static final String	KTCJSON_KEY_NI_IMAGE					= "image";
	public static final String	KTCJSON_KEY_NI_IMAGE_HEIGHT				= "imageHeight";
	public static final String	KTCJSON_KEY_NI_IMAGE_WIDTH				= "imageWidth";
	public static final String	KTCJSON_KEY_NI_TITLE					= "title";
	public static final String	KTCJSON_KEY_NI_DATETIME_START			= "datetime_start";
	public static final String	KTCJSON_KEY_NI_DATETIME_END				= "datetimeEnd";
	/**
	 * The NI group reuses "couponId", the same literal as the CUH, CPH, CI and NM coupon id
	 * constants.
	 */
	public static final String	KTCJSON_KEY_NI_COUPON_ID      			= "couponId";
	/**
	 * Each coupon-related key in this run carries a "coupon" prefix, which keeps it distinct from
	 * the article's own "title", "datetimeEnd" and period keys in the same group.
	 */
	public static final String	KTCJSON_KEY_NI_COUPON_TITLE				= "couponTitle";
	public static final String	KTCJSON_KEY_NI_COUPON_DATETIME_START	= "couponDatetimeStart";
	public static final String	KTCJSON_KEY_NI_COUPON_DATETIME_END		= "couponDatetimeEnd";
	public static final String	KTCJSON_KEY_NI_COUPON_PERIOD_START		= "couponPeriodStart";
	public static final String	KTCJSON_KEY_NI_COUPON_PERIOD_END		= "couponPeriodEnd";
	public static final String	KTCJSON_KEY_NI_RELATED_COUNT			= "relatedCount";
	public static final String	KTCJSON_KEY_NI_SHOP_CODE				= "shopCode";
	public static final String	KTCJSON_KEY_NI_SHOP_NAME				= "shopName";
	public static final String	KTCJSON_KEY_NI_MODIFIED					= "modified";
	/**
	 * The plural "hashTagIds"/"hashTagNames" keys are distinct from the singular NHT keys, so the
	 * same tag data appears under different names in the two groups.
	 */
	public static final String	KTCJSON_KEY_NI_HASHTAG_IDS				= "hashTagIds";
	public static final String	KTCJSON_KEY_NI_HASHTAG_NAMES			= "hashTagNames";
	public static final String	KTCJSON_KEY_NI_IS_NEW					= "isNew";
	public static final String	KTCJSON_KEY_NI_DISTRIBUTION_TYPE		= "";
	public static final String	KTCJSON_KEY_NI_TAG_STYLE				= "tagStyle";
	public static final String	KTCJSON_KEY_NI_TAG						= "tag";
	/**
	 * Unlike the NT, CT and related-article groups, which use "tagFont", this group's font key is
	 * just "font".
	 */
	public static final String	KTCJSON_KEY_NI_TAG_FONT					= "font";
	public static final String	KTCJSON_KEY_NI_DISTRIBUTION_STATUS		= "distributionStatus";
	/**
	 * The three keys that follow ("isShowCampaignButton", "fromShopCode", "fromShopName") are
	 * distinct from "shopCode" and "shopName" above, so the originating shop is a separate pair of
	 * fields.
	 */
	public static final String	KTCJSON_KEY_NI_IS_SHOW_CAMPAIGN_BUTTON  = "isShowCampaignButton";
	public static final String	KTCJSON_KEY_NI_FROM_SHOP_CODE  			= "fromShopCode";
	public static final String	KTCJSON_KEY_NI_FROM_SHOP_NAME  			= "fromShopName";
	public static final String	KTCJSON_KEY_NI_ITEM						= "item";
	public static final String	KTCJSON_KEY_NI_IS_HIGH_PRIORITY			= "isHighPriority";
	public static final String	KTCJSON_KEY_NI_MOVIE_TYPE				= "movieType";
	public static final String	KTCJSON_KEY_NI_MOVIE_URL				= "movieUrl";
	/**
	 * "hasCoupon" and "hasMovie" are separate boolean-named keys from the movie fields
	 * "movieType", "movieUrl" and "movieDataId" around them.
	 */
	public static final String	KTCJSON_KEY_NI_HAS_COUPON				= "hasCoupon";
	public static final String	KTCJSON_KEY_NI_HAS_MOVIE				= "hasMovie";
	/**
	 * "fullMovieUrl" and "movieUrl" are two different keys; the NM movie keys reuse "movieUrl" and
	 * "movieDataId" but not "fullMovieUrl".
	 */
	public static final String	KTCJSON_KEY_NI_FULL_MOVIE_URL			= "fullMovieUrl";
	public static final String	KTCJSON_KEY_NI_MOVIE_DATA_ID			= "movieDataId";
	public static final String	KTCJSON_KEY_NI_SHARE_URL				= "shareUrl";
	/**
	 * The key "relatedArticles" sits in the NI group, and the next group's constants carry the
	 * prefix KTCJSON_KEY_NI_RELATED_ARTICLES_.
	 */
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES			= "relatedArticles";
	public static final String	KTCJSON_KEY_NI_CONTENT_TYPE_DETAIL		= "contentTypeDetail";

	/**
	 * 関連記事リレストポンスデータ
	 */
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_TAG_STYLE				= "tagStyle";
	/**
	 * This key is camelCase "contentId", unlike the lowercase "contentid" used by
	 * KTCJSON_KEY_NI_CONTENT_ID.
	 */
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_CONTENT_ID				= "contentId";
	/**
	 * KTCJSON_KEY_NI_RELATED_ARTICLES_SEQ and KTCJSON_KEY_NI_RELATED_SEQ both hold "seq", as does
	 * KTCJSON_KEY_NM_SEQ, so all three reach the same key.
	 */
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_SEQ						= "seq";
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_IMAGE					= "image";
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_TAG						= "tag";
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_TITLE					= "title";
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_IMAGE_HEIGHT			= "imageHeight";
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_IMAGE_WIDTH				= "imageWidth";
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_TAG_FONT				= "tagFont";
	public static final String	KTCJSON_KEY_NI_RELATED_ARTICLES_TAG_ID					= "tagId";
	public static final String	KTCJSON_KEY_NI_RELATED_SEQ								= "seq";
	/**
	 * "moduleCount" is declared with the related-article keys but carries no _RELATED_ in its
	 * constant name.
	 */
	public static final String	KTCJSON_KEY_NI_MODULE_COUNT								= "moduleCount";
	/**
	 * 店舗リストレスポンスデータ
	 */
	public static final String	KTCJSON_KEY_SI_SHOP_CODE     			= "shopCode";
	/**
	 * "shopCode" and "shopName" in this group are the same literals as the NI, CI and BDV2 shop
	 * constants.
	 */
	public static final String	KTCJSON_KEY_SI_SHOP_NAME    			= "shopName";
	public static final String	KTCJSON_KEY_SI_CITY_CODE      		    = "cityCode";
	public static final String	KTCJSON_KEY_SI_CITY_NAME      		    = "cityName";
	public static final String	KTCJSON_KEY_SI_CITY_KANA      			= "cityKana";
	public static final String	KTCJSON_KEY_SI_REGION_CODE     			= "regionCode";
	public static final String	KTCJSON_KEY_SI_REGION_NAME      		= "regionName";
	public static final String	KTCJSON_KEY_SI_PREF_CODE    		    = "prefCode";
	public static final String	KTCJSON_KEY_SI_PREF_NAME    		    = "prefName";
	public static final String	KTCJSON_KEY_SI_ACCESS    		        = "access";
	/**
	 * Longitude is declared before latitude; declaration order has no effect, and each coordinate
	 * has its own key.
	 */
	public static final String	KTCJSON_KEY_SI_LNG   					= "lng";
	public static final String	KTCJSON_KEY_SI_LAT    					= "lat";
	public static final String	KTCJSON_KEY_SI_TEL   			        = "tel";
	public static final String	KTCJSON_KEY_SI_ADDRESS					= "address";
	public static final String	KTCJSON_KEY_SI_PARKING					= "parking";
	/**
	 * "maplink" is all lowercase and is a different key from "link" on the next line.
	 */
	public static final String	KTCJSON_KEY_SI_MAP_LINK					= "maplink";
	public static final String	KTCJSON_KEY_SI_LINK						= "link";
	public static final String	KTCJSON_KEY_SI_IS_EXCLUDED				= "isExcluded";
	/**
	 * "shopInfo" is a separate key from the flat shop fields above it in this group.
	 */
	public static final String	KTCJSON_KEY_SI_SHOP_INFO				= "shopInfo";
	public static final String	KTCJSON_KEY_SI_ITEM						= "item";

	/**
	 * 正会員連携定義
	 */
	public static final String	KTCJSON_KEY_CAI_CARD_TYPE				= "cardType";
	public static final String	KTCJSON_KEY_CAI_EMONEY_STATUS			= "emoneyStatus";
	/**
	 * "dispCardNo" has an uppercase "N", unlike the app-info key "dispCardno"; each constant
	 * matches only its own spelling.
	 */
	public static final String	KTCJSON_KEY_CAI_CARD_NO					= "dispCardNo";
	public static final String	KTCJSON_KEY_CAI_EXPIRE_DATE				= "expireDate";
	public static final String	KTCJSON_KEY_CAI_POINT					= "point";
	public static final String	KTCJSON_KEY_CAI_DISP_EMONEY_CARD_NO		= "dispEmoneyCardno";
	/**
	 * The constant name says ELECTRONIC_MONEY, but the key it holds is the short "emoney".
	 */
	public static final String	KTCJSON_KEY_CAI_ELECTRONIC_MONEY		= "emoney";
	public static final String	KTCJSON_KEY_CAI_GET_DATE				= "getDate";
	public static final String	KTCJSON_KEY_CAI_EXPIRE_POINT			= "expirePoint";
	/**
	 * The three use-amount keys cover this month, last month and the month before that; each month
	 * is a separate field.
	 */
	public static final String	KTCJSON_KEY_CAI_THIS_MONTH_USE_AMOUNT	= "thisMonthUseAmount";
	public static final String	KTCJSON_KEY_CAI_LAST_MONTH_USE_AMOUNT	= "lastMonthUseAmount";
	public static final String	KTCJSON_KEY_CAI_MONTH_BEFORE_LAST_USE_AMOUNT = "monthBeforeLastUseAmount";


	/**
	 * 正会員ポイント履歴
	 */
	public static final String	KTCJSON_KEY_CPH_ITEM					= "item";
	/**
	 * The CPH group shares "item", "useDate", "title", "couponId" and "point" with other groups.
	 */
	public static final String	KTCJSON_KEY_CPH_STATUS					= "status";
	public static final String	KTCJSON_KEY_CPH_USE_DATE				= "useDate";
	public static final String	KTCJSON_KEY_CPH_TITLE					= "title";
	public static final String	KTCJSON_KEY_CPH_COUPON_ID				= "couponId";
	public static final String	KTCJSON_KEY_CPH_POINT					= "point";
	/**
	 * "pointTotal" is a separate key from "point" above it.
	 */
	public static final String	KTCJSON_KEY_CPH_POINT_TOTAL				= "pointTotal";
	public static final String	KTCJSON_KEY_CPH_DETAILS					= "details";

	/**
	 * ショッピング券リスト
	 */
	public static final String	KTCJSON_KEY_CAPH_GET_DATE				= "getdate";
	/**
	 * KTCJSON_KEY_CAPH_GET_DATE, above, is the lowercase "getdate", while KTCJSON_KEY_CAI_GET_DATE
	 * is "getDate"; under case-sensitive matching these are two different keys.
	 */
	public static final String	KTCJSON_KEY_CAPH_LAST_UPDATE_DATE		= "lastUpdateDate";
	public static final String	KTCJSON_KEY_CAPH_BALANCE				= "balance";
	public static final String	KTCJSON_KEY_CAPH_TOTAL_COUNT			= "totalCount";
	/**
	 * "pageno" is written all lowercase, and "totalCount" on the line above is a separate key.
	 */
	public static final String	KTCJSON_KEY_CAPH_PAGE_NO				= "pageno";
	public static final String	KTCJSON_KEY_CAPH_GRANT					= "grant";
	public static final String	KTCJSON_KEY_CAPH_USED					= "used";
	public static final String	KTCJSON_KEY_CAPH_DATE					= "date";
	public static final String	KTCJSON_KEY_CAPH_REASON					= "reason";
	/**
	 * The constant is named CAPH_SHOP, without _NAME, yet its value is "shopName", the same
	 * literal as the SI and NI shop-name constants.
	 */
	public static final String	KTCJSON_KEY_CAPH_SHOP					= "shopName";
	public static final String	KTCJSON_KEY_CAPH_POINT					= "point";

	/**
	 * 月間利用総額履歴
	 */
	public static final String	KTCJSON_KEY_BD_ITEM					= "item";
	/**
	 * "yearmonth" is a single lowercase key, and "dateView" on the next line is distinct from
	 * "date".
	 */
	public static final String	KTCJSON_KEY_BD_YEAR_MONTH				= "yearmonth";
	public static final String	KTCJSON_KEY_BD_DATE_VIEW				= "dateView";
	public static final String	KTCJSON_KEY_BD_DATE					= "date";
	public static final String	KTCJSON_KEY_BD_COUNT					= "count";
	/**
	 * "saleinfoId" differs from the BDV2 key "saleinfo"; the two groups do not share this field
	 * name.
	 */
	public static final String	KTCJSON_KEY_BD_SALE_INFO_ID				= "saleinfoId";
	public static final String	KTCJSON_KEY_BD_CONTENT					= "content";

	/**
	 * 月間利用総額詳細
	 */
	public static final String	KTCJSON_KEY_BDV2_ITEM					= "item";
	/**
	 * BDV2 reuses "item", "date", "count" and "content" from the BD group and adds its own shop
	 * and sale info keys.
	 */
	public static final String	KTCJSON_KEY_BDV2_DATE					= "date";
	public static final String	KTCJSON_KEY_BDV2_COUNT					= "count";
	public static final String	KTCJSON_KEY_BDV2_SHOP_NAME				= "shopName";
	public static final String	KTCJSON_KEY_BDV2_SHOP_CODE				= "shopCode";
	/**
	 * "saleinfo" is the whole key here, not a prefix of "saleinfoId".
	 */
	public static final String	KTCJSON_KEY_BDV2_SALE_INFO				= "saleinfo";
	public static final String	KTCJSON_KEY_BDV2_CONTENT				= "content";

	/**
	 * 子供連携情報
	 */
	public static final String	KTCJSON_KEY_CPP_ITEM                    = "item";
	/**
	 * "name", "jan", "janboxes", "dispProductNames" and "logic" are the same literals as the NCP
	 * group's constants.
	 */
	public static final String	KTCJSON_KEY_CPP_NAME                    = "name";
	public static final String	KTCJSON_KEY_CPP_JAN                    	= "jan";
	public static final String	KTCJSON_KEY_CPP_JANBOXES                = "janboxes";
	public static final String	KTCJSON_KEY_CPP_DISP_PRODUCT_NAMES      = "dispProductNames";
	public static final String	KTCJSON_KEY_CPP_PURCHASE_NUMBER    		= "purchase_number";
	public static final String	KTCJSON_KEY_CPP_LOGIC                   = "logic";

	/**
	 * 無料コンテンツ登録情報
	 */
	/* 無料コンテンツタグリスト */
	public static final String	KTCJSON_KEY_CT_ORDER             	= "order";
	/**
	 * The five CT keys repeat the NT group's five literals, so both groups name the same set of
	 * keys.
	 */
	public static final String	KTCJSON_KEY_CT_TAG						= "tag";
	public static final String	KTCJSON_KEY_CT_TAG_ID					= "tagId";
	public static final String	KTCJSON_KEY_CT_TAG_STYLE             	= "tagStyle";
	public static final String	KTCJSON_KEY_CT_TAG_FONT             	= "tagFont";

	/**
	 * 無料コンテンツリスト
	 */
	/* コンテンツ情報 */
	public static final String	KTCJSON_KEY_NC_AGREEMENT             	= "agreement";
	public static final String	KTCJSON_KEY_NC_PERIOD_START             = "periodStart";
	public static final String	KTCJSON_KEY_NC_PERIOD_END					= "periodEnd";
	/**
	 * "displayPeriod" is a separate key from the "periodStart"/"periodEnd" pair above it.
	 */
	public static final String	KTCJSON_KEY_NC_DISPLAY_PERIOD					= "displayPeriod";
	/**
	 * The application period has its own start and end keys, distinct from
	 * "periodStart"/"periodEnd".
	 */
	public static final String	KTCJSON_KEY_NC_APPLICATION_PERIOD_START					= "applicationPeriodStart";
	public static final String	KTCJSON_KEY_NC_APPLICATION_PERIOD_END					= "applicationPeriodEnd";
	public static final String	KTCJSON_KEY_NC_CAMPAIGN				= "campaign";
	/**
	 * "campaign" and "campaignType" are two separate keys.
	 */
	public static final String	KTCJSON_KEY_NC_CAMPAIGN_TYPE				= "campaignType";
	public static final String	KTCJSON_KEY_NC_USE_LIMIT             	= "useLimit";
	public static final String	KTCJSON_KEY_NC_USE_DATE             	= "useDate";
	public static final String	KTCJSON_KEY_NC_LEFT_DAYS             	= "leftDays";
	public static final String	KTCJSON_KEY_NC_CAUTION             		= "caution";
	public static final String	KTCJSON_KEY_NC_CONDITION               = "condition";
	public static final String	KTCJSON_KEY_NC_INQUIRY             	= "inquiry";
	public static final String	KTCJSON_KEY_NC_HOWTOUSE               = "howtouse";
	public static final String	KTCJSON_KEY_NC_IS_USED             		= "isUsed";
	/**
	 * "showDispProductNames" is the same literal as KTCJSON_KEY_CI_SHOW_DISP_PRODUCT_NAMES.
	 */
	public static final String	KTCJSON_KEY_NC_SHOW_DISP_PRODUCT_NAMES	= "showDispProductNames";

	/* コース情報 */
	public static final String	KTCJSON_KEY_NC_COURSES                 = "courses";
	/**
	 * KTCJSON_KEY_NC_COURSE_VALUES is plural in name but holds the singular "value", the same
	 * literal as KTCJSON_KEY_NCA_COURSE_VALUE and KTCJSON_KEY_NM_VALUE.
	 */
	public static final String	KTCJSON_KEY_NC_COURSE_VALUES           = "value";
	public static final String	KTCJSON_KEY_NC_COURSE_SELECT           = "courseSelect";
	public static final String	KTCJSON_KEY_NC_COURSE_NECESSARY_UNIT   = "necessaryUnit";
	public static final String	KTCJSON_KEY_NC_COURSE_SELECT_WAY        = "courseSelectWay";
	/**
	 * "mustAmount" is also held by KTCJSON_KEY_NCA_MUST_AMOUNT.
	 */
	public static final String	KTCJSON_KEY_NC_MUST_AMOUNT              = "mustAmount";
	/**
	 * 無料コンテンツポイント情報
	 */
	/* 無料コンテンツポイントリスト */
	public static final String	KTCJSON_KEY_NCA_PURCHASE_NUMBER			= "purchaseNumber";
	/**
	 * Each "...Short" key is a separate field from its full counterpart; nothing here derives one
	 * from the other.
	 */
	public static final String	KTCJSON_KEY_NCA_PURCHASE_NUMBER_SHORT	= "purchaseNumberShort";
	public static final String	KTCJSON_KEY_NCA_PURCHASE_AMOUNT			= "purchaseAmount";
	public static final String	KTCJSON_KEY_NCA_PURCHASE_AMOUNT_SHORT	= "purchaseAmountShort";
	public static final String	KTCJSON_KEY_NCA_STAMP_COUNT				= "stampCount";
	public static final String	KTCJSON_KEY_NCA_RALLY_COUNT				= "rallyCount";
	public static final String	KTCJSON_KEY_NCA_COUNT_DATE				= "countDate";
	public static final String	KTCJSON_KEY_NCA_COUNT_PERIOD_START		= "countPeriodStart";
	public static final String	KTCJSON_KEY_NCA_COUNT_PERIOD_END		= "countPeriodEnd";
	/**
	 * "courses" here is the same literal as KTCJSON_KEY_NC_COURSES.
	 */
	public static final String	KTCJSON_KEY_NCA_COURSES					= "courses";
	public static final String	KTCJSON_KEY_NCA_UNIT					= "unit";
	public static final String	KTCJSON_KEY_NCA_APPLY_INFO				= "applyInfo";
	public static final String	KTCJSON_KEY_NC_SHEET_STAMP_COUNT				= "sheetStampCount";
	public static final String	KTCJSON_KEY_NCA_MUST_AMOUNT             = "mustAmount";
	public static final String	KTCJSON_KEY_NCA_MUST_AMOUNT_SHORT       = "mustAmountShort";
	public static final String	KTCJSON_KEY_NCA_COURSE_VALUE            = "value";
	/**
	 * "retainedUnit" and "applyUnit" are distinct from the plain "unit" key declared above.
	 */
	public static final String	KTCJSON_KEY_NCA_RETAINED_UNIT           = "retainedUnit";
	public static final String	KTCJSON_KEY_NCA_COURSE_APPLY_UNIT       = "applyUnit";

	/**
	 * 無料コンテンツ商品情報
	 */
	/* 無料コンテンツ商品リスト */
	public static final String	KTCJSON_KEY_NCP_ITEM                    = "item";
	/**
	 * The NCP literals match the CPP group's apart from "purchaseAmount" and the purchase-number
	 * key, so both groups reach the same keys for name, jan, janboxes, dispProductNames and logic.
	 */
	public static final String	KTCJSON_KEY_NCP_NAME                    = "name";
	public static final String	KTCJSON_KEY_NCP_JAN                    	= "jan";
	public static final String	KTCJSON_KEY_NCP_JANBOXES                = "janboxes";
	public static final String	KTCJSON_KEY_NCP_DISP_PRODUCT_NAMES      = "dispProductNames";
	public static final String	KTCJSON_KEY_NCP_PURCHASE_AMOUNT    		= "purchaseAmount";
	public static final String	KTCJSON_KEY_NCP_PURCHASE_NUMBER    		= "purchaseNumber";
	public static final String	KTCJSON_KEY_NCP_LOGIC                   = "logic";

	/**
	 * クーポン連携情報
	 */
	/* 各種コード */
	public static final String	KTCJSON_KEY_CI_COUPON_ID				= "couponId";
	/**
	 * The CI group is the largest group and reuses many literals from CUH, NI and NC, such as
	 * "tagStyle", "useLimit" and "condition".
	 */
	public static final String	KTCJSON_KEY_CI_TAG_STYLE				= "tagStyle";
	public static final String	KTCJSON_KEY_CI_TAG						= "tag";
	public static final String	KTCJSON_KEY_CI_ITEM						= "item";
	public static final String	KTCJSON_KEY_CI_MODIFIED					= "modified";
	public static final String	KTCJSON_KEY_CI_IS_NEW					= "isNew";
	public static final String	KTCJSON_KEY_CI_IS_USED					= "isUsed";
	public static final String	KTCJSON_KEY_CI_IMAGE					= "image";
	public static final String	KTCJSON_KEY_CI_IMAGE_WIDTH				= "imageWidth";
	public static final String	KTCJSON_KEY_CI_IMAGE_HEIGHT				= "imageHeight";
	public static final String	KTCJSON_KEY_CI_POINT					= "point";
	public static final String	KTCJSON_KEY_CI_TITLE					= "title";
	public static final String	KTCJSON_KEY_CI_SHOP_CODE				= "shopCode";
	public static final String	KTCJSON_KEY_CI_SHOP_NAME				= "shopName";
	public static final String	KTCJSON_KEY_CI_COUPON_TYPE				= "couponType";
	/**
	 * The value "couponCategory" is shared with KTCJSON_KEY_CC_CATEGORY_ID.
	 */
	public static final String	KTCJSON_KEY_CI_CATEGORY_ID				= "couponCategory";
	public static final String	KTCJSON_KEY_CI_PERIOD_START				= "periodStart";
	public static final String	KTCJSON_KEY_CI_PERIOD_END				= "periodEnd";
	public static final String	KTCJSON_KEY_CI_LEFT_DAYS				= "leftDays";
	public static final String	KTCJSON_KEY_CI_DESCRIPTION				= "description";
	public static final String	KTCJSON_KEY_CI_CAUTION					= "caution";
	public static final String	KTCJSON_KEY_CI_QUANTITY_LIMIT			= "quantityLimit";
	public static final String	KTCJSON_KEY_CI_USE_LIMIT				= "useLimit";
	public static final String	KTCJSON_KEY_CI_USE_DATE					= "useDate";
	public static final String	KTCJSON_KEY_CI_DATETIME_START			= "datetimeStart";
	public static final String	KTCJSON_KEY_CI_DATETIME_END				= "datetimeEnd";
	/**
	 * "hasAndCondition" is a separate key from "condition" below it.
	 */
	public static final String	KTCJSON_KEY_CI_HAS_AND_CONDITION		= "hasAndCondition";
	public static final String	KTCJSON_KEY_CI_CONDITION				= "condition";
	public static final String	KTCJSON_KEY_CI_HOW_TO_USE				= "howtouse";
	/**
	 * "useDateStart", "useDateEnd" and "useLeftDays" are distinct from "useDate" and "leftDays",
	 * so the use window has its own fields.
	 */
	public static final String	KTCJSON_KEY_CI_USE_DATE_START			= "useDateStart";
	public static final String	KTCJSON_KEY_CI_USE_DATE_END				= "useDateEnd";
	public static final String	KTCJSON_KEY_CI_USE_LEFT_DAYS			= "useLeftDays";
	public static final String	KTCJSON_KEY_CI_SHOW_DISP_PRODUCT_NAMES	= "showDispProductNames";
	public static final String	KTCJSON_KEY_CI_DISP_PRODUCT_NAMES		= "dispProductNames";
	/**
	 * Excluded product names travel under a key separate from "dispProductNames".
	 */
	public static final String	KTCJSON_KEY_CI_EXCLUDED_PRODUCT_NAMES	= "excludedProductNames";
	public static final String	KTCJSON_KEY_CI_DISTRIBUTION_STATUS		= "distributionStatus";
	public static final String	KTCJSON_KEY_CI_SORT_ORDER				= "sortOrder";
	public static final String	KTCJSON_KEY_CI_BARCODE_NO				= "barcodeNo";
	public static final String	KTCJSON_KEY_CI_EXPIRATION_DATE			= "expirationDate";
	/**
	 * Numbered image keys start at "image2"; the first image uses the plain "image" key above.
	 */
	public static final String	KTCJSON_KEY_CI_IMAGE2					= "image2";
	public static final String	KTCJSON_KEY_CI_IMAGE3					= "image3";
	public static final String	KTCJSON_KEY_CI_IMAGE4					= "image4";
	public static final String	KTCJSON_KEY_CI_IMAGE5					= "image5";
	/**
	 * 連携コンテンツ情報
	 */
	/* 各種コード */
	public static final String	KTCJSON_KEY_NM_CAPTION					= "caption";
	/**
	 * KTCJSON_KEY_NM_MODULE_TYPE holds "module" and KTCJSON_KEY_NM_MODULE_ID holds the bare "id".
	 */
	public static final String	KTCJSON_KEY_NM_MODULE_TYPE				= "module";
	public static final String	KTCJSON_KEY_NM_SEQ						= "seq";
	public static final String	KTCJSON_KEY_NM_MODULE_ID				= "id";
	public static final String	KTCJSON_KEY_NM_HEIGHT					= "height";
	/**
	 * The three answer keys that follow ("answerText", "answerCount", "answerCountType") are
	 * distinct from the survey keys "answers" and "answerType" further down.
	 */
	public static final String	KTCJSON_KEY_NM_ANSWER_TEXT				= "answerText";
	public static final String	KTCJSON_KEY_NM_ANSWER_COUNT				= "answerCount";
	public static final String	KTCJSON_KEY_NM_ANSWER_COUNT_TYPE		= "answerCountType";

	/* 画像 */
	public static final String	KTCJSON_KEY_NM_IMAGE					= "content";
	/**
	 * KTCJSON_KEY_NM_IMAGE and KTCJSON_KEY_NM_BODY both hold "content", as do the BD and BDV2
	 * content constants, so an image entry and a text entry share that key name.
	 */
	public static final String	KTCJSON_KEY_NM_ALT						= "alt";
	public static final String	KTCJSON_KEY_NM_WIDTH					= "width";

	/* 動画 */
	public static final String	KTCJSON_KEY_NM_MOVIE_TYPE				= "movieType";
	public static final String	KTCJSON_KEY_NM_MOVIE_URL				= "movieUrl";
	public static final String	KTCJSON_KEY_NM_MOVIE_DATA_ID			= "movieDataId";

	/* テキスト */
	public static final String	KTCJSON_KEY_NM_LINK_URL					= "linkurl";
	/**
	 * The same "content" literal as KTCJSON_KEY_NM_IMAGE; the constant names separate the cases,
	 * not the key.
	 */
	public static final String	KTCJSON_KEY_NM_BODY						= "content";

	/* リンク */
	public static final String	KTCJSON_KEY_NM_NAME						= "name";
	/**
	 * "url" and "alt" here equal KTCJSON_KEY_SRV_URL and KTCJSON_KEY_NM_ALT.
	 */
	public static final String	KTCJSON_KEY_NM_DOWNLOAD_URL				= "url";
	public static final String	KTCJSON_KEY_NM_DOWNLOAD_ALT				= "alt";

	/* リスト */
	public static final String	KTCJSON_KEY_NM_NODULES					= "modules";

	/* (クーポン) */
	public static final String	KTCJSON_KEY_NM_COUPON_ID				= "couponId";
	/**
	 * レシピ情報
	 */
	/* 各種コード */
	public static final String	KTCJSON_KEY_NM_INGREDIENT				= "ingredient";
	/**
	 * "name" is the same literal as KTCJSON_KEY_NM_NAME, and "ingredient" differs from the plural
	 * "ingredients" key below.
	 */
	public static final String	KTCJSON_KEY_NM_INGREDIENT_NAME			= "name";
	public static final String	KTCJSON_KEY_NM_STEPS					= "steps";
	/**
	 * "point" is also held by the CUH, CAI, CPH, CAPH and CI point constants.
	 */
	public static final String	KTCJSON_KEY_NM_STEPS_POINT				= "point";
	public static final String	KTCJSON_KEY_NM_STEPS_STEP				= "step";
	public static final String	KTCJSON_KEY_NM_INGREDIENTS				= "ingredients";
	/**
	 * KTCJSON_KEY_NM_INGREDIENT_SERVINGS and KTCJSON_KEY_NM_SERVINGS both hold "servings".
	 */
	public static final String	KTCJSON_KEY_NM_INGREDIENT_SERVINGS		= "servings";
	public static final String	KTCJSON_KEY_NM_STEPS_DESCRIPTION		= "description";
	public static final String	KTCJSON_KEY_NM_COOKING_TIME				= "cooking_time";
	public static final String	KTCJSON_KEY_NM_SERVINGS					= "servings";

	/**
	 * アンケート回答情報
	 */
	/* 各種コード */
	public static final String	KTCJSON_KEY_NM_VALUE					= "value";
	/**
	 * "answerType" and "isAnswer" are distinct keys from "answers" further down.
	 */
	public static final String	KTCJSON_KEY_NM_ANSWER_TYPE				= "answerType";
	public static final String	KTCJSON_KEY_NM_IS_ANSWER				= "isAnswer";

	/**
	 * KTCJSON_KEY_NM_ANSWERS and KTCJSON_KEY_NM_ANSWER_ANSWERS both hold "answers", and the two
	 * question constants below both hold "question", so each pair reaches one key.
	 */
	public static final String	KTCJSON_KEY_NM_ANSWERS					= "answers";
	public static final String	KTCJSON_KEY_NM_QUESTION					= "question";
	public static final String	KTCJSON_KEY_NM_ANSWER_QUESTION			= "question";

	/**
	 * "title" is shared with the PI, CUH, NI, CPH, CI and FI title constants.
	 */
	public static final String	KTCJSON_KEY_NM_ANSWER_TITLE				= "title";
	public static final String	KTCJSON_KEY_NM_ANSWER_ANSWERS			= "answers";

	/**
	 * "value" here is the same literal as the value keys above and in the NC and NCA groups.
	 */
	public static final String	KTCJSON_KEY_NM_ANSWER_ANSWERS_VALUE		= "value";
	/**
	 * "hasOtherText" is the only key in this group not reused elsewhere in the class.
	 */
	public static final String	KTCJSON_KEY_NM_ANSWER_ANSWERS_HAS_OTHER_TEXT= "hasOtherText";

	/**
	 * フライヤー情報
	 */
	/* 各種コード */
	public static final String	KTCJSON_KEY_FI_FLYER_ID				= "flyerId";
	/**
	 * "flyerDetailId" is a separate key from "flyerId".
	 */
	public static final String	KTCJSON_KEY_FI_FLYER_DETAIL_ID		= "flyerDetailId";
	public static final String	KTCJSON_KEY_FI_ORDER        		= "order";
	public static final String	KTCJSON_KEY_FI_DATETIME_START 		= "datetimeStart";
	public static final String	KTCJSON_KEY_FI_DATETIME_END    	= "datetimeEnd";
	public static final String	KTCJSON_KEY_FI_IS_NEW        		= "isNew";
	public static final String	KTCJSON_KEY_FI_MODIFIED       		= "modified";
	public static final String	KTCJSON_KEY_FI_TITLE        		= "title";
	public static final String	KTCJSON_KEY_FI_SHOP_CODE        	= "shopCode";
	/**
	 * "imageCount" and "thumbImage" are separate keys from "image".
	 */
	public static final String	KTCJSON_KEY_FI_IMAGE_COUNT       	= "imageCount";
	public static final String	KTCJSON_KEY_FI_THUMB_IMAGE        	= "thumbImage";
	public static final String	KTCJSON_KEY_FI_IMAGE     			= "image";
	/**
	 * "item" is the same literal as KTCJSON_KEY_COMMON_ITEM and every other *_ITEM constant.
	 */
	public static final String	KTCJSON_KEY_FI_ITEM        			= "item";

}
