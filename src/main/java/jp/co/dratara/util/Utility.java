/*
 * Static helpers that format numbers and classify a news campaign's apply state from its detail
 * data. campaignAchieve maps campaign type, use state and apply shortfalls to a status code, and
 * showApply decides whether the apply section appears. canSelectCourse combines day checks with
 * isApplyed and isAchieved to decide whether a course can still be chosen. getSelectedCourse finds
 * the chosen course code and falls back to a stored value when it is blank. No helper keeps state;
 * each one reads only the data objects passed in.
 */
package jp.co.dratara.util;

import java.util.List;
import java.util.Locale;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignProductData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtSharedPrefsUtils;
import jp.co.dratara.basefw.util.KtStringUtil;

/**
 * ユーティリティクラス
 */
public final class Utility {

    /** アプライ共通判定：なし */
    public static final int IS_SHOW_APPLY_NONE = 0;
    /** アプライ共通判定：集計中 */
    public static final int IS_SHOW_APPLY_AGGREGATING = 1;
    /** アプライ共通判定：あり */
    public static final int IS_SHOW_APPLY_ON = 2;

    private Utility(){}

    /**
     * 使い方：formatterNumber(1234567)
     * 引数　：変換する数字
     * 返り値：変換した数字(カンマ付き)
     * 説明　：数字を3桁毎にカンマで区切る処理
     * @param value  変換する数字
     * @return 変換した数字(カンマ付き)
     */
    public static String formatterNumber(final long value) {
        // No minimum width is set, so short values are not padded: 1234567 gives "1,234,567", and
        // 12 gives "12".
        String fValue = String.format(Locale.JAPAN, "%,d", value);
        return fValue;
    }

    /**
     * キャンペーンの達成状況を返す
     * @param detailData
     */
    public static int campaignAchieve(NewsDetailData detailData) {
        // detailData and its campaign data must be non-null; only the apply data may be null, and
        // that case selects code 3 or 7.
        NewsDetailCampaignData campaignData = detailData.getCampaignData();
        NewsDetailCampaignApplyInfoData applyData = campaignData.getApplyInfoData();

        if (applyData != null) {
            // Writes the apply counters to standard output whenever apply data exists; this has no
            // effect on the returned code.
            System.out.println("###   \u5468\u56de\u3000applyData.getRallyCount : " + applyData.getRallyCount()
                    + ", \u81ea\u5206\u304c\u4fdd\u6301\u3057\u3066\u3044\u308b\u7dcf\u30b9\u30bf\u30f3\u30d7\u6570\u3000applyData.getUnit : "
                    + applyData.getUnit() + ", \u6b8b\u308a\u53e3\u6570\u3000applyData.getRetainedUnit : "
                    + applyData.getRetainedUnit()
                    + ", \u30b9\u30bf\u30f3\u30d7\u306e\u7aef\u6570\u5206\u3000applyData.getStampCount : "
                    + applyData.getStampCount());
        }

        //キャンペーンタイプ
        int campaignType = campaignData.getCampaignType();
        //使用済みかどうか
        int isUsed = detailData.getCampaignData().getIsUsed();

        // Return codes work like this: type 0 gives 1. Type 1 gives 2 when unused, 3 with no apply
        // data, 4 when the target is met and 5 otherwise. Any other type gives 6, 7, 8 or 9 in the
        // same pattern, using retained units instead of shortfalls.
        if (campaignType == 0) {
            // -- アプライ無し --
            return 1;
        } else if (campaignType == 1) {
            if (isUsed == 0) {
                return 2;
            } else {
                if (applyData == null) {
                    return 3;
                } else {
                    // 不足分が全て0以下の場合は達成
                    int purchaseNumberShort = applyData.getPurchaseNumberShort();
                    int purchaseAmountShort = applyData.getPurchaseAmountShort();
                    long mustAmountShort    = applyData.getMustAmountShort();
                    // For example, shortfalls of 0, -200 and 0 give 4, while a value of 1 in any
                    // one of them gives 5.
                    if (purchaseNumberShort <= 0 && purchaseAmountShort <= 0 && mustAmountShort <= 0){
                        return 4;
                    }else {
                        // 不足分がある場合
                        return 5;
                    }
                }
            }
        } else {
            if (isUsed == 0) {
                return 6;
            }else {

                if(applyData == null){
                    return 7;
                }else {
                    // 残り口数が0より多い場合
                    if (applyData.getRetainedUnit() > 0) {
                        return 8;
                    } else {
                        // 残り口数が0以下の場合
                        return 9;
                    }
                }
            }
        }
    }

    /**
     * アプライ部分表示共通判定
     * 0：しない, 2：あり
     * ・必須金額か商品別の情報が存在すること
     * @param detailData
     * @return
     */
    public static int showApply(NewsDetailData detailData) {
        NewsDetailCampaignData campaignData = detailData.getCampaignData();

        // A positive required amount is enough on its own, and the product list is not checked in
        // that case. This method only ever returns NONE or ON.
        if (campaignData.getMustAmount() > 0) {
            return Utility.IS_SHOW_APPLY_ON;
        }

        List<NewsDetailCampaignProductData> productList = campaignData.getProductList();
        if (productList == null || productList.isEmpty()) {
            return Utility.IS_SHOW_APPLY_NONE;
        }

        // Only the first product's purchase number and amount are consulted; later entries are
        // ignored.
        NewsDetailCampaignProductData productData = productList.get(0);
        if (productData.getPurchaseNumber() > 0) {
            return Utility.IS_SHOW_APPLY_ON;
        }
        if (productData.getPurchaseAmount() > 0) {
            return Utility.IS_SHOW_APPLY_ON;
        }

        return Utility.IS_SHOW_APPLY_NONE;
    }

    /**
     * 1つでも応募口数がある場合は1、1つもない場合は0を返す
     * @param applyInfoList
     * @return
     */
    public static int applyCheck(List<NewsDetailCampaignApplyInfoCourseData> applyInfoList){
        // An empty list returns 0, while a null list throws NullPointerException in the for-each
        // loop.
        for(NewsDetailCampaignApplyInfoCourseData applyInfoCourseData : applyInfoList){
            //応募口数
            int applyUnit = applyInfoCourseData.getApplyUnit();

            if(applyUnit > 0){
                return 1;
            }
        }
        return 0;
    }

    /**
     * このアプリ用コースを選択できるかどうかを判断する
     * @return true：できる、false:出来ない
     */
    public static boolean canSelectCourse(NewsDetailCampaignData campaignData) {
        // A leftDays value of 999 is rejected outright, and -1 is rejected only when the campaign
        // is unused; for select way 2, the application days get the same 999 and -1 checks.
        if (campaignData.getLeftDays() == 999) {
            return false;
        } else if(campaignData.getLeftDays() == -1 && campaignData.getIsUsed() == 0) {
            return false;
        }else {
            // コース選択方法が2の場合、応募の日付も判断
            if (campaignData.getCourseSelectWay() == 2) {
                if (campaignData.getApplicationLeftDays() == 999) {
                    return false;
                } else if (campaignData.getApplicationLeftDays() == -1) {
                    return false;
                }
            }
        }

        // The order of checks matters: the day checks run first, then an existing application
        // blocks selection, then way 1 is always allowed, and the other ways depend on
        // achievement.
        if (isApplyed(campaignData)) {
            // コースが既に選択されている場合に、変更不可
            return false;
        }
        if (campaignData.getCourseSelectWay() == 1) {
            return true;
        }
        // 達成の場合変更できる
        // 未達成の場合変更不可
        return isAchieved(campaignData);
    }

    /**
     * 達成かどうかを判断する
     * @param campaignData
     * @return true:達成
     */
    public static boolean isAchieved(NewsDetailCampaignData campaignData) {
        // For select way 2, an unused campaign is never achieved, whatever its purchase totals
        // are.
        if (campaignData.getCourseSelectWay() == 2) {
            if(campaignData.getIsUsed() == 0){
                return false;
            }
        }

        switch (campaignData.getCampaignType()) {
            case 1: {
                // 商品金額と商品数
                int courseProductNumber = 0;
                long courseProductAmount = 0;
                long mustAmount = campaignData.getMustAmount();
                List<NewsDetailCampaignProductData> list = campaignData.getProductList();
                if (list != null && !list.isEmpty()) {
                    NewsDetailCampaignProductData productData = list.get(0);
                    courseProductNumber = productData.getPurchaseNumber();
                    courseProductAmount = productData.getPurchaseAmount();
                }
                // Apply info data must be non-null for types 1 and 2, or these calls and the one
                // in case 2 throw.
                int userPurchaseUnit = campaignData.getApplyInfoData().getPurchaseNumber(); // ユーザの購入口数
                long userPurchaseAmount = campaignData.getApplyInfoData().getPurchaseAmount(); // ユーザの購入金額
                long userMustAmount = campaignData.getApplyInfoData().getMustAmount(); // ユーザの必須金額
                // All three thresholds must be met. Course number 3, course amount 0 and required
                // amount 1000 against a user with 3, 500 and 1200 give true, while a user required
                // amount of 900 gives false. With no product list, both course thresholds are 0
                // and only the required amount counts.
                if (courseProductNumber <= userPurchaseUnit && courseProductAmount <= userPurchaseAmount) {
                    if (mustAmount <= userMustAmount) {
                        return true;
                    } else {
                        return false;
                    }
                }else{
                    return false;
                }
            }
            case 2: {
                // 自分が保持している残り口数
                int userRetainedUnit = campaignData.getApplyInfoData().getRetainedUnit();
                if (userRetainedUnit <= 0) {
                    return false;
                } else {
                    return true;
                }
            }
            default: {
                // Campaign types other than 1 and 2 count as achieved.
                return true;
            }
        }
    }

    /**
     * 応募しているかどうか
     *
     * @param campaignData
     * @return
     */
    public static boolean isApplyed(
            NewsDetailCampaignData campaignData) {

        // An unused campaign is never applied, and this is decided before the select way is looked
        // at.
        if (campaignData.getIsUsed() == 0) {
            return false;
        }

        String selectedCourse = null;
        List<NewsDetailCampaignApplyInfoCourseData> applyCourseList = null;
        switch (campaignData.getCourseSelectWay()) {
            case 1: {
                // Way 1 is the only path that reaches the blank check after the switch; way 2 and
                // any other value return inside the switch.
                selectedCourse = campaignData.getCourseSelect();
                break;
            }
            case 2: {

                // キャンペーンタイプ2で利用上限が0の場合は未応募とする
                if (campaignData.getCampaignType() == 2 && campaignData.getUseLimit() == 0) {
                    return false;
                }

                NewsDetailCampaignApplyInfoData applyData = campaignData.getApplyInfoData();
                applyCourseList = applyData.getCourseList();
                // Any course with a positive apply unit counts as applied, and an empty course
                // list means not applied.
                for (NewsDetailCampaignApplyInfoCourseData data : applyCourseList) {
                    int applyUnit = data.getApplyUnit();
                    if (applyUnit > 0) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                return true;
            }
        }
        if (KtStringUtil.isNotBlank(selectedCourse)) {
            return true;
        }
        return false;
    }

    /**
     * 選択されているコースを取得
     * @return
     */
    public static String getSelectedCourse(NewsDetailCampaignData campaignData) {
        String courseCode = "";
        if (campaignData.getCourseSelectWay() == 2) {
            // This mirrors isApplyed: type 2 with a use limit of 0 returns the empty string
            // directly and skips the stored fallback below.
            if (campaignData.getCampaignType() == 2 && campaignData.getUseLimit() == 0) {
                return courseCode;
            }
            NewsDetailCampaignApplyInfoData applyData = campaignData.getApplyInfoData();
            List<NewsDetailCampaignApplyInfoCourseData> applyCourseList = applyData.getCourseList();
            // Takes the first course with a positive apply unit; if none has one, courseCode stays
            // empty and the stored value is used instead.
            for (NewsDetailCampaignApplyInfoCourseData data : applyCourseList) {
                if (data.getApplyUnit() > 0) {
                    courseCode = data.getCourseValue();
                    break;
                }
            }
        } else {
            courseCode = campaignData.getCourseSelect();
        }
        // A blank code, including the empty default when no course was found, is replaced by the
        // course saved through KtSharedPrefsUtils for the application.
        if (KtStringUtil.isBlank(courseCode)) {
            // コースコードが空の場合
            return KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(KtBaseApplication.getInstance());
        } else {
            return courseCode;
        }
    }
}
