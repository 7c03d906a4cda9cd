/*
 * Shows the flyer list for one store, taking the store id from the arguments, a deep link or the
 * saved my-store preference; getChirashiList then sends two tagged Volley POSTs, one for store
 * details and one for the flyer list. Each success listener writes its JSON to an internal cache
 * file and fills the header or the list, and each error listener rebuilds the same state from that
 * cache. The flags chirashiLoaded and fragmentResumedFlg gate item taps, which reach the host
 * activity through OnChirashiDetailItemClickListener. When no store is saved, a registration panel
 * replaces the list, and each analytics event has a push variant chosen by a one-shot flag in
 * shared preferences.
 */
package com.quabelix.app.chirashi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.flyer.FlyerDetailActivity;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.shop.Shop;
import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.util.AlertTwoButtonDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.pxUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店舗チラシリストFragment
 */
public class ChirashiFragment extends Fragment implements
        AlertTwoButtonDialogFragment.AlertTwoButtonListener {

    //フラグメントに渡すパラメータ
    private static final String ARG_PARAM1 = "shopId";
    private static final String ARG_PARAM2 = "isOptMenu";

    //オプションメニュー
    private static final int OTOKU_OPTION_MY_STORE_ID = 20202028;

    /**
     * Internal cache files; each holds one JSON object wrapped under the matching key below, e.g.
     * shop.json holds {"shop_data": {...}}.
     */
    private static final String CACHE_SHOP_FILE_NAME = "shop.json";
    private static final String CACHE_CHIRASHI_FILE_NAME = "chirashi.json";

    private static final String CACHE_SHOP_DATA = "shop_data";
    private static final String CACHE_CHIRASHI_DATA = "chirashi_data";
    /**
     * Volley tag shared by both requests; it stays null until getChirashiList has run, which
     * onDestroyView checks before cancelling.
     */
    private String tag;

    // shopId
    private int shopId = 0;
    /**
     * When true, onResume replaces shopId with the saved my-store id and onCreateOptionsMenu adds
     * the my-store item.
     */
    private boolean isOptMenu = true;

    /**
     * 50dp spacer kept as the last footer; it is tracked so each successful list load can remove
     * the old one before adding a new one.
     */
    private View footerMarginView;

    //レイアウト上の各種オブジェクトを保持するフィールド
    private RelativeLayout relativeLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout noRegistLayout;
    private TextView headerShopName;
    private ImageView noRegistButton;
    private RelativeLayout headerShopLayout;
    private TextView footerView;
    private ListView chirashiListView;
    private ProgressBar chirashiCoverProgressBar;
    //自分のクラス内で利用するフィールド
    private ChirashiAdapter adapter;
    private ArrayList<Chirashi> chirashiList;
    private Shop shop;

    /**
     * False while requests are in flight; set true once a live list response or the cached
     * fallback has been parsed, so taps during loading are ignored.
     */
    private boolean chirashiLoaded = true;
    /**
     * True between onResume and onPause; item taps are acted on only while it is set.
     */
    private boolean fragmentResumedFlg = false;
    /**
     * Volleyライブラリへのリクエストを担うRequestQueue
     */
    private RequestQueue queue;

    private DeeplinkData deeplinkData = null;

    /**
     * Host activity that receives flyer taps; assigned in onAttach only when the host implements
     * the interface.
     */
    private ChirashiFragment.OnChirashiDetailItemClickListener mListener;

    private SharedPreferencesUtil prefUtil;

    /**
     * 選択されたチラシID
     */
    public static int chiashiId;

    /**
     * このクラスのインスタンスを生成する Factory メソッド
     * @param shopId 店舗ID
     * @param isOptMenu オプションメニューを表示するフラグ
     * @return このクラスのインスタンス
     */
    public static ChirashiFragment newInstance(int shopId, boolean isOptMenu) {
        ChirashiFragment fragment = new ChirashiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, shopId);
        args.putBoolean(ARG_PARAM2, isOptMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * このクラスのインスタンスを生成する Factory メソッド
     * @param deeplinkData ディープリンクデータ
     * @return このクラスのインスタンス
     */
    public static ChirashiFragment newInstance(DeeplinkData deeplinkData) {
        // The same literal key is read back in onCreate; no store id or menu flag goes into this
        // bundle.
        ChirashiFragment fragment = new ChirashiFragment();
        Bundle args = new Bundle();
        args.putParcelable("DeepLinkData", deeplinkData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * このクラスのインスタンスを生成する Factory メソッド
     * @return このクラスのインスタンス
     */
    public static ChirashiFragment newInstance() {
        return new ChirashiFragment();
    }

    /**
     * コンストラクタ
     */
    public ChirashiFragment() {
    }

    /**
     * Reads the arguments once, then fetches the shared request queue and a preferences helper
     * from the application instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //REPROイベントスクリーンの登録
        ReproUtil.track(getString(R.string.repro_event_screen_flyer));

        if (getArguments() != null) {
            shopId = getArguments().getInt(ARG_PARAM1);
            // Bundle.getBoolean returns false for a missing key, so an instance from the deep-link
            // factory gets isOptMenu false and keeps its own store id, while the no-argument
            // factory has no bundle and keeps the true default.
            isOptMenu = getArguments().getBoolean(ARG_PARAM2);

            deeplinkData = getArguments().getParcelable("DeepLinkData");
            // A non-blank deep-link id overrides the shopId argument.
            if (deeplinkData != null && KtStringUtil.isNotBlank(deeplinkData.getId())) {
                shopId = KtStringUtil.convertStringToInt(deeplinkData.getId());
            }
        }

        // Application と リクエストキューの取得
        YaokoApplication application = YaokoApplication.getInstance();
        queue = application.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(application);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chirashi, container, false);

        //フラグメントにオプションメニューを表示するための記述
        this.setHasOptionsMenu(true);

        //ListViewのHeader（New対応）
        View chirashiListHeader = inflater.inflate(R.layout.chirashi_list_header, null);

        headerShopName = (TextView)chirashiListHeader.findViewById(R.id.chirashi_my_shop);
        headerShopLayout = (RelativeLayout) chirashiListHeader.findViewById(R.id.chirashi_list_header_layout);

        // The header inflated above is added as a non-selectable row at position 0, which is why
        // onChirashiDetailItemClicked subtracts one from the clicked position.
        chirashiListView = (ListView) view.findViewById(R.id.chirashi_list);

        //明示的なヘッダーの追加
        chirashiListView.addHeaderView(chirashiListHeader, null, false);

        relativeLayout = (RelativeLayout)view.findViewById(R.id.chirashi_list_layout);
        noRegistLayout = (LinearLayout)view.findViewById(R.id.chirashi_store_no_regist);
        noRegistButton = (ImageView) view.findViewById(R.id.chirashi_store_no_regist_shop);
        chirashiCoverProgressBar = (ProgressBar) view.findViewById(R.id.chirashi_cover_progress);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.chirashi_swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);
        // Pull-to-refresh shows the host cover and starts from an empty list and a fresh adapter;
        // the cover is removed again by either store-detail callback, and the new adapter is
        // attached to the ListView only when the list response or its cache fallback arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCover();
                chirashiList = new ArrayList<Chirashi>();
                adapter = new ChirashiAdapter();
                adapter.notifyDataSetChanged();
                getChirashiList();
            }
        });

        return view;
    }

    /**
     * Older attach callback, acted on only at API level 22 and below; it tells MainActivity that
     * section 1 is showing and picks up the tap listener, the same work the Context overload does.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT <= 22) {
	        if (activity instanceof MainActivity) {
	            ((MainActivity) activity).onSectionAttached(1);
	        }
        }
        if (activity instanceof ChirashiFragment.OnChirashiDetailItemClickListener) {
            mListener = (ChirashiFragment.OnChirashiDetailItemClickListener) activity;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).onSectionAttached(1);
        }
        if (context instanceof ChirashiFragment.OnChirashiDetailItemClickListener) {
            mListener = (ChirashiFragment.OnChirashiDetailItemClickListener) context;
        }
    }

    /**
     * Each resume starts over with a new list and adapter and reloads from the network, so coming
     * back to this screen refreshes the flyers.
     */
    @Override
    public void onResume() {
        chirashiList = new ArrayList<Chirashi>();
        adapter = new ChirashiAdapter();
        fragmentResumedFlg = true;
        // With isOptMenu true the argument store id is ignored in favour of the saved my-store id;
        // e.g. an argument of 12 with a saved id of 34 loads store 34, and an empty preference
        // gives 0.
        if (shopId == 0 || isOptMenu) {
            shopId = getMyShopId();
        }
        // Store id 0 means there is nothing to load: the progress bar and list layout are hidden,
        // the registration panel is shown, and no request is sent.
        if (shopId == 0) {
            chirashiCoverProgressBar.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            noRegistLayout.setVisibility(View.VISIBLE);

            noRegistButton.setOnClickListener(new OnRegistShopButtonClickListener());

            // is_start_push_flyer is read with default -1; only the value 1 picks the push variant
            // of the event, and it is reset to 0 so that variant is sent once each time the flag
            // is set to 1. The same rule is repeated in the list callbacks.
            if (prefUtil.read("is_start_push_flyer", -1L) == 1L) {
                GoogleAnalyticsSender.sendFBEvent("NEWS_2_3_NOSTORE_PUSH", "");
                prefUtil.write("is_start_push_flyer", 0L);
            } else {
                GoogleAnalyticsSender.sendFBEvent("NEWS_2_3_NOSTORE", "");
            }
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            noRegistLayout.setVisibility(View.GONE);
            getChirashiList();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentResumedFlg = false;
    }

    /**
     * Requests still queued under the tag are cancelled so their callbacks do not reach a
     * destroyed view. The footer references are dropped because the next onCreateView builds a new
     * ListView, and a leftover footerView would make the empty-list branch skip adding its footer
     * there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(tag != null)queue.cancelAll(this.tag);
        if(adapter != null)adapter.cancelImageContainer();
        footerView = null;
        footerMarginView = null;
        unsetCover();
    }

    /**
     *
     * 各種リスナの実装（ここから）====================================================================
     *
     */

    /**
     * APIリクエストのエラー時のレスポンス動作
     * 店舗情報取得部分
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        // Store-detail failure: falls back to the cached shop_data object, which holds the same
        // fields the success listener reads. It then removes the cover and stops the refresh
        // spinner, even when no cache exists.
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            JSONObject readJsonObject = null;
            try {
                readJsonObject = readCacheJsonFile(CACHE_SHOP_DATA, CACHE_SHOP_FILE_NAME);
                if (readJsonObject != null) {
                shop = new Shop();
                shop.setId(readJsonObject.getInt("shopid"));
                shop.setName(readJsonObject.getString("shopname"));
                shop.setLink(readJsonObject.getString("link"));
                shop.setMaplink(readJsonObject.getString("maplink"));
                shop.setLat(Double.valueOf(readJsonObject.getString("lat")));
                shop.setLng(Double.valueOf(readJsonObject.getString("long")));

                headerShopName.setText(shop.getName());
                headerShopLayout.setOnClickListener(new OnHeaderShopInformationButtonClickListener());
                }
            } catch (Exception e) {
                // A missing field or a bad coordinate in the cache is only logged, and the header
                // text stays as it was.
                LogUtil.d(e);
            }
            unsetCover();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * 店舗情報取得成功時のレスポンス動作
     */
    class MyShopInfoDetailListener extends CustomVolleyResponseListener {

        public MyShopInfoDetailListener(FragmentManager manager) {
            super(manager);
        }

        /**
         * Store-detail success: the data object is cached before parsing, then turned into shop
         * and shown in the header. The header click listener is installed only here and in the
         * cache fallback, so the header cannot open a browser before shop exists.
         */
        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            try {
                JSONObject jsonObj = jsonObject.getJSONObject("data");
                //キャッシュファイルの書き込み
                writeCacheJsonFile(jsonObj, CACHE_SHOP_DATA, CACHE_SHOP_FILE_NAME);

                shop = new Shop();
                shop.setId(jsonObj.getInt("shopid"));
                shop.setName(jsonObj.getString("shopname"));
                shop.setLink(jsonObj.getString("link"));
                shop.setMaplink(jsonObj.getString("maplink"));
                // lat and long arrive as strings and are parsed with Double.valueOf; a
                // NumberFormatException is caught together with the JSON errors below.
                shop.setLat(Double.valueOf(jsonObj.getString("lat")));
                shop.setLng(Double.valueOf(jsonObj.getString("long")));

                headerShopName.setText(shop.getName());
                headerShopLayout.setOnClickListener(new OnHeaderShopInformationButtonClickListener());

            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            // Runs after both success and parse failure, so the cover and the refresh spinner do
            // not stay up once a response has arrived.
            unsetCover();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * APIリクエストのエラー時のレスポンス動作
     * おすすめチラシ取得部分
     */
    private Response.ErrorListener listErrorListener = new Response.ErrorListener() {
        // Flyer-list failure: rebuilds the list from the cached response, which is stored whole,
        // so the data and item path matches the success listener.
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            if (isAdded()) {
                //キャッシュファイルの読み込み

                JSONObject readJsonObject = readCacheJsonFile(CACHE_CHIRASHI_DATA, CACHE_CHIRASHI_FILE_NAME);

                // With no cache only the progress bar is hidden; chirashiLoaded stays false, the
                // list stays empty, and the return also skips the deep-link cleanup at the end.
                if (readJsonObject == null) {
                    //ProgressBarの消去
                    chirashiCoverProgressBar.setVisibility(View.GONE);
                    return;
                }
                try {
                    JSONObject jsonData = readJsonObject.getJSONObject("data");
                    //オブジェクトの取得
                    JSONArray jsonArray = jsonData.getJSONArray("item");
                    YaokoApplication application = YaokoApplication.getInstance();
                    if (jsonArray.length() == 0) {
                        //表示用リストデータの作成・リスト表示
                        TextView footerView2 = new TextView(application.getApplicationContext());
                        footerView2.setText(R.string.chirashi_count_zero);
                        footerView2.setGravity(Gravity.CENTER);
                        footerView2.setBackgroundColor(Color.WHITE);
                        footerView2.setTextColor(getResources().getColor(R.color.yaoko_shop_black));
                        footerView2.setHeight(500);
                        // The zero-count footer is added only when the list holds no footer besides
                        // the margin. This footer is a fresh view each time and is not kept in
                        // footerView.
                        if (chirashiListView.getFooterViewsCount() == (footerMarginView != null ? 1 : 0)) {
                            chirashiListView.addFooterView(footerView2);
                        }

                       // chirashiList is the empty list made in onResume or on refresh, so an
                       // empty adapter is attached under the zero-count footer.
                       adapter.setChirashiList(chirashiList);
                       chirashiListView.setAdapter(adapter);
                        if (prefUtil.read("is_start_push_flyer", -1L) == 1L) {
                            GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER_PUSH", "");
                            prefUtil.write("is_start_push_flyer", 0L);
                        } else {
                            GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER", "");
                        }
                    } else {
                        // Parsing repeats the success listener field by field; a missing key
                        // aborts with JSONException and leaves chirashiLoaded false.
                        chirashiList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //JSONObjectの取得
                            JSONObject o = jsonArray.getJSONObject(i);
                            Chirashi chirashi = new Chirashi();
                            chirashi.setId(o.getInt("flyerid"));
                            chirashi.setIsNew(o.getInt("isNew"));
                            chirashi.setTitle(o.getString("title"));
                            chirashi.setThumbimage(o.getString("thumbimage"));
                            chirashi.setDatetime_start(o.getString("datetime_start"));
                            chirashi.setDatetime_end(o.getString("datetime_end"));

                            chirashiList.add(chirashi);
                        }
                        //おすすめチラシのリストをセットする
                        chirashiCoverProgressBar.setVisibility(View.GONE);
                        adapter.setChirashiList(chirashiList);
                        chirashiListView.setAdapter(adapter);
                        chirashiListView.setOnItemClickListener(new onChirashiDetailItemClicked());
                        // The cached path records the first flyer id under tmp_new_chirashi_id, a
                        // different key from the new_chirashi_id written after a live response.
                        prefUtil.write("tmp_new_chirashi_id", adapter.getFirstChirashiId());
                        if (prefUtil.read("is_start_push_flyer", -1L) == 1L) {
                            GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST_PUSH", "");
                            prefUtil.write("is_start_push_flyer", 0L);
                        } else {
                            GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST", "");
                        }
                    }
                    // Set only when parsing has finished, so taps start working only once a list
                    // is shown.
                    chirashiLoaded = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // チラシデーターつなぎからの遷移時にディープリンクデータは不要になるのでnullを設定する。
            if (deeplinkData != null && deeplinkData.getResultCode() != 0) {
                // Only a deep link with a non-zero result code is dropped here; one with result
                // code 0 survives a failed load, so a later successful load can still open its
                // flyer.
                deeplinkData = null;
            }
        }
    };


    /**
     * チラシリスト取得成功時のレスポンス動作
     */
    class ChirashiListListener extends CustomVolleyResponseListener {

        public ChirashiListListener(FragmentManager manager) {
            super(manager);
        }

        /**
         * Flyer-list success: the whole response is cached, then its data.item array decides
         * between the empty-state footer and a filled list. After that the spacer is re-added,
         * chirashiLoaded is set and any pending deep link is handled.
         */
        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            //キャッシュファイルの書き込み
            writeCacheJsonFile(jsonObject, CACHE_CHIRASHI_DATA, CACHE_CHIRASHI_FILE_NAME);

            //ProgressBarの消去
            chirashiCoverProgressBar.setVisibility(View.GONE);

            try {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                //オブジェクトの取得
                JSONArray jsonArray = jsonData.getJSONArray("item");
                int chirashiCount = jsonArray.length();
                Context context = activity.getApplicationContext();
                if (chirashiCount == 0) {
                    // footerView is created when absent and kept while shown. It is removed as soon
                    // as a non-empty list arrives, so the empty message never shows under real
                    // items.
                    if (footerView == null) {
                        //表示用リストデータの作成・リスト表示
                        footerView = new TextView(context);
                        footerView.setText(R.string.chirashi_count_zero);
                        footerView.setGravity(Gravity.CENTER);
                        footerView.setBackgroundColor(Color.WHITE);
                        footerView.setTextColor(getResources().getColor(R.color.yaoko_shop_black));
                        footerView.setHeight(500);
                        chirashiListView.addFooterView(footerView);
                    }

                    adapter.setChirashiList(chirashiList);
                    chirashiListView.setAdapter(adapter);
                    if (prefUtil.read("is_start_push_flyer", -1L) == 1L) {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER_PUSH", "");
                        prefUtil.write("is_start_push_flyer", 0L);
                    } else {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER", "");
                    }
                } else {
                    // clear keeps the same list object that the adapter receives, so the new
                    // entries replace the previous ones instead of being appended.
                    chirashiList.clear();
                    if (footerView != null) {
                        chirashiListView.removeFooterView(footerView);
                        footerView = null;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //JSONObjectの取得
                        JSONObject o = jsonArray.getJSONObject(i);
                        Chirashi chirashi = new Chirashi();
                        chirashi.setId(o.getInt("flyerid"));
                        chirashi.setIsNew(o.getInt("isNew"));
                        chirashi.setTitle(o.getString("title"));
                        chirashi.setThumbimage(o.getString("thumbimage"));
                        chirashi.setDatetime_start(o.getString("datetime_start"));
                        chirashi.setDatetime_end(o.getString("datetime_end"));

                        chirashiList.add(chirashi);
                    }
                    //おすすめチラシのリストをセットする
                    adapter.setChirashiList(chirashiList);
                    chirashiListView.setAdapter(adapter);
                    chirashiListView.setOnItemClickListener(new onChirashiDetailItemClicked());
                    // Records the adapter's first flyer id under new_chirashi_id, the key used
                    // after a live response.
                    prefUtil.write("new_chirashi_id", adapter.getFirstChirashiId());
                    if (prefUtil.read("is_start_push_flyer", -1L) == 1L) {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST_PUSH", "");
                        prefUtil.write("is_start_push_flyer", 0L);
                    } else {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST", "");
                    }
                }
                // The spacer is removed and re-created on every success so exactly one stays,
                // after the empty-state footer; it is added non-selectable, so it takes no taps.
                if (footerMarginView != null) {
                    chirashiListView.removeFooterView(footerMarginView);
                }
                footerMarginView = new View(getActivity().getApplicationContext());
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        pxUtil.convertDpToPx(getActivity().getApplicationContext(), 50));
                footerMarginView.setLayoutParams(layoutParams);
                chirashiListView.addFooterView(footerMarginView, null, false);

                chirashiLoaded = true;

                // チラシデーターつなぎからの遷移時
                if (deeplinkData != null) {
                    // Result code 0 with a non-blank detail id opens that flyer, but only if it is
                    // in the list just loaded. Ids are compared as text, e.g. detail id "15"
                    // matches flyer 15 while "015" does not. Whatever the outcome, the deep link
                    // is then dropped, so later reloads do not open it again.
                    if (deeplinkData.getResultCode() == 0) {
                        String flyerId = deeplinkData.getDetailId();
                        if (KtStringUtil.isNotBlank(flyerId)) {
                            boolean isExistsFlyer = false;
                            for (Chirashi chirashiListItem : chirashiList) {
                                if (flyerId.equals(String.valueOf(chirashiListItem.getId()))) {
                                    isExistsFlyer = true;
                                    break;
                                }
                            }
                            if (isExistsFlyer) {
                                // チラシ詳細に遷移
                                Intent intent = new Intent(YaokoApplication.getInstance(),
                                        FlyerDetailActivity.class);

                                // チラシIDをセットする
                                intent.putExtra("id", KtStringUtil.convertStringToInt(deeplinkData.getDetailId()));
                                startActivity(intent);
                            }
                        }
                    }
                    // ディープリンクデータは不要になるのでnullを設定する。
                    deeplinkData = null;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 選択されたチラシの詳細に遷移するためのリスナ
     */
    class onChirashiDetailItemClicked implements AdapterView.OnItemClickListener {

        /**
         * The header row is position 0, so a tap at position p maps to chirashiList index p-1.
         * With no flyers, the selectable empty-state footer sits at position 1, which gives index
         * 0; that is not below size 0, so the tap is ignored.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (chirashiLoaded && fragmentResumedFlg) {
                if (shop != null) {

                    if (position - 1 >= chirashiList.size()) {
                        return;
                    }
                    // The chosen id goes into the static chiashiId, shared by all instances,
                    // before it is handed to the host together with the store name.
                    chiashiId = chirashiList.get(position - 1).getId();

                    mListener.onChirashiDetailItemClicked(chiashiId, shop.getName());
                } else {
                    // shop is still null when no store detail came from the network or the cache;
                    // the dialog targets this fragment, so its reload button calls
                    // AlertPositiveClickListener.
                    AlertTwoButtonDialogFragment alertDialog = AlertTwoButtonDialogFragment.newInstance(getString(R.string.out_of_service), getString(R.string.reload_button_text), getString(R.string.close_button_text));
                    FragmentManager manager = getFragmentManager();
                    alertDialog.setTargetFragment(ChirashiFragment.this,  0);
                    alertDialog.show(manager, "yaoko_alert_dialog");
                }
            }
        }
    }

    /**
     *
     * 各種リスナの実装（ここまで）====================================================================
     *
     */

    /**
     *
     * メニュー表示および選択肢に関する処理（ここから）===============================================
     *
     */

    /**
     * ダイアログの再読み込みボタン押下時にチラシリストを再取得するメソッド
     */
    @Override
    public void AlertPositiveClickListener () {
        // Detaching the adapter clears the rows while the progress bar shows; both requests are
        // sent again, so the store detail can be filled this time.
        chirashiListView.setAdapter(null);
        chirashiCoverProgressBar.setVisibility(View.VISIBLE);
        getChirashiList();
    }

    /**
     * オプションメニュー生成メソッド
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added only when isOptMenu is true, so onOptionsItemSelected can see its id
        // only in that case.
        if(isOptMenu) {
            menu.add(Menu.NONE, OTOKU_OPTION_MY_STORE_ID, 100, R.string.shop_my_store_title)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    /**
     * オプションメニュー選択動作メソッド.<br>
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferencesUtil prf = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {


            KtLogUtil.d("activity is Finishing");
        } else {
            Context context = activity.getApplicationContext();

            if (item.getItemId() == OTOKU_OPTION_MY_STORE_ID) {
                // An empty my_shop_id preference picks the no-store analytics event, and a saved
                // id picks the list event; either way the store selection screen opens.
                if (prf.read("my_shop_id").equals("")) {
                    KtTreasureDataSender
                            .sendNEWS_2_3_NOSTORE_B_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP();
                } else {
                    KtTreasureDataSender
                            .sendNEWS_2_LIST_B_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP();
                }
                Intent intent = new Intent(context, ShopActivity.class);
                // The title extra carries the string resource id, an int, not the text.
                intent.putExtra("shop_title", R.string.shop_my_store_title);
                startActivity(intent);
            }
        }
        // False is returned on every path, so the selection is never reported as consumed here.
        return false;
    }

    /**
     *
     * メニュー表示および選択肢に関する処理（ここまで）===============================================
     *
     */

    /**
     *
     * その他、各種内部メソッドの実装（ここから）=======================================================
     *
     */

    /**
     * マイストアの店舗IDを取得するメソッド
     * @return マイストアの店舗ID（未登録時は0）
     */
    private int getMyShopId() {
        // my_shop_id is stored as text; an empty string means no store is registered and yields 0,
        // the value onResume treats as unregistered.
        int myShopId = 0;
        if(!prefUtil.read("my_shop_id").equals("")){
            myShopId = Integer.parseInt(prefUtil.read("my_shop_id"));
        }
        return myShopId;
    }

    /**
     * 渡されたshopIdを元にお店のチラシ情報を読み込むメソッド
     */
    private void getChirashiList(){
        //おすすめチラシの読み込み済みフラグを落とす
        chirashiLoaded = false;

        //店舗詳細の読み込み（リクエスト作成）
        Map<String, String> params = new HashMap<String, String>();
        // Both requests send the same shopid as POSTs with a 10 second timeout and Volley's
        // default retry count and backoff. They complete independently: the store callbacks remove
        // the cover, and the list callbacks hide the progress bar and set chirashiLoaded.
        params.put("shopid", String.valueOf(shopId));

        // getActivity() must be non-null here; the callers are onResume, the refresh listener and
        // the dialog callback, and each runs while the view exists.
        MyRequest shopRequest = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.grocer-app.example/api/get_shop_detail", new MyShopInfoDetailListener(getActivity().getSupportFragmentManager()), myErrorListener);
        shopRequest.setParams(params);
        shopRequest.setUdid();
        shopRequest.setCardNo();

        shopRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag is the class name, so every instance shares it and cancelAll also cancels
        // requests queued by other instances.
        this.tag = ChirashiFragment.class.getName();
        shopRequest.setTag(this.tag);

        queue.add(shopRequest);

        //チラシリストの読み込み（リクエスト作成）
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("shopid", String.valueOf(shopId));
        MyRequest chirashiRequest = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.grocer-app.example/api/get_flyer_list", new ChirashiListListener(getActivity().getSupportFragmentManager()), listErrorListener);

        chirashiRequest.setParams(params2);
        chirashiRequest.setUdid();
        chirashiRequest.setCardNo();

        chirashiRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.tag = ChirashiFragment.class.getName();
        chirashiRequest.setTag(this.tag);

        queue.add(chirashiRequest);

    }


    /**
     * Wraps json under jsonFiledName, e.g. {"chirashi_data": response}, and writes it to the named
     * internal file; I/O and JSON errors are only printed, and the caller carries on.
     */
    private void writeCacheJsonFile(JSONObject json, String jsonFiledName, String fileName) {
        JSONObject writeJson = new JSONObject();

        YaokoApplication application = YaokoApplication.getInstance();
        JSONControlUtil controlUtil = new JSONControlUtil(application);
        try {
            writeJson.put(jsonFiledName, json);
            controlUtil.writeInternalJsonFile(fileName, writeJson);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the activity is gone or finishing, when the file does not exist, when
     * reading or parsing fails, or when the wrapper key is missing, since getJSONObject then
     * throws JSONException.
     */
    private JSONObject readCacheJsonFile(String jsonFiledName, String fileName) {
        JSONObject readJson = null;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }
        JSONControlUtil controlUtil = new JSONControlUtil(getActivity().getApplicationContext());
        if ( controlUtil.exists(fileName) == false) return readJson;

        try {
            byte[] buffer = controlUtil.readInternalJsonFile(fileName);
            // The bytes are decoded with the platform default charset.
            String jsonString = new String(buffer);
            JSONObject readJsonObj = new JSONObject(jsonString);
            readJson = readJsonObj.getJSONObject(jsonFiledName);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return readJson;
    }

    /**
     * フローティングメモタップ時のTreasureData送信
     */
    public void sendTreasureDataTapMemo() {
        //マイストア未登録判定
        if (prefUtil.read("my_shop_id").equals("")) {
            // The event is chosen by whether a my-store id is saved, the same test that decides
            // which of the two panels onResume shows.
            KtTreasureDataSender.sendNEWS_2_3_NOSTORE_B_FLOATING_MEMO();
        } else {
            KtTreasureDataSender.sendNEWS_2_LIST_B_FLOATING_MEMO();
        }

    }

    /**
     * カバー表示のセット・アンセット
     */
    private void setCover() {
        // The cover appears only under MainActivity; under any other host both cover methods do
        // nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(true);
        }
    }

    private void unsetCover() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(false);
        }
    }

    /**
     * 店舗未登録時のView
     */
    class OnRegistShopButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Opens the store selection screen from the registration panel, with the same title
            // extra as the menu item.
            KtTreasureDataSender.sendNEWS_2_3_NOSTORE_B_FLYERLIST_NOMYSTORE_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP();
            Intent intent = new Intent(YaokoApplication.getInstance().getApplicationContext(), ShopActivity.class);
            intent.putExtra("shop_title", R.string.shop_my_store_title);
            startActivity(intent);
        }
    }

    /**
     * 店舗情報ヘッダー押下時のブラウザ表示
     */
    public class OnHeaderShopInformationButtonClickListener implements View.OnClickListener {

        public OnHeaderShopInformationButtonClickListener() {
            super();
        }

        /**
         * Installed only after shop is assigned, so shop is non-null here; an empty link does
         * nothing, and any other link opens in the in-app browser with a fixed title.
         */
        @Override
        public void onClick(View view) {
            //リンクが設定されていないと何もしない
            if (!shop.getLink().equals("")) {
                //タグマネーター送信
                KtTreasureDataSender.sendNEWS_2_LIST_B_SHOP_BROWSER(String.valueOf(shop.getId()));

                //リンク遷移処理
                Uri url = Uri.parse(shop.getLink());
                Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                intent.putExtra("url", url.toString());
                intent.putExtra("title", "店舗情報");
                startActivity(intent);
            }
        }
    }

    /**
     * Constant screen name for this list, the same whichever store is shown.
     */
    public String getStatusScreenName() {
        return "NEWS-2-LIST";
    }

    /**
     * イベントハンドリングするときのインターフェース
     */
    public interface OnChirashiDetailItemClickListener {
        /**
         * Called with the tapped flyer id and the current store name.
         */
        public void onChirashiDetailItemClicked(int itemID, String shopName);
    }
}
