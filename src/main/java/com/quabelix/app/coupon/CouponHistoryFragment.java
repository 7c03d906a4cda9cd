/*
 * Shows two tabs over one ListView: coupon point acquisition history and coupon use history.
 * onCreateView wires the tab and item click listeners, then sends two POST requests through the
 * application's shared Volley queue. Each response listener parses the data into a list and
 * adapter, and touches the views only when its own tab is selected. historyFlg is the shared state
 * that says which tab is current: tab clicks flip it and swap the adapter or show an empty
 * message, and the item click opens the detail dialog only on the acquisition tab. Both requests
 * carry the same tag, which onDestroyView uses to cancel them.
 */
package com.quabelix.app.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.YaokoJSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponHistoryFragment extends Fragment {

    /** リスト画面 */
    private View rootView;

    /** クーポン発行一覧 */
    private ListView listView;

    /** 履歴なし表示 */
    private TextView emptyView;

    /** クーポン発行一覧のAdapter */
    private CouponHistoryAdapter historyAdapter;

    /** クーポン発行一覧のリスト */
    private ArrayList<CouponHistory> historyList;

    /** リクエスト用 */
    protected RequestQueue queue;

    /** リクエストのタグ */
    private String tag;

    /** クーポン発行履歴か、クーポン使用履歴か */
    private boolean historyFlg = true;

    /** クーポン使用履歴 */
    private CouponUsedHistoryAdapter usedHistoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The queue is taken here so it exists before onCreateView sends requests.
        queue = YaokoApplication.getInstance().getRequestQueue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_coupon_history, container, false);
        // Each new view starts on the acquisition tab; true means acquisition and false means use.
        historyFlg = true;
        listView = (ListView) rootView.findViewById(R.id.coupon_history_list);
        emptyView = (TextView)rootView.findViewById(R.id.coupon_history_empty);
        final TextView historyTextView = (TextView) rootView.findViewById(R.id.tab_coupon_history_text);
        final TextView useTextView = (TextView) rootView.findViewById(R.id.tab_coupon_use_text);
        final TextView guideTextView = (TextView) rootView.findViewById(R.id.coupon_history_guide_text);
        final TextView titleTextView = (TextView) rootView.findViewById(R.id.coupon_history_list_title);

        // クーポン発行履歴詳細ダイアログの表示
        listView.setOnItemClickListener(mItemClickListener);

        historyTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected does nothing, so no event is sent and
                // the list is left as is.
                if (historyFlg) return;
                historyFlg = true;
                selectTabChanged(historyTextView, useTextView ,guideTextView, titleTextView);
                // 履歴データ無し表示
                if (historyAdapter == null || historyAdapter.getCount() <= 0) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.coupon_point_history_empty));
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    listView.setAdapter(historyAdapter);
                }
                // ログ送信
                KtTreasureDataSender.sendNEWS_4_3_COUPONHISTORY_B_COUPON_NEWS_4_3_COUPONHISTORY_POINTGETLIST();
            }
        });

        useTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the acquisition tab: switching happens only when leaving it.
                if (!historyFlg) return;
                historyFlg = false;
                selectTabChanged(historyTextView, useTextView,guideTextView, titleTextView);
                // 履歴データ無し表示
                if (usedHistoryAdapter == null || usedHistoryAdapter.getCount() <= 0) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.coupon_used_summary_empty));
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    listView.setAdapter(usedHistoryAdapter);
                }
                // ログ送信
                KtTreasureDataSender.sendNEWS_4_3_COUPONHISTORY_B_COUPON_NEWS_4_3_COUPONHISTORY_USEDLIST();
            }
        });
        // クーポンポイント取得履歴・使用履歴の取得
        getCouponHistory();
        // The two requests run at the same time and may answer in either order; each listener
        // checks historyFlg on its own.
        getCouponUsedHistory();

        return rootView;
    }

    /**
     * クーポンポイント取得履歴のListViewのOnItemClickListener
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        // Opens the detail dialog for the tapped acquisition entry.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }
            // On the use tab the position belongs to the used list, so it must not index
            // historyList.
            if (!historyFlg) return;

            // 連続でタップしないようにする
            listView.setOnItemClickListener(null);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    listView.setOnItemClickListener(mItemClickListener);
                }
            }, 500);

            // クーポン発行履歴詳細ダイアログの表示
            final CouponHistory history = historyList.get(position);
            final CouponHistoryDetailDialogFragment dialog
                    = CouponHistoryDetailDialogFragment.newInstance(history.getUseDate(), history.getDetailArrayList());
            KtTreasureDataSender.sendNEWS_4_3_COUPONHISTORY_B_OPEN_POINTGETLIST_DETAIL_DIALOG();
            // The dialog extends the platform DialogFragment, so it is shown through the
            // activity's platform fragment manager rather than this fragment's.
            dialog.show(activity.getFragmentManager(), "");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // リクエストのキャンセル
        if (tag != null) {
            queue.cancelAll(tag);
        }
    }

    /**
     * クーポンポイント取得履歴を取得する
     */
    private void getCouponHistory() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        final String url = "https://app.market-app.example/api/get_point_history";
        MyRequest req = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, url,
                new GetHistoryDataListener(getFragmentManager()), myErrorListener);
        // Each attempt waits up to 10 seconds, with Volley's default retry count and backoff
        // multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(
                1000 * 10 /* 10 seconds */,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setParams(params);
        req.setUdid();
        req.setCardNo();
        // Both request methods assign this same class name as the tag.
        tag = CouponHistoryFragment.class.getName();
        req.setTag(tag);
        queue.add(req);
    }

    /**
     * ネットワークエラーの際の処理
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        // Failures are ignored: that tab's adapter stays null, and a tab click then shows its
        // empty message.
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    };

    /**
     * クーポンポイント取得履歴の取得結果
     */
    protected class GetHistoryDataListener extends CustomVolleyResponseListener {

        public GetHistoryDataListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject json) {
            super.onResponse(json);

            // The response may arrive after the activity is gone, in which case the views are left
            // alone.
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            try {
                // Expects data.item to be an array; each element is wrapped together with the
                // enclosing data object into one CouponHistory.
                YaokoJSONObject data = new YaokoJSONObject(json.getJSONObject("data"));
                JSONArray items = data.getJSONArray("item");

                // historyList is replaced before parsing. A failure midway leaves it holding the
                // entries read so far, while historyAdapter keeps its previous value.
                historyList = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    YaokoJSONObject item = new YaokoJSONObject(items.getJSONObject(i));
                    CouponHistory couponHistory = new CouponHistory(data, item);
                    historyList.add(couponHistory);
                }
                historyAdapter = new CouponHistoryAdapter(activity, historyList);
                // The adapter is kept even when the use tab is current, so switching to the
                // acquisition tab later can show it without another request.
                if (!historyFlg) return;

                // Zero entries show the acquisition empty message instead of the list.
                if (historyAdapter.getCount() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    listView.setAdapter(historyAdapter);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.coupon_point_history_empty));
                }
            } catch (Exception e) {
                LogUtil.d(e);
            }
        }
    }

    /**
     * クーポン使用履歴を取得する
     */
    private void getCouponUsedHistory() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        final String url = "https://app.market-app.example/api/get_reserved_coupon_list";
        MyRequest req = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, url,
                new GetUsedHistoryDataListener(getFragmentManager()), myErrorListener);
        req.setRetryPolicy(new DefaultRetryPolicy(
                1000 * 10 /* 10 seconds */,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setParams(params);
        req.setUdid();
        req.setCardNo();
        tag = CouponHistoryFragment.class.getName();
        req.setTag(tag);
        queue.add(req);
    }

    /**
     * クーポン使用履歴の取得結果
     */
    protected class GetUsedHistoryDataListener extends CustomVolleyResponseListener {
        public GetUsedHistoryDataListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject json) {
            super.onResponse(json);

            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            // 取得した使用履歴からAdapterを作る
            try {
                // Expects data.item to be an array; each element becomes one CouponUsedHistory.
                JSONObject data = json.getJSONObject("data");
                JSONArray items = data.getJSONArray("item");
                ArrayList<CouponUsedHistory> list = new ArrayList<>();
                for(int i=0; i < items.length(); i++){
                    CouponUsedHistory summary = new CouponUsedHistory(items.getJSONObject(i));
                    list.add(summary);
                }
                // The used tab shows the adapter when selected, or here if it is already selected.
                usedHistoryAdapter = new CouponUsedHistoryAdapter(activity, list);
                // With no entries nothing changes here, and the empty message that the use tab
                // click already shows stays in place.
                if (!historyFlg && usedHistoryAdapter.getCount() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    listView.setAdapter(usedHistoryAdapter);
                }

            } catch (Exception e) {
                // エラーの場合はログ出力のみ
                LogUtil.d(e);
            }
        }
    }

    /**
     * タブの選択状態を切り替える
     * @param first
     * @param second
     */
    private void selectTabChanged(final TextView first , final TextView second ,
                                  final TextView guideTextView ,final TextView titleTextView) {
        // historyFlg must already hold the new tab before this runs. It decides which of first
        // (acquisition) and second (use) gets the selected style and white text, and which guide
        // and title are shown.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        if (historyFlg) {
            // クーポンポイント取得履歴
            second.setBackgroundResource(R.drawable.background_tab_unselected_favorite);
            second.setTextColor(ContextCompat.getColor(activity, R.color.yaoko_orange));
            first.setBackgroundResource(R.drawable.background_tab_selected_news);
            first.setTextColor(ContextCompat.getColor(activity, android.R.color.white));

            // ガイド変更あり
            guideTextView.setText(getString(R.string.coupon_point_get_history_guide));

            // 　タイトル変更あり
            titleTextView.setText(getString(R.string.coupon_point_get_history));
        } else {
            // クーポン使用履歴
            first.setBackgroundResource(R.drawable.background_tab_unselected_news);
            first.setTextColor(ContextCompat.getColor(activity, R.color.yaoko_orange));
            second.setBackgroundResource(R.drawable.background_tab_selected_favorite);
            second.setTextColor(ContextCompat.getColor(activity, android.R.color.white));

            // ガイド変更あり
            guideTextView.setText(getString(R.string.coupon_point_use_guide));

            // タイトル変更あり
            titleTextView.setText(getString(R.string.coupon_use_title));

        }
    }
}
