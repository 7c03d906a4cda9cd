package jp.co.dratara.basefw.controller;

import android.content.Context;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.controller.impl.KTCNewsImpl;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.result.ResultData;
import jp.co.dratara.basefw.util.KtLogUtil;

/**
 * Single entry point for news and campaign operations; each method logs entry and passes straight
 * through to KTCNewsImpl.
 */
public class KtBaseController {

    /** Context情報 */
    private Context mContext = null;
    /** ニュース系処理実装クラス */
    private KTCNewsImpl mNewsImpl = null;

    /**
     * Created on first getInstance call and then reused for the life of the process.
     */
    private static KtBaseController mInstance = null;

    /**
     * The first call runs the constructor, which reads KtBaseApplication.getInstance(), so the
     * application object must already exist.
     */
    public static KtBaseController getInstance() {
        if (mInstance == null) {
            mInstance = new KtBaseController();
        }
        return mInstance;
    }

    /**
     * Protected so a subclass can extend the controller; outside the package the shared instance
     * comes from getInstance.
     */
    protected KtBaseController() {
        mContext = KtBaseApplication.getInstance().getApplicationContext();
        mNewsImpl = new KTCNewsImpl();
    }

    /**
     * @fn void  getNewsDetailFromServer(KtBaseControllerListener.KTCGetNewsDetailCompleteListener pListener, KtBaseControllerCommonParameter pCmn, String pNewsId)
     * @brief ニュースの詳細を取得します。
     */
    public void getNewsDetailFromServer(KtBaseControllerListener.KTCGetNewsDetailCompleteListener pListener, KtBaseControllerCommonParameter pCmn, String pNewsId) {
        KtLogUtil.d("[in]");
        mNewsImpl.getNewsDetailFromServer(pListener, pCmn, pNewsId);
    }

    /**
     * @fn void  setReadNews(String pNewsId)
     * @brief 読了にします。
     */
    public void setReadNews(String pNewsId) {
        KtLogUtil.d("[in]");
        mNewsImpl.setReadNews(pNewsId);
    }

    /**
     * @fn void  registerNewsQuestionAnswer(String pNewsId, String pQuestionNo, String pAnswer)
     * @brief ニュースのアンケート回答を登録します。
     */
    public void registerNewsQuestionAnswer(String pNewsId, String pQuestionNo, String pAnswer) {
        KtLogUtil.d("[in]");
        // Passes null as the last argument, so no completion callback is given for this
        // registration.
        mNewsImpl.registerNewsQuestionAnswer(pNewsId, pQuestionNo, pAnswer, null);
    }

    /**
     * @fn void  registerNewsQuestionFreeTextAnswer(String pNewsId, String pQuestionNo, String pAnswer)
     * @brief ニュースのアンケート自由記述回答を登録します。
     */
    public void registerNewsQuestionFreeTextAnswer(String pNewsId, String pQuestionNo, String pAnswer) {
        KtLogUtil.d("[in]");
        // Same as the choice answer above but for free text; again no completion callback is
        // passed.
        mNewsImpl.registerNewsQuestionFreeTextAnswer(pNewsId, pQuestionNo, pAnswer, null);
    }

    /**
     * @fn ResultData  sendNewsQuestionAnswer(String pNewsId, NewsDetailData pNewsDetail, KtBaseControllerCommonParameter pCmn)
     * @brief ニュースのアンケート回答内容をサーバに送信します。
     */
    public ResultData sendNewsQuestionAnswer(String pNewsId, NewsDetailData pNewsDetail, KtBaseControllerCommonParameter pCmn) {
        KtLogUtil.d("[in]");
        // Same call as the four-argument overload with a null listener; the result is returned
        // directly to the caller.
        return mNewsImpl.sendNewsQuestionAnswer(pNewsId, pNewsDetail, pCmn, null);
    }

    /**
     * @fn ResultData  sendNewsQuestionAnswer(String pNewsId, NewsDetailData pNewsDetail, KtBaseControllerCommonParameter pCmn, KTCAnswerQuestionCompleteListener pListener)
     * @brief ニュースのアンケート回答内容をサーバに送信します。
     */
    public ResultData sendNewsQuestionAnswer(String pNewsId, NewsDetailData pNewsDetail, KtBaseControllerCommonParameter pCmn, KtBaseControllerListener.KTCAnswerQuestionCompleteListener pListener) {
        KtLogUtil.d("[in]");
        return mNewsImpl.sendNewsQuestionAnswer(pNewsId, pNewsDetail, pCmn, pListener);
    }

    /**
     * @fn void  entryCampaign(KtBaseControllerListener.KTCEntryCampaignCompleteListener pListener, KtBaseControllerCommonParameter pCmn, String pCampaignId)
     * @brief キャンペーンに応募します。
     */
    public void entryCampaign(KtBaseControllerListener.KTCEntryCampaignCompleteListener pListener, KtBaseControllerCommonParameter pCmn, String pCampaignId) {
        KtLogUtil.d("[in]");
        // Entry is handled by applyCampaign in the implementation class; the public name differs
        // from the delegated one.
        mNewsImpl.applyCampaign(pListener, pCmn, pCampaignId);
    }

    /**
     * @fn void  registerCampaignCourse(String pCampaignId, String pCouseId)
     * @brief キャンペーン応募で選択した講座を選択状態にします。
     */
    public void registerCampaignCourse(String pCampaignId, String pCouseId) {
        KtLogUtil.d("[in]");
        // Records a course choice for a campaign so applyCampaignWithCourseList can use the
        // selection.
        mNewsImpl.registerCampaignCourse(pCampaignId, pCouseId);
    }

    /**
     * @fn void  applyCampaignWithCourseList(KtBaseControllerListener.KTCApplyCampaignWithCourseListCompleteListener pListener, KtBaseControllerCommonParameter pCmn, String pCampaignId)
     * @brief キャンペーンに応募します。（講座選択）
     */
    public void applyCampaignWithCourseList(KtBaseControllerListener.KTCApplyCampaignWithCourseListCompleteListener pListener, KtBaseControllerCommonParameter pCmn, String pCampaignId) {
        KtLogUtil.d("[in]");
        mNewsImpl.applyCampaignWithCourseList(pListener, pCmn, pCampaignId);
    }

    /**
     * @fn void  updateCampaignCourseUnit(String pCampaignId, String pCourseId, int pUnit)
     * @brief キャンペーン講座の口数を更新します。
     */
    public void updateCampaignCourseUnit(String pCampaignId, String pCourseId, int pUnit) {
        KtLogUtil.d("[in]");
        mNewsImpl.updateCampaignCourseUnit(pCampaignId, pCourseId, pUnit);
    }

}
