/*
 * Shows one news article or, when the host intent sets isOpinion, one opinion article.
 * onCreateView posts a detail request, and NewsDetailResponseListener hands the returned data
 * object to createTitleLayout and then createContentLayout, which turns each entry of its contents
 * array into views according to its module number. Survey modules collect answers into
 * mNewsAnswerDataList through checkbox, radio and text listeners that share
 * mEdittingNewsAnswerDataIndex and mFreeText. OnClickAnswerButtonListener validates every entry
 * and posts them all as one JSON array, and the answer response reloads the page so it redraws as
 * answered. Favourites live in two internal JSON files, one for ids marked locally and one for ids
 * the server has acknowledged, and the options menu toggles them. Related articles, an opinion
 * link and a coupon link are added below the modules, and all requests go through the shared
 * application queue with a tag kept in a field for cancellation.
 */
package com.quabelix.app.news;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.NewsBrowserActivity;
import com.quabelix.app.coupon.CouponDetailActivity;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.news.model.NewsAnswerData;
import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.news.model.RelationNews;
import com.quabelix.app.news.model.ReviewNewsListData;
import com.quabelix.app.news.opinion.NewsOpinionDetailActivity;
import com.quabelix.app.news.opinion.NewsOpinionListFragment;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomImageView;
import com.quabelix.app.util.CustomLinkMovementMethod;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.HtmlUtil;
import com.quabelix.app.util.ImageLoaderContainer;
import com.quabelix.app.util.ImageLoaderListener;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;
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
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.news.CampaignDetailActivity;
import jp.co.dratara.util.ImagePickupViewActivity;
import jp.co.dratara.util.picasso.ImageSizeTransformation;
import jp.co.dratara.util.picasso.PicassoImageLoaderCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the target of its own alert dialogs. onAlertMessageDialogButtonClickListener finishes
 * the host activity after a plain error dialog but leaves it open after survey dialogs;
 * isActivityNotEnd is set to choose this before each dialog is shown.
 */
public class NewsDetailFragment extends Fragment implements AlertMessageDialogFragment.AlertMessageDialogFragmentClickListener {

    /**
     * Tag given to each outgoing request so onDestroyView can cancel them. It is reassigned before
     * every request, and fetchData sets it to the opinion list fragment's class name, so after
     * that call the cancel in onDestroyView targets that name instead.
     */
    private String tag;
    //ニュースID
    private int id;

    //カテゴリ
    private String category;

    //クエスションID
    private String contentId;

    //クエスション回答
    private String answerString;

    /**
     * Reader and writer for the internal JSON files. readFavoriteFile, write and
     * readFavoriteApiFile each replace it with a fresh instance, and writeApiFile uses whichever
     * instance is current.
     */
    private JSONControlUtil jsonUtil;
    /**
     * Zero-based index of the radio option last checked. OnCheckedRadioButtonListener writes it as
     * checkedId minus one and then compares it with the position of the "other" option.
     */
    private int answer;
    /**
     * Module number of the contents entry currently being built in createContentLayout. Values 1
     * to 5 each select a view builder, and any other value adds nothing to the page.
     */
    private int module;

    //ニュースタイトル、時間、Newアイコンエリア
    private RelativeLayout cover;
    //ニュースタイトル
    private TextView titleTextView;
    //ニュースタイトル時間
    private TextView dateTextView;
    //New表示
    private ImageView newIcon;
    //モジュール階層
    private LinearLayout moduleLayout;
    //カテゴリ
    private TextView newsLabel;

    private SharedPreferencesUtil prefUtil;

    /**
     * Start datetime text of the shown item, copied from datetime_start at the end of
     * createTitleLayout.
     */
    private String startDate;

    // お気に入りかマーク
    private MenuItem favIconItem;

    /**
     * Application-wide Volley queue shared by every request this fragment sends. Requests are
     * cancelled through it by tag.
     */
    private RequestQueue queue;
    /**
     * Holds the image requests started for related-article thumbnails, so onDestroyView can cancel
     * any that are still in flight.
     */
    private ImageLoaderContainer imageContainerList;
    /**
     * Connectivity check consulted before a favourite is sent to the server and before survey
     * answers are submitted. With no signal, an out-of-service dialog is shown instead.
     */
    private SignalWatcher signal;
    /**
     * True when the activity was opened with from_fav. In that case adding a favourite skips the
     * bookmark analytics event at the end of the add branch in onOptionsItemSelected.
     */
    private boolean favoriteListFlg = false;
    /**
     * Data object of the latest detail response, kept after NewsDetailResponseListener builds the
     * page from it.
     */
    private JSONObject data;

    /**
     * Local favourite ids, rewritten by write whenever the user toggles the menu icon. They are
     * stored as an object whose Favorite array holds objects with an id; for example, a single
     * favourite 42 gives one entry with id 42.
     */
    private static final String FAVORITE_ID_FILE_NAME = "favorite.json";
    /**
     * Ids the bookmark endpoint has answered for, stored in the same Favorite array layout.
     * onOptionsItemSelected uses this list to decide whether adding a favourite needs a server
     * request.
     */
    private static final String FAVORITE_ID_API_FILE_NAME = "favorite_flag.json";
    /**
     * Latest answer button. Each new survey module hides the previous one, so after
     * createContentLayout only the last survey module's button stays visible, and that button
     * submits every entry of mNewsAnswerDataList.
     */
    private ImageView answerButton = null;
    /**
     * Argument key that newInstance stores the id under. onCreate takes the id from the host
     * intent's news_id extra instead.
     */
    private static final String ARG_ID = "id";
    /**
     * Ids the user has marked as favourites locally, loaded from favorite.json. isFavorite and the
     * menu icon read only this list.
     */
    private ArrayList<Integer> favId;
    /**
     * Ids acknowledged by the bookmark endpoint, loaded from favorite_flag.json and appended by
     * doneFavoriteListener. The list starts empty, and readFavoriteApiFile leaves it empty when
     * the activity is gone or finishing.
     */
    protected ArrayList<Integer> favIdSend = new ArrayList<>();
    /**
     * Set when a tap both sent the bookmark request and logged the bookmark event. The trailing
     * event block in onOptionsItemSelected then skips once and resets the flag to false.
     */
    private Boolean fastBookMark = false;
    private ImageView newsTitleImage;
    private View titleSeparator;
    /**
     * Item id of the favourite menu entry, added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int MEMO_OPTION_FAVORITE_ID = 20202020;
    /**
     * Shown while a detail request is running. onOptionsItemSelected ignores favourite taps while
     * it is visible.
     */
    private ProgressBar newsDetailProgressBar;
    /**
     * True from sending a detail request until its response or an error arrives. onDestroyView
     * cancels tagged requests only while it is true. sendFavorite, getNetclubLoginAuthKey and
     * fetchData do not set it.
     */
    private boolean isApiCalling = false;
    /**
     * One NewsAnswerData per survey module, in page order. Listeners capture an entry's position
     * before the entry is added, so the list must only grow at the end of each survey case; it is
     * cleared whenever the content is rebuilt.
     */
    private List<NewsAnswerData> mNewsAnswerDataList = new ArrayList<>();


    // オピニオンへのリンクID
    private String linkId;

    //opinion
    private ReviewNewsListData linkReviewNewsData;

    //自由入力欄に入力
    // 編集中のModel
    private int mEdittingNewsAnswerDataIndex = -1;
    /**
     * Free-text field touched most recently. onOKClick reads its text, and closeSoftKeyboard uses
     * its window token.
     */
    private EditText mFreeText;

    private int answerExecCount = 0;

    // キーボード出現状態をmonitoringするためのスレッド
    private ExecutorService mExecService;

    private FragmentActivity mActivity;

    // ActivityがFinishしないかどうかのflg
    // 回答完了時や、回答選択漏れが発生した場合finishされないようにする
    private boolean isActivityNotEnd = false;

    /**
     * Player in the title area, used when the detail carries a movie id. onCreateView ties it to
     * the activity lifecycle.
     */
    private YouTubePlayerView mTitleMovieView;
    /**
     * Activity lifecycle the players are registered with. CustomYoutubePlayerView.init overwrites
     * it with the same activity's lifecycle.
     */
    private Lifecycle mLifecycle;

    //opinionから呼び出されたかを判断する
    private boolean isOpinion = false;

    /**
     * コンストラクタ
     */
    public NewsDetailFragment() {}

    /**
     * Creates the fragment with the id stored under ARG_ID in its arguments. The detail id
     * actually requested comes from the host activity's intent in onCreate.
     */
    public static NewsDetailFragment newInstance(int id) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putInt(ARG_ID, id);
        return fragment;
    }

    /**
     * Event
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the item id, the favourites-list flag and the opinion flag from the host intent. A
        // missing news_id leaves -1, which requestApi sends as an empty contentid. Both favourite
        // files are loaded here, before onCreateOptionsMenu calls isFavorite, so the menu icon
        // reflects the stored state.
        super.onCreate(savedInstanceState);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            id = intent.getIntExtra("news_id", -1);
            favoriteListFlg = intent.getBooleanExtra("from_fav", false);
            isOpinion = intent.getBooleanExtra("isOpinion", false);
        }

        YaokoApplication application = YaokoApplication.getInstance();
        jsonUtil = new JSONControlUtil(application);
        // Enables onCreateOptionsMenu, so the favourite item can be added to the host's action
        // bar.
        setHasOptionsMenu(true);
        readFavoriteFile();
        readFavoriteApiFile();
        queue = application.getRequestQueue();
        imageContainerList = new ImageLoaderContainer();
        signal = new SignalWatcher(application);
    }

    /**
     * Used in the tracking maps for the detail screen and for favourite taps. For opinions it is
     * the contentid returned by the server.
     */
    public int getCurrentNewsId() {
        return  id;
    }

    /**
     * Category taken from the detail response's tag field. It is null until the first response has
     * arrived.
     */
    public String getCurrentNewsCategory() {
        return category;
    }

    /**
     * Binds the layout's views, wires the floating memo button, registers the title player with
     * the activity lifecycle and starts the detail request, so the progress bar is already visible
     * when the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_detail, container, false);
        cover = (RelativeLayout)v.findViewById(R.id.news_detail_cover_layout);
        titleTextView = (TextView)v.findViewById(R.id.news_detail_title);
        dateTextView = (TextView)v.findViewById(R.id.news_detail_date);
        newIcon = (ImageView)v.findViewById(R.id.news_detail_new_icon);
        moduleLayout = (LinearLayout)v.findViewById(R.id.news_detail_module_layout);
        newsLabel = (TextView)v.findViewById(R.id.news_detail_label);
        newsTitleImage = (ImageView) v.findViewById(R.id.news_detail_title_image);
        titleSeparator = v.findViewById(R.id.news_detail_separator);
        newsDetailProgressBar = (ProgressBar)v.findViewById(R.id.news_detail_progress);
        mTitleMovieView = (YouTubePlayerView) v.findViewById(R.id.news_detail_title_movie);

        /** メモリンクタップ処理 */
        v.findViewById(R.id.memo_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The memo button logs a different analytics event for opinions than for news,
                // then opens the memo screen in either case.
                if (getActivity() != null) {
                    if(isOpinion) {
                        KtTreasureDataSender.sendNEWS_1_3_OPINION_B_FLOATING_MEMO();
                    }else{
                        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_FLOATING_MEMO(String.valueOf(id));
                    }
                    Intent i = new Intent(getActivity().getApplicationContext(), MemoActivity.class);
                    startActivity(i);
                }
            }
        });

        if (getActivity() != null) {
            // Registered as a lifecycle observer so the title player view receives the host
            // activity's lifecycle events.
            mLifecycle = getActivity().getLifecycle();
            mLifecycle.addObserver(mTitleMovieView);
        }

        requestApi();

        // setOnClickListener marks the root clickable even with a null listener. Taps on empty
        // parts of the page are therefore consumed here instead of reaching whatever lies beneath
        // the fragment.
        v.setOnClickListener(null);
        return v;
    }

    /**
     * Posts the detail request for this.id to the news or the opinion endpoint, chosen by
     * isOpinion, with setUdid and setCardNo applied. The result goes to NewsDetailResponseListener
     * and failures go to myErrorListener.
     */
    private void requestApi() {

        // A missing id (-1) is sent as an empty contentid rather than as "-1".
        String id = (this.id != -1)? String.valueOf(this.id) : "";

        String api = "https://app.yaoko-app.com/api/get_content_detail";

        if(isOpinion){
            api = "https://app.yaoko-app.com/api/get_opinion_detail";
        }

        Map<String, String> params = new HashMap<>();
        params.put("contentid", id);

        MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, api, new NewsDetailResponseListener(getActivity().getSupportFragmentManager()), myErrorListener);
        // Ten-second timeout, one retry and a backoff multiplier of 1.0. The first try waits 10 s
        // and the retry 10 + 10 × 1.0 = 20 s before myErrorListener is called.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        request.setParams(params);
        request.setUdid();
        request.setCardNo();
        tag = NewsDetailFragment.class.getName();
        request.setTag(tag);
        // Set before queueing, so onDestroyView cancels this request if the view goes away before
        // the response arrives.
        isApiCalling = true;
        queue.add(request);
        // Made visible once the request is queued. NewsDetailResponseListener and myErrorListener
        // hide it again.
        newsDetailProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * True when id is in favId, the locally stored favourites. Whether the server has acknowledged
     * the id plays no part here.
     */
    private boolean isFavorite() {

        int index = favId.indexOf(Integer.valueOf(id));
        if (index == -1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cancels outstanding tagged requests, but only while isApiCalling is true. It also stops
     * pending thumbnail loads and ends the keyboard monitor thread, which stops work tied to the
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(tag != null && isApiCalling){
            queue.cancelAll(tag);
        }
        imageContainerList.cancelAll();
        stopKeyboardMonitoring();
    }



    /**
     * News構成
     */
    //TitleArea
    public void createTitleLayout(JSONObject data) throws JSONException {

        // Fills the header from the detail data: title, formatted start date, New icon, then one
        // of three visuals, then the category label. Every read uses getString or getInt, so a
        // missing key throws JSONException to NewsDetailResponseListener, which then never reaches
        // createContentLayout.
        titleTextView.setText(data.getString("title"));
        // With a multiplier of 0, the line height is just the added amount, 1.8 times the text
        // size in pixels. A 40 px title gets 72 px lines.
        titleTextView.setLineSpacing(titleTextView.getTextSize() * 1.8f, 0);
        dateTextView.setText(NewsDateFormatter.FormatNewsDate(data.getString("datetime_start")));

        // An isNew value of 0 hides the icon; any other value shows it.
        if (!(data.getInt("isNew") != 0)) {
            newIcon.setVisibility(View.GONE);
        } else {
            newIcon.setVisibility(View.VISIBLE);
        }

        String movieUrl = data.getString("movieUrl");
        String movieDataId = data.getString("movieDataId");
        String movieType = data.getString("movieType");

        // A non-blank movie id takes priority over the image: the player is shown, and both the
        // image and the separator are hidden.
        if (KtStringUtil.isNotBlank(movieDataId)){
            newsTitleImage.setVisibility(View.GONE);
            titleSeparator.setVisibility(View.GONE);
            mTitleMovieView.setVisibility(View.VISIBLE);

            String contentId = data.getString("contentid");
            // An empty module id with isModule false makes the player's analytics use the
            // main-movie events.
            CustomYoutubePlayerView customYoutubePlayerView = new CustomYoutubePlayerView(mTitleMovieView, movieUrl, movieDataId, movieType, contentId, "", false);
            customYoutubePlayerView.init();
        }else if (data.getString("image").equals("null")) {
            mTitleMovieView.setVisibility(View.GONE);
            newsTitleImage.setVisibility(View.GONE);
            titleSeparator.setVisibility(View.VISIBLE);
        } else {
            newsTitleImage.setVisibility(View.VISIBLE);
            mTitleMovieView.setVisibility(View.GONE);
            titleSeparator.setVisibility(View.GONE);

            final String imageUrl = data.getString("image");
            final String contentId = data.getString("contentid");
            // The same value is handed to the size transformation and to the load callback, so
            // both use one number.
            final int balusScale = 3500;

            // Picassoの場合
            if (KtStringUtil.isNotBlank(imageUrl)) {
                Picasso.get().load(imageUrl)
                        .transform(new ImageSizeTransformation(balusScale))
                        .into(newsTitleImage, new PicassoImageLoaderCallback(getContext(), imageUrl, newsTitleImage, null, balusScale, this.getClass().getSimpleName()));

                newsTitleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent moveImagePickupViewActivity = new Intent(getContext(), ImagePickupViewActivity.class);
                            moveImagePickupViewActivity.putExtra("image_url", imageUrl);
                            moveImagePickupViewActivity.putExtra("content_id", contentId);
                            moveImagePickupViewActivity.putExtra("call_type", 0);
                            // NEW_TASK is set on the viewer intent. On Lollipop and later, the
                            // title image is shared into the viewer under the transition name
                            // "image".
                            moveImagePickupViewActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions options =
                                        ActivityOptions.makeSceneTransitionAnimation(getActivity(), newsTitleImage, "image");
                                getActivity().startActivity(moveImagePickupViewActivity, options.toBundle());
                            } else {
                                getActivity().startActivity(moveImagePickupViewActivity);
                            }
                            // The tap is logged with the content id after the viewer starts, as
                            // either an opinion image tap or a news image tap.
                            if(isOpinion) {
                                KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPIMAGEMAIN(contentId);
                            }else {
                                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPIMAGEMAIN(contentId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        newsLabel.setText(data.getString("tag"));
        GradientDrawable news_detail_label_drawable = new GradientDrawable();
        // GradientDrawable reads the eight values as x,y radius pairs for top-left, top-right,
        // bottom-right and bottom-left, so only the right-hand corners are rounded, by 10 px.
        float[] radii = {0, 0, 10, 10, 10, 10, 0, 0};
        news_detail_label_drawable.setCornerRadii(radii);

        String tagStyle = data.getString("tagStyle");
        // The background is replaced only when tagStyle is non-empty. Color.parseColor throws
        // IllegalArgumentException on an unparsable value; that exception reaches the response
        // listener's catch and leaves the content unbuilt.
        if (tagStyle != null && !tagStyle.isEmpty()) {
            news_detail_label_drawable.setColor(Color.parseColor(tagStyle));
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                newsLabel.setBackground(news_detail_label_drawable);
            } else {
                newsLabel.setBackgroundDrawable(news_detail_label_drawable);
            }
        }

        startDate = data.getString("datetime_start");
    }

    //ContentsArea
    public void createContentLayout(JSONObject d) throws JSONException {
        // Rebuilds the body from the data object. Each contents entry becomes views according to
        // its module number, then the opinion link, the coupon link and the related-article list
        // are added. It does nothing when the activity is gone or finishing, because the builders
        // need the activity for inflation and resources.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // Clearing the views, the answer list and the editing index first lets an answer-triggered
        // reload redraw the page without duplicated views or stale entries. It also makes the
        // indices captured below start again from 0.
        moduleLayout.removeAllViews();
        mEdittingNewsAnswerDataIndex = -1;
        mNewsAnswerDataList.clear();

        YaokoJSONObject data = new YaokoJSONObject(d);

        Log.d("data++", "data++"+data);

        YaokoApplication application = YaokoApplication.getInstance();
        JSONArray contents = data.getJSONArray("contents");
        Log.d("contents++", "contents"+contents);
        Log.d("tag++", "tag"+data.getString("tag"));

        for (int i = 0, size = contents.length(); i < size; i++) {
            JSONObject content = contents.getJSONObject(i);
            // module arrives as a string. A non-numeric value throws NumberFormatException, which
            // ends the build at this entry.
            module = Integer.parseInt(content.getString("module"));

            switch(module) {

                // Header text: bold, 18 sp, black, with padding in raw pixels.
                case 1: //テキスト（ヘッダー）の場合
                    TextView moduleTitle = new TextView(application);
                    moduleTitle.setPadding(20, 20, 10, 20);
                    moduleTitle.setTextColor(Color.parseColor("#000000"));
                    moduleTitle.setTextSize(18);

                    moduleTitle.setText(content.getString("content"));

                    moduleTitle.setLineSpacing(moduleTitle.getTextSize() * 1.8f, 0);
                    moduleTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    moduleLayout.addView(moduleTitle);

                    break;
                // Rich body text. The HTML is first passed through HtmlUtil.convertHtmlTag and
                // then rendered, and link taps are routed through onUrlClick below instead of
                // opening directly.
                case 2: {
                    TextView content2 = new TextView(application);
                    content2.setPadding(20, 20, 30, 20);
                    content2.setTextColor(Color.parseColor("#000000"));

                    String replaceStr = content.getString("content");
                    replaceStr = HtmlUtil.convertHtmlTag(replaceStr);

                    content2.setText(Html.fromHtml(replaceStr));
                    CustomLinkMovementMethod linkMovementMethod = new CustomLinkMovementMethod();
                    linkMovementMethod.setOnUrlClickListener(new CustomLinkMovementMethod.OnUrlClickListener() {
                        @Override
                        public void onUrlClick(TextView widget, Uri uri) {

                            // Every tapped link is logged with the article id first, whichever
                            // branch then handles it.
                            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_URLLINK(String.valueOf(id), uri.toString());
                            // A uselogin value of 1 rebuilds the link from its scheme, authority,
                            // path and every other query parameter, dropping uselogin. For
                            // example, a query a=1&uselogin=1&b=2 becomes a=1&b=2, and the result
                            // goes to getNetclubLoginAuthKey. Any fragment part of the original
                            // link is not copied.
                            String uselogin = uri.getQueryParameter("uselogin");
                            if (KtStringUtil.isNotBlank(uselogin) && uselogin.equals("1")) {
                                KtLogUtil.d("uri : " + uri);
                                Set<String> paramKeys = uri.getQueryParameterNames();
                                Uri.Builder builder = new Uri.Builder();
                                builder.scheme(uri.getScheme());
                                builder.authority(uri.getAuthority());
                                builder.path(uri.getPath());
                                for (String key : paramKeys) {
                                    if (key.equals("uselogin")) {
                                        continue;
                                    }
                                    builder.appendQueryParameter(key, uri.getQueryParameter(key));
                                }
                                getNetclubLoginAuthKey(builder.build());
                            } else if (uri.toString().startsWith("https://play.google.com/store/apps/details")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);

                            // PDFはgoogleドキュメントにより閲覧できるように
                            } else if (!uri.toString().startsWith("https://drive.google.com/viewerng/viewer") && uri.toString().endsWith(".pdf")) {
                                Intent intent = new Intent(application, NewsBrowserActivity.class);
                                intent.putExtra("url", "https://drive.google.com/viewerng/viewer?embedded=true&url=" + uri.toString());
                                intent.putExtra("title", titleTextView.getText());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(application, NewsBrowserActivity.class);
                                intent.putExtra("url", uri.toString());
                                intent.putExtra("title", titleTextView.getText());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onTextClick(TextView widget, MotionEvent event) {

                        }

                    });
                    content2.setMovementMethod(linkMovementMethod);
                    content2.setLineSpacing(0, 1.5f);

                    content2.setTextSize(15);
                    content2.setLineSpacing(content2.getTextSize() * 1.8f, 0);

                    moduleLayout.addView(content2);
                    break;
                }
                // Image module: a full-width image with a large progress spinner centred over it
                // until Picasso reports success or failure.
                case 3: {
                    //画像
                    RelativeLayout imageLayout = new RelativeLayout(application);
                    imageLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    CustomImageView image = new CustomImageView(application);
                    image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


                    // Width and height default to 0 when the server sends "null". Any other
                    // non-numeric text throws NumberFormatException.
                    int width = 0;
                    if (!content.getString("image_width").equals("null")) {
                        width = Integer.parseInt(content.getString("image_width"));
                    }
                    int height = 0;
                    if (!content.getString("image_height").equals("null")) {
                        height = Integer.parseInt(content.getString("image_height"));
                    }
                    final ProgressBar progress = new ProgressBar(application, null, android.R.attr.progressBarStyleLarge);
                    progress.setVisibility(View.VISIBLE);

                    // Passes the server's dimensions to CustomImageView before the load starts.
                    image.setTmpSize(width, height);

                    final String imageUrl = content.getString("content");
                    final String contentId = data.getString("contentid");
                    final String moduleId = content.getString("id");
                    // The tap handler is attached only in onSuccess, so a failed load leaves a
                    // non-clickable image with the spinner hidden.
                    if (KtStringUtil.isNotBlank(imageUrl)) {
                        Picasso.get().load(imageUrl)
                                .transform(new ImageSizeTransformation(720))
                                .into(image, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        progress.setVisibility(View.GONE);
                                        image.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent moveImagePickupViewActivity = new Intent(getActivity(), ImagePickupViewActivity.class);
                                                moveImagePickupViewActivity.putExtra("image_url", imageUrl);
                                                moveImagePickupViewActivity.putExtra("content_id", contentId);
                                                // For the viewer, call_type 2 marks an opinion image
                                                // and 0 marks a news image.
                                                if(isOpinion){
                                                    moveImagePickupViewActivity.putExtra("call_type", 2);
                                                }else{
                                                    moveImagePickupViewActivity.putExtra("call_type", 0);
                                                }
                                                moveImagePickupViewActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                                    ActivityOptions options =
                                                            ActivityOptions.makeSceneTransitionAnimation(getActivity(), image, "image");
                                                    getActivity().startActivity(moveImagePickupViewActivity, options.toBundle());
                                                } else {
                                                    getActivity().startActivity(moveImagePickupViewActivity);
                                                }
                                                if(isOpinion){
                                                    KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPIMAGE(contentId, moduleId);
                                                }else{
                                                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPIMAGE(contentId, moduleId);
                                                }
                                            }
                                        });
                                    }
                                    @Override
                                    public void onError(Exception e) {
                                        progress.setVisibility(View.GONE);
                                    }
                                });
                    }

                    image.setScaleType(ImageView.ScaleType.FIT_START);
                    image.setAdjustViewBounds(true);

                    imageLayout.addView(image);

                    // プログレス追加
                    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // The spinner fills the image layout and is centred in it, so it sits on top
                    // of the image added before it.
                    progressParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    progress.setLayoutParams(progressParams);
                    imageLayout.addView(progress);

                    moduleLayout.addView(imageLayout);

                    break;
                }
                // Survey module. It builds a NewsAnswerData for this question, draws the optional
                // title and question, then the controls for its answerType, and finally an answer
                // button. A non-blank isAnswer marks the question as already answered, which
                // pre-fills and disables the controls.
                case 4: {
                    NewsAnswerData data1 = new NewsAnswerData();
                    JSONObject contentObj = content.getJSONObject("content");
                    // The contentId field takes this module's id. With several surveys the last
                    // one wins, and OnClickAnswerButtonListener reports it as enquete_id.
                    contentId = content.getString("id");
                    data1.setId(data.getString("contentid"));
                    data1.setModuleId(content.getString("id"));

                    //アンケート
                    String enqueteTitle = contentObj.getString("title");
                    if (KtStringUtil.isNotBlank(enqueteTitle)) {
                        moduleTitle = new TextView(application);
                        moduleTitle.setText(enqueteTitle);
                        moduleTitle.setPadding(20, 20, 10, 0);
                        moduleTitle.setTextColor(Color.parseColor("#000000"));
                        moduleLayout.addView(moduleTitle);
                    }
                    final String question = contentObj.getString("question");
                    if (KtStringUtil.isNotBlank(question)) {
                        moduleTitle = new TextView(application);
                        moduleTitle.setText(question);
                        moduleTitle.setPadding(20, 10, 10, 0);
                        moduleTitle.setTextColor(Color.parseColor("#000000"));
                        moduleLayout.addView(moduleTitle);
                    }
                    final String contentType = contentObj.getString("answerType");

                    // チェックボックスの場合、選択制限の個数と回答制限限度の設定
                    if (contentType.equals("checkbox")) {
                        // answerCountType and answerCount drive the check in
                        // OnClickAnswerButtonListener. Type 0 rejects fewer than answerCount
                        // choices; any other type rejects no choice or more than answerCount. With
                        // count 2 and type 1, picking A,B,C is rejected and A alone passes.
                        int answerCountType = Integer.parseInt(contentObj.getString("answerCountType"));
                        int answerCount = Integer.parseInt(contentObj.getString("answerCount"));
                        data1.setAnswerCountType(answerCountType);
                        data1.setAnswerCount(answerCount);
                    }

                    // isAnswer is the stored answer. For choice types it is one value or
                    // comma-joined values; for textarea it is the free text itself.
                    final String selectAnswer = contentObj.getString("isAnswer");//回答
                    data1.setAnswerType(contentType);
                    data1.setSelectAnswer(selectAnswer);
                    if (KtStringUtil.isNotBlank(selectAnswer)) {
                        data1.setIsAnswered(1); // すでに回答済
                    }
                    final JSONArray answers = contentObj.getJSONArray("answers");

                    switch (contentType) {
                        // Text-only question: a single EditText whose content is the answer
                        // itself.
                        case "textarea": { //フリースペースのみ選択肢表示なし
                            data1.setSelectAnswerFreeText(contentObj.getString("isAnswer"));
                            // j is the index this entry will have once it is appended at the end
                            // of the survey case, because nothing is added to mNewsAnswerDataList
                            // before then.
                            final int j = mNewsAnswerDataList.size();

                            //自由入力欄
                            LinearLayout FreeLayout;
                            FreeLayout = new LinearLayout(application);
                            EditText FreeText = new EditText(application);
                            FreeText.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View arg0, MotionEvent arg1) {
                                    // Touching the field makes it the editing target, so the
                                    // shared text watcher stores typing into entry j. Returning
                                    // false lets the EditText handle the touch normally.
                                    mFreeText = FreeText;
                                    mEdittingNewsAnswerDataIndex = j;
                                    return false;
                                }
                            });

                            setEditTextView(FreeText, data1);

                            LinearLayout.LayoutParams FreeTextParams =
                                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            FreeTextParams.setMargins(0, pxUtil.convertDpToPx(application, 20), 0, 0);

                            // isInputText 1 disables the field and later selects the inactive
                            // button image. isRequire 1 makes an empty text fail validation.
                            data1.setIsInputText(contentObj.getInt("isInputText"));
                            data1.setIsRequire(contentObj.getInt("isRequire"));
                            if (data1.getIsInputText() == 1) {
                                FreeText.setEnabled(false);
                            } else {
                                FreeText.setEnabled(true);
                            }
                            FreeText.setInputType(EditorInfo.TYPE_CLASS_TEXT);

                            FreeLayout.setOrientation(LinearLayout.VERTICAL);
                            FreeLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 30), pxUtil.convertDpToPx(application, 30));

                            FreeLayout.addView(FreeText, FreeTextParams);
                            moduleLayout.addView(FreeLayout);

                            break;
                        }
                        // Single-choice question: one RadioButton per answer, with ids 1, 2, 3 in
                        // order, and an EditText placed after the option flagged as other.
                        case "radio": {
                            data1.setSelectAnswerFreeText(contentObj.getString("answerText"));
                            RadioGroup group = new RadioGroup(application);
                            int j = mNewsAnswerDataList.size();
                            OnCheckedRadioButtonListener radioButtonListener;
                            // k keeps the zero-based position of the other option, or -1 when
                            // there is none. The radio listener uses it to decide when to clear
                            // the free text.
                            int k = -1;
                            // アンケートラジオボタン数分作成
                            for (int z = 0; z < answers.length(); z++) {
                                JSONObject jsonitem = answers.getJSONObject(z);

                                // ラジオボタン作成
                                final RadioButton radio = new RadioButton(application);
                                // Ids start at 1 because OnCheckedRadioButtonListener counts
                                // RadioButtons from 1 to find the checked one. It skips the
                                // free-text layouts that also sit in the group.
                                radio.setId(z + 1);
                                radio.setText(jsonitem.getString("value"));
                                radio.setTextColor(Color.parseColor("#000000"));


                                radio.setButtonDrawable(R.drawable.style_radio_cursor);
                                if (Build.VERSION.SDK_INT > 16) {
                                    radio.setPadding(pxUtil.convertDpToPx(application, 10), 0, pxUtil.convertDpToPx(application, 20), 0);
                                }
                                // The option matching the stored answer is checked and coloured.
                                // Once any answer is stored, every option is disabled.
                                if (selectAnswer.equals(jsonitem.getString("value"))) {
                                    radio.setChecked(true);
                                    radio.setTextColor(getResources().getColor(R.color.yaoko_orange));
                                }
                                if (selectAnswer.equals("")) {
                                    radio.setEnabled(true);
                                } else {
                                    radio.setEnabled(false);
                                }
                                RadioGroup.LayoutParams radioParams =
                                        new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                                radioParams.setMargins(0, pxUtil.convertDpToPx(application, 20), 0, 0);
                                group.addView(radio, radioParams);

                                group.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 10), pxUtil.convertDpToPx(application, 30));

                                // otherの場合
                                boolean freetextFlag = false;
                                // hasOtherText of 1 marks the other option. Its value is kept so
                                // validation can require free text when it is chosen, and its
                                // EditText is kept so the radio listener can clear it.
                                int convertStringToInt = KtStringUtil.convertStringToInt(jsonitem.getString("hasOtherText"));
                                if (convertStringToInt == 1) {
                                    freetextFlag = true;
                                    data1.setHasFreeText(1);
                                    data1.setHasFreeTextAnswer(jsonitem.getString("value"));
                                    k = z;
                                }
                                if (freetextFlag) {
                                    LinearLayout FreeLayout = new LinearLayout(application);

                                    // アンケート自由入力欄作成
                                    final EditText FreeText = new EditText(application);
                                    data1.setFreeText(FreeText);

                                    FreeText.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View arg0, MotionEvent arg1) {
                                            // Touching the free text checks its radio first.
                                            // Because the checked option then equals k, the radio
                                            // listener keeps the free text instead of clearing it.
                                            radio.setChecked(true);

                                            mFreeText = FreeText;
                                            mEdittingNewsAnswerDataIndex = j;

                                            return false;
                                        }
                                    });

                                    // Width set from 400 dp, converted to pixels for this device.
                                    FreeText.setWidth(pxUtil.convertDpToPx(application, 400)); //幅を400dpを基準に設定

                                    setEditTextView(FreeText, data1);

                                    LinearLayout.LayoutParams FreeTextParams =
                                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    FreeTextParams.setMargins(0, pxUtil.convertDpToPx(application, 5), 0, 0);

                                    if (KtStringUtil.isNotBlank(selectAnswer)) { //回答済の場合
                                        FreeText.setEnabled(false);
                                    } else {
                                        FreeText.setEnabled(true);
                                    }

                                    FreeText.setInputType(EditorInfo.TYPE_CLASS_TEXT);

                                    FreeLayout.setOrientation(LinearLayout.VERTICAL);
                                    FreeLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 30), 0);

                                    FreeLayout.addView(FreeText, FreeTextParams);
                                    group.addView(FreeLayout);
                                }

                            }
                            // The change listener is attached only while the question is
                            // unanswered; answered groups are only disabled.
                            if (selectAnswer.equals("")) {
                                radioButtonListener = new OnCheckedRadioButtonListener(j, KtStringUtil.isNotBlank(selectAnswer), data1.getHasFreeText() == 1, k);
                                group.setOnCheckedChangeListener(radioButtonListener);
                            } else {
                                group.setEnabled(false);
                            }

                            moduleLayout.addView(group);
                            break;
                        }
                        // Multiple-choice question. Each CheckBox gets its own listener carrying
                        // its value, and the option flagged as other also gets a free-text field
                        // below it.
                        case "checkbox": {
                            data1.setSelectAnswerFreeText(contentObj.getString("answerText"));
                            LinearLayout checkLayout = new LinearLayout(application);

                            CheckBox[] check = new CheckBox[answers.length()];

                            // アンケートチェックボックス数分作成
                            for (int p = 0; p < answers.length(); p++) {
                                JSONObject jsonitem = answers.getJSONObject(p);

                                // チェックボックス作成
                                check[p] = new CheckBox(application);
                                check[p].setId(p + 1);
                                check[p].setText(jsonitem.getString("value"));
                                check[p].setTextColor(getResources().getColor(R.color.black));

                                // The tint uses one colour for checked and another for unchecked.
                                // setButtonTintList exists from Lollipop onward, so older devices
                                // keep the default look.
                                int states[][] = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
                                int colors[] = {getResources().getColor(R.color.radio_btn), getResources().getColor(R.color.radio_btn_off)};
                                ColorStateList colorstatelist = new ColorStateList(states, colors);
                                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    check[p].setButtonTintList(colorstatelist);
                                }

                                // The stored answer is split on commas, and each option starts
                                // checked when its whole value is in that list. With "A,C" stored,
                                // options A and C start checked.
                                if (KtStringUtil.convertJoinStringToList(selectAnswer, ",").contains(jsonitem.getString("value"))) {
                                    check[p].setChecked(true);
                                } else {
                                    check[p].setChecked(false);
                                }

                                if (KtStringUtil.isBlank(selectAnswer)) {
                                    check[p].setEnabled(true);
                                } else {
                                    check[p].setEnabled(false);
                                }

                                final String hasOtherText = jsonitem.getString("hasOtherText");//その他の場合
                                boolean flag = false;
                                // An EditText is created for every option. Only the other option's
                                // field is stored in data1, passed with hasFreeText true and added
                                // to the layout.
                                EditText freeText = new EditText(application);
                                if (KtStringUtil.convertStringToInt(hasOtherText) == 1) {
                                    data1.setFreeText(freeText);
                                    data1.setHasFreeText(1);
                                    data1.setHasFreeTextAnswer(jsonitem.getString("value"));

                                    flag = true;
                                }

                                // Every option of this question gets the same index, because the
                                // entry is appended only after the loop.
                                int j = mNewsAnswerDataList.size();

                                // チェックボックスのリスナーを設定
                                check[p].setOnCheckedChangeListener(
                                        new OnCheckedCheckboxListener(j, jsonitem.getString("value"), flag, freeText)
                                );

                                LinearLayout.LayoutParams checkParams =
                                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                checkParams.setMargins(0, pxUtil.convertDpToPx(application, 20), 0, 0);
                                checkLayout.setOrientation(LinearLayout.VERTICAL);
                                checkLayout.addView(check[p], checkParams);
                                checkLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 10), pxUtil.convertDpToPx(application, 30));

                                if (flag) {
                                    LinearLayout FreeLayout = new LinearLayout(application);
                                    final CheckBox checkBox = check[p];
                                    // アンケートチェックボックスのフリースペースのリスナーを設定
                                    freeText.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View arg0, MotionEvent arg1) {
                                            // Touching the other text checks its box, which
                                            // appends the value through OnCheckedCheckboxListener
                                            // if it was not already checked. It also makes this
                                            // field the editing target.
                                            checkBox.setChecked(true);
                                            mFreeText = freeText;
                                            mEdittingNewsAnswerDataIndex = j;
                                            return false;
                                        }
                                    });

                                    setEditTextView(freeText, data1);

                                    LinearLayout.LayoutParams FreeTextParams =
                                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    FreeTextParams.setMargins(0, pxUtil.convertDpToPx(application, 5), 0, 0);

                                    if (KtStringUtil.isNotBlank(selectAnswer)) {   //回答済の場合
                                        freeText.setEnabled(false);
                                    } else {
                                        freeText.setEnabled(true);
                                    }

                                    freeText.setInputType(EditorInfo.TYPE_CLASS_TEXT);

                                    FreeLayout.setOrientation(LinearLayout.VERTICAL);
                                    FreeLayout.setPadding(pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 30), 0);
                                    FreeLayout.addView(freeText, FreeTextParams);
                                    checkLayout.addView(FreeLayout);
                                }
                            }

                            moduleLayout.addView(checkLayout);

                            break;
                        }
                    }

                    // Hiding the previous button leaves one visible button per page. That button
                    // belongs to the last survey but submits all entries.
                    if (answerButton != null) { //答えるボタン
                        answerButton.setVisibility(View.GONE);
                    }
                    answerButton = new ImageView(application);

                    // Text-only questions get an active button only when input is open
                    // (isInputText 0). Choice questions get an active button only while
                    // unanswered. Otherwise the inactive image is shown with no click handler.
                    if (KtStringUtil.equals(contentType, "textarea")) { //自由文だけの場合
                        if (data1.getIsInputText() == 0) { //自由文が制限無しの場合(答えるボタンを出す)
                            answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_01);
                            // The listener reads mNewsAnswerDataList when clicked, so it also
                            // covers surveys appended after this one.
                            answerButton.setOnClickListener(new OnClickAnswerButtonListener(mNewsAnswerDataList));
                        } else {
                            answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_02);
                        }
                    } else if (selectAnswer.equals("")) { //選択肢回答するアンケートの場合
                        answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_01);
                        answerButton.setOnClickListener(new OnClickAnswerButtonListener(mNewsAnswerDataList));
                    } else {
                        answerButton.setImageResource(R.drawable.otoku_news_detail_enquete_02);
                    }
                    answerButton.setPadding(0, pxUtil.convertDpToPx(application, 10), 0, pxUtil.convertDpToPx(application, 30));
                    moduleLayout.addView(answerButton);

                    // Appended last, so its position equals the j captured by this question's
                    // listeners.
                    mNewsAnswerDataList.add(data1);

                    break;
                }
                // Video module: a new player initialised by hand with player controls shown, with
                // the true argument letting the player handle network events. When the content has
                // a movie id, CustomYoutubePlayerView attaches analytics and loads the video once
                // the player is ready.
                case 5:
                    //動画
                    final RelativeLayout movieLayout = new RelativeLayout(application);
                    movieLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    YouTubePlayerView youTubePlayerView = new YouTubePlayerView(application);
                    // The library requires automatic initialization to be off before
                    // initialize is called manually; it throws otherwise.
                    youTubePlayerView.setEnableAutomaticInitialization(false);
                    youTubePlayerView.initialize(new YouTubePlayerListener() {
                        @Override
                        public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {}

                        @Override
                        public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {}

                        @Override
                        public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {}

                        @Override
                        public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {}

                        @Override
                        public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {}

                        @Override
                        public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {}

                        @Override
                        public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {}

                        @Override
                        public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {}

                        @Override
                        public void onReady(@NonNull YouTubePlayer youTubePlayer) {}

                        @Override
                        public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {}

                    }, true, new IFramePlayerOptions.Builder().controls(1).build());

                    JSONObject contentObj = content.getJSONObject("content");
                    String movieUrl = contentObj.getString("movieUrl");
                    String movieDataId = contentObj.getString("movieDataId");
                    String movieType = contentObj.getString("movieType");
                    String contentId = data.getString("contentid");
                    String moduleId = content.getString("id");

                    if (KtStringUtil.isNotBlank(movieDataId)){
                        // isModule true, together with the module id, makes playback events report
                        // as in-article movie taps rather than main-movie taps.
                        CustomYoutubePlayerView customYoutubePlayerView = new CustomYoutubePlayerView(youTubePlayerView, movieUrl, movieDataId, movieType, contentId, moduleId, true);
                        customYoutubePlayerView.init();
                    }

                    movieLayout.addView(youTubePlayerView);
                    moduleLayout.addView(movieLayout);

                    break;
            }
        }

        // A non-empty link adds the opinion button. Tapping it runs fetchData, which looks up the
        // opinion whose reviewNewsId equals this linkId.
        this.linkId = data.getString("link");

        LayoutInflater linkInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (linkId != null && !linkId.equals("")) {
            View view = linkInflater.inflate(R.layout.news_opinion_detail_link_button, null);
            moduleLayout.addView(view);
            view.findViewById(R.id.opinion_link_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData();
                }
            });
        }

        //クーポンID
        final String couponId = data.getString("couponId");
        LayoutInflater couponInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The coupon button appears only when resDate lies between couponDatetimeStart and
        // couponPeriodEnd, with both ends included; a resDate equal to couponPeriodEnd still shows
        // it. Any parse failure is logged and no button is added.
        if (couponId != null && !couponId.equals("")) {
            // The default date format is reused with its pattern replaced by year/month/day, and
            // all three dates must follow that pattern.
            SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance();
            // 表示形式をセット
            sdf.applyPattern("yyyy/MM/dd");

            try {
                Date checkResDate = sdf.parse(data.getString("resDate"));
                Date couponDatetimeStart = sdf.parse(data.getString("couponDatetimeStart"));
                Date couponPeriodEnd = sdf.parse(data.getString("couponPeriodEnd"));

                if (checkResDate.compareTo(couponDatetimeStart) >= 0 &&
                        checkResDate.compareTo(couponPeriodEnd) <= 0) {
                    View couponView = couponInflater.inflate(R.layout.news_coupon_detail_link_button, null);
                    View couponButton = couponView.findViewById(R.id.coupon_link_button);
                    couponButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the coupon detail with couponId, then logs a coupon-link event
                            // for either the opinion or the news variant, with both ids.
                            Intent couponIntent = new Intent(activity, CouponDetailActivity.class);
                            couponIntent.putExtra("couponId", couponId);
                            startActivity(couponIntent);
                            if(isOpinion) {
                                Log.d("isOpinion++", "isOpinion"+ isOpinion);
                                //ここでクーポンに飛んだ時のTDを送る
                                KtTreasureDataSender.sendNEWS_1_3_OPINON_B_OPINON_COUPONLINK(String.valueOf(id),String.valueOf(couponId));
                            }else {
                                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_COUPONLINK(String.valueOf(id),String.valueOf(couponId));
                                Log.d("isOpinion++", "isOpinion"+ isOpinion);
                            }
                        }
                    });

                    // リニアレイアウトにビューを追加
                    moduleLayout.addView(couponView);
                    // Layout params are read after addView. The view was inflated without a
                    // parent, and LinearLayout gives it LinearLayout.LayoutParams only when it is
                    // added, which this cast needs.
                    LinearLayout.LayoutParams couponButtonParams = (LinearLayout.LayoutParams)couponView.getLayoutParams();
                    couponButtonParams.setMargins(0, pxUtil.convertDpToPx(application, 30), 0, pxUtil.convertDpToPx(application, 30));
                    couponView.setLayoutParams(couponButtonParams);
                }
            } catch (Exception e) {
                LogUtil.d(e);
            }
        }
        // An empty or non-numeric relatedCount counts as 0, which skips the related section.
        String relatedCountStr = data.getString("relatedCount");
        int relatedCount = 0;
        if(!relatedCountStr.isEmpty()) {
            try {
                relatedCount = Integer.parseInt(relatedCountStr);
            }catch(Exception e){
                LogUtil.d(e);
            }
        }

        if(relatedCount > 0) {
            View view = couponInflater.inflate(R.layout.news_relation_header, null);
            moduleLayout.addView(view);

            // relatedCount, not the array length, bounds the loop below, so relatedArticles must
            // hold at least that many entries. Otherwise getJSONObject throws and the build stops
            // there.
            JSONArray relatedArticles = data.getJSONArray("relatedArticles");

            List<View> viewSortList = new ArrayList<>();

            for(int i = 0; i < relatedCount; i++) {
                YaokoJSONObject relatedArticleObj = new YaokoJSONObject(relatedArticles.getJSONObject(i));
                RelationNews relationNews = new RelationNews(relatedArticleObj);
                View relationView = couponInflater.inflate(R.layout.news_relation_item, null);
                final TextView relation_news_label = (TextView) relationView.findViewById(R.id.relation_news_label);
                final ImageView relation_news_image = (ImageView) relationView.findViewById(R.id.relation_news_image);
                final TextView relation_news_title = (TextView) relationView.findViewById(R.id.relation_news_title);

                // The id is read back in the click handler, and the seq is read in the sort below.
                relationView.setTag(R.string.tag_relation_id, relationNews.getRelationNewsId());
                relationView.setTag(R.string.tag_relation_seq, relationNews.getRelationNewsSeq());

                // ラベルデザインの設定
                GradientDrawable news_detail_label_drawable = new GradientDrawable();
                // All four corners are rounded by 10 px. An empty tagStyle leaves the drawable
                // without a fill colour.
                float[] radii = {10, 10, 10, 10, 10, 10, 10, 10};
                news_detail_label_drawable.setCornerRadii(radii);

                String tagStyle = relationNews.getTagStyle();
                if (!tagStyle.isEmpty()) {
                    news_detail_label_drawable.setColor(Color.parseColor(tagStyle));
                }
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    relation_news_label.setBackground(news_detail_label_drawable);
                } else {
                    relation_news_label.setBackgroundDrawable(news_detail_label_drawable);
                }

                relation_news_label.setText(relationNews.getTag());

                // タイトル画像
                final String url = relationNews.getRelationImageUrl();
                if(url != null && !url.isEmpty()) {
                    // On a hit in the queue's cache under the key "0:" plus the URL, the stored
                    // bytes are decoded directly and no request is made. Otherwise the loader
                    // fetches the image behind a spinner, and the container is recorded for
                    // cancellation.
                    Cache.Entry entry = queue.getCache().get("0:"+url );
                    ImageLoader.ImageContainer imageContainer = (ImageLoader.ImageContainer) relation_news_image.getTag();
                    if (imageContainer != null) {
                        imageContainer.cancelRequest();
                    }
                    if (entry != null) {
                        relation_news_image.setImageBitmap(BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length));
                    } else {
                        final ProgressBar progressBar = (ProgressBar)relationView.findViewById(R.id.relation_news_image_progress);
                        progressBar.setVisibility(View.VISIBLE);
                        relation_news_image.setVisibility(View.INVISIBLE);
                        ImageLoader.ImageListener imageListener = new ImageLoaderListener(relation_news_image, progressBar);
                        imageContainer = application.getImageLoader().get(url, imageListener);
                        relation_news_image.setTag(imageContainer);
                        imageContainerList.add(imageContainer);
                    }
                } else {
                    // When there is no thumbnail URL, the image is removed from the layout.
                    relation_news_image.setVisibility(View.GONE);
                }

                // タイトル
                relation_news_title.setText(relationNews.getRelationNewsTitle());

                // Tapping a related item requests its detail from the news or opinion endpoint,
                // matching this page. RelatedNewsDetailResponseListener then finishes this screen
                // and opens the item in a new activity.
                relationView.setOnClickListener(new View.OnClickListener() { //OnClick
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<>();
                        params.put("contentid",  String.valueOf(v.getTag(R.string.tag_relation_id)));

                        String api = "https://app.yaoko-app.com/api/get_content_detail";

                        if(isOpinion){
                            api = "https://app.yaoko-app.com/api/get_opinion_detail";
                        }

                        MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, api, new RelatedNewsDetailResponseListener(getActivity().getSupportFragmentManager()), myErrorListener);
                        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
                        request.setParams(params);
                        request.setUdid();
                        request.setCardNo();
                        tag = NewsDetailFragment.class.getName();
                        request.setTag(tag);
                        isApiCalling = true;
                        queue.add(request);
                        newsDetailProgressBar.setVisibility(View.VISIBLE);
                    }
                });
                viewSortList.add(relationView);
            }
            // Items are ordered by their seq tag compared as numbers. Collections.sort is stable, so
            // equal seqs keep their server order.
            Collections.sort(viewSortList, new Comparator<View>() {
                @Override
                public int compare(View o1, View o2) {
                    // Tags are compared as integers, so seq "2" sorts before "10", which plain
                    // string order would reverse.
                    int i = 0;
                    String s1 = String.valueOf(o1.getTag(R.string.tag_relation_seq));
                    String s2 = String.valueOf(o2.getTag(R.string.tag_relation_seq));

                    if(s1 != null && s2 != null) {
                        i = Integer.compare(KtStringUtil.convertStringToInt(s1), KtStringUtil.convertStringToInt(s2));
                    }
                    return i;
                }

            });
            for(int i = 0; i < viewSortList.size(); i++) {
                // Every item except the last shows its separator. With three items, indices 0 and
                // 1 show it and index 2 hides it.
                viewSortList.get(i).findViewById(R.id.separator).setVisibility(i == viewSortList.size() - 1 ? View.GONE : View.VISIBLE);
                moduleLayout.addView(viewSortList.get(i));
            }
        }
    }

    /**
     * Hides the host's existing items when the menu holds exactly one or two. Then, for news only,
     * adds the favourite item with the filled or the outline icon, according to isFavorite.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        /** 既存のメニューボタンを非表示にする。 */
        if(menu.size()==1){
            menu.getItem(0).setVisible(false);
        }
        if(menu.size()==2){
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
        }

        if(!isOpinion) {
            favIconItem = menu.add(Menu.NONE, MEMO_OPTION_FAVORITE_ID, 100, R.string.action_share);
            if (isFavorite()) {
                favIconItem.setIcon(R.drawable.ic_favorite_active);
            } else {
                favIconItem.setIcon(R.drawable.ic_favorite);
            }
            favIconItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    /**
     * Toggles the favourite for id. Adding and removing both rewrite favorite.json and swap the
     * icon; adding may also send a bookmark request, as traced below.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Favourite taps are ignored while the progress bar is visible, that is, while a detail
        // request is pending.
        if (item.getItemId() == MEMO_OPTION_FAVORITE_ID && newsDetailProgressBar.getVisibility() != View.VISIBLE) {

            // The tracking map is a double-brace anonymous HashMap holding the current id and
            // category.
            ReproUtil.track(getString(R.string.repro_event_tap_news_favorite), new HashMap<String, Object>() {{
                put("news_id", getCurrentNewsId());
                put("category", getCurrentNewsCategory());
            }});
            System.out.println("###   getCurrentNewsId()=" + getCurrentNewsId() + " category=" + getCurrentNewsCategory());

            //  お気に入り登録済みの場合
            if (isFavorite()) {

                // indexOf boxes id and searches by value; remove then takes the found position.
                int index = favId.indexOf(id);
                if (index != -1) {
                    favId.remove(index);
                    write();
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_BOOKMARK(String.valueOf(id));
                    favIconItem.setIcon(R.drawable.ic_favorite);
                }
            } else {
                // An id the server has not yet acknowledged is sent only when there is signal, and
                // it is added locally at once without waiting for the response. An id that is
                // already acknowledged is only re-added locally.
                if (favIdSend.indexOf(id) == -1) { //未登録
                    if (signal.isSignalOn())   //電波がある場合
                    {
                        sendFavorite(id);
                        favId.add(id);
                        write();
                        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_BOOKMARK(String.valueOf(id));
                        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_news_favorite_exp), getString(R.string.repro_user_profile_set_yes));
                        // Marks that this tap already logged the bookmark event, so the block
                        // below skips it once.
                        fastBookMark = true;
                        favIconItem.setIcon(R.drawable.ic_favorite_active);
                    } else   //電波がない場合
                    {
                        AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service)).show(getFragmentManager(), "yaoko_alert_dialog");
                    }
                } else {
                    favId.add(id);
                    write();
                    favIconItem.setIcon(R.drawable.ic_favorite_active);
                }
                // When the screen was not opened from the favourites list, the bookmark event is
                // sent here unless this tap already sent it. For example, re-adding an
                // acknowledged id logs the event here, while a new server bookmark logged it above
                // and this block only resets the flag.
                if (!favoriteListFlg) {
                    if (!fastBookMark) { // すぐBookMarkをした時、TD送るの阻止
                        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_BOOKMARK(String.valueOf(id));
                    } else {
                        fastBookMark = false;
                    }
                }
            }
            //２重BookMarkに使う、flg立てます。
            SharedPreferencesUtil prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
            prefUtil.write("is_news_favorite_change", "1"); // 変更有り
        }
        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }

    /**
     * System error dialog. isActivityNotEnd false makes its button finish the activity, and the
     * dialog is shown only while the fragment is resumed.
     */
    public void showAlertMessageDialog() {

        isActivityNotEnd = false;

        FragmentManager fm = getFragmentManager();
        AlertMessageDialogFragment fragment = AlertMessageDialogFragment.newInstance(getString(R.string.system_error_message));
        fragment.setTargetFragment(this, 0);
        if (isResumed()) {
            fragment.show(fm, "yaoko_alert_dialog");
        }
    }

    /**
     * Survey validation message. isActivityNotEnd true keeps the activity open after the button is
     * pressed.
     */
    public void showAnswerAlertMessageDialog(String message) {

        isActivityNotEnd = true;

        FragmentManager fm = getFragmentManager();
        AlertMessageDialogFragment fragment = AlertMessageDialogFragment.newInstance(message);
        fragment.setTargetFragment(this, 0);
        fragment.show(fm, "yaoko_alert_dialog");
    }

    /**
     * Thank-you dialog after a successful answer. Like the validation dialog, it leaves the
     * activity open.
     */
    public void showAnswerCompleteMessageDialog() {

        isActivityNotEnd = true;

        FragmentManager fm = getFragmentManager();
        AlertMessageDialogFragment fragment = AlertMessageDialogFragment.newInstance("アンケートにご回答いただき\nありがとうございました。");
        fragment.setTargetFragment(this, 0);
        fragment.show(fm, "yaoko_alert_dialog");
    }

    /**
     * Called by the dialogs that target this fragment. It finishes the activity unless the last
     * dialog shown was survey-related.
     */
    @Override
    public void onAlertMessageDialogButtonClickListener() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // アンケート関連のダイアログ以外ではActivityを終了する
        if (!isActivityNotEnd) {
            activity.finish();
        }
    }


    /*
     * Call API(お気に入り機能、アンケート回答)
     */

    private void sendTdQuestionAnswer(String answer,String answcat) {

        // Builds a comma-separated key:value string from the current date and time, values from
        // preferences, and the answer JSON as bulkAnswer. It then logs that string and the raw
        // answer as two analytics events, for news or for opinion. Without a context it returns at
        // once, since preferences need one.
        if (getContext() == null) {
            return;//contextがnullではアプリが落ちる為
        }
        //現在日時を取得
        Calendar calendar = Calendar.getInstance(); // Calendarインスタンス取得
        // Calendar.MONTH is zero-based, hence the +1. The parts are joined without zero padding
        // before DateFormatUtil.changeFormat is applied.
        String date = String.valueOf(calendar.get(Calendar.YEAR)) + "/"
                + String.valueOf(calendar.get(Calendar.MONTH)+ 1) + "/"
                + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        String time = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                + String.valueOf(calendar.get(Calendar.MINUTE)) + ":"
                + String.valueOf(calendar.get(Calendar.SECOND));

        //udidとcardnoを取得
        SharedPreferencesUtil prefUtil =new SharedPreferencesUtil(getContext());

        //リクエストパラメーター
        String userAgent  = "userAgent:4.0.4-" + Build.VERSION.RELEASE + ",";//Android version
        String udid       = "udid:"    + prefUtil.read("udid") + ",";
        String cardno     = "cardno:"  + prefUtil.read("cardNo") + ",";
        String reqDate    = "reqDate:" + DateFormatUtil.changeFormat(date, "yyyy/MM/dd", "yyyy/MM/dd") + ",";
        String reqTime    = "reqTime:" + DateFormatUtil.changeFormat(time, "HH:mm:ss", "HH:mm:ss") + ",";
        // The article id goes under the key id and contentid is left empty, matching the
        // parameters OnClickAnswerButtonListener posts.
        String contentid = "id:"  + answcat + ",";//NewsID or OpinionID
        String id =  "contentid:" + "" + ","; //未入力
        String answers  = "answer:"   + ""  + ",";//未入力
        String freeText   = "freeText:" + ""  + ",";//未入力
        String bulkAnswer   = "bulkAnswer:"  + answer;//回答選択肢

        //リクエストパラメーター全体
        final String requestParam = userAgent + udid + cardno + reqDate + reqTime + contentid + id + answers + freeText + bulkAnswer;

        //NewsかOpinionで変わる
        if(isOpinion){
            KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_SELECTQUESTIONANSWER_ANSWER(answcat,answer);
            KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_SELECTQUESTIONANSWERAPI_REQUESTPARAM(answcat,requestParam);
        }else {
            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_SELECTQUESTIONANSWER_ANSWER(answcat,answer);
            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWSDETAIL_SELECTQUESTIONANSWERAPI_REQUESTPARAM(answcat,requestParam);
        }
    }


    /**
     * Loads favorite.json into a new favId. A missing file gives an empty list, and an I/O or JSON
     * error is printed while the ids read before it are kept.
     */
    private void readFavoriteFile() {
        jsonUtil = new JSONControlUtil(YaokoApplication.getInstance().getApplicationContext());
        favId = new ArrayList<Integer>();
        if (jsonUtil.exists(FAVORITE_ID_FILE_NAME)) {
            try {
                // 内部ストレージに保存したJsonを読み込む
                byte[] ret = jsonUtil.readInternalJsonFile(FAVORITE_ID_FILE_NAME);
                String favoriteStr = new String(ret);

                JSONObject json = new JSONObject(favoriteStr);

                JSONArray arr = json.getJSONArray("Favorite");
                for (int c = 0; c < arr.length(); c++) {

                    JSONObject obj = arr.getJSONObject(c);
                    favId.add(obj.getInt("id"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites favorite.json from favId in list order; errors are only printed.
     */
    private void write() {

        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();

            for (int i = 0; i < favId.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("id", favId.get(i));

                array.put(obj);
            }
            json.put("Favorite", array);

            jsonUtil = new JSONControlUtil(YaokoApplication.getInstance().getApplicationContext());
            jsonUtil.writeInternalJsonFile(FAVORITE_ID_FILE_NAME, json);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a bookmark for id; on success doneFavoriteListener records the acknowledgement.
     * Nothing is sent once the activity is gone or finishing, and isApiCalling is left unchanged.
     */
    private void sendFavorite(int id) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("contentid", String.valueOf(id));

        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST, "https://app.yaoko-app.com/api/bookmark_content", new NewsDetailFragment.doneFavoriteListener(getFragmentManager(), id), myErrorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        request.setParams(params);
        request.setUdid();
        request.setCardNo();
        tag = NewsDetailFragment.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    /**
     * After the base listener's own handling, appends the acknowledged id to favIdSend and saves
     * favorite_flag.json.
     */
    class doneFavoriteListener extends CustomVolleyResponseListener {

        int id;

        public doneFavoriteListener(FragmentManager fm, int id) {
            super(fm);
            this.id = id;
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            favIdSend.add(id);

            writeApiFile();
        }
    }

    /**
     * Loads favorite_flag.json into a new favIdSend, following the same rules as readFavoriteFile.
     * It returns early without touching the list when the activity is gone or finishing.
     */
    protected void readFavoriteApiFile() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
        favIdSend = new ArrayList<Integer>();
        if (jsonUtil.exists(FAVORITE_ID_API_FILE_NAME)) {
            try {
                // 内部ストレージに保存したJsonを読み込む
                byte[] ret = jsonUtil.readInternalJsonFile(FAVORITE_ID_API_FILE_NAME);
                String favoriteStr = new String(ret);

                JSONObject json = new JSONObject(favoriteStr);

                JSONArray arr = json.getJSONArray("Favorite");
                for (int c = 0; c < arr.length(); c++) {

                    JSONObject obj = arr.getJSONObject(c);
                    favIdSend.add(obj.getInt("id"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites favorite_flag.json from favIdSend using the current jsonUtil; errors are only
     * printed.
     */
    private void writeApiFile() {
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();

            for (int i = 0; i < favIdSend.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("id", favIdSend.get(i));
                array.put(obj);
            }
            json.put("Favorite", array);
            jsonUtil.writeInternalJsonFile(FAVORITE_ID_API_FILE_NAME, json);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the link, with uselogin already removed, to the auth-key endpoint, and lets
     * GetNetclubLoginAuthKeyListener open the URL it returns. Unlike the detail requests, only
     * setUdid is applied.
     */
    private void getNetclubLoginAuthKey(Uri uri) {
        KtLogUtil.d("throw uri : " + uri);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("url", uri.toString());

        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST, "https://app.yaoko-app.com/api/get_netclublogin_auth_key", new GetNetclubLoginAuthKeyListener(getFragmentManager(), uri), myErrorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        request.setParams(params);
        request.setUdid();
        tag = NewsDetailFragment.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    /**
     * Empties the field with mEdittingNewsAnswerDataIndex at -1, so the text watchers do not
     * store the empty text into the entry being edited. The index is restored afterwards.
     */
    private void clearFreeTextQuietly(EditText text) {
        int editingIndex = mEdittingNewsAnswerDataIndex;
        mEdittingNewsAnswerDataIndex = -1;
        text.setText("");
        mEdittingNewsAnswerDataIndex = editingIndex;
    }

    /*
     * アンケート選択肢のリスナー
     */
    class OnCheckedCheckboxListener implements CompoundButton.OnCheckedChangeListener {

        int index = -1;
        String answerValue = "";
        boolean hasFreeText = false;
        EditText freeText;

        public OnCheckedCheckboxListener(int index, String answerValue, boolean hasFreeText, EditText freeText) {
            this.index = index;
            this.answerValue = answerValue;
            this.hasFreeText = hasFreeText;
            this.freeText = freeText;
        }

        /**
         * Keeps the entry's selectAnswer as comma-joined checked values in tap order. With "A,B"
         * stored, checking C gives "A,B,C", and then unchecking B gives "A,C". Unchecking the
         * other option also empties its free-text field and the stored free text.
         */
        @Override
        public void onCheckedChanged(CompoundButton checkBox, boolean checked) {

            if (this.index > -1) {
                String selectAnswer = mNewsAnswerDataList.get(index).getSelectAnswer();

                if (checked) {
                    // 何も回答が無い場合、現在選択されたvalueを代入
                    if (KtStringUtil.isBlank(selectAnswer)) {
                        mNewsAnswerDataList.get(index).setSelectAnswer(answerValue);
                    } else {
                        mNewsAnswerDataList.get(index).setSelectAnswer(selectAnswer + "," + answerValue);
                    }
                } else {
                    if (KtStringUtil.isNotBlank(selectAnswer)) {
                        // Every element equal to the unchecked value is dropped, so a duplicated
                        // value disappears in a single uncheck.
                        List<String> selectList = KtStringUtil.convertJoinStringToList(selectAnswer, ",");
                        List<String> resultList = new ArrayList<>();

                        // リスト作成し、選択を外したアンケート選択肢valueはaddしないようにする
                        if (selectList != null && !selectList.isEmpty()) {
                            for (int i = 0 ; i < selectList.size() ; i++) {
                                if (!selectList.get(i).equals((answerValue))) {
                                    resultList.add(selectList.get(i));
                                }
                            }

                            String result = KtStringUtil.convertListToJoinString(resultList, ",");
                            mNewsAnswerDataList.get(index).setSelectAnswer(result);
                        }
                    }

                    // 「その他」の自由入力欄をクリア
                    if (hasFreeText && this.freeText != null) {
                        // clearFreeTextQuietly stops the watchers from writing the cleared text
                        // into whichever entry is being edited. This entry's stored free text is
                        // then emptied explicitly.
                        clearFreeTextQuietly(this.freeText);
                        mNewsAnswerDataList.get(index).setSelectAnswerFreeText("");
                    }
                }
            }
        }
    }

    /**
     * Colours the checked radio orange and the rest black, and stores the checked option's text as
     * the answer. It also clears the other free text when a different option is chosen.
     */
    class OnCheckedRadioButtonListener implements RadioGroup.OnCheckedChangeListener {

        int index = -1;
        boolean answered = false;
        boolean hasFreeText = false;
        int freeTextIndex = -1;

        public OnCheckedRadioButtonListener(int index, boolean answered, boolean hasFreeText, int freeTextIndex) {
            this.index = index;
            this.answered = answered;
            this.hasFreeText = hasFreeText;
            this.freeTextIndex = freeTextIndex;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if (!answered) {

                // 選択された文字をオレンジに、非選択をブラックに
                int count = group.getChildCount();
                int radioCount = 0;

                String selectAnswer = "";

                // Free-text layouts sit in the same group, so only RadioButtons are counted. With
                // children A, B, B's text box and C, checking C (id 3) matches at the third
                // RadioButton.
                for (int i = 0; i < count; i++) {
                    if (group.getChildAt(i) instanceof RadioButton) {

                        radioCount++;
                        final RadioButton radioButton = (RadioButton) group.getChildAt(i);

                        if (radioCount == checkedId) {
                            radioButton.setTextColor(getResources().getColor(R.color.yaoko_orange));
                            selectAnswer = radioButton.getText().toString();
                        } else {
                            radioButton.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                }

                // 選択された場合の回答の処理

                answer = checkedId - 1;

                // AnswerButtonリスナーにまとめる
                if (this.index > -1) {
                    mNewsAnswerDataList.get(index).setSelectAnswer(selectAnswer);
                    // answer is zero-based while checkedId starts at 1. With other at position 1
                    // (k = 1), picking id 3 gives answer 2, so the free text is cleared.
                    if (freeTextIndex != answer) {
                        mNewsAnswerDataList.get(index).setSelectAnswerFreeText("");

                        if(mNewsAnswerDataList.get(index).getFreeText() != null) {
                            clearFreeTextQuietly(mNewsAnswerDataList.get(index).getFreeText());
                        }
                    }
                }
            }
        }

    }

    /**
     * 答えるボタン
     */
    class OnClickAnswerButtonListener implements View.OnClickListener {
        /**
         * Becomes true after the first click with signal that passes validation, and from then on
         * clicks send nothing again.
         */
        boolean answered = false;

        public OnClickAnswerButtonListener(List<NewsAnswerData> newsAnswerDataList) {
        }

        RadioGroup group;

        @Override
        public void onClick(View v) {
            // With signal and not yet answered, checks every entry in order and stops at the first
            // failure with a message, numbered from 1 when there are several questions. If all
            // pass, it posts every answer as one JSON array and logs it. With no signal, only the
            // out-of-service dialog appears, and only before a successful submission.
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            if (signal.isSignalOn()) {
                if (!answered) {
                    // ボタン押下時の回答チェック
                    if (mNewsAnswerDataList == null || mNewsAnswerDataList.isEmpty()) {
                        showAlertMessageDialog();
                        return;
                    }

                    String answerJson = "";
                    boolean isMultiQuestion = false;
                    if (mNewsAnswerDataList.size() > 1) {
                        isMultiQuestion = true;
                    }

                    // 複数問題あるアンケートある場合の回答チェックメッセージ
                    for (int i = 0; i < mNewsAnswerDataList.size(); i++) {
                        NewsAnswerData data = mNewsAnswerDataList.get(i);
                        switch (data.getAnswerType()) {
                            case "checkbox": { // チェックボックスの場合は、選択数オーバーしないかどうかチェックする
                                List<String> answerStrList = KtStringUtil.convertJoinStringToList(data.getSelectAnswer(), ",");

                                // 選択数指定が固定だった場合
                                if (data.getAnswerCountType() == 0) {
                                    if (answerStrList == null ||
                                            data.getAnswerCount() > answerStrList.size())
                                    {

                                        if (isMultiQuestion) {
                                            showAnswerAlertMessageDialog((i+1) + "番目のアンケートの回答は" + data.getAnswerCount() + "件\n選択してください");
                                        } else {
                                            showAnswerAlertMessageDialog("アンケートの回答は" + data.getAnswerCount() + "件\n選択してください");
                                        }
                                        return;
                                    }

                                    // 選択数指定されている場合
                                } else {
                                    // For other types, no choice or more choices than answerCount
                                    // fail. With count 2, "A,B,C" is rejected.
                                    if (answerStrList == null ||
                                            answerStrList.isEmpty() ||
                                            data.getAnswerCount() < answerStrList.size())
                                    {
                                        if (isMultiQuestion) {
                                            showAnswerAlertMessageDialog((i+1) + "番目のアンケートの回答は" + data.getAnswerCount() + "件以内で\n選択してください");
                                        } else {
                                            showAnswerAlertMessageDialog("アンケートの回答は" + data.getAnswerCount() + "件以内で\n選択してください");
                                        }
                                        return;
                                    }
                                }

                                // その他の時、自由記述欄おいて選択した項目が入力されていなかった場合にエラー
                                for (String s : answerStrList) {
                                    if (s.equals(data.getHasFreeTextAnswer()) && KtStringUtil.isBlank(data.getSelectAnswerFreeText())) {

                                        if (isMultiQuestion) {
                                            showAnswerAlertMessageDialog((i+1) + "番目のアンケートが未回答です");
                                        } else {
                                            showAnswerAlertMessageDialog("アンケートが未回答です");
                                        }
                                        return;
                                    }
                                }
                                break;
                            }
                            case "textarea": { //フリースペースのみ選択肢なしの場合
                                // 必須の時、自由記述欄が入力されていなかった場合にエラー
                                if (data.getIsRequire() == 1 && KtStringUtil.isBlank(data.getSelectAnswerFreeText())) {
                                    if (isMultiQuestion) {
                                        showAnswerAlertMessageDialog((i+1) + "番目のアンケートが未回答です");
                                    } else {
                                        showAnswerAlertMessageDialog("アンケートが未回答です");
                                    }
                                    return;
                                }
                                break;
                            }
                            case "radio": { //ラジオボタン

                                // Radio questions fail when nothing is chosen, or when the other
                                // option is chosen with blank free text.
                                if (KtStringUtil.isBlank(data.getSelectAnswer())) {

                                    if (isMultiQuestion) {
                                        showAnswerAlertMessageDialog((i+1) + "番目のアンケートが未回答です");
                                    } else {
                                        showAnswerAlertMessageDialog("アンケートが未回答です");
                                    }
                                    return;

                                //ラジオボタンの「その他」選択
                                } else {

                                    // その他の時、自由記述欄おいて選択した項目が入力されていなかった場合にエラー
                                    if (data.getSelectAnswer().equals(data.getHasFreeTextAnswer()) && KtStringUtil.isBlank(data.getSelectAnswerFreeText())) {

                                        if (isMultiQuestion) {
                                            showAnswerAlertMessageDialog((i+1) + "番目のアンケートが未回答です");
                                        } else {
                                            showAnswerAlertMessageDialog("アンケートが未回答です");
                                        }
                                        return;
                                    }
                                }
                                break;
                            }
                        }

                        // The array is assembled by hand, with JSONObject.quote escaping answer
                        // and free text. Two questions give
                        // [{"moduleId":"5","answer":"A,B","freeText":""},{"moduleId":"6","answer":"yes","freeText":"more"}].
                        if (answerJson.equals("")) {
                            answerJson = "[";
                        } else {
                            answerJson = answerJson + ",";
                        }
                        answerJson = answerJson + "{\"moduleId\":\"" + data.getModuleId() + "\"";

                        // For text-only questions the typed text is sent as answer and freeText is
                        // empty.
                        if (data.getAnswerType().equals("textarea")) {
                            answerJson = answerJson + ",\"answer\":" + JSONObject.quote(data.getSelectAnswerFreeText());
                            answerJson = answerJson + ",\"freeText\":\"\"}";
                        } else {
                            answerJson += ",\"answer\":" + JSONObject.quote(data.getSelectAnswer());
                            answerJson += ",\"freeText\":" + JSONObject.quote(data.getSelectAnswerFreeText()) + "}";
                        }
                    }

                    answerJson = answerJson + "]";
                    Map<String, String> params = new HashMap<>();
                    // The article id goes under id. contentid, answers and freeText are sent
                    // empty, and the whole answer set travels in bulkAnswer.
                    params.put("id", String.valueOf(id));
                    params.put("contentid", "");
                    params.put("answers", "");
                    params.put("freeText", "");
                    params.put("bulkAnswer", answerJson);
                    MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.yaoko-app.com/api/set_content_anser", new EnqueteAnswerResponseListener(getActivity().getSupportFragmentManager()), myErrorListener);
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
                    request.setParams(params);
                    request.setUdid();
                    request.setCardNo();
                    tag = NewsDetailFragment.class.getName();
                    request.setTag(tag);
                    queue.add(request);

                    // Kept for the tracking call below, which also reports contentId, the id of
                    // the last survey module.
                    answerString = answerJson;
                    sendTdQuestionAnswer(answerJson,String.valueOf(id));
                }

                answered = true;

                ReproUtil.track(getString(R.string.repro_event_complete_answer), new HashMap<String, Object>() {{
                    put("enquete_id", contentId);
                    put("answer", answerString);
                }});
                System.out.println("###   contentId()=" + contentId + " category=" + answerString);
            } else {
                if (!answered) {

                    // 圏外時の処理
                    AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service)).show(getFragmentManager(), "yaoko_alert_dialog");
                }
            }
        }
    }

    /**
     * After a successful answer, shows the thank-you dialog and requests the detail again, so
     * createContentLayout redraws the surveys with their stored answers and disabled controls.
     */
    class EnqueteAnswerResponseListener extends CustomVolleyResponseListener {

        public EnqueteAnswerResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            showAnswerCompleteMessageDialog();

            String api = "https://app.yaoko-app.com/api/get_content_detail";

            if(isOpinion){
                api = "https://app.yaoko-app.com/api/get_opinion_detail";
            }

            Map<String, String> params = new HashMap<>();
            params.put("contentid", String.valueOf(id));

            MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, api, new NewsDetailResponseListener(getActivity().getSupportFragmentManager()), myErrorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            request.setParams(params);
            request.setUdid();
            request.setCardNo();
            tag = NewsDetailFragment.class.getName();
            request.setTag(tag);
            isApiCalling = true;
            queue.add(request);
            newsDetailProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the detail response: clears isApiCalling, hides the progress bar and, when data has
     * a non-empty contentid, records the category and builds the title and then the content. A
     * missing or empty contentid shows the system error dialog. Any exception is printed and
     * leaves whatever was already built.
     */
    class NewsDetailResponseListener extends CustomVolleyResponseListener {

        public NewsDetailResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            isApiCalling = false;
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }
            newsDetailProgressBar.setVisibility(View.GONE);
            try {
                data = response.getJSONObject("data");

                if (data != null && data.getString("contentid") != null && !data.getString("contentid").isEmpty()) {

                    category = data.getString("tag"); //カテゴリ情報取得

                    if(isOpinion) {
                        // For opinions, id becomes the returned contentid, which favourites,
                        // analytics and answer submission use from here on.
                        id = Integer.parseInt(data.getString("contentid"));
                    }

                    ReproUtil.track(getString(R.string.repro_event_screen_news_detail), new HashMap<String, Object>() {
                        {
                            put("news_id", getCurrentNewsId());
                            put("category", getCurrentNewsCategory());
                        }
                    });
                    System.out.println("###   getCurrentNewsId()=" + getCurrentNewsId() + " category=" + getCurrentNewsCategory());

                    createTitleLayout(data);
                    createContentLayout(data);
                } else {
                    showAlertMessageDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the URL returned in data.url in the in-app browser. A blank value falls back to the
     * original link, and an exception while reading the response also opens the original link.
     */
    protected class GetNetclubLoginAuthKeyListener extends CustomVolleyResponseListener {

        private Uri linkUri;

        public GetNetclubLoginAuthKeyListener(FragmentManager fm, Uri linkUri) {
            super(fm);
            this.linkUri = linkUri;
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            try {
                JSONObject data = response.getJSONObject("data");
                String urlString = data.getString("url");
                Uri url = null;
                if (KtStringUtil.isNotBlank(urlString)) {
                    url = Uri.parse(urlString);
                    // 認証キーを含むためURLは出力しない
                    KtLogUtil.d("success url");
                } else {
                    url = linkUri;
                    KtLogUtil.d("error url : " + url);
                }

                if (url != null) {
                    Intent i = new Intent(getContext(), NewsBrowserActivity.class);
                    i.putExtra("url", url.toString());
                    i.putExtra("title", titleTextView.getText());
                    startActivity(i);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (linkUri != null) {
                    Intent i = new Intent(getContext(), NewsBrowserActivity.class);
                    i.putExtra("url", linkUri.toString());
                    i.putExtra("title", titleTextView.getText());
                    startActivity(i);
                }
            }
        }
    }

    /**
     * Prepares a survey text field: a text watcher that feeds the editing entry, Done as the
     * keyboard action, colours and background, keyboard monitoring tied to focus, and either the
     * stored answer text or a hint. The stored text is set while createContentLayout holds the
     * editing index at -1, so the watcher does not write it into another entry.
     */
    private void setEditTextView(final EditText editText, final NewsAnswerData data) {

        InputItemTextWatcher itemTextWatcher = new InputItemTextWatcher();
        editText.addTextChangedListener(itemTextWatcher);

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setTextColor(getResources().getColor(R.color.black));
        editText.setHintTextColor(getResources().getColor(R.color.edittext_hint));
        editText.setBackgroundResource(R.drawable.background_news_edittext);

        editText.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Has Focus
                    startKeyboardMonitoring();
                } else {
                    stopKeyboardMonitoring();
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // Done saves the current text and closes the keyboard; other actions are left to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onOKClick();
                    closeSoftKeyboard();
                    handled = true;
                }

                return handled;
            }
        });

        // アンケート自由入力欄 回答済み
        if (data.getIsAnswered() == 1) {
            editText.setText(data.getSelectAnswerFreeText());
        } else {
            editText.setHint("自由入力欄");
        }
    }

    /**
     * Saves mFreeText's current text into the entry at mEdittingNewsAnswerDataIndex. Nothing
     * happens while no field has been touched (-1).
     */
    private void onOKClick() {
        if (mEdittingNewsAnswerDataIndex > -1) {
            mNewsAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(mFreeText.getText().toString());
        }
    }

    /**
     * Toggles the soft keyboard 250 ms later, through a Handler on the calling thread's looper.
     */
    private void openSoftKeyboard() {
        Handler h = new Handler();
        h.sendMessageDelayed(Message.obtain(h, new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }),
                250L);
    }

    /**
     * Hides the keyboard for the last touched field and moves focus to the header. That field then
     * loses focus, and its focus listener stops keyboard monitoring.
     */
    private void closeSoftKeyboard() {

        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (mFreeText != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    mFreeText.getWindowToken(),
                    0);
        }

        cover.requestFocus();
    }


    /*
     * 自由入力欄のテキスト変化リスナー
     */
    class InputItemTextWatcher implements TextWatcher {

        /**
         * All three callbacks write to the same entry. beforeTextChanged stores the old text, but
         * onTextChanged and afterTextChanged overwrite it, so the entry ends up with the new text.
         * Writes go to the entry named by mEdittingNewsAnswerDataIndex, which every field shares,
         * and are skipped while it is -1.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            if (mEdittingNewsAnswerDataIndex > -1) {
                mNewsAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(s.toString());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (mEdittingNewsAnswerDataIndex > -1) {
                mNewsAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mEdittingNewsAnswerDataIndex > -1) {
                mNewsAnswerDataList.get(mEdittingNewsAnswerDataIndex).setSelectAnswerFreeText(s.toString());
            }
        }
    }

    /**
     * Creates a single-thread executor only when none exists, so repeated focus gains do not start
     * more tasks.
     */
    private void startKeyboardMonitoring() {
        KtLogUtil.d("%%%%% startKeyboardMonitoring");
        if (mExecService == null) {
            mExecService = Executors.newSingleThreadExecutor();
            SoftwareKeyboardMonitorTask task = new SoftwareKeyboardMonitorTask();
            mExecService.submit(task);
        }
    }

    /**
     * shutdownNow interrupts the running task, and the reference is cleared so the next start
     * creates a fresh executor.
     */
    private void stopKeyboardMonitoring() {
        KtLogUtil.d("%%%%% stopKeyboardMonitoring");
        if (mExecService != null) {
            mExecService.shutdownNow();
        }
        mExecService = null;
    }

    /**
     * Runs until interrupted. Thread.sleep throws InterruptedException when shutdownNow interrupts
     * the worker, and the catch then ends run.
     */
    private class SoftwareKeyboardMonitorTask implements Runnable {

        public SoftwareKeyboardMonitorTask() {
        }

        @Override
        public void run() {
            try {
                while (true) {
                    Thread.sleep(100L);
                    Handler h = new Handler(KtBaseApplication.getInstance().getMainLooper());
                    h.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                }
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Shared error path for every request: clears isApiCalling, hides the progress bar and, if the
     * activity is still there, shows the system error dialog, whose button finishes the activity.
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            isApiCalling = false;
            newsDetailProgressBar.setVisibility(View.GONE);

            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            showAlertMessageDialog();
        }
    };
    /**
     * Handles the detail of a tapped related item. It finishes the current activity, then posts to
     * the main looper a start of the campaign screen for contentType 2 or of a new detail screen
     * otherwise, passing isOpinion and the new id. It also logs a reference event from this id to
     * the new one.
     */
    class RelatedNewsDetailResponseListener extends CustomVolleyResponseListener {

        public RelatedNewsDetailResponseListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            isApiCalling = false;
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }
            newsDetailProgressBar.setVisibility(View.GONE);

            activity.finish();

            try {
                JSONObject data = response.getJSONObject("data");
                final int type = KtStringUtil.convertStringToInt(data.getString("contentType"));
                final String newsId = data.getString("contentid");
                // The local id shadows the field, so the analytics call names
                // NewsDetailFragment.this.id to report the source article.
                final int id = Integer.parseInt(newsId);
                if (data != null) {
                    new Handler(KtBaseApplication.getInstance().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = null;
                            if (type == 2) {
                                i = new Intent(YaokoApplication.getInstance(), CampaignDetailActivity.class);
                            } else {
                                i = new Intent(YaokoApplication.getInstance(), NewsDetailActivity.class);
                            }

                            i.putExtra("isOpinion", isOpinion);
                            i.putExtra("news_id", id);
                            startActivity(i);
                            if(isOpinion){
                                KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_REFERENCE(String.valueOf(NewsDetailFragment.this.id),newsId);
                            }else{
                                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_REFERENCE(String.valueOf(NewsDetailFragment.this.id),newsId);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loading cover, then requests the opinion list. ReviewNewsListListener looks for
     * the entry matching linkId.
     */
    private void fetchData() {
        // データ取得開始時にローディングを設定
        setCover();

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activityzis Finishing");
            return;
        }

        YaokoApplication application = YaokoApplication.getInstance();

        MyRequest request = new MyRequest(application.getApplicationContext(),
                Request.Method.POST,
                "https://app.yaoko-app.com/api/get_review_news_list",
                new ReviewNewsListListener(getActivity().getSupportFragmentManager()),
                myErrorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        request.setUdid();
        // The tag switches to the opinion list fragment's class name, and later cancellations in
        // onDestroyView use that name.
        tag = NewsOpinionListFragment.class.getName();
        request.setTag(tag);

        queue.add(request);
    }

    /**
     * Shows the progress bar and, when the host is MainActivity, its cover; unsetCover reverses
     * both.
     */
    private void setCover() {
        newsDetailProgressBar.setVisibility(View.VISIBLE);

        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.changeCover(true);
        }
    }

    /**
     * Scans the opinion list until an entry's reviewNewsId equals linkId, stores that entry in
     * NewsOpinionSession and opens the opinion detail. With no match, it writes
     * click_opinion_button to preferences and finishes the activity. An empty list returns with
     * nothing else done, and a response without req throws into the catch.
     */
    protected class ReviewNewsListListener extends CustomVolleyResponseListener {

        public ReviewNewsListListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            // The cover is removed before parsing, so it also goes away when the response cannot
            // be read.
            unsetCover();

            try {
                JSONObject data = response.getJSONObject("data");
                response.getJSONObject("req");

                JSONArray item = data.getJSONArray("item");
                int len = item.length();

                if (len == 0) {
                    return;
                }

                for(int i = 0; i < item.length(); i++) {
                    JSONObject json = item.getJSONObject(i);

                    // データ表示用のデータ作成
                    ReviewNewsListData obj = new ReviewNewsListData(1);
                    obj.reviewNewsId = json.getString("reviewNewsId");
                    obj.title = json.getString("title");
                    obj.image = json.getString("image");
                    obj.reviewStart = json.getString("reviewStart");
                    obj.reviewEnd = json.getString("reviewEnd");
                    obj.datetimeStart = json.getString("datetimeStart");
                    obj.newComment = json.getString("newComment");
                    obj.description = json.getString("description");
                    obj.scoreFlag = json.getString("scoreFlag");
                    obj.participant = json.getInt("participant");
                    obj.latestCommentId = json.getString("latestCommentId");

                    // The first item whose reviewNewsId equals linkId is used, and the search
                    // stops there.
                    if(obj.reviewNewsId.equals(linkId)){
                        linkReviewNewsData = obj;
                        break;
                    }

                }

                // dataがある場合次画面遷移、ない場合トップに戻る。
                if(linkReviewNewsData != null) {
                    // The opinion detail activity is started without extras, so the chosen entry
                    // is handed over through NewsOpinionSession.
                    NewsOpinionSession.getInstance().setData(linkReviewNewsData);

                    Intent intent = new Intent(YaokoApplication.getInstance(), NewsOpinionDetailActivity.class);

                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                    }
                }else{
                    SharedPreferencesUtil prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
                    prefUtil.write("click_opinion_button", "opinion_link_button");

                    if(getActivity() != null) {
                        getActivity().finish();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the progress bar and, when the host is MainActivity, removes its cover.
     */
    private void unsetCover() {
        newsDetailProgressBar.setVisibility(View.GONE);

        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.changeCover(false);
        }
    }

    /**
     * Connects player events to analytics. init registers the view with the activity lifecycle and
     * this object as a listener. onReady mutes the player, then loads or only cues the video
     * according to the setting_movie_autoplay preference (default true), and logs a movie event
     * for module or main, news or opinion.
     */
    private class CustomYoutubePlayerView implements YouTubePlayerListener {

        private YouTubePlayerView mYouTubePlayerView;
        private String mMovieUrl;
        private String mMovieDataId;
        private String mMovieType;
        private String mContentId;
        private String mModuleId;
        private boolean mIsModule;
        PlayerConstants.PlaybackQuality mPlaybackQuality;
        private SharedPreferencesUtil prefUtil;

        public CustomYoutubePlayerView(YouTubePlayerView youTubePlayerView, String movieUrl, String movieDataId, String movieType, String contentId, String moduleId, boolean isModule) {
            mYouTubePlayerView = youTubePlayerView;
            mMovieUrl = movieUrl;
            mMovieDataId = movieDataId;
            mMovieType = movieType;
            mContentId = contentId;
            mModuleId = moduleId;
            mIsModule = isModule;
        }

        public void init() {
            mLifecycle = getActivity().getLifecycle();
            mLifecycle.addObserver(mYouTubePlayerView);
            mYouTubePlayerView.addYouTubePlayerListener(this);

            prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
        }

        @Override
        public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
            // Reaching PLAYING logs an autoplay event, chosen as module or main by mIsModule; both
            // use the news event names, on opinion pages as well.
            if (playerState == PlayerConstants.PlayerState.PLAYING) {
                if (mIsModule) {
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAY_AUTOPLAY(mContentId, mModuleId);
                } else {
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAYMAIN_AUTOPLAY(mContentId);
                }
            }
        }

        @Override
        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
            youTubePlayer.mute();

            // loadVideo starts playback at once while cueVideo only prepares it; both begin at
            // second 0.
            if (prefUtil.read("setting_movie_autoplay", true)) {
                youTubePlayer.loadVideo(mMovieDataId, 0);
            } else {
                youTubePlayer.cueVideo(mMovieDataId, 0);
            }

            if (mIsModule) {
                if(isOpinion) {
                    KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPMOVIEPLAY(mContentId, mModuleId);
                } else {
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAY(mContentId, mModuleId);
                }
            } else {
                if(isOpinion) {
                    KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPMOVIEPLAYMAIN(mContentId);
                } else {
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAYMAIN(mContentId);
                }
            }
        }

        @Override
        public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
            // Keeps the latest reported playback quality; nothing else in this class reads it.
            if (mPlaybackQuality == null) {
                mPlaybackQuality = playbackQuality;
            } else {
                if (mPlaybackQuality != playbackQuality) {
                    mPlaybackQuality = playbackQuality;
                }
            }
        }

        @Override
        public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {}

        @Override
        public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {}

        @Override
        public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {}

        @Override
        public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {}

        @Override
        public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {}

        @Override
        public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {}

        @Override
        public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {}

    }

}
