/*
 * Callback types for framework controller operations, each declared as a nested interface with
 * exactly one method. Every method takes an int result code first, which matches the values in
 * KtResultCode. Several also carry the operation's data, such as news lists, news detail, hashtag
 * data, an agreement text, service or image strings, or a server datetime.
 */
package jp.co.dratara.basefw.controller;

import java.util.List;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsHashtagListData;
import jp.co.dratara.basefw.data.news.NewsListData;

/**
 * Holds no state and no methods of its own. Interfaces nested in a class are implicitly static, so
 * callers refer to them as KtBaseControllerListener.Name without any instance of this class.
 */
public class KtBaseControllerListener {

    /**
     * Each interface here has one abstract method, so an implementation can be written as a lambda
     * or as an anonymous class.
     */
    public interface KTCInitializeAppCompleteListener {
        public void onInitializeAppComplete(int pResultCode);
    }

    public interface KTCGetGUIRequiredDataCompleteListener {
        public void onGetGUIRequiredDataComplete(int pResultCode);
    }

    public interface KTCSyncAllDataCompleteListener {
        public void onSyncAllDataComplete(int pResultCode);
    }

    public interface KTCSyncChangeMyShopDataCompleteListener {
        public void onSyncChangeMyShopDataComplete(int pResultCode);
    }

    public interface KTCRegisterCardCompleteListener {
        public void onRegisterCardComplete(int pResultCode);
    }

    public interface KTCUnregisterCardCompleteListener {
        public void onUnregisterCardComplete(int pResultCode);
    }

    public interface KTCRegisterMyShopCompleteListener {
        public void onRegisterMyShopComplete(int pResultCode);
    }

    public interface KTCUnregisterMyShopCompleteListener {
        public void onUnregisterMyShopComplete(int pResultCode);
    }

    public interface KTCCheckAuthStatusCompleteListener {
        public void onCheckAuthStatusComplete(int pResultCode);
    }

    public interface KTCSyncServerDatetimeCompleteListener {
        public void onSyncServerDatetimeComplete(int pResultCode);
    }

    public interface KTCGetAgreementCompleteListener {
        /**
         * Delivers the agreement text beside the result code in a single callback.
         */
        public void onGetAgreementComplete(int pResultCode, String pAgreement);
    }

    public interface KTCGetNewsCategoryListCompleteListener {
        public void onGetNewsCategoryListComplete(int pResultCode);
    }

    public interface KTCGetNewsListCompleteListener {
        public void onGetNewsListComplete(int pResultCode, List<NewsListData> pNewsListData);
    }

    public interface KTCGetNewsDetailCompleteListener {
        /**
         * This is the listener type that KtBaseController.getNewsDetailFromServer passes on to the
         * news implementation.
         */
        public void onGetNewsDetailComplete(int pResultCode, NewsDetailData pNewsDetailData);
    }

    public interface KTCRefreshNewsDataCompleteListener {
        public void onRefreshNewsDataComplete(int pResultCode);
    }

    public interface KTCRefreshFlyerDataCompleteListener {
        public void onRefreshFlyerDataComplete(int pResultCode);
    }

    public interface KTCRefreshCouponDataCompleteListener {
        public void onRefreshCouponDataComplete(int pResultCode);
    }

    public interface KTCSetPushSettingCompleteListener {
        public void onSetPushSettingComplete(int pResultCode);
    }

    public interface KTCCheckAppVersionCompleteListener {
        public void onCheckAppVersionComplete(int pResultCode);
    }

    public interface KTCEntryCampaignCompleteListener {
        public void onEntryCampaignComplete(int pResultCode);
    }

    public interface KTCApplyCampaignWithCourseListCompleteListener {
        public void onApplyCampaignWithCourseListComplete(int pResultCode);
    }

    /**
     * Receives the result of KtBaseController's four-argument sendNewsQuestionAnswer overload. The
     * three-argument overload passes null in its place.
     */
    public interface KTCAnswerQuestionCompleteListener {
        public void onAnswerQuestionComplete(int pResultCode);
    }

    public interface KTCSetBookmarkCompleteListener {
        public void onSetBookmarkComplete(int pResultCode);
    }

    public interface KTCGetTokuruServiceUrlCompleteListener {
        /**
         * The URL and the name are both strings, so an implementation that swaps their order still
         * compiles. Parameter order is the only thing that tells them apart.
         */
        public void onGetTokuruServiceUrlComplete(int pResultCode, String pServiceUrl, String pServiceName);
    }

    public interface KTCGetImageFileCompleteListener {
        /**
         * The three string arguments arrive in the order image URL, file name, file path. Because
         * they share a type, a mix-up in that order would not show up at compile time.
         */
        public void onGetImageFileComplete(int pResultCode, String pImageUrl, String pFileName, String pFilePath);
    }

    public interface KTCGetServerDatetimeCompleteListener {
        public void onGetServerDatetimeComplete(int pResultCode, long pServerDatetime);
    }

    public interface KTCGetPopupListCompleteListener {
        public void onGetPopupListComplete(int pResultCode);
    }

    public interface KTCGetNewsHashtagListCompleteListener {
        public void onGetNewsHashtagListComplete(int pResultCode, List<NewsHashtagListData> pNewsHashtagListData);
    }

    public interface KTCGetNewsHashtagDataCompleteListener {
        /**
         * Carries a single hashtag record, while the listener above delivers a list of them.
         */
        public void onGetNewsHashtagDataComplete(int pResultCode, NewsHashtagListData pNewsHashtagListData);
    }

}
