/*
 * Sends a news article's requests to the server through a Volley queue and hands each outcome to a
 * screen listener: fetching the article detail, submitting its survey answers, sending the
 * selected campaign courses and applying to a campaign. Each request method stores its caller's
 * listener in a field and posts a MyRequest on commonParam.queue. An inner response listener or an
 * anonymous error listener then calls that field once and nulls it. Campaign course choices are
 * shared through KtSharedPrefsUtils: a detail response resets the course list to zero counts,
 * registerCampaignCourse and updateCampaignCourseUnit change it, and the two apply methods read it
 * back for sending.
 */
package jp.co.dratara.basefw.controller.impl;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseControllerCommonParameter;
import jp.co.dratara.basefw.controller.KtBaseControllerListener;
import jp.co.dratara.basefw.controller.service.json.KTCNewsJSONDataParser;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseRegistData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleAnswerData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.basefw.data.result.ResultData;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtDeviceUtil;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtSharedPrefsUtils;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances carry state between a call and its callbacks: each listener field holds at most one
 * waiting caller for its request kind. Calling the same method again before the first request
 * finishes replaces the stored listener, and whichever callback runs first receives it and clears
 * it.
 */
public class KTCNewsImpl {

    private KtBaseControllerListener.KTCGetNewsCategoryListCompleteListener mGetNewsCategoryListListener;
    private KtBaseControllerListener.KTCGetNewsListCompleteListener         mGetNewsListListener;
    private KtBaseControllerListener.KTCRefreshNewsDataCompleteListener     mRefreshNewsDataListener;
    private KtBaseControllerListener.KTCSetBookmarkCompleteListener         mSetBookmarkListener;
    private KtBaseControllerListener.KTCGetNewsDetailCompleteListener       mGetNewsDetailListener;

    public void getNewsDetailFromServer(final KtBaseControllerListener.KTCGetNewsDetailCompleteListener listener,
            final KtBaseControllerCommonParameter commonParam, String contentId) {
        // Stored before queuing so that the response and error listeners, which run later, can
        // find the caller.
        this.mGetNewsDetailListener = listener;
        Map<String, String> map = new HashMap<String, String>();
        map.put("contentid", contentId);
        MyRequest request = new MyRequest(
                YaokoApplication.getInstance(),
                MyRequest.Method.POST,
                "https://api.grocery-store.example/api/get_content_detail",
                new NewsDetailResponseListener(commonParam.manager),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The null check makes notification one-shot: once a success or an earlier
                        // error has cleared the field, a late error is ignored.
                        if (KTCNewsImpl.this.mGetNewsDetailListener != null) {
                            // The failure code depends on connectivity at the moment of the error,
                            // not on the VolleyError: 903 when KtDeviceUtil reports no network,
                            // 999 otherwise, with null data in both cases.
                            if (KtDeviceUtil.isNetworkConnected(KtBaseApplication
                                    .getInstance().getApplicationContext())) {
                                KTCNewsImpl.this.mGetNewsDetailListener
                                        .onGetNewsDetailComplete(999, null);
                            } else {
                                KTCNewsImpl.this.mGetNewsDetailListener
                                        .onGetNewsDetailComplete(903, null);
                            }
                            KTCNewsImpl.this.mGetNewsDetailListener = null;
                        }
                    }
                });
        // A 10000 ms initial timeout combined with Volley's default retry count and backoff
        // multiplier; the same policy is used for every request built in this class.
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        // The tag from commonParam groups this request with the caller's other requests on the
        // same queue.
        request.setTag(commonParam.tag);
        // Queuing is the last step, so the params, retry policy and tag are all set before the
        // queue can start the request.
        commonParam.queue.add(request);
    }

    /**
     * Turns a successful detail response into NewsDetailData, records the server clock offset and
     * resets the stored campaign course counts before notifying mGetNewsDetailListener.
     */
    class NewsDetailResponseListener extends CustomVolleyResponseListener {
        public NewsDetailResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject jsonData) {
            super.onResponse(jsonData);
            try {
                // When the data object or the contentid key is absent, org.json throws
                // JSONException, which is handled by the catch at the end of this method.
                JSONObject jsonObjectData = jsonData.getJSONObject("data");
                if (jsonObjectData == null) {
                    if (KTCNewsImpl.this.mGetNewsDetailListener != null) {
                        KTCNewsImpl.this.mGetNewsDetailListener.onGetNewsDetailComplete(999,
                                new NewsDetailData());
                        KTCNewsImpl.this.mGetNewsDetailListener = null;
                    }
                    return;
                } else if (jsonObjectData.getString("contentid") == null
                        || jsonObjectData.getString("contentid").isEmpty()) {
                    // An empty contentid is reported as 999 with an empty NewsDetailData, so on
                    // this path callers receive a non-null object, whereas the network error path
                    // passes null.
                    if (KTCNewsImpl.this.mGetNewsDetailListener != null) {
                        KTCNewsImpl.this.mGetNewsDetailListener.onGetNewsDetailComplete(999,
                                new NewsDetailData());
                        KTCNewsImpl.this.mGetNewsDetailListener = null;
                    }
                    return;
                }

                // サーバーと本体時間のズレを調査
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat)DateFormat.getDateInstance();
                // The pattern replaces the locale's default date format so that resDate and
                // resTime, joined by a space, parse as one timestamp in the device's default time
                // zone.
                simpleDateFormat.applyPattern("yyyy/MM/dd HH:mm:ss");
                // Any failure in this block, such as a missing resDate or an unparsable string, is
                // swallowed and leaves the previously saved SERVER_DATE_DIFF in place.
                try {
                    // getTime() returns milliseconds, so dividing by 1000 gives seconds. For
                    // example, a server time of 1700000000000 ms becomes 1700000000, and if
                    // getUnixTime() returns 1700000060 the stored difference is 60.
                    long unixTime = simpleDateFormat.parse(jsonObjectData.getString("resDate") + " " + jsonObjectData.getString("resTime")).getTime() / 1000;
                    if (unixTime != 0) {
                        long differTime = KtDatetimeUtil.getUnixTime() - unixTime;
                        KtSharedPrefsUtils.setSERVER_DATE_DIFF(YaokoApplication.getInstance(), differTime);
                    }
                } catch (Exception e) {
                    // noop
                }
                // キャンペーンの場合は前回選択したステータスをリセットする
                NewsDetailData detailData = KTCNewsJSONDataParser
                        .convertJSONStringToNewsDetailData(jsonData.toString());
                // Parsing uses the whole response string, not only the data object. When the
                // campaign button is shown, every course is saved with a count of 0.
                // updateCampaignCourseUnit can only change courses that are present in this saved
                // list.
                if (detailData.getIsShowCampaignButton() == 1) {
                    NewsDetailCampaignData detailCampaignData = detailData
                            .getCampaignData();
                    List<NewsDetailCampaignCourseData> courseDataList = detailCampaignData
                            .getCourseList();
                    if ((courseDataList != null) && (!courseDataList.isEmpty())) {
                        List<NewsDetailCampaignCourseRegistData> registDataList = new ArrayList<NewsDetailCampaignCourseRegistData>();
                        detailCampaignData.getApplyInfoData();
                        // Example: courses C01 and C02 are stored as (C01, 0) and (C02, 0), and
                        // applyCampaignWithCourseList skips both until one of their counts is
                        // raised.
                        for (NewsDetailCampaignCourseData data : courseDataList) {
                            registDataList.add(new NewsDetailCampaignCourseRegistData(
                                    data.getCourseValue(), 0));
                        }
                        KtSharedPrefsUtils
                                .setCAMPAIGN_SELECT_COURSE_AND_UNIT(registDataList);
                    }

                }
                // Success is reported as 0 whether or not the campaign block ran, and clearing the
                // field stops the error listener from notifying the caller again.
                if (KTCNewsImpl.this.mGetNewsDetailListener != null) {
                    KTCNewsImpl.this.mGetNewsDetailListener.onGetNewsDetailComplete(0, detailData);
                    KTCNewsImpl.this.mGetNewsDetailListener = null;
                }
            } catch (JSONException e) {
                // On a JSONException the stack trace is printed and mGetNewsDetailListener is
                // neither called nor cleared, so the caller gets no completion for this request.
                e.printStackTrace();
            }
        }
    }


    private KtBaseControllerListener.KTCAnswerQuestionCompleteListener mAnswerQuestionListener;

    public void registerNewsQuestionAnswer(
            String contentId, String moduleId, String moduleType,
            KtBaseControllerListener.KTCAnswerQuestionCompleteListener listener) {
        mAnswerQuestionListener = listener;
    }

    public void registerNewsQuestionFreeTextAnswer(
            String contentId, String moduleId, String moduleType,
            KtBaseControllerListener.KTCAnswerQuestionCompleteListener listener) {
        mAnswerQuestionListener = listener;
    }

    /**
     * ローカルに保持しているアンケート回答履歴からニュース記事のアンケートモジュールの回答をサーバーに登録します。
     *
     * @param listener
     *            アンケート回答登録リクエスト結果を画面へ返すためのコールバックリスナー
     * @param commonParam
     *            コントローラーの共有パラメータ
     * @param contentId
     *            記事のコンテントID
     * @param newsDetailData
     *            記事詳細データ
     */
    public ResultData sendNewsQuestionAnswer(final String contentId,
            final NewsDetailData newsDetailData, final KtBaseControllerCommonParameter commonParam,
            KtBaseControllerListener.KTCAnswerQuestionCompleteListener listener) {
        // The returned ResultData tells the caller whether anything was sent. Code 0 means
        // validation passed, the request was queued and the listener will be called later. Any
        // other code (999, 915, 916 or 917) means no request was sent and the listener is not
        // called for this attempt.
        mAnswerQuestionListener = listener;

        // Starts as code 0 with an empty message; each failed check overwrites the code and
        // message and returns at once, so only the first problem found is reported.
        ResultData resultData = new ResultData(0, 0, "");
        if (newsDetailData == null) {
            // 記事が取得できなかった不測の事態のため、システムエラーとする。
            resultData.setCode(999);
            return resultData;
        }
        List<NewsDetailModuleData> moduleList = newsDetailData.getModuleDataList();
        if (moduleList == null) {
            // モジュールが取得できなかった不測の事態のため、システムエラーとする。
            resultData.setCode(999);
            return resultData;
        }
        // チェック
        boolean isNumbered = false;
        int enqueteCount = 0;
        // The first pass counts the survey modules (type 4) only to decide whether messages need
        // an ordinal.
        for (NewsDetailModuleData moduleData : moduleList) {
            if (moduleData.getModuleType() != 4) {
                // アンケート以外はスキップ
                continue;
            }
            enqueteCount++;
        }
        // Example: modules of types 1, 4 and 4 give a count of 2, so messages name the failing
        // survey as 1番目 or 2番目; a lone survey gets the unnumbered text.
        if (enqueteCount > 1) {
            // 複数あるのでアンケートNo表示
            isNumbered = true;
        }

        // Reset so that the second pass can reuse the counter as a 1-based position among survey
        // modules only; non-survey modules never advance it.
        enqueteCount = 0;
        for (int i = 0; i < moduleList.size(); i++) {
            // The answer type picks the checks. A textarea needs non-blank text after trimAll, so
            // whitespace alone counts as unanswered. A checkbox is checked for selection count and
            // for other-text. Any other type is treated as a single radio answer.
            NewsDetailModuleData moduleData = moduleList.get(i);
            if (moduleData.getModuleType() != 4) {
                // アンケート以外はスキップ
                continue;
            }

            // Incremented before the checks so that any message from this iteration names this
            // module's position.
            enqueteCount++;

            // 回答済みかどうかチェック
            if (moduleData.getAnswerType().equals("textarea")) {
                // フリーテキスト
                if (KtStringUtil.isBlank(KtStringUtil.trimAll(moduleData.getIsAnswer()))) {
                    // 未回答
                    resultData.setCode(915);
                    if (isNumbered) {
                        resultData.setStringParam("" + enqueteCount + "番目のアンケートが未回答です");
                    } else {
                        resultData.setStringParam("アンケートが未回答です");
                    }
                    return resultData;
                }
            } else if (moduleData.getAnswerType().equals("checkbox")){
                // 複数選択
                int answerType = moduleData.getAnswerCountType();
                // For answerCountType 0 the code requires at least answerCount selections, and for
                // 1 at most answerCount; any other value skips the count checks.
                int answerCount = moduleData.getAnswerCount();
                // A blank answer is reported as 917 with answerCount in intParam when a minimum is
                // set, and as 915 otherwise.
                if (KtStringUtil.isBlank(moduleData.getIsAnswer())) {
                    // 未回答
                    if (answerType == 0) {
                        resultData.setCode(917);
                        resultData.setIntParam(answerCount);
                        if (isNumbered) {
                            resultData.setStringParam("" + enqueteCount + "番目のアンケートの回答は" + answerCount + "件\n選択してください");
                        } else {
                            resultData.setStringParam("アンケートの回答は" + answerCount + "件\n選択してください");
                        }
                    } else {
                        resultData.setCode(915);
                        if (isNumbered) {
                            resultData.setStringParam("" + enqueteCount + "番目のアンケートが未回答です");
                        } else {
                            resultData.setStringParam("アンケートが未回答です");
                        }
                    }
                    return resultData;
                } else {
                    // The stored answer is split on commas by
                    // KtStringUtil.convertJoinStringToList, and the count checks use the size of
                    // that list.
                    List<String> answerList = KtStringUtil.convertJoinStringToList(moduleData.getIsAnswer(), ",");
                    // A null or empty list after splitting is reported exactly like a blank
                    // answer.
                    if (answerList == null || answerList.isEmpty()) {
                        // 未回答
                        if (answerType == 0) {
                            resultData.setCode(917);
                            resultData.setIntParam(answerCount);
                            if (isNumbered) {
                                resultData.setStringParam("" + enqueteCount + "番目のアンケートの回答は" + answerCount + "件\n選択してください");
                            } else {
                                resultData.setStringParam("アンケートの回答は" + answerCount + "件\n選択してください");
                            }
                        } else {
                            resultData.setCode(915);
                            if (isNumbered) {
                                resultData.setStringParam("" + enqueteCount + "番目のアンケートが未回答です");
                            } else {
                                resultData.setStringParam("アンケートが未回答です");
                            }
                        }
                        return resultData;
                    }
                    // 回答数のチェック
                    if (answerType == 0) {
                        // 回答数指定あり
                        if (answerList.size() < answerCount) {
                            // Example: answerCountType 0, answerCount 3 and two selections give 2
                            // < 3, so the result is code 917 with intParam 3. More selections than
                            // answerCount pass this check.
                            resultData.setCode(917);
                            resultData.setIntParam(answerCount);
                            if (isNumbered) {
                                resultData.setStringParam("" + enqueteCount + "番目のアンケートの回答は" + answerCount + "件\n選択してください");
                            } else {
                                resultData.setStringParam("アンケートの回答は" + answerCount + "件\n選択してください");
                            }
                            return resultData;
                        }
                    } else if (answerType == 1) {
                        // 回答数上限あり
                        if (answerList.size() > answerCount) {
                            // Example: answerCountType 1, answerCount 1 and two selections give 2
                            // > 1, so the result is code 916 with intParam 1.
                            resultData.setCode(916);
                            resultData.setIntParam(answerCount);
                            if (isNumbered) {
                                resultData.setStringParam("" + enqueteCount + "番目のアンケートの回答は" + answerCount + "件以内で\n選択してください");
                            } else {
                                resultData.setStringParam("アンケートの回答は" + answerCount + "件以内で\n選択してください");
                            }
                            return resultData;
                        }
                    }
                    // 選択肢の「その他」のチェック
                    List<NewsDetailModuleAnswerData> answerDataList = moduleData.getAnswerDataList();
                    // Each selected value is matched against the options. If any matched option
                    // has hasOtherText 1, the module's single answerText must be non-blank after
                    // trimming, or the result is 915. A null option list skips this check.
                    if (answerDataList != null) {
                        for (String answerVal : answerList) {
                            for (NewsDetailModuleAnswerData answerData : answerDataList) {
                                if(answerVal.equals(answerData.getAnswerValue())){
                                    if (answerData.getHasOtherText() == 1) {
                                        // その他の選択肢ありの場合は詳細の入力をチェック
                                        if (KtStringUtil.isBlank(KtStringUtil.trimAll(moduleData.getAnswerText()))) {
                                            // その他選択肢の詳細が未入力
                                            resultData.setCode(915);
                                            if (isNumbered) {
                                                resultData.setStringParam("" + enqueteCount + "番目のアンケートが未回答です");
                                            } else {
                                                resultData.setStringParam("アンケートが未回答です");
                                            }
                                            return resultData;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // ラジオボタン
                if (KtStringUtil.isBlank(moduleData.getIsAnswer())) {
                    // 未回答
                    resultData.setCode(915);
                    if (isNumbered) {
                        resultData.setStringParam("" + enqueteCount + "番目のアンケートが未回答です");
                    } else {
                        resultData.setStringParam("アンケートが未回答です");
                    }
                    return resultData;
                } else {
                    // 選択肢の「その他」のチェック
                    List<NewsDetailModuleAnswerData> answerDataList = moduleData.getAnswerDataList();
                    if (answerDataList != null) {
                        for (NewsDetailModuleAnswerData answerData : answerDataList) {
                            // A radio answer is compared whole against each option value, so the
                            // other-text check applies only when the stored answer equals that
                            // option's value exactly.
                            if(moduleData.getIsAnswer().equals(answerData.getAnswerValue())){
                                if (answerData.getHasOtherText() == 1) {
                                    // その他の選択肢ありの場合は詳細の入力をチェック
                                    if (KtStringUtil.isBlank(KtStringUtil.trimAll(moduleData.getAnswerText()))) {
                                        // その他選択肢の詳細が未入力
                                        resultData.setCode(915);
                                        if (isNumbered) {
                                            resultData.setStringParam("" + enqueteCount + "番目のアンケートが未回答です");
                                        } else {
                                            resultData.setStringParam("アンケートが未回答です");
                                        }
                                        return resultData;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when every survey module has passed. The body is built as a JSON array
        // string by concatenation, with one object per survey module in list order.
        String answers = "";
        // bulkAnswer生成
        for (NewsDetailModuleData moduleData : moduleList) {
            if (moduleData.getModuleType() != 4) {
                // アンケート以外はスキップ
                continue;
            }
            // An empty answers string marks the first object, which opens the array; each later
            // object is preceded by a comma.
            if (KtStringUtil.isBlank(answers)) {
                answers += "[";
            } else {
                answers += ",";
            }
            answers += "{\"moduleId\":\"" + moduleData.getModuleId() + "\"";
            // Example: a textarea module 10 answered abc adds
            // {"moduleId":"10","answer":"abc","freeText":"abc"}. For checkbox and radio modules,
            // answer is the stored value and freeText is answerText.
            if (moduleData.getAnswerType().equals("textarea")) {
                answers += ",\"answer\":\"" + moduleData.getIsAnswer() + "\"";
                answers += ",\"freeText\":\"" + moduleData.getIsAnswer() + "\"}";
            } else {
                answers += ",\"answer\":\"" + moduleData.getIsAnswer() + "\"";
                answers += ",\"freeText\":\"" + moduleData.getAnswerText() + "\"}";
            }
        }
        answers += "]";

        // パラメータセット
        Map<String, String> map = new HashMap<String, String>();
        // The article id is sent as id, while contentid, answers and freeText are sent empty and
        // all survey data goes in bulkAnswer. A null contentId is sent as the text "null" by
        // String.valueOf.
        map.put("id", String.valueOf(contentId));
        map.put("contentid", "");
        map.put("answers", "");
        map.put("freeText", "");
        map.put("bulkAnswer", answers);
        MyRequest request = new MyRequest(
                YaokoApplication.getInstance(),
                MyRequest.Method.POST,
                "https://api.grocery-store.example/api/set_content_anser",
                new EnqueteAnswerResponseListener(commonParam.manager),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Exceptions thrown by the screen's callback are caught so that the field
                        // is still cleared. The code here is always 999, with no connectivity
                        // check, unlike the detail request.
                        if (mAnswerQuestionListener != null) {
                            try {
                                mAnswerQuestionListener.onAnswerQuestionComplete(999);
                            } catch (Exception e) {
                            }
                            mAnswerQuestionListener = null;
                        }
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        request.setTag(commonParam.tag);
        commonParam.queue.add(request);
        // Returns the code-0 result right after queuing; the server's outcome arrives later
        // through mAnswerQuestionListener.
        return resultData;
    }

    /**
     * Reports 0 for any response passed to onResponse, without reading the body, then clears
     * mAnswerQuestionListener.
     */
    class EnqueteAnswerResponseListener extends CustomVolleyResponseListener {
        public EnqueteAnswerResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject jsonData) {
            super.onResponse(jsonData);
            if (mAnswerQuestionListener != null) {
                try {
                    mAnswerQuestionListener.onAnswerQuestionComplete(0);
                } catch (Exception e) {
                }
                mAnswerQuestionListener = null;
            }
        }
    }

    public void registerFavoriteNews(String contentId,
            KtBaseControllerListener.KTCSetBookmarkCompleteListener listener) {
        mSetBookmarkListener = listener;
    }

    private KtBaseControllerListener.KTCApplyCampaignWithCourseListCompleteListener mApplyCampaignWithCourseListListener;

    /**
     * <h1>キャンペーン選択コースIDを更新</h1>
     * サーバに対して送るキャンペーンを選択します。
     *
     * @param listener
     *            キャンペーンコース選択結果を画面へ返すためのコールバックリスナー
     * @param commonParam
     *            コントローラーの共有パラメータ
     * @param contentId
     *            記事のコンテントID
     */
    public void applyCampaignWithCourseList(
            final KtBaseControllerListener.KTCApplyCampaignWithCourseListCompleteListener listener,
            final KtBaseControllerCommonParameter commonParam, String contentId) {
        KtLogUtil.d("[in]");
        // 画面の結果通知リスナー保持
        mApplyCampaignWithCourseListListener = listener;
        // 既に設定済みのコースリストを取得
        List<NewsDetailCampaignCourseRegistData> registDataList = KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE_AND_UNIT();
        // 選択コースIDリスト
        // キャンペーンコースの選択結果：カウントの保存によってJSON文字列を使用
        // 例：[{"courseName":"C01", "count":"2"},{"courseName":"C02", "count":"1"}]
        String courseStr = "";
        // Only entries with a count of at least 1 are serialised. Example: (C01, 2), (C02, 0) and
        // (C03, 1) become [{"courseName":"C01", "count":"2"},{"courseName":"C03", "count":"1"}]. A
        // null or empty list sends an empty string, and a list whose counts are all below 1 sends
        // [{}].
        if ((registDataList != null) && (!registDataList.isEmpty())) {
            // isStart withholds the separator before the first included entry, so skipped entries
            // never leave an empty object between commas.
            boolean isStart = true;
            courseStr += "[{";
            for (int index = 0; index < registDataList.size();index++) {
                NewsDetailCampaignCourseRegistData data = registDataList.get(index);
                if (data.getRegistCount() < 1) {
                    continue;
                }
                if (!isStart) {
                    courseStr += "},{";
                }
                courseStr += "\"courseName\":\"" + data.getCourseValue()
                        + "\", \"count\":\""
                        + data.getRegistCount() + "\"";
                isStart = false;
            }
            courseStr += "}]";
        }
        // パラメータセット
        Map<String, String> map = new HashMap<String, String>();
        // The same course string is passed to KtTreasureDataSender before the request is queued,
        // so it is recorded even if the request later fails.
        map.put("contentid", contentId);
        map.put("course", courseStr);

        // シリアライズしたコースリストを分析データとして送信
        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNCOURSEAPI(contentId, courseStr);

        // リクエスト生成
        MyRequest request = new MyRequest(
                YaokoApplication.getInstance(),
                MyRequest.Method.POST,
                "https://api.grocery-store.example/api/select_campaign_course",
                new CampaignCourseSelectResponseListener(commonParam.manager),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failure reports 999 without a connectivity check and clears
                        // the listener so it fires only once.
                        if (mApplyCampaignWithCourseListListener != null) {
                            mApplyCampaignWithCourseListListener.onApplyCampaignWithCourseListComplete(999);
                            mApplyCampaignWithCourseListListener = null;
                        }
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        request.setTag(commonParam.tag);
        commonParam.queue.add(request);
    }

    /**
     * 指定コースのUNIT情報を更新します。
     *
     * @param contentId
     *            記事ID
     * @param courseValue
     *            コースID
     * @param unitAfter
     *            操作後のUNITカウント数
     */
    public void updateCampaignCourseUnit (String contentId, String courseValue, int unitAfter) {
        // Reads the whole saved list, edits it and writes it back. When the saved list is null or
        // empty, the method returns without writing anything.
        List<NewsDetailCampaignCourseRegistData> registDataList = KtSharedPrefsUtils
                .getCAMPAIGN_SELECT_COURSE_AND_UNIT();
        if ((registDataList == null) || (registDataList.isEmpty())) {
            return;
        }
        for (NewsDetailCampaignCourseRegistData data : registDataList) {
            // Only the first entry with a matching course value is changed; if none matches, the
            // list is written back unchanged.
            if (data.getCourseValue().equals(courseValue)) {
                data.setRegistCount(unitAfter);
                break;
            }
        }
        // The edited list is saved again so that a later applyCampaignWithCourseList reads the new
        // count.
        KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE_AND_UNIT(registDataList);
    }

    /**
     * <h1>キャンペーンの選択コースを更新</h1>
     * 新たに選択されたコースで選択済みコースの登録状況を更新します。
     * 初期化時は、選択可能のコースリストでUNITのカウントが全て「０」の状態を保ちます。
     *
     * @param contentId
     *            記事ID
     * @param newCouceValue
     *            新たに選択されたコースID
     */
    public void registerCampaignCourse (String contentId, String newCouceValue) {
        KtLogUtil.d("[in]");
        // Two stores are updated: the single selected course, read later by applyCampaign, and the
        // course list read by applyCampaignWithCourseList, where this course's count becomes 1.
        // Other courses' counts are not reset here, so several courses can hold 1 at once.
        KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE(YaokoApplication.getInstance(),
                newCouceValue);
        updateCampaignCourseUnit(contentId, newCouceValue, 1);
    }

    /**
     * <h1>キャンペーン応募登録</h1>
     * サーバに対して応募キャンペーンを登録します。
     *
     * @param listener
     *            キャンペーン応募結果を画面へ返すためのコールバックリスナー
     * @param commonParam
     *            コントローラーの共有パラメータ
     * @param contentId
     *            記事のコンテントID
     */
    private KtBaseControllerListener.KTCEntryCampaignCompleteListener mApplyCampaignListener;
    /**
     * Sends the single course saved by registerCampaignCourse, not the counted course list used by
     * applyCampaignWithCourseList.
     */
    public void applyCampaign(final KtBaseControllerListener.KTCEntryCampaignCompleteListener listener,
            final KtBaseControllerCommonParameter commonParam, String contentId) {
        mApplyCampaignListener = listener;

        // パラメータセット
        Map<String, String> map = new HashMap<String, String>();
        map.put("contentid", contentId);
        // キャンペーン選択のコース番号を登録する
        String course = KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(YaokoApplication.getInstance());
        // With no saved course the request is still sent, with course set to an empty string.
        if (course == null) {
            course = "";
        }
        map.put("course", course);

        // The content id and course go to KtTreasureDataSender before queuing, whatever the server
        // later answers.
        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNANSWERAPI(contentId, course);

        // リクエスト生成
        MyRequest request = new MyRequest(
                YaokoApplication.getInstance(),
                MyRequest.Method.POST,
                "https://api.grocery-store.example/api/apply_campaign",
                new EntryCampaignResponseListener(commonParam.manager),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failure reports 999 and clears mApplyCampaignListener so that
                        // a late callback cannot notify it twice.
                        if (mApplyCampaignListener != null) {
                            mApplyCampaignListener.onEntryCampaignComplete(999);
                            mApplyCampaignListener = null;
                        }
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        request.setTag(commonParam.tag);
        commonParam.queue.add(request);
    }

    /**
     * キャンペーン申し込みのレスポンス受信結果リスナー
     */
    class EntryCampaignResponseListener extends CustomVolleyResponseListener {
        public EntryCampaignResponseListener(FragmentManager fm) {
            super(fm);
        }

        /**
         * サーバーに送ったキャンペーン応募のレスポンス受信結果リスナー
         *
         * @param jsonData jsonレスポンス
         */
        @Override
        public void onResponse(JSONObject jsonData) {
            super.onResponse(jsonData);
            // Completion is 0 for every response passed to onResponse; the body is not examined.
            if (mApplyCampaignListener != null) {
                mApplyCampaignListener.onEntryCampaignComplete(0);
                mApplyCampaignListener = null;
            }
        }
    }


    /**
     * CampaignCourseSelectResponseListener
     */
    class CampaignCourseSelectResponseListener extends CustomVolleyResponseListener {
        public CampaignCourseSelectResponseListener(FragmentManager fm) {
            super(fm);
        }

        /**
         * サーバーに送ったキャンペーン選択コースIDのレスポンス受信結果リスナー
         *
         * @param jsonData
         *            jsonレスポンス
         */
        @Override
        public void onResponse(JSONObject jsonData) {
            super.onResponse(jsonData);
            // As with the other response listeners, any delivered response counts as success 0,
            // and the listener is cleared afterwards.
            if (mApplyCampaignWithCourseListListener != null) {
                mApplyCampaignWithCourseListListener.onApplyCampaignWithCourseListComplete(0);
                mApplyCampaignWithCourseListListener = null;
            }
        }
    }

    public void setReadNews(String contentId) {
    }
}
