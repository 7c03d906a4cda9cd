/*
 * Shows one campaign news item as a list, loads its detail from the server through the shared
 * KtBaseController, and drives an entry button, a favorite toggle and a set of numbered dialogs.
 * Each detail-fetch callback stores the result in mNewsDetailData and mNewsDetailCampaignData,
 * keeps the server's selected course in preferences and sets mIsCourseEnable from the course list.
 * It then rebuilds the list and restyles the entry button through configRecyclerView and
 * campaignData. Entry requests, auth checks and answer results end by posting a numbered message
 * to the fragment tagged "KtStateFragment", and stateFragmentShowDialog builds the dialog whose
 * case matches that number. Favorites live in two internal JSON files: the local list, and the ids
 * whose bookmark POST succeeded.
 */
package jp.co.dratara.gui.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.integration.android.IntentIntegrator;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.login.CooperationDialogFragment;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.news.NewsDetailFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.LoginStatusUtil;
import com.quabelix.app.util.MyRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.KtStateFragment;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.controller.KtBaseControllerCommonParameter;
import jp.co.dratara.basefw.controller.KtBaseControllerListener;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtDeviceUtil;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtSharedPrefsUtils;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.dragger.ObservableRecyclerView;
import jp.co.dratara.gui.dragger.ObservableScrollViewCallbacks;
import jp.co.dratara.gui.dragger.RendererBuilder;
import jp.co.dratara.gui.dragger.ScrollState;
import jp.co.dratara.gui.news.dragger.Factory;
import jp.co.dratara.gui.news.dragger.RendererAdapter;
import jp.co.dratara.util.ConfirmDialogFragment;
import jp.co.dratara.util.DialogClick;
import jp.co.dratara.util.ErrorMessageDialogUtil;
import jp.co.dratara.util.FlexibleMessageSingleButtonDialogFragment;
import jp.co.dratara.util.MessageDoubleButtonDialogFragment;
import jp.co.dratara.util.MessageSingleButtonDialogFragment;
import jp.co.dratara.util.SharedPrefsUtils;
import jp.co.dratara.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * キャンペーン・アンケート詳細画面
 */
public class CampaignDetailActivity extends AppCompatActivity implements View.OnClickListener,
        KtBaseControllerListener.KTCCheckAuthStatusCompleteListener,
        MessageDoubleButtonDialogFragment.ActionBtnCallBackListener,
        KtBaseControllerListener.KTCEntryCampaignCompleteListener,
        KtBaseControllerListener.KTCApplyCampaignWithCourseListCompleteListener,
        KtStateFragment.StateFragmentListener,
        NewsUnlinkCardDialogFragment.NewsUnlinkDialogClickedListener,
        KtBaseControllerListener.KTCAnswerQuestionCompleteListener {

    /**
     * Rebuilt by every configRecyclerView and updateAdapter call, each time wrapping whatever
     * mNewsDetailData holds at that moment.
     */
    RendererAdapter mAdapter;
    /**
     * Null until makeObservableScrollViewCallbacks runs; each fetch callback calls that method
     * before campaignData, so updateAdapter attaches a fresh no-op instance.
     */
    private ObservableScrollViewCallbacks mObservableScrollViewCallbacks = null;
    private ObservableRecyclerView mRecyclerView;
    private Intent mIntent;
    /**
     * Set from the "news_id" int extra as text, so a missing extra gives "0" because getInt
     * defaults to 0; it stays null when the intent has no extras at all.
     */
    private String mContentId;
    /**
     * True from startProgress until stopProgress; canExec returns its negation, so onClick ignores
     * every tap while a request is in flight.
     */
    private boolean mIsExec = false;
    /**
     * Marks that an entry was asked for; onCheckAuthStatusComplete acts only while it is true and
     * then clears it, and onNegativeBtn clears it on cancel.
     */
    private boolean mIsUse = false;
    /**
     * 912 when the latest failed entry returned 912, otherwise 0. Only dialog 11 reads it.
     */
    private int mUseResultError = 0;
    private ImageView mFavorite;
    private NewsDetailData mNewsDetailData;
    /**
     * Passed with mTdScreenName to each dialog's show call.
     */
    private String mTdCategoryName = "campaign";
    /**
     * onCreate appends the content id, so news id 42 gives "detail_42".
     */
    private String mTdScreenName = "detail_";
    /**
     * Read from preferences just before entry and inserted into the confirm text of dialog 14.
     */
    private String mSelectCourse = "";
    /**
     * True when the fetched campaign has a non-empty course list; onClick then asks for course
     * confirmation instead of entering at once.
     */
    private boolean mIsCourseEnable = false;
    /**
     * Set in onActivityResult from whether preferences hold a course; while false, onCreate and
     * campaignData clear the stored course selection.
     */
    private boolean mIsEntryCampaign = false;
    /**
     * Reassigned both by the fetch callbacks and as a side effect of every campaignUseData call.
     */
    private NewsDetailCampaignData mNewsDetailCampaignData;

    /**
     * Local favorite ids, stored as {"Favorite":[{"id":n},...]}.
     */
    private final static String FAVORITE_ID_FILE_NAME = "favorite.json";
    /**
     * Ids the bookmark API accepted, stored in the same layout as the local file.
     */
    private final static String FAVORITE_ID_API_FILE_NAME = "favorite_flag.json";
    private JSONControlUtil jsonUtil;
    /**
     * Content ids the user marked as favorite; write mirrors the whole list to
     * FAVORITE_ID_FILE_NAME.
     */
    private ArrayList<Integer> favId;

    /**
     * Built once in onCreate and handed to every controller call, carrying the support fragment
     * manager, this class name and the request queue.
     */
    private KtBaseControllerCommonParameter mControllerCommonParameter = null;
    private KtBaseController mKtBaseController;
    private FragmentManager mFragmentManager;
    private KtStateFragment mKtStateFragment;

    private ActivityResultLauncher<Intent> mStartActivityForResult;

    /**
     * No-op scroll callbacks that configRecyclerView attaches; updateAdapter attaches
     * mObservableScrollViewCallbacks instead.
     */
    private ObservableScrollViewCallbacks observableScrollViewCallbacks = new ObservableScrollViewCallbacks() {
        @Override
        public void onDownMotionEvent() {
        }

        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        }
    };

    /**
     * Ids whose bookmark POST succeeded; a newly favorited id is POSTed only when it is absent
     * here, so each id is sent at most once after its success is recorded.
     */
    protected ArrayList<Integer> favIdSend = new ArrayList<Integer>();
    /**
     * Request tag for the bookmark POST, set to the NewsDetailFragment class name just before
     * queuing.
     */
    private String tag;
    /**
     * Error path for the bookmark POST: hides progress and posts arg1 15, the case that
     * stateFragmentShowDialog maps to the system error dialog.
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            stopProgress();
            mFragmentManager = getSupportFragmentManager();
            // The state fragment is looked up by tag on each use rather than held; when it is not
            // found the message is dropped and no dialog appears.
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");

            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 15, 0));
            }
        }
    };
    private ProgressBar mProgressBar;
    /**
     * Shared application request queue, used by sendFavorite.
     */
    private RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_campaign);
        // Only a fresh start adds the state fragment; after recreation the fragment manager
        // restores the tagged fragment, and adding again would leave two with the same tag.
        if (savedInstanceState == null) {
            // FragmentStateの生成
            KtStateFragment stateFragment = KtStateFragment.newInstance();

            // FragmentStateをFragmentManagerに登録
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.add(stateFragment, "KtStateFragment");
            ft.commit();
        }
        // Both favorite lists must be loaded before any fetch callback runs configRecyclerView,
        // which reads favId through isFavorite.
        readFavoriteFile();
        readFavoriteApiFile();
        queue = YaokoApplication.getInstance().getRequestQueue();

        System.out.println("###   応募コースクリア 2   mIsEntryCampaign :" + mIsEntryCampaign + ", isMemberRegistration : " + SharedPrefsUtils.isMemberRegistration());
        // A new instance always has mIsEntryCampaign false here, so the stored course is cleared
        // and then replaced by the server value in the fetch callback.
        if (!mIsEntryCampaign) {
            KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE(this, "");
        }

        mControllerCommonParameter = new KtBaseControllerCommonParameter(getSupportFragmentManager(), CampaignDetailActivity.class.getName(), YaokoApplication.getInstance().getRequestQueue());
        mKtBaseController = KtBaseController.getInstance();

        Bundle bundle = getIntent().getExtras();
        // Any parcelable passed in is only a placeholder; the fetch callback replaces it with
        // server data, or with an empty NewsDetailData when the server returns none.
        mNewsDetailData = null;
        if (bundle != null) {
            mNewsDetailData = bundle.getParcelable("news_detail");
            mContentId = String.valueOf(bundle.getInt("news_id"));
        }

        // With extras missing this yields "detail_null", since mContentId is still null.
        mTdScreenName += mContentId;

        mRecyclerView = (ObservableRecyclerView) findViewById(R.id.activity_news_detail_recycler_view);

        mFavorite = (ImageView) findViewById(R.id.activity_campaign_detail_favorite);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        mFavorite.setOnClickListener(this);

        ImageView cancel = (ImageView) findViewById(R.id.activity_campaign_detail_cancel);
        cancel.setOnClickListener(this);

        // 応募ボタン
        RelativeLayout applyBtn = (RelativeLayout) findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group);
        applyBtn.setOnClickListener(this);

        // Progress stays on, and onClick stays blocked, until the fetch callback calls
        // stopProgress.
        startProgress();

        mKtBaseController.getNewsDetailFromServer(new KtBaseControllerListener.KTCGetNewsDetailCompleteListener() {
            @Override
            public void onGetNewsDetailComplete(int resultCode, NewsDetailData newsDetailData) {
                // On a null detail an empty NewsDetailData is used while mNewsDetailCampaignData
                // keeps its earlier value, which is null on the first load.
                if (newsDetailData != null) {
                    mNewsDetailData = newsDetailData;
                    /** キャンペーンデータの取得 */
                    mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
                    if (mNewsDetailCampaignData != null) {
                        // 選択コース保持
                        KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE(CampaignDetailActivity.this, mNewsDetailCampaignData.getCourseSelect());

                        List<NewsDetailCampaignCourseData> courseData;

                        courseData = mNewsDetailCampaignData.getCourseList();

                        // Both a null and an empty course list disable the course-confirmation
                        // path.
                        if (courseData != null && !courseData.isEmpty()) {
                            mIsCourseEnable = true;
                        } else {
                            mIsCourseEnable = false;
                        }
                    }
                    // Marks this content as read using the id the server returned.
                    mKtBaseController.setReadNews(mNewsDetailData.getContentId());
                } else {
                    mNewsDetailData = new NewsDetailData();
                }

                // Stores the retained unit count only when apply info exists; otherwise the
                // previous preference value is kept.
                if (mNewsDetailCampaignData != null && mNewsDetailCampaignData.getApplyInfoData() != null) {
                    SharedPrefsUtils.setPrefCampaignCourseRemainingLot(mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit());
                }

                // The share URL is blanked before the adapter is built from this data.
                mNewsDetailData.setShareUrl("");
                stopProgress();

                // Order matters: configRecyclerView builds the list and favorite icon,
                // makeObservableScrollViewCallbacks prepares the callbacks that updateAdapter
                // attaches, and campaignData restyles the button and then calls updateAdapter.
                configRecyclerView();

                makeObservableScrollViewCallbacks();

                campaignData();
            }
        }, mControllerCommonParameter, mContentId);

        // ふわっとメモボタンを押下
        findViewById(R.id.memo_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_FLOATING_MEMO(mContentId);

                Intent intent = new Intent(getApplicationContext(), MemoActivity.class);
                startActivity(intent);
            }
        });

        // The launcher has to be registered during onCreate, because the Activity Result API
        // rejects registration after the activity starts; OnCooperationDialogClickListener uses it
        // to launch the login intent, and its result is not read.
        mStartActivityForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                    }
                });

        // Sent only on a fresh start, so a configuration change does not log the view twice.
        if (savedInstanceState == null) {
            GoogleAnalyticsSender.sendFBEvent("NEWS_1_2_DETAIL", mContentId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Drops the tap while startProgress is in effect, so a second press cannot start a second
        // entry or favorite request.
        if (!canExec()) {
            return;
        }

        if (v.getId() == R.id.activity_news_campaign_detail_point_linear_layout_btn_group) {
            // campaignUseData returns 0 for open, 1 for already entered, 999 for upcoming and -1
            // for expired; only 0 proceeds to entry.
            int campaignUseData = campaignUseData(mNewsDetailData);

            if (campaignUseData == 0) {

                // Set before branching so a later onCheckAuthStatusComplete with status 0 knows an
                // entry was requested.
                mIsUse = true;
                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNENTRY(mContentId);

                LoginStatusUtil loginStatusUtil = new LoginStatusUtil(getApplicationContext());
                // A "NONE" login status goes to dialog 7, the unlink-card dialog, instead of
                // entering.
                if (!loginStatusUtil.getLoginStatus().equals("NONE")) {
                    // With courses, a non-blank stored course opens confirm dialog 14, and a blank
                    // one opens the not-selected dialog 13; nothing is sent yet.
                    if (mIsCourseEnable) {
                        //キャンペーン応募ボタンを押下 選択式の場合
                        mSelectCourse = KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(KtBaseApplication.getInstance());

                        // 選択されたコースがある場合
                        if (!KtStringUtil.isBlank(mSelectCourse)) {
                            mFragmentManager = getSupportFragmentManager();
                            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
                            if (mKtStateFragment != null) {
                                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 14, 0));
                            }
                        } else {
                            mFragmentManager = getSupportFragmentManager();
                            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
                            if (mKtStateFragment != null) {
                                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 13, 0));
                            }
                        }
                    } else {
                        // Without courses the entry is sent at once; when offline,
                        // checkNetworkConnection shows dialog 3 and nothing is sent.
                        if (checkNetworkConnection()) {
                            startProgress();
                            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNANSWER(mNewsDetailData.getContentId(), "応募ボタン : " + KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(this));
                            // The result arrives in onEntryCampaignComplete, which starts by
                            // calling stopProgress.
                            mKtBaseController.entryCampaign(this, mControllerCommonParameter, mContentId);
                        }
                    }
                } else {
                    mFragmentManager = getSupportFragmentManager();
                    mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
                    if (mKtStateFragment != null) {
                        mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 7, 0));
                    }
                }
            }
        } else if (v.getId() == R.id.activity_campaign_detail_favorite) {
            // お気入りボタンを押下
            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_BOOKMARK(mContentId);


            // The state before toggling picks the branch. Example: an unselected icon for id 42
            // adds 42 to favId and rewrites the file; the POST is sent only when favIdSend lacks
            // 42. Unselecting removes 42 and rewrites only if it was present.
            boolean isSelect = mFavorite.isSelected();

            mFavorite.setSelected(!isSelect);
            if (isSelect) {
                int idindex = favId.indexOf(KtStringUtil.convertStringToInt(mContentId));
                if (idindex != -1) {
                    favId.remove(idindex);
                    write();
                }
            } else {
                if (favIdSend.indexOf(KtStringUtil.convertStringToInt(mContentId)) == -1) {
                    sendFavorite(KtStringUtil.convertStringToInt(mContentId));
                    favId.add(KtStringUtil.convertStringToInt(mContentId));
                    write();
                } else {
                    favId.add(KtStringUtil.convertStringToInt(mContentId));
                    write();
                }
            }
            // Both flags are raised on every toggle, whether the id was added or removed.
            SharedPrefsUtils.setPrefNewsDetailsModified(true);
            SharedPrefsUtils.setPrefHashtagNewsDetailsModified(true);
        } else if (v.getId() == R.id.activity_campaign_detail_cancel) {
            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_BATSU(mContentId);
            // The close button logs an event and leaves the screen through onBackPressed.
            onBackPressed();
        }
    }

    /**
     * Does nothing while mNewsDetailData is null; otherwise it sets a vertical layout, stores two
     * view settings in preferences, installs a new adapter over the current data and sets the
     * favorite icon from isFavorite.
     */
    public void configRecyclerView() {

        if (mNewsDetailData != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);

            SharedPrefsUtils.setCampaignDetailViewPattern(5);
            SharedPrefsUtils.setCampaignDetailViewCount(2);

            final Factory factory = new Factory(this);
            final LayoutInflater inflater = LayoutInflater.from(this);
            final RendererBuilder builder = new RendererBuilder(factory);
            mAdapter = new RendererAdapter(mNewsDetailData, builder, inflater);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setScrollViewCallbacks(observableScrollViewCallbacks);

            // The favorite icon follows favId, not the server data, so it reflects local toggles
            // made earlier on this device.
            if (!isFavorite()) {
                mFavorite.setSelected(false);
            } else {
                mFavorite.setSelected(true);
            }
        }
    }

    /**
     * Restyles the entry button from the campaign state, hides it for unsupported entry styles,
     * then rebuilds the adapter through updateAdapter.
     */
    private void campaignData() {
        if (mNewsDetailData != null) {
            /** キャンペーン状態のチェック*/
            int campaignUseData = campaignUseData(mNewsDetailData);

            // State 0 keeps the button enabled, 1 shows it as entered, 999 shows it as coming
            // soon, and -1 shows it as expired; the last three also disable it.
            if (campaignUseData != -1) {
                if (campaignUseData == 0) {
                    System.out.println("###   応募コースクリア 1   mIsEntryCampaign :" + mIsEntryCampaign + ", isMemberRegistration : " + SharedPrefsUtils.isMemberRegistration());
                    // When no course has been entered, both the stored preference and the
                    // in-memory course selection are cleared, so the list starts with nothing
                    // chosen.
                    if (!mIsEntryCampaign) {
                        KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE(this, "");
                        mNewsDetailData.getCampaignData().setCourseSelect("");
                    }
                    // Picks up the campaign object again after campaignUseData reassigned it.
                    mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
                } else if (campaignUseData == 1) {
                    setReservedBtn();
                } else if (campaignUseData == 999) {
                    // [ 予定 ]
                    setComingSoonBtn();
                }
            } else {
                // [ 期間外 ]
                setDisplayPeriodExpiredBtn();
            }
            NewsDetailCampaignData campaignData = mNewsDetailData.getCampaignData();

            int courseSelectWay = campaignData.getCourseSelectWay();
            int campaignType = campaignData.getCampaignType();

            List<NewsDetailCampaignCourseData> courseList = campaignData.getCourseList();

            System.out.println("###   courseList.size : " + courseList.size());

            // Visibility rules: select way 0 hides the button when Utility.showApply returns 2 or
            // when the campaign type is neither 0 nor 1; way 1 keeps it; any other way hides it.
            // Example: select way 2 hides the button.
            if (courseSelectWay == 0) {
                if (Utility.showApply(mNewsDetailData) == 2) {
                    invisibleFloatingApplyBtn();
                } else if (campaignType != 0 && campaignType != 1) {
                    invisibleFloatingApplyBtn();
                }
            } else if (courseSelectWay != 1) {
                invisibleFloatingApplyBtn();
            }
            // The adapter is rebuilt after the button changes, so the list renders from the
            // possibly cleared course selection.
            updateAdapter();
        }
    }


    /**
     * Repeats configRecyclerView's list setup without its null check, preference writes or
     * favorite icon, and attaches mObservableScrollViewCallbacks instead of the no-op field.
     */
    private void updateAdapter() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        final Factory factory = new Factory(this);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final RendererBuilder builder = new RendererBuilder(factory);
        mAdapter = new RendererAdapter(mNewsDetailData, builder, inflater);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setScrollViewCallbacks(mObservableScrollViewCallbacks);
    }

    /**
     * Left days of 999 return 999 and -1 returns -1 before login is checked; otherwise a logged-in
     * user with isUsed 1 gets 1, and everything else, including null input, returns 0. Example:
     * left days 5 while logged out returns 0. It also overwrites mNewsDetailCampaignData.
     */
    private int campaignUseData(NewsDetailData newsDetailData) {
        if (newsDetailData != null) {
            mNewsDetailCampaignData = newsDetailData.getCampaignData();
            if (mNewsDetailCampaignData.getLeftDays() == 999) {
                return 999;
            } else if (mNewsDetailCampaignData.getLeftDays() == -1) {
                return -1;
            } else {
                LoginStatusUtil loginStatusUtil = new LoginStatusUtil(getApplicationContext());
                if (!loginStatusUtil.getLoginStatus().equals("NONE")) {
                    if (mNewsDetailCampaignData.getIsUsed() == 1) {
                        // 予約済の場合
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * [ 応募済 ]
     */
    private void setReservedBtn() {
        // Unlike the other two states, this one keeps the text background.
        TextView cpApplyTxt = (TextView) findViewById(R.id.activity_campaign_detail_oubo_text);
        cpApplyTxt.setText(R.string.campaign_display_period_entered);
        RelativeLayout applyBtn = (RelativeLayout) findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group);
        applyBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.campaign_entered_color));
        applyBtn.setEnabled(false);
    }

    /**
     * [ 予定 ]
     */
    private void setComingSoonBtn() {

        TextView cpApplyTxt = (TextView) findViewById(R.id.activity_campaign_detail_oubo_text);
        cpApplyTxt.setText(R.string.campaign_coming_soon);
        cpApplyTxt.setBackground(null);
        RelativeLayout applyBtn = (RelativeLayout) findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group);
        applyBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.campaign_entered_color));
        applyBtn.setEnabled(false);

    }

    /**
     * [ 期間外 ]
     */
    private void setDisplayPeriodExpiredBtn() {
        // Same disabled style as coming soon, with the expired text.
        TextView cpApplyTxt = (TextView) findViewById(R.id.activity_campaign_detail_oubo_text);
        cpApplyTxt.setText(R.string.campaign_display_period_expired);
        cpApplyTxt.setBackground(null);
        RelativeLayout applyBtn = (RelativeLayout) findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group);
        applyBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.campaign_entered_color));
        applyBtn.setEnabled(false);

    }

    /**
     * Hides both the text and the button container and disables the button; none of the code here
     * sets these views visible again.
     */
    private void invisibleFloatingApplyBtn() {
        TextView cpApplyTxt = (TextView) findViewById(R.id.activity_campaign_detail_oubo_text);
        cpApplyTxt.setVisibility(View.GONE);
        cpApplyTxt.setBackground(null);
        RelativeLayout applyBtn = (RelativeLayout) findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group);
        applyBtn.setEnabled(false);
        applyBtn.setVisibility(View.GONE);
    }

    /**
     * Returns true when connected; otherwise it posts dialog 3, whose OK button calls
     * stopProgress, and returns false.
     */
    private boolean checkNetworkConnection() {
        boolean ret = KtDeviceUtil.isNetworkConnected(KtBaseApplication.getInstance());

        if (ret) {
            return true;
        } else {
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 3, 0));
            }
            return false;
        }
    }

    /**
     * Status 0 enters the campaign only while mIsUse is set; 906 shows dialog 6 whatever mIsUse
     * is; any other status shows dialog 7 only while mIsUse is set. mIsUse is cleared in both
     * paths that act on it.
     */
    @Override
    public void onCheckAuthStatusComplete(int status) {
        // 認証結果成功
        if (status == 0) {
            if (mIsUse) {
                // 応募可能
                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNANSWER(mNewsDetailData.getContentId(), "応募ボタン : " + KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(this));
                mKtBaseController.entryCampaign(this, mControllerCommonParameter, mContentId);
                mIsUse = false;
            }
        } else if (status == 906) {
            // 資格喪失状態
            startProgress();
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 6, 0));
            }
        } else {
            // 認証エラー
            if (mIsUse) {
                startProgress();
                mFragmentManager = getSupportFragmentManager();
                mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
                if (mKtStateFragment != null) {
                    mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 7, 0));
                }
                mIsUse = false;
            }
        }
    }

    @Override
    public void onPositiveBtn() {
        stopProgress();
    }

    @Override
    public void onNegativeBtn() {
        // キャンセルボタンが押された場合
        mIsUse = false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Reached after a launched activity returns, for example a barcode scan started by
        // IntentIntegrator; the request code is not checked and the detail is refetched in every
        // case.
        super.onActivityResult(requestCode, resultCode, intent);

        // 応募コースが選択済みかを保持する
        if ("".equals(KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(this))) {
            mIsEntryCampaign = false;
        } else {
            mIsEntryCampaign = true;
        }
        // Unlike the onCreate callback, this one does not overwrite the stored course with the
        // server value and does not blank the share URL.
        mKtBaseController.getNewsDetailFromServer(new KtBaseControllerListener.KTCGetNewsDetailCompleteListener() {
            @Override
            public void onGetNewsDetailComplete(int resultCode, NewsDetailData newsDetailData) {
                if (newsDetailData != null) {
                    mNewsDetailData = newsDetailData;
                    /** キャンペーンデータの取得 */
                    mNewsDetailCampaignData = mNewsDetailData.getCampaignData();

                    List<NewsDetailCampaignCourseData> courseData;

                    courseData = mNewsDetailCampaignData.getCourseList();

                    if (courseData != null && !courseData.isEmpty()) {
                        mIsCourseEnable = true;
                    } else {
                        mIsCourseEnable = false;
                    }
                    mKtBaseController.setReadNews(mNewsDetailData.getContentId());
                } else {
                    mNewsDetailData = new NewsDetailData();
                }

                // The retained unit count is updated only when apply info exists, as in onCreate.
                if (mNewsDetailCampaignData != null && mNewsDetailCampaignData.getApplyInfoData() != null) {
                    SharedPrefsUtils.setPrefCampaignCourseRemainingLot(mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit());
                }

                stopProgress();

                configRecyclerView();

                makeObservableScrollViewCallbacks();

                campaignData();
            }
        }, mControllerCommonParameter, mContentId);
    }

    /**
     * Shows the spinner and blocks onClick through mIsExec.
     */
    public void startProgress() {
        mIsExec = true;
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the spinner and lets onClick act again.
     */
    public void stopProgress() {
        mIsExec = false;
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Returns the opposite of mIsExec.
     */
    public boolean canExec() {
        if (mIsExec) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Creates a fresh no-op callback set that updateAdapter attaches; it must run before
     * campaignData in each fetch callback.
     */
    private void makeObservableScrollViewCallbacks() {
        mObservableScrollViewCallbacks = new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void stateFragmentShowDialog(int dialogId) {
        Bundle bundle;
        switch (dialogId) {
            case 3:
                MessageSingleButtonDialogFragment mCouponManager3 = MessageSingleButtonDialogFragment.newInstance();
                bundle = new Bundle();
                // The title goes under the "mCouponTimer" key, the same key every single-button
                // dialog in this method uses for its title.
                bundle.putInt("mCouponTimer", R.string.network_error_title);
                bundle.putInt("message", R.string.network_error_messege);
                bundle.putInt("positive_btn", R.string.ok);
                mCouponManager3.setArguments(bundle);
                mCouponManager3.setOnMessageSingleButtonDialogClickListener(new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                    @Override
                    public void OnButtonClick() {
                        mCouponManager3.dismiss();
                        // Clears progress left on by a caller that started it before
                        // checkNetworkConnection failed, such as case 14.
                        stopProgress();
                    }
                });
                mCouponManager3.show(getSupportFragmentManager(), "message", mTdCategoryName, mTdScreenName);
                break;
            case 6:
                ErrorMessageDialogUtil.showCardAuthLostMessageDialog(getSupportFragmentManager(), mTdCategoryName, mTdScreenName, new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                    @Override
                    public void OnButtonClick() {
                        // Closing the lost-auth dialog leaves the screen.
                        onBackPressed();
                    }
                });
                break;
            case 7:
                NewsUnlinkCardDialogFragment fragment = NewsUnlinkCardDialogFragment.newInstance(mContentId);
                fragment.setUnlinkDialogClickedListener(this);
                // The unlink dialog is shown through getFragmentManager, not the support fragment
                // manager used everywhere else, and reports back through this activity as its
                // listener.
                fragment.show(getFragmentManager(), "yaoko_campaign_use");
                break;
            case 9:
                MessageSingleButtonDialogFragment mLostError = MessageSingleButtonDialogFragment.newInstance();
                bundle = new Bundle();
                bundle.putInt("mCouponTimer", R.string.card_auth_error_title_single);
                bundle.putInt("message", R.string.card_invalid_auth_exec_message);
                bundle.putInt("positive_btn", R.string.ok);
                mLostError.setArguments(bundle);
                mLostError.setOnMessageSingleButtonDialogClickListener(new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                    @Override
                    public void OnButtonClick() {
                        mLostError.dismiss();
                    }
                });
                mLostError.show(getSupportFragmentManager(), "message", mTdCategoryName, mTdScreenName);

                break;
            case 11:
                MessageSingleButtonDialogFragment uerError1 = MessageSingleButtonDialogFragment.newInstance();
                bundle = new Bundle();
                bundle.putInt("mCouponTimer", R.string.campaign_detail_error_title);
                // mUseResultError is 912 only when the latest failed entry returned 912; then
                // the first message is used.
                if (mUseResultError == 912) {
                    // For any status other than 912, the card-registration message below is used.
                    bundle.putInt("message", R.string.campaign_detail_error_title);
                } else {
                    bundle.putInt("message", R.string.campaign_detail_error_messege_regist_card_);
                }
                bundle.putInt("positive_btn", R.string.ok);
                uerError1.setArguments(bundle);
                uerError1.setOnMessageSingleButtonDialogClickListener(new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                    @Override
                    public void OnButtonClick() {
                        uerError1.dismiss();
                    }
                });
                uerError1.show(getSupportFragmentManager(), "message", mTdCategoryName, mTdScreenName);
                break;
            case 13:
                MessageSingleButtonDialogFragment notSelectedError = MessageSingleButtonDialogFragment.newInstance();
                bundle = new Bundle();
                bundle.putInt("mCouponTimer", R.string.campaign_course_select_error_title);
                bundle.putInt("message", R.string.campaign_course_select_error_messege);
                bundle.putInt("positive_btn", R.string.ok);
                notSelectedError.setArguments(bundle);
                notSelectedError.setOnMessageSingleButtonDialogClickListener(new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                    @Override
                    public void OnButtonClick() {
                        notSelectedError.dismiss();
                    }
                });
                notSelectedError.show(getSupportFragmentManager(), "message", mTdCategoryName, mTdScreenName);
                break;
            case 14:
                ConfirmDialogFragment alertDialog = ConfirmDialogFragment.newInstance();
                bundle = new Bundle();
                // The title and message are passed as resolved strings, the message built from the
                // course stored in mSelectCourse.
                bundle.putString("title", getString(R.string.campaign_detail_campaign_course));
                bundle.putString("message", getString(R.string.campaign_confirm_message, mSelectCourse));
                alertDialog.setArguments(bundle);
                alertDialog.setCouponUseConfirmDialogListener(new DialogClick.CouponUseConfirmDialogListener() {
                    @Override
                    public void btnResult(int buttonId) {
                        // Only the positive button acts; any other button closes the dialog
                        // without entering and leaves mIsUse as onClick set it.
                        if (buttonId == R.id.dialog_fragment_confirm_positive_btn) {
                            // Progress is started before the network check, so when offline,
                            // dialog 3's OK button is what clears it.
                            startProgress();
                            if (checkNetworkConnection()) {
                                startProgress();
                                mIsUse = true;
                                mKtBaseController.entryCampaign(CampaignDetailActivity.this, mControllerCommonParameter, mContentId);
                            }
                        }
                    }
                });
                alertDialog.show(getSupportFragmentManager(), "message");
                break;
            case 15:
                MessageSingleButtonDialogFragment mCouponManager2 = MessageSingleButtonDialogFragment.newInstance();
                bundle = new Bundle();
                bundle.putInt("mCouponTimer", R.string.system_error_title);
                bundle.putInt("message", R.string.system_error_messege);
                bundle.putInt("positive_btn", R.string.ok);
                mCouponManager2.setArguments(bundle);
                mCouponManager2.setOnMessageSingleButtonDialogClickListener(new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                    @Override
                    public void OnButtonClick() {
                        mCouponManager2.dismiss();
                        stopProgress();
                        // After a system error the button state is reapplied from the current
                        // data.
                        campaignData();
                    }
                });
                mCouponManager2.show(getSupportFragmentManager(), "message", mTdCategoryName, mTdScreenName);
                break;
            case 16:
                MessageSingleButtonDialogFragment dlgauth1 = MessageSingleButtonDialogFragment.newInstance();
                bundle = new Bundle();
                bundle.putInt("mCouponTimer", R.string.campaign_comp_title);
                bundle.putInt("message", R.string.campaign_comp_messege);
                bundle.putInt("positive_btn", R.string.ok);
                dlgauth1.setArguments(bundle);
                dlgauth1.setOnMessageSingleButtonDialogClickListener(new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                    @Override
                    public void OnButtonClick() {
                        dlgauth1.dismiss();
                    }
                });
                dlgauth1.show(getSupportFragmentManager(), "message", mTdCategoryName, mTdScreenName);
                break;
            default:
                break;
        }
    }

    /**
     * Shows caller-provided title and message strings in a flexible dialog; any exception while
     * building or showing it is printed and swallowed.
     */
    public void showErrorMessage(String title, String message) {
        try {
            final FlexibleMessageSingleButtonDialogFragment flexibleMessageSingleButtonDialogFragment = FlexibleMessageSingleButtonDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("mCouponTimer", title);
            bundle.putString("message", message);
            bundle.putInt("positive_btn", R.string.ok);
            flexibleMessageSingleButtonDialogFragment.setArguments(bundle);
            flexibleMessageSingleButtonDialogFragment.setOnMessageSingleButtonDialogClickListener(new FlexibleMessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
                @Override
                public void OnButtonClick() {
                    flexibleMessageSingleButtonDialogFragment.dismiss();
                }
            });
            // Empty category and screen names are passed, unlike the numbered dialogs.
            flexibleMessageSingleButtonDialogFragment.show(getSupportFragmentManager(), "message", "", "", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every touch on the list sends event 1; returning false leaves the touch unconsumed, so
     * scrolling and item clicks still work.
     */
    public void setBroadcastTouchEvent() {
        try {
            mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    sendBroadcastEvent(1);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Sends a local broadcast carrying the given news event.
    private void sendBroadcastEvent(int event) {
        Intent intent = new Intent();
        intent.setAction("katta.news.broadcast.action.event");
        intent.putExtra("event", event);
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
    }

    /**
     * Posts the analytics call to the main looper, sending the content id and module count; any
     * exception, for example a null detail, is swallowed.
     */
    public void sendAnswerComplete() {
        Handler mGTMHandler = new Handler(KtBaseApplication.getInstance().getMainLooper());
        mGTMHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_SELECTCAMPAIGNANSWER(mContentId, String.valueOf(mNewsDetailData.getModuleCount()));
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Enters straight away for select ways 0 and 2, sends way 1 through the course dialogs 14 or
     * 13, and does nothing for other ways; already-used campaigns return first, and a "NONE" login
     * shows dialog 7. Progress and network checks are not done here.
     */
    public void onClickEntry() {
        // Refreshes the controller reference before use.
        mKtBaseController = KtBaseController.getInstance();

        // This local shadows the field, so the field keeps its previous value.
        NewsDetailCampaignData mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
        if (mNewsDetailCampaignData.getIsUsed() == 1) {
            return;
        }

        LoginStatusUtil loginStatusUtil = new LoginStatusUtil(getApplicationContext());
        if (!loginStatusUtil.getLoginStatus().equals("NONE")) {
            int courseSelectWay = mNewsDetailCampaignData.getCourseSelectWay();
            switch (courseSelectWay) {
                case 0:
                    // Entry uses the content id from the fetched data, not mContentId.
                    mKtBaseController.entryCampaign(this, mControllerCommonParameter, mNewsDetailData.getContentId());
                    break;
                case 1:
                    //選択式
                    mSelectCourse = KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(KtBaseApplication.getInstance());

                    // 選択されたコースがある場合
                    if (!KtStringUtil.isBlank(mSelectCourse)) {
                        mFragmentManager = getSupportFragmentManager();
                        mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
                        if (mKtStateFragment != null) {
                            mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 14, 0));
                        }
                    } else {
                        mFragmentManager = getSupportFragmentManager();
                        mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
                        if (mKtStateFragment != null) {
                            mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 13, 0));
                        }
                    }
                    break;
                case 2:
                    mKtBaseController.entryCampaign(this, mControllerCommonParameter, mNewsDetailData.getContentId());
                    break;
            }
        } else {
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 7, 0));
            }
        }
    }

    /**
     * Always asks for dialog 13, the course-not-selected message, whatever is stored.
     */
    public void onClickApply() {
        mFragmentManager = getSupportFragmentManager();
        mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
        if (mKtStateFragment != null) {
            mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 13, 0));
        }

    }

    @Override
    public void onEntryCampaignComplete(int status) {
        stopProgress();
        if (status == 0) {
            // Progress is turned back on so taps stay blocked during the refetch.
            startProgress();
            mKtBaseController.getNewsDetailFromServer(new KtBaseControllerListener.KTCGetNewsDetailCompleteListener() {
                @Override
                public void onGetNewsDetailComplete(int resultCode, NewsDetailData newsDetailData) {
                    if (newsDetailData != null) {
                        mNewsDetailData = newsDetailData;
                        /** キャンペーンデータの取得 */
                        mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
                        if (mNewsDetailCampaignData != null) {
                            // 選択コース保持
                            KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE(CampaignDetailActivity.this, mNewsDetailCampaignData.getCourseSelect());

                            List<NewsDetailCampaignCourseData> courseData;

                            courseData = mNewsDetailCampaignData.getCourseList();

                            if (courseData != null && !courseData.isEmpty()) {
                                mIsCourseEnable = true;
                            } else {
                                mIsCourseEnable = false;
                            }
                        }
                    } else {
                        mNewsDetailData = new NewsDetailData();
                    }

                    if (mNewsDetailCampaignData != null && mNewsDetailCampaignData.getApplyInfoData() != null) {
                        SharedPrefsUtils.setPrefCampaignCourseRemainingLot(mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit());
                    }

                    mNewsDetailData.setShareUrl("");
                    stopProgress();

                    configRecyclerView();

                    makeObservableScrollViewCallbacks();

                    campaignData();
                }
            }, mControllerCommonParameter, mContentId);
        } else if (status == 901) {
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 15, 0));
            }
        } else {
            // Resets to 0 for any other failure, so an earlier 912 does not change the message of
            // a later error.
            mUseResultError = (status == 912) ? 912 : 0;
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 11, 0));
            }
        }
    }

    @Override
    public void onApplyCampaignWithCourseListComplete(int status) {
        System.out.println(" ");
        System.out.println("###   CampaignDetailActivity onApplyCampaignWithCourseListComplete   ###");
        System.out.println("###   result : " + status + ", mContentId : " + mContentId);

        if (status == 0) {
            mKtBaseController.getNewsDetailFromServer(new KtBaseControllerListener.KTCGetNewsDetailCompleteListener() {
                @Override
                public void onGetNewsDetailComplete(int resultCode, NewsDetailData newsDetailData) {
                    if (newsDetailData != null) {
                        mNewsDetailData = newsDetailData;
                        /** キャンペーンデータの取得 */
                        mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
                        if (mNewsDetailCampaignData != null) {
                            // 選択コース保持
                            KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE(CampaignDetailActivity.this, mNewsDetailCampaignData.getCourseSelect());

                            List<NewsDetailCampaignCourseData> courseData;

                            courseData = mNewsDetailCampaignData.getCourseList();

                            if (courseData != null && !courseData.isEmpty()) {
                                mIsCourseEnable = true;
                            } else {
                                mIsCourseEnable = false;
                            }
                        }
                    } else {
                        mNewsDetailData = new NewsDetailData();
                    }

                    if (mNewsDetailCampaignData != null && mNewsDetailCampaignData.getApplyInfoData() != null) {
                        SharedPrefsUtils.setPrefCampaignCourseRemainingLot(mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit());
                    }

                    mNewsDetailData.setShareUrl("");
                    // Progress is cleared here even though this path did not start it.
                    stopProgress();

                    updateAdapter();
                }
            }, mControllerCommonParameter, mContentId);
        } else if (status == 901) {
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 15, 0));
            }
        } else {
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 15, 0));
            }
        }
    }

    @Override
    public void cooperationButtonClickedForNews() {
        if (isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        } else {
            final CooperationDialogFragment cooperationDialogFragment = new CooperationDialogFragment();
            cooperationDialogFragment.setOnCooperationDialogListener(new OnCooperationDialogClickListener());
            cooperationDialogFragment.show(getSupportFragmentManager(), "yaoko_cooperation");
        }
    }

    /**
     * Handles the cooperation dialog choices: login goes through the result launcher registered in
     * onCreate, and barcode reading starts a scan.
     */
    public class OnCooperationDialogClickListener implements CooperationDialogFragment.onCooperationDialogListener {

        @Override
        public void onNetClubLoginClick(final Intent intent) {
            // The launcher was registered in onCreate, so it is ready whenever the dialog reports
            // a click.
            mStartActivityForResult.launch(intent);
        }

        @Override
        public void onBarcodeReadClick() {
            AppCompatActivity activity = CampaignDetailActivity.this;
            // Scanning only starts while the activity is not finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
                // The scan accepts one-dimensional barcode formats only and uses a capture
                // activity whose orientation is not locked.
                IntentIntegrator integrator = new IntentIntegrator(CampaignDetailActivity.this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
                integrator.setOrientationLocked(false);
                integrator.initiateScan();
            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }
    }

    @Override
    public void onAnswerQuestionComplete(int result) {
        // Result 0 shows the completion dialog 16, then posts a full refetch to the main looper;
        // any other result shows dialog 15.
        if (result == 0) {
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 16, 0));
            }
            Handler mGTMHandler = new Handler(KtBaseApplication.getInstance().getMainLooper());
            mGTMHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Progress blocks taps until the refetch callback calls stopProgress.
                        startProgress();

                        mKtBaseController.getNewsDetailFromServer(new KtBaseControllerListener.KTCGetNewsDetailCompleteListener() {

                            @Override
                            public void onGetNewsDetailComplete(int resultCode, NewsDetailData newsDetailData) {
                                if (newsDetailData != null) {
                                    mNewsDetailData = newsDetailData;
                                    /** キャンペーンデータの取得 */
                                    mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
                                    if (mNewsDetailCampaignData != null) {
                                        KtSharedPrefsUtils.setCAMPAIGN_SELECT_COURSE(CampaignDetailActivity.this, mNewsDetailCampaignData.getCourseSelect());

                                        List<NewsDetailCampaignCourseData> courseData;

                                        courseData = mNewsDetailCampaignData.getCourseList();

                                        if (courseData != null && !courseData.isEmpty()) {
                                            mIsCourseEnable = true;
                                        } else {
                                            mIsCourseEnable = false;
                                        }
                                    }
                                } else {
                                    mNewsDetailData = new NewsDetailData();
                                }
                                if (mNewsDetailCampaignData != null && mNewsDetailCampaignData.getApplyInfoData() != null) {
                                    SharedPrefsUtils.setPrefCampaignCourseRemainingLot(mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit());
                                }
                                mNewsDetailData.setShareUrl("");
                                stopProgress();
                                configRecyclerView();
                                makeObservableScrollViewCallbacks();
                                campaignData();
                            }
                        }, mControllerCommonParameter, mContentId);
                    } catch (Exception e) {
                        mFragmentManager = getSupportFragmentManager();
                        mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
                        if (mKtStateFragment != null) {
                            mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 15, 0));
                        }
                    }
                }
            });


        } else {
            // システムエラー
            mFragmentManager = getSupportFragmentManager();
            mKtStateFragment = (KtStateFragment) mFragmentManager.findFragmentByTag("KtStateFragment");
            if (mKtStateFragment != null) {
                mKtStateFragment.handler.sendMessage(mKtStateFragment.handler.obtainMessage(4609089, 15, 0));
            }
        }
    }

    /**
     * *********************************************************************************************
     * * favoriteをファイル保存及び解析
     **********************************************************************************************/
    private void readFavoriteFile() {
        // Rebuilds favId from the file. A missing file leaves it empty; a read or parse error
        // keeps the ids read before it. Example: {"Favorite":[{"id":3},{"id":7}]} yields [3, 7].
        jsonUtil = new JSONControlUtil(YaokoApplication.getInstance().getApplicationContext());
        favId = new ArrayList<Integer>();
        if (jsonUtil.exists(FAVORITE_ID_FILE_NAME)) {
            byte[] data;
            JSONObject object;
            try {
                data = jsonUtil.readInternalJsonFile(FAVORITE_ID_FILE_NAME);
                object = new JSONObject(new String(data));
                JSONArray List = object.getJSONArray("Favorite");
                for (int c = 0; c < List.length(); c++) {
                    JSONObject parent = List.getJSONObject(c);
                    int id = parent.getInt("id");
                    favId.add(id);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void write() {
        // Rewrites the whole file from favId in list order; JSON or IO errors are printed and the
        // file may be left unchanged.
        try {
            JSONObject sources = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < favId.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("id", favId.get(i));
                array.put(obj);
            }
            sources.put("Favorite", array);

            jsonUtil = new JSONControlUtil(YaokoApplication.getInstance().getApplicationContext());
            jsonUtil.writeInternalJsonFile(FAVORITE_ID_FILE_NAME, sources);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendFavorite(int id) {
        // Sends the content id as a POST parameter; success goes to doneFavoriteListener, failure
        // to myErrorListener, which shows the system error dialog.
        Map<String, String> params = new HashMap<String, String>();
        params.put("contentid", String.valueOf(id));
        MyRequest mMyRequest = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/bookmark_content", new doneFavoriteListener(getSupportFragmentManager(), id), myErrorListener);
        // A 10000 ms timeout, one retry and the default backoff multiplier.
        mMyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mMyRequest.setParams(params);
        // Adds device and card identifiers before the request is queued.
        mMyRequest.setUdid();
        mMyRequest.setCardNo();
        tag = NewsDetailFragment.class.getName();
        mMyRequest.setTag(tag);
        queue.add(mMyRequest);
    }

    protected void readFavoriteApiFile() {
        // Rebuilds favIdSend from the API file with the same layout and error handling as
        // readFavoriteFile.
        jsonUtil = new JSONControlUtil(YaokoApplication.getInstance());
        favIdSend = new ArrayList<Integer>();
        if (jsonUtil.exists(FAVORITE_ID_API_FILE_NAME)) {
            byte[] data;
            JSONObject object;
            try {
                data = jsonUtil.readInternalJsonFile(FAVORITE_ID_API_FILE_NAME);
                object = new JSONObject(new String(data));
                JSONArray List = object.getJSONArray("Favorite");
                for (int c = 0; c < List.length(); c++) {
                    JSONObject parent = List.getJSONObject(c);
                    int id = parent.getInt("id");
                    favIdSend.add(id);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void writeApiFile() {
        // Writes favIdSend through jsonUtil as last assigned; onCreate has already set it by the
        // time a POST succeeds.
        try {
            JSONObject sources = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < favIdSend.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("id", favIdSend.get(i));
                array.put(obj);
            }
            sources.put("Favorite", array);

            jsonUtil.writeInternalJsonFile(FAVORITE_ID_API_FILE_NAME, sources);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers which id was sent, so its success can be recorded against that id.
     */
    class doneFavoriteListener extends CustomVolleyResponseListener {
        int id;

        public doneFavoriteListener(FragmentManager fragmentManager, int id) {
            super(fragmentManager);
            this.id = id;
        }

        @Override
        public void onResponse(JSONObject response) {
            // The parent handles the response first; then the id is recorded and saved, so
            // favoriting the same id again skips the POST.
            super.onResponse(response);
            favIdSend.add(id);
            writeApiFile();
        }
    }

    /**
     * Converts mContentId to an int and reports whether favId contains it; configRecyclerView uses
     * the result to set the favorite icon.
     */
    private boolean isFavorite() {
        return (favId.indexOf(KtStringUtil.convertStringToInt(mContentId)) != -1) ? true : false;
    }
}
