/*
 * Loads the opinion topic list from the server on every resume and on swipe-to-refresh when a
 * network signal is present. It parses the items into `ReviewNewsListData` rows, working out
 * expiry, score, icon numbers and the new badge against comment ids saved in preferences. It then
 * prunes that saved data, sorts the rows, puts a header row first and hands the list to the
 * adapter. A progress cover is shown when a request starts and removed on response, on error and
 * when the view is destroyed. Scrolling shrinks or enlarges the parent `NewsFragment` menu. The
 * activity's memo button is hidden while this view exists.
 */
package com.quabelix.app.news.opinion;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentNewsOpinionListBinding;
import com.quabelix.app.news.NewsFragment;
import com.quabelix.app.news.model.LatestCommentData;
import com.quabelix.app.news.model.ReviewNewsListData;
import com.quabelix.app.util.AlertMessageCallBackDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsOpinionListFragment extends Fragment {
    private FragmentNewsOpinionListBinding binding;
    /**
     * Set only through `newInstance`; when it is null the scroll listener does nothing.
     */
    private NewsFragment newsFragment = null;
    private SharedPreferencesUtil prefUtil;
    private ImageView memoButton;
    private SignalWatcher signal; // ネット接続チェック用

    /**
     * Created with the fragment, so the same adapter and its list survive view recreation;
     * `setRecycleView` reattaches it.
     */
    NewsOpinionListAdapter adapter = new NewsOpinionListAdapter();
    protected RequestQueue queue;

    /**
     * Null until the first request, so `onDestroyView` cancels only after a request has been sent.
     */
    private String tag;

    public static NewsOpinionListFragment newInstance(NewsFragment fragment) {
        NewsOpinionListFragment instance = new NewsOpinionListFragment();
        instance.newsFragment = fragment;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YaokoApplication app = YaokoApplication.getInstance();
        queue = app.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(app);
        signal = new SignalWatcher(app);

        if (getActivity() instanceof MainActivity) {
            // Found on the host activity's layout, not in this fragment's view, and only when the
            // host is `MainActivity`.
            memoButton = ((MainActivity)getActivity()).findViewById(R.id.memo_image);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentNewsOpinionListBinding.inflate(inflater, container, false);
        setSwipeRefresh();
        // Must run after `binding` is inflated, since both methods configure views inside it.
        setRecycleView();

        if (memoButton != null) {
            // The memo button is hidden here and shown again in `onDestroyView`, so it stays
            // hidden only while this list's view exists.
            memoButton.setVisibility(View.INVISIBLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including the first display, so returning from
        // the detail screen refreshes badges and counts.
        getReviewNewsList();
    }

    private void setCover() {
        binding.newsProgress.setVisibility(View.VISIBLE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).changeCover(true);
        }
    }

    private void unsetCover() {
        binding.newsProgress.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).changeCover(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(tag != null) {
            // Cancels any in-flight list request so its listener does not touch `binding` after
            // the view is gone.
            queue.cancelAll(tag);
        }

        if (memoButton != null) {
            memoButton.setVisibility(View.VISIBLE);
        }

        // Clears the cover and spinner in case a request was still pending when the view was
        // destroyed.
        unsetCover();
    }

    private void setSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a signal no request is sent; the error dialog also stops the refresh
                // spinner.
                if (signal.isSignalOn()) {
                    getReviewNewsList();
                } else {
                    showNetworkErrorDialog();
                }
            }
        });
    }

    private void setRecycleView() {
        LinearLayoutManager linearLayoutManagerManager = new LinearLayoutManager(getActivity());
        binding.newsRecycler.setLayoutManager(linearLayoutManagerManager);
        binding.newsRecycler.addOnScrollListener(new NewsOnScrollListener());

        // The adapter needs the activity before the first row is bound; see the adapter's
        // `mActivity`.
        adapter.setMActivity(getActivity());
        binding.newsRecycler.setAdapter(adapter);
    }

    // スクロール量に応じてメニューの大きさを切り替える
    class NewsOnScrollListener extends RecyclerView.OnScrollListener {

        public NewsOnScrollListener() { super(); }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // いっぺんに動きすぎるとバグる
            if (dy > 100 || dy < -100) { return;}

            // Moves of 1–15 pixels either way are also ignored. Only 16–100 in either direction
            // resizes the menu: dy=20 shrinks it, dy=−40 enlarges it, and dy=0 or dy=150 changes
            // nothing.
            if (dy <= 15 && dy > 0) { return; } else if (dy >= -15 && dy < 0) { return; }

            if (newsFragment == null) {return;}

            // フリック時メニューをスモールに文字無し
            if (dy > 0) {
                newsFragment.changeToSmallMenu();
            }

            // フリック時メニューをラージに文字あり
            if (dy < 0) {
                newsFragment.changeToLargeMenu();
            }
        }
    }

    private void getReviewNewsList()
    {
        // The cover goes up before the activity check, so the early return below leaves it
        // showing.
        setCover();

        // 画面遷移中に非同期処理で画面遷移した場合はリクエスト送信しない
        Activity a = getActivity();

        // Skips the request when the fragment is detached or the activity is closing, because the
        // listener needs the activity's FragmentManager.
        if (a == null || a.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        MyRequest request = new MyRequest(
                YaokoApplication.getInstance().getApplicationContext(),
                Request.Method.POST,"https://app.shop-app.example/api/get_review_news_list",
                new ReviewNewsListListener(getActivity().getSupportFragmentManager()),
                myErrorListener
        );

        // タイムアウト時間などを設定
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // タイムアウト時間
                1, // 再送回数
                1.0F));
        request.setUdid();
        // Every request from this class shares one tag, so `cancelAll` in `onDestroyView` drops
        // all of them together.
        tag = NewsOpinionListFragment.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    protected class ReviewNewsListListener extends CustomVolleyResponseListener {

        public ReviewNewsListListener(FragmentManager manager) {
            super(manager);

        }

        @Override
        public void onResponse(JSONObject response) {
            // The base `CustomVolleyResponseListener` handling runs before this class reads the
            // payload.
            super.onResponse(response);

            binding.swipeRefresh.setRefreshing(false);
            unsetCover();

            try {
                ArrayList<ReviewNewsListData> dataList = new ArrayList<>();
                JSONObject dataobj = response.getJSONObject("data");
                JSONObject reqobj = response.getJSONObject("req");
                JSONArray jsonArray = dataobj.getJSONArray("item");

                // On an empty item array the adapter is not updated, so it keeps whatever list it
                // last held while the recycler is hidden.
                if(jsonArray.length() == 0) {
                    binding.newsNoDataLayout.setVisibility(View.VISIBLE);
                    binding.newsRecycler.setVisibility(View.GONE);

                    return;
                }

                binding.newsRecycler.setVisibility(View.VISIBLE);
                binding.newsNoDataLayout.setVisibility(View.GONE);
                // Parsed as an int below and compared with each item's review start and end
                // values.
                String resDateTime = dataobj.getString("resDateTime");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = null;
                    obj = jsonArray.getJSONObject(i);

                    ReviewNewsListData listData = new ReviewNewsListData(NewsOpinionListAdapter.VIEW_TYPE_ITEM);
                    listData.reviewNewsId = obj.getString("reviewNewsId");
                    listData.title = obj.getString("title");
                    listData.image = obj.getString("image");
                    listData.reviewStart = obj.getString("reviewStart");
                    listData.reviewEnd = obj.getString("reviewEnd");
                    listData.datetimeStart = obj.getString("datetimeStart");
                    listData.newComment = obj.getString("newComment");
                    listData.description = obj.getString("description");
                    listData.scoreFlag = obj.getString("scoreFlag");
                    listData.participant = obj.getInt("participant");
                    listData.latestCommentId = obj.getString("latestCommentId");

                    // レビュー期間終了済み判定
                    if (!listData.reviewStart.isEmpty() && Integer.parseInt(resDateTime) >= Integer.parseInt(listData.reviewStart)) {
                        if (listData.reviewEnd.isEmpty()) {
                            listData.isExpired = false;
                        } else if (Integer.parseInt(resDateTime) < (Integer.parseInt(listData.reviewEnd) + (60*60*24 - 1))){
                            listData.isExpired = false;
                        } else {
                            listData.isExpired = true;
                        }
                    } else {
                        listData.isExpired = true;
                    }

                    String score = obj.getString("score");
                    try {
                        // An unparseable score leaves `listData.score` at its existing value.
                        listData.score = Double.parseDouble(score);
                    } catch (Exception e) {
                        // 何もせず処理続行
                    }

                    // 投稿された絵文字のNoをArrayListに入れる
                    ArrayList<Integer> iconList = new ArrayList<>();

                    JSONArray latestIconNo = obj.getJSONArray("latestIconNo");

                    for (int r = 0; r < latestIconNo.length(); r++) {
                        try {
                            iconList.add(latestIconNo.getInt(r));
                        } catch (Exception e) {
                            // A non-integer icon entry becomes 0, which the adapter shows as the
                            // banana icon, so the icon count still matches the array length.
                            iconList.add(0);
                        }
                    }

                    listData.latestIcons = iconList;

                    // Runs while the saved comment data is still unpruned; pruning happens only
                    // after all rows are built.
                    setNeedBadge(listData);

                    dataList.add(listData);
                }

                // saveデータと比較して最新でないコメントデータを削除する
                deleteLatestCommentData(dataList);

                // ソートする
                ArrayList<ReviewNewsListData> sortedList = sortOpinionList(dataList);

                // listの0番目にheaderを入れる
                ReviewNewsListData headerData = new ReviewNewsListData(NewsOpinionListAdapter.VIEW_TYPE_HEADER);
                // Inserted after sorting so the header always stays at index 0, which the
                // adapter's last-row spacer check relies on.
                sortedList.add(0, headerData);

                adapter.setItemList(sortedList);
                adapter.notifyDataSetChanged();

            } catch (Exception e) {
                // Any JSON or number-format failure ends parsing here; the adapter keeps its
                // previous list.
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows with a latest comment id come first, ordered by that id as a number from largest to
     * smallest. Rows without one follow, ordered by `datetimeStart` from largest to smallest. Ids
     * "12", "30" and "" end up as 30, 12, then the empty row.
     */
    private ArrayList<ReviewNewsListData> sortOpinionList(ArrayList<ReviewNewsListData> dataList) {

        ArrayList<ReviewNewsListData> commentIdNotEmpty = new ArrayList<>();
        ArrayList<ReviewNewsListData> commentIdIsEmpty = new ArrayList<>();

        // コメントデータの有無で振り分け
        for (ReviewNewsListData listData: dataList) {

            if (listData.latestCommentId.isEmpty()) {
                commentIdIsEmpty.add(listData);
            } else {
                commentIdNotEmpty.add(listData);
            }
        }

        // コメントデータあり index 0
        Collections.sort(commentIdNotEmpty, new Comparator<ReviewNewsListData>() {

            public int compare(ReviewNewsListData data1, ReviewNewsListData data2) { // 降順

                if (data1 == null || data2 == null) {
                    return 0;
                }

                int result = 0;
                int d1_comment_created = 0;
                int d2_comment_created = 0;

                try {
                    d1_comment_created = Integer.parseInt(data1.latestCommentId);
                    d2_comment_created = Integer.parseInt(data2.latestCommentId);
                } catch (Exception e) {
                    // A non-numeric id makes the pair compare as equal; `Collections.sort` is
                    // stable, so equal rows keep the server's order.
                    return 0;
                }

                result = Integer.compare(d2_comment_created, d1_comment_created);
                return result;
            }

        });

        // index0では先頭にするため
        ArrayList<ReviewNewsListData> sortedList = new ArrayList<>(commentIdNotEmpty);

        // コメントデータなし
        Collections.sort(commentIdIsEmpty, new Comparator<ReviewNewsListData>() {

            public int compare(ReviewNewsListData data1, ReviewNewsListData data2) { // 降順

                if (data1 == null || data2 == null) {
                    return 0;
                }

                int result = 0;
                long d1_datetimeStart = 0;
                long d2_datetimeStart = 0;

                try {
                    d1_datetimeStart = Long.parseLong(data1.datetimeStart);
                    d2_datetimeStart = Long.parseLong(data2.datetimeStart);
                } catch (Exception e) {
                    return 0;
                }

                // Parsed as long rather than int, unlike the comment ids above.
                result = Long.compare(d2_datetimeStart, d1_datetimeStart);
                return result;
            }

        });

        // コメントデータありに続いて入れる
        sortedList.addAll(commentIdIsEmpty);

        return sortedList;
    }

    private void deleteLatestCommentData(ArrayList<ReviewNewsListData> dataList) {
        // saveデータと比較して最新でないコメントデータを削除する
        // これをしないとsaveデータがどんどん大きくなるため

        // saveデータ
        String value = prefUtil.read("opinion_latest_comment_id");
        // Gson returns null for a missing or empty preference string, which the check below treats
        // as nothing to prune.
        ArrayList<LatestCommentData> list = new Gson().fromJson(value, new TypeToken<ArrayList<LatestCommentData>>(){}.getType());

        // データが空
       if (list == null) {
           return;
       }

        ArrayList<LatestCommentData> saveDataList = new ArrayList<>();

        for (ReviewNewsListData data: dataList) {

            // Only the first saved entry per `reviewNewsId` is kept; later duplicates are dropped
            // on rewrite.
            for (LatestCommentData saveData: list) {

                if (data.reviewNewsId.equals(saveData.reviewNewsId)) {
                   saveDataList.add(saveData);
                   break;
                }
            }
        }

        // データ書き換え
        String jsonData = new Gson().toJson(saveDataList);
        // Overwrites the key with only the entries whose topics appear in the current server list.
        prefUtil.write("opinion_latest_comment_id", jsonData);
    }

    /**
     * Leaves `needBadge` untouched unless `newComment` is "1".
     */
    private void setNeedBadge(ReviewNewsListData listData) {

        // 新規コメントあり
        if (listData.newComment.equals("1")) {
            // saveデータ
            String value = prefUtil.read("opinion_latest_comment_id");
            ArrayList<LatestCommentData> commentData = new Gson().fromJson(value, new TypeToken<ArrayList<LatestCommentData>>(){}.getType());

            // データが空のとき
            if (commentData == null || commentData.size() <= 0) {
                // With nothing saved, every topic reporting a new comment gets the badge.
                listData.needBadge = true;
                return;
            }

            // データが存在
            boolean needBadge = true;

            for (LatestCommentData data: commentData) {

                // reviewNewsIdが一致
                if (listData.reviewNewsId.equals(data.reviewNewsId)) {
                    try {
                        // サーバーから送られたデータのほうが大きい
                        if (Integer.parseInt(listData.latestCommentId) > Integer.parseInt(data.latestCommentId)) {
                            listData.needBadge = true;
                        }
                    } catch (Exception e) {
                        listData.needBadge = false;
                    }

                    needBadge = false;
                    break;

                }
            }

            // Still true only when no saved entry matched this topic, so the topic is badged as
            // new.
            if (needBadge) {
                listData.needBadge = true;
            }

        }
    }

    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Every Volley failure, including timeout after the retry, shows the same dialog.
            showNetworkErrorDialog();
        }
    };

    private void showNetworkErrorDialog() {

        // The cover and spinner are cleared before the activity check so they stop even when no
        // dialog can be shown.
        unsetCover();
        binding.swipeRefresh.setRefreshing(false);

        if (getActivity() == null) {
            return;
        }

        // タイトル・メッセージは値をセット
        AlertMessageCallBackDialogFragment dialog =
                AlertMessageCallBackDialogFragment.newInstance(
                        getResources().getString(R.string.out_of_service_app_finish));

        // リスナーを定義（コールバック用）
        dialog.setOnAlertButtonClickListener(new AlertMessageCallBackDialogFragment.OnAlertButtonClickListener() {

            // The button callback does nothing beyond letting the dialog close.
            @Override
            public void onClickYesButton() {
            }
        });

        // activity も必須とする
        dialog.show(getActivity().getSupportFragmentManager(), "yaoko_alert_dialog");
    }
}
