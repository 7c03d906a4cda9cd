/*
 * Loads the city list for one prefecture from a shop-area endpoint and shows each city in a list,
 * handing taps back to the host activity. newInstance stores the prefecture id and title as
 * arguments, onCreate reads them, and onCreateView then sends a tagged POST request carrying that
 * id through the shared Volley queue. On success CityListListener turns the "data"."item" array
 * into CityShopData rows, fills the adapter and only then wires item clicks. onDestroyView cancels
 * requests still pending under the tag, and network errors hide the spinner and may show an
 * out-of-service dialog.
 */
package com.quabelix.app.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.base.BaseFragment;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * shop pref city fragment
 *
 * A class that inherits from the {@link BaseFragment} base class.
 */
public class ShopCityFragment extends BaseFragment {

    private CityShopListAdapter mAdapter;
    private ListView mShopListView;
    private ProgressBar mShopCityProgressBar;
    // the fragment initialization parameter
    private static final String ARG_PARAM1 = "pref_id";
    private int mPrefId;
    private String mTitleText;
    private RequestQueue mQueue;
    /**
     * Host activity cast in onAttach; every item click is forwarded to it.
     */
    private OnCityItemClickListener mListener;
    private static final String ASSETS_JSON_FILE_NAME = "city.json";
    private String mTag;


    /**
     * Pass the prefecture id and the action bar title through arguments so they are restored when
     * the fragment is recreated.
     */
    public static ShopCityFragment newInstance(int prefid, String title){

        ShopCityFragment fragment = new ShopCityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, prefid);
        args.putString("title",title);
        fragment.setArguments(args);
        return fragment;
    }

    public ShopCityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // getInt yields 0 when the key is absent, so the request then asks for prefecture 0.
            mPrefId = bundle.getInt(ARG_PARAM1);
            mTitleText = bundle.getString("title");
        }
        mQueue = YaokoApplication.getInstance().getRequestQueue();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared shop layout is reused, so its my-shop and GPS sections are hidden below.
        View rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        mShopListView = (ListView)rootView.findViewById(R.id.shop_list);
        mAdapter = new CityShopListAdapter(getActivity().getApplicationContext());
        // Get Progressbar Object
        mShopCityProgressBar = (ProgressBar) rootView.findViewById(R.id.shop_pref_progress);

        // マイ店舗未登録時と系統別選択時に表示するViewを非表示
        rootView.findViewById(R.id.shop_my_store_title).setVisibility(View.GONE);
        rootView.findViewById(R.id.shop_my_store_name).setVisibility(View.GONE);
        rootView.findViewById(R.id.shop_my_store_icon).setVisibility(View.GONE);
        rootView.findViewById(R.id.shop_list_from_gps).setVisibility(View.GONE);
        rootView.findViewById(R.id.shop_address_state).setVisibility(View.GONE);

        String url = "https://app.shop-service.example/api/get_shop_area_list";
        Map<String, String> params = new HashMap<String, String>();
        params.put("prefid", String.valueOf(mPrefId));

        MyRequest myRequest = new MyRequest(
                getActivity().getApplicationContext(),
                Request.Method.POST,
                url,
                new CityListListener(getActivity().getSupportFragmentManager()),
                myErrorListener);
        myRequest.setParams(params);
        myRequest.setUdid();
        myRequest.setCardNo();
        // 10000 ms initial timeout with one retry; with the default multiplier of 1 the retry
        // waits 10000 + 10000 × 1 = 20000 ms.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tag is the class name, so cancelAll in onDestroyView removes every request in mQueue
        // carrying this tag.
        mTag = ShopCityFragment.class.getName();
        myRequest.setTag(mTag);
        mQueue.add(myRequest);
        // Start the progress bar
        mShopCityProgressBar.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on each resume so the title and back icon are set again after returning from
        // another screen.
        setupActionBar(mTitleText, R.drawable.ic_action_back_white);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //Cancel volley.
        if(mTag != null){
            mQueue.cancelAll(mTag);
        }
    }

    /**
     * Returns the stored "my_shop_id" as an int, or 0 when it is empty or the activity is gone or
     * finishing; a non-numeric value makes parseInt throw NumberFormatException.
     */
    private int readIdPref(){
        // getActivity()がnullでないかを確認
        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            SharedPreferencesUtil util = new SharedPreferencesUtil(getActivity().getApplicationContext());

            if (!util.read("my_shop_id").equals("")) {
                return Integer.parseInt(util.read("my_shop_id"));
            }
            return 0;
        }else{
            KtLogUtil.d("activity is Finishing");
            return 0;
        }
    }

    /**
     * Returns the stored "my_shop_name", or an empty string when none is stored or the activity is
     * unavailable.
     */
    private String readNamePref(){
        // getActivity()がnullでないかを確認
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            SharedPreferencesUtil util = new SharedPreferencesUtil(getActivity().getApplicationContext());
            if (!util.read("my_shop_name").equals("")) {
                return util.read("my_shop_name");
            }
            return "";
        }else{
            KtLogUtil.d("activity is Finishing");
            return "";
        }
    }

    /**
     * Receives the tapped position, the adapter's city parameter, the prefecture id and the city
     * name.
     */
    public interface OnCityItemClickListener {
        public void onCityItemClick(int position, String param, int mPrefId, String title);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnCityItemClickListener; any other activity fails here with
        // ClassCastException.
        if (activity instanceof OnCityItemClickListener)
            this.mListener = (OnCityItemClickListener) activity;
        else throw new ClassCastException("not implements.");
    }

    class CityListListener extends CustomVolleyResponseListener{
        public CityListListener(FragmentManager fragmentManager){
            super(fragmentManager);
        }
        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);
            ArrayList<CityShopData> shopList = new ArrayList<>();
            try {
                // A missing "data" or "item" key, or a row without "citykana", "cityname" or a
                // numeric "count", throws JSONException; the catch only logs it, so the list stays
                // empty. An empty array gives an empty list with the spinner hidden.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("item");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.getJSONObject(i);
                    CityShopData cityShopData = new CityShopData();
                    cityShopData.setCitykana(jObj.getString("citykana"));
                    cityShopData.setCityname(jObj.getString("cityname"));
                    cityShopData.setCount(jObj.getInt("count"));
                    shopList.add(cityShopData);
                }
                mAdapter.setShopList(shopList);
                mShopCityProgressBar.setVisibility(View.GONE);
                mShopListView.setAdapter(mAdapter);
                // Clicks are enabled only once rows exist, so onCityItemClicked never indexes an
                // unfilled adapter.
                mShopListView.setOnItemClickListener(new onCityItemClicked());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Hidden first so the spinner stops even when no dialog can be shown.
            mShopCityProgressBar.setVisibility(View.GONE);
            // getActivity()がnullでないかを確認
            Activity activity = getActivity();

            if(activity != null && !activity.isFinishing()){
                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
                // Assumes the host is ShopActivity; the dialog is shown only while it is resumed,
                // since showing it on a paused activity could fail.
                if(((ShopActivity)getActivity()).isShopActivityResumed()){
                    dialog.show(getFragmentManager(), "yaoko_alert_dialog");
                }
            }else{
                KtLogUtil.d("activity is Finishing");
            }

        }
    };


    class onCityItemClicked implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i indexes the same list the adapter was filled with, so the city parameter
            // and name match the tapped row.
            mListener.onCityItemClick(i, mAdapter.getCityParam(i), mPrefId, mAdapter.getCityName(i));
        }
    }



}
