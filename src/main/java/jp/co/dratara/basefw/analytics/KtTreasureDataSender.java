/*
 * Turns each tracked screen event of the app into one fixed call of the analytics manager's
 * putTdLogData with four strings. Every method is static and takes the same path: it gets the
 * application through KtBaseApplication.getInstance(), asks it for getAnalyticsManager(), and
 * passes a screen label (or a caller-supplied category), an optional id, an action label and an
 * optional detail value. Most of these values are string literals, so the only caller data are the
 * ids, urls, categories, dates and positions that some methods take, passed on as they are or
 * joined to fixed suffixes with +. The class has no fields, so its methods can be called in any
 * order; each call only needs the application instance and its analytics manager to be reachable
 * at that moment.
 */
package jp.co.dratara.basefw.analytics;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.util.KtLogUtil;

/**
 * <pre>
 * TD送信データクラス
 * 
 * 本クラスを呼び出してTD送信データをセットする。
 * 個別のTD送信処理は各sendメソッドで行う。
 * </pre>
 */
public class KtTreasureDataSender {

	/**
	 * スプラッシュ画面表示時
	 */
	public static void sendSPLASH() {
		// This method and a group of NEWS-1-2-DETAIL senders further down call KtLogUtil.d with
		// the "[in]" marker before the analytics call. The marker takes no event data and is a
		// separate statement, so it does not change the four values that reach putTdLogData.
		KtLogUtil.d("[in]");
		// SPLASH is the one event whose third argument is empty as well as its second and fourth.
		// Every other method in the class puts a non-empty action label in the third slot, so a
		// row with an empty third value can only come from here.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("SPLASH", "", "", "");
	}

	/**
	 * プッシュから記事一覧画面遷移時
	 */
	public static void sendPUSH_TO_NEWS() {
		// The PUSH, EXTERNAL and DEEPLINK senders share one layout: the entry source goes in the
		// first slot, the second slot stays empty, and the third is TO- plus the destination. A
		// query on the first value therefore separates how the screen was reached, and the third
		// value tells where it led. These tab-level variants take no id, so the fourth slot is the
		// empty string.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("PUSH", "", "TO-NEWS", "");
	}

	/**
	 * プッシュからチラシタブ画面遷移時
	 */
	public static void sendPUSH_TO_FLYER() {
		// TO-FLYER is written as the same literal in all three entry groups, so counts for this
		// destination can be compared across PUSH, EXTERNAL and DEEPLINK by grouping on the first
		// slot alone.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("PUSH", "", "TO-FLYER", "");
	}

	/**
	 * プッシュからクーポンタブ画面遷移時
	 */
	public static void sendPUSH_TO_COUPON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("PUSH", "", "TO-COUPON", "");
	}

	/**
	 * プッシュからメモタブ画面遷移時
	 */
	public static void sendPUSH_TO_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("PUSH", "", "TO-MEMO", "");
	}

	/**
	 * プッシュからMy店舗画面遷移時
	 */
	public static void sendPUSH_TO_MYSTORE() {
		// TO-MYSTORE exists only in the PUSH group. The EXTERNAL and DEEPLINK groups below have no
		// My-store destination, so a My-store landing from those sources has no sender in this
		// class.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("PUSH", "", "TO-MYSTORE", "");
	}

	/**
	 * プッシュからカードタブ画面遷移時
	 */
	public static void sendPUSH_TO_CARD() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("PUSH", "", "TO-CARD", "");
	}

	/**
	 * プッシュからショップタブ画面遷移時
	 */
	public static void sendPUSH_TO_SHOP() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("PUSH", "", "TO-SHOP", "");
	}

	/**
	 * 外部リンクから記事一覧画面遷移時
	 */
	public static void sendEXTERNAL_TO_NEWS() {
		// EXTERNAL uses the same third-slot labels as PUSH for the six destinations they share
		// (NEWS, FLYER, COUPON, MEMO, CARD, SHOP), so rows from the two groups differ only in the
		// first value.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("EXTERNAL", "", "TO-NEWS", "");
	}

	/**
	 * 外部リンクからチラシタブ画面遷移時
	 */
	public static void sendEXTERNAL_TO_FLYER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("EXTERNAL", "", "TO-FLYER", "");
	}

	/**
	 * 外部リンクからクーポンタブ画面遷移時
	 */
	public static void sendEXTERNAL_TO_COUPON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("EXTERNAL", "", "TO-COUPON", "");
	}

	/**
	 * 外部リンクからメモタブ画面遷移時
	 */
	public static void sendEXTERNAL_TO_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("EXTERNAL", "", "TO-MEMO", "");
	}

	/**
	 * 外部リンクからカードタブ画面遷移時
	 */
	public static void sendEXTERNAL_TO_CARD() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("EXTERNAL", "", "TO-CARD", "");
	}

	/**
	 * 外部リンクからショップタブ画面遷移時
	 */
	public static void sendEXTERNAL_TO_SHOP() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("EXTERNAL", "", "TO-SHOP", "");
	}

	/**
	 * ディープリンクから記事一覧画面遷移時
	 */
	public static void sendDEEPLINK_TO_NEWS() {
		// The plain DEEPLINK_TO_NEWS event leaves the fourth slot empty; the article-level case
		// goes through sendDEEPLINK_TO_NEWSDETAIL, which has its own third label, so the two are
		// not told apart by the fourth value alone.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-NEWS", "");
	}

	/**
	 * ディープリンクから記事詳細画面遷移時
	 * <p>
	 * @param id 記事詳細ID
	 */
	public static void sendDEEPLINK_TO_NEWSDETAIL(String id) {
		// The article id goes into the fourth slot exactly as passed. No check or conversion is
		// done, so a null or empty id is handed on unchanged.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-NEWSDETAIL", id);
	}

	/**
	 * ディープリンクからチラシ画面遷移時
	 */
	public static void sendDEEPLINK_TO_FLYER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-FLYER", "");
	}

	/**
	 * ディープリンクからチラシ画面遷移(特定の店舗)
	 * <p>
	 * @param shopId 店舗ID
	 */
	public static void sendDEEPLINK_TO_FLYER_SHOP(String shopId) {
		// TO-FLYER-SHOP keeps the shop id alone in the fourth slot. This is what separates a flyer
		// screen for one store from the plain TO-FLYER row, which carries "".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-FLYER-SHOP", shopId);
	}

	/**
	 * ディープリンクからチラシ詳細画面(特定の店舗)
	 * <p>
	 * @param shopId 店舗ID
	 */
	public static void sendDEEPLINK_TO_FLYERDETAIL(String shopId) {
		// This method and sendDEEPLINK_TO_FLYERDETAIL_SHOP both use the third label
		// TO-FLYERDETAIL. Here the fourth slot is the bare shop id, so a fourth value without the
		// -SHOP- marker means no date was given.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-FLYERDETAIL", shopId);
	}

	/**
	 * ディープリンクからチラシ詳細画面(特定の店舗, 特定の日付)
	 * <p>
	 * @param shopId 店舗ID
	 * @param date 日付
	 */
	public static void sendDEEPLINK_TO_FLYERDETAIL_SHOP(String shopId, String date) {
		// The fourth slot joins shop id, the literal -SHOP- and the date: shopId "105" with date
		// text X gives "105-SHOP-X". Because the join uses +, a null shopId or date becomes the
		// text null, for example "null-SHOP-X", and the call still goes through.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-FLYERDETAIL", shopId + "-SHOP-" + date);
	}

	/**
	 * ディープリンクからクーポン画面遷移時
	 */
	public static void sendDEEPLINK_TO_COUPON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-COUPON", "");
	}

	/**
	 * ディープリンクからクーポン詳細画面
	 * <p>
	 * @param couponId クーポンID
	 */
	public static void sendDEEPLINK_TO_COUPONDETAIL(String couponId) {
		// The coupon id is passed through untouched in the fourth slot, in the same way as the
		// article id in sendDEEPLINK_TO_NEWSDETAIL.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-COUPONDETAIL", couponId);
	}

	/**
	 * <pre>
	 * ディープリンクからショップ画面遷移時
	 * 詳細のショップIDが無いパターン
	 * </pre>
	 */
	public static void sendDEEPLINK_TO_SHOP() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-SHOP", "");
	}

	/**
	 * ディープリンクからショップ画面遷移時
	 * 詳細のショップIDが指定されているパターン
	 *
	 * @param shopId ショップID
	 */
	public static void sendDEEPLINK_TO_SHOP(String shopId) {
		// The no-argument and String overloads of sendDEEPLINK_TO_SHOP pass the same first three
		// values. The caller chooses by whether a shop id is known, and only the fourth slot
		// differs: "" from the first overload, the id from this one.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-SHOP", shopId);
	}

	/**
	 * ディープリンクからカード画面遷移時
	 */
	public static void sendDEEPLINK_TO_CARD() {
		// Card and memo deep links carry no id, like the tab-level PUSH and EXTERNAL events, so
		// their fourth slot is always "".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-CARD", "");
	}

	/**
	 * ディープリンクからメモ画面遷移時
	 */
	public static void sendDEEPLINK_TO_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("DEEPLINK", "", "TO-MEMO", "");
	}

	/**
	 * B-OK
	 */
	public static void sendNOTIFICATION_POPUP_B_OK() {
		// From here on, most third labels start with B- and name the button that was tapped, while
		// the first slot names the screen or dialog it was on. The notification popup and dialog
		// events attach no id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTIFICATION-POPUP", "", "B-OK", "");
	}

	/**
	 * B-APPROVAL
	 */
	public static void sendNOTIFICATION_DIALOG_B_APPROVAL() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTIFICATION-DIALOG", "", "B-APPROVAL", "");
	}

	/**
	 * B-DENY
	 */
	public static void sendNOTIFICATION_DIALOG_B_DENY() {
		// B-APPROVAL and B-DENY share NOTIFICATION-DIALOG in the first slot, so both answers of
		// the same dialog fall under one screen value and differ only in the third label.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTIFICATION-DIALOG", "", "B-DENY", "");
	}

	/**
	 * B-OPEN
	 */
	public static void sendFORCE_UPDATE_DIALOG_B_OPEN() {
		// The update dialog reports just the open button; no other button of that dialog has a
		// sender in this class.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("FORCE-UPDATE-DIALOG", "", "B-OPEN", "");
	}

	/**
	 * B-DOUI
	 */
	public static void sendKIYAKU_1_B_DOUI() {
		// KIYAKU-1 has three buttons: B-DOUI, B-OFF-DOUI and B-START_CARD-3-NOLINK. None takes an
		// argument, so all three send empty second and fourth slots.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("KIYAKU-1", "", "B-DOUI", "");
	}

	/**
	 * B-OFF-DOUI
	 */
	public static void sendKIYAKU_1_B_OFF_DOUI() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("KIYAKU-1", "", "B-OFF-DOUI", "");
	}

	/**
	 * B-START_CARD-3-NOLINK
	 */
	public static void sendKIYAKU_1_B_START_CARD_3_NOLINK() {
		// The part of this label after the underscore, CARD-3-NOLINK, is the same text that the
		// next group uses as its first slot. A query can join this button to that screen's rows by
		// that text.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("KIYAKU-1", "", "B-START_CARD-3-NOLINK", "");
	}

	/**
	 * B-NETCLUB_REGISTER-1-SELECT
	 */
	public static void sendCARD_3_NOLINK_B_NETCLUB_REGISTER_1_SELECT() {
		// The card-screen groups CARD-3-NOLINK, CARD-2-CARD, CARD-2-2-CARDNODATA and the two
		// CARD-1 groups repeat the same labels B-MENU, B-NOTICE, B-NEWSINFO-*, B-FLOATING-MEMO and
		// B-CUSTOMER-FEEDBACK. For these shared buttons only the first literal separates one card
		// state from another.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-NETCLUB_REGISTER-1-SELECT", "");
	}

	/**
	 * B-RENKEI_REGISTER-1-SELECT
	 */
	public static void sendCARD_3_NOLINK_B_RENKEI_REGISTER_1_SELECT() {
		// B-RENKEI_REGISTER-1-SELECT also appears under OTHER-1-SETTING further down; the first
		// slot is what tells the two places apart.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-RENKEI_REGISTER-1-SELECT", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendCARD_3_NOLINK_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-MENU", "");
	}

	/**
	 * B-NOTICE
	 */
	public static void sendCARD_3_NOLINK_B_NOTICE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-NOTICE", "");
	}

	/**
	 * B-NEWSINFO記事タップ
	 * @param id 記事ID
	 */
	public static void sendCARD_3_NOLINK_B_NEWSINFO_NEWS(String id) {
		// The NEWSINFO buttons come in four forms: article id, coupon id, url, or no move. The
		// first three put their value in the fourth slot and NOMOVE puts "", so the third label,
		// not the fourth value, tells which kind of tap it was.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-NEWSINFO-NEWS", id);
	}

	/**
	 * B-NEWSINFOクーポンタップ
	 * @param id クーポンID
	 */
	public static void sendCARD_3_NOLINK_B_NEWSINFO_COUPON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-NEWSINFO-COUPON", id);
	}

	/**
	 * B-NEWSINFO URLタップ
	 * @param url
	 */
	public static void sendCARD_3_NOLINK_B_NEWSINFO_URL(String url) {
		// The url goes into the fourth slot with no encoding or trimming, so it appears exactly as
		// the caller passed it.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-NEWSINFO-URL", url);
	}

	/**
	 * B-NEWSINFOタップ
	 */
	public static void sendCARD_3_NOLINK_B_NEWSINFO_NOMOVE() {
		// NOMOVE has no target to report, so its fourth slot is always the empty string.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-NEWSINFO-NOMOVE", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendCARD_3_NOLINK_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-CUSTOMER-FEEDBACK
	 */
	public static void sendCARD_3_NOLINK_B_CUSTOMER_FEEDBACK() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-3-NOLINK", "", "B-CUSTOMER-FEEDBACK", "");
	}

	/**
	 * B-NETCLUBLOGIN
	 */
	public static void sendCARD_2_CARD_B_NETCLUBLOGIN() {
		// CARD-2-CARD has B-NETCLUBLOGIN, a label that no other card group uses, next to the
		// shared card buttons.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-NETCLUBLOGIN", "");
	}

	/**
	 * B-NETCLUB_REGISTER-1-SELECT
	 */
	public static void sendCARD_2_CARD_B_NETCLUB_REGISTER_1_SELECT() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-NETCLUB_REGISTER-1-SELECT", "");
	}

	/**
	 * B-HARD
	 */
	public static void sendCARD_2_CARD_B_HARD() {
		// B-HARD is sent from CARD-2-CARD, CARD-2-2-CARDNODATA and CARD-1-NETCLUB with the same
		// third label. Only the first slot shows which of them it came from.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-HARD", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendCARD_2_CARD_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-MENU", "");
	}

	/**
	 * B-NOTICE
	 */
	public static void sendCARD_2_CARD_B_NOTICE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-NOTICE", "");
	}

	/**
	 * B-NEWSINFO記事タップ
	 * @param id 記事ID
	 */
	public static void sendCARD_2_CARD_B_NEWSINFO_NEWS(String id) {
		// Same four values as the CARD-3-NOLINK version, apart from the first slot; the article id
		// is passed through unchanged.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-NEWSINFO-NEWS", id);
	}

	/**
	 * B-NEWSINFOクーポンタップ
	 * @param id クーポンID
	 */
	public static void sendCARD_2_CARD_B_NEWSINFO_COUPON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-NEWSINFO-COUPON", id);
	}

	/**
	 * B-NEWSINFO URLタップ
	 * @param url
	 */
	public static void sendCARD_2_CARD_B_NEWSINFO_URL(String url) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-NEWSINFO-URL", url);
	}

	/**
	 * B-NEWSINFOタップ
	 */
	public static void sendCARD_2_CARD_B_NEWSINFO_NOMOVE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-NEWSINFO-NOMOVE", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendCARD_2_CARD_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-CUSTOMER-FEEDBACK
	 */
	public static void sendCARD_2_CARD_B_CUSTOMER_FEEDBACK() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-CARD", "", "B-CUSTOMER-FEEDBACK", "");
	}

	/**
	 * B-WEBREGISTER_BROWSER
	 */
	public static void sendCARD_2_2_CARDNODATA_B_WEBREGISTER_BROWSER() {
		// CARD-2-2-CARDNODATA has B-WEBREGISTER_BROWSER in place of the login and registration
		// buttons of CARD-2-CARD.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-WEBREGISTER_BROWSER", "");
	}

	/**
	 * B-HARD
	 */
	public static void sendCARD_2_2_CARDNODATA_B_HARD() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-HARD", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendCARD_2_2_CARDNODATA_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-MENU", "");
	}

	/**
	 * B-NOTICE
	 */
	public static void sendCARD_2_2_CARDNODATA_B_NOTICE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-NOTICE", "");
	}

	/**
	 * B-NEWSINFO記事タップ
	 * @param id 記事ID
	 */
	public static void sendCARD_2_2_NEWSINFO_NEWS(String id) {
		// The method names in this block drop the B_ and CARDNODATA parts, yet the first slot
		// still reads CARD-2-2-CARDNODATA and the third reads B-NEWSINFO-NEWS. Apart from the
		// first slot, these are the same strings as in the other card groups.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-NEWSINFO-NEWS", id);
	}

	/**
	 * B-NEWSINFOクーポンタップ
	 * @param id クーポンID
	 */
	public static void sendCARD_2_2_NEWSINFO_COUPON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-NEWSINFO-COUPON", id);
	}

	/**
	 * B-NEWSINFO URLタップ
	 * @param url
	 */
	public static void sendCARD_2_2_NEWSINFO_URL(String url) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-NEWSINFO-URL", url);
	}

	/**
	 * B-NEWSINFOタップ
	 */
	public static void sendCARD_2_2_NEWSINFO_NOMOVE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-NEWSINFO-NOMOVE", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendCARD_2_2_B_FLOATING_MEMO() {
		// Here too the method name is shortened, but the first slot is the full
		// CARD-2-2-CARDNODATA literal used by every sender in this group.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-CUSTOMER-FEEDBACK
	 */
	public static void sendCARD_2_2_B_CUSTOMER_FEEDBACK() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-2-2-CARDNODATA", "", "B-CUSTOMER-FEEDBACK", "");
	}

	/**
	 * B-TOPBELT_OTHER-2-HOWTOUSE
	 */
	public static void sendCARD_1_NETCLUB_B_TOPBELT_OTHER_2_HOWTOUSE() {
		// The TOPBELT and BALOON buttons both end in OTHER-2-HOWTOUSE, which is the same text as
		// the OTHER-2-HOWTOUSE first slot further down. The two labels differ only in their
		// B-TOPBELT or B-BALOON start.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-TOPBELT_OTHER-2-HOWTOUSE", "");
	}

	/**
	 * B-BALOON_OTHER-2-HOWTOUSE
	 */
	public static void sendCARD_1_NETCLUB_B_BALOON_OTHER_2_HOWTOUSE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-BALOON_OTHER-2-HOWTOUSE", "");
	}

	/**
	 * B-HARD
	 */
	public static void sendCARD_1_NETCLUB_B_HARD() {
		// CARD-1-NETCLUB has the largest button set among the card groups. Besides the shared
		// labels it has the TOPBELT and BALOON pairs and a registration button that is defined
		// near the end of the class.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-HARD", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendCARD_1_NETCLUB_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-MENU", "");
	}

	/**
	 * B-NOTICE
	 */
	public static void sendCARD_1_NETCLUB_B_NOTICE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-NOTICE", "");
	}

	/**
	 * B-NEWSINFO記事タップ
	 * @param id 記事ID
	 */
	public static void sendCARD_1_NETCLUB_B_NEWSINFO_NEWS(String id) {
		// The article id goes unchanged into the fourth slot, as in the other card groups.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-NEWSINFO-NEWS", id);
	}

	/**
	 * B-NEWSINFOクーポンタップ
	 * @param id クーポンID
	 */
	public static void sendCARD_1_NETCLUB_B_NEWSINFO_COUPON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-NEWSINFO-COUPON", id);
	}

	/**
	 * B-NEWSINFO URLタップ
	 * @param url
	 */
	public static void sendCARD_1_NETCLUB_B_NEWSINFO_URL(String url) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-NEWSINFO-URL", url);
	}

	/**
	 * B-NEWSINFOタップ
	 */
	public static void sendCARD_1_NETCLUB_B_NEWSINFO_NOMOVE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-NEWSINFO-NOMOVE", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendCARD_1_NETCLUB_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-CUSTOMER-FEEDBACK
	 */
	public static void sendCARD_1_NETCLUB_B_CUSTOMER_FEEDBACK() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-CUSTOMER-FEEDBACK", "");
	}

	/**
	 * B-TOPBELT_OTHER-2-KAUHODOPLUS
	 */
	public static void sendCARD_1_NETCLUB_B_TOPBELT_OTHER_2_KAUHODOPLUS() {
		// A second TOPBELT target. It uses the same first slot as the HOWTOUSE variant, so the two
		// are told apart by the text after the underscore in the third label.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-TOPBELT_OTHER-2-KAUHODOPLUS", "");
	}

	/**
	 * B-BALOON_OTHER-2-500P
	 */
	public static void sendCARD_1_NETCLUB_B_BALOON_OTHER_2_500P() {
		// The BALOON label here ends in 500P instead of a screen name; like the other labels, it
		// is a plain literal and takes no caller value.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-BALOON_OTHER-2-500P", "");
	}

	/**
	 * B-NETCLUBLOGIN_REGISTER-2-NETCLUBLOGIN
	 */
	public static void sendREGISTER_1_SELECT_B_NETCLUBLOGIN_REGISTER_2_NETCLUBLOGIN() {
		// REGISTER-1-SELECT has four outgoing buttons. Each one sends a fixed label and no id, so
		// its rows carry empty second and fourth slots.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-1-SELECT", "", "B-NETCLUBLOGIN_REGISTER-2-NETCLUBLOGIN", "");
	}

	/**
	 * B-BARCORD_REGISTER-3-SCAN
	 */
	public static void sendREGISTER_1_SELECT_B_BARCORD_REGISTER_3_SCAN() {
		// The label is spelled B-BARCORD_REGISTER-3-SCAN as written. Its suffix matches the
		// REGISTER-3-SCAN first slot used below.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-1-SELECT", "", "B-BARCORD_REGISTER-3-SCAN", "");
	}

	/**
	 * B-NETCLUBREGISTER_BROWSER
	 */
	public static void sendREGISTER_1_SELECT_B_NETCLUBREGISTER_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-1-SELECT", "", "B-NETCLUBREGISTER_BROWSER", "");
	}

	/**
	 * B-CARDGET_BROWSER
	 */
	public static void sendREGISTER_1_SELECT_B_CARDGET_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-1-SELECT", "", "B-CARDGET_BROWSER", "");
	}

	/**
	 * B-PASSWORD_BROWSER
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_PASSWORD_BROWSER() {
		// REGISTER-2-NETCLUBLOGIN has six buttons here and two more near the end of the class
		// (B-BATSU_REGISTER-1-SELECT and B-APPLY_LINKAGE). All of them use the same first literal.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-PASSWORD_BROWSER", "");
	}

	/**
	 * B-CHANGEMAIL_BROWSER
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_CHANGEMAIL_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-CHANGEMAIL_BROWSER", "");
	}

	/**
	 * B-NETCLUBLOGIN_CONTACT_BROWSER
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_NETCLUBLOGIN_CONTACT_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-NETCLUBLOGIN_CONTACT_BROWSER", "");
	}

	/**
	 * B-OK_REGISTER-MYSTORE-1-SELECT-TOP
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_OK_REGISTER_MYSTORE_1_SELECT_TOP() {
		// B-OK_REGISTER-MYSTORE-1-SELECT-TOP is also sent from REGISTER-5-INPUTBIRTHDAY. The third
		// label is the same in both, so only the first slot shows which of the two registration
		// paths ended in the store-selection screen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-OK_REGISTER-MYSTORE-1-SELECT-TOP", "");
	}

	/**
	 * B-NETCLUBLOGIN_BROWSER
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_NETCLUBLOGIN_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-NETCLUBLOGIN_BROWSER", "");
	}

	/**
	 * B-YAOKOCARD_BROWSER
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_YAOKOCARD_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-YAOKOCARD_BROWSER", "");
	}

	/**
	 * B-INPUTNUMBER_REGISTER-4-INPUTNUMBER
	 */
	public static void sendREGISTER_3_SCAN_B_INPUTNUMBER_REGISTER_4_INPUTNUMBER() {
		// REGISTER-3-SCAN offers manual number entry or closing. The suffix of the first label
		// matches the REGISTER-4-INPUTNUMBER first slot of the next screen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-3-SCAN", "", "B-INPUTNUMBER_REGISTER-4-INPUTNUMBER", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendREGISTER_3_SCAN_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-3-SCAN", "", "B-BATSU", "");
	}

	/**
	 * B-OK_REGISTER-5-INPUTBIRTHDAY
	 */
	public static void sendREGISTER_4_INPUTNUMBER_B_OK_REGISTER_5_INPUTBIRTHDAY() {
		// REGISTER-4-INPUTNUMBER moves forward to REGISTER-5-INPUTBIRTHDAY, and that screen's back
		// button returns here. The two labels name each other, so forward and back steps between
		// them can be paired by text.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-4-INPUTNUMBER", "", "B-OK_REGISTER-5-INPUTBIRTHDAY", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendREGISTER_4_INPUTNUMBER_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-4-INPUTNUMBER", "", "B-BATSU", "");
	}

	/**
	 * B-BACK_REGISTER-4-INPUTNUMBER
	 */
	public static void sendREGISTER_5_INPUTBIRTHDAY_B_BACK_REGISTER_4_INPUTNUMBER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-5-INPUTBIRTHDAY", "", "B-BACK_REGISTER-4-INPUTNUMBER", "");
	}

	/**
	 * B-OK_REGISTER-MYSTORE-1-SELECT-TOP
	 */
	public static void sendREGISTER_5_INPUTBIRTHDAY_B_OK_REGISTER_MYSTORE_1_SELECT_TOP() {
		// This is the birthday-path twin of
		// sendREGISTER_2_NETCLUBLOGIN_B_OK_REGISTER_MYSTORE_1_SELECT_TOP: same third label,
		// different first slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-5-INPUTBIRTHDAY", "", "B-OK_REGISTER-MYSTORE-1-SELECT-TOP", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendREGISTER_MYSTORE_1_SELECT_TOP_B_BATSU() {
		// REGISTER-MYSTORE-1-SELECT-TOP has three exits: close, go to prefecture selection, or
		// B-LATTER_CARD. None carries an id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-1-SELECT-TOP", "", "B-BATSU", "");
	}

	/**
	 * B-MYSTOREREGISTER_REGISTER-MYSTORE-2-SELECT-PREF
	 */
	public static void sendREGISTER_MYSTORE_1_SELECT_TOP_B_MYSTOREREGISTER_REGISTER_MYSTORE_2_SELECT_PREF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-1-SELECT-TOP", "", "B-MYSTOREREGISTER_REGISTER-MYSTORE-2-SELECT-PREF", "");
	}

	/**
	 * B-LATTER_CARD
	 */
	public static void sendREGISTER_MYSTORE_1_SELECT_TOP_B_LATTER_CARD() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-1-SELECT-TOP", "", "B-LATTER_CARD", "");
	}

	/**
	 * B_BATSU
	 */
	public static void sendREGISTER_MYSTORE_2_SELECT_PREF_B_BATSU() {
		// The third label here is B_BATSU with an underscore, while the other close buttons use
		// B-BATSU. A text match on B-BATSU does not find this row.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-2-SELECT-PREF", "", "B_BATSU", "");
	}

	/**
	 * B-NEARSTORE_OTHER-0-SELECT-NEAR-STORELIST
	 */
	public static void sendREGISTER_MYSTORE_2_SELECT_PREF_B_NEARSTORE_OTHER_0_SELECT_NEAR_STORELIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-2-SELECT-PREF", "", "B-NEARSTORE_OTHER-0-SELECT-NEAR-STORELIST", "");
	}

	/**
	 * B-PREF_OTHER-0-SELECT-CITY
	 */
	public static void sendREGISTER_MYSTORE_2_SELECT_PREF_B_PREF_OTHER_0_SELECT_CITY(String pref) {
		// The javadoc label is split across two slots with the prefecture in between. The third
		// slot is the fixed B-PREF, and the fourth joins pref with _OTHER-0-SELECT-CITY, so pref
		// "11" gives "11_OTHER-0-SELECT-CITY". A null pref gives "null_OTHER-0-SELECT-CITY"
		// through Java string concatenation.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-2-SELECT-PREF", "", "B-PREF", pref + "_OTHER-0-SELECT-CITY");
	}

	/**
	 * B-BATSU
	 */
	public static void sendREGISTER_MYSTORE_3_SELECT_CITY_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-3-SELECT-CITY", "", "B-BATSU", "");
	}

	/**
	 * B-CITY_OTHER-0-SELECT-CITY-STORELIST
	 */
	public static void sendREGISTER_MYSTORE_3_SELECT_CITY_B_CITY_OTHER_0_SELECT_CITY_STORELIST(String city) {
		// Cities follow the prefecture pattern: the third slot is B-CITY, and the fourth is the
		// city text followed by _OTHER-0-SELECT-CITY-STORELIST, for example
		// "C_OTHER-0-SELECT-CITY-STORELIST" for city "C".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-3-SELECT-CITY", "", "B-CITY", city + "_OTHER-0-SELECT-CITY-STORELIST");
	}

	/**
	 * B-BATSU
	 */
	public static void sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST", "", "B-BATSU", "");
	}

	/**
	 * B-FLYER_NEWS-2-LIST
	 */
	public static void sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_FLYER_NEWS_2_LIST(String shopId) {
		// The shop id is moved out of the label into the fourth slot: the third is B-FLYER, and
		// shopId "305" gives "305_NEWS-2-LIST". The suffix is the same text as the NEWS-2-LIST
		// first slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST", "", "B-FLYER", shopId + "_NEWS-2-LIST");
	}

	/**
	 * B-SHOP_BROWSER
	 */
	public static void sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_SHOP_BROWSER(String shopId) {
		// B-SHOP and B-SHOPMAP both end the fourth slot in _BROWSER, so for shop "305" both write
		// "305_BROWSER". Only the third label tells the store page from the map.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST", "", "B-SHOP", shopId + "_BROWSER");
	}

	/**
	 * B-SHOPMAP_BROWSER
	 */
	public static void sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_SHOPMAP_BROWSER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST", "", "B-SHOPMAP", shopId + "_BROWSER");
	}

	/**
	 * B-MYSTORE
	 */
	public static void sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_MYSTORE(String shopId) {
		// B-MYSTORE is the one store-list action that passes the shop id without a suffix, so its
		// fourth value is the bare id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST", "", "B-MYSTORE", shopId);
	}

	/**
	 * B-BATSU
	 */
	public static void sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_BATSU() {
		// REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST repeats the city store-list events of 4-2
		// with the same third labels and suffixes. Only the first slot shows whether the list was
		// by city or nearby.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST", "", "B-BATSU", "");
	}

	/**
	 * B-FLYER_NEWS-2-LIST
	 */
	public static void sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_FLYER_NEWS_2_LIST(String shopId) {
		// For shop "305" this gives fourth value "305_NEWS-2-LIST", the same value as the 4-2
		// variant.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST", "", "B-FLYER", shopId + "_NEWS-2-LIST");
	}

	/**
	 * B-SHOP_BROWSER
	 */
	public static void sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_SHOP_BROWSER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST", "", "B-SHOP", shopId + "_BROWSER");
	}

	/**
	 * B-SHOPMAP_BROWSER
	 */
	public static void sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_SHOPMAP_BROWSER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST", "", "B-SHOPMAP", shopId + "_BROWSER");
	}

	/**
	 * B-MYSTORE
	 */
	public static void sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_MYSTORE(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST", "", "B-MYSTORE", shopId);
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_0_SELECT_PREF_B_BATSU() {
		// The OTHER-0 screens repeat the REGISTER-MYSTORE store-selection events with the same
		// third labels and suffixes, and only the first slot changes. That first slot separates
		// store picking during registration from picking under the OTHER-0 screens, which the menu
		// reaches through B-OTHER-MYSTORE-2_OTHER-0-SELECT-PREF.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-PREF", "", "B-BATSU", "");
	}

	/**
	 * B-SHOP_BROWSER
	 */
	public static void sendOTHER_0_SELECT_PREF_B_SHOP_BROWSER(String shopId) {
		// OTHER-0-SELECT-PREF has a B-SHOP event that the registration prefecture screen does not
		// have. It uses the same "<shopId>_BROWSER" fourth value as the store lists.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-PREF", "", "B-SHOP", shopId + "_BROWSER");
	}

	/**
	 * B-NEARSTORE_OTHER-0-SELECT-NEAR-STORELIST
	 */
	public static void sendOTHER_0_SELECT_PREF_B_NEARSTORE_OTHER_0_SELECT_NEAR_STORELIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-PREF", "", "B-NEARSTORE_OTHER-0-SELECT-NEAR-STORELIST", "");
	}

	/**
	 * B-PREF_OTHER-0-SELECT-CITY
	 */
	public static void sendOTHER_0_SELECT_PREF_B_PREF_OTHER_0_SELECT_CITY(String pref) {
		// Same split as the registration version: B-PREF in the third slot and pref plus
		// _OTHER-0-SELECT-CITY in the fourth.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-PREF", "", "B-PREF", pref + "_OTHER-0-SELECT-CITY");
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_0_SELECT_CITY_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-CITY", "", "B-BATSU", "");
	}

	/**
	 * B-CITY_OTHER-0-SELECT-CITY-STORELIST
	 */
	public static void sendOTHER_0_SELECT_CITY_B_CITY_OTHER_0_SELECT_CITY_STORELIST(String city) {
		// The city is joined to _OTHER-0-SELECT-CITY-STORELIST; an empty city gives just
		// "_OTHER-0-SELECT-CITY-STORELIST".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-CITY", "", "B-CITY", city + "_OTHER-0-SELECT-CITY-STORELIST");
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_0_SELECT_CITY_STORELIST_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-CITY-STORELIST", "", "B-BATSU", "");
	}

	/**
	 * B-FLYER_NEWS-2-LIST
	 */
	public static void sendOTHER_0_SELECT_CITY_STORELIST_B_FLYER_NEWS_2_LIST(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-CITY-STORELIST", "", "B-FLYER", shopId + "_NEWS-2-LIST");
	}

	/**
	 * B-SHOP_BROWSER
	 */
	public static void sendOTHER_0_SELECT_CITY_STORELIST_B_SHOP_BROWSER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-CITY-STORELIST", "", "B-SHOP", shopId + "_BROWSER");
	}

	/**
	 * B-SHOPMAP_BROWSER
	 */
	public static void sendOTHER_0_SELECT_CITY_STORELIST_B_SHOPMAP_BROWSER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-CITY-STORELIST", "", "B-SHOPMAP", shopId + "_BROWSER");
	}

	/**
	 * B-MYSTORE
	 */
	public static void sendOTHER_0_SELECT_CITY_STORELIST_B_MYSTORE(String shopId) {
		// The bare shop id in the fourth slot matches the registration store-list B-MYSTORE
		// events, so a shop id can be counted across all four lists by grouping on the fourth
		// value with third label B-MYSTORE.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-CITY-STORELIST", "", "B-MYSTORE", shopId);
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_0_SELECT_NEAR_STORELIST_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-NEAR-STORELIST", "", "B-BATSU", "");
	}

	/**
	 * B-FLYER_NEWS-2-LIST
	 */
	public static void sendOTHER_0_SELECT_NEAR_STORELIST_B_FLYER_NEWS_2_LIST(String shopId) {
		// The nearby-list twin of sendOTHER_0_SELECT_CITY_STORELIST_B_FLYER_NEWS_2_LIST: same
		// third label and suffix, different first slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-NEAR-STORELIST", "", "B-FLYER", shopId + "_NEWS-2-LIST");
	}

	/**
	 * B-SHOP_BROWSER
	 */
	public static void sendOTHER_0_SELECT_NEAR_STORELIST_B_SHOP_BROWSER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-NEAR-STORELIST", "", "B-SHOP", shopId + "_BROWSER");
	}

	/**
	 * B-SHOPMAP_BROWSER
	 */
	public static void sendOTHER_0_SELECT_NEAR_STORELIST_B_SHOPMAP_BROWSER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-NEAR-STORELIST", "", "B-SHOPMAP", shopId + "_BROWSER");
	}

	/**
	 * B-MYSTORE
	 */
	public static void sendOTHER_0_SELECT_NEAR_STORELIST_B_MYSTORE(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-0-SELECT-NEAR-STORELIST", "", "B-MYSTORE", shopId);
	}

	/**
	 * B-NEWS_NEWS-1-LIST
	 */
	public static void sendNEWS_2_LIST_B_NEWS_NEWS_1_LIST() {
		// NEWS-2-LIST links to the article list and the coupon list with fixed labels whose
		// suffixes are those screens' own first-slot texts.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-LIST", "", "B-NEWS_NEWS-1-LIST", "");
	}

	/**
	 * B-COUPON_NEWS-4-COUPONLIST
	 */
	public static void sendNEWS_2_LIST_B_COUPON_NEWS_4_COUPONLIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-LIST", "", "B-COUPON_NEWS-4-COUPONLIST", "");
	}

	/**
	 * B-FLYERLIST_NEWS-2-2-DETAIL
	 */
	public static void sendNEWS_2_LIST_B_FLYERLIST_NEWS_2_2_DETAIL(String shopId) {
		// The shop id appears twice in the fourth slot: shop "305" gives
		// "305_NEWS-2-2-DETAIL-305". Both copies come from the same argument, so they always
		// match.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-LIST", "", "B-FLYERLIST", shopId + "_NEWS-2-2-DETAIL-" + shopId);
	}

	/**
	 * B-SHOP_BROWSER
	 */
	public static void sendNEWS_2_LIST_B_SHOP_BROWSER(String shopId) {
		// For shop "305" this gives "305_BROWSER" under NEWS-2-LIST, the same fourth value the
		// store lists use for B-SHOP.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-LIST", "", "B-SHOP", shopId + "_BROWSER");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_2_LIST_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-LIST", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-MYSTORE_REGISTER-MYSTORE-1-SELECT-TOP
	 */
	public static void sendNEWS_2_LIST_B_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP() {
		// This label is also sent from NEWS-2-3-NOSTORE. The first slot tells whether the flyer
		// list had stores or not when the button was pressed.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-LIST", "", "B-MYSTORE_REGISTER-MYSTORE-1-SELECT-TOP", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendNEWS_2_LIST_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-LIST", "", "B-MENU", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_2_3_NOSTORE_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-3-NOSTORE", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-MYSTORE_REGISTER-MYSTORE-1-SELECT-TOP
	 */
	public static void sendNEWS_2_3_NOSTORE_B_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-3-NOSTORE", "", "B-MYSTORE_REGISTER-MYSTORE-1-SELECT-TOP", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendNEWS_2_3_NOSTORE_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-3-NOSTORE", "", "B-MENU", "");
	}

	/**
	 * B-FLYERLIST-NOMYSTORE-MYSTORE_REGISTER-MYSTORE-1-SELECT-TOP
	 */
	public static void sendNEWS_2_3_NOSTORE_B_FLYERLIST_NOMYSTORE_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP() {
		// This label packs FLYERLIST, NOMYSTORE and the target screen into one literal and takes
		// no shop id, since this screen has no store to report.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-3-NOSTORE", "", "B-FLYERLIST-NOMYSTORE-MYSTORE_REGISTER-MYSTORE-1-SELECT-TOP", "");
	}

	/**
	 * B-FLYERDETAIL
	 * @param shopId 店舗ID
	 */
	public static void sendNEWS_2_2_DETAIL_B_FLYERDETAIL_BACKSIDE(String shopId) {
		// NEWS-2-2-DETAIL is the first screen here to fill the second slot. The shop id goes
		// there, and this event also repeats it in the fourth slot with -BACKSIDE added, so "305"
		// gives second "305" and fourth "305-BACKSIDE".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-2-DETAIL", shopId, "B-FLYERDETAIL", shopId + "-BACKSIDE");
	}

	/**
	 * B-SHOW
	 * @param id チラシID
	 * @param date チラシ日付
	 */
	public static void sendNEWS_2_2_DETAIL_B_SHOW(String id, String date) {
		// B-SHOW puts the flyer id in the second slot and the date text in the fourth, while its
		// neighbours put a shop id in the second slot. Both kinds of id share that slot, so the
		// third label is needed to know which one is there.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-2-DETAIL", id, "B-SHOW", date);
	}
	
	/**
	 * B-FLYERLINKLIST
	 * @param shopId 店舗ID
	 */
	public static void sendNEWS_2_2_DETAIL_B_FLYERLINKLIST(String shopId) {
		// B-FLYERLINKLIST and B-FLYERLINKLIST-HEADER both send only the shop id, in the second
		// slot. The third label is what tells the list from its header.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-2-DETAIL", shopId, "B-FLYERLINKLIST", "");
	}

	/**
	 * B-FLOATING-MEMO
	 * @param id チラシID
	 */
	public static void sendNEWS_2_2_DETAIL_B_FLOATING_MEMO(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-2-DETAIL", id, "B-FLOATING-MEMO", "");
	}

	/**
	 * B-FLYERLINKLIST-HEADER
	 * @param shopId 店舗ID
	 */
	public static void sendNEWS_2_2_DETAIL_B_FLYERLINKLIST_HEADER(String shopId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-2-DETAIL", shopId, "B-FLYERLINKLIST-HEADER", "");
	}

	/**
	 * B-FLYERDETAIL-BACK_NEWS-2-LIST
	 * @param shopId 店舗ID
	 */
	public static void sendNEWS_2_2_DETAIL_B_FLYERDETAIL_BACK_NEWS_2_LIST(String shopId) {
		// The back button leaves the fourth slot empty. The shop id in the second slot is the only
		// caller value it carries.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-2-DETAIL", shopId, "B-FLYERDETAIL-BACK_NEWS-2-LIST", "");
	}

	/**
	 * B-FLYERLINK
	 * @param id リンクのID
	 * @param mediaName リンク先のメディア名
	 */
	public static void sendNEWS_2_4_LINK_B_FLYERLINK(String id, String mediaName) {
		// NEWS-2-4-LINK puts the link id in the second slot and the media name in the fourth. The
		// close button below sends the same link id with an empty fourth slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-4-LINK", id, "B-FLYERLINK", mediaName);
	}

	/**
	 * B-BATSU
	 * @param id リンクのID
	 */
	public static void sendNEWS_2_4_LINK_B_BATSU(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-2-4-LINK", id, "B-BATSU", "");
	}

	/**
	 * B-NEWS
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_LIST_B_NEWS(String id) {
		// The article id goes unchanged in the fourth slot under third label B-NEWS.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-LIST", "", "B-NEWS", id);
	}

	/**
	 * B-NEWS_BOOKMARKBUTTON
	 * @param id ブックマーク追加を押した記事ID
	 */
	public static void sendNEWS_1_LIST_B_NEWS_BOOKMARKBUTTON(String id) {
		// The bookmark variant uses the same first and third slots as sendNEWS_1_LIST_B_NEWS and
		// differs only by the _BOOKMARKBUTTON suffix. Article "77" gives "77" for a plain tap and
		// "77_BOOKMARKBUTTON" for the bookmark button.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-LIST", "", "B-NEWS", id + "_BOOKMARKBUTTON");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_LIST_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-LIST", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_4_VIDEO_B_FLOATING_MEMO() {
		// Each NEWS-1 sub-list has its own floating-memo sender, all with the label
		// B-FLOATING-MEMO. The first slot is the only thing that tells the lists apart.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-4-VIDEO", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_5_RECIPE_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-5-RECIPE", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_6_WEEKLY_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-6-WEEKLY", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_7_NOTIFY_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-7-NOTIFY", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_9_CAMPAIGN_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-9-CAMPAIGN", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_10_BOOKMARKLIST_B_FLOATING_MEMO() {
		// The first slot here is B-NEWS-1-10-BOOKMARKLIST, with a B- in front. The bookmark-list
		// article senders below use NEWS-1-10-BOOKMARKLIST without it, so the two groups fall
		// under different first values.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("B-NEWS-1-10-BOOKMARKLIST", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-NEWS-1-5-RECIPE
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_5_RECIPE_B_NEWS_1_5_RECIPE(String id) {
		// The recipe list follows the same plain-tap and bookmark-suffix pair as NEWS-1-LIST, with
		// its own third label: article "77" gives "77", or "77_BOOKMARKBUTTON" from the next
		// method.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-5-RECIPE", "", "B-NEWS-1-5-RECIPE", id);
	}

	/**
	 * B-NEWS-1-5-RECIPE_BOOKMARKBUTTON
	 * @param id ブックマークを追加した記事ID
	 */
	public static void sendNEWS_1_5_RECIPE_B_NEWS_1_5_RECIPE_BOOKMARKBUTTON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-5-RECIPE", "", "B-NEWS-1-5-RECIPE", id + "_BOOKMARKBUTTON");
	}

	/**
	 * B-NEWS-1-7-NOTIFY
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_7_NOTIFY_B_NEWS_1_7_NOTIFY(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-7-NOTIFY", "", "B-NEWS-1-7-NOTIFY", id);
	}

	/**
	 * B-NEWS-1-7-NOTIFY-BOOKMARKBUTTON
	 * @param id ブックマークを追加した記事ID
	 */
	public static void sendNEWS_1_7_NOTIFY_B_NEWS_1_7_NOTIFY_BOOKMARKBUTTON(String id) {
		// Notify articles use the same pairing: the same third label for both, and _BOOKMARKBUTTON
		// added to the id for the bookmark button.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-7-NOTIFY", "", "B-NEWS-1-7-NOTIFY", id + "_BOOKMARKBUTTON");
	}

	/**
	 * B-NEWS-1-9-CAMPAIGN
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_9_CAMPAIGN_B_NEWS_1_9_CAMPAIGN(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-9-CAMPAIGN", "", "B-NEWS-1-9-CAMPAIGN", id);
	}

	/**
	 * B-NEWS-1-9-CAMPAIGN-BOOKMARKBUTTON
	 * @param id ブックマークを追加した記事ID
	 */
	public static void sendNEWS_1_9_CAMPAIGN_B_NEWS_1_9_CAMPAIGN_BOOKMARKBUTTON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-9-CAMPAIGN", "", "B-NEWS-1-9-CAMPAIGN", id + "_BOOKMARKBUTTON");
	}

	/**
	 * NEWS-1-10-BOOKMARKLIST
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_10_BOOKMARKLIST_B_NEWS_1_10_BOOKMARKLIST(String id) {
		// The third slot here is NEWS-1-10-BOOKMARKLIST, without the B- prefix and equal to the
		// first slot. The bookmark variant below uses the same form and adds _BOOKMARKBUTTON to
		// the id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-10-BOOKMARKLIST", "", "NEWS-1-10-BOOKMARKLIST", id);
	}

	/**
	 * NEWS-1-10-BOOKMARKLIST-BOOKMARKBUTTON
	 * @param id ブックマークを追加した記事ID
	 */
	public static void sendNEWS_1_10_BOOKMARKLIST_B_NEWS_1_10_BOOKMARKLIST_BOOKMARKBUTTON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-10-BOOKMARKLIST", "", "NEWS-1-10-BOOKMARKLIST", id + "_BOOKMARKBUTTON");
	}

	/**
	 * B-NEWS-NEWS-1-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendNEWS_1_LIST_B_NEWS_NEWS_1_CATEGORY(String category) {
		// The category name is passed unchanged in the fourth slot. Each list has its own third
		// label for category taps, so the category text alone does not tell which list it came
		// from.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-LIST", "", "B-NEWS-NEWS-1-CATEGORY", category);
	}

	/**
	 * B-NEWS-1-3-OPINION-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendB_NEWS_1_3_OPINION_CATEGORY(String category) {
		// The method name starts with sendB_ instead of the screen name, but the first slot is
		// NEWS-1-3-OPINION, like the other opinion events.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-NEWS-1-3-OPINION-CATEGORY", category);
	}

	/**
	 * B-NEWS-1-4-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendNEWS_1_4_VIDEO_B_NEWS_1_4_CATEGORY(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-4-VIDEO", "", "B-NEWS-1-4-CATEGORY", category);
	}

	/**
	 * B-NEWS-1-5-RECIPE-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendNEWS_1_5_RECIPE_B_NEWS_1_5_CATEGORY(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-5-RECIPE", "", "B-NEWS-1-5-RECIPE-CATEGORY", category);
	}

	/**
	 * B-NEWS-1-6-WEEKLY-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendNEWS_1_6_WEEKLY_B_NEWS_1_6_CATEGORY(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-6-WEEKLY", "", "B-NEWS-1-6-WEEKLY-CATEGORY", category);
	}

	/**
	 * B-NEWS-1-7-NORIFY-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendNEWS_1_7_FOTIFY_B_NEWS_1_7_CATEGORY(String category) {
		// The third label is spelled NORIFY, while the first slot is NEWS-1-7-NOTIFY. These are
		// separate literals, and matching this event needs the NORIFY text.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-7-NOTIFY", "", "B-NEWS-1-7-NORIFY-CATEGORY", category);
	}
	
	/**
	 * B-NEWS-1-9-CAMPAIGN-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendNEWS_1_9_CAMPAIGN_B_NEWS_1_9_CATEGORY(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-9-CAMPAIGN", "", "B-NEWS-1-9-CAMPAIGN-CATEGORY", category);
	}

	/**
	 * B-NEWS-1-10-BOOKMARKLIST-CATEGORY
	 * @param category カテゴリ名
	 */
	public static void sendNEWS_1_10_BOOKMARKLIST_B_NEWS_1_10_CATEGORY(String category) {
		// Like the bookmark-list floating memo, this event uses the first slot
		// B-NEWS-1-10-BOOKMARKLIST rather than the form without B- that the article taps use.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("B-NEWS-1-10-BOOKMARKLIST", "", "B-NEWS-1-10-BOOKMARKLIST-CATEGORY", category);
	}

	/**
	 * B-VIDEO_VIDEOID_MOVIEPLAY
	 * @param id 動画Id
	 */
	public static void sendNEWS_1_VIDEO_B_VIDEO_VIDEOID_MOVIEPLAY(String id) {
		// The first slot is NEWS-1-LIST, not a video screen label. The next method sends the same
		// third and fourth values under NEWS-1-4-VIDEO, so only the first slot separates video
		// plays in the full list from plays in the video list.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-LIST", "", "B-VIDEO", id + "_MOVIEPLAY");
	}

	/**
	 * Same values as sendNEWS_1_VIDEO_B_VIDEO_VIDEOID_MOVIEPLAY except for the first slot: video
	 * id "v9" gives third B-VIDEO and fourth "v9_MOVIEPLAY" under NEWS-1-4-VIDEO.
	 */
	public static void sendNEWS_1_4_VIDEO_B_VIDEO_VIDEOID_MOVIEPLAY(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-4-VIDEO", "", "B-VIDEO", id + "_MOVIEPLAY");
	}

	/**
	 * すべての記事一覧略タブ
	 * @param category カテゴリ
	 */
	public static void sendNEWS_B_MENU(String category) {
		// The caller supplies the first slot, so one B-MENU action is filed under whatever screen
		// label is passed. A null or empty category reaches putTdLogData as it is, since nothing
		// here replaces it.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData(category, "", "B-MENU", "");
	}

	/**
	 * すべての記事一覧略タブ
	 * @param category カテゴリ
	 */
	public static void sendNEWS_B_NEWS_NEWS_1_10_BOOKMARKLIST(String category) {
		// Also keyed by the caller's category in the first slot. The third label names the
		// bookmark-list target, and no article id is passed.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData(category, "", "B-NEWS-NEWS-1-10-BOOKMARKLIST", "");
	}


	/**
	 * すべての記事一覧略タブ
	 * @param id 記事ID
	 */
	public static void sendNEWS_B_NEWS_1_6_WEEKLY(String id) {
		// Weekly articles pass the id unchanged in the fourth slot. Unlike the recipe and notify
		// lists, no bookmark-suffix twin of this event exists in the class.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-6-WEEKLY", "", "B-NEWS-1-6-WEEKLY", id);
	}

	/**
	 * オピニオントップ画像タップ(ダミー)
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPIMAGEMAIN(String id) {
		// All opinion image and movie events use the third label B-OPINION and put the action in a
		// suffix after the id. MAIN variants have no position, the indexed ones add "-" plus the
		// position, and the close event adds -CLOSED. Article "42" gives "42_OPINIONTAPIMAGEMAIN"
		// for the main image and "42_OPINIONTAPIMAGE-2" for position "2".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_OPINIONTAPIMAGEMAIN");
	}

	/**
	 * オピニオントップ画像タップ
	 * @param id 記事ID
	 * @param position タップ画像の位置(左から0以上)
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPIMAGE(String id, String position) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_OPINIONTAPIMAGE-" + position);
	}

	/**
	 * オピニオントップ詳細画像クローズ
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPIMAGE_CLOSE(String id) {
		// The opinion close suffix is -CLOSED, while the NEWS-1-2-DETAIL image close below uses
		// -CLOSE. A query written for one form does not match the other.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_OPINIONTAPIMAGE-CLOSED");
	}

	/**
	 * オピニオントップ画像タップ(動画)
	 * @param id 記事ID
	 * @param position タップ画像の位置(左から0以上)
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPMOVIEPLAY(String id, String position) {
		// The movie tap takes position the same way as the image tap: "42" at position "0" gives
		// "42_OPINIONTAPMOVIEPLAY-0".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_OPINIONTAPMOVIEPLAY-" + position);
	}

	/**
	 * オピニオントップ動画(ダミー)
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPMOVIEPLAYMAIN(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_OPINIONTAPMOVIEPLAYMAIN");
	}

	/**
	 * オピニオン詳細リファレンス
	 * @param id 記事ID
	 * @param url リファレンスのURL
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_REFERENCE(String id, String url) {
		// The url is added after the marker with no escaping, so the fourth value is the id, then
		// _REFERENCE-, then the url text exactly as passed.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_REFERENCE-" + url);
	}

	/**
	 * オピニオン詳細クーポンリンク
	 * @param id クーポンID
	 * @param url クーポンリンクのURL
	 */
	public static void sendNEWS_1_3_OPINON_B_OPINON_COUPONLINK(String id, String url) {
		// The method name reads OPINON, but the first slot is NEWS-1-3-OPINION. Per its javadoc,
		// the id is a coupon id rather than an article id, and it is joined to _COUPONLINK- and
		// the url.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_COUPONLINK-" + url);
	}

	/**
	 * B-NEWSDETAIL-SELECTQUESTIONANSWER-ANSWER(オピニオン)
	 * @param id 記事ID
	 * @param url 選択したURL
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWSDETAIL_SELECTQUESTIONANSWER_ANSWER(String id, String url) {
		// The article id is written twice: in the second slot and at the start of the fourth. Id
		// "42" with url U gives second "42" and fourth "42_SELECTQUESTIONANSWER_" followed by U.
		// The third label is B-OPINION even though the first slot is NEWS-1-2-DETAIL.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-OPINION", id + "_SELECTQUESTIONANSWER_" + url);
	}

	/**
	 * B-NEWSDETAIL-SELECTQUESTIONANSWERAPI-REQUESTPARAM(オピニオン)
	 * @param id 記事ID
	 * @param param リクエストパラメータ
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWSDETAIL_SELECTQUESTIONANSWERAPI_REQUESTPARAM(String id, String param) {
		// The API twin of the answer event: the request parameter text goes after
		// _SELECTQUESTIONANSWERAPI_, and the article id again appears in both the second and the
		// fourth slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-OPINION", id + "_SELECTQUESTIONANSWERAPI_" + param);
	}

	/**
	 * B-OPINION-SELECTQUESTIONANSWER-ANSWER(オピニオン)
	 * @param id 記事ID
	 * @param url 選択したURL
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_SELECTQUESTIONANSWER_ANSWER(String id, String url) {
		// The opinion-screen version of the question answer leaves the second slot empty, so only
		// the fourth value carries the article id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_SELECTQUESTIONANSWER_" + url);
	}

	/**
	 * B-OPINION-SELECTQUESTIONANSWERAPI-REQUESTPARAM(オピニオン)
	 * @param id 記事ID
	 * @param param リクエストパラメータ
	 */
	public static void sendNEWS_1_3_OPINION_B_OPINION_SELECTQUESTIONANSWERAPI_REQUESTPARAM(String id, String param) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-OPINION", id + "_SELECTQUESTIONANSWERAPI_" + param);
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_1_3_OPINION_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendNEWS_1_3_OPINION_B_BATSU() {
		// The opinion close button takes no article id, while the NEWS-1-2-DETAIL close button
		// below passes one in the second slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-3-OPINION", "", "B-BATSU", "");
	}

	/**
	 * B-NEWSDETAIL-BOOKMARK
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWSDETAIL_BOOKMARK(String id) {
		// Every NEWS-1-2-DETAIL sender puts the caller's id in the second slot, so rows of this
		// screen can be grouped by that value.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWSDETAIL-BOOKMARK", "");
	}

	/**
	 * B-FLOATING-MEMO
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_FLOATING_MEMO(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-FLOATING-MEMO", "");
	}

	/**
	 * B-BATSU
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_BATSU(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-BATSU", "");
	}

	/**
	 * B-URLLINK
	 * @param id 記事ID
	 * @param url リンクのURL
	 * 
	 */
	public static void sendNEWS_1_2_DETAIL_B_URLLINK(String id, String url) {
		// B-URLLINK passes the url unchanged in the fourth slot, with the article id in the
		// second; the id is not added to the url.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-URLLINK", url);
	}

	/**
	 * B-NEWS-REFERENCE
	 * @param id 記事ID
	 * @param url リファレンスのURL
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_REFERENCE(String id, String url) {
		// Detail-screen references use third label B-NEWS rather than B-OPINION, with the same
		// "<id>_REFERENCE-<url>" layout as the opinion screen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_REFERENCE-" + url);
	}

	/**
	 * B-NEWS-COUPONLINK
	 * @param id クーポンID
	 * @param url クーポンリンクのURL
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_COUPONLINK(String id, String url) {
		// Per the javadoc, this id is a coupon id. It fills the second slot, where the other
		// NEWS-1-2-DETAIL senders place an article id, and also starts the fourth value.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_COUPONLINK-" + url);
	}

	/**
	 * B-NEWS-NEWSTAPIMAGEMAIN
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPIMAGEMAIN(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_NEWSTAPIMAGEMAIN");
	}

	/**
	 * B-NEWS-NEWSTAPIMAGE
	 * @param id 記事ID
	 * @param position タップした画像の位置
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPIMAGE(String id, String position) {
		// Tapped image at position "3" of article "42" gives "42_NEWSTAPIMAGE-3"; the MAIN variant
		// above has no position part.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_NEWSTAPIMAGE-" + position);
	}

	/**
	 * B-NEWS-NEWSTAPIMAGEクローズ
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPIMAGE_CLOSE(String id) {
		// This close event uses -CLOSE, not the -CLOSED of the opinion screen, and writes the
		// "[in]" marker first.
		KtLogUtil.d("[in]");
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_NEWSTAPIMAGE-CLOSE");
	}

	/**
	 * B-NEWS-CAMPAIGNTAPIMAGEMAIN
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNTAPIMAGEMAIN(String id) {
		KtLogUtil.d("[in]");
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_CAMPAIGNTAPIMAGEMAIN");
	}

	/**
	 * B-NEWS-CAMPAIGNTAPIMAGE
	 * @param id 記事ID
	 * @param position タップした画像の位置
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNTAPIMAGE(String id, String position) {
		// Campaign images use the same layout as news images: "42" at position "1" gives
		// "42_CAMPAIGNTAPIMAGE-1", and the CAMPAIGN prefix keeps them apart from NEWSTAPIMAGE
		// values.
		KtLogUtil.d("[in]");
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_CAMPAIGNTAPIMAGE-" + position);
	}

	/**
	 * B-NEWS-CAMPAIGNTAPIMAGEクローズ
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNTAPIMAGE_CLOSE(String id) {
		KtLogUtil.d("[in]");
		// The campaign close, like the news image close, ends in -CLOSE, for example
		// "42_CAMPAIGNTAPIMAGE-CLOSE".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_CAMPAIGNTAPIMAGE-CLOSE");
	}

	/**
	 * B-NEWS-NEWSTAPMOVIEPLAY
	 * @param id 記事ID
	 * @param position タップした動画の位置
	 * 
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAY(String id, String position) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_NEWSTAPMOVIEPLAY-" + position);
	}

	/**
	 * B-NEWS-NEWSTAPMOVIEPLAY-AUTOPLAY
	 * @param id 記事ID
	 * @param position タップした動画の位置
	 * 
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAY_AUTOPLAY(String id, String position) {
		// The autoplay variant adds _AUTOPLAY after the position, so "42" at position "1" gives
		// "42_NEWSTAPMOVIEPLAY-1_AUTOPLAY", against "42_NEWSTAPMOVIEPLAY-1" for a tap. Both start
		// the same way, so a prefix match on the tap value also finds autoplay rows.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_NEWSTAPMOVIEPLAY-" + position + "_AUTOPLAY");
	}

	/**
	 * B-NEWS-NEWSTAPMOVIEPLAYMAIN
	 * @param id 記事ID
	 * 
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAYMAIN(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_NEWSTAPMOVIEPLAYMAIN");
	}

	/**
	 * B-NEWS-NEWSTAPMOVIEPLAYMAIN-AUTOPLAY
	 * @param id 記事ID
	 * 
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAYMAIN_AUTOPLAY(String id) {
		// "42" gives "42_NEWSTAPMOVIEPLAYMAIN_AUTOPLAY", which starts with the plain main value
		// "42_NEWSTAPMOVIEPLAYMAIN"; the same prefix caveat applies.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_NEWSTAPMOVIEPLAYMAIN_AUTOPLAY");
	}

	/**
	 * B-NEWS_CAMPAIGNENTRY
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNENTRY(String id) {
		KtLogUtil.d("[in]");
		// The id appears three times: in the second slot and at both ends of the fourth, so "42"
		// gives "42_CAMPAIGNENTRY_42".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_CAMPAIGNENTRY_" + id);
	}

	/**
	 * B-NEWS_CAMPAIGNENTRYBEFOREAPPLYING
	 * @param id 記事ID
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNENTRYBEFOREAPPLYING(String id) {
		KtLogUtil.d("[in]");
		// "42" gives "42_CAMPAIGNENTRYBEFOREAPPLYING_42". This value starts with
		// "42_CAMPAIGNENTRY", so a prefix match meant for entry rows also finds before-applying
		// rows.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_CAMPAIGNENTRYBEFOREAPPLYING_" + id);
	}

	/**
	 * B-NEWS-CAMPAIGNCOURSENUMBERSELECT
	 * @param id 記事ID
	 * @param course コース
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNCOURSENUMBERSELECT(String id, String course) {
		KtLogUtil.d("[in]");
		// The course text goes after the marker: article "42" and course "2" give
		// "42_CAMPAIGNCOURSENUMBERSELECT_2".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_CAMPAIGNCOURSENUMBERSELECT_" + course);
	}

	/**
	 * B-NEWS-SELECTCAMPAIGNANSWER
	 * @param id 記事ID
	 * @param url URL
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNANSWER(String id, String url) {
		KtLogUtil.d("[in]");
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_SELECTCAMPAIGNANSWER_" + url);
	}

	/**
	 * B-NEWS-SELECTCAMPAIGNANSWERAPI
	 * @param id 記事ID
	 * @param param リクエストパラメータ
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNANSWERAPI(String id, String param) {
		KtLogUtil.d("[in]");
		// The answer API and course API events both add a request parameter after their own
		// marker, with the article id in the second slot and at the start of the fourth.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_SELECTCAMPAIGNANSWERAPI_" + param);
	}

	/**
	 * B-NEWS-SELECTCAMPAIGNCOURSEAPI
	 * @param id 記事ID
	 * @param param リクエストパラメータ
	 */
	public static void sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNCOURSEAPI(String id, String param) {
		KtLogUtil.d("[in]");
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-1-2-DETAIL", id, "B-NEWS", id + "_SELECTCAMPAIGNCOURSEAPI_" + param);
	}

	/**
	 * B-COUPON_TUTORIAL-0
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_0() {
		// The coupon tutorial has one sender per page, 0 through 4, plus a close sender. The page
		// number is part of the literal label, not an argument.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_TUTORIAL-0", "");
	}

	/**
	 * B-COUPON_TUTORIAL-1
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_1() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_TUTORIAL-1", "");
	}

	/**
	 * B-COUPON_TUTORIAL-2
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_TUTORIAL-2", "");
	}

	/**
	 * B-COUPON_TUTORIAL-3
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_3() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_TUTORIAL-3", "");
	}

	/**
	 * B-COUPON_TUTORIAL-4
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_4() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_TUTORIAL-4", "");
	}

	/**
	 * B-COUPON_TUTORIAL-BATSU
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_TUTORIAL-BATSU", "");
	}

	/**
	 * B-COUPON
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_NEWS_4_2_DETAIL(String id) {
		// The coupon id appears twice in the fourth slot: "c7" gives "c7_NEWS-4-2-DETAIL-c7", with
		// the second slot left empty on this list screen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON", id + "_NEWS-4-2-DETAIL-" + id);
	}

	/**
	 * B-COUPON
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_NEWS_4_COUPONLIST_COPUONUSE_1(String id) {
		// Here the target screen is in the third label, and the coupon id goes alone in the fourth
		// slot, unlike the previous event, which builds it into the fourth value.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_NEWS-4-COUPONLIST_COPUONUSE-1", id);
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendNEWS_4_COUPONLIST_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-COUPON
	 */
	public static void sendNEWS_4_COUPONLIST_B_COUPON_NEWS_4_3_COUPONHISTORY() {
		// This history button and the matching B-COUPON senders on NEWS-4-3-COUPONHISTORY have no
		// argument, so their rows carry no coupon id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-COUPON_NEWS-4-3-COUPONHISTORY", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendNEWS_4_COUPONLIST_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-COUPONLIST", "", "B-MENU", "");
	}

	/**
	 * B-FLOATING-MEMO
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_2_DETAIL_B_FLOATING_MEMO(String id) {
		// NEWS-4-2-DETAIL puts the coupon id in the second slot, in the same way as the article
		// and flyer detail screens use it.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-2-DETAIL", id, "B-FLOATING-MEMO", "");
	}

	/**
	 * B-BATSU
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_2_DETAIL_B_BATSU(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-2-DETAIL", id, "B-BATSU", "");
	}

	/**
	 * B-COUPON_NEWS-4-COUPONLIST
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_2_DETAIL_B_COUPON_NEWS_4_COUPONLIST(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-2-DETAIL", id, "B-COUPON_NEWS-4-COUPONLIST", "");
	}

	/**
	 * B-URLLINK
	 * @param id クーポンID
	 * @param url リンクのURL
	 */
	public static void sendNEWS_4_2_DETAIL_B_URLLINK(String id, String url) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-2-DETAIL", id, "B-URLLINK", url);
	}

	/**
	 * B-COUPON
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_2_DETAIL_B_COUPON_NEWS_4_2_DETAIL_COPUONUSE_2(String id) {
		// The coupon id is used four times: in the second slot and three times in the fourth, so
		// "c7" gives "c7_NEWS-4-2-DETAIL-c7_COPUONUSE-2-c7".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-2-DETAIL", id, "B-COUPON", id + "_NEWS-4-2-DETAIL-" + id + "_COPUONUSE-2-" + id);
	}

	/**
	 * DIALOG_B-COUPON
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_2_DETAIL_DIALOG_B_COUPON_BACK(String id) {
		// The second slot marks the dialog as "<id>-DIALOG", for example "c7-DIALOG", and the
		// third label starts with DIALOG_ rather than B-. The connect button below uses the same
		// second slot with a B- label.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-2-DETAIL", id + "-DIALOG", "DIALOG_B-COUPON_BACK", "");
	}

	/**
	 * B-COUPON
	 * @param id クーポンID
	 */
	public static void sendNEWS_4_2_DETAIL_DIALOG_B_COUPON_CONNECT(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-2-DETAIL", id + "-DIALOG", "B-COUPON_CONNECT", "");
	}

	/**
	 * B-COUPON
	 */
	public static void sendNEWS_4_3_COUPONHISTORY_B_COUPON_NEWS_4_3_COUPONHISTORY_POINTGETLIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-3-COUPONHISTORY", "", "B-COUPON_NEWS-4-3-COUPONHISTORY-POINTGETLIST", "");
	}

	/**
	 * B-OPEN-POINTGETLIST-DETAIL-DIALOG
	 */
	public static void sendNEWS_4_3_COUPONHISTORY_B_OPEN_POINTGETLIST_DETAIL_DIALOG() {
		// The point-list detail dialog has open and OK events that both stay under
		// NEWS-4-3-COUPONHISTORY, rather than a separate dialog first slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-3-COUPONHISTORY", "", "B-OPEN-POINTGETLIST-DETAIL-DIALOG", "");
	}

	/**
	 * B-OK-POINTGETLIST-DETAIL-DIALOG
	 */
	public static void sendNEWS_4_3_COUPONHISTORY_B_OK_POINTGETLIST_DETAIL_DIALOG() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-3-COUPONHISTORY", "", "B-OK-POINTGETLIST-DETAIL-DIALOG", "");
	}

	/**
	 * B-COUPON
	 */
	public static void sendNEWS_4_3_COUPONHISTORY_B_COUPON_NEWS_4_3_COUPONHISTORY_USEDLIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-3-COUPONHISTORY", "", "B-COUPON_NEWS-4-3-COUPONHISTORY-USEDLIST", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendNEWS_4_3_COUPONHISTORY_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NEWS-4-3-COUPONHISTORY", "", "B-BATSU", "");
	}

	/**
	 * B-MEMO_CATEGORY
	 * @param categoryName カテゴリ名
	 */
	public static void sendMEMO_1_MEMOLIST_B_MEMO_CATEGORY_CATEGORYNAME(String categoryName) {
		// The category name goes unchanged into the fourth slot. MEMO-1-2-SNAPMEMO and
		// MEMO-1-3-FREEMEMO send the same third label with their own first slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-MEMO_CATEGORY", categoryName);
	}

	/**
	 * B-MEMO-TAPMEMO
	 */
	public static void sendMEMO_1_MEMOLIST_B_MEMO_TAPMEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-MEMO-TAPMEMO", "");
	}

	/**
	 * B-ADDMEMO_ADDMEMO
	 */
	public static void sendMEMO_1_MEMOLIST_B_ADDMEMO_ADDMEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-ADDMEMO_ADDMEMO", "");
	}

	/**
	 * B-CLOSE_INPUT_MEMO
	 */
	public static void sendMEMO_1_MEMOLIST_B_CLOSE_INPUT_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-CLOSE_INPUT_MEMO", "");
	}

	/**
	 * B-MEMO_TAP_TAG_EDIT
	 */
	public static void sendMEMO_1_MEMOLIST_B_MEMO_TAP_TAG_EDIT() {
		// Tag editing has open, close, add, delete and tap events. Each is a separate no-argument
		// sender, so no tag text ever reaches the analytics call from here.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-MEMO_TAP_TAG_EDIT", "");
	}

	/**
	 * B-CLOSE_INPUT_TAG
	 */
	public static void sendMEMO_1_MEMOLIST_B_CLOSE_INPUT_TAG() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-CLOSE_INPUT_TAG", "");
	}

	/**
	 * B-ADDTAG_ADDTAG
	 */
	public static void sendMEMO_1_MEMOLIST_B_ADDTAG_ADDTAG() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-ADDTAG_ADDTAG", "");
	}

	/**
	 * B-TRASHTAG_TRASHTAG
	 */
	public static void sendMEMO_1_MEMOLIST_B_TRASHTAG_TRASHTAG() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-TRASHTAG_TRASHTAG", "");
	}

	/**
	 * B-EDIT_TAG_TAP
	 */
	public static void sendMEMO_1_MEMOLIST_B_EDIT_TAG_TAP() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-EDIT_TAG_TAP", "");
	}

	/**
	 * B-COMPLETE-ON
	 */
	public static void sendMEMO_1_MEMOLIST_B_COMPLETE_ON() {
		// B-COMPLETE-ON and B-COMPLETE-OFF report the two directions of one toggle as separate
		// labels, with no memo id attached.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-COMPLETE-ON", "");
	}

	/**
	 * B-COMPLETE-OFF
	 */
	public static void sendMEMO_1_MEMOLIST_B_COMPLETE_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-COMPLETE-OFF", "");
	}

	/**
	 * B-CALENDAR_CALENDAR
	 */
	public static void sendMEMO_1_MEMOLIST_B_CALENDAR_CALENDAR() {
		// The calendar events cover opening and three outcomes (none, date, cancel). The chosen
		// date itself is not passed.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-CALENDAR_CALENDAR", "");
	}

	/**
	 * B-NONE-CALENDAR
	 */
	public static void sendMEMO_1_MEMOLIST_B_NONE_CALENDAR() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-NONE-CALENDAR", "");
	}

	/**
	 * B-DATE-CALENDAR
	 */
	public static void sendMEMO_1_MEMOLIST_B_DATE_CALENDAR() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-DATE-CALENDAR", "");
	}

	/**
	 * B-CANCEL-CALENDAR
	 */
	public static void sendMEMO_1_MEMOLIST_B_CANCEL_CALENDAR() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-CANCEL-CALENDAR", "");
	}

	/**
	 * B-TRASH_TRASH
	 */
	public static void sendMEMO_1_MEMOLIST_B_TRASH_TRASH() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-TRASH_TRASH", "");
	}

	/**
	 * B-SHARE_SHARE
	 */
	public static void sendMEMO_1_MEMOLIST_B_SHARE_SHARE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-SHARE_SHARE", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendMEMO_1_MEMOLIST_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-MENU", "");
	}

	/**
	 * B-TUTORIAL
	 */
	public static void sendMEMO_1_MEMOLIST_B_TUTORIAL() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST", "", "B-TUTORIAL", "");
	}

	/**
	 * B-MEMO_CATEGORY
	 * @param categoryName カテゴリ名
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_MEMO_CATEGORY_CATEGORYNAME(String categoryName) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-MEMO_CATEGORY", categoryName);
	}

	/**
	 * B-MEMO_IMAGEAREATAP
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGEAREATAP() {
		// The snap-memo image events (area tap, image tap, close, delete) all take no argument, so
		// the image they refer to is not identified in the values.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-MEMO_IMAGEAREATAP", "");
	}

	/**
	 * B-MEMO_IMAGETAP
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGETAP() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-MEMO_IMAGETAP", "");
	}

	/**
	 * B-MEMO_IMAGECLOSE
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGECLOSE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-MEMO_IMAGECLOSE", "");
	}

	/**
	 * B-MEMO_IMAGEDELETE
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGEDELETE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-MEMO_IMAGEDELETE", "");
	}

	/**
	 * B-SHARE_SHARE
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_SHARE_SHARE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-SHARE_SHARE", "");
	}

	/**
	 * B-TUTORIAL
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_TUTORIAL() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-TUTORIAL", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendMEMO_1_2_SNAPMEMO_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO", "", "B-MENU", "");
	}

	/**
	 * B-MEMO_CATEGORY
	 * @param categoryName カテゴリ名
	 */
	public static void sendMEMO_1_3_FREEMEMO_B_MEMO_CATEGORY_CATEGORYNAME(String categoryName) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO", "", "B-MEMO_CATEGORY", categoryName);
	}

	/**
	 * B-SHARE_SHARE
	 */
	public static void sendMEMO_1_3_FREEMEMO_B_SHARE_SHARE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO", "", "B-SHARE_SHARE", "");
	}

	/**
	 * B-TUTORIAL
	 */
	public static void sendMEMO_1_3_FREEMEMO_B_TUTORIAL() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO", "", "B-TUTORIAL", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendMEMO_1_3_FREEMEMO_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO", "", "B-MENU", "");
	}

	/**
	 * B-MEMO_TUTORIAL-0
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_0() {
		// The memo-list and snap-memo tutorials each have pages 0 to 6, and the free-memo tutorial
		// has pages 0 to 4. Each page is its own method and its own literal label.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-MEMO_TUTORIAL-0", "");
	}

	/**
	 * B-MEMO_TUTORIAL-1
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_1() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-MEMO_TUTORIAL-1", "");
	}

	/**
	 * B-MEMO_TUTORIAL-2
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-MEMO_TUTORIAL-2", "");
	}

	/**
	 * B-MEMO_TUTORIAL-3
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_3() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-MEMO_TUTORIAL-3", "");
	}

	/**
	 * B-MEMO_TUTORIAL-4
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_4() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-MEMO_TUTORIAL-4", "");
	}

	/**
	 * B-MEMO_TUTORIAL-5
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_5() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-MEMO_TUTORIAL-5", "");
	}

	/**
	 * B-MEMO_TUTORIAL-6
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_6() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-MEMO_TUTORIAL-6", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendMEMO_1_MEMOLIST_TUTORIAL_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-MEMOLIST-TUTORIAL", "", "B-BATSU", "");
	}

	/**
	 * B-MEMO_TUTORIAL-0
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_0() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-0", "");
	}

	/**
	 * B-MEMO_TUTORIAL-1
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_1() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-1", "");
	}

	/**
	 * B-MEMO_TUTORIAL-2
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-2", "");
	}

	/**
	 * B-MEMO_TUTORIAL-3
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_3() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-3", "");
	}

	/**
	 * B-MEMO_TUTORIAL-4
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_4() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-4", "");
	}

	/**
	 * B-MEMO_TUTORIAL-5
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_5() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-5", "");
	}

	/**
	 * B-MEMO_TUTORIAL-6
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_6() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-6", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-2-SNAPMEMO-TUTORIAL", "", "B-BATSU", "");
	}

	/**
	 * B-MEMO_TUTORIAL-0
	 */
	public static void sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_0() {
		// Free-memo tutorial pages share their third labels with the other two tutorials; the
		// first slot MEMO-1-3-FREEMEMO-TUTORIAL is what tells them apart.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-0", "");
	}

	/**
	 * B-MEMO_TUTORIAL-1
	 */
	public static void sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_1() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-1", "");
	}

	/**
	 * B-MEMO_TUTORIAL-2
	 */
	public static void sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-2", "");
	}

	/**
	 * B-MEMO_TUTORIAL-3
	 */
	public static void sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_3() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-3", "");
	}

	/**
	 * B-MEMO_TUTORIAL-4
	 */
	public static void sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_4() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO-TUTORIAL", "", "B-MEMO_TUTORIAL-4", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendMEMO_1_3_FREEMEMO_TUTORIAL_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-1-3-FREEMEMO-TUTORIAL", "", "B-BATSU", "");
	}

	/**
	 * B-SEND_ON
	 */
	public static void sendMEMO_7_FORWARD_B_SEND_ON() {
		// MEMO-7-FORWARD has on and off toggles plus send and cancel buttons, all without
		// arguments.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-7-FORWARD", "", "B-SEND_ON", "");
	}

	/**
	 * B-SEND_OFF
	 */
	public static void sendMEMO_7_FORWARD_B_SEND_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-7-FORWARD", "", "B-SEND_OFF", "");
	}

	/**
	 * B-SEND_SEND
	 */
	public static void sendMEMO_7_FORWARD_B_SEND_SEND() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-7-FORWARD", "", "B-SEND_SEND", "");
	}

	/**
	 * B-CANCEL_SEND
	 */
	public static void sendMEMO_7_FORWARD_B_CANCEL_SEND() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MEMO-7-FORWARD", "", "B-CANCEL_SEND", "");
	}

	/**
	 * B-CARD
	 */
	public static void sendMENU_B_CARD() {
		// The MENU senders all use the first slot MENU and a fixed third label. Several labels end
		// in a screen's own first-slot text, such as NEWS-1-LIST or NEWS-4-COUPONLIST, which links
		// the menu choice to that screen's rows.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-CARD", "");
	}

	/**
	 * B-NEWS_NEWS-1-LIST
	 */
	public static void sendMENU_B_NEWS_NEWS_1_LIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-NEWS_NEWS-1-LIST", "");
	}

	/**
	 * B-FLYER_NEWS-2-LIST
	 */
	public static void sendMENU_B_FLYER_NEWS_2_LIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-FLYER_NEWS-2-LIST", "");
	}

	/**
	 * B-COUPON_NEWS-4-COUPONLIST
	 */
	public static void sendMENU_B_COUPON_NEWS_4_COUPONLIST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-COUPON_NEWS-4-COUPONLIST", "");
	}

	/**
	 * B-MEMO
	 */
	public static void sendMENU_B_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-MEMO", "");
	}

	/**
	 * B-PRODUCT-BARCODE
	 */
	public static void sendMENU_B_PRODUCT_BARCODE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-PRODUCT-BARCODE", "");
	}

	/**
	 * B-RECIPE
	 */
	public static void sendMENU_B_RECIPE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-RECIPE", "");
	}

	/**
	 * B-OTHER-1_OTHER-1-SETTING
	 */
	public static void sendMENU_B_OTHER_1_OTHER_1_SETTING() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-OTHER-1_OTHER-1-SETTING", "");
	}

	/**
	 * B-OTHER-2_OTHER-2-HOWTOUSE
	 */
	public static void sendMENU_B_OTHER_2_OTHER_2_HOWTOUSE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-OTHER-2_OTHER-2-HOWTOUSE", "");
	}

	/**
	 * B-OTHER-MYSTORE-2_OTHER-0-SELECT-PREF
	 */
	public static void sendMENU_B_OTHER_MYSTORE_2_OTHER_0_SELECT_PREF() {
		// This is the menu entry whose suffix, OTHER-0-SELECT-PREF, matches the first slot of the
		// OTHER-0 store-selection senders.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-OTHER-MYSTORE-2_OTHER-0-SELECT-PREF", "");
	}

	/**
	 * B-OTHER-3_OTHER-3-KIYAKU
	 */
	public static void sendMENU_B_OTHER_3_OTHER_3_KIYAKU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-OTHER-3_OTHER-3-KIYAKU", "");
	}

	/**
	 * B-OTHER-4_OTHER-4-FAQ
	 */
	public static void sendMENU_B_OTHER_4_OTHER_4_FAQ() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-OTHER-4_OTHER-4-FAQ", "");
	}

	/**
	 * B-NETCLUBREGISTER_BROWSER
	 */
	public static void sendMENU_B_NETCLUBREGISTER_BROWSER() {
		// The _BROWSER labels from MENU carry no url; only the fixed label shows which link was
		// chosen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-NETCLUBREGISTER_BROWSER", "");
	}

	/**
	 * B-CAMPAIGN_BROWSER
	 */
	public static void sendMENU_B_CAMPAIGN_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-CAMPAIGN_BROWSER", "");
	}

	/**
	 * B-HISTORY_BROWSER
	 */
	public static void sendMENU_B_HISTORY_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-HISTORY_BROWSER", "");
	}

	/**
	 * B-CONTACT_BROWSER
	 */
	public static void sendMENU_B_CONTACT_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-CONTACT_BROWSER", "");
	}

	/**
	 * B-ONLINEGIFT_BROWSER
	 */
	public static void sendMENU_B_ONLINEGIFT_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-ONLINEGIFT_BROWSER", "");
	}

	/**
	 * B-NETSUPER_BROWSER
	 */
	public static void sendMENU_B_NETSUPER_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-NETSUPER_BROWSER", "");
	}

	/**
	 * B-OPEN_SOURCE_LICENSE
	 */
	public static void sendMENU_B_OPEN_SOURCE_LICENSE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-OPEN_SOURCE_LICENSE", "");
	}

	/**
	 * B-JOBFIND_BROWSER
	 */
	public static void sendMENU_B_JOBFIND_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-JOBFIND_BROWSER", "");
	}

	/**
	 * B-NEWS-ON
	 */
	public static void sendOTHER_1_SETTING_B_NEWS_ON() {
		// OTHER-1-SETTING sends each toggle as an ON and OFF pair (news, flyer, coupon, memo, and
		// video autoplay further down) instead of passing a boolean.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-NEWS-ON", "");
	}

	/**
	 * B-NEWS-OFF
	 */
	public static void sendOTHER_1_SETTING_B_NEWS_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-NEWS-OFF", "");
	}

	/**
	 * B-FLYER-ON
	 */
	public static void sendOTHER_1_SETTING_B_FLYER_ON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-FLYER-ON", "");
	}

	/**
	 * B-FLYER-OFF
	 */
	public static void sendOTHER_1_SETTING_B_FLYER_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-FLYER-OFF", "");
	}

	/**
	 * B-COUPON-ON
	 */
	public static void sendOTHER_1_SETTING_B_COUPON_ON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-COUPON-ON", "");
	}

	/**
	 * B-COUPON-OFF
	 */
	public static void sendOTHER_1_SETTING_B_COUPON_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-COUPON-OFF", "");
	}

	/**
	 * B-MEMO-ON
	 */
	public static void sendOTHER_1_SETTING_B_MEMO_ON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-MEMO-ON", "");
	}

	/**
	 * B-MEMO-OFF
	 */
	public static void sendOTHER_1_SETTING_B_MEMO_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-MEMO-OFF", "");
	}

	/**
	 * B-RENKEI_REGISTER-1-SELECT
	 */
	public static void sendOTHER_1_SETTING_B_RENKEI_REGISTER_1_SELECT() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-RENKEI_REGISTER-1-SELECT", "");
	}

	/**
	 * B-OPEN-LOGOUT-COMFIRM-DIALOG
	 */
	public static void sendOTHER_1_SETTING_B_OPEN_LOGOUT_COMFIRM_DIALOG() {
		// The logout dialog has open, OK and cancel events under the same first slot; the labels
		// are spelled COMFIRM as written.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-OPEN-LOGOUT-COMFIRM-DIALOG", "");
	}

	/**
	 * B-OK-LOGOUT-COMFIRM-DIALOG
	 */
	public static void sendOTHER_1_SETTING_B_OK_LOGOUT_COMFIRM_DIALOG() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-OK-LOGOUT-COMFIRM-DIALOG", "");
	}

	/**
	 * B-CANCEL-LOGOUT-COMFIRM-DIALOG
	 */
	public static void sendOTHER_1_SETTING_B_CANCEL_LOGOUT_COMFIRM_DIALOG() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-CANCEL-LOGOUT-COMFIRM-DIALOG", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_1_SETTING_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-BATSU", "");
	}

	/**
	 * B-VIDEO-AUTOPLAY-ON
	 */
	public static void sendOTHER_1_SETTING_B_VIDEO_AUTOPLAY_ON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-VIDEO-AUTOPLAY-ON", "");
	}

	/**
	 * B-VIDEO-AUTOPLAY-OFF
	 */
	public static void sendOTHER_1_SETTING_B_VIDEO_AUTOPLAY_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-1-SETTING", "", "B-VIDEO-AUTOPLAY-OFF", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_2_HOWTOUSE_B_BATSU() {
		// Each OTHER screen has only a close sender, so its first slot is the only thing that
		// identifies the screen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-2-HOWTOUSE", "", "B-BATSU", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_3_KIYAKU_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-3-KIYAKU", "", "B-BATSU", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_4_FAQ_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-4-FAQ", "", "B-BATSU", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendNOTICE_0_LIST_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-0-LIST", "", "B-BATSU", "");
	}

	/**
	 * B-NOTICELIST_NOTICE-1-DETAIL
	 * @param id お知らせID
	 */
	public static void sendNOTICE_0_LIST_B_NOTICELIST_NOTICE_1_DETAIL(String id) {
		// The notice id appears twice in the fourth slot, so "n3" gives "n3_NOTICE-1-DETAIL-n3",
		// with the second slot empty on the list.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-0-LIST", "", "B-NOTICELIST", id + "_NOTICE-1-DETAIL-" + id);
	}

	/**
	 * B-BATSU
	 * @param id お知らせID
	 */
	public static void sendNOTICE_1_DETAIL_B_BATSU(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-1-DETAIL", id, "B-BATSU", "");
	}

	/**
	 * B-NOTICE-1-DETAIL_NEWS-1-2-DETAIL
	 * @param id お知らせID
	 * @param newsId 記事ID
	 */
	public static void sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_NEWS_1_2_DETAIL(String id, String newsId) {
		// The notice id fills the second slot and starts the fourth, and the news id ends it: id
		// "n3" and newsId "42" give "n3_NEWS-1-2-DETAIL-42". The two sibling methods below change
		// only the target-screen part of that text.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-1-DETAIL", id, "B-NOTICE-1-DETAIL", id + "_NEWS-1-2-DETAIL-" + newsId);
	}

	/**
	 * B-NOTICE-1-DETAIL_NEWS-2-2-DETAIL
	 * @param id お知らせID
	 * @param newsId 記事ID
	 */
	public static void sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_NEWS_2_2_DETAIL(String id, String newsId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-1-DETAIL", id, "B-NOTICE-1-DETAIL", id + "_NEWS-2-2-DETAIL-" + newsId);
	}

	/**
	 * B-NOTICE-1-DETAIL_NEWS-4-2-DETAIL
	 * @param id お知らせID
	 * @param newsId 記事ID
	 */
	public static void sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_NEWS_4_2_DETAIL(String id, String newsId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-1-DETAIL", id, "B-NOTICE-1-DETAIL", id + "_NEWS-4-2-DETAIL-" + newsId);
	}

	/**
	 * B-NOTICE-1-DETAIL_BROWSER
	 * @param id お知らせID
	 */
	public static void sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_BROWSER(String id) {
		// Browser and barcode exits from a notice add a fixed suffix to the notice id, for example
		// "n3_BROWSER", and take no second id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-1-DETAIL", id, "B-NOTICE-1-DETAIL", id + "_BROWSER");
	}

	/**
	 * B-NOTICE-1-DETAIL_BARCODE
	 * @param id お知らせID
	 */
	public static void sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_BARCODE(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("NOTICE-1-DETAIL", id, "B-NOTICE-1-DETAIL", id + "_BARCODE");
	}

	/**
	 * B-FOOTER-NEWS
	 */
	public static void sendB_FOOTER_NEWS(String category) {
		// Each footer sender takes the screen label from the caller as its first slot and has a
		// fixed third label. The same footer tap is filed under whatever screen label the caller
		// passes.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData(category, "", "B-FOOTER-NEWS", "");
	}

	/**
	 * B-FOOTER-CHIRASHI
	 */
	public static void sendB_FOOTER_CHIRASHI(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData(category, "", "B-FOOTER-CHIRASHI", "");
	}

	/**
	 * B-FOOTER-CARD
	 */
	public static void sendB_FOOTER_CARD(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData(category, "", "B-FOOTER-CARD", "");
	}

	/**
	 * B-FOOTER-COUPON
	 */
	public static void sendB_FOOTER_COUPON(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData(category, "", "B-FOOTER-COUPON", "");
	}

	/**
	 * B-FOOTER-RECIPE
	 */
	public static void sendB_FOOTER_RECIPE(String category) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData(category, "", "B-FOOTER-RECIPE", "");
	}

	/**
	 * B-TUTORIAL
	 */
	public static void sendBARCODE_TUTORIAL_B_TUTORIAL() {
		// The barcode tutorial and scan screens have only open or close events with fixed labels
		// and empty id slots.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-TUTORIAL", "", "B-TUTORIAL", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendBARCODE_TUTORIAL_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-TUTORIAL", "", "B-BATSU", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendBARCODE_SCAN_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-SCAN", "", "B-BATSU", "");
	}

	/**
	 * B-BARCODE-SCAN-
	 */
	public static void sendBARCODE_SCAN_RESULT_B_BARCODE_SCAN(String detailId) {
		// The label B-BARCODE-SCAN- ends in a hyphen, and the detail id is not joined to it; it
		// goes into the fourth slot. Detail "d1" gives third "B-BARCODE-SCAN-" and fourth "d1".
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-SCAN-RESULT", "", "B-BARCODE-SCAN-", detailId);
	}

	/**
	 * B-FORWARD
	 */
	public static void sendBARCODE_SCAN_RESULT_B_FORWARD() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-SCAN-RESULT", "", "B-FORWARD", "");
	}

	/**
	 * B-BACK
	 */
	public static void sendBARCODE_SCAN_RESULT_B_BACK() {
		// The scan-result browser controls (forward, back, reload, share, close) are separate
		// no-argument senders under BARCODE-SCAN-RESULT.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-SCAN-RESULT", "", "B-BACK", "");
	}

	/**
	 * B-RELOAD
	 */
	public static void sendBARCODE_SCAN_RESULT_B_RELOAD() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-SCAN-RESULT", "", "B-RELOAD", "");
	}

	/**
	 * B-SHARE
	 */
	public static void sendBARCODE_SCAN_RESULT_B_SHARE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-SCAN-RESULT", "", "B-SHARE", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendBARCODE_SCAN_RESULT_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("BARCODE-SCAN-RESULT", "", "B-BATSU", "");
	}

	/**
	 * B-IDOBATA-MEETING-LIST-TOPIC
	 */
	public static void sendIDOBATA_MEETING_LIST_B_IDOBATA_MEETING_LIST_TOPIC(String topicId) {
		// The topic id goes unchanged into the fourth slot, and the second slot stays empty on the
		// list screen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-LIST", "", "B-IDOBATA-MEETING-LIST-TOPIC", topicId);
	}

	/**
	 * B-BATSU
	 * @param meetingId ミーティングID
	 */
	public static void sendIDOBATA_MEETING_DETAIL_B_BATSU(String meetingId) {
		// IDOBATA-MEETING-DETAIL puts the meeting id in the second slot for every event on that
		// screen.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-DETAIL", meetingId, "B-BATSU", "");
	}

	/**
	 * B-IMAGE
	 * @param meetingId ミーティングID
	 */
	public static void sendIDOBATA_MEETING_DETAIL_B_IMAGE(String meetingId) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-DETAIL", meetingId, "B-IMAGE", "");
	}

	/**
	 * B-COMMENT-DELETE
	 * @param meetingId ミーティングID
	 * @param commentId コメントID
	 */
	public static void sendIDOBATA_MEETING_DETAIL_B_COMMENT_DELETE(String meetingId, String commentId) {
		// The fourth slot joins meeting and comment id with a hyphen: "m5" and "c2" give "m5-c2".
		// The meeting id also appears in the second slot.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-DETAIL", meetingId, "B-COMMENT-DELETE", meetingId + "-" + commentId);
	}

	/**
	 * B-COMMENT-SEEMORE
	 * @param meetingId ミーティングID
	 * @param commentId コメントID
	 */
	public static void sendIDOBATA_MEETING_DETAIL_B_COMMENT_SEEMORE(String meetingId, String commentId) {
		// Same "meetingId-commentId" value as the delete event; only the third label
		// B-COMMENT-SEEMORE differs.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-DETAIL", meetingId, "B-COMMENT-SEEMORE", meetingId + "-" + commentId);
	}

	/**
	 * B-COMMENT-CREATE
	 * @param meetingId ミーティングID
	 */
	public static void sendIDOBATA_MEETING_DETAIL_B_COMMENT_CREATE(String meetingId) {
		// Opening comment creation sends only the meeting id in the second slot. The
		// comment-create screen's own events that follow carry no meeting id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-DETAIL", meetingId, "B-COMMENT-CREATE", "");
	}

	/**
	 * B-RETURN
	 */
	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_RETURN() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-RETURN", "");
	}

	/**
	 * The five star senders differ only in the third label, from B-STAR-FIRST to B-STAR-FIFTH. No
	 * rating number is passed, so each star level has its own method and label.
	 */
	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_FIRST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-STAR-FIRST", "");
	}

	/**
	 * Second of the five star labels; it has the same empty id slots as the others.
	 */
	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_SECOND() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-STAR-SECOND", "");
	}

	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_THIRD() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-STAR-THIRD", "");
	}

	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_FOURTH() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-STAR-FOURTH", "");
	}

	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_FIFTH() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-STAR-FIFTH", "");
	}

	/**
	 * B-COMMENT-INPUT
	 */
	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_COMMENT_INPUT() {
		// Comment input and post are separate events without the comment text or any id, so a post
		// row cannot be linked to a meeting through these values.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-COMMENT-INPUT", "");
	}

	/**
	 * B-POST
	 */
	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_POST() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-POST", "");
	}

	/**
	 * B-EDIT
	 */
	public static void sendIDOBATA_MEETING_COMMENT_CREATE_B_EDIT() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-COMMENT-CREATE", "", "B-EDIT", "");
	}

	/**
	 * B-RETURN
	 */
	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_RETURN() {
		// The icon and nickname screen has one sender per fruit icon and one each for nickname
		// input and confirmation. The chosen icon is encoded only in the third label.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-RETURN", "");
	}

	/**
	 * B-BANANA-ICON
	 */
	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_BANANA_ICON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-BANANA-ICON", "");
	}

	/**
	 * The icon senders differ only in the fruit word between B- and -ICON.
	 */
	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_CHERRY_ICON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-CHERRY-ICON", "");
	}

	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_GRAPE_ICON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-GRAPE-ICON", "");
	}

	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_PEAR_ICON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-PEAR-ICON", "");
	}

	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_STRAWBERRY_ICON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-STRAWBERRY-ICON", "");
	}

	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_APPLE_ICON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-APPLE-ICON", "");
	}

	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_ORANGE_ICON() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-ORANGE-ICON", "");
	}

	/**
	 * B-NICKNAME-INPUT
	 */
	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_NICKNAME_INPUT() {
		// The nickname itself is not passed; input and decision are bare events.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-NICKNAME-INPUT", "");
	}

	/**
	 * B-NICKNAME-DECISION
	 */
	public static void sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_NICKNAME_DECISION() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("IDOBATA-MEETING-ICON-NICKNAME-EDIT", "", "B-NICKNAME-DECISION", "");
	}

	/**
	 * TUTORIAL-1
	 */
	public static void sendTUTORIAL_TUTORIAL_1() {
		// The tutorial labels TUTORIAL-1 and TUTORIAL-2 have no B- prefix, unlike the button
		// events.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("TUTORIAL", "", "TUTORIAL-1", "");
	}

	/**
	 * TUTORIAL-2
	 */
	public static void sendTUTORIAL_TUTORIAL_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("TUTORIAL", "", "TUTORIAL-2", "");
	}

	/**
	 * B-REGISTER-YAOPURI_NETCLUBLOGIN
	 */
	public static void sendCARD_1_NETCLUB_B_REGISTER_YAOPURI_NETCLUBLOGIN() {
		// This CARD-1-NETCLUB sender is placed apart from the rest of its group but uses the same
		// first literal, so its rows group with them.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-NETCLUB", "", "B-REGISTER-YAOPURI_NETCLUBLOGIN", "");
	}

	/**
	 * B-BARCODE-DISPLAY
	 */
	public static void sendCARD_1_YAOPURI_B_BARCODE_DISPLAY() {
		// This CARD-1 group has its own barcode display and update buttons next to the card labels
		// it shares with the other card groups.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-BARCODE-DISPLAY", "");
	}

	/**
	 * B-UPDATE-BARCODE-HOME
	 */
	public static void sendCARD_1_YAOPURI_B_UPDATE_BARCODE_HOME() {
		// B-UPDATE-BARCODE-HOME and B-UPDATE-BARCODE, further down, are separate labels under the
		// same first slot, so the two update buttons are counted apart.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-UPDATE-BARCODE-HOME", "");
	}

	/**
	 * B-TOPBELT_OTHER-2-KAUHODOPLUS
	 */
	public static void sendCARD_1_YAOPURI_B_TOPBELT_OTHER_2_KAUHODOPLUS() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-TOPBELT_OTHER-2-KAUHODOPLUS", "");
	}

	/**
	 * B-NEWSINFO記事タップ
	 * @param id 記事ID
	 */
	public static void sendCARD_1_YAOPURI_B_NEWSINFO_NEWS(String id) {
		// The article id is passed unchanged in the fourth slot, with the same third label as the
		// other card groups.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-NEWSINFO-NEWS", id);
	}

	/**
	 * B-NEWSINFOクーポンタップ
	 * @param id クーポンID
	 */
	public static void sendCARD_1_YAOPURI_B_NEWSINFO_COUPON(String id) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-NEWSINFO-COUPON", id);
	}

	/**
	 * B-NEWSINFO URLタップ
	 * @param url
	 */
	public static void sendCARD_1_YAOPURI_B_NEWSINFO_URL(String url) {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-NEWSINFO-URL", url);
	}

	/**
	 * B-NEWSINFOタップ
	 */
	public static void sendCARD_1_YAOPURI_B_NEWSINFO_NOMOVE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-NEWSINFO-NOMOVE", "");
	}

	/**
	 * B-CUSTOMER-FEEDBACK
	 */
	public static void sendCARD_1_YAOPURI_B_CUSTOMER_FEEDBACK() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-CUSTOMER-FEEDBACK", "");
	}

	/**
	 * B-FLOATING-MEMO
	 */
	public static void sendCARD_1_YAOPURI_B_FLOATING_MEMO() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-FLOATING-MEMO", "");
	}

	/**
	 * B-UPDATE-BARCODE
	 */
	public static void sendCARD_1_YAOPURI_B_UPDATE_BARCODE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-UPDATE-BARCODE", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendCARD_1_YAOPURI_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-BATSU", "");
	}

	/**
	 * B-MENU
	 */
	public static void sendCARD_1_YAOPURI_B_MENU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-MENU", "");
	}

	/**
	 * B-NOTICE
	 */
	public static void sendCARD_1_YAOPURI_B_NOTICE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-NOTICE", "");
	}

	/**
	 * B-BATSU_REGISTER-1-SELECT
	 */
	public static void sendREGISTER_1_NETCLUBLOGIN_B_BATSU_REGISTER_1_SELECT() {
		// REGISTER-1-NETCLUBLOGIN and REGISTER-2-NETCLUBLOGIN both send B-BATSU_REGISTER-1-SELECT
		// and B-APPLY_LINKAGE. The first slot tells which step they came from.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-1-NETCLUBLOGIN", "", "B-BATSU_REGISTER-1-SELECT", "");
	}

	/**
	 * B-APPLY_LINKAGE
	 */
	public static void sendREGISTER_1_NETCLUBLOGIN_B_APPLY_LINKAGE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-1-NETCLUBLOGIN", "", "B-APPLY_LINKAGE", "");
	}

	/**
	 * B-BATSU_REGISTER-1-SELECT
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_BATSU_REGISTER_1_SELECT() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-BATSU_REGISTER-1-SELECT", "");
	}

	/**
	 * B-APPLY_LINKAGE
	 */
	public static void sendREGISTER_2_NETCLUBLOGIN_B_APPLY_LINKAGE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-2-NETCLUBLOGIN", "", "B-APPLY_LINKAGE", "");
	}

	/**
	 * B-AUTHANTICATION-CODE
	 */
	public static void sendREGISTER_3_NETCLUBLOGIN_B_AUTHANTICATION_CODE() {
		// REGISTER-3-NETCLUBLOGIN adds an authentication-code button and a browser send button to
		// the shared close label.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-3-NETCLUBLOGIN", "", "B-AUTHANTICATION-CODE", "");
	}

	/**
	 * B-SEND_BROWSER
	 */
	public static void sendREGISTER_3_NETCLUBLOGIN_B_SEND_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-3-NETCLUBLOGIN", "", "B-SEND_BROWSER", "");
	}

	/**
	 * B-BATSU_REGISTER-1-SELECT
	 */
	public static void sendREGISTER_3_NETCLUBLOGIN_B_BATSU_REGISTER_1_SELECT() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-3-NETCLUBLOGIN", "", "B-BATSU_REGISTER-1-SELECT", "");
	}

	/**
	 * B-POINTCARD-BARCODE-DISPLAY
	 */
	public static void sendMENU_B_POINTCARD_BARCODE_DISPLAY() {
		// The two point-card barcode menu entries share the first slot MENU with the other menu
		// senders.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-POINTCARD-BARCODE-DISPLAY", "");
	}

	/**
	 * B-POINTCARD-BARCODE-LINKAGE
	 */
	public static void sendMENU_B_POINTCARD_BARCODE_LINKAGE() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-POINTCARD-BARCODE-LINKAGE", "");
	}

	/**
	 * B-TERMS-ON
	 */
	public static void sendOTHER_4_KIYAKU_YAOPURI_B_TERMS_ON() {
		// The terms screen under OTHER-4 has on, off and close events, and the OTHER-5 terms
		// screen has register and not-register events. Neither carries an id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-4-KIYAKU-YAOPURI", "", "B-TERMS-ON", "");
	}

	/**
	 * B-TERMS-OFF
	 */
	public static void sendOTHER_4_KIYAKU_YAOPURI_B_TERMS_OFF() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-4-KIYAKU-YAOPURI", "", "B-TERMS-OFF", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendOTHER_4_KIYAKU_YAOPURI_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-4-KIYAKU-YAOPURI", "", "B-BATSU", "");
	}

	/**
	 * B-TERMS-REGISTER
	 */
	public static void sendOTHER_5_KIYAKU_YAOPURI_B_TERMS_REGISTER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-5-KIYAKU-YAOPURI", "", "B-TERMS-REGISTER", "");
	}

	/**
	 * B-TERMS-NOT-REGISTER
	 */
	public static void sendOTHER_5_KIYAKU_YAOPURI_B_TERMS_NOT_REGISTER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("OTHER-5-KIYAKU-YAOPURI", "", "B-TERMS-NOT-REGISTER", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendYAOKO_BARCODE_DISPLAY_POPUP_B_BATSU() {
		// This popup and the linkage screen below each have a close sender, and the linkage screen
		// also has a card-number input event. None of them passes the number.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("YAOKO-BARCODE-DISPLAY-POPUP", "", "B-BATSU", "");
	}

	/**
	 * B-BATSU
	 */
	public static void sendYAOKO_BARCODE_LINKAGE_B_BATSU() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("YAOKO-BARCODE-LINKAGE", "", "B-BATSU", "");
	}

	/**
	 * B-CARDNUMBER-INPUT
	 */
	public static void sendYAOKO_BARCODE_LINKAGE_B_CARDNUMBER_INPUT() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("YAOKO-BARCODE-LINKAGE", "", "B-CARDNUMBER-INPUT", "");
	}

	/**
	 * B-BACK_BROWSER
	 */
	public static void sendREGISTER_4_NETCLUBLOGIN_B_BACK_BROWSER() {
		// REGISTER-4-NETCLUBLOGIN has browser controls (back, advance, reload, share), each a
		// fixed label with empty id slots.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-4-NETCLUBLOGIN", "", "B-BACK_BROWSER", "");
	}

	/**
	 * B-ADVANCE_BROWSER
	 */
	public static void sendREGISTER_4_NETCLUBLOGIN_B_ADVANCE_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-4-NETCLUBLOGIN", "", "B-ADVANCE_BROWSER", "");
	}

	/**
	 * B-RELOAD_BROWSER
	 */
	public static void sendREGISTER_4_NETCLUBLOGIN_B_RELOAD_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-4-NETCLUBLOGIN", "", "B-RELOAD_BROWSER", "");
	}

	/**
	 * B-SHARE_BROWSER
	 */
	public static void sendREGISTER_4_NETCLUBLOGIN_B_SHARE_BROWSER() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("REGISTER-4-NETCLUBLOGIN", "", "B-SHARE_BROWSER", "");
	}

	/**
	 * B-MEMO_TUTORIAL-1-1
	 */
	public static void sendCARD_1_YAOPURI_TUTORIAL_1_B_MEMO_TUTORIAL_1_1() {
		// The three card tutorials use first slots ending in -TUTORIAL-1, -2 and -3, with 2, 3 and
		// 2 steps. Each step label starts with B-MEMO_TUTORIAL and ends in tutorial and step
		// number, for example B-MEMO_TUTORIAL-2-3.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI-TUTORIAL-1", "", "B-MEMO_TUTORIAL-1-1", "");
	}

	/**
	 * B-MEMO_TUTORIAL-1-2
	 */
	public static void sendCARD_1_YAOPURI_TUTORIAL_1_B_MEMO_TUTORIAL_1_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI-TUTORIAL-1", "", "B-MEMO_TUTORIAL-1-2", "");
	}

	/**
	 * B-MEMO_TUTORIAL-2-1
	 */
	public static void sendCARD_1_YAOPURI_TUTORIAL_2_B_MEMO_TUTORIAL_2_1() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI-TUTORIAL-2", "", "B-MEMO_TUTORIAL-2-1", "");
	}

	/**
	 * B-MEMO_TUTORIAL-2-2
	 */
	public static void sendCARD_1_YAOPURI_TUTORIAL_2_B_MEMO_TUTORIAL_2_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI-TUTORIAL-2", "", "B-MEMO_TUTORIAL-2-2", "");
	}

	/**
	 * B-MEMO_TUTORIAL-2-3
	 */
	public static void sendCARD_1_YAOPURI_TUTORIAL_2_B_MEMO_TUTORIAL_2_3() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI-TUTORIAL-2", "", "B-MEMO_TUTORIAL-2-3", "");
	}

	/**
	 * B-MEMO_TUTORIAL-3-1
	 */
	public static void sendCARD_1_YAOPURI_TUTORIAL_3_B_MEMO_TUTORIAL_3_1() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI-TUTORIAL-3", "", "B-MEMO_TUTORIAL-3-1", "");
	}

	/**
	 * B-MEMO_TUTORIAL-3-2
	 */
	public static void sendCARD_1_YAOPURI_TUTORIAL_3_B_MEMO_TUTORIAL_3_2() {
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI-TUTORIAL-3", "", "B-MEMO_TUTORIAL-3-2", "");
	}

	/**
	 * B-QUIT_BROWSER
	 */
	public static void sendMENU_B_QUIT_BROWSER() {
		// B-QUIT_BROWSER, like the other MENU browser labels, passes no url or id.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-QUIT_BROWSER", "");
	}

	/**
	 * B-OTHER-3_OTHER-3-PAYKIYAKU
	 */
	public static void sendMENU_B_OTHER_3_OTHER_3_PAYKIYAKU() {
		// B-OTHER-3_OTHER-3-PAYKIYAKU sits next to B-OTHER-3_OTHER-3-KIYAKU under MENU, and the
		// two labels differ only by PAY.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("MENU", "", "B-OTHER-3_OTHER-3-PAYKIYAKU", "");
	}

	/**
	 * B-IDOBATA-LIST
	 */
	public static void sendCARD_1_YAOPURI_B_IDOBATA_LIST() {
		// The list entry button on the card screen has no topic or meeting id. The topic is
		// reported later by the IDOBATA-MEETING-LIST sender, which does take one.
		KtBaseApplication.getInstance().getAnalyticsManager().putTdLogData("CARD-1-YAOPURI", "", "B-IDOBATA-LIST", "");
	}

}
