/*
 * Shows one flyer as a swipeable, zoomable set of page images with a horizontal thumbnail strip
 * and a fading header. onCreate sends a POST for the flyer id taken from the intent.
 * FlyerDetailListener parses the reply into mFlyerItemData, builds page URLs into mList and
 * mThumbList, and then posts initView. initView sets the layout and wires the pager, the
 * thumbnails and the animations, so every view field is null until a response arrives. The
 * mShowing flag and paired fade animations toggle the header and strip on taps, pans and zooms.
 * Flyer links open in an in-app browser, and links flagged uselogin=1 first go through an auth-key
 * request; both requests share one tag that onDestroy cancels.
 */
package com.quabelix.app.flyer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.NewsBrowserActivity;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.MyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.dratara.basefw.KtStateFragment;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.flyer.FlyerItemData;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.util.ItemClick;
import jp.co.dratara.util.SharedPrefsUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.photoview.OnMatrixChangedListener;
import uk.co.senab.photoview.OnViewTapListener;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The activity is the listener for its close button, its pager's page changes, thumbnail clicks
 * from FlyerDetailThumbnailAdapter and link choices from FlyerLinkDialogFragment, so those user
 * actions come back into methods of this class.
 */
public class FlyerDetailActivity
        extends AppCompatActivity
        implements
        View.OnClickListener,
        ViewPager.OnPageChangeListener,
        ItemClick.FlyerDetailThumbnailAdapterOnItemClickListener,
        KtStateFragment.StateFragmentListener,
        FlyerLinkDialogFragment.FlyerLinkDialogLinkClickListener {

    /**
     * パラメータ：チラシID.
     */
    public static final String PARAM_ID = "id";

    /**
     * チラシID.
     */
    private int mId = 0;

    /**
     * ポジション
     */
    private int mPosition = 0;

    /**
     * チラシ詳細アイテム
     */
    private FlyerItemData mFlyerItemData = new FlyerItemData();

    /**
     * 状態保持Fragment.
     */
    private KtStateFragment mKtStateFragment;

    /**
     * 画面表示フラグ.<br>
     * true...表示<br>
     * false...非表示
     */
    private boolean mShowing = true;

    /**
     * PhotoView用のRect.
     */
    private RectF mPreRect = new RectF();

    /**
     * 表示させる画像を保持
     */
    private List<String> mList = new ArrayList<>();

    /**
     * 画面下部に出す画像を保持
     */
    private List<String> mThumbList = new ArrayList<>();

    /**
     * ViewPager
     */
    private HackyViewPager mHackyViewPager;

    /**
     * ViewPager Adapter
     */
    private FlyerPagerAdapter mFlyerPagerAdapter;

    /**
     * 上部のヘッダー
     */
    private RelativeLayout mHeaderLayout;

    /**
     * 画面下部
     */
    private RecyclerView mRecyclerView;

    /**
     * 画面下部用のアダプタ
     */
    private FlyerDetailThumbnailAdapter mFlyerDetailThumbnailAdapter;

    /**
     * サムネイル用レイアウトマネージャ
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * ヘッダータイトル
     */
    private TextView mTitle;

    /**
     * ヘッダー×ボタン
     */
    private ImageView mCancel;

    /**
     * ヘッダー表示アニメーション
     */
    private Animation mHeaderInAnimation;

    /**
     * ヘッダー非表示アニメーション
     */
    private Animation mHeaderOutAnimation;

    /**
     * サムネイル表示アニメーション
     */
    private Animation mFooterInAnimation;

    /**
     * サムネイル非表示アニメーション
     */
    private Animation mFooterOutAnimation;

    /**
     * FragmentManager
     */
    private FragmentManager mFragmentManager;

    /**
     * RequestQueue.
     */
    private RequestQueue mQueue;

    /**
     * リクエスト毎のタグ.
     */
    private String mTag;

    /**
     * リンク情報
     */
    private TextView mLinkInfo;

    private Boolean mIsSearchResultStore;

    /**
     * onCreate.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records a user-profile value for analytics on every onCreate, before any flyer data has
        // been requested.
        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_flyer_browse_exp), getString(R.string.repro_user_profile_set_yes));

        // The state fragment is added only on first creation; after a recreation the fragment
        // manager restores the instance it already holds, and adding another would leave two.
        if (savedInstanceState == null) {
            // 新規画面生成時のみ、設定値設定して作成する.
            KtStateFragment fragment = KtStateFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(fragment, "KtStateFragment");
            // commit() is asynchronous, so the fragment is attached later on the main thread, not
            // by the time the following lines run.
            transaction.commit();
        }

        // リクエストキューを取得
        mQueue = YaokoApplication.getInstance().getRequestQueue();

        Intent intent = getIntent();
        // When the extra is absent mId stays 0, and 0 is still sent as the flyer id.
        if (intent != null) {
            // チラシID
            mId = intent.getIntExtra(PARAM_ID, 0);
        }

        // No content view is set in onCreate; the screen stays empty until the response listener
        // posts initView, and if the request fails, initView is never reached.
        getFlyerData(mId);

        // 画面の向きは端末に任せる
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // アクセス解析
        GoogleAnalyticsSender.sendFBEvent("NEWS_2_2_DETAIL", String.valueOf(mId));
    }

    /**
     * Repro送信済みフラグ
     */
    private boolean reproOnceFlag = false;

    @Override
    protected void onResume() {
        super.onResume();

        // The screen event is sent once per activity instance even though onResume runs on every
        // return to the screen; a recreated activity starts with the flag false again.
        if (!reproOnceFlag) {
            ReproUtil.track(getString(R.string.repro_event_screen_flyer_detail));
            reproOnceFlag = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {

        // mTag is null until getFlyerData runs; both requests share the class-name tag, so this
        // one call cancels whichever is pending, and a cancelled request delivers no response to
        // its listener.
        if (mTag != null) {
            mQueue.cancelAll(mTag);
        }

        super.onDestroy();
    }

    /**
     * 画面の初期化
     */
    private void initView() {
        // Marks in shared preferences that the flyer detail screen has been built; this runs each
        // time initView runs.
        SharedPrefsUtils.setFlyerDetails(true);

        // The layout is inflated only here, after the detail response, which is why every view
        // lookup lives in this method.
        setContentView(R.layout.activity_flyer_detail);

        // パラメータを取得
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // ヘッダー
        mHeaderLayout = (RelativeLayout) findViewById(R.id.activity_flyer_detail_header);

        // ×ボタン
        mCancel = (ImageView) findViewById(R.id.activity_flyer_detail_cancel);
        mCancel.setOnClickListener(this);

        // タイトル
        mTitle = (TextView) findViewById(R.id.activity_flyer_detail_flyer_title);
        // The title comes from the freshly parsed FlyerItemData; if parsing failed before
        // setTitle, it holds whatever a new FlyerItemData holds.
        mTitle.setText(mFlyerItemData.getTitle());

        mLinkInfo = (TextView) findViewById(R.id.link_info);
        // The link label starts invisible and becomes visible below only when at least one link
        // was parsed.
        mLinkInfo.setVisibility(View.INVISIBLE);

        // ViewPager
        mHackyViewPager = (HackyViewPager) findViewById(R.id.activity_flyer_detail_hackyviewpager);
        // Keeps five pages on each side of the current one attached, so up to 2 × 5 + 1 = 11
        // PhotoViews with their images can exist at once.
        mHackyViewPager.setOffscreenPageLimit(5);
        // The adapter keeps the same mList reference that the listener filled, so its count is the
        // number of parsed pages.
        mFlyerPagerAdapter = new FlyerPagerAdapter(mList);
        mHackyViewPager.setAdapter(mFlyerPagerAdapter);
        // mPosition is 0 here, so the first page is shown first.
        mHackyViewPager.setCurrentItem(mPosition);
        mHackyViewPager.addOnPageChangeListener(this);
        // Adds a 200-pixel gap between neighbouring pages while swiping.
        mHackyViewPager.setPageMargin(200);

        // in out animation
        mHeaderInAnimation = AnimationUtils.loadAnimation(this, R.anim.chirashi_fade_in_header_animation);
        // Both fade-ins share mInAnimationListener and both fade-outs share mOutAnimationListener;
        // each listener changes the visibility of the header and the strip together, whichever of
        // the two animations fires it.
        mHeaderInAnimation.setAnimationListener(mInAnimationListener);
        mHeaderOutAnimation = AnimationUtils.loadAnimation(this, R.anim.chirashi_fade_out_animation);
        mHeaderOutAnimation.setAnimationListener(mOutAnimationListener);
        mFooterInAnimation = AnimationUtils.loadAnimation(this, R.anim.chirashi_fade_in_footer_animation);
        mFooterInAnimation.setAnimationListener(mInAnimationListener);
        mFooterOutAnimation = AnimationUtils.loadAnimation(this, R.anim.chirashi_fade_out_footer_animation);
        mFooterOutAnimation.setAnimationListener(mOutAnimationListener);

        // RecyclerView
        mLayoutManager = new LinearLayoutManager(this);
        // Lays the thumbnails out as a single horizontal row along the bottom.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_flyer_detail_thumbnail_recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // リンク
        if (mFlyerItemData.getLinkItemList().size() > 0) {
            // サムネイルの末尾にダミーのURLを追加する
            mThumbList.add("katta_link_dummy");
            // A placeholder string was just appended after the page URLs, so the strip has one
            // more item than the pager. Indexes 0 to count-1 still match pager positions, because
            // mList has no placeholder.
            mLinkInfo.setVisibility(View.VISIBLE);
            // リンクがある場合は表示
            mLinkInfo.setOnClickListener(new View.OnClickListener() {
                // Opens the link list dialog with the parsed links; it does the same as
                // onFlyerLinkClick but sends the header variant of the analytics event.
                @Override
                public void onClick(View v) {
                    // フラグメント表示
                    FlyerLinkDialogFragment fragment = FlyerLinkDialogFragment.newInstance(mId, mFlyerItemData.getLinkItemList());
                    fragment.setLinkClickListener(FlyerDetailActivity.this);
                    fragment.show(getFragmentManager(), "");
                    KtTreasureDataSender.sendNEWS_2_2_DETAIL_B_FLYERLINKLIST_HEADER(String.valueOf(mId));
                }
            });
        }

        // サムネイル
        mFlyerDetailThumbnailAdapter = new FlyerDetailThumbnailAdapter(mThumbList, this);
        // Passing this activity as the listener routes each thumbnail tap to onItemClick with the
        // tapped position.
        mRecyclerView.setAdapter(mFlyerDetailThumbnailAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // フロートメモ
        findViewById(R.id.memo_image).setOnClickListener(new View.OnClickListener() {
            // Opens the memo screen on top of the flyer and logs the tap with the flyer id.
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendNEWS_2_2_DETAIL_B_FLOATING_MEMO(String.valueOf(mId));
                Intent intent = new Intent(getApplicationContext(), MemoActivity.class);
                startActivity(intent);
            }
        });

        // tdアクセス解析
        KtTreasureDataSender.sendNEWS_2_2_DETAIL_B_SHOW(String.valueOf(mId), "1");

    }

    /**
     * 画像タップ時イベント.<br>
     * 画面拡大か通常かに画面をトグルさせる.
     */
    public void flyerTapped() {
        // mShowing decides the direction: while it is true a tap hides the header and strip, and
        // otherwise the tap shows them.
        if (mShowing) {
            // fullscreen表示
            animationFullScreen();
        } else {
            // 通常表示
            animationNormal();
        }
    }

    /**
     * 通常表示.<br>
     * ヘッダーとフッターを表示
     */
    public void animationNormal() {
        // The flag flips at once, even though the views become visible only when the fade-in
        // starts.
        mShowing = true;

        // Only views that are GONE are faded in, so the call from onPageSelected on every swipe
        // leaves visible views untouched and doesn't restart their animation. During a fade-out
        // the views are still VISIBLE until it ends, so this check skips them then.
        if (mHeaderLayout.getVisibility() == View.GONE) {
            mHeaderLayout.startAnimation(mHeaderInAnimation);
        }
        if (mRecyclerView.getVisibility() == View.GONE) {
            mRecyclerView.startAnimation(mFooterInAnimation);
        }
    }

    /**
     * ヘッダーとフッターを非表示
     */
    public void animationFullScreen() {
        // mShowing turns false before the animations run; the views become GONE only in
        // mOutAnimationListener.onAnimationEnd.
        mShowing = false;

        // Both fade-outs start without checking visibility, so calling this while already hidden
        // replays the animations on views that are already gone.
        mHeaderLayout.startAnimation(mHeaderOutAnimation);
        mRecyclerView.startAnimation(mFooterOutAnimation);
    }

    /**
     * クリックイベント
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so other ids do nothing.
        if (v.getId() == R.id.activity_flyer_detail_cancel) {
            KtTreasureDataSender.sendNEWS_2_2_DETAIL_B_FLYERDETAIL_BACK_NEWS_2_LIST(String.valueOf(mId));
            finish();
        }
    }

    /**
     * チラシ詳細取得リスナー
     *
     */
    class FlyerDetailListener extends CustomVolleyResponseListener {

        /**
         * コンストラクタ
         *
         * @param fragmentManager フラグメントマネージャ
         */
        public FlyerDetailListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Runs as the detail request's success callback: it replaces mFlyerItemData, appends page
         * URLs to mList and mThumbList, and then schedules initView whether or not parsing
         * succeeded.
         */
        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);

            // 最初に初期化する
            mFlyerItemData = new FlyerItemData();

            try {
                JSONObject data = jsonObject.getJSONObject("data");

                // flyerid arrives as a string, is converted to int and is stored back as a string.
                int flyerId = KtStringUtil.convertStringToInt(data.getString("flyerid"));
                String title = data.getString("title");
                String image = data.getString("image");
                String shopName = data.getString("shopname");
                String countString = data.getString("count");
                // A non-numeric count makes parseInt throw; the catch below ends parsing before
                // any page URL is added.
                int count = Integer.parseInt(countString);
                mFlyerItemData.setFlyerId(String.valueOf(flyerId));
                mFlyerItemData.setTitle(title);
                mFlyerItemData.setShopCode(shopName);

                // 1ページ目の画像パスから各ページの画像パスを組み立てる
                String prefix = image.substring(0, image.indexOf("0001."));
                // Page URLs come from splitting the first page's path around the literal "0001.":
                // ".../f/0001.jpg" gives prefix ".../f/" and suffix ".jpg". A path without "0001."
                // makes indexOf return -1, substring throws, and parsing stops.
                String suffix = image.substring(image.lastIndexOf("."));

                // Pages run from 1 to count inclusive with four-digit zero padding: count 3 yields
                // prefix+"0001"+suffix, "0002" and "0003". A count of 0 adds no pages.
                for (int page = 1; page < count + 1; page++) {
                    // Both lists get the same URLs in the same order, which keeps pager positions
                    // and thumbnail indexes aligned.
                    mList.add(prefix + String.format("%1$04d", page) + suffix);
                    mThumbList.add(prefix + String.format("%1$04d", page) + suffix);
                }

                // リンク作成する (JSONArray型にまず変換する)
                JSONArray links = data.getJSONArray("links");
                // getJSONArray throws when "links" is missing, so setLinkItemList below is skipped
                // while the title and pages already set are kept.
                List<FlyerLinkItemData> linkList = new ArrayList<>();

                // JSONArrayが存在する場合のみ
                if (links != null && links.length() > 0) {
                    // Each entry needs both "name" and "url"; a missing key throws, and every link
                    // collected so far is lost, because the list is stored only after the loop.
                    for (int index = 0; index < links.length(); index++) {
                        JSONObject linkJsonObject = links.getJSONObject(index);
                        // JSONObjectが存在する場合のみ
                        if (linkJsonObject != null) {
                            FlyerLinkItemData flyerLinkItemData = new FlyerLinkItemData();

                            flyerLinkItemData.setTitle(linkJsonObject.getString("name"));
                            flyerLinkItemData.setUrl(linkJsonObject.getString("url"));

                            linkList.add(flyerLinkItemData);
                        }
                    }
                }
                mFlyerItemData.setLinkItemList(linkList);

            } catch (Exception exception) {
                // A parse failure is only printed; initView below still runs with whatever was
                // filled in before the exception.
                exception.printStackTrace();
            }

            // Posting to the main looper makes initView run on the UI thread, after this callback
            // has returned.
            new Handler(getApplicationContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initView();
                }
            });
        }
    }

    /**
     * スライドしたとき
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {

        // 表示状態なら非表示部分を表示し直す
        if (mShowing) {
            // On each swipe, while the chrome is meant to be shown, visibility is re-applied;
            // animationNormal skips views that are not GONE.
            animationNormal();
        }
        // サムネイルもスクロールさせる
        mRecyclerView.scrollToPosition(position);

        // tdアクセス解析
        KtTreasureDataSender.sendNEWS_2_2_DETAIL_B_SHOW(String.valueOf(mId), String.valueOf(position + 1));
    }

    /**
     * サムネイルをクリック
     *
     * @param position ポジション
     */
    @Override
    public void onItemClick(final int position) {
        // A thumbnail tap brings the header and strip back before the jump. setCurrentItem is
        // posted to the pager's queue so it runs after the current click is handled, and true
        // animates the scroll.
        animationNormal();
        mHackyViewPager.post(new Runnable() {
            @Override
            public void run() {
                mHackyViewPager.setCurrentItem(position, true);
            }
        });
    }

    /**
     * フライヤーリンク押下
     */
    @Override
    public void onFlyerLinkClick() {
        // フラグメント表示
        FlyerLinkDialogFragment fragment = FlyerLinkDialogFragment.newInstance(mId, mFlyerItemData.getLinkItemList());
        // Shows the same link list dialog as the link label but records the non-header analytics
        // event.
        fragment.setLinkClickListener(FlyerDetailActivity.this);
        fragment.show(getFragmentManager(), "");
        KtTreasureDataSender.sendNEWS_2_2_DETAIL_B_FLYERLINKLIST(String.valueOf(mId));
    }

    /**
     * チラシ詳細を取得する.
     *
     * @param flyerId チラシID
     */
    private void getFlyerData(int flyerId) {
        Map<String, String> params = new HashMap<>();
        params.put("flyerid", String.valueOf(flyerId));

        // A POST with only the flyer id; success goes to FlyerDetailListener, and failure goes to
        // myErrorListener, which shows the error dialog.
        MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST,
                "https://app.shop-flyer.example/api/get_flyer_detail",
                new FlyerDetailListener(getSupportFragmentManager()), myErrorListener);
        request.setParams(params);

        // UDID
        request.setUdid();
        request.setCardNo();
        // A 10 000 ms timeout with one retry and a backoff multiplier of 1.0: Volley grows the
        // timeout by timeout × multiplier, so the retry waits 20 000 ms, up to about 30 s in
        // total.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));

        // リクエストにタグを設定
        String className = FlyerDetailActivity.class.getName();
        request.setTag(className);
        // mTag is recorded so onDestroy can cancel this request if it is still pending.
        mTag = className;

        // リクエスト追加
        mQueue.add(request);
    }

    /**
     * 通常表示用のアニメーション.<br>
     * アニメーション開始時にヘッダーとサムネイルを表示する
     */
    private Animation.AnimationListener mInAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation a) {
            // Both views are made visible when the fade-in starts, so the animation is actually
            // drawn.
            mHeaderLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation a) {
            // do nothing;
        }

        @Override
        public void onAnimationRepeat(Animation a) {
            // do nothing;
        }
    };

    /**
     * フルスクリーン用のアニメーション.<br>
     * アニメーションが終了するとヘッダーとサムネイルは非表示となる
     */
    private Animation.AnimationListener mOutAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation a) {
            // do nothing;
        }

        @Override
        public void onAnimationEnd(Animation a) {
            // Both views become GONE only when the fade-out ends, and that GONE state is what
            // animationNormal checks before fading them back in.
            mHeaderLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation a) {
            // do nothing;
        }
    };

    /**
     * Required by OnPageChangeListener; only onPageSelected does any work.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * FlyerPagerAdapter
     */
    public class FlyerPagerAdapter extends PagerAdapter {
        /**
         * This is the activity's mList itself, so getCount reports the number of pages parsed
         * before initView.
         */
        private List<String> imagePathList;
        private LayoutInflater mLayoutInflater;
        /**
         * Overwritten for every instantiated page; each page's load callback gets its own bar
         * through the constructor, not through this field.
         */
        private ProgressBar progress;
        private Bitmap bitmap;

        public FlyerPagerAdapter(List<String> imagePathList) {
            this.imagePathList = imagePathList;

        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page
            // instead of keeping existing views.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return imagePathList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.flyer_detail_item, container, false);

            final PhotoView imageView = (PhotoView) view.findViewById(R.id.flyer_detail_image_view);
            progress = (ProgressBar) view.findViewById(R.id.flyer_detail_image_progress);
            // The progress bar shows from the moment the page is created, and this page's bar is
            // handed to the load callback below.
            progress.setVisibility(View.VISIBLE);

            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            final String imagePathForPicasso = imagePathList.get(position);

            // URLs found in the application-wide flyerErrorUrlList load with Picasso's memory
            // cache and HTTP cache bypassed, forcing a fresh download; every other URL loads with
            // default caching. The lookup is a linear scan for each instantiated page.
            boolean noErrorFlg = true;

            // 読み込みに失敗したことのある画像はキャッシュを使わない
            for (String errorUrl : YaokoApplication.getInstance().flyerErrorUrlList) {
                if (imagePathForPicasso.equals(errorUrl)) {
                    noErrorFlg = false;
                    break;
                }
            }

            if (noErrorFlg) {

                    Picasso.get().load(imagePathList.get(position)).into(imageView, new FlyerDetailPicassoImageLoaderCallback(imagePathForPicasso, progress));
            } else {

                Picasso.get()
                        .load(imagePathList.get(position))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(imageView, new FlyerDetailPicassoImageLoaderCallback(imagePathForPicasso, progress));
            }
            imageView.setVisibility(View.VISIBLE);
            // The attacher adds pinch zoom and panning to the PhotoView; a single tap is routed to
            // flyerTapped, which toggles the chrome.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);

            attacher.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    flyerTapped();
                }
            });
            attacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The tag false means this page has not reported a matrix change yet; the listener
            // below sets it to true on the first changed rect and ignores that change.
            imageView.setTag(false);

            // The matrix listener is attached on the first layout pass, and the layout listener
            // removes itself so the attachment happens once per page.
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    imageView.removeOnLayoutChangeListener(this);
                    attacher.setOnMatrixChangeListener(new OnMatrixChangedListener() {
                        @Override
                        public void onMatrixChanged(RectF rect) {
                            // 移動などしてレクトが変わっていない
                            if (mPreRect.left == rect.left && mPreRect.top == rect.top
                                    && mPreRect.right == rect.right && mPreRect.bottom == rect.bottom) {
                                return;
                            }
                            // Rectを更新
                            mPreRect.set(rect.left, rect.top, rect.right, rect.bottom);
                            // 最初の変化は無視する
                            if (!(Boolean) imageView.getTag()) {
                                imageView.setTag(true);
                                return;
                            }
                            // 画面非表示にさせる
                            if (mShowing) {
                                animationFullScreen();
                            }
                        }
                    });
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            KtLogUtil.d("+++++++++++++ destroyItem " + position);
            // Removes the view that instantiateItem added, since that view is also the key object.
            container.removeView((View) object);
        }

        private void clearImageDrawable(ImageView imageView) {
            // Detaches the drawable first and then recycles its bitmap, unless the bitmap is
            // already recycled or the drawable is not a BitmapDrawable.
            Drawable drawable = imageView.getDrawable();
            imageView.setImageDrawable(null);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    KtLogUtil.d("***************** Bitmapの片付け");
                    bitmap.recycle();
                }
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison
            // pairs each view with its key.
            return view == object;
        }
    }

    // リンク押下時の処理。会員ログインが必要なリンクは認証キー付きURLを取得する
    @Override
    public void onLinkClick(String url) {
        // Links with the query parameter uselogin=1 go through the auth-key request with that
        // parameter removed, e.g. "?a=1&uselogin=1" becomes "?a=1"; every other link opens
        // directly in the in-app browser.
        Uri uri = Uri.parse(url);
        String useLogin = uri.getQueryParameter("uselogin");
        // getQueryParameter returns null when the parameter is absent, and isNotBlank guards that
        // before the comparison.
        if (KtStringUtil.isNotBlank(useLogin) && useLogin.equals("1")) {
            KtLogUtil.d("uri : " + uri);
            Set<String> paramKeySet = uri.getQueryParameterNames();
            Uri.Builder builder = new Uri.Builder();
            // Only scheme, authority, path and query are copied to the rebuilt URI, so a fragment
            // after "#" is dropped.
            builder.scheme(uri.getScheme());
            builder.authority(uri.getAuthority());
            builder.path(uri.getPath());
            // getQueryParameterNames yields each name once and getQueryParameter returns its first
            // value, so repeated keys collapse: "?k=1&k=2" becomes "?k=1".
            for (String key : paramKeySet) {
                if (key.equals("uselogin")) {
                    continue; // 取り除く
                }
                builder.appendQueryParameter(key, uri.getQueryParameter(key));
            }
            getNetclubLoginAuthKey(builder.build());
        } else {
            // URL系だったら
            Intent intent = new Intent(getApplicationContext(), NewsBrowserActivity.class);
            // Non-login links open in NewsBrowserActivity with a fixed Japanese title.
            intent.putExtra("url", uri.toString());
            intent.putExtra("title", "チラシ関連情報");
            startActivity(intent);
        }
    }

    private void getNetclubLoginAuthKey(Uri uri) {
        KtLogUtil.d("throw uri : " + uri);
        Map<String, String> params = new HashMap<>();
        // The cleaned link, without uselogin, is posted as the "url" parameter.
        params.put("url", uri.toString());

        // パラメータを設定
        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST,
                "https://app.shop-flyer.example/api/get_netclublogin_auth_key",
                new GetNetclubLoginAuthKeyListener(getSupportFragmentManager(), uri), myErrorListener);
        // Same retry policy as the detail request (20 s on the one retry); this request calls
        // setUdid but not setCardNo.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        request.setParams(params);

        // UDID
        request.setUdid();

        // リクエストにタグを設定
        String className = FlyerDetailActivity.class.getName();
        // Shares the detail request's tag, so onDestroy cancels whichever of the two is pending.
        request.setTag(className);
        mTag = className;

        // リクエスト追加
        mQueue.add(request);
    }

    protected class GetNetclubLoginAuthKeyListener extends CustomVolleyResponseListener {
        /**
         * The cleaned link kept as a fallback, for when the server gives no usable URL.
         */
        private Uri linkUri;

        public GetNetclubLoginAuthKeyListener(FragmentManager fragmentManager, Uri linkUri) {
            super(fragmentManager);
            this.linkUri = linkUri;
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);
            Intent intent;
            try {
                JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                String url = dataJsonObj.getString("url");
                Uri uri;
                // A blank "url" falls back to the cleaned link, and a missing "data" or "url"
                // throws into the catch, which opens the same fallback; either way the browser
                // opens.
                if (KtStringUtil.isNotBlank(url)) {
                    // success
                    uri = Uri.parse(url);
                    KtLogUtil.d("success url : " + uri);
                } else {
                    // error
                    uri = linkUri;
                    KtLogUtil.d("error url : " + uri);
                }
                // uri is non-null on the success path and equals linkUri otherwise, so this check
                // fails only when linkUri is null.
                if (uri != null) {
                    intent = new Intent(getBaseContext(), NewsBrowserActivity.class);
                    intent.putExtra("url", uri.toString());
                    intent.putExtra("title", "チラシ関連情報");
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (linkUri != null) {
                    intent = new Intent(getBaseContext(), NewsBrowserActivity.class);
                    intent.putExtra("url", linkUri.toString());
                    intent.putExtra("title", "チラシ関連情報");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * エラーリスナー.
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // 通信エラーのダイアログを表示する
            if (!getSupportFragmentManager().isStateSaved()) {
                // The dialog is skipped after onSaveInstanceState, because committing a
                // DialogFragment then throws IllegalStateException, so such errors pass silently.
                // A failed detail request never reaches initView.
                AlertMessageDialogFragment.newInstance(getString(R.string.out_of_service)).show(getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }
    };

    /**
     * Empty implementation of the state fragment callback; requestCode is ignored.
     */
    @Override
    public void stateFragmentShowDialog(int requestCode) {
    }
}
