/*
 * Shows the prefecture list used to choose a shop, with a banner for the user's saved shop above
 * it. onCreateView reads the saved shop id: zero gives a grey placeholder banner, while any other
 * id triggers a detail request that fills in the shop name and makes the banner open the shop link
 * in BrowserActivity. It also posts a request for the prefecture list, and the response listener
 * fills PrefShopListAdapter and then wires up item clicks. Prefecture clicks and the nearby-shop
 * button are forwarded to the host activity, which onAttach requires to implement
 * OnStateItemClickListener. Both requests share one tag and are cancelled together in
 * onDestroyView, and failures go to a single error listener.
 */
package com.quabelix.app.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends BaseFragment {

    private static final String ASSETS_JSON_FILE_NAME = "pref.json";

    /**
     * Taken from the application singleton, so requests outlive this fragment unless they are
     * cancelled by tag.
     */
    private RequestQueue queue;

    private ListView shopListView;
    private TextView myShopName;

    /**
     * Created empty in onCreateView and filled only when the prefecture response arrives.
     */
    private PrefShopListAdapter adapter;

    /**
     * Set to the class name before each request is queued, so both requests share one tag and a
     * single cancelAll stops them.
     */
    private String tag;

    private OnStateItemClickListener listener;

    private SharedPreferencesUtil preferencesUtil;

    private String titleText;

    private LinearLayout myShopInfoLayout;
    private LinearLayout myShopInfoCoverLayout;

    /**
     * Built only by MyShopInfoDetailListener, which attaches the banner click listener after
     * building it, so the click handler always finds this set.
     */
    private Shop shop;

    private ProgressBar shopPrefProgressBar;

    /**
     * Makes the screen event fire only on the first onResume of this instance, not on every return
     * to the screen.
     */
    private boolean reproOnceFlag = false;

    /**
     * インスタンス生成
     * @return 店舗フラグメント
     */
    public static ShopFragment newInstance(String title) {
        // The title is stored in the arguments so it survives fragment recreation, and onCreate
        // reads it back.
        ShopFragment instance = new ShopFragment();
        // 引数を作成
        Bundle args = new Bundle();
        args.putString("title", title);

        // 引数をフラグメントにセット
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Arguments are null when the fragment is built without newInstance; titleText then stays
        // null.
        if(args != null) {
            titleText = args.getString("title");
        }

        YaokoApplication app = YaokoApplication.getInstance();
        queue = app.getRequestQueue();

        // Uses the application context, so it stays valid after the activity detaches;
        // readNamePref and ShopDetailResponseListener read and write through it.
        preferencesUtil = new SharedPreferencesUtil(app);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);

        shopListView = (ListView) view.findViewById(R.id.shop_list);
        myShopName = (TextView) view.findViewById(R.id.shop_my_store_name);
        shopPrefProgressBar = (ProgressBar) view.findViewById(R.id.shop_pref_progress);

        myShopInfoLayout = (LinearLayout) view.findViewById(R.id.shop_my_store_info_layout);
        // Both banner layouts start hidden, and exactly one branch below reveals the cover.
        myShopInfoLayout.setVisibility(View.GONE);

        myShopInfoCoverLayout = (LinearLayout) view.findViewById(R.id.shop_my_store_cover);
        myShopInfoCoverLayout.setVisibility(View.GONE);


        // マイ店舗が未登録の場合
        if(readIdPref() == 0) {
            // readIdPref also returns 0 while the activity is finishing, so that case shows the
            // same grey placeholder as having no shop saved.
            myShopInfoCoverLayout.setVisibility(View.VISIBLE);
            // 未登録になるように
            myShopName.setText("未登録");
            ImageView icon =(ImageView)view.findViewById(R.id.shop_my_store_icon);
            icon.setImageResource(R.drawable.shop_list_pin_large_02);
            myShopInfoCoverLayout.setBackgroundColor(Color.argb(255, 245, 245, 245));
            myShopName.setTextColor(Color.argb(255,116,116,115));

        }else{
            //既に登録されているテキストを読み込み
            readNamePref();
            // The name arrives later from readNamePref's request; until then the name view keeps
            // the text it already had.
            myShopInfoCoverLayout.setVisibility(View.VISIBLE);

            view.findViewById(R.id.shop_my_store_title).setVisibility(View.VISIBLE);
            myShopName.setVisibility(View.VISIBLE);
            myShopInfoLayout.setVisibility(View.VISIBLE);
            view.findViewById(R.id.shop_my_store_icon).setVisibility(View.VISIBLE);
        }


        ArrayList<PrefShopData> shopDataList = new ArrayList<PrefShopData>();
        // The adapter is created before the request is queued, so the response listener always has
        // an adapter to fill.
        adapter = new PrefShopListAdapter(getActivity().getApplicationContext());

        // 現在地からの検索という手法もある
        View shopListFromGPS = view.findViewById(R.id.shop_list_from_gps);
        shopListFromGPS.setOnClickListener(new OnShopListFromGPSButtonClickListener());


        // Unlike the detail request, this POST carries no parameters; its response goes to
        // PrefListListener and its failures go to myErrorListener.
        MyRequest req = new MyRequest(getActivity().getApplicationContext(),
                Request.Method.POST,
                "https://api.flyer-app.example/api/get_shop_pref_list",
                new PrefListListener(getActivity().getSupportFragmentManager()),
                myErrorListener);

        req.setUdid();
        req.setCardNo();

        // 10秒リトライ設定
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Both requests use the retry policy above, which allows one retry after a 10000 ms
        // initial timeout.
        tag = ShopFragment.class.getName();
        req.setTag(tag);

        queue.add(req);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // アクションバーの設定
        setupActionBar(titleText, R.drawable.ic_action_cancel_white);

        if (! this.reproOnceFlag) {
            ReproUtil.track(getString(R.string.repro_event_screen_my_store));
            this.reproOnceFlag = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // tag is null if no request was ever queued, so there is nothing to cancel.
        if(tag != null){
            queue.cancelAll(tag);
        }

    }

    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Runs for either request, so a failed detail request also hides the prefecture
            // progress bar.
            shopPrefProgressBar.setVisibility(View.GONE);

            // getActivity() is null once the fragment is detached, and then no dialog is built.
            if(getActivity() != null) {
                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));

                // Activityが見えているときだけエラーを表示する
                if(((ShopActivity)getActivity()).isShopActivityResumed()) {
                    // The dialog is shown only while the host, cast to ShopActivity, is resumed;
                    // otherwise the error passes without any message.
                    dialog.show(getFragmentManager(), "yaoko_alert_dialog");
                }
            }
        }
    };

    /**
     * Returns the saved "my_shop_id" as an int: "42" gives 42, and an empty string or a finishing
     * activity gives 0, which callers treat as no shop saved.
     */
    private int readIdPref() {

        Activity activity = getActivity();

        if(activity != null && ! activity.isFinishing()) {

            SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(getActivity().getApplicationContext());

            int shopId = 0;

            if(! preferencesUtil.read("my_shop_id").equals("")){
                shopId = Integer.parseInt(preferencesUtil.read("my_shop_id"));
            }
            return shopId;

        } else {
            KtLogUtil.d("activity is Finishing");
            return 0;
        }
    }

    /**
     * Sends the saved id as the "shopid" POST parameter; the name view is filled only when
     * MyShopInfoDetailListener handles the reply.
     */
    private void readNamePref() {

        Activity activity = getActivity();
        if(activity != null && ! activity.isFinishing()) {

            //店舗idから店舗名を取ってくる
            Map<String , String> params = new HashMap<String, String>();
            params.put("shopid", preferencesUtil.read("my_shop_id"));
            MyRequest req = new MyRequest(getActivity().getApplicationContext(),
                    Request.Method.POST,
                    "https://api.flyer-app.example/api/get_shop_detail",
                    new MyShopInfoDetailListener(getActivity().getSupportFragmentManager()),
                    myErrorListener);

            // クエリパラメータを設定
            req.setParams(params);
            req.setUdid();
            req.setCardNo();

            // 10秒リトライ設定
            req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            tag = ShopFragment.class.getName();
            req.setTag(tag);

            queue.add(req);

        } else {
            KtLogUtil.d("activity is Finishing");
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if( ! (activity instanceof OnStateItemClickListener)) {
            // Failing here, at attach time, makes a host that lacks the interface break at once
            // rather than on the first click.
            throw new ClassCastException("not implements.");
        }
        listener = (OnStateItemClickListener) activity;
    }

    /**
     * Parses data.item into PrefShopData, where prefid is sent as a string and parsed:
     * {"prefid":"13","prefname":"X","count":5} gives prefid 13 and count 5. A JSONException leaves
     * the list unset and the progress bar visible.
     */
    class PrefListListener extends CustomVolleyResponseListener {

        public PrefListListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            ArrayList<PrefShopData> shopList = new ArrayList<PrefShopData>();

            try {
                JSONObject data = response.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("item");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject prefData = jsonArray.getJSONObject(i);

                    PrefShopData prefDataObject = new PrefShopData();
                    prefDataObject.setPrefid(Integer.parseInt(prefData.getString("prefid")));
                    prefDataObject.setPrefname(prefData.getString("prefname"));
                    prefDataObject.setCount(prefData.getInt("count"));


                    shopList.add(prefDataObject);

                }

                // The list gets its adapter and click listener only after a successful parse, so
                // no prefecture can be clicked before the data arrives.
                adapter.setShopList(shopList);

                shopPrefProgressBar.setVisibility(View.GONE);

                shopListView.setAdapter(adapter);
                shopListView.setOnItemClickListener(new onStateItemClicked());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the Shop from data, where lat and long arrive as strings for Double.valueOf. Any JSON
     * or number error skips the remaining steps, so the name is not shown and the banner is not
     * made clickable.
     */
    class MyShopInfoDetailListener extends CustomVolleyResponseListener {
        public MyShopInfoDetailListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            try {
                JSONObject json = response.getJSONObject("data");
                shop = new Shop();
                shop.setId(json.getInt("shopid"));
                shop.setName(json.getString("shopname"));
                shop.setLink(json.getString("link"));
                shop.setMaplink(json.getString("maplink"));
                shop.setLat(Double.valueOf(json.getString("lat")));
                shop.setLng(Double.valueOf(json.getString("long")));

                myShopName.setText(shop.getName());

                // Attaching the listener here, after shop is fully built, is what keeps
                // MyShopInfoOnClickListener from reading a null shop.
                myShopInfoLayout.setOnClickListener(new MyShopInfoOnClickListener());
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 店舗詳細レスポンスから店舗名を取得して保存
     */
    class ShopDetailResponseListener extends CustomVolleyResponseListener {

        /**
         * Shows the response's shopname and also saves it as "my_shop_name" in preferences.
         */
        public ShopDetailResponseListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            ArrayList<Shop> shopList = new ArrayList<Shop>();

            try {

                JSONObject data = response.getJSONObject("data");
                String shopName = data.getString("shopname");
                myShopName.setText(shopName);

                preferencesUtil.write("my_shop_name", shopName);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class OnShopListFromGPSButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Forwards the nearby-shop tap to the host activity, which was checked in onAttach.
            listener.OnShopListFromGPSButtonClickListener();
        }
    }

    /**
     * 都道府県選択時
     */
    class onStateItemClicked implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the row position along with the prefecture id and name that the adapter holds
            // for that row.
            listener.onStateItemClick(position, adapter.getPrefId(position),adapter.getName(position));
        }
    }

    /**
     * 上位Activityとのインターフェース
     */
    public interface OnStateItemClickListener {
        void onStateItemClick(int position, int prefId,String name);
        void OnShopListFromGPSButtonClickListener();
    }

    /**
     * マイ店舗情報のクリックリスナー
     */
    class MyShopInfoOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Activity activity = getActivity();
            // Skips navigation when the fragment is detached or the activity is closing.
            if (activity != null && ! activity.isFinishing()) {

                KtLogUtil.d("link" + shop.getLink());
                Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);

                // The tracking event below is sent after the browser is started and carries the
                // shop id as a string.
                intent.putExtra("url", shop.getLink());
                intent.putExtra("title", shop.getName());
                startActivity(intent);

                //既に登録済みのショップ（都道府県選択から進んでいない）を開いた際の
                //ログ送信
                KtTreasureDataSender.sendOTHER_0_SELECT_PREF_B_SHOP_BROWSER(String.valueOf(shop.getId()));

            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }
    }
}
