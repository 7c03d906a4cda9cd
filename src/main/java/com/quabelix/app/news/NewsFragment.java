/*
 * Shows the news screen: a header of eight category tabs drawn twice, as a large and a small
 * variant, above news_container, whose child list fragment is swapped with replace when a tab or
 * the bookmark menu item is tapped. onCreateView inflates the binding, then initLayout adds the
 * all-articles child, records the container size on layout and wires the tabs, and then a deep
 * link in mode 100 may open a detail activity. Most tab handlers log using the previous
 * selectedMenu, reset every tab's styling, activate the tapped tab and post changeToLargeMenu 100
 * ms later. changeToLargeMenu and changeToSmallMenu share menuState, contentWidth and
 * originalHeight: they animate the large tab views onto or off the small header's positions and
 * slide and resize the container. selectedMenu also picks which analytics event the tab, bookmark
 * and memo loggers send.
 */
package com.quabelix.app.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.databinding.FragmentNewsBinding;
import com.quabelix.app.news.opinion.NewsOpinionListFragment;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.news.CampaignDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parent of the swappable list: every child fragment placed in news_container is built by a
 * newInstance factory that receives this instance.
 */
public class NewsFragment extends Fragment{

    /**
     * Launch mode set by the factories. fromDeepLink acts only when it equals 100; the plain
     * factory sets 0.
     */
    private int mExecType = 0;

    /**
     * Stays null for the no-argument factory and is only read by fromDeepLink, after mExecType has
     * been checked for 100.
     */
    private DeeplinkData mDeeplinkData = null;

    /**
     * Anonymous click listeners need this reference to hand the fragment to child factories,
     * because a bare this inside them is the listener.
     */
    private final NewsFragment myNewsFragment = this;

    /**
     * Transition guard: 0 before any switch, 1 once changeToLargeMenu has run and 2 once
     * changeToSmallMenu has run. Each of the two methods returns early when the state already
     * equals its own value.
     */
    private int menuState = 0;
    /**
     * Active tab index: 1 to 8 for the header tabs and 9 for the bookmark list. menuTdLog,
     * sendBookmarkListLog and sendTreasureDataTapMemo switch on it, and a value with no case sends
     * nothing.
     */
    public int selectedMenu = 1; //メニュー選択フラグ

    //外部importライブラリ変数
    protected RequestQueue queue;

    /**
     * apiGetAppSetting tags its request with this value, and onDestroyView cancels by the same
     * value.
     */
    private String tag = NewsFragment.class.getName(); //APIリクエスト用タグ

    //ニュースコンテナのサイズ
    private int contentWidth = 0;
    /**
     * Both sizes are taken on each global layout until a non-zero width has been stored. After
     * that they stay fixed as the full-size baseline that the header switches shrink from and
     * restore to.
     */
    private int originalHeight = 0;

    //初回レイアウト時に大メニューへ切り替えるフラグ
    private boolean needSmallViewGone = true;

    //APIエラー時のリスナー（何もしない）
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        // Failures are dropped, so a failed settings request opens nothing and shows no message.
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    };

    /**
     * Created in onCreateView. Every header and container method below dereferences it, so they
     * can only run once the view exists.
     */
    private FragmentNewsBinding binding;

    /**
     * The framework recreates fragments through this constructor, which sets no fields; a
     * recreated instance therefore has mExecType 0 and no deep link, because the factories keep
     * neither in the arguments bundle.
     */
    public NewsFragment() {
    }

    //デフォルトコンストラクタ
    public static NewsFragment newInstance() {
        // Mode 0 makes fromDeepLink do nothing, so the screen opens on the all-articles tab.
        NewsFragment fragment = new NewsFragment();
        fragment.mExecType = 0;
        return fragment;
    }

    //ディープリンク発動コンストラクタ
    public static NewsFragment newInstance(int execType, DeeplinkData deeplinkData) {
        // Mode 100 together with a deep link whose result code is 0 makes onCreateView start the
        // detail activity at once.
        NewsFragment fragment = new NewsFragment();
        fragment.mExecType = execType;
        fragment.mDeeplinkData = deeplinkData;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //リプロ計測
        ReproUtil.track(getString(R.string.repro_event_screen_news));

        // The queue belongs to the application and outlives this fragment, so onDestroyView
        // cancels only the requests carrying this fragment's tag.
        queue = YaokoApplication.getInstance().getRequestQueue();//リクエストキュー取得
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host must be a MainActivity, or the cast throws. When the activity is missing or
        // finishing, null is returned, so no binding is made and none of the setup below runs.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || activity.isFinishing()) {
            //クラッシュ防止
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        // Inflate the layout for this fragment
        binding = FragmentNewsBinding.inflate(inflater, container, false);

        // Has to follow the inflate, because it adds the first child into news_container and
        // attaches listeners to the binding's views.
        initLayout();

        //GA送信
        sendLog();

        // Runs after the list has been built, so leaving the detail screen shows this fragment on
        // the all-articles tab.
        fromDeepLink();

        return binding.getRoot();
    }


    //google analytics送信処理
    private void sendLog() {
        // Fixed event with an empty second argument. It is sent on every view creation, so coming
        // back after the view was destroyed logs it again.
        GoogleAnalyticsSender.sendFBEvent("NEWS_1_LIST", "");
    }

    //ニュース詳細が直接開く
    private void fromDeepLink(){
        // Only mode 100 is handled; any other value, including the default 0, leaves the list on
        // screen. A result code other than 0 also opens nothing.
        if(mExecType == 100) {

            //ディープリンク解析成功時
            if(mDeeplinkData.getResultCode() == 0) {

                //記事カテゴリによってdetailページをわける
                Intent intent;

                // The match is exact and case-sensitive: only "news" opens NewsDetailActivity, and
                // every other category opens CampaignDetailActivity.
                if (mDeeplinkData.getCategory().equals("news")) {
                    intent = new Intent(getActivity(), NewsDetailActivity.class);
                } else {
                    intent = new Intent(getActivity(), CampaignDetailActivity.class);
                }

                // Both detail screens receive the id under the same "news_id" key, as an int
                // converted from the deep link's id string.
                int articleId = KtStringUtil.convertStringToInt(mDeeplinkData.getId());
                intent.putExtra("news_id", articleId);
                startActivity(intent);
            }
        }
    }

    //初期レイアウト設定
    private void initLayout() {

        //オプションメニューを有効にする
        setHasOptionsMenu(true);

        //投稿一覧表示（フルコンテンツ）
        NewsAllFragment allFragment = NewsAllFragment.newInstance(this);
        // The first child goes in with add. The tab handlers later use replace, which removes
        // whatever child sits in news_container before inserting the new one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.news_container, allFragment);
        transaction.commit();

        // Matches the child just added by setting selectedMenu to 1 and styling tab 1 as active.
        // No resetMenuColor runs before this first activation.
        menu1Active(); //menu1をアクティブにする

        //ニュースコンテナのサイズ取得
        binding.newsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // contentWidth doubles as a captured flag. Once it is non-zero, later passes leave
                // both sizes alone, including the pass after changeToSmallMenu resizes the
                // container, so originalHeight keeps the full height.
                if(contentWidth == 0){
                    contentWidth = binding.newsContainer.getWidth();
                    originalHeight = binding.newsContainer.getHeight();
                }
            }
        });

        //メニュー1のレイアウト確定後に一度だけ大メニューへ切り替え
        binding.smallMenu1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The flag is cleared right after the first call whatever that call did.
                // changeToLargeMenu returns without acting while smallMenu1 has zero height, and
                // this listener does not call it again.
                if(needSmallViewGone){
                    changeToLargeMenu();
                    needSmallViewGone = false;
                }
            }
        });

        // These handlers sit on the small header frames. The large tabs below reach them through
        // performClick, which runs whatever listener a frame holds at the moment of the click.
        setHeaderMenu();//ヘッダーメニューのクリックイベント
        // The large header's tabs (shown first) lead to the same listeners as the small header's.
        binding.largeMenu1.setOnClickListener(v -> binding.menu1Frame.performClick());
        binding.largeMenu2.setOnClickListener(v -> binding.menu2Frame.performClick());
        binding.largeMenu3.setOnClickListener(v -> binding.menu3Frame.performClick());
        binding.largeMenu4.setOnClickListener(v -> binding.menu4Frame.performClick());
        binding.largeMenu5.setOnClickListener(v -> binding.menu5Frame.performClick());
        binding.largeMenu6.setOnClickListener(v -> binding.menu6Frame.performClick());
        binding.largeMenu7.setOnClickListener(v -> binding.menu7Frame.performClick());
        binding.largeMenu8.setOnClickListener(v -> binding.menu8Frame.performClick());
    }

    /**
     * Callers run this before menuNActive changes selectedMenu, so the sender is chosen by the tab
     * that was active before the tap. Example: tapping Video while tab 1 is active sends the tab-1
     * category event with "VIDEO". selectedMenu 7 has no case.
     */
    private void menuTdLog(String menu_name){
        switch (this.selectedMenu){
            case 1:
                KtTreasureDataSender.sendNEWS_1_LIST_B_NEWS_NEWS_1_CATEGORY(menu_name);
                break;
            case 2:
                KtTreasureDataSender.sendB_NEWS_1_3_OPINION_CATEGORY(menu_name);
                break;
            case 3:
                KtTreasureDataSender.sendNEWS_1_4_VIDEO_B_NEWS_1_4_CATEGORY(menu_name);
                break;
            case 4:
                KtTreasureDataSender.sendNEWS_1_5_RECIPE_B_NEWS_1_5_CATEGORY(menu_name);
                break;
            case 5:
                KtTreasureDataSender.sendNEWS_1_6_WEEKLY_B_NEWS_1_6_CATEGORY(menu_name);
                break;
            case 6:
                KtTreasureDataSender.sendNEWS_1_7_FOTIFY_B_NEWS_1_7_CATEGORY(menu_name);
                break;
            case 8:
                KtTreasureDataSender.sendNEWS_1_9_CAMPAIGN_B_NEWS_1_9_CATEGORY(menu_name);
                break;
            case 9:
                KtTreasureDataSender.sendNEWS_1_10_BOOKMARKLIST_B_NEWS_1_10_CATEGORY(menu_name);
                break;
            default:
                break;
        }
    }

    /**
     * Tabs 1 to 6 and 8 follow one order: log, reset all styling, activate the tapped tab, replace
     * the child, then post changeToLargeMenu after 100 ms. The tab 7 handler only logs.
     */
    private void setHeaderMenu(){

        //全て
        binding.menu1Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuTdLog("ALLLIST");

                // The reset has to come first, because it returns every tab to the inactive look,
                // including the one about to be highlighted.
                resetMenuColor();//メニュー選択色リセット
                menu1Active();//メニュー1選択色に

                //記事の表示処理
                NewsAllFragment myFrgment = NewsAllFragment.newInstance(myNewsFragment);

                // replace removes the current child, even one of the same class, and inserts a
                // fresh instance, so tapping the active tab again rebuilds its list.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.news_container, myFrgment);

                // commit is asynchronous: the new child is attached on a later pass of the main
                // thread, not by the time this call returns.
                fragmentTransaction.commit();

                //0.1s遅らせて大メニュー切り替え
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the looper of the clicking thread. It does nothing if menuState
                        // is already 1, and nothing while smallMenu1 still has zero height.
                        changeToLargeMenu();
                    }
                }, 100);

            }
        });

        //オピニオン
        binding.menu2Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuTdLog("OPINION");

                resetMenuColor();
                menu2Active();

                //記事の表示処理
                NewsOpinionListFragment myFragment = NewsOpinionListFragment.newInstance(myNewsFragment);

                // Same replace-and-expand steps as tab 1, with the opinion list as the child.
                // onResume repeats exactly these steps when its stored flag asks for them.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.news_container, myFragment);
                fragmentTransaction.commit();

                //0.1s遅らせて大メニュー切り替え
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeToLargeMenu();
                    }
                }, 100);
            }
        });

        //動画
        binding.menu3Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuTdLog("VIDEO");

                resetMenuColor();
                menu3Active();

                //記事の表示処理
                NewsMovieFragment myFrgment = NewsMovieFragment.newInstance(myNewsFragment);

                // Video tab: selectedMenu becomes 3, which the bookmark and memo loggers map to
                // their video events.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.news_container, myFrgment);
                fragmentTransaction.commit();

                //0.1s遅らせて大メニュー切り替え
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeToLargeMenu();
                    }
                }, 100);
            }
        });

        //レシピ
        binding.menu4Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuTdLog("RECIPE");
                resetMenuColor();
                menu4Active();

                //カテゴリーのIDを保持している配列
                ArrayList<String> categories = new ArrayList<>();
                // The recipe tab filters NewsCategoryFragment by a single category id string. Tabs
                // 6 and 8 reuse the same child class with other id lists.
                categories.add("13");

                //記事の表示処理
                NewsCategoryFragment myFrgment = NewsCategoryFragment.newInstance(myNewsFragment, categories);

                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.news_container, myFrgment);
                fragmentTransaction.commit();

                //0.1s遅らせて大メニュー切り替え
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeToLargeMenu();
                    }
                }, 100);
            }
        });

        //週刊
        binding.menu5Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuTdLog("WEEKLY");

                resetMenuColor();
                menu5Active();

                //記事の表示処理
                NewsTopicFragment myFrgment = NewsTopicFragment.newInstance(myNewsFragment);

                // Weekly tab: selectedMenu becomes 5 before this child replaces the previous one.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.news_container, myFrgment);
                fragmentTransaction.commit();

                //0.1s遅らせて大メニュー切り替え
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeToLargeMenu();
                    }
                }, 100);
            }
        });

        //お知らせ
        binding.menu6Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuTdLog("NOTIFY");
                resetMenuColor();
                menu6Active();

                //カテゴリーのIDを保持している配列
                ArrayList<String> categories = new ArrayList<>();
                //お知らせtopic のidを設定
                categories.add("5");
                // The notify tab passes two ids, so this child gets a list of size two instead of
                // one.
                categories.add("6");

                //記事の表示処理
                NewsCategoryFragment myFrgment = NewsCategoryFragment.newInstance(myNewsFragment, categories);

                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.news_container, myFrgment);

                fragmentTransaction.commit();

                //0.1s遅らせて大メニュー切り替え
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeToLargeMenu();
                    }
                }, 100);
            }
        });

        //お得情報
        binding.menu7Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the category event is sent: the styling, the child fragment and
                // selectedMenu all stay as they were.
                menuTdLog("OTOKU");
            }
        });

        //キャンペーン
        binding.menu8Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuTdLog("CAMPAIGN");

                resetMenuColor();
                menu8Active();

                //カテゴリーのIDを保持している配列
                ArrayList<String> categories = new ArrayList<>();
                // Campaign tab: one id, and selectedMenu becomes 8, which the bookmark and memo
                // loggers map to their campaign events.
                categories.add("3");

                //記事の表示処理
                NewsCategoryFragment myFrgment = NewsCategoryFragment.newInstance(myNewsFragment, categories);

                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.news_container, myFrgment);

                fragmentTransaction.commit();

                //0.1s遅らせて大メニュー切り替え
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeToLargeMenu();
                    }
                }, 100);
            }
        });
    }

    private void apiGetAppSetting(){
        // The reply goes to AppSettingListener, built with this fragment's FragmentManager. Errors
        // go to myErrorListener, which ignores them.
        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(),
                Request.Method.POST,
                "https://app.retail-app.example/api/get_app_setting",
                new NewsFragment.AppSettingListener(getFragmentManager()),
                myErrorListener
        );
        HashMap<String, String> params = new HashMap<>();
        // Timeout 10000 ms, one retry, backoff 1.0. Volley adds timeout × multiplier on each
        // retry, so the second attempt waits 10000 + 10000 × 1.0 = 20000 ms, for at most two
        // attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // The parameter map is empty; setUdid is applied after it.
        request.setParams(params);
        request.setUdid();
        request.setTag(tag);
        // Queuing sends the request asynchronously, and Volley delivers the response on the main
        // thread later, unless onDestroyView cancels it first.
        queue.add(request);
    }

    /**
     * Each menuNActive sets selectedMenu and styles both the large and the small variant of its
     * tab, so whichever header is visible shows the same selection.
     */
    private void menu1Active(){
        selectedMenu = 1; //選択してる記事のフラグ変更
        //メニューアクティブしてる丸表示
        binding.menu1Circle.setVisibility(View.VISIBLE);

        // Only the small header gets the active background colour. The large tab shows selection
        // through its circle, white text and active icon.
        binding.smallMenu1.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー画像をアクティブに変更
        binding.largeMenu1Text.setTextColor(Color.WHITE);
        binding.smallMenu1Text.setTextColor(Color.WHITE);

        binding.largeMenu1Image.setImageResource(R.drawable.ic_menu_all_active);
        binding.smallMenu1Image.setImageResource(R.drawable.ic_menu_all_active);
    }

    /**
     * Tabs 2 and 4 use separate _small drawables for the small header image, and resetMenuColor
     * restores the matching inactive _small drawables.
     */
    private void menu2Active(){
        selectedMenu = 2;
        //メニューアクティブしてる丸表示
        binding.menu2Circle.setVisibility(View.VISIBLE);

        binding.smallMenu2.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー2画像をアクティブに変更
        binding.largeMenu2Text.setTextColor(Color.WHITE);
        binding.smallMenu2Text.setTextColor(Color.WHITE);

        binding.largeMenu2Image.setImageResource(R.drawable.ic_menu_opinion_active);
        binding.smallMenu2Image.setImageResource(R.drawable.ic_menu_opinion_active_small);
    }

    private void menu3Active(){
        selectedMenu = 3;
        //メニューアクティブしてる丸表示
        binding.menu3Circle.setVisibility(View.VISIBLE);

        binding.smallMenu3.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー3画像をアクティブに変更
        binding.largeMenu3Text.setTextColor(Color.WHITE);
        binding.smallMenu3Text.setTextColor(Color.WHITE);

        binding.largeMenu3Image.setImageResource(R.drawable.ic_menu_movie_active);
        binding.smallMenu3Image.setImageResource(R.drawable.ic_menu_movie_active);
    }

    /**
     * Recipe tab: the small image uses ic_menu_recipe_active_small, while the large image uses
     * ic_menu_recipe_active.
     */
    private void menu4Active(){
        selectedMenu = 4;
        //メニューアクティブしてる丸表示
        binding.menu4Circle.setVisibility(View.VISIBLE);

        binding.smallMenu4.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー4画像をアクティブに変更
        binding.largeMenu4Text.setTextColor(Color.WHITE);
        binding.smallMenu4Text.setTextColor(Color.WHITE);

        binding.largeMenu4Image.setImageResource(R.drawable.ic_menu_recipe_active);
        binding.smallMenu4Image.setImageResource(R.drawable.ic_menu_recipe_active_small);
    }

    /**
     * Weekly tab: the same active drawable serves both header sizes.
     */
    private void menu5Active(){
        selectedMenu = 5;
        //メニューアクティブしてる丸表示
        binding.menu5Circle.setVisibility(View.VISIBLE);

        binding.smallMenu5.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー5画像をアクティブに変更
        binding.largeMenu5Text.setTextColor(Color.WHITE);
        binding.smallMenu5Text.setTextColor(Color.WHITE);

        binding.largeMenu5Image.setImageResource(R.drawable.ic_menu_weekly_active);
        binding.smallMenu5Image.setImageResource(R.drawable.ic_menu_weekly_active);
    }

    /**
     * Notify tab: the same active drawable serves both header sizes.
     */
    private void menu6Active(){
        selectedMenu = 6;
        //メニューアクティブしてる丸表示
        binding.menu6Circle.setVisibility(View.VISIBLE);

        binding.smallMenu6.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー6画像をアクティブに変更
        binding.largeMenu6Text.setTextColor(Color.WHITE);
        binding.smallMenu6Text.setTextColor(Color.WHITE);

        binding.largeMenu6Image.setImageResource(R.drawable.ic_menu_info_active);
        binding.smallMenu6Image.setImageResource(R.drawable.ic_menu_info_active);
    }

    private void menu7Active(){
        selectedMenu = 7;
        //メニューアクティブしてる丸表示
        binding.menu7Circle.setVisibility(View.VISIBLE);

        binding.smallMenu7.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー7画像をアクティブに変更
        binding.largeMenu7Text.setTextColor(Color.WHITE);
        binding.smallMenu7Text.setTextColor(Color.WHITE);

        binding.largeMenu7Image.setImageResource(R.drawable.ic_menu_otoku_active);
        binding.smallMenu7Image.setImageResource(R.drawable.ic_menu_otoku_active);
    }

    /**
     * Campaign tab: the same active drawable serves both header sizes.
     */
    private void menu8Active(){
        selectedMenu = 8;
        //メニューアクティブしてる丸表示
        binding.menu8Circle.setVisibility(View.VISIBLE);

        binding.smallMenu8.setBackgroundColor(ContextCompat.getColor(YaokoApplication.getInstance(), R.color.menu_active));

        //メニュー8画像をアクティブに変更
        binding.largeMenu8Text.setTextColor(Color.WHITE);
        binding.smallMenu8Text.setTextColor(Color.WHITE);

        binding.largeMenu8Image.setImageResource(R.drawable.ic_menu_campaign_active);
        binding.smallMenu8Image.setImageResource(R.drawable.ic_menu_campaign_active);
    }

    //メニューのリセット(いったんすべてのメニュー選択を外す)
    private void resetMenuColor(){

        //非アクティブの背景色に変更
        binding.smallMenu1.setBackgroundColor(Color.TRANSPARENT);
        binding.smallMenu2.setBackgroundColor(Color.TRANSPARENT);
        binding.smallMenu3.setBackgroundColor(Color.TRANSPARENT);
        binding.smallMenu4.setBackgroundColor(Color.TRANSPARENT);
        binding.smallMenu5.setBackgroundColor(Color.TRANSPARENT);
        binding.smallMenu6.setBackgroundColor(Color.TRANSPARENT);
        binding.smallMenu7.setBackgroundColor(Color.TRANSPARENT);
        binding.smallMenu8.setBackgroundColor(Color.TRANSPARENT);

        //非アクティブの画像（黒）に変更
        binding.largeMenu1Image.setImageResource(R.drawable.ic_menu_all);
        // Tabs 1, 3, 5, 6 and 8 reuse a single drawable for both sizes. Tabs 2, 4 and 7 switch
        // their small images to _small drawables.
        binding.smallMenu1Image.setImageResource(R.drawable.ic_menu_all);

        binding.largeMenu2Image.setImageResource(R.drawable.ic_menu_opinion);
        binding.smallMenu2Image.setImageResource(R.drawable.ic_menu_opinion_small);

        binding.largeMenu3Image.setImageResource(R.drawable.ic_menu_movie);
        binding.smallMenu3Image.setImageResource(R.drawable.ic_menu_movie);

        binding.largeMenu4Image.setImageResource(R.drawable.ic_menu_recipe);
        binding.smallMenu4Image.setImageResource(R.drawable.ic_menu_recipe_small);

        binding.largeMenu5Image.setImageResource(R.drawable.ic_menu_weekly);
        binding.smallMenu5Image.setImageResource(R.drawable.ic_menu_weekly);

        binding.largeMenu6Image.setImageResource(R.drawable.ic_menu_info);
        binding.smallMenu6Image.setImageResource(R.drawable.ic_menu_info);

        // Tab 7's inactive icons are the ic_menu_ready variants, which are different drawables
        // from the ic_menu_otoku_active icons set by menu7Active.
        binding.largeMenu7Image.setImageResource(R.drawable.ic_menu_ready);
        binding.smallMenu7Image.setImageResource(R.drawable.ic_menu_ready_small);

        binding.largeMenu8Image.setImageResource(R.drawable.ic_menu_campaign);
        binding.smallMenu8Image.setImageResource(R.drawable.ic_menu_campaign);

        //テキスト黒に変更
        binding.smallMenu1Text.setTextColor(Color.BLACK);
        binding.smallMenu2Text.setTextColor(Color.BLACK);
        binding.smallMenu3Text.setTextColor(Color.BLACK);
        binding.smallMenu4Text.setTextColor(Color.BLACK);
        binding.smallMenu5Text.setTextColor(Color.BLACK);
        binding.smallMenu6Text.setTextColor(Color.BLACK);
        binding.smallMenu7Text.setTextColor(Color.BLACK);
        binding.smallMenu8Text.setTextColor(Color.BLACK);
        binding.largeMenu1Text.setTextColor(Color.BLACK);
        binding.largeMenu2Text.setTextColor(Color.BLACK);
        binding.largeMenu3Text.setTextColor(Color.BLACK);
        binding.largeMenu4Text.setTextColor(Color.BLACK);
        binding.largeMenu5Text.setTextColor(Color.BLACK);
        binding.largeMenu6Text.setTextColor(Color.BLACK);
        binding.largeMenu7Text.setTextColor(Color.BLACK);
        binding.largeMenu8Text.setTextColor(Color.BLACK);

        //丸表示 ==> invisibleに変更
        binding.menu1Circle.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps each circle's space in the layout, so hiding the circles does not shift
        // the tab contents.
        binding.menu2Circle.setVisibility(View.INVISIBLE);
        binding.menu3Circle.setVisibility(View.INVISIBLE);
        binding.menu4Circle.setVisibility(View.INVISIBLE);
        binding.menu5Circle.setVisibility(View.INVISIBLE);
        binding.menu6Circle.setVisibility(View.INVISIBLE);
        binding.menu7Circle.setVisibility(View.INVISIBLE);
        binding.menu8Circle.setVisibility(View.INVISIBLE);
    }


    // 小メニューから中メニューへアニメーション移動
    public void changeToLargeMenu(){

        //まだ小メニューの高さがとれていない場合は何もしない
        if (binding.smallMenu1.getHeight() == 0){
            // Zero height means the small header has not been laid out yet. This return leaves
            // menuState unchanged, so a later call can still perform the switch.
            return ;
        }

        //このスイッチを通らないと、二重に繰り返し実行される。
        if(menuState == 1){
            return ;
        }
        // Set before the animations start, so the delayed calls posted by the tab handlers do not
        // run the transition again while the header is already large.
        menuState = 1;

        //アニメーション移動
        setLargeAnim(binding.smallMenu1Text, binding.largeMenu1Text, binding.smallMenu1Image, binding.largeMenu1Image, binding.smallMenu1, binding.largeMenu1);
        // Each call also hides headerSmall, so the eight calls repeat that step; the order of the
        // tabs does not matter.
        setLargeAnim(binding.smallMenu2Text, binding.largeMenu2Text, binding.smallMenu2Image, binding.largeMenu2Image, binding.smallMenu2, binding.largeMenu2);
        setLargeAnim(binding.smallMenu3Text, binding.largeMenu3Text, binding.smallMenu3Image, binding.largeMenu3Image, binding.smallMenu3, binding.largeMenu3);
        setLargeAnim(binding.smallMenu4Text, binding.largeMenu4Text, binding.smallMenu4Image, binding.largeMenu4Image, binding.smallMenu4, binding.largeMenu4);
        setLargeAnim(binding.smallMenu5Text, binding.largeMenu5Text, binding.smallMenu5Image, binding.largeMenu5Image, binding.smallMenu5, binding.largeMenu5);
        setLargeAnim(binding.smallMenu6Text, binding.largeMenu6Text, binding.smallMenu6Image, binding.largeMenu6Image, binding.smallMenu6, binding.largeMenu6);
        setLargeAnim(binding.smallMenu7Text, binding.largeMenu7Text, binding.smallMenu7Image, binding.largeMenu7Image, binding.smallMenu7, binding.largeMenu7);
        setLargeAnim(binding.smallMenu8Text, binding.largeMenu8Text, binding.smallMenu8Image, binding.largeMenu8Image, binding.smallMenu8, binding.largeMenu8);

        //ニュースコンテンツも元の位置・サイズに戻す
        binding.newsContainer.animate().translationY(0).setDuration(300).withEndAction(new TimerTask() {
            @Override
            public void run() {
                // Restores the captured full size once the slide back to translation 0 finishes.
                // While originalHeight is 0, the container keeps the layout params it already has.
                if(originalHeight != 0){
                    binding.newsContainer.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, originalHeight));
                }
            }
        });
    }

    /**
     * Swaps one tab to its large form: the small views hide and the large views show at once, then
     * over 300 ms the large text and image animate from the offsets and scale that setSmallAnim
     * left back to translation 0 and scale 1.
     */
    private void setLargeAnim(View smallText, View largeText, View smallImage, View largeImage, View smallMenu, View largeMenu){

        // INVISIBLE rather than GONE keeps the small views' space in the layout.
        smallImage.setVisibility(View.INVISIBLE);
        smallText.setVisibility(View.INVISIBLE);
        smallMenu.setVisibility(View.INVISIBLE);

        largeImage.setVisibility(View.VISIBLE);
        largeText.setVisibility(View.VISIBLE);
        largeMenu.setVisibility(View.VISIBLE);

        //テキストを元の位置に戻す
        //x,y軸移動
        largeText.animate()
                .translationX(0)
                .translationY(0)
                .setDuration(300);


        //小ヘッダーを非表示
        binding.headerSmall.setVisibility(View.GONE);

        //大画像のアニメーション
        largeImage.animate()
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .setDuration(300);
    }

    // 中メニューから小メニューへアニメーション移動
    public void changeToSmallMenu(){

        //このスイッチを通らないと、二重に繰り返し実行される。
        if(menuState == 2){
            // Repeated calls while the header is already small return here, before any animation
            // or resize.
            return ;
        }
        // Set before the work starts, so the state already reads small while the 300 ms animations
        // run.
        menuState = 2;

        //アニメーション設定
        setSmallAnim(binding.smallMenu1Text, binding.largeMenu1Text, binding.smallMenu1Image, binding.largeMenu1Image, binding.smallMenu1, binding.largeMenu1);
        setSmallAnim(binding.smallMenu2Text, binding.largeMenu2Text, binding.smallMenu2Image, binding.largeMenu2Image, binding.smallMenu2, binding.largeMenu2);
        setSmallAnim(binding.smallMenu3Text, binding.largeMenu3Text, binding.smallMenu3Image, binding.largeMenu3Image, binding.smallMenu3, binding.largeMenu3);
        setSmallAnim(binding.smallMenu4Text, binding.largeMenu4Text, binding.smallMenu4Image, binding.largeMenu4Image, binding.smallMenu4, binding.largeMenu4);
        setSmallAnim(binding.smallMenu5Text, binding.largeMenu5Text, binding.smallMenu5Image, binding.largeMenu5Image, binding.smallMenu5, binding.largeMenu5);
        setSmallAnim(binding.smallMenu6Text, binding.largeMenu6Text, binding.smallMenu6Image, binding.largeMenu6Image, binding.smallMenu6, binding.largeMenu6);
        setSmallAnim(binding.smallMenu7Text, binding.largeMenu7Text, binding.smallMenu7Image, binding.largeMenu7Image, binding.smallMenu7, binding.largeMenu7);
        setSmallAnim(binding.smallMenu8Text, binding.largeMenu8Text, binding.smallMenu8Image, binding.largeMenu8Image, binding.smallMenu8, binding.largeMenu8);

        //ニュースコンテンツも移動する
        int bottom = (binding.smallMenu1.getHeight() - binding.largeMenu1.getHeight())*2;
        int height = originalHeight - bottom;
        binding.newsContainer.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, height));
        binding.newsContainer.animate().translationY(bottom).setDuration(300);
    }


    /**
     * Moves the large text and image onto the small ones and shrinks the image to the small width.
     * Only when the image animation ends are headerSmall and the small views shown and the large
     * tab hidden, so the swap happens under views that have already lined up.
     */
    private void setSmallAnim(View smallText, View largeText, View smallImage, View largeImage, View smallMenu, View largeMenu){

        //テキストの移動距離設定x軸=小テキストのx座標 - 大テキストのx座標
        int distanceXText = (int)(smallText.getX() - largeText.getX());
        int distanceYText = (int)(smallText.getY() - largeText.getY());

        //移動処理

        //テキスト
        largeText.animate()
                .translationX(distanceXText)
                .translationY(distanceYText)
                .setDuration(300);


        //画像のアニメーション

        //移動距離設定
        //x軸=小画像のx座標 - 大画像のx座標
        int distanceX = (int)(smallImage.getX() - largeImage.getX());
        int distanceY = (int)(smallImage.getY() - largeImage.getY());


        //位置補正設定
        //縮小は画像の中心を基準に行われるため、大画像と小画像の幅の差の半分だけ補正する
        int fixPosition = ((largeImage.getWidth() - smallImage.getWidth())/2) * -1;

        //大画像を縮小させる（相対的に小画像と同じ大きさを見せるため）
        float scale = (float) smallImage.getWidth() / largeImage.getWidth();

        //移動処理

        largeImage.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(distanceX + fixPosition)
                .translationY(distanceY + fixPosition)
                .setDuration(300)
                .withEndAction(new TimerTask() {//大画像のアニメーションが終わった後に実行。
                    @Override
                    public void run() {
                        //小画像ヘッダーメニュー表示
                        binding.headerSmall.setVisibility(View.VISIBLE);

                        // The small views are shown only after the large image has reached them,
                        // and largeMenu is hidden last.
                        smallImage.setVisibility(View.VISIBLE);
                        smallText.setVisibility(View.VISIBLE);
                        smallMenu.setVisibility(View.VISIBLE);
                        largeMenu.setVisibility(View.INVISIBLE);

                    }

                });

    }

    @Override
    public void onResume() {
        super.onResume();

        // A stored value of "opinion_link_button" under click_opinion_button switches to the
        // opinion tab on resume, with the same steps as the tab 2 handler.
        SharedPreferencesUtil sharedPrefs = new SharedPreferencesUtil(YaokoApplication.getInstance());

        String opinion_deep_flg = sharedPrefs.read("click_opinion_button");

        // equals is called directly on the value read back, so read has to return a non-null
        // string for this key.
        if(opinion_deep_flg.equals("opinion_link_button")){
            menuTdLog("OPINION");
            resetMenuColor();
            menu2Active();

            //記事の表示処理
            NewsOpinionListFragment myFrgment = NewsOpinionListFragment.newInstance(myNewsFragment);

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.news_container, myFrgment);
            fragmentTransaction.commit();

            //0.1s遅らせて大メニュー切り替え
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeToLargeMenu();
                }
            }, 100);
        }

        // Cleared on every resume, whether or not it matched, so one stored value switches the tab
        // at most once.
        sharedPrefs.write("click_opinion_button","");

    }

    //メモボタンアクション用
    public interface OnNewsDetailItemClickListener{
        void onNewsDetailItemClicked(int articleId, int categoryId, boolean isAddBookmark, boolean isAddTapmemo);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // getItem(0) is called without a check, so the menu has to hold at least one item by now.
        // That item is hidden, then a bookmark item with order 100 is appended.
        super.onCreateOptionsMenu(menu, inflater);
        //logo非表示
        menu.getItem(0).setVisible(false);

        /**
         * ブックマークボタン追加
         * 状態によって色変更
         */
        MenuItem item = menu.add(Menu.NONE, 20202020, 100, R.string.action_share);

        //ブックマーク画面の場合アクティブアイコン
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.news_container);
        // The icon follows the child in news_container when the menu is built: the active icon
        // only while NewsFavoriteFragment is showing.
        if(fragment instanceof NewsFavoriteFragment){
            item.setIcon(R.drawable.ic_favorite_active);
        }else {
            item.setIcon(R.drawable.ic_favorite);
        }
        // IF_ROOM shows the item as an icon in the bar when there is space, and otherwise in the
        // overflow menu.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * Any selected item leads here to the bookmark list; the item id is not checked. Returning
     * false on every path lets other handlers process the selection too.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()){
            //クラッシュ防止
            KtLogUtil.d("activity is Finishing");
            return false;
        }else {

            //ブックマーク画面表示処理
            resetMenuColor();
            // Clears every tab highlight without marking one, and forces the header back to large
            // before the bookmark list appears.
            changeToLargeMenu();

            // Runs before selectedMenu changes to 9, so the event names the tab the user came
            // from. Tabs 2, 7 and 9 have no case and send nothing.
            sendBookmarkListLog();

            selectedMenu = 9;

            // Built with this fragment, like the tab children, and placed with replace into the
            // same container.
            Fragment fragment = NewsFavoriteFragment.newInstance(this);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.news_container, fragment);
            fragmentTransaction.commit();

            return false;
        }


    }

    private void sendBookmarkListLog(){

        switch (selectedMenu){
            case 1:
                KtTreasureDataSender.sendNEWS_B_NEWS_NEWS_1_10_BOOKMARKLIST("NEWS-1-LIST");
                break;
            case 3:
                KtTreasureDataSender.sendNEWS_B_NEWS_NEWS_1_10_BOOKMARKLIST("NEWS-1-4-VIDEO");
                break;
            case 4:
                KtTreasureDataSender.sendNEWS_B_NEWS_NEWS_1_10_BOOKMARKLIST("NEWS-1-5-RECIPE");
                break;
            case 5:
                KtTreasureDataSender.sendNEWS_B_NEWS_NEWS_1_10_BOOKMARKLIST("NEWS-1-6-WEEKLY");
                break;
            case 6:
                KtTreasureDataSender.sendNEWS_B_NEWS_NEWS_1_10_BOOKMARKLIST("NEWS-1-7-NOTIFY");
                break;
            case 8:
                KtTreasureDataSender.sendNEWS_B_NEWS_NEWS_1_10_BOOKMARKLIST("NEWS-1-9-CAMPAIGN");
                break;
        }
    }

    /**
     * Sends the floating-memo event for the current tab, including 9 for the bookmark list. Tabs 2
     * and 7 have no case.
     */
    public void sendTreasureDataTapMemo(){
        switch (selectedMenu){
            case 1:
                KtTreasureDataSender.sendNEWS_1_LIST_B_FLOATING_MEMO();
                break;
            case 3:
                KtTreasureDataSender.sendNEWS_1_4_VIDEO_B_FLOATING_MEMO();
                break;
            case 4:
                KtTreasureDataSender.sendNEWS_1_5_RECIPE_B_FLOATING_MEMO();
                break;
            case 5:
                KtTreasureDataSender.sendNEWS_1_6_WEEKLY_B_FLOATING_MEMO();
                break;
            case 6:
                KtTreasureDataSender.sendNEWS_1_7_NOTIFY_B_FLOATING_MEMO();
                break;
            case 8:
                KtTreasureDataSender.sendNEWS_1_9_CAMPAIGN_B_FLOATING_MEMO();
                break;
            case 9:
                KtTreasureDataSender.sendNEWS_1_10_BOOKMARKLIST_B_FLOATING_MEMO();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        //このフラグメントのリクエストをキャンセル
        if (tag != null) {
            // Cancelling keeps the response listener, which starts activities from this fragment,
            // from running after the view is gone. The tag is the class name, so requests from any
            // NewsFragment instance on this shared queue are cancelled too.
            queue.cancelAll(tag);
        }

    }

    public String getStatusScreenName(){
        // The name is fixed and does not change with the selected tab.
        return "NEWS-1-LIST";
    }

    /**
     * As an inner class it holds the enclosing fragment, which it uses through NewsFragment.this
     * to start the browser.
     */
    protected class AppSettingListener extends CustomVolleyResponseListener {

        public AppSettingListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            // The parent listener handles the response first; parsing begins only after that call
            // returns.
            super.onResponse(response);
            try {
                // Expects data.settings to be an array of key/value objects. A missing or mistyped
                // field throws JSONException, which is caught below, and nothing opens.
                JSONObject data = response.getJSONObject("data");
                JSONArray settings =  data.getJSONArray("settings");
                // Scans in order and stops at the first entry whose key is atsumete_otoku_url, so
                // only one browser screen opens even if the key repeats. No match opens nothing.
                for(int i = 0; i < settings.length(); i++){
                    JSONObject obj = settings.getJSONObject(i);
                    if(obj.getString("key").equals("atsumete_otoku_url")){
                        String url = obj.getString("value");
                        // BrowserActivity receives the setting's value as "url" and a fixed
                        // "title".
                        Intent intent = new Intent(NewsFragment.this.getActivity(), BrowserActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "集めてお得");
                        NewsFragment.this.startActivity(intent);
                        break;
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only printed, and the user sees nothing.
                e.printStackTrace();
            }
        }
    }
}
