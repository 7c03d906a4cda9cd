/*
 * Shows a list of shops near a location or in one city, loaded from the shop-list endpoint, and
 * lets the user open a shop page, open its map, view its flyer or register it as their own shop.
 * The host activity must implement OnDetailItemClickListener and be a ShopActivity, because
 * handlers cast to it for the screen ID, the loading flag and the resumed check. onCreateView
 * posts the shop-list request, and ShopDetailListListener fills the adapter and attaches
 * OnShopInfoItemClickListener. Registering chains two requests: set_myshop, handled by
 * ResponseMyShopRegistListener, then get_shop_detail, handled by ResponseShopDetailListener, which
 * hands the shop ID and name back to the activity. The progress bar's visibility serves as the
 * shared "request in flight" signal that the click handlers check.
 */
package com.quabelix.app.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.base.BaseFragment;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.YaokoConstLoginMessage;
import com.quabelix.app.util.YaokoJSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the alert-dialog listener so that the "no nearby store" dialog, which targets the
 * fragment in R.id.shop_container, can send a back press when dismissed.
 */
public class ShopDetailFragment extends BaseFragment implements AlertMessageDialogFragment.AlertMessageDialogFragmentClickListener {
    /**
     * Set in onAttach from the host activity; receives the registered shop and flyer clicks.
     */
    private OnDetailItemClickListener listener;

    /**
     * Argument keys: the city variant of newInstance fills PARAM1 and PARAM2, and the location
     * variant fills PARAM3 and PARAM4. The title uses the literal key "title".
     */
    private static final String ARG_PARAM1 = "city_kana";
    private static final String ARG_PARAM2 = "pref_id";
    private static final String ARG_PARAM3 = "lat";
    private static final String ARG_PARAM4 = "lng";

    /**
     * Defaults for keys the chosen factory did not set; onCreate overwrites them from the
     * arguments bundle.
     */
    private String cityKana = "";
    private int prefId = 0;
    private double lat = 0;
    private double lng = 0;
    private String titleText;

    /**
     * Asset read only by readShopDetailData, which nothing in this class calls.
     */
    private static final String ASSETS_JSON_FILE_NAME = "shop.json";

    private ListView shopDetailList;
    private ProgressBar shopDetailProgressBar;

    /**
     * Created in onCreateView but only attached to the list once the shop-list response contains
     * at least one item.
     */
    private ShopDetailAdapter adapter;
    /**
     * Shared application-wide Volley queue, so onDestroyView cancels by tag instead of discarding
     * the queue.
     */
    private RequestQueue queue;
    /**
     * Null until the first request is built; every request here uses the same class-name tag, so
     * one cancelAll stops all of them.
     */
    private String tag;
    private SharedPreferencesUtil preferencesUtil;
    private TextView shopFoundText;

    /**
     * Makes sure the screen-view event is tracked only once per fragment instance, even though
     * onResume runs again after returning from the browser.
     */
    private boolean reproOnceFlag = false;

    public interface OnDetailItemClickListener {
        void onRegistShopButtonClick(int shopId, String shopName);
        void onShopChirashiClick(int shopId);
    }

    // Container Activityあたりで必ず呼ばれるメソッド
    @Override
    public void onAttach(Activity activity) {
        // The host must implement OnDetailItemClickListener; any other activity fails fast here
        // with a ClassCastException rather than later at the first click.
        super.onAttach(activity);
        if (activity instanceof OnDetailItemClickListener) {
            listener = (OnDetailItemClickListener)activity;
        } else {
            throw new ClassCastException("not implements.");
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param cityKana Parameter 1.
     * @param prefId    Parameter 2.
     * @return A new instance of fragment ShopDetailFragment.
     */
    public static ShopDetailFragment newInstance(String cityKana, int prefId, String title) {
        // City variant: lat and lng are absent, so onCreate reads them as 0.0 and the request
        // sends "0.0" for both.
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, cityKana);
        args.putInt(ARG_PARAM2, prefId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Location variant: no city kana or pref ID is stored. Bundle.getString then returns null and
     * getInt returns 0, so the request sends prefid "0" and omits citykana.
     */
    public static ShopDetailFragment newInstance(double lat, double lng, String title) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_PARAM3, lat);
        args.putDouble(ARG_PARAM4, lng);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public ShopDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Example: newInstance(35.6, 139.7, "X") leaves cityKana null, prefId 0, lat 35.6 and lng
        // 139.7.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cityKana = getArguments().getString(ARG_PARAM1);
            prefId = getArguments().getInt(ARG_PARAM2);
            lat = getArguments().getDouble(ARG_PARAM3);
            lng = getArguments().getDouble(ARG_PARAM4);
            titleText = getArguments().getString("title");
        }

        // The queue and preferences come from the application singleton, so they outlive this
        // fragment.
        YaokoApplication application = YaokoApplication.getInstance();
        queue = application.getRequestQueue();
        preferencesUtil = new SharedPreferencesUtil(application);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop_detail, container, false);

        // ヘッダービュー
        View headerView = inflater.inflate(R.layout.shop_detail_header, null);

        // リスト
        shopDetailList = (ListView) view.findViewById(R.id.shop_detail_list);
        // The header is added before any adapter is set, which older ListView versions require.
        shopDetailList.addHeaderView(headerView);

        // 通信中ロゴマーク
        shopDetailProgressBar = (ProgressBar) view.findViewById(R.id.shop_detail_progress);

        // アダプター
        adapter = new ShopDetailAdapter(getActivity().getApplicationContext(), getFragmentManager(), readPref());

        // 近くの店舗
        shopFoundText = (TextView) view.findViewById(R.id.shop_detail_found);

        // リクエストを送信
        Map<String, String> params = new HashMap<>();
        // Both lookup styles go into the same request: prefid, lat and lng are always sent, filled
        // with defaults when unused.
        params.put("prefid", String.valueOf(prefId));
        // Null only for the location variant, because Bundle.getString returns null for the
        // missing key.
        if (cityKana != null) {
            params.put("citykana", cityKana);
        }
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));

        // The success listener uses the activity's fragment manager, and failures go to
        // myErrorListener, which hides the progress bar and shows an out-of-service alert.
        MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.shop.example/api/get_shop_list",
                new ShopDetailListListener(getActivity().getSupportFragmentManager()), myErrorListener);
        request.setParams(params);

        // UDIDをつける
        request.setUdid();
        request.setCardNo();

        // Ten-second initial timeout and one retry; with a backoff multiplier of 1, Volley doubles
        // the timeout to 20000 ms for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        tag = ShopDetailFragment.class.getName();
        request.setTag(tag);
        // The progress bar shown next stays visible until the response handler or myErrorListener
        // hides it, and the click handlers stay inactive until then.
        queue.add(request);

        // Progress bar
        shopDetailProgressBar.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // アクションバーにアイコンを表示させる
        setupActionBar(titleText, R.drawable.ic_action_back_white);

        // The flag lives only in this instance, so a recreated fragment tracks the screen again.
        if (!reproOnceFlag) {
            ReproUtil.track(getString(R.string.repro_event_screen_store_list));
            reproOnceFlag = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Guards against views destroyed before any request was built; otherwise all pending
        // requests with this tag are dropped, so no handler touches views that are gone.
        if (tag != null) {
            queue.cancelAll(tag);
        }
    }

    public int readPref() {
        // Returns 0 when no shop is stored under "my_shop_id"; otherwise the stored text is parsed
        // as an int and passed to the adapter's constructor.
        int result = 0;

        String prefMyShopId =  preferencesUtil.read("my_shop_id");
        if (!prefMyShopId.equals("")) {
            result = Integer.parseInt(preferencesUtil.read("my_shop_id"));
        }

        return result;
    }

    // jsonファイルから店舗情報を取得するメソッド
    public ArrayList<Shop> readShopDetailData() throws JSONException, IOException {

        // Parses the bundled asset with the same field mapping as ShopDetailListListener and
        // returns an empty list when the activity is gone or finishing.
        ArrayList<Shop> data = new ArrayList<>();

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {

            // assetsディレクトリにあるjsonファイルを読み込む処理
            JSONControlUtil jsonControlUtil = new JSONControlUtil(getActivity().getApplicationContext());
            byte bytes[] = jsonControlUtil.readAssetsJsonFile(ASSETS_JSON_FILE_NAME);
            // Decodes with the platform default charset.
            String json = new String(bytes);

            // jsonデータをパース
            JSONObject object = new JSONObject(json);

            // JSONObjectから店舗情報が配列になっているjsonArrayを取得
            JSONArray jsonArray = object.getJSONObject("data").getJSONArray("item");

            // Each item needs shopid, shopname, link, maplink, lat and long, or JSONObject throws
            // JSONException, and this method declares that exception to its caller.
            for (int i = 0; i < jsonArray.length(); i++) {

                // JSONArray内の店舗一覧からひとつ取得
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Shop shop = new Shop();
                shop.setId(jsonObject.getInt("shopid"));
                shop.setName(jsonObject.getString("shopname"));
                shop.setLink(jsonObject.getString("link"));
                shop.setMaplink(jsonObject.getString("maplink"));
                // Coordinates arrive as strings and are parsed with Double.valueOf; the longitude
                // key is "long", not "lng".
                shop.setLat(Double.valueOf(jsonObject.getString("lat")));
                shop.setLng(Double.valueOf(jsonObject.getString("long")));

                data.add(shop);

            }


        } else {
            KtLogUtil.d("activity is Finishing");
        }


        return data;
    }

    // 店舗情報表示用JSONレスポンス
    class ShopDetailListListener extends CustomVolleyResponseListener {

        /**
         * The fragment manager goes to CustomVolleyResponseListener, whose onResponse runs before
         * the parsing below.
         */
        public ShopDetailListListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {

            // データの読み込みに成功しているかチェック
            super.onResponse(response);

            // The response may arrive after the fragment was detached, and then getResources and
            // getString would fail, so nothing is touched.
            if (isAdded()) {

                // Filled completely before it is handed to the adapter, so a parse error leaves
                // the adapter without a partial list.
                ArrayList<Shop> shops = new ArrayList<>();
                try {

                    YaokoJSONObject data = new YaokoJSONObject(response.getJSONObject("data"));
                    JSONArray jsonArray = data.getJSONArray("item");

                    // 取得したデータをセット
                    if(jsonArray.length() > 0) {
                        // The count comes first, then the localized suffix; three items give "3"
                        // followed by the shop_found string.
                        shopFoundText.setText(jsonArray.length() + getResources().getString(R.string.shop_found));

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject item = jsonArray.getJSONObject(i);

                            Shop shop = new Shop();
                            shop.setId(item.getInt("shopid"));
                            shop.setName(item.getString("shopname"));
                            shop.setLink(item.getString("link"));
                            shop.setMaplink(item.getString("maplink"));
                            shop.setLat(Double.valueOf(item.getString("lat")));
                            shop.setLng(Double.valueOf(item.getString("long")));

                            shops.add(shop);
                        }

                        // Order: data, then hide the progress bar, then attach the adapter and
                        // finally the click listener. Until the bar is hidden the click handlers
                        // ignore taps.
                        adapter.setShopDetailList(shops);

                        shopDetailProgressBar.setVisibility(View.GONE);
                        shopDetailList.setAdapter(adapter);
                        adapter.setOnShopInfoItemClickListener(new OnShopInfoItemClickListener());
                    } else {
                        // An empty item array shows a "not found near store" dialog instead of the
                        // list; the progress bar is not hidden in this branch.
                        AlertMessageDialogFragment dialogFragment = AlertMessageDialogFragment.newInstance(getString(R.string.not_found_near_store));
                        FragmentManager fragmentManager = getFragmentManager();

                        // The target is whatever fragment R.id.shop_container holds, so the
                        // dialog's button callback goes there.
                        dialogFragment.setTargetFragment(fragmentManager.findFragmentById(R.id.shop_container), 0);
                        dialogFragment.show(fragmentManager, "");
                    }



                } catch (JSONException | NumberFormatException e) {
                    // A missing key or a non-numeric coordinate stops the parse; the progress bar
                    // stays visible and the adapter is never attached.
                    e.printStackTrace();
                }


            }


        }

    }



    // リスト各要素(リストアイテム)のクリックリスナー
    class OnShopInfoItemClickListener implements ShopDetailAdapter.OnShopInfoItemClickListener {

        @Override
        public void onShopInfoClick(int position) {

            // Shares its guards with the map handler: the activity must be live, and the progress
            // bar must be hidden so a request is not in flight.
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {


                // 通信中でなければ処理する
                if (shopDetailProgressBar.getVisibility() != View.VISIBLE) {
                    // Picks the analytics event from the activity's current screen ID; only the
                    // four listed screens send one, and any other value sends nothing before the
                    // browser opens.
                    switch (((ShopActivity)getActivity()).tdScreen) {
                        case "OTHER-0-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_NEAR_STORELIST_B_SHOP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_SHOP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "OTHER-0-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_CITY_STORELIST_B_SHOP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_SHOP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                    }

                    // The fragment's startActivity runs in the activity's task, so the application
                    // context here needs no new-task flag.
                    Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
                    intent.putExtra("url", adapter.getLink(position));

                    intent.putExtra("title", adapter.getShopName(position));

                    startActivity(intent);
                }
            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }

        @Override
        public void onShopLargeMapClick(int position) {

            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {


                // 通信中でなければ処理する
                if (shopDetailProgressBar.getVisibility() != View.VISIBLE) {
                    // Same four-way screen switch as onShopInfoClick, but with the shop-map event
                    // variants.
                    switch (((ShopActivity)getActivity()).tdScreen) {
                        case "OTHER-0-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_NEAR_STORELIST_B_SHOPMAP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_SHOPMAP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "OTHER-0-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_CITY_STORELIST_B_SHOPMAP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_SHOPMAP_BROWSER(String.valueOf(adapter.getShopId(position)));
                            break;
                    }

                    // The map link is parsed into a Uri and turned back into a String before it is
                    // passed as the browser's "url" extra.
                    Uri uri = Uri.parse(adapter.getMapLink(position));
                    Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                    intent.putExtra("url", uri.toString());
                    // The browser title is the fixed map label, not the shop name.
                    intent.putExtra("title", "マップ");
                    startActivity(intent);
                }
            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }

        @Override
        public void onRegistShopButtonClick(int position) {

            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {

                // 登録ボタンが押せる状態なら処理する
                if (adapter.isRegisterButtonClickable()) {
                    // Runs only while the adapter reports the register button as clickable; it is
                    // disabled below, before the request completes, to block double registration.
                    switch (((ShopActivity)getActivity()).tdScreen) {
                        case "OTHER-0-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_NEAR_STORELIST_B_MYSTORE(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_MYSTORE(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "OTHER-0-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_CITY_STORELIST_B_MYSTORE(String.valueOf(adapter.getShopId(position)));
                            break;
                        case "REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_MYSTORE(String.valueOf(adapter.getShopId(position)));
                            break;
                    }


                    // Reproイベント送信
                    ReproUtil.track(getString(R.string.repro_event_complete_my_store_regist),
                            new HashMap<String, Object>() {{
                                put("shop_id", String.valueOf(adapter.getShopId(position)));
                            }}
                    );
                    System.out.println("###   shop_id()=" + String.valueOf(adapter.getShopId(position)));



                    // Records the chosen shop name and a "registered" flag on the analytics user
                    // profile before the server confirms the registration.
                    ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_mystore_list), adapter.getShopName(position));
                    ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_mystore_regist_exp), getString(R.string.repro_user_profile_set_yes));

                    // 日付
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded,
                    // so 9:05:07 is built as "9:5:7" before changeFormat parses it with the same
                    // pattern for input and output.
                    String date = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DATE);
                    String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);

                    String formatedDate = DateFormatUtil.changeFormat(date, "yyyy/MM/dd", "yyyy/MM/dd");
                    formatedDate += " ";
                    formatedDate += DateFormatUtil.changeFormat(time, "HH:mm:ss", "HH:mm:ss");


                    // The set_myshop request sends the adapter's shop ID for this row and the
                    // local time built above.
                    Map<String, String> params = new HashMap<>();
                    params.put("shopid", String.valueOf(adapter.getShopId(position)));
                    params.put("setTime", formatedDate);


                    // Errors from this request go to myErrorDialogListener, the only path here
                    // that re-enables the register button. The success listener keeps the row
                    // position.
                    MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST,
                            "https://app.shop.example/api/set_myshop", new ResponseMyShopRegistListener(getActivity().getSupportFragmentManager(), position), myErrorDialogListener);
                    request.setParams(params);

                    // UDIDをつける
                    request.setUdid();
                    request.setCardNo();

                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                    tag = ShopDetailFragment.class.getName();
                    request.setTag(tag);
                    queue.add(request);

                    // Stays false after a successful registration as well; only
                    // myErrorDialogListener sets it back to true.
                    adapter.setRegisterButtonClickable(false);

                    // The progress bar and loading flag stay on through set_myshop and the
                    // following get_shop_detail. Only ResponseShopDetailListener, the error dialog
                    // of ResponseMyShopRegistListener, myErrorListener or myErrorDialogListener
                    // turns them off.
                    shopDetailProgressBar.setVisibility(View.VISIBLE);
                    // Loading flag  true
                    ((ShopActivity)getActivity()).setLoadingFlg(true);
                }
            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }

        @Override
        public void onShopChirashiClick(int position) {

            // 通信中でなければ処理する
            if (shopDetailProgressBar.getVisibility() != View.VISIBLE) {
                // Flyer taps only forward the shop ID to the host activity, and only while no
                // request is in flight; there is no activity-liveness check here.
                listener.onShopChirashiClick(adapter.getShopId(position));
            }
        }
    }



    // 店舗情報表示用JSONレスポンス
    class ResponseShopDetailListener extends CustomVolleyResponseListener {

        public ResponseShopDetailListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {

            // データの読み込みに成功しているかチェック
            super.onResponse(response);




            // Last step of registration: it reads shopid and shopname from data, clears the busy
            // state and hands both to the host activity.
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {

                String shopId = "";
                String shopName = "";

                try {
                    // 店舗IDを取得 res→data→shopid
                    JSONObject data = response.getJSONObject("data");
                    // On a JSONException, shopId stays "" and still reaches the Integer.parseInt
                    // call below.
                    shopId = data.getString("shopid");
                    shopName = data.getString("shopname");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Ends the busy state that onRegistShopButtonClick started with set_myshop.
                shopDetailProgressBar.setVisibility(View.GONE);
                // Loading flag  false
                ((ShopActivity)getActivity()).setLoadingFlg(false);


                // 店舗IDと店舗名をリスナーへ渡す
                listener.onRegistShopButtonClick(Integer.parseInt(shopId), shopName);
            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }

    }

    // MyShopResponseListener
    class ResponseMyShopRegistListener extends CustomVolleyResponseListener {

        /**
         * The row index of the clicked shop, kept from the click for this response.
         */
        int position;

        public ResponseMyShopRegistListener(FragmentManager fragmentManager, int position) {
            super(fragmentManager);
            this.position = position;
        }

        @Override
        public void onResponse(JSONObject response) {

            // Success is decided by data.error_code: "G000" or an empty code continues to
            // get_shop_detail, and anything else shows an error dialog.
            super.onResponse(response);




            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {

                try {
                    // 店舗IDを取得 res→data→shopid
                    JSONObject data = response.getJSONObject("data");
                    String shopId = data.getString("shopid");
                    String errorCode = data.getString("error_code");

                    // shopidが空ならリクエストからshop idを取得
                    if (shopId.equals("")){
                        // When the server sends an empty shopid, the ID comes from the echoed
                        // "req" object, so the follow-up request still has a shop.
                        JSONObject req = response.getJSONObject("req");
                        shopId = req.getString("shopid");
                    }


                    if (errorCode.equals("G000") || errorCode.equals("")) {

                        // The registration time is stored under "pref_mystore_regist_time" before
                        // the detail request is sent, so it is kept even if that request fails.
                        String settingTime = DateFormatUtil.getCalendarString();
                        preferencesUtil.write("pref_mystore_regist_time", settingTime);

                        // shop idを引数に店舗情報を取得
                        Map<String, String> params = new HashMap<>();
                        params.put("shopid", shopId);
                        // Failures of this detail request go to myErrorListener, which hides the
                        // progress bar but does not re-enable the register button.
                        MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.shop.example/api/get_shop_detail", new ResponseShopDetailListener(getActivity().getSupportFragmentManager()), myErrorListener);
                        request.setParams(params);

                        // UDIDをつける
                        request.setUdid();
                        request.setCardNo();

                        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                        tag = ShopDetailFragment.class.getName();
                        request.setTag(tag);
                        queue.add(request);
                    } else {
                        // A server-side rejection ends the busy state here, and the register
                        // button stays disabled.
                        shopDetailProgressBar.setVisibility(View.GONE);
                        // Loading flag  false
                        ((ShopActivity)getActivity()).setLoadingFlg(false);

                        // ログイン画面と同様のフラグメントを取得
                        YaokoConstLoginMessage yaokoConstLoginMessage = new YaokoConstLoginMessage(4, 6);
                        // YaokoConstLoginMessage(4, 6) maps the server's error code to a message
                        // and an info destination, the same way the login screen does.
                        LoginErrorMessageDialogFragment dialogFragment = LoginErrorMessageDialogFragment.newInstance(errorCode, yaokoConstLoginMessage.getLoginMessage(errorCode), yaokoConstLoginMessage.getLoginInfoTo(errorCode));
                        // The dialog is skipped when ShopActivity is not resumed, because showing
                        // it then could fail after the state is saved; the error is then dropped
                        // silently.
                        if (((ShopActivity)getActivity()).isShopActivityResumed()) {
                            dialogFragment.show(getActivity().getSupportFragmentManager(), "yaoko_error_dialog");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }

    }

    /**
     * 通信エラー時のリスナー
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            //ProgressDialogはGONEに
            Activity activity = getActivity();
            // Shared by the shop-list and get_shop_detail requests: it clears the busy state and
            // shows the out-of-service alert through this fragment's own fragment manager.
            if (activity != null && !activity.isFinishing()) {

                // Progress bar
                shopDetailProgressBar.setVisibility(View.GONE);
                // Loading flag  false
                ((ShopActivity)getActivity()).setLoadingFlg(false);
                // alert dialog表示
                AlertMessageDialogFragment dialogFragment = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));

                // As elsewhere, the alert is shown only while ShopActivity is resumed.
                if (((ShopActivity)getActivity()).isShopActivityResumed()) {
                    dialogFragment.show(getFragmentManager(), "yaoko_alert_dialog");
                }
            }  else {
                KtLogUtil.d("activity is Finishing");
            }
        }
    };
    @Override
    public void onAlertMessageDialogButtonClickListener() {
        //BackKey
        Activity activity = getActivity();
        // Called by the alert dialogs when this fragment is their target. Pressing back leaves the
        // list after a failed load or an empty result.
        if (activity != null && !activity.isFinishing()) {

            activity.onBackPressed();
        }  else {
            KtLogUtil.d("activity is Finishing");
        }
    }


    /**
     * 通信エラー時のリスナー
     */
    private Response.ErrorListener myErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Used only by the set_myshop request. Clearing the busy state and re-enabling the
            // button lets the user try again, and the dialog always uses code "S999" whatever the
            // VolleyError is.
            shopDetailProgressBar.setVisibility(View.GONE);
            ((ShopActivity)getActivity()).setLoadingFlg(false);
            // Re-enables the register button that onRegistShopButtonClick disabled before sending
            // set_myshop.
            adapter.setRegisterButtonClickable(true);

            // ログイン画面と同様のフラグメントを取得
            YaokoConstLoginMessage yaokoConstLoginMessage = new YaokoConstLoginMessage(1, 1);
            // YaokoConstLoginMessage(1, 1) maps the fixed code "S999" to the message and
            // destination shown in the dialog.
            LoginErrorMessageDialogFragment dialogFragment = LoginErrorMessageDialogFragment.newInstance("S999", yaokoConstLoginMessage.getLoginMessage("S999"), yaokoConstLoginMessage.getLoginInfoTo("S999"));
            if (((ShopActivity)getActivity()).isShopActivityResumed()) {
                dialogFragment.show(getActivity().getSupportFragmentManager(), "yaoko_error_dialog");
            }
        }
    };




}
