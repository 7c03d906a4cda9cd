/*
 * Shows one shop's flyer list in a ListView with a shop-name header. Data comes from two parallel
 * POST requests, and when a request fails the code falls back to JSON files cached from earlier
 * successful responses. onResume either shows a registration prompt (when shopId is 0) or calls
 * getChirashiList, which sends the shop-detail and flyer-list requests. Their listeners fill shop
 * and chirashiList, rebuild the adapter, manage the list footers and clear the loading indicators.
 * Item clicks reach the host through OnChirashiDetailItemClickListener only after the list has
 * loaded, while the fragment is resumed and once shop is known. An options-menu item posts the
 * shop as the user's store and hands the result to the host ShopForDeeplinkActivity.
 */
package com.quabelix.app.shop;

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
import com.quabelix.app.chirashi.Chirashi;
import com.quabelix.app.chirashi.ChirashiAdapter;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertTwoButtonDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.YaokoConstLoginMessage;
import com.quabelix.app.util.pxUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Implements AlertTwoButtonListener so that the reload dialog opened from an item click can call
 * AlertPositiveClickListener. The dialog finds this fragment through setTargetFragment.
 */
public class ShopChirashiForDeeplinkBaseFragment extends Fragment implements AlertTwoButtonDialogFragment.AlertTwoButtonListener {

    /**
     * Argument key for the shop id. onCreate reads it into shopId, and an absent value leaves 0,
     * which makes onResume show the registration prompt.
     */
    private static final String ARG_PARAM1 = "shopId";
    /**
     * Argument key for a Parcelable DeeplinkData. Neither factory in this class writes it, so
     * fragments built through them keep deeplinkData null.
     */
    private static final String ARG_PARAM2 = "deeplinkInfo";
    /**
     * Static, so every instance shares it. It holds the id of the last flyer clicked in any
     * instance and is written just before the host listener is called.
     */
    public static int chiashiId;

    private RequestQueue queue;
    private SharedPreferencesUtil prefUtil;
    /**
     * File that holds the cached shop detail. Its single object maps CACHE_SHOP_DATA to the
     * response's data object only.
     */
    private static final String CACHE_SHOP_FILE_NAME = "shop.json";
    private static final String CACHE_SHOP_DATA = "shop_data";
    /**
     * File that holds the cached flyer list. Unlike the shop cache, it stores the whole response
     * under CACHE_CHIRASHI_DATA, so readers walk data.item just as with a live response.
     */
    private static final String CACHE_CHIRASHI_FILE_NAME = "chirashi.json";
    private static final String CACHE_CHIRASHI_DATA = "chirashi_data";
    /**
     * Volley tag set on outgoing requests. onDestroyView cancels by whatever value was assigned
     * last.
     */
    private String tag;
    // マイストア ID
    private int shopId = 0;
    /**
     * Id of the store-registration menu entry, matched in onOptionsItemSelected. Any other item id
     * returns false there.
     */
    private static final int OTOKU_OPTION_MY_STORE_ID = 20202028;
    private TextView headerShopName;
    private RelativeLayout headerShopLayout;
    private RelativeLayout relativeLayout;
    private LinearLayout noRegistLayout;
    private ImageView noRegistButton;
    private ProgressBar chirashiCoverProgressBar;
    // マイストア名
    private String shopName = "";
    /**
     * Controls whether onCreateOptionsMenu adds the registration entry.
     */
    private boolean isOptMenu = true;
    // データの取得中にダイアログが連続で表示されるのを防ぐため
    private boolean chirashiLoaded = true;

    /**
     * Set by the shop-detail response or its cache fallback. While it is null, an item click opens
     * the reload dialog instead of navigating.
     */
    private Shop shop;
    private ListView chirashiListView;
    /**
     * Replaced by a new list in onResume and on pull-to-refresh. Response handlers clear and
     * refill it, and a click position maps to an index in it after subtracting one for the header.
     */
    private ArrayList<Chirashi> chirashiList;
    /**
     * Recreated together with chirashiList. It is attached to the ListView only when a flyer
     * response or its cache fallback calls setAdapter.
     */
    private ChirashiAdapter adapter;
    /**
     * Assigned in either onAttach overload when the host implements the interface. When it is
     * null, clicks on loaded items do nothing.
     */
    private OnChirashiDetailItemClickListener mListener;
    /**
     * Assigned only in onAttach(Activity). It is set back to null after its first call, so the
     * deeplink completion callback fires once per attach.
     */
    private OnGetDataCompleteListener mGetDataListener;
    /**
     * Empty-list message footer, created lazily on the first empty response. It is dropped in
     * onDestroyView because it belongs to the old ListView.
     */
    private TextView footerView;
    /**
     * 50 dp spacer footer at the end of the list. It is rebuilt after each successful flyer
     * response so that it stays the last footer.
     */
    private View footerMarginView;

    /**
     * True between onResume and onPause. Item clicks are ignored while it is false.
     */
    private boolean fragmentResumedFlg = false;

    private DeeplinkData deeplinkData;

    /**
     * Pull-to-refresh container. Both shop-detail handlers stop its spinner, whether the request
     * succeeded or failed.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Puts only shopId into the arguments Bundle. onCreate reads it back from there, so the id
     * survives fragment recreation.
     */
    public static ShopChirashiForDeeplinkBaseFragment newInstance(int shopId, boolean isAddButtonVisible) {
        ShopChirashiForDeeplinkBaseFragment fragment = new ShopChirashiForDeeplinkBaseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no arguments, so shopId keeps 0 and onResume shows the registration prompt instead of
     * loading.
     */
    public static ShopChirashiForDeeplinkBaseFragment newInstance() {
        ShopChirashiForDeeplinkBaseFragment fragment = new ShopChirashiForDeeplinkBaseFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the screen event each time onCreate runs, which includes recreation after a
        // configuration change.
        ReproUtil.track(getString(R.string.repro_event_screen_flyer));

        // Without arguments, shopId stays 0 and deeplinkData stays null.
        if (getArguments() != null) {
            shopId = getArguments().getInt(ARG_PARAM1);
            deeplinkData = getArguments().getParcelable(ARG_PARAM2);
        }
        YaokoApplication app = YaokoApplication.getInstance();
        // Shared application queue. Requests added here outlive this fragment unless onDestroyView
        // cancels them by tag.
        queue = app.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(app);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chirashi, container, false);

        // Without this call the fragment never receives onCreateOptionsMenu, and the registration
        // menu entry is not added.
        setHasOptionsMenu(true);

        // ヘッダの追加
        LayoutInflater vi = inflater;
        View header = vi.inflate(R.layout.chirashi_list_header, null);
        headerShopName = (TextView) header.findViewById(R.id.chirashi_my_shop);
        headerShopLayout = (RelativeLayout) header.findViewById(R.id.chirashi_list_header_layout);
        chirashiListView = (ListView) view.findViewById(R.id.chirashi_list);
        // The header is not selectable and takes list position 0, so flyer rows start at position
        // 1. It is added here, before any setAdapter call.
        chirashiListView.addHeaderView(header, null, false);

        relativeLayout = (RelativeLayout) view.findViewById(R.id.chirashi_list_layout);
        noRegistLayout = (LinearLayout) view.findViewById(R.id.chirashi_store_no_regist);
        // マイストアの登録導線
        noRegistButton = (ImageView) view.findViewById(R.id.chirashi_store_no_regist_shop);
        // プログレスバー
        chirashiCoverProgressBar = (ProgressBar) view.findViewById(R.id.chirashi_cover_progress);

        // 引っ張って更新処理
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.chirashi_swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);
        // A refresh shows the host cover, resets the list and adapter, then sends both requests
        // again. The shop-detail handlers stop the spinner afterwards.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // チラシ情報取得
                setCover();
                // The new adapter is not attached yet. The old one stays on the ListView until a
                // response calls setAdapter with this one.
                chirashiList = new ArrayList<Chirashi>();
                adapter = new ChirashiAdapter();
                adapter.notifyDataSetChanged();
                getChirashiList();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This older overload calls onSectionAttached only on API 22 or lower. It is also the only
        // place where mGetDataListener is assigned.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onSectionAttached(1);
            }
        }
        if (activity instanceof ShopChirashiForDeeplinkBaseFragment.OnChirashiDetailItemClickListener) {
            this.mListener = (ShopChirashiForDeeplinkBaseFragment.OnChirashiDetailItemClickListener) activity;
        }
        if (activity instanceof OnGetDataCompleteListener) {
            this.mGetDataListener = (OnGetDataCompleteListener) activity;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Marks section 1 on the MainActivity host. The item-click listener is assigned again here
        // for hosts that implement it.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onSectionAttached(1);
        }
        if (activity instanceof ShopChirashiForDeeplinkBaseFragment.OnChirashiDetailItemClickListener) {
            this.mListener = (ShopChirashiForDeeplinkBaseFragment.OnChirashiDetailItemClickListener) activity;
        }
    }

    @Override
    public void onResume() {
        // Fresh list and adapter on every resume, so returning to the screen always reloads from
        // the network.
        chirashiList = new ArrayList<Chirashi>();
        adapter = new ChirashiAdapter();
        fragmentResumedFlg = true;

        // 店舗IDが取得できなければ、店舗登録を促す
        if (shopId == 0) {
            chirashiCoverProgressBar.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            noRegistLayout.setVisibility(View.VISIBLE);

            noRegistButton.setOnClickListener(new OnRegistShopButtonClickListener());

            // The flag is 1 when the screen was opened from a push, and the default -1 means it is
            // unset. After the PUSH event variant is sent the flag is reset to 0, so only the
            // first report after a push carries that variant.
            if (prefUtil.read("is_start_push_flyer", -1L) == 1) {
                GoogleAnalyticsSender.sendFBEvent("NEWS_2_3_NOSTORE_PUSH", "");
                prefUtil.write("is_start_push_flyer", 0L);
            } else {
                GoogleAnalyticsSender.sendFBEvent("NEWS_2_3_NOSTORE", "");
            }

        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            noRegistLayout.setVisibility(View.GONE);
            // チラシ情報取得
            getChirashiList();
        }
        // super.onResume runs after the view state and the load have been set up.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentResumedFlg = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops pending listeners from touching views that are now gone. The
        // adapter's image loads are cancelled too.
        if (tag != null) queue.cancelAll(tag);
        if (adapter != null) adapter.cancelImageContainer();
        unsetCover();
        // Both footers belong to the destroyed ListView. Setting them to null makes the next
        // response build new ones.
        footerView = null;
        footerMarginView = null;

    }

    // マイストアのIDを取得するメソッド
    private int getMyShopId() {
        // Returns 0 when no store is saved. A non-numeric stored value makes Integer.parseInt
        // throw NumberFormatException.
        int my_shop_id = 0;
        if (!prefUtil.read("my_shop_id").equals("")) {
            my_shop_id = Integer.parseInt(prefUtil.read("my_shop_id"));
        }
        return my_shop_id;
    }

    // チラシ情報
    private void getChirashiList() {
        // Blocks item clicks until a flyer list is applied.
        chirashiLoaded = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopid", String.valueOf(shopId));
        // Shop detail request. Success goes to MyShopInfoDetailListener; failure goes to
        // myErrorListener, which tries the cached shop instead.
        MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.flyer-shop.example/api/get_shop_detail",
                new MyShopInfoDetailListener(getActivity().getSupportFragmentManager()), myErrorListener);
        request.setParams(params);
        request.setUdid();
        request.setCardNo();
        // 10000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // リクエストの並行処理されるキューにRequestを追加
        tag = ShopChirashiForDeeplinkBaseFragment.class.getName();
        request.setTag(tag);
        queue.add(request);


        // The flyer list request runs in parallel with the shop request. The two responses can
        // arrive in either order, so shop may still be null when the list appears; in that case
        // clicks open the reload dialog.
        Map<String, String> chirashiParams = new HashMap<String, String>();
        chirashiParams.put("shopid", String.valueOf(shopId));
        MyRequest chirashiRequest = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.flyer-shop.example/api/get_flyer_list",
                new ChirashiListListener(getActivity().getSupportFragmentManager()), listErrorListener);
        chirashiRequest.setParams(chirashiParams);
        chirashiRequest.setUdid();
        chirashiRequest.setCardNo();
        chirashiRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // リクエストの並行処理されるキューにRequestを追加
        chirashiRequest.setTag(tag = ShopChirashiForDeeplinkBaseFragment.class.getName());
        queue.add(chirashiRequest);
    }


    /**
     * Wraps the data under dataName, for example {"shop_data": {...}}, before writing it to
     * fileName. IO and JSON errors are only printed, and the caller continues.
     */
    private void writeCacheJsonFile(JSONObject jsonObject, String dataName, String fileName) {
        JSONObject cacheJson = new JSONObject();
        JSONControlUtil controlUtil = new JSONControlUtil(YaokoApplication.getInstance());
        try {
            cacheJson.put(dataName, jsonObject);
            controlUtil.writeInternalJsonFile(fileName, cacheJson);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * key1 is the wrapping key and key2 is the file name. Returns null when the activity is gone
     * or finishing, when the file does not exist, or when reading or parsing fails.
     */
    private JSONObject readCacheJsonFile(String key1, String key2) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        JSONControlUtil controlUtil = new JSONControlUtil(getActivity().getApplicationContext());
        if (!controlUtil.exists(key2)) return null;

        try {
            byte[] fileDat = controlUtil.readInternalJsonFile(key2);
            // new String(byte[]) decodes with the platform default charset.
            String fileStr = new String(fileDat);
            JSONObject object = new JSONObject(fileStr);
            return object.getJSONObject(key1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // エラーリスナー
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            try {
                // キャッシュファイルから店舗情報を取得
                JSONObject shopJsonObject = readCacheJsonFile(CACHE_SHOP_DATA, CACHE_SHOP_FILE_NAME);

                // ローカルに保存してあるデータがあるときのみ
                if (shopJsonObject != null) {
                    // shop is assigned before its fields are parsed. If a later key fails, the
                    // catch leaves shop non-null with only the fields set so far.
                    shop = new Shop();
                    shop.setId(shopJsonObject.getInt("shopid"));
                    shop.setName(shopJsonObject.getString("shopname"));
                    shop.setLink(shopJsonObject.getString("link"));
                    shop.setMaplink(shopJsonObject.getString("maplink"));
                    // lat and long are stored as strings and parsed with Double.valueOf. A
                    // malformed value throws and is caught below.
                    shop.setLat(Double.valueOf(shopJsonObject.getString("lat")));
                    shop.setLng(Double.valueOf(shopJsonObject.getString("long")));

                    // 店舗名をセット
                    headerShopName.setText(shop.getName());
                    // 店舗詳細ページへ遷移する
                    headerShopLayout.setOnClickListener(new OnHeaderShopInformationButtonClickListener());

                }
            } catch (Exception e) {
                LogUtil.d(e);
            }

            // Runs whether or not a cached shop was found.
            unsetCover();

            if (swipeRefreshLayout != null) {
                // 通信が終了したら、ぐるぐるを解除する
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    // チラシ情報 エラーリスナー
    private Response.ErrorListener listErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            // 通信できない場合には、保存された「データ」から取得する
            if (!isAdded()) {
                return;
            }

            JSONObject object = readCacheJsonFile(CACHE_CHIRASHI_DATA, CACHE_CHIRASHI_FILE_NAME);
            // キャッシュファイルがなければ、ロード中表示を終わらせる
            if (object == null) {
                // ロード中処理を終わらせる
                chirashiCoverProgressBar.setVisibility(View.GONE);
                return;
            }

            try {
                // The cache holds the whole earlier response, so the live path data.item applies
                // here as well.
                JSONArray jsonArray = object.getJSONObject("data").getJSONArray("item");

                final YaokoApplication app = YaokoApplication.getInstance();
                // An empty cached list adds the message footer and attaches the adapter with the
                // current chirashiList.
                if (jsonArray.length() == 0) {
                    TextView textView = new TextView(app.getApplicationContext());
                    textView.setText(R.string.chirashi_count_zero);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(Color.WHITE);
                    textView.setTextColor(getResources().getColor(R.color.yaoko_shop_black));
                    textView.setHeight(500);
                    // Adds the zero-count footer only when the list holds no footer besides the
                    // margin. A fresh TextView is built on each call, unlike footerView in the live path.
                    if (chirashiListView.getFooterViewsCount() == (footerMarginView != null ? 1 : 0)) {
                        chirashiListView.addFooterView(textView);
                    }
                    adapter.setChirashiList(chirashiList);
                    chirashiListView.setAdapter(adapter);

                    // Same push-flag handling as in onResume, using the no-flyer event names.
                    if (prefUtil.read("is_start_push_flyer", -1L) == 1) {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER_PUSH", "");
                        prefUtil.write("is_start_push_flyer", 0L);
                    } else {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER", "");
                    }
                } else {
                    // Cleared first, so a repeated fallback replaces the rows instead of appending
                    // to them.
                    chirashiList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Chirashi chirashi = new Chirashi();

                        chirashi.setId(obj.getInt("flyerid"));
                        chirashi.setIsNew(obj.getInt("isNew"));
                        chirashi.setTitle(obj.getString("title"));
                        chirashi.setThumbimage(obj.getString("thumbimage"));
                        chirashi.setDatetime_start(obj.getString("datetime_start"));
                        chirashi.setDatetime_end(obj.getString("datetime_end"));

                        chirashiList.add(chirashi);
                    }

                    // ロード中処理を終わらせる
                    chirashiCoverProgressBar.setVisibility(View.GONE);
                    adapter.setChirashiList(chirashiList);
                    chirashiListView.setAdapter(adapter);
                    // リストビューアイテムをクリックした時
                    chirashiListView.setOnItemClickListener(new onChirashiDetailItemClicked());
                    // 最初のチラシIDを保存（SharedPreferences）
                    prefUtil.write("tmp_new_chirashi_id", adapter.getFirstChirashiId());

                    if (prefUtil.read("is_start_push_flyer", -1L) == 1) {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST_PUSH", "");
                        prefUtil.write("is_start_push_flyer", 0L);
                    } else {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST", "");
                    }
                }
                // Reached only when every item parses. A JSONException leaves chirashiLoaded
                // false, so clicks stay blocked until the next load.
                chirashiLoaded = true;

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    // 登録店舗登録ボタンをクリックした時のアクション
    class OnRegistShopButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            KtTreasureDataSender.sendNEWS_2_3_NOSTORE_B_FLYERLIST_NOMYSTORE_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP();
        }
    }

    // 店舗情報
    class MyShopInfoDetailListener extends CustomVolleyResponseListener {

        public MyShopInfoDetailListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            try {
                JSONObject data = response.getJSONObject("data");

                // The cache is written before parsing, so it keeps even data whose fields later
                // fail to parse.
                writeCacheJsonFile(data, CACHE_SHOP_DATA, CACHE_SHOP_FILE_NAME);

                shop = new Shop();
                shop.setId(data.getInt("shopid"));
                shop.setName(data.getString("shopname"));
                shop.setLink(data.getString("link"));
                shop.setMaplink(data.getString("maplink"));
                shop.setLat(Double.valueOf(data.getString("lat")));
                shop.setLng(Double.valueOf(data.getString("long")));

                // 店舗名をセット
                headerShopName.setText(shop.getName());
                // 店舗詳細ページへ遷移する
                headerShopLayout.setOnClickListener(new OnHeaderShopInformationButtonClickListener());

                // ディープリンクに詳細IDがある場合、店舗情報の取得完了をコールバックで通知（一度だけ）
                if (deeplinkData != null && KtStringUtil.isNotBlank(deeplinkData.getDetailId()) && mGetDataListener != null) {
                    // The first argument is always 0 from this call site. The name comes from
                    // shop.
                    mGetDataListener.onGetDataComplete(0, shop.getName());
                    mGetDataListener = null;
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

            unsetCover();

            if (swipeRefreshLayout != null) {
                // 通信が終了したら、ぐるぐるを解除する
                swipeRefreshLayout.setRefreshing(false);
            }

        }
    }

    // 店舗詳細ページへ遷移する
    public class OnHeaderShopInformationButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // This listener is registered only after shop is assigned, so shop is non-null here.
            // An empty link makes the click do nothing.
            if (!shop.getLink().equals("")) {
                // タグ データ送信
                KtTreasureDataSender.sendNEWS_2_LIST_B_SHOP_BROWSER(String.valueOf(shop.getId()));

                //intentによるブラウザ起動
                Uri uri = Uri.parse(shop.getLink());
                Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                intent.putExtra("url", uri.toString());
                intent.putExtra("title", "店舗情報");
                startActivity(intent);
            }
        }
    }


    // チラシ一覧
    class ChirashiListListener extends CustomVolleyResponseListener {

        public ChirashiListListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            // The whole response is cached before parsing. listErrorListener later reads the
            // data.item path from this file.
            writeCacheJsonFile(response, CACHE_CHIRASHI_DATA, CACHE_CHIRASHI_FILE_NAME);

            // ロード中処理を終わらせる
            chirashiCoverProgressBar.setVisibility(View.GONE);

            try {
                JSONArray jsonArray = response.getJSONObject("data").getJSONArray("item");

                if (jsonArray.length() == 0) {
                    // footerView is created once per fragment view and reused. It is removed
                    // when a later response has items, so the list never shows both the empty
                    // message and flyers.
                    if (footerView == null) {
                        footerView = new TextView(activity.getApplicationContext());
                        footerView.setText(R.string.chirashi_count_zero);
                        footerView.setGravity(Gravity.CENTER);
                        footerView.setBackgroundColor(Color.WHITE);
                        footerView.setTextColor(getResources().getColor(R.color.yaoko_shop_black));
                        footerView.setHeight(500);
                    }
                    // Removing before adding keeps only one copy of the footer. The removal does
                    // nothing when the footer is not attached.
                    chirashiListView.removeFooterView(footerView);
                    chirashiListView.addFooterView(footerView);
                    adapter.setChirashiList(chirashiList);
                    chirashiListView.setAdapter(adapter);

                    if (prefUtil.read("is_start_push_flyer", -1L) == 1) {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER_PUSH", "");
                        prefUtil.write("is_start_push_flyer", 0L);
                    } else {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_NOFLYER", "");
                    }

                } else {
                    // Clearing the list and removing the empty message keeps a previous empty
                    // state from showing above the new rows.
                    chirashiList.clear();
                    if (footerView != null) {
                        chirashiListView.removeFooterView(footerView);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Chirashi chirashi = new Chirashi();

                        chirashi.setId(obj.getInt("flyerid"));
                        chirashi.setIsNew(obj.getInt("isNew"));
                        chirashi.setTitle(obj.getString("title"));
                        chirashi.setThumbimage(obj.getString("thumbimage"));
                        chirashi.setDatetime_start(obj.getString("datetime_start"));
                        chirashi.setDatetime_end(obj.getString("datetime_end"));

                        chirashiList.add(chirashi);
                    }

                    adapter.setChirashiList(chirashiList);
                    chirashiListView.setAdapter(adapter);
                    // リストビューアイテムをクリックした時
                    chirashiListView.setOnItemClickListener(new onChirashiDetailItemClicked());
                    // 最初のチラシIDを保存（SharedPreferences）
                    prefUtil.write("new_chirashi_id", adapter.getFirstChirashiId());

                    if (prefUtil.read("is_start_push_flyer", -1L) == 1) {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST_PUSH", "");
                        prefUtil.write("is_start_push_flyer", 0L);
                    } else {
                        GoogleAnalyticsSender.sendFBEvent("NEWS_2_LIST", "");
                    }
                }

                // リスト末尾にマージン追加
                if (footerMarginView != null) {
                    chirashiListView.removeFooterView(footerMarginView);
                }

                // 50 dp spacer, full width and not selectable. It is added after every parsed
                // response, whether the list is empty or not.
                footerMarginView = new View(getActivity().getApplicationContext());
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        pxUtil.convertDpToPx(getActivity().getApplicationContext(), 50));
                footerMarginView.setLayoutParams(layoutParams);
                chirashiListView.addFooterView(footerMarginView, null, false);

                // Reached only when parsing succeeds. Item clicks are allowed from then on.
                chirashiLoaded = true;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // チラシ詳細に遷移
    class onChirashiDetailItemClicked implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks made during a load or while the fragment is paused are ignored without any
            // feedback.
            if (chirashiLoaded && fragmentResumedFlg) {
                if (shop != null) {
                    // 先頭はヘッダのため 1 ずらす
                    if (position - 1 >= chirashiList.size()) {
                        return;
                    }
                    chiashiId = chirashiList.get(position - 1).getId();

                    String shopName = shop != null ? shop.getName() : "";

                    if (mListener != null) {
                        mListener.onChirashiDetailItemClicked(chiashiId, shopName);
                    }
                } else {
                    // Two-button dialog. Its target fragment is this fragment, so the positive
                    // button reaches AlertPositiveClickListener.
                    AlertTwoButtonDialogFragment dialog = AlertTwoButtonDialogFragment.newInstance(getString(R.string.out_of_service), getString(R.string.reload_button_text), getString(R.string.close_button_text));
                    FragmentManager fragmentManager = getFragmentManager();
                    dialog.setTargetFragment(ShopChirashiForDeeplinkBaseFragment.this, 0);
                    dialog.show(fragmentManager, "yaoko_alert_dialog");
                }
            }
        }
    }


    // エラーString受け取りリスナ
    private Response.ErrorListener myErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // 取得中の表示を解除して、再度登録できるようにする
            chirashiCoverProgressBar.setVisibility(View.GONE);
            ((ShopForDeeplinkActivity) getActivity()).setLoadingFlg(false);
            YaokoConstLoginMessage loginMessageUtil = new YaokoConstLoginMessage(1, 1);
            LoginErrorMessageDialogFragment dialogFragment = LoginErrorMessageDialogFragment.newInstance("S999", loginMessageUtil.getLoginMessage("S999"), loginMessageUtil.getLoginInfoTo("S999"));
            // The error dialog is shown only while the host activity reports that it is resumed.
            if (((ShopForDeeplinkActivity) getActivity()).isShopActivityResumed())
                dialogFragment.show(getActivity().getSupportFragmentManager(), "yaoko_error_dialog");
        }
    };

    // 再読み込みボタンをクリック
    @Override
    public void AlertPositiveClickListener() {
        // リストビューの再読み込み
        chirashiListView.setAdapter(null);
        // With the adapter removed and the progress bar visible, the list shows loading while both
        // requests are sent again.
        chirashiCoverProgressBar.setVisibility(View.VISIBLE);
        getChirashiList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (isOptMenu) {
            // Order 100 places the item after entries with lower order values.
            // SHOW_AS_ACTION_IF_ROOM puts it in the action bar when space allows.
            menu.add(Menu.NONE, OTOKU_OPTION_MY_STORE_ID, 100, R.string.shop_my_store_register_title)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only reads "my_shop_id" to choose which tag event to send. Registration uses shopId, not
        // this stored value.
        final SharedPreferencesUtil shopResPreferencesUtil = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return false;
        }
        Context context = activity.getApplicationContext();

        switch (item.getItemId()) {
            case OTOKU_OPTION_MY_STORE_ID: {

                // タグ データ送信
                if (shopResPreferencesUtil.read("my_shop_id").equals("")) {
                    KtTreasureDataSender.sendNEWS_2_3_NOSTORE_B_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP();
                } else {
                    KtTreasureDataSender.sendNEWS_2_LIST_B_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP();
                }

                Map<String, String> params;
                params = new HashMap<String, String>();

                // 引数(時刻)
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from zero, so 1 is added. The fields are joined without
                // padding: hour 9, minute 5, second 3 becomes "9:5:3". Both strings then pass
                // through DateFormatUtil.changeFormat with the same input and output pattern.
                String myDate = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
                String myTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
                // 2つの日時を混ぜて渡す
                String response_time = DateFormatUtil.changeFormat(myDate, "yyyy/MM/dd", "yyyy/MM/dd") + " " + DateFormatUtil.changeFormat(myTime, "HH:mm:ss", "HH:mm:ss");

                // The request sends this fragment's shopId and the combined date and time string.
                params.put("shopid", String.valueOf(shopId));
                params.put("setTime", response_time);

                MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.flyer-shop.example/api/set_myshop",
                        new ResponseMyShopRegistListener(getActivity().getSupportFragmentManager()), myErrorDialogListener);
                request.setParams(params);
                request.setUdid();
                request.setCardNo();
                request.setRetryPolicy(new DefaultRetryPolicy(
                        10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // リクエストの並行処理されるキューにRequestを追加
                tag = ShopDetailFragment.class.getName();
                request.setTag(tag);
                queue.add(request);

                // The loading state stays on until ResponseMyShopRegistListener or
                // myErrorDialogListener turns it off.
                chirashiCoverProgressBar.setVisibility(View.VISIBLE);
                ((ShopForDeeplinkActivity) getActivity()).setLoadingFlg(true);
                break;
            }
            default:
                return false;
        }
        return false;
    }


    // マイストア登録リスナ
    class ResponseMyShopRegistListener extends CustomVolleyResponseListener {

        public ResponseMyShopRegistListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            JSONObject data = null;
            try {
                data = response.getJSONObject("data");

                // Both keys must be present. A missing key throws JSONException before the loading
                // state is cleared.
                String shopidResponse = data.getString("shopid");
                String myShopRegistErrorCode = data.getString("error_code");

                // When data.shopid is empty, the shopid echoed in the response's req object is
                // used instead.
                if (shopidResponse.equals("")) {
                    JSONObject req = response.getJSONObject("req");
                    shopidResponse = req.getString("shopid");
                }
                // ロード中処理を終わらせる
                chirashiCoverProgressBar.setVisibility(View.GONE);
                ((ShopForDeeplinkActivity) getActivity()).setLoadingFlg(false);
                // "G000" or an empty error code counts as success. Any other code selects the
                // dialog message through YaokoConstLoginMessage.
                if (myShopRegistErrorCode.equals("G000") || myShopRegistErrorCode.equals("")) {
                    ((ShopForDeeplinkActivity) getActivity()).onRegistShopButtonClick(KtStringUtil.convertStringToInt(shopidResponse), shop != null ? shop.getName() : "");
                } else {
                    YaokoConstLoginMessage loginMessageUtil = new YaokoConstLoginMessage(4, 6);
                    LoginErrorMessageDialogFragment dialogFragment = LoginErrorMessageDialogFragment.newInstance(myShopRegistErrorCode, loginMessageUtil.getLoginMessage(myShopRegistErrorCode), loginMessageUtil.getLoginInfoTo(myShopRegistErrorCode));
                    if (((ShopForDeeplinkActivity) getActivity()).isShopActivityResumed())
                        dialogFragment.show(getActivity().getSupportFragmentManager(), "yaoko_error_dialog");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //タグ
    public String getStatusScreenName() {
        // Fixed screen name for this list, returned to callers for tagging.
        return "NEWS-2-LIST";
    }

    /**
     * チラシ詳細の画面遷移をするためチラシIDを渡すためのリスナ
     */
    public interface OnChirashiDetailItemClickListener {
        /**
         * The host receives the flyer id and the shop name, which is an empty string when shop was
         * not loaded.
         */
        void onChirashiDetailItemClicked(int chiashiId, String shopName);
    }

    /**
     * Implemented by the host activity and assigned in onAttach(Activity). Called once after the
     * shop detail loads for a deeplink that carries a detail id.
     */
    public interface OnGetDataCompleteListener {
        void onGetDataComplete(int i, String shopName);
    }

    /**
     * Does nothing unless the host is MainActivity; unsetCover follows the same rule.
     */
    private void setCover() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(true);
        }
    }

    private void unsetCover() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(false);
        }
    }

}
