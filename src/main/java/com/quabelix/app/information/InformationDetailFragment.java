package com.quabelix.app.information;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.browser.NewsBrowserActivity;
import com.quabelix.app.coupon.CouponDetailActivity;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.news.NewsDetailActivity;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.CustomImageView;
import com.quabelix.app.util.CustomLinkMovementMethod;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.HtmlUtil;
import com.quabelix.app.util.ImageLoaderContainer;
import com.quabelix.app.util.ImageLoaderListener;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.LoginStatusUtil;
import com.quabelix.app.util.LruCacheUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;
import com.quabelix.app.util.YaokoConst;
import com.quabelix.app.util.YaokoJSONObject;
import com.quabelix.app.util.pxUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.news.CampaignDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The alert dialogs shown here set this fragment as their target, so a dialog button press comes
 * back to onAlertMessageDialogButtonClickListener, which reads isActivityNotEnd to decide whether
 * the host activity finishes.
 */
public class InformationDetailFragment extends Fragment implements AlertMessageDialogFragment.AlertMessageDialogFragmentClickListener {

    private static final String ARG_ID = "id";
    protected ArrayList<Integer> favIdSend = new ArrayList<>();
    /**
     * The message id. onCreate resolves it from the "information_id" intent extra or from the
     * fragment arguments. It is sent as "messageId" in the detail request, used as the favorite
     * key and passed to analytics.
     */
    private int id;
    /**
     * Zero-based position of the checked radio button, computed as checkedId - 1 because radio ids
     * start at 1. The radio listener compares it with the position of the free-text option to
     * decide whether to clear that option's text.
     */
    private int answer;
    /**
     * The class name, used as the Volley tag of every request this fragment queues, so one
     * cancelAll(tag) in onDestroyView drops the detail, prefetch and answer requests together.
     */
    private String tag;
    private TextView titleTextView;
    private TextView dateTextView;
    private LinearLayout moduleLayout;
    private CustomNetworkInfoImageView informationTitleImage;
    private JSONControlUtil jsonUtil;
    /**
     * Favorite message ids held in memory. They are loaded from FAVORITE_ID_FILE_NAME in onCreate,
     * changed by the menu item, and written back through write() after each add or remove, so the
     * file and this list stay in step while the activity is alive.
     */
    private ArrayList<Integer> favId;
    private RequestQueue queue;
    private MenuItem favIconItem;
    /**
     * Set by either WebViewClient error callback and cleared when a page starts. onPageFinished
     * reads it to leave the progress bar visible after a failed load. Being static, it is shared
     * by every instance of this fragment.
     */
    private static boolean mIsFailure;
    private static final String FAVORITE_ID_FILE_NAME = "favorite.json";
    private static final String FAVORITE_ID_API_FILE_NAME = "favorite_flag.json";
    /**
     * Item id of the favorite menu entry. onCreateOptionsMenu adds the entry under this id, and
     * onOptionsItemSelected matches against the same value.
     */
    private static final int MEMO_OPTION_FAVORITE_ID = 20202020;

    /**
     * Collects the Volley ImageLoader containers for module images and uncached related-article
     * images as they are requested.
     */
    private ImageLoaderContainer imageContainerList;
    private TextView informationLabel;
    /**
     * The answer button of the most recently built survey module. Building a later survey hides
     * the earlier button, so only the last survey on the page shows one, and that button submits
     * every survey in the list.
     */
    private ImageView answerButton;
    private View titleSeparator;
    private WebView webView;
    /**
     * 0 selects the native layout; any other value, including -1 when neither the intent nor the
     * arguments supply it, selects the WebView layout. setLayout and the detail response branch on
     * this same value.
     */
    private int messageType;
    private Button informationDetailLink;
    /**
     * True when the fragment is embedded by the card screen. In that case the header and the
     * barcode strip are hidden, and tapping a related article does not finish the host activity.
     */
    private boolean callByCardFragment;
    private ProgressBar informationDetailProgressBar;
    private ImageView barcodeNumberImage;
    private TextView barcodeNumberText;
    private RelativeLayout cardBarcodeLayout;

    private View header_solid;


    private RelativeLayout cover;
    /**
     * The survey EditText the user touched last. onOKClick copies its text into the list, and
     * closeSoftKeyboard uses its window token.
     */
    private EditText mFreeText;
    /**
     * One InformationAnswerData per survey module, in page order. Listeners hold an index into
     * this list that they capture while the module is built, and createContentLayout clears it
     * before each rebuild so those indices start again from 0.
     */
    private List<InformationAnswerData> mInformationAnswerDataList = new ArrayList<>();
    //・入力中ニュースアンケートデータのリストインデックス。未入力時には-1。
    private int mEdittingNewsAnswerDataIndex = -1;
    /**
     * The moduleType of the module being built in the current loop pass. It is overwritten for
     * every module, so after the loop it holds the last module's type.
     */
    private int module;
    private String startDate;
    private int answerExecCount = 0;
    /**
     * ソフトウェアキーボード制御関連
     */
    private ExecutorService mExecService;

    /**
     * ダイアログのボタン押下時にActivityを終了しない場合true
     */
    private boolean isActivityNotEnd = false;
    /**
     * Checked before a favorite is added and before survey answers are sent. When it reports no
     * signal, an out-of-service dialog is shown and nothing is changed or sent.
     */
    private SignalWatcher signal;
    private String moduleId;
    /**
     * True only after the related-article prefetch returned a non-empty content or coupon id. The
     * link button then opens the detail screen directly; otherwise it routes through MainActivity.
     * Any prefetch error or malformed response sets it back to false.
     */
    private boolean mEnableRelatedArticleData = false;
    private boolean mIsCampaignRelatedArticle = false;


    /**
     * Puts the id, message type and card flag into the arguments. onCreate reads these after the
     * intent extras, so they take precedence.
     */
    public static InformationDetailFragment newInstance(int informationId, int messageType, boolean callByCardFragment) {
        final InformationDetailFragment fragment = new InformationDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("informationId", informationId);
        bundle.putInt("messageType", messageType);
        bundle.putBoolean("callByCardFragment", callByCardFragment);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are read first with a -1 default. If arguments exist they overwrite id and
        // messageType, so a fragment made by newInstance ignores the activity intent.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            id = intent.getIntExtra("information_id", -1);
            messageType = intent.getIntExtra("message_type", -1);
        }
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without "informationId" give
            // id 0 instead of keeping the intent value.
            id = getArguments().getInt("informationId");
            messageType = getArguments().getInt("messageType");
            callByCardFragment = getArguments().getBoolean("callByCardFragment");
        }
        final YaokoApplication app = YaokoApplication.getInstance();
        jsonUtil = new JSONControlUtil(app);
        // お気に入り一覧は保存したファイルから読み込む（無いときは空）
        favId = new ArrayList<>();
        if (jsonUtil.exists(FAVORITE_ID_FILE_NAME)) {
            try {
                // Expected shape is {"Favorite":[{"id":n},...]}, the same shape write() produces.
                JSONArray arr = new JSONObject(new String(jsonUtil.readInternalJsonFile(FAVORITE_ID_FILE_NAME))).getJSONArray("Favorite");
                for (int c = 0; c < arr.length(); c++) {
                    favId.add(arr.getJSONObject(c).getInt("id"));
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        // Uses the application-wide request queue, so the tag set on each request is the only
        // thing separating this fragment's requests from others.
        queue = app.getRequestQueue();
        imageContainerList = new ImageLoaderContainer();
        signal = new SignalWatcher(app);
    }


    /**
     * Returns the id resolved in onCreate.
     */
    public int getCurrentNewsId() {
        return id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_information_detail, container, false);
        // setLayout must run before the request is queued, because the response and error
        // listeners write into the views it looks up.
        setLayout(view);
        Map<String, String> params = new HashMap<>();
        params.put("messageId", String.valueOf(id));
        // The listener is given the activity's support FragmentManager; myErrorListener shows the
        // system-error dialog if the request fails.
        MyRequest informationRequest = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://api.shop-app.example/api/get_message_detail", new InformationDetailResponseListener(getActivity().getSupportFragmentManager()), myErrorListener);
        // 10-second timeout, with Volley's default retry count and backoff multiplier.
        informationRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // reqTime is added to the same map before setParams, so it is sent along with messageId.
        params.put("reqTime", KtDatetimeUtil.getUnixTimeString());
        informationRequest.setParams(params);
        informationRequest.setUdid();
        tag = InformationDetailFragment.class.getName();
        informationRequest.setTag(tag);
        queue.add(informationRequest);
        //データ取得中はプログレスを有効
        informationDetailProgressBar.setVisibility(View.VISIBLE);
        // バーコード表示
        view.setOnClickListener(null);
        // Called after setLayout so the barcode views are already bound.
        setBarcode();
        return view;
    }

    /**
     * 画面レイアウト設定
     *
     */
    private void setLayout(View view) {
        // The cover view is where closeSoftKeyboard moves focus, which takes focus away from a
        // survey field.
        cover = view.findViewById(R.id.information_detail_cover_layout);
        RelativeLayout layoutMain = view.findViewById(R.id.information_detail_main_layout);
        RelativeLayout layoutWeb = view.findViewById(R.id.information_detail_web_layout);
        titleTextView = view.findViewById(R.id.information_detail_title);
        dateTextView = view.findViewById(R.id.information_detail_date);
        moduleLayout = view.findViewById(R.id.information_detail_module_layout);
        informationLabel = view.findViewById(R.id.information_detail_label);
        informationTitleImage = view.findViewById(R.id.information_detail_title_image);
        titleSeparator = view.findViewById(R.id.information_detail_separator);
        informationDetailProgressBar = view.findViewById(R.id.information_detail_progress);
        informationDetailLink = view.findViewById(R.id.information_detail_link);
        webView = view.findViewById(R.id.information_detail_web);
        barcodeNumberImage = view.findViewById(R.id.card_barcode_number_png);
        barcodeNumberText = view.findViewById(R.id.card_barcode_number_text);
        cardBarcodeLayout = view.findViewById(R.id.card_barcode_layout);
        header_solid = view.findViewById(R.id.header_solid);
        // Only one of the two containers is visible. The detail response fills the native
        // container when messageType is 0 and the WebView otherwise.
        if (messageType == 0) {
            layoutMain.setVisibility(View.VISIBLE);
            layoutWeb.setVisibility(View.GONE);
        } else {
            layoutMain.setVisibility(View.GONE);
            layoutWeb.setVisibility(View.VISIBLE);
        }
        // When embedded by the card screen the header strip is hidden; otherwise it keeps its
        // layout default.
        if(callByCardFragment){
            header_solid.setVisibility(View.GONE);
        }
    }


    /**
     * バーコード表示
     *
     */
    private void setBarcode() {
        // Called from onCreateView, where an activity is normally attached; the guard keeps later
        // calls from failing.
        if(getActivity() == null){
            return;
        }
        // The barcode strip is prepared only when the host is not InformationDetailActivity,
        // compared by class name, and the fragment is not card-embedded. In every other case the
        // strip is hidden.
        if(!getActivity().getClass().getName().equals(InformationDetailActivity.class.getName()) && !callByCardFragment){
            LoginStatusUtil LoginStatusUtil = new LoginStatusUtil(YaokoApplication.getInstance().getApplicationContext());
            String loginStatus = LoginStatusUtil.getLoginStatus();
            BarcodeUtility barcode = new BarcodeUtility(getActivity());

            //画像設定
            Bitmap bitmap = barcode.readEANCodeInternal();
            // The bitmap is set even when the strip is hidden just below.
            barcodeNumberImage.setImageBitmap(bitmap);

            // The card number is shown only when a barcode exists and the login status is not the
            // literal "NONE"; otherwise the whole strip is hidden.
            if (barcode.existsYaokoBarcode() && !loginStatus.equals("NONE")) {
                //バーコード番号をを表示する
                SharedPreferencesUtil SPUtil = new SharedPreferencesUtil((YaokoApplication
                        .getInstance()).getApplicationContext());
                String cardNo = SPUtil.read("cardNo");
                // Splits the stored number into groups of 1, 6 and the rest, so "1234567890123"
                // becomes "1 234567 890123". A value shorter than 7 characters makes substring
                // throw.
                cardNo = cardNo.substring(0, 1) + " " + cardNo.substring(1, 7)
                        + " " + cardNo.substring(7);
                barcodeNumberText.setText(cardNo);
                barcodeNumberText.setTypeface(YaokoConst.Helvetica.helvetica);
            } else {
                cardBarcodeLayout.setVisibility(View.GONE);
            }

            //バーコードボタンリスナー
            cardBarcodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() == null) {
                        return;
                    }
                    //TreasureDataに送信
                    KtTreasureDataSender.sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_BARCODE(String.valueOf(id));
                    getActivity().setResult(1000);
                    getActivity().finish();
                }
            });

        }else{
            cardBarcodeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * アイテムがfavoriteに登録されているかを確認
     *
     *
     */
    private boolean isFavorite() {
        // A linear search of favId. Adds only happen when the id is absent, so the list holds each
        // id at most once.
        return favId.indexOf(id) != -1;
    }

    /**
     * Volley失敗レスポンス
     *
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            informationDetailProgressBar.setVisibility(View.GONE);
            //エラーメッセージ出力
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                // No dialog is attempted once the activity is finishing, because the dialog needs
                // a live fragment manager.
                showAlertMessageDialog();
            } else {
                KtLogUtil.d("activity is Finishing");
            }

        }
    };

    /**
     * Volley失敗レスポンス
     *
     */
    private Response.ErrorListener newsErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            informationDetailProgressBar.setVisibility(View.GONE);
            mEnableRelatedArticleData = false;
        }
    };

    /**
     * Volley失敗レスポンス
     *
     */
    private Response.ErrorListener couponErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            informationDetailProgressBar.setVisibility(View.GONE);
            mEnableRelatedArticleData = false;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shutting the executor down interrupts the keyboard-monitor thread, so it does not
        // outlive the view.
        stopKeyboardMonitoring();
        // Cancels every request tagged by this fragment, so no listener runs against views that no
        // longer exist.
        queue.cancelAll(tag);
    }

    /**
     * 詳細取得の成功レスポンス
     *
     */
    class InformationDetailResponseListener extends CustomVolleyResponseListener {

        public InformationDetailResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            Activity activity = getActivity();
            // Skipped entirely when the activity is gone or finishing; the progress bar is then
            // left as it was.
            if (activity != null && !activity.isFinishing()) {
                try {
                    JSONObject data = response.getJSONObject("data");
                    // detailUrl is read before branching, so a response without it throws here and
                    // skips both layouts; the progress bar is still hidden after the catch.
                    final String urlStr = data.getString("detailUrl");

                    if (messageType == 0) {
                        // The title is built before the modules. A JSONException in either one
                        // skips the rest of the branch.
                        createTitleLayout(data);
                        createContentLayout(data);
                        final String moduleType = KTCJSONDataParser.getStringObject(data, "relatedArticleType");
                        final int moduleId = KTCJSONDataParser.getStringObjectWithConvertInt(data, "relatedArticleId");
                        final int hasCampaign = KTCJSONDataParser.getStringObjectWithConvertInt(data, "relatedArticleHasCampaign");
                        // The link button appears when a type is given and either a non-zero
                        // related id or a detail URL exists. For example, type "url" with id 0 and
                        // a non-blank detailUrl shows it; type "content" with id 0 and a blank URL
                        // does not.
                        if (KtStringUtil.isNotBlank(moduleType) && (moduleId != 0 || KtStringUtil.isNotBlank(urlStr))) {
                            informationDetailLink.setVisibility(View.VISIBLE);
                            informationDetailLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferencesUtil spUtility = new SharedPreferencesUtil(YaokoApplication.getInstance());
                                    // The click is resolved at tap time, so it sees the value of
                                    // mEnableRelatedArticleData set by the prefetch that was
                                    // started further down in this method.
                                    switch (moduleType) {
                                        case "content":
                                            KtTreasureDataSender.sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_NEWS_1_2_DETAIL(String.valueOf(id), String.valueOf(moduleId));
                                            // The content detail screen opens directly only after
                                            // a confirmed prefetch; hasCampaign 1 picks the
                                            // campaign detail screen. Otherwise MainActivity is
                                            // brought to the front with the id, and the
                                            // "information_main_back" preference is written only
                                            // when the host is InformationDetailActivity.
                                            if(mEnableRelatedArticleData) {
                                                Intent intentToNewsDetail;
                                                if (hasCampaign == 1) {
                                                    intentToNewsDetail = new Intent(getContext(), CampaignDetailActivity.class);
                                                } else {
                                                    intentToNewsDetail = new Intent(getContext(), NewsDetailActivity.class);
                                                }
                                                intentToNewsDetail.putExtra("news_id", moduleId);      // 詳細表示用IDをセット
                                                startActivity(intentToNewsDetail);
                                            }
                                            else{
                                                Intent intent = new Intent(getContext(), MainActivity.class);
                                                intent.putExtra("id", moduleId);
                                                if (getActivity() instanceof InformationDetailActivity) {
                                                    spUtility.write("information_main_back", "news");
                                                }
                                                // CLEAR_TOP together with SINGLE_TOP reuses an
                                                // existing MainActivity instance instead of stacking
                                                // a new one.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(intent);
                                            }
                                            break;
                                        case "coupon":
                                            KtTreasureDataSender.sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_NEWS_4_2_DETAIL(String.valueOf(id), String.valueOf(moduleId));
                                            // Coupons follow the same two routes. The coupon id
                                            // travels as a String here, and the back preference is
                                            // written no matter which activity hosts the fragment.
                                            if(mEnableRelatedArticleData) {
                                                Intent intentToCouponDetail;
                                                intentToCouponDetail = new Intent(getContext(), CouponDetailActivity.class);      // クーポン詳細へ
                                                intentToCouponDetail.putExtra("couponId", String.valueOf(moduleId));
                                                startActivity(intentToCouponDetail);
                                            }
                                            else {
                                                Intent intent = new Intent(getContext(), MainActivity.class);
                                                intent.putExtra("id", moduleId);
                                                spUtility.write("information_main_back", "coupon");
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(intent);
                                            }
                                            break;
                                        // Flyers always go through MainActivity; no prefetch
                                        // decides this route.
                                        case "flyer":
                                            KtTreasureDataSender.sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_NEWS_2_2_DETAIL(String.valueOf(id), String.valueOf(moduleId));
                                            Intent intent = new Intent(getContext(), MainActivity.class);
                                            intent.putExtra("id", moduleId);
                                            spUtility.write("information_main_back", "flyer");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            break;
                                        // Opens the message's detailUrl in the in-app browser with
                                        // a single-space title.
                                        case "url":
                                            Uri uri = Uri.parse(urlStr);
                                            final Intent intentBrowser = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                                            intentBrowser.putExtra("url", uri.toString());    //URLを渡す
                                            intentBrowser.putExtra("title", " ");
                                            startActivity(intentBrowser);
                                            break;
                                        case "none":
                                            // INVISIBLE hides the button but keeps its space in
                                            // the layout.
                                            informationDetailLink.setVisibility(View.INVISIBLE);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            // 関連記事の詳細取得中はプログレスを表示したままにする
                            switch (moduleType) {
                                case "content":
                                    if (moduleId != 0) {
                                        getNewsDetailData(String.valueOf(moduleId));
                                        return;
                                    }
                                    break;
                                case "coupon":
                                    if (moduleId != 0) {
                                        getCouponDetailData(String.valueOf(moduleId));
                                        return;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // The client shows the progress bar and hides the WebView when a page
                        // starts, and shows the WebView when it finishes.
                        webView.setWebViewClient(new LocalWebViewClient(getContext()));
                        webView.getSettings().setUseWideViewPort(true);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.loadUrl(urlStr);
                        // JavaScript を有効化
                        webView.getSettings().setJavaScriptEnabled(true);
                        // DOM Storage を有効化
                        webView.getSettings().setDomStorageEnabled(true);
                        //URLリンクにボタンをセット
                        informationDetailLink.setVisibility(View.VISIBLE);
                        // In web mode the link button always opens the same detailUrl in the
                        // in-app browser and logs an analytics event first.
                        informationDetailLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KtTreasureDataSender.sendNOTICE_1_DETAIL_B_NOTICE_1_DETAIL_BROWSER(String.valueOf(id));
                                Uri uri = Uri.parse(urlStr);
                                final Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                                intent.putExtra("url", uri.toString());    //URLを渡す
                                intent.putExtra("title", " ");
                                startActivity(intent);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // On a parse failure the layout stays as far as it was built, and the progress
                    // bar is still hidden below.
                    e.printStackTrace();
                }

                informationDetailProgressBar.setVisibility(View.GONE);
            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }
    }

    /**
     * 関連記事NEWS詳細取得の成功レスポンス
     *
     */
    class NewsDetailResponseListener extends CustomVolleyResponseListener {
        public NewsDetailResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            // The progress bar is hidden first, so it disappears even when the response cannot be
            // parsed.
            informationDetailProgressBar.setVisibility(View.GONE);
            try {
                JSONObject data = response.getJSONObject("data");
                if(data == null){
                    mEnableRelatedArticleData = false;
                }
                else {
                    // Any non-empty contentid enables direct navigation to the content detail
                    // screen.
                    if (data.getString("contentid") != null && !data.getString("contentid").isEmpty()) {
                        mEnableRelatedArticleData = true;
                    } else {
                        mEnableRelatedArticleData = false;
                    }
                    // contentType converted to 2 sets the campaign flag; any other value clears
                    // it.
                    if (KtStringUtil.convertStringToInt(data.getString("contentType")) == 2) {
                        mIsCampaignRelatedArticle = true;
                    } else {
                        mIsCampaignRelatedArticle = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mEnableRelatedArticleData = false;
            }
        }
    }

    /**
     * 関連記事クーポン詳細取得の成功レスポンス
     *
     */

    class GetDetailDataListener extends CustomVolleyResponseListener {

        public GetDetailDataListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            informationDetailProgressBar.setVisibility(View.GONE);
            try {
                JSONObject data = response.getJSONObject("data");
                if(data == null){
                    mEnableRelatedArticleData = false;
                }
                else {
                    if (data.getString("couponId") != null && !data.getString("couponId").isEmpty()) {
                        mEnableRelatedArticleData = true;
                    } else {
                        mEnableRelatedArticleData = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mEnableRelatedArticleData = false;
            }
        }
    }

    /**
     * アンケート回答完了レスポンス
     *
     */
    class EnqueteAnswerResponseListener extends CustomVolleyResponseListener {

        public EnqueteAnswerResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            Activity activity = getActivity();
            // The fragment manager is checked as well because the completion dialog needs one to
            // show itself.
            if (activity == null || activity.isFinishing() || getFragmentManager() == null) {
                KtLogUtil.d("activity is Finishing");
                return;
            }
            //アンケート回答完了メッセージ出力
            showAnswerCompleteMessageDialog();

            // Sends the same detail request as onCreateView. The fresh response rebuilds the
            // modules with isAnswer filled in, which disables the controls and shows the second
            // button image.
            Map<String, String> params = new HashMap<>();
            params.put("messageId", String.valueOf(id));
            MyRequest informationRequest = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://api.shop-app.example/api/get_message_detail", new InformationDetailResponseListener(getActivity().getSupportFragmentManager()), myErrorListener);
            informationRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            params.put("reqTime", KtDatetimeUtil.getUnixTimeString());
            informationRequest.setParams(params);
            informationRequest.setUdid();
            tag = InformationDetailFragment.class.getName();
            informationRequest.setTag(tag);
            queue.add(informationRequest);
            //データ取得中はプログレスを有効
            informationDetailProgressBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * タイトルを作成
     * @param data 詳細データ
     * @throws JSONException
     */
    public void createTitleLayout(JSONObject data) throws JSONException {
        titleTextView.setText(data.getString("title"));
        // With a multiplier of 0, each line's height becomes the added value, 1.8 times the text
        // size; a 20px title gets 36px lines.
        titleTextView.setLineSpacing(titleTextView.getTextSize() * 1.8f, 0.0f);

        // An empty string or the literal text "null" hides the image and shows the thin separator
        // in its place; any other value is loaded as an image URL.
        if(data.getString("image").isEmpty() || data.getString("image").equals("null")){
            informationTitleImage.setVisibility(View.GONE);
            titleSeparator.setVisibility(View.VISIBLE);
        } else {
            informationTitleImage.setVisibility(View.VISIBLE);
            titleSeparator.setVisibility(View.GONE);
            // A new ImageLoader with its own LruCacheUtil is built for this one image on every
            // call.
            informationTitleImage.setImageUrl(data.getString("image"), new ImageLoader(queue, new LruCacheUtil()));
        }
        informationLabel.setText(data.getString("tag"));
        // ラベル背景角丸設定
        float[] positions = {0, 0, 10, 10, 10, 10, 0, 0};
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(positions);
        String tagStyle = data.getString("tagStyle");
        // The label gets a background only when tagStyle is given, and it must be a color string
        // Color.parseColor accepts, such as #RRGGBB.
        if(tagStyle != null && !tagStyle.isEmpty()) {
            shapeDrawable.setColor(Color.parseColor(tagStyle));

            // setBackground exists from API 16; older versions use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                informationLabel.setBackground(shapeDrawable);
            } else {
                //noinspection deprecation
                informationLabel.setBackgroundDrawable(shapeDrawable);
            }
        }
        startDate = data.getString("datetimeStart");
    }

    /**
     * モジュールを作成
     * @param DataObject 　詳細データ
     * @throws JSONException
     */
    public void createContentLayout(JSONObject DataObject) throws JSONException {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        // Clearing the views, the answer list and the editing index together means a second call
        // starts from an empty page, and indices captured by the new listeners match the new list.
        moduleLayout.removeAllViews();        // 全て削除
        YaokoJSONObject data = new YaokoJSONObject(DataObject);
        // Reset so that text watchers of fields still being torn down do not write into entries of
        // the new list.
        mEdittingNewsAnswerDataIndex = -1;
        mInformationAnswerDataList.clear();
        YaokoApplication application = YaokoApplication.getInstance();
        JSONArray modules = data.getJSONArray("modules");
        for (int i = 0; i < modules.length(); i++) {
            JSONObject object = modules.getJSONObject(i);
            // moduleType arrives as a string; a non-numeric value throws NumberFormatException,
            // which the detail listener does not catch.
            module = Integer.parseInt(object.getString("moduleType"));
            TextView textView;
            JSONObject body;
            JSONArray answers;
            switch (module) {
                // Type 1 is plain bold text at 18sp. Padding values here are raw pixels, not dp.
                case 1:// テキスト
                    textView = new TextView(application);
                    textView.setPadding(20, 20, 10, 20);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(18f);
                    textView.setText(object.getString("body"));
                    textView.setLineSpacing(textView.getTextSize() * 1.8f, 0.0f);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    moduleLayout.addView(textView);
                    break;
                // Type 2 is HTML. HtmlUtil rewrites the body before Html.fromHtml turns it into
                // styled text, and link taps open NewsBrowserActivity with the message title.
                case 2:
                    textView = new TextView(application);
                    textView.setPadding(20, 20, 30, 20);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setText(Html.fromHtml(HtmlUtil.convertHtmlTag(object.getString("body"))));
                    CustomLinkMovementMethod method = new CustomLinkMovementMethod();
                    method.setOnUrlClickListener(new CustomLinkMovementMethod.OnUrlClickListener() {
                        @Override
                        public void onTextClick(TextView tv, MotionEvent event) {
                        }

                        @Override
                        public void onUrlClick(TextView tv, Uri url) {
                            Intent intent = new Intent(application, NewsBrowserActivity.class);
                            intent.putExtra("url", url.toString());
                            intent.putExtra("title", titleTextView.getText());
                            startActivity(intent);
                        }
                    });
                    textView.setMovementMethod(method);
                    textView.setLineSpacing(0.0f, 1.5f);
                    textView.setTextSize(15f);
                    // This last setLineSpacing replaces the 1.5 multiplier set two lines up.
                    // getTextSize returns pixels of the 15sp size, so at a scaled density of 2 the
                    // text is 30px and each line is 54px.
                    textView.setLineSpacing(textView.getTextSize() * 1.8f, 0.0f);
                    moduleLayout.addView(textView);
                    break;
                // Type 3 is an image. A progress bar is centered over it until the listener hides
                // it.
                case 3:
                    body = object.getJSONObject("body");

                    final RelativeLayout relLayout = new RelativeLayout(application);
                    relLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    final CustomImageView imageView = new CustomImageView(application);
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    int width = 0;
                    int height = 0;

                    // width and height arrive as strings, and the literal "null" leaves them at 0;
                    // both are passed to setTmpSize before the image loads.
                    if (!body.getString("width").equals("null")) {
                        width = Integer.parseInt(body.getString("width"));
                    }
                    if (!body.getString("height").equals("null")) {
                        height = Integer.parseInt(body.getString("height"));
                    }

                    final ProgressBar progress = new ProgressBar(application, null, android.R.attr.progressBarStyleLarge);
                    progress.setVisibility(View.VISIBLE);

                    imageView.setTmpSize(width, height);
                    final ImageLoader imageLoader = application.getImageLoader();
                    ImageLoaderListener imageLoaderListener = new ImageLoaderListener(imageView, progress);
                    // The application's shared ImageLoader fetches the image, and
                    // ImageLoaderListener gets both the image view and the progress bar.
                    ImageLoader.ImageContainer container = imageLoader.get(body.getString("image"), imageLoaderListener);
                    imageContainerList.add(container);
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    imageView.setAdjustViewBounds(true);
                    relLayout.addView(imageView);
                    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    relLayout.addView(progress, progressParams);
                    moduleLayout.addView(relLayout);
                    break;
                /** アンケートモジュール**/
                case 4:
                    /** アンケートの先頭には、上段にタイトル・アンケートの質問・アンケートのタイプ別の回答レイアウト・最下段に「回答する」ボタンレイアウトの4要素から構成される */
                    InformationAnswerData informationAnswerData = new InformationAnswerData();
                    body = object.getJSONObject("body");
                    // Each survey entry stores the message id and its own moduleId; the submission
                    // uses both.
                    informationAnswerData.setId(data.getString("messageId"));
                    informationAnswerData.setModuleId(object.getString("moduleId"));
                    String freeTextString = "";
                    String answerTitle = body.getString("title");
                    if (KtStringUtil.isNotBlank(answerTitle)) {
                        TextView titleText = new TextView(application);
                        titleText.setText(answerTitle);
                        titleText.setPadding(20, 20, 10, 0);
                        titleText.setTextColor(Color.parseColor("#000000"));
                        moduleLayout.addView(titleText);
                    }

                    //アンケートの内容表示
                    String answerQuestion = body.getString("question");
                    if (KtStringUtil.isNotBlank(answerQuestion)) {
                        TextView questionText = new TextView(application);
                        questionText.setText(answerQuestion);
                        questionText.setPadding(20, 10, 10, 0);
                        questionText.setTextColor(Color.parseColor("#000000"));
                        moduleLayout.addView(questionText);
                    }
                    //回答形式の取得
                    String answerType = body.getString("answerType");
                    // -1 marks "not a checkbox survey". Count type and count are parsed and stored
                    // only for checkbox surveys, and a non-numeric value throws.
                    int answerCountType = -1;
                    int answerCount = -1;
                    if (answerType.equals("checkbox")) {
                        answerCountType = Integer.parseInt(body.getString("answerCountType"));
                        answerCount = Integer.parseInt(body.getString("answerCount"));
                        informationAnswerData.setAnswerCountType(answerCountType);
                        informationAnswerData.setAnswerCount(answerCount);
                    }
                    // isAnswer holds the earlier submitted answer: one value for radio, a
                    // comma-joined list for checkbox. A non-blank value marks the entry answered
                    // and disables its controls.
                    String isAnswer = body.getString("isAnswer");
                    informationAnswerData.setAnswerType(answerType);
                    informationAnswerData.setSelectAnswer(isAnswer);

                    if (KtStringUtil.isNotBlank(isAnswer)) {
                        informationAnswerData.setIsAnswered(1);
                    }
                    //アンケートの選択肢を表示
                    answers = body.getJSONArray("answers");
                    switch (answerType) {
                        // Radio survey: answerText is the earlier free text, kept so that the
                        // free-text field can be prefilled.
                        case "radio":
                            freeTextString = body.getString("answerText");
                            informationAnswerData.setSelectAnswerFreeText(freeTextString);
                            final RadioGroup radioGroup = new RadioGroup(application);
                            // The list size now equals the index this survey's entry will get,
                            // because the entry is appended only after all its widgets are built.
                            int radioGroupIndex = mInformationAnswerDataList.size();                        //・アンケートデータのリストインデックス
                            // 自由入力付き選択肢の位置。無い場合は-1
                            int freeTextIndex = -1;
                            for (int c = 0; c < answers.length(); c++) {
                                JSONObject obj = answers.getJSONObject(c);
                                final RadioButton radioButton = new RadioButton(application);
                                // Ids start at 1 and follow option order. The listener counts only
                                // RadioButton children, so free-text layouts added in between do
                                // not shift the positions. With options A, B (free text), C the
                                // children are RB1, RB2, layout, RB3, and checking C gives
                                // checkedId 3.
                                radioButton.setId(c + 1);
                                radioButton.setText(obj.getString("value"));
                                radioButton.setTextColor(Color.parseColor("#000000"));
                                radioButton.setButtonDrawable(R.drawable.style_radio_cursor);
                                // The extra padding is applied only above API 16.
                                if (Build.VERSION.SDK_INT > 16) {
                                    radioButton.setPadding(pxUtil.convertDpToPx(application, 10), 0, pxUtil.convertDpToPx(application, 20), 0);
                                }
                                // The option matching the earlier answer is checked and drawn in
                                // the accent color.
                                if (isAnswer.equals(obj.getString("value"))) {
                                    radioButton.setChecked(true);
                                    radioButton.setTextColor(getResources().getColor(R.color.yaoko_orange));
                                }

                                // Options are enabled only while the survey is unanswered.
                                if (isAnswer.equals("")) {
                                    radioButton.setEnabled(true);
                                } else {
                                    radioButton.setEnabled(false);
                                }
                                RadioGroup.LayoutParams radioGroupParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                radioGroupParams.setMargins(0,pxUtil.convertDpToPx(application,20),0,0);
                                radioGroup.addView(radioButton,radioGroupParams);
                                radioGroup.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 10), pxUtil.convertDpToPx(application, 30));

                                //自由入力付き選択肢かどうか
                                String hasOtherString = (obj.getString("hasOtherText"));
                                boolean hasFreeText = false;

                                // hasOtherText "1" marks the free-text option. Its value becomes
                                // hasFreeTextAnswer, which the answer button compares with the
                                // selection. If several options are flagged, the last one wins.
                                if (KtStringUtil.convertStringToInt(hasOtherString) == 1) {
                                    freeTextString = obj.getString("value");
                                    informationAnswerData.setHasFreeText(1);
                                    informationAnswerData.setHasFreeTextAnswer(freeTextString);
                                    freeTextIndex = c;
                                    hasFreeText = true;
                                }

                                if (hasFreeText) {
                                    //自由入力付き選択肢に関する処理。チェックボタンと自由入力では1つの項目として編集
                                    LinearLayout freeTextLayout = new LinearLayout(application);
                                    final EditText freeText = new EditText(application);
                                    informationAnswerData.setFreeText(freeText);
                                    final int finalRadioGroupIndex = radioGroupIndex;
                                    // Touching the field first checks its radio button, which runs
                                    // the group listener; because the answer then equals
                                    // freeTextIndex, the field is not cleared. Only after that are
                                    // mFreeText and the editing index set. Returning false lets
                                    // the EditText handle the touch itself.
                                    freeText.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            radioButton.setChecked(true);
                                            mFreeText = freeText;
                                            mEdittingNewsAnswerDataIndex = finalRadioGroupIndex;
                                            return false;
                                        }
                                    });
                                    freeText.setWidth(pxUtil.convertDpToPx(application, 400));
                                    setEditTextView(freeText, informationAnswerData);
                                    LinearLayout.LayoutParams freeTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    freeTextLayoutParams.setMargins(0, pxUtil.convertDpToPx(application, 5), 0, 0);

                                    // An answered survey shows the earlier free text read-only;
                                    // setEditTextView fills it in.
                                    if(KtStringUtil.isNotBlank(isAnswer)){
                                        freeText.setEnabled(false);
                                    }else{
                                        freeText.setEnabled(true);
                                    }
                                    freeText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    freeTextLayout.setOrientation(LinearLayout.VERTICAL);
                                    freeTextLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 30), 0);
                                    freeTextLayout.addView(freeText, freeTextLayoutParams);
                                    radioGroup.addView(freeTextLayout);
                                }
                            }
                            // In this branch isAnswer is empty, so the listener receives answered
                            // as false and reacts to every change; answered surveys get no
                            // listener.
                            if (isAnswer.equals("")) {
                                // アンケート未回答の場合は、リスナーを設定する。アンケート回答済の場合は操作不能にする。
                                OnCheckedRadioButtonListener listener = new OnCheckedRadioButtonListener(radioGroupIndex, KtStringUtil.isNotBlank(isAnswer), informationAnswerData.getHasFreeText() == 1, freeTextIndex);
                                radioGroup.setOnCheckedChangeListener(listener);
                            } else {
                                radioGroup.setEnabled(false);
                            }
                            moduleLayout.addView(radioGroup);
                            break;

                        // Checkbox survey: the earlier answer is split on commas, and every option
                        // whose value is in that list starts checked.
                        case "checkbox":      //復数選択可のアンケート
                            freeTextString = body.getString("answerText");
                            informationAnswerData.setSelectAnswerFreeText(freeTextString);
                            LinearLayout checkBoxLayout = new LinearLayout(application);
                            List<String> isAnswerList = KtStringUtil.convertJoinStringToList(isAnswer, ",");
                            for (int c = 0; c < answers.length(); c++) {        //答えの項目分ループ
                                JSONObject obj = answers.getJSONObject(c);
                                final CheckBox checkBox = new CheckBox(application);
                                checkBox.setId(c + 1);
                                checkBox.setText(obj.getString("value"));
                                if (isAnswerList.contains(obj.getString("value"))) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                                if (KtStringUtil.isBlank(isAnswer)) {
                                    checkBox.setEnabled(true);
                                } else {
                                    checkBox.setEnabled(false);
                                }

                                //自由入力付き選択肢かどうか
                                final String hasOtherString = (obj.getString("hasOtherText"));          //自由入力可のパラメータ格納
                                // An EditText is made for every option but is attached to the data
                                // and the layout only when the option allows free text.
                                final EditText freeText = new EditText(application);
                                /** ・アンケートデータのリストインデックス */
                                final int checkGroupIndex = mInformationAnswerDataList.size();
                                boolean hasFreeText = false;
                                if (KtStringUtil.convertStringToInt(hasOtherString) == 1) {
                                    informationAnswerData.setFreeText(freeText);
                                    informationAnswerData.setHasFreeText(1);
                                    informationAnswerData.setHasFreeTextAnswer(obj.getString("value"));
                                    hasFreeText = true;
                                }
                                // The listener tracks selections by option value, not by id, so
                                // two options with the same value would be added and removed
                                // together.
                                checkBox.setOnCheckedChangeListener(new OnCheckedCheckboxListener(checkGroupIndex, obj.getString("value"), hasFreeText, freeText));

                                LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                                checkBoxParams.setMargins(0,pxUtil.convertDpToPx(application,20),0,0);
                                checkBoxLayout.setOrientation(LinearLayout.VERTICAL);
                                checkBoxLayout.addView(checkBox, checkBoxParams);
                                checkBoxLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 10), pxUtil.convertDpToPx(application, 30));

                                // 自由入力可の場合
                                if (hasFreeText) {
                                    LinearLayout freeTextLayout = new LinearLayout(application);
                                    // Touching the field checks its box, then records it as the
                                    // field being edited so the text watcher writes into this
                                    // survey's entry.
                                    freeText.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            checkBox.setChecked(true);
                                            mFreeText = freeText;
                                            mEdittingNewsAnswerDataIndex = checkGroupIndex;     //・リストインデックスを登録
                                            return false;
                                        }
                                    });
                                    /** ・アンケート編集エリアの構築 */
                                    setEditTextView(freeText, informationAnswerData);
                                    LinearLayout.LayoutParams freeTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    freeTextParams.setMargins(0, pxUtil.convertDpToPx(application, 5), 0, 0);
                                    if(KtStringUtil.isNotBlank(isAnswer)){
                                        freeText.setEnabled(false);
                                    }else{
                                        freeText.setEnabled(true);
                                    }
                                    freeText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    freeTextLayout.setOrientation(LinearLayout.VERTICAL);
                                    freeTextLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 30), 0);
                                    freeTextLayout.addView(freeText, freeTextParams);
                                    // チェックボックスの下に自由入力フィールドを追加
                                    checkBoxLayout.addView(freeTextLayout);
                                }
                            }
                            // 最終的に親レイアウトに追加
                            moduleLayout.addView(checkBoxLayout);
                            break;
                        // Free-text survey: the earlier answer is kept as free text so the field
                        // can be prefilled.
                        case "textarea":
                            informationAnswerData.setSelectAnswerFreeText(body.getString("isAnswer"));
                            // The list index this entry will get, captured for the touch listener.
                            final int textIndex = mInformationAnswerDataList.size();
                            LinearLayout textLayout = new LinearLayout(application);
                            final EditText text = new EditText(application);
                            text.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    mFreeText = text;
                                    mEdittingNewsAnswerDataIndex = textIndex;
                                    return false;
                                }
                            });
                            setEditTextView(text, informationAnswerData);
                            final LinearLayout.LayoutParams freeTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            freeTextLayoutParams.setMargins(0, pxUtil.convertDpToPx(application, 20), 0, 0);
                            // Both flags are read as ints; isRequire is checked when answering,
                            // and isInputText decides below whether the field is editable and
                            // which button image is used.
                            informationAnswerData.setIsInputText(body.getInt("isInputText"));
                            informationAnswerData.setIsRequire(body.getInt("isRequire"));          //回答必須のパラメータ格納
                            if (informationAnswerData.getIsInputText() == 1) {
                                text.setEnabled(false);
                            } else {
                                text.setEnabled(true);
                            }
                            text.setInputType(InputType.TYPE_CLASS_TEXT);
                            textLayout.setOrientation(LinearLayout.VERTICAL);
                            textLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 30), pxUtil.convertDpToPx(application, 30));
                            textLayout.addView(text, freeTextLayoutParams);
                            moduleLayout.addView(textLayout);
                            break;
                        default:
                            break;
                    }

                    /** アンケートボタン出力*/
                    if (answerButton != null) {
                        answerButton.setVisibility(View.GONE);
                    }
                    answerButton = new ImageView(application);
                    // A free-text survey gets the active button when isInputText is 0; other types
                    // get it when isAnswer is empty. Otherwise the second image is shown without a
                    // click listener.
                    if (KtStringUtil.equals(answerType,"textarea")){
                        if ( informationAnswerData.getIsInputText() == 0 ) {
                            answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_01);
                            answerButton.setOnClickListener(new OnClickAnswerButtonListener(mInformationAnswerDataList));
                        } else {
                            answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_02);
                        }
                    } else {
                        if ( isAnswer.equals("") ) {
                            answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_01);
                            answerButton.setOnClickListener(new OnClickAnswerButtonListener(mInformationAnswerDataList));
                        } else {
                            answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_02);
                        }
                    }
                    answerButton.setPadding(0, pxUtil.convertDpToPx(application, 10), 0, pxUtil.convertDpToPx(application, 30));
                    moduleLayout.addView(answerButton);

                    //アイテムをリストに追加
                    mInformationAnswerDataList.add(informationAnswerData);
                    break;
            }
        }

        /** クーポン詳細リンクボタン */
        String couponId = data.getString("couponId");
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if ( couponId != null && !couponId.equals("")) {
            // The pattern replaces the locale's default, so all three values must be written as
            // yyyy/MM/dd. A parse failure or missing key is logged and no link is shown.
            SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance();
            df.applyPattern("yyyy/MM/dd");
            try {
                Date resDate = df.parse(data.getString("resDate"));
                Date couponDatetimeStart = df.parse(data.getString("couponDatetimeStart"));
                Date couponPeriodEnd = df.parse(data.getString("couponPeriodEnd"));
                if (resDate.compareTo(couponDatetimeStart) >= 0
                        && resDate.compareTo(couponPeriodEnd) <= 0) {
                    // Inflated without a parent; the layout params exist only after addView, which
                    // is why the bottom margin of 40 is set after adding.
                    View couponLinkLayout = inflater.inflate(R.layout.news_coupon_detail_link_button,null);
                    View couponLinkButton = couponLinkLayout.findViewById(R.id.coupon_link_button);
                    couponLinkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, CouponDetailActivity.class);
                            intent.putExtra("couponId",couponId);
                            startActivity(intent);
                        }
                    });
                    moduleLayout.addView(couponLinkLayout);
                    // マージン設定のため
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) couponLinkLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, 40);
                    couponLinkLayout.setLayoutParams(params);// 上書き
                }
            } catch (Exception e) {
                LogUtil.d(e);
            }
        }

        /** 関連記事ヘッダ */
        int relationCount = 0;
        // A blank or non-numeric relatedCount leaves 0, and no related-article section is built.
        String relatedCountStr = data.getString("relatedCount");
        if (!relatedCountStr.isEmpty()) {
            try {
                relationCount = Integer.parseInt(relatedCountStr);
            } catch (Exception e) {
                LogUtil.d(e);
            }
        }
        if (relationCount > 0) {
            View relationHeaderLayout = inflater.inflate(R.layout.news_relation_header,null);
            moduleLayout.addView(relationHeaderLayout);
            // The loop runs relatedCount times over relatedArticles. An array shorter than the
            // count throws JSONException out of this method.
            JSONArray relatedArticles = data.getJSONArray("relatedArticles");
            List<View> relationNewsViewArray = new ArrayList<>();
            for (int i = 0; i < relationCount; i++) {
                YaokoJSONObject jsonObject = new YaokoJSONObject(relatedArticles.getJSONObject(i));
                RelationNews relationNewsObject = new RelationNews(jsonObject);
                final View relationItemLayout = inflater.inflate(R.layout.news_relation_item,null);
                // The id and sequence are stored as view tags; the comparator and the click
                // handler read them back.
                relationItemLayout.setTag(R.string.tag_relation_id,relationNewsObject.getRelationNewsId());
                relationItemLayout.setTag(R.string.tag_relation_seq,relationNewsObject.getRelationNewsSeq());
                TextView relationLabel = relationItemLayout.findViewById(R.id.relation_news_label);
                ImageView relationImage = relationItemLayout.findViewById(R.id.relation_news_image);
                TextView relationTitle = relationItemLayout.findViewById(R.id.relation_news_title);
                // ラベル背景角丸設定
                float[] positions = {10,10, 10, 10, 10, 10, 10, 10};
                GradientDrawable shapeDrawable = new GradientDrawable();
                shapeDrawable.setCornerRadii(positions);
                String tagStyle = relationNewsObject.getTagStyle();
                // A blank tagStyle leaves the drawable without a fill color.
                if(!tagStyle.isEmpty()) {
                    shapeDrawable.setColor(Color.parseColor(tagStyle));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    relationLabel.setBackground(shapeDrawable);
                } else {
                    //noinspection deprecation
                    relationLabel.setBackgroundDrawable(shapeDrawable);
                }
                relationLabel.setText(relationNewsObject.getTag());
                //記事画像の設定
                String relationImageUrl = relationNewsObject.getRelationImageUrl();
                if (relationImageUrl != null && !relationImageUrl.isEmpty()) {
                    Cache cache = queue.getCache();
                    // A cached entry is decoded right away from its raw bytes. Without one, the
                    // image loads through ImageLoader while the item's progress bar is shown.
                    Cache.Entry entry = cache.get("0:" + relationImageUrl);
                    ImageLoader.ImageContainer container = (ImageLoader.ImageContainer) relationImage.getTag();
                    if (container != null) {
                        container.cancelRequest();
                    }
                    if (entry != null) {
                        byte[] data22 = entry.data;
                        relationImage.setImageBitmap(BitmapFactory.decodeByteArray(data22, 0, data22.length));
                    } else {
                        final ProgressBar relationNewsImageProgress = relationItemLayout.findViewById(R.id.relation_news_image_progress);
                        relationNewsImageProgress.setVisibility(View.VISIBLE);
                        relationImage.setVisibility(View.INVISIBLE);
                        ImageLoader imageLoader = application.getImageLoader();
                        ImageLoaderListener imageLoaderListener = new ImageLoaderListener(relationImage,relationNewsImageProgress);
                        container = imageLoader.get(relationImageUrl, imageLoaderListener);
                        // The container is kept in the view tag, so the cancel step above can stop
                        // it if the view is filled again.
                        relationImage.setTag(container);
                        imageContainerList.add(container);
                    }
                } else {
                    // Articles without an image URL hide the image view completely.
                    relationImage.setVisibility(View.GONE);
                }

                relationTitle.setText(relationNewsObject.getRelationNewsTitle());
                relationItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read back from the view tag. The next article opens in
                        // InformationDetailActivity, and this activity finishes so the new one
                        // replaces it; embedded on the card, the card stays.
                        String articleId = String.valueOf(v.getTag(R.string.tag_relation_id));
                        Intent intent = new Intent(activity, InformationDetailActivity.class);
                        // The tag holds the article id, and parseInt turns its string form back
                        // into the int extra.
                        intent.putExtra("information_id", Integer.parseInt(articleId));
                        startActivity(intent);
                        if (!callByCardFragment) activity.finish();
                    }
                });
                relationNewsViewArray.add(relationItemLayout);
            }
            /** シーケンス順にソート */
            Collections.sort(relationNewsViewArray,new Comparator<View>() {
                @Override
                public int compare(View o1, View o2) {
                    String relationSeq1 = String.valueOf(o1.getTag(R.string.tag_relation_seq));
                    String relationSeq2 = String.valueOf(o2.getTag(R.string.tag_relation_seq));
                    if(relationSeq1 != null && relationSeq2 != null) {
                        return Integer.compare(KtStringUtil.convertStringToInt(relationSeq1), KtStringUtil.convertStringToInt(relationSeq2));
                    }
                    return 0;
                }
            });
            /** 作成した view をリンクレイアウトに追加 */
            for (int i = 0; i < relationNewsViewArray.size(); i++) {
                // Every item shows its separator except the last one.
                relationNewsViewArray.get(i).findViewById(R.id.separator).setVisibility(
                        i == relationNewsViewArray.size() - 1 ? View.GONE : View.VISIBLE);
                moduleLayout.addView(relationNewsViewArray.get(i));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the one or two items the host already put in the menu, so that only the favorite
        // item is visible. A menu with three or more items is left as it is.
        if (menu.size() == 1) {
            menu.getItem(0).setVisible(false);
        }
        if (menu.size() == 2) {
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
        }

        // The favorite item uses the action_share string as its title; its icon shows the current
        // favorite state.
        favIconItem = menu.add(Menu.NONE, MEMO_OPTION_FAVORITE_ID, 100, R.string.action_share);
        if (isFavorite()) {
            favIconItem.setIcon(R.drawable.ic_favorite_active);
        } else {
            favIconItem.setIcon(R.drawable.ic_favorite);
        }

        favIconItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MEMO_OPTION_FAVORITE_ID:
                // データ取得中は処理しない
                if (informationDetailProgressBar.getVisibility() == View.VISIBLE) {
                    break;
                }

                if (isFavorite()) {
                    // indexOf returns an int, so remove(int) removes by position and not by value.
                    int indexOfItem = favId.indexOf(id);
                    if (indexOfItem != -1) {
                        favId.remove(indexOfItem);
                        write();
                        favIconItem.setIcon(R.drawable.ic_favorite);
                        break;
                    }
                } else {
                    //既にボタンが押されているかを判断するリスト
                    if (favIdSend.indexOf(id) == -1) {

                        if (signal.isSignalOn()) {
                            favId.add(id);
                            write();


                            favIconItem.setIcon(R.drawable.ic_favorite_active);
                            break;

                        } else {
                            AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service)).show(getFragmentManager(), "yaoko_alert_dialog");
                            break;
                        }
                    } else {
                        // Here the id is added without checking the signal.
                        favId.add(id);
                        write();


                        favIconItem.setIcon(R.drawable.ic_favorite_active);
                        break;
                    }
                }
            default:
                break;
        }
        // Always returns false, so the tap is not reported as consumed, including after a favorite
        // toggle.
        return false;
    }

    /**
     * Keeps the progress bar and WebView visibility in step with page loading.
     */
    public class LocalWebViewClient extends WebViewClient {

        private Context mContext;

        public LocalWebViewClient(Context context) {
            super();
            mContext = context;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mIsFailure = false;
            informationDetailProgressBar.setVisibility(View.VISIBLE);
            // The WebView stays hidden until onPageFinished shows it again.
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 読み込み失敗時はプログレスを表示したままにする
            if (mIsFailure) {
                // 処理を行わない
            } else {
                // After a reported error the progress bar stays visible, but the WebView is shown
                // in both cases.
                informationDetailProgressBar.setVisibility(View.GONE);
            }
            webView.setVisibility(View.VISIBLE);

        }

        /**
         * The API 23 overload and the deprecated overload both set the failure flag, so errors are
         * noticed on old and new platform versions alike.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            mIsFailure = true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            mIsFailure = true;
        }
    }

    /**
     * アラートダイアログを表示
     *
     */
    public void showAlertMessageDialog() {
        // false means the dialog button finishes the host activity, which is the outcome wanted
        // after a system error.
        isActivityNotEnd = false;
        FragmentManager fm = getFragmentManager();
        AlertMessageDialogFragment alertMessageDialogFragment = AlertMessageDialogFragment.newInstance(getString(R.string.system_error_message));
        // The target fragment is what routes the dialog button back to
        // onAlertMessageDialogButtonClickListener.
        alertMessageDialogFragment.setTargetFragment(this, 0);
        // 画面表示中のみダイアログを表示
        if (isResumed()) {
            alertMessageDialogFragment.show(fm, "yaoko_alert_dialog");
        }
    }

    /**
     * アンケートエラーアラートダイアログを表示
     *
     */
    public void showAnswerAlertMessageDialog(String message) {
        // true keeps the activity open when the user dismisses a validation message, so the
        // answers can be corrected.
        isActivityNotEnd = true;
        FragmentManager fm = getFragmentManager();
        AlertMessageDialogFragment alertMessageDialogFragment = AlertMessageDialogFragment.newInstance(message);
        alertMessageDialogFragment.setTargetFragment(this, 0);
        alertMessageDialogFragment.show(fm, "yaoko_alert_dialog");
    }

    /**
     * アンケート回答完了アラートダイアログを表示
     *
     */
    public void showAnswerCompleteMessageDialog() {
        // true keeps the activity open after the thank-you message, and the reload queued right
        // after this call redraws the answered surveys.
        isActivityNotEnd = true;
        FragmentManager fm = getFragmentManager();
        AlertMessageDialogFragment alertMessageDialogFragment = AlertMessageDialogFragment.newInstance("アンケートにご回答いただき\nありがとうございました。");
        alertMessageDialogFragment.setTargetFragment(this, 0);
        alertMessageDialogFragment.show(fm, "yaoko_alert_dialog");
    }

    @Override
    public void onAlertMessageDialogButtonClickListener() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        // Only the system-error dialog leaves this flag false, so only it finishes the activity.
        if (!isActivityNotEnd) {
            activity.finish();
        }
    }


    /**
     * TreasureData ログ送信
     *
     */
    private void sendTdQuestionAnswer(String answer, String id) {
        if(getContext() == null){
            return;
        }
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded before
        // changeFormat is applied.
        String nowDate = now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH);
        String nowTime = now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND);
        SharedPreferencesUtil SPUtil = new SharedPreferencesUtil(getContext());
        String requestParam = "";
        requestParam += "userAgent:4.0.4" + "-" + Build.VERSION.RELEASE + ",";
        requestParam += "udid:" + SPUtil.read("udid") + ",";
        requestParam += "cardno:" + SPUtil.read("cardNo") + ",";
        requestParam += "reqDate:" + DateFormatUtil.changeFormat(nowDate, "yyyy/MM/dd", "yyyy/MM/dd") + ",";
        requestParam += "reqTime:" + DateFormatUtil.changeFormat(nowTime, "HH:mm:ss", "HH:mm:ss") + ",";
        requestParam += "id:" + id + ",";
        requestParam += "contentid:" + "," ;      // 空欄
        requestParam += "answer:" + "," ;         // 空欄
        requestParam += "freeText:" + "," ;     // 空欄
        requestParam += "bulkAnswer:" + answer ;
        // Two events are sent: one with the raw answer JSON and one with the assembled parameter
        // string.
        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_SELECTQUESTIONANSWER_ANSWER(id, answer);
        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_SELECTQUESTIONANSWERAPI_REQUESTPARAM(id, requestParam);
    }

    /**
     * 関連記事NEWS取得
     *
     */
    private void getNewsDetailData(String contentId) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("contentid", contentId);
        // Uses the shared tag, so onDestroyView cancels this prefetch as well.
        MyRequest newsDetailRequest = new MyRequest(activity.getApplicationContext(),Request.Method.POST, "https://api.shop-app.example/api/get_content_detail", new InformationDetailFragment.NewsDetailResponseListener(getActivity().getSupportFragmentManager()), newsErrorListener);
        newsDetailRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        newsDetailRequest.setParams(params);
        newsDetailRequest.setUdid();
        newsDetailRequest.setCardNo();
        tag = InformationDetailFragment.class.getName();
        newsDetailRequest.setTag(tag);
        queue.add(newsDetailRequest);
    }

    /**
     * 関連記事クーポン取得
     *
     */
    private void getCouponDetailData(String couponId) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("couponId", couponId);
        MyRequest detailRequest = new MyRequest(activity.getApplicationContext(),Request.Method.POST, "https://api.shop-app.example/api/get_coupon_detail", new GetDetailDataListener(getFragmentManager()), couponErrorListener);
        detailRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        detailRequest.setParams(params);
        detailRequest.setUdid();
        detailRequest.setCardNo();
        tag = InformationDetailFragment.class.getName();
        detailRequest.setTag(tag);
        queue.add(detailRequest);
    }

    /**
     * ファイルに書きこみ
     *
     */
    private void write() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            JSONArray favoriteArray = new JSONArray();
            for (int i = 0; i < favId.size(); i++) {
                JSONObject o = new JSONObject();
                o.put("id", favId.get(i));
                favoriteArray.put(o);
            }
            json.put("Favorite", favoriteArray);

            // jsonUtil is replaced with one bound to the application context before writing.
            jsonUtil= new JSONControlUtil(getActivity().getApplicationContext());
            jsonUtil.writeInternalJsonFile(FAVORITE_ID_FILE_NAME, json);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void writeApiFile() {
        try {
            JSONObject json = new JSONObject();
            JSONArray favoriteArray = new JSONArray();
            for (int i = 0; i < favIdSend.size(); i++) {
                JSONObject o = new JSONObject();
                o.put("id", favIdSend.get(i));
                favoriteArray.put(o);
            }
            json.put("Favorite", favoriteArray);
            jsonUtil.writeInternalJsonFile(FAVORITE_ID_API_FILE_NAME, json);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Radio listener attached only to unanswered surveys. It recolors options and stores the
     * selected text in the survey's entry.
     */
    class OnCheckedRadioButtonListener implements RadioGroup.OnCheckedChangeListener {
        int index = -1;                  //・選択可処理を行うリストインデックス
        boolean answered = false;        //・選択回答済を判断するフラグ
        boolean hasFreeText = false;    //・自由入力あり判定
        int freeTextIndex = -1;

        public OnCheckedRadioButtonListener(int index, boolean isAnswered, boolean hasFreeText ,int freeTextIndex) {
            this.index = index;
            this.answered = isAnswered;
            this.hasFreeText = hasFreeText;
            this.freeTextIndex = freeTextIndex;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (!answered) {
                /** ・アンケート未回答時のデータ出力処理 */
                int cnt = group.getChildCount();
                int i = 0;
                String answerText = "";
                for (int j = 0; j < cnt; j++) {
                    /** ・ラジオボタン以外のオブジェクトは、カウント対象外とする*/
                    if (group.getChildAt(j) instanceof RadioButton) {
                        i++;
                        RadioButton rb = (RadioButton) group.getChildAt(j);
                        if (i == checkedId) {
                            rb.setTextColor(getResources().getColor(R.color.yaoko_orange));
                            answerText = rb.getText().toString();
                        } else {
                            rb.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                }

                // Converts the 1-based id to the 0-based option position used by freeTextIndex.
                answer = checkedId - 1;


                if (index > -1) {   //・リストインデックスの選択が行われているときのみデータを編集する

                    /** ・テキストボックスの出力 */
                    mInformationAnswerDataList.get(index).setSelectAnswer(answerText);
                    // Choosing any option other than the free-text one clears the stored free text
                    // and the field. With the free-text option at position 1, checking id 3 gives
                    // answer 2, which differs, so the text is cleared.
                    if (freeTextIndex != answer){
                        mInformationAnswerDataList.get(index).setSelectAnswerFreeText("");
                        if(mInformationAnswerDataList.get(index).getFreeText() != null) {
                            // Cleared quietly, so the text watcher does not copy the empty text
                            // into whatever survey index is being edited.
                            clearFreeTextQuietly(mInformationAnswerDataList.get(index).getFreeText());
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps a checkbox survey's selection as a comma-joined string of option values in its entry.
     */
    class OnCheckedCheckboxListener implements CompoundButton.OnCheckedChangeListener {
        int index = -1;
        String answerValue = "";
        boolean hasFreeText = false;
        EditText freeText;

        public OnCheckedCheckboxListener(int index, String value, boolean hasFreeText, EditText freeText) {
            this.index = index;
            this.answerValue = value;
            this.hasFreeText = hasFreeText;
            this.freeText = freeText;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (index > -1) {
                // The earlier selection is re-read from the entry, so every box of the same survey
                // updates one shared string.
                String answerText = mInformationAnswerDataList.get(index).getSelectAnswer();
                /** ・選択回答をカンマ区切りで更新 */
                if (isChecked) {
                    if (KtStringUtil.isBlank(answerText)) {
                        answerText = answerValue;
                    } else {
                        // Checking "B" after "A" gives "A,B".
                        answerText += ","+answerValue;
                    }
                    mInformationAnswerDataList.get(index).setSelectAnswer(answerText);
                } else {
                    if ( KtStringUtil.isNotBlank(answerText) ) {
                        List<String> answerCheckBoxList = KtStringUtil.convertJoinStringToList(answerText, ",");
                        List<String> answerCheckBoxListTmp = new ArrayList<>();
                        if ( answerCheckBoxList != null && !answerCheckBoxList.isEmpty() ) {
                            for ( int i = 0; i < answerCheckBoxList.size(); i++) {
                                // Unchecking rebuilds the list without this value, so unchecking
                                // "A" from "A,B" leaves "B".
                                if ( ! answerCheckBoxList.get(i).equals(answerValue)) {
                                    answerCheckBoxListTmp.add(answerCheckBoxList.get(i));
                                }
                            }
                            answerText = KtStringUtil.convertListToJoinString(answerCheckBoxListTmp, ",");
                            mInformationAnswerDataList.get(index).setSelectAnswer(answerText);
                        }
                    }

                    // Unchecking the free-text option also empties its field and its stored text.
                    if ( hasFreeText && freeText != null ) {
                        clearFreeTextQuietly(freeText);
                        mInformationAnswerDataList.get(index).setSelectAnswerFreeText("");
                    }

                }
            }
        }
    }




    /**
     * Validates every survey entry, builds a single JSON array of answers and sends it. After one
     * successful send, the answered flag makes later taps do nothing.
     */
    class OnClickAnswerButtonListener implements View.OnClickListener {

        RadioGroup group;
        boolean answered = false;        //・選択回答済を判断するフラグ

        public OnClickAnswerButtonListener(List<InformationAnswerData> informationAnswerDataList) {
        }

        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }
            // Without a signal, an out-of-service dialog is shown unless the answers were already
            // sent, and nothing is sent.
            if(! signal.isSignalOn()){
                if (!answered) {
                    AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service)).show(getFragmentManager(), "yaoko_alert_dialog");
                }
                return;
            }
            String answerJsonArray = "";
            String contentId = "";
            if (!answered) {
                // An empty list gets the system-error dialog, whose button finishes the activity.
                if (mInformationAnswerDataList == null || mInformationAnswerDataList.isEmpty()) {
                    showAlertMessageDialog();
                    return;
                }

                //アンケートが復数回答するのかを判定
                boolean isPluralAnswer = false;
                // With more than one survey, the messages name the failing survey by its 1-based
                // position.
                if (mInformationAnswerDataList.size() > 1) {
                    isPluralAnswer = true;
                }
                for (int i = 0; i < mInformationAnswerDataList.size(); i++) {
                    InformationAnswerData informationAnswerData = mInformationAnswerDataList.get(i);
                    contentId = informationAnswerData.getId();
                    String answerType = informationAnswerData.getAnswerType();

                    switch (answerType) {
                        case "radio":
                            if ( KtStringUtil.isBlank(informationAnswerData.getSelectAnswer()) ) {
                                if (isPluralAnswer) {
                                    showAnswerAlertMessageDialog((i+1)+"番目のアンケートが未回答です");
                                } else {
                                    showAnswerAlertMessageDialog("アンケートが未回答です");
                                }
                                return;
                            }
                            //自由入力チェック
                            if (informationAnswerData.getSelectAnswer().equals(informationAnswerData.getHasFreeTextAnswer()) && KtStringUtil.isBlank(informationAnswerData.getSelectAnswerFreeText())) {
                                if (isPluralAnswer) {
                                    showAnswerAlertMessageDialog((i+1)+"番目のアンケートが未回答です");
                                } else {
                                    showAnswerAlertMessageDialog("アンケートが未回答です");
                                }
                                return;
                            }
                            break;
                        case "checkbox":
                            List<String> answerCheckBoxList = KtStringUtil.convertJoinStringToList(informationAnswerData.getSelectAnswer(), ",");
                            // Count type 0 requires at least answerCount selections: with a count
                            // of 2, one checked box is rejected. Any other type allows 1 to
                            // answerCount selections: with a count of 3, four checked boxes are
                            // rejected.
                            if (informationAnswerData.getAnswerCountType() == 0) {
                                // チェックした件数が指定した件数より小さい場合
                                if (answerCheckBoxList == null || informationAnswerData.getAnswerCount() > answerCheckBoxList.size()) {
                                    // アラートを出す
                                    if (isPluralAnswer) {
                                        showAnswerAlertMessageDialog((i+1) + "番目のアンケートの回答は" + informationAnswerData.getAnswerCount() + "件\n選択してください");
                                    } else {
                                        showAnswerAlertMessageDialog("アンケートの回答は" + informationAnswerData.getAnswerCount() + "件\n選択してください");
                                    }
                                    return;
                                }
                            } else {
                                //アンケートチェック数制限　未選択または指定よりチェック数が多い場合
                                if ( answerCheckBoxList == null || answerCheckBoxList.isEmpty() || informationAnswerData.getAnswerCount() < answerCheckBoxList.size() ) {
                                    //アラートを出す。
                                    if (isPluralAnswer) {
                                        showAnswerAlertMessageDialog((i+1) + "番目のアンケートの回答は" + informationAnswerData.getAnswerCount() + "件以内で\n選択してください");
                                    } else {
                                        showAnswerAlertMessageDialog("アンケートの回答は" + informationAnswerData.getAnswerCount() + "件以内で\n選択してください");
                                    }
                                    return;
                                }
                            }

                            // A selected free-text option with blank text is rejected, the same as
                            // for radio surveys.
                            for ( String answerCheckBox : answerCheckBoxList) {
                                if ( answerCheckBox.equals(informationAnswerData.getHasFreeTextAnswer()) && KtStringUtil.isBlank(informationAnswerData.getSelectAnswerFreeText()) ) {
                                    if (isPluralAnswer) {
                                        showAnswerAlertMessageDialog((i+1)+"番目のアンケートが未回答です");
                                    } else {
                                        showAnswerAlertMessageDialog("アンケートが未回答です");
                                    }
                                    return;
                                }
                            }
                            break;
                        case "textarea":
                            // A free-text survey is rejected only when marked required and left
                            // blank.
                            if ( informationAnswerData.getIsRequire() == 1 && KtStringUtil.isBlank(informationAnswerData.getSelectAnswerFreeText()) ) {
                                if (isPluralAnswer) {
                                    showAnswerAlertMessageDialog((i+1)+"番目のアンケートが未回答です");
                                } else {
                                    showAnswerAlertMessageDialog("アンケートが未回答です");
                                }
                                return;
                            }
                            break;
                    }

                    /******************************************************************************
                     送信用JSONデータの作成
                     *****************************************************************************/
                    if (KtStringUtil.isBlank(answerJsonArray)) {
                        answerJsonArray = "[";
                    }else {
                        answerJsonArray += ",";
                    }

                    answerJsonArray += "{\"moduleId\":\"" + informationAnswerData.getModuleId()+ "\"";
                    if (informationAnswerData.getAnswerType().equals("textarea")) {
                        // For free-text surveys the typed text goes into "answer" and "freeText"
                        // stays empty.
                        answerJsonArray += ",\"answer\":" + JSONObject.quote(informationAnswerData.getSelectAnswerFreeText());
                        answerJsonArray += ",\"freeText\":\"\"}";
                    } else {
                        answerJsonArray += ",\"answer\":" + JSONObject.quote(informationAnswerData.getSelectAnswer());
                        answerJsonArray += ",\"freeText\":" + JSONObject.quote(informationAnswerData.getSelectAnswerFreeText()) + "}";
                    }
                }

                answerJsonArray += "]";
                Map<String,String> params = new HashMap<>();
                // messageId comes from the last entry; every entry carries the same message id.
                // The per-field keys are sent empty, and the whole payload travels in bulkAnswer.
                params.put("messageId", contentId);
                params.put("moduleId", "");
                params.put("answers", "");
                params.put("freeText", "");
                params.put("bulkAnswer", answerJsonArray);
                Activity activity1 = getActivity();
                // On success the response listener shows the thank-you dialog and reloads the
                // detail; on error myErrorListener shows the system-error dialog, which finishes
                // the activity.
                MyRequest enqueteRequest = new MyRequest(activity1.getApplicationContext(),Request.Method.POST, "https://api.shop-app.example/api/set_message_answer", new InformationDetailFragment.EnqueteAnswerResponseListener(getActivity().getSupportFragmentManager()), myErrorListener);
                enqueteRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                (enqueteRequest).setParams(params);
                (enqueteRequest).setUdid();
                (enqueteRequest).setCardNo();
                tag = InformationDetailFragment.class.getName();
                (enqueteRequest).setTag(tag);
                queue.add(enqueteRequest);
                sendTdQuestionAnswer(answerJsonArray,String.valueOf(id));

                final String reproAnswerJson = answerJsonArray;
                // The same answer JSON is also reported to the app's event tracker together with
                // the message id.
                ReproUtil.track( getString(R.string.repro_event_complete_answer), new HashMap<String, Object>() {{
                    put("enquete_id",id);
                    put("answer", reproAnswerJson);
                }});
                System.out.println("###   contentId()=" + id + " category=" + answerJsonArray);
            }
            // Reached only after a send or when already answered; every validation failure returns
            // before this line, so a corrected answer can still be sent.
            answered = true;

        }
    }

    /**
     * 自由入力欄の設定
     *
     * @param text EditText
     * @param data InformationAnswerData
     */
    private void setEditTextView(EditText text, InformationAnswerData data) {
        // Sets up each survey text field: a watcher that copies text into the entry being edited,
        // a Done key that saves and closes the keyboard, and keyboard monitoring tied to focus.
        text.addTextChangedListener(new InputItemTextWatcher());
        text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startKeyboardMonitoring();
                } else {
                    stopKeyboardMonitoring();
                }
            }
        });
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done copies the text into the list before closing the keyboard. Returning
                    // true stops the default Done handling.
                    onOKClick();
                    closeSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
        // Answered surveys show their earlier text; unanswered ones show a hint instead.
        if (data.getIsAnswered() == 1) {
            text.setText(data.getSelectAnswerFreeText());
        } else {
            text.setHint("自由入力欄");
        }
    }

    /**
     * Empties the field with mEdittingNewsAnswerDataIndex at -1 meanwhile, so the TextWatcher
     * writes nothing into the survey last touched.
     */
    private void clearFreeTextQuietly(EditText text) {
        int editingIndex = mEdittingNewsAnswerDataIndex;
        mEdittingNewsAnswerDataIndex = -1;
        text.setText("");
        mEdittingNewsAnswerDataIndex = editingIndex;
    }

    /**
     * アンケート入力データ更新
     *
     */
    private void onOKClick() {
        // Index -1 means no survey field has been touched since the last rebuild, so nothing is
        // saved; otherwise mFreeText's text goes into that entry.
        if(mEdittingNewsAnswerDataIndex > -1){
            if (mInformationAnswerDataList != null && !mInformationAnswerDataList.isEmpty()) {
                mInformationAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(mFreeText.getText().toString());
            }
        }
    }

    /**
     * ソフトウェアキーボードを表示
     *
     */
    private void openSoftKeyboard() {
        Handler handler = new Handler();
        handler.sendMessageDelayed(Message.obtain(handler,
                new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
        ), 250);
    }

    /**
     * 自由入力を終了する時に、ソフトウェアキーボードを強制的にクローズ
     *
     */
    private void closeSoftKeyboard() {
        // ソフトウェアキーボードを強制的クローズにする
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if a survey field was touched.
        if (mFreeText != null) {
            imm.hideSoftInputFromWindow(mFreeText.getWindowToken(), 0);
        }
        // Moving focus to the cover takes it from the EditText, whose focus listener then stops
        // keyboard monitoring.
        cover.requestFocus();
    }

    /**
     * ソフトウェアキーボード表示監視を非同期で開始
     *
     */
    private void startKeyboardMonitoring() {
        KtLogUtil.d("%%%%% startKeyboardMonitoring");
        // Only one executor and task exist at a time; gaining focus again while monitoring runs
        // starts nothing new.
        if (mExecService == null) {
            mExecService = Executors.newSingleThreadExecutor();
            SoftwareKeyboardMonitorTask monitorTask = new SoftwareKeyboardMonitorTask();
            mExecService.submit(monitorTask);
        }
    }

    /**
     * ソフトウェアキーボード表示監視を停止
     *
     */
    private void stopKeyboardMonitoring() {
        KtLogUtil.d("%%%%% stopKeyboardMonitoring");
        if (mExecService != null) {
            // shutdownNow interrupts the sleeping task, which ends its loop. The field is then
            // nulled so the next focus gain starts a fresh executor.
            mExecService.shutdownNow();
        }
        mExecService = null;
    }

    /**
     * ソフトウェアキーボード表示監視
     *
     */
    private class SoftwareKeyboardMonitorTask implements Runnable {

        public SoftwareKeyboardMonitorTask() {
        }

        @Override
        public void run() {
            try {
                // Wakes every 100 ms until interrupted; the InterruptedException from shutdownNow
                // is the only way out of the loop.
                for (; ; ) {
                    Thread.sleep(100);
                    new Handler(KtBaseApplication.getInstance().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Writes into the entry at mEdittingNewsAnswerDataIndex rather than the entry of the field it
     * is attached to, so text reaches the list only after a field's touch listener has set that
     * index.
     */
    class InputItemTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Stores the text as it was before the change; the two later callbacks overwrite it.
            if(mEdittingNewsAnswerDataIndex > -1){
                if (mInformationAnswerDataList != null && !mInformationAnswerDataList.isEmpty()) {
                    mInformationAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(s.toString());
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(mEdittingNewsAnswerDataIndex > -1){
                if (mInformationAnswerDataList != null && !mInformationAnswerDataList.isEmpty()) {
                    mInformationAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The last of the three callbacks, so the entry ends up with the final text. Typing
            // "a" into an empty field stores "", then "a", then "a".
            if(mEdittingNewsAnswerDataIndex > -1){
                if (mInformationAnswerDataList != null && !mInformationAnswerDataList.isEmpty()) {
                    mInformationAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(s.toString());
                }
            }
        }
    }

}
