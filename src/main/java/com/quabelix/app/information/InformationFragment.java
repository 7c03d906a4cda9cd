/*
 * Lists notices fetched from a server and falls back to a cached copy when the request fails.
 * onCreateView builds the list, a footer spinner and pull-to-refresh, then calls
 * getInformationList. Its POST reply goes to InformationListListener, which writes the raw JSON to
 * the cache file, keeps only items with distributionStatus 1, binds them to the adapter and
 * restores a saved scroll position. On a network error myErrorListener rebuilds the same filtered
 * list from the cache file instead. A tap opens InformationDetailActivity with the notice id and
 * type; on the live list it also marks the notice opened locally and on the server through
 * setInformationRead.
 */
package com.quabelix.app.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationFragment extends Fragment {
    /**
     * Extra key for the notice id; it is the same string InformationDetailActivity reads with its
     * own INFORMATION_ID constant.
     */
    public static final String INFORMATION_ID = "information_id";
    /**
     * Internal file that each list response is written to and that is read back when a list
     * request fails.
     */
    public static final String CACHE_JSON_FILE_NAME = "information.json";

    private ListView mInformationListView;
    /**
     * Backing list for the adapter; it is cleared and refilled on each response or cache load, and
     * tap handlers index it by list position, so its order must match the rows shown.
     */
    private ArrayList<Information> mInformationArrayList;
    private InformationAdapter mAdapter;
    private JSONControlUtil mJsonUtil;
    private OnInformationDetailItemClickListener mListener;
    /**
     * Footer spinner added under the list, as opposed to mProgressBar, the layout's own progress
     * view that is hidden once a response or cache load is handled.
     */
    private ProgressBar mProgressView;
    private ProgressBar mProgressBar;
    private RelativeLayout mNoDataLayout;
    private SignalWatcher mSignal;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SharedPreferencesUtil mPrefUtil;

    /**
     * Volley tag set on each request; both request methods set it to the class name, so all
     * requests from this fragment share one tag.
     */
    private String tag;
    protected RequestQueue mQueue;
    private static final int GET_NEWS_COUNT = 1000;

    /**
     * Set false when a request starts and true after a list load completes without an exception;
     * the cached-list tap handler ignores taps while it is false.
     */
    private boolean mInformationLoadedFlg = true;
    /**
     * Set true in onResume; the cached-list tap handler also requires it before opening a detail
     * screen.
     */
    private boolean mFragmentResumedFlg = false;
    private boolean mAddScrollFlg = false;

    public static InformationFragment newInstance() {
        InformationFragment fragment = new InformationFragment();
        return fragment;
    }

    public InformationFragment() {}

    /**
     * 画面生成時の処理
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the application-wide request queue, and builds the preference and connectivity
        // helpers on the application context rather than on the fragment's host.
        YaokoApplication application = YaokoApplication.getInstance();
        mQueue =application.getRequestQueue();
        mPrefUtil = new SharedPreferencesUtil(application);
        mSignal = new SignalWatcher(application);

        // The list-view event is sent once per fragment creation, not on each refresh.
        GoogleAnalyticsSender.sendFBEvent("NOTICE_1_LIST", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casts the host to InformationActivity, so this fragment must be attached to that
        // activity; if the host is missing or finishing, no view is built and null is returned.
        InformationActivity parent = (InformationActivity) getActivity();
        if (parent != null && !parent.isFinishing()) {

            View view = inflater.inflate(R.layout.fragment_information, container, false);
            mInformationListView = (ListView) view.findViewById(R.id.information_list);
            mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
            mNoDataLayout = (RelativeLayout) view.findViewById(R.id.information_no_data_layout);
            mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

            // The list and adapter are created anew with each view, so a rebuilt view starts empty
            // until the first response or cache load fills it.
            mJsonUtil = new JSONControlUtil(parent.getApplicationContext());
            mInformationArrayList = new ArrayList<>();
            mAdapter = new InformationAdapter();

            // スワイプで更新の設定
            mSwipeRefreshLayout.setColorSchemeResources(R.color.yaoko_red,
                    R.color.yaoko_orange,
                    R.color.yaoko_red,
                    R.color.yaoko_orange);
            // Pull-to-refresh clears the saved position key before reloading, so the response
            // handler scrolls to the top instead of a remembered row. When isSignalOn() is false
            // the spinner is stopped at once and no request is made.
            mSwipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if(mSignal.isSignalOn()) {
                                mPrefUtil.write("information_list_postion_jump", "");
                                getInformationList();
                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
            );

            // フッターにローディングを追加し、初期状態は非表示にする
            mProgressView = new ProgressBar(getActivity().getApplicationContext());
            inflater.inflate(R.layout.information_list_item, null, false);
            // The footer is added before any adapter is set and is marked non-selectable, so taps
            // on it do not reach the item listeners; it starts hidden.
            mInformationListView.addFooterView(mProgressView, null, false);
            mProgressView.setVisibility(View.GONE);

            // スクロールした時のイベント
            mInformationListView.setOnScrollListener(new OnScrollInformationListViewListener());

            // 表示されたら通信を行う
            getInformationList();

            return view;
        } else {
            KtLogUtil.d("activity is Finishing");
            return null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * 画面にアタッチされた
     *
     * @param context コンテキスト
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 画面にレジュメされた
     */
    @Override
    public void onResume() {
        super.onResume();
        mFragmentResumedFlg = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 画面破棄時の処理
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Starts the list fetch. The reply goes to InformationListListener and a failure goes to
     * myErrorListener; both run later, after mQueue processes the request.
     */
    protected void getInformationList() {
        mInformationLoadedFlg = false;

        Map<String, String> param = new HashMap<>();
        // shopCode is empty and lastAccessTime is 0 on every call, so each fetch sends the same
        // parameters except reqTime.
        param.put("shopCode", "");
        param.put("lastAccessTime", String.valueOf(0));

        MyRequest request = new MyRequest(YaokoApplication.getInstance(),
                Request.Method.POST,
                "https://app.store-news.example/api/get_message_list",
                new InformationListListener(getFragmentManager()), myErrorListener);
        // 10-second initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // リクエストクエリにパラメータと、UDIDを追加
        param.put("reqTime", KtDatetimeUtil.getUnixTimeString());
        // The request timestamp is taken just before the parameters are attached, so it reflects
        // when the request was built.
        request.setParams(param);
        request.setUdid();

        tag = InformationFragment.class.getName();
        request.setTag(tag);

        mQueue.add(request);
    }

    /**
     * Reports a notice as opened to the server with the same timeout, retry and tag settings as
     * the list fetch. Both listeners are null, so the reply and any failure are not handled in
     * this class.
     */
    protected void setInformationRead(String messageId) {
        mInformationLoadedFlg = false;

        Map<String, String> param = new HashMap<>();
        param.put("messageId", messageId);

        MyRequest request = new MyRequest(YaokoApplication.getInstance(),
                Request.Method.POST,
                "https://app.store-news.example/api/set_message_read", null, null);
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // リクエストクエリにパラメータと、UDIDを追加
        param.put("reqTime", KtDatetimeUtil.getUnixTimeString());
        request.setParams(param);
        request.setUdid();

        tag = InformationFragment.class.getName();
        request.setTag(tag);

        mQueue.add(request);
    }

    /**
     * デフォルトのエラーリスナ
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Runs only while the fragment is still added. It stops the refresh spinner, then
            // rebuilds the list from the cache file using the same field mapping and
            // distributionStatus 1 filter as the live path. With no cache, or an unreadable one,
            // the progress bar is hidden and the empty-state layout shown.
            if (isAdded()) {
                // mSwipeRefreshLayout is null when onCreateView returned early without building
                // the view.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                JSONObject cacheResponse = readJsonFile();
                if (cacheResponse != null) {
                    try {
                        JSONArray jsonArray = cacheResponse.getJSONObject("data").getJSONArray("item");
                        mInformationArrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Information info = new Information();
                            info.setMessageId(KTCJSONDataParser.getStringObject(jsonObject, "messageId"));
                            info.setDistributionStatus(KTCJSONDataParser.getIntObject(jsonObject, "distributionStatus"));
                            info.setShopCode(KTCJSONDataParser.getStringObject(jsonObject, "shopCode"));
                            info.setShopName(KTCJSONDataParser.getStringObject(jsonObject, "shopName"));
                            info.setTitle(KTCJSONDataParser.getStringObject(jsonObject, "title"));
                            info.setImage(KTCJSONDataParser.getStringObject(jsonObject, "image"));
                            info.setImageHeight(KTCJSONDataParser.getIntObject(jsonObject, "imageHeight"));
                            info.setImageWidth(KTCJSONDataParser.getIntObject(jsonObject, "imageWidth"));
                            info.setDatetimeStart(KTCJSONDataParser.getLongObject(jsonObject, "datetimeStart"));
                            info.setDatetimeEnd(KTCJSONDataParser.getLongObject(jsonObject, "datetimeEnd"));
                            info.setModified(KTCJSONDataParser.getLongObject(jsonObject, "modified"));
                            info.setMessageType(KTCJSONDataParser.getIntObject(jsonObject, "messageType"));
                            info.setIsOpen(KTCJSONDataParser.getIntObject(jsonObject, "isOpen"));
                            info.setTagId(KTCJSONDataParser.getIntObject(jsonObject, "tagId"));
                            info.setTag(KTCJSONDataParser.getStringObject(jsonObject, "tag"));
                            info.setTagStyle(KTCJSONDataParser.getStringObject(jsonObject, "tagStyle"));
                            info.setTagFont(KTCJSONDataParser.getStringObject(jsonObject, "tagFont"));
                            info.setFromShopCode(KTCJSONDataParser.getStringObject(jsonObject, "fromShopCode"));
                            info.setFromShopName(KTCJSONDataParser.getStringObject(jsonObject, "fromShopName"));
                            // Items with any other status are dropped; for example, a cache of
                            // three items with statuses 1, 0 and 1 gives two rows.
                            if (info.getDistributionStatus() == 1) {
                                mInformationArrayList.add(info);
                            }
                        }
                        mProgressBar.setVisibility(View.GONE);
                        // Unlike the live path, the adapter is bound even when the filtered list
                        // is empty, and the empty-state layout is left as it was.
                        mAdapter.setInformationList(mInformationArrayList);
                        mInformationListView.setAdapter(mAdapter);
                        mInformationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Taps open the detail screen only after this cache load finished
                                // and the fragment has resumed. This path sends no list-tap event
                                // and does not mark the notice read.
                                if (mInformationLoadedFlg && mFragmentResumedFlg) {
                                    Information informationItem = mInformationArrayList.get(position);
                                    // messageId is a string in the JSON but is parsed to an int
                                    // for the extra; a non-numeric id throws NumberFormatException
                                    // here.
                                    int informationId = Integer.parseInt(informationItem.getMessageId());
                                    Intent intent = new Intent(InformationFragment.this.getContext(), InformationDetailActivity.class);
                                    intent.putExtra(InformationFragment.INFORMATION_ID, informationId);
                                    intent.putExtra("message_type", informationItem.getMessageType());
                                    startActivityForResult(intent, 101);
                                }
                            }
                        });
                        // Marks the cached list as ready, which lets the tap handler above act.
                        mInformationLoadedFlg = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed cache JSON, such as a missing data or item key, is treated
                        // like an absent cache.
                        mProgressBar.setVisibility(View.GONE);
                        mNoDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    protected class InformationListListener extends CustomVolleyResponseListener {
        public InformationListListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            // The base listener runs first. The raw response is then cached before any parsing, so
            // even a reply that fails to parse below replaces the previous cache file.
            super.onResponse(response);
            writeJsonFile(response);
            try {
                mInformationArrayList.clear();

                JSONObject data = response.getJSONObject("data");
                // The result is discarded; the call only makes a reply without a req object throw
                // JSONException, which skips the list update.
                response.getJSONObject("req");

                JSONArray informationList = data.getJSONArray("item");
                for (int i = 0; i < informationList.length(); i++) {
                    JSONObject jsonObject = informationList.getJSONObject(i);

                    Information info = new Information();
                    info.setMessageId(KTCJSONDataParser.getStringObject(jsonObject, "messageId"));
                    info.setDistributionStatus(KTCJSONDataParser.getIntObject(jsonObject, "distributionStatus"));
                    info.setShopCode(KTCJSONDataParser.getStringObject(jsonObject, "shopCode"));
                    info.setShopName(KTCJSONDataParser.getStringObject(jsonObject, "shopName"));
                    info.setTitle(KTCJSONDataParser.getStringObject(jsonObject, "title"));
                    info.setImage(KTCJSONDataParser.getStringObject(jsonObject, "image"));
                    info.setImageHeight(KTCJSONDataParser.getIntObject(jsonObject, "imageHeight"));
                    info.setImageWidth(KTCJSONDataParser.getIntObject(jsonObject, "imageWidth"));
                    info.setDatetimeStart(KTCJSONDataParser.getLongObject(jsonObject, "datetimeStart"));
                    info.setDatetimeEnd(KTCJSONDataParser.getLongObject(jsonObject, "datetimeEnd"));
                    info.setModified(KTCJSONDataParser.getLongObject(jsonObject, "modified"));
                    info.setMessageType(KTCJSONDataParser.getIntObject(jsonObject, "messageType"));
                    info.setIsOpen(KTCJSONDataParser.getIntObject(jsonObject, "isOpen"));
                    info.setTagId(KTCJSONDataParser.getIntObject(jsonObject, "tagId"));
                    info.setTag(KTCJSONDataParser.getStringObject(jsonObject, "tag"));
                    info.setTagStyle(KTCJSONDataParser.getStringObject(jsonObject, "tagStyle"));
                    info.setTagFont(KTCJSONDataParser.getStringObject(jsonObject, "tagFont"));
                    info.setFromShopCode(KTCJSONDataParser.getStringObject(jsonObject, "fromShopCode"));
                    info.setFromShopName(KTCJSONDataParser.getStringObject(jsonObject, "fromShopName"));

                    // display online information
                    if (info.getDistributionStatus() == 1) {
                        mInformationArrayList.add(info);
                    }
                }
                // An empty filtered list only shows the empty-state layout; the adapter is not
                // rebound in that case.
                if(mInformationArrayList.isEmpty()){
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }else {
                    mNoDataLayout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // アダプターにリスト設定
                    mAdapter.setInformationList(mInformationArrayList);
                    mInformationListView.setAdapter(mAdapter);
                    // 画面遷移ことの処理
                    mInformationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Live-list tap: it sends the list-tap event and opens the detail
                            // screen. It then sets the row's isOpen to 1, reports the read to the
                            // server and refreshes the adapter so the row redraws as opened
                            // without a reload. Unlike the cached path, it does not check
                            // mInformationLoadedFlg or mFragmentResumedFlg.
                            Information informationItem = mInformationArrayList.get(position);
                            int informationId = Integer.parseInt(informationItem.getMessageId());
                            KtTreasureDataSender.sendNOTICE_0_LIST_B_NOTICELIST_NOTICE_1_DETAIL(String.valueOf(informationId));
                            Intent intent = new Intent(InformationFragment.this.getContext(), InformationDetailActivity.class);
                            intent.putExtra(InformationFragment.INFORMATION_ID, informationId);
                            intent.putExtra("message_type", informationItem.getMessageType());
                            startActivityForResult(intent, 101);
                            mInformationArrayList.get(position).setIsOpen(1);
                            setInformationRead(mInformationArrayList.get(position).getMessageId());
                            mAdapter.setInformationList(mInformationArrayList);
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    // Compares the adapter's row count with the raw item count. If they match, for
                    // example 5 and 5, the list goes to row 0 when no position is saved, or else
                    // to the saved row. If they differ, for example 3 rows for 5 items, the
                    // selection is 3 - 5 - 1 = -4.
                    if(mAdapter.getCount() - informationList.length() == 0){
                        int preListSelectPostion = 0;
                        // The saved key holds a row position as a decimal string, and an empty
                        // string means none. A non-numeric value throws NumberFormatException,
                        // which the catch below absorbs, leaving mInformationLoadedFlg false.
                        if(!mPrefUtil.read("information_list_postion_jump").equals("")) {
                            preListSelectPostion = Integer.parseInt(mPrefUtil.read("information_list_postion_jump"));
                        }
                        if(mPrefUtil.read("information_list_postion_jump").equals("")) {
                            mInformationListView.setSelection(mAdapter.getCount() - informationList.length());
                        }else{
                            mInformationListView.setSelection(preListSelectPostion);
                        }
                    }else{
                        mInformationListView.setSelection(mAdapter.getCount()-informationList.length()-1);
                    }
                }


                // Clears the in-flight state. This runs only if nothing above threw.
                mInformationLoadedFlg = true;

            } catch (Exception e) {
                // Any exception from parsing or from the view updates above is printed and
                // swallowed here.
                e.printStackTrace();
            }

            // Both the footer spinner and the initial progress bar are hidden and the
            // pull-to-refresh animation stops once a response is handled, even if parsing threw.
            mProgressView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            if(mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    protected class OnScrollInformationListViewListener implements ListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!mSignal.isSignalOn()) {
            }
        }
    }

    /**
     * 取得したJSONをキャッシュファイルとして扱う
     *
     * @param json JSONデータ
     */
    private void writeJsonFile(JSONObject json) {
        // The response is cached only while the host activity is alive, and the host is cast to
        // InformationActivity. Write failures from I/O or JSON conversion are printed and
        // otherwise ignored.
        Activity parent = getActivity();
        if (parent != null && !parent.isFinishing()) {

            JSONControlUtil jsonUtil = new JSONControlUtil(((InformationActivity) getActivity()).getApplicationContext());
            try {
                jsonUtil.writeInternalJsonFile(CACHE_JSON_FILE_NAME, json);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            KtLogUtil.d("activity is Finishing");
        }
    }

    /**
     * キャッシュファイルからJSONを読む
     *
     * @return JSONデータ
     */
    private JSONObject readJsonFile() {
        // Returns null when the host is missing or finishing, when the file does not exist, or
        // when reading or JSON parsing fails, so callers treat all of these as no cache. The bytes
        // are decoded with the platform default charset.
        Activity parent = getActivity();
        if (parent != null && !parent.isFinishing()) {

            JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
            if (!jsonUtil.exists(CACHE_JSON_FILE_NAME)) {
                return null;
            } else {
                try {
                    byte[] bytes = jsonUtil.readInternalJsonFile(CACHE_JSON_FILE_NAME);
                    String decoded = new String(bytes);
                    JSONObject json = new JSONObject(decoded);
                    return json;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            KtLogUtil.d("activity is Finishing");
        }

        return null;
    }


    /**
     * アラート表示
     */
    protected Response.ErrorListener ErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Shows an out-of-service alert. It casts the host to MainActivity and shows the
            // dialog only while that activity reports itself resumed, so a failure while it is in
            // the background shows nothing.
            Activity parent = getActivity();
            if (parent == null || parent.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            AlertMessageDialogFragment alertMessage = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
            if (((MainActivity) getActivity()).isResumedFlg()) {
                alertMessage.show(getFragmentManager(), "yaoko_alert_dialog");
            }
        }
    };

    /**
     * GA用名前を返す
     *
     * @return スクリーン名
     */
    public String getStatusScreenName() {
        // Returns a fixed analytics screen name, which differs from the NOTICE_1_LIST event name
        // sent in onCreate.
        return "NEWS-1-LIST";
    }

    /**
     * Callback type for a host to receive a clicked notice's id and type; mListener is declared
     * with this type.
     */
    public interface OnInformationDetailItemClickListener {
        public void onInformationDetailItemClicked(int id, int type);
    }
}
