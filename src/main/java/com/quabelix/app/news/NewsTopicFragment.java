/*
 * Fetches a list of banners from a server by POST and shows them two per row in a RecyclerView,
 * with pull-to-refresh and a link to the settings screen. onResume starts the request when
 * newsArrayList is empty. On success the raw response is cached to an internal file and parsed. On
 * error the cached file is parsed instead. Both paths clear newsArrayList, fill it through
 * setNewsData and build rows in setAdapterData. Taps are routed by each item's link type, and
 * scrolling tells the parent NewsFragment to shrink or enlarge its menu.
 */
package com.quabelix.app.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.coupon.CouponDetailActivity;
import com.quabelix.app.databinding.FragmentNewsTopicBinding;
import com.quabelix.app.news.adapter.NewsTopicRecyclerViewAdapter;
import com.quabelix.app.news.model.News;
import com.quabelix.app.news.model.NewsAllListData;
import com.quabelix.app.setting.SettingActivity;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTopicFragment extends Fragment {

    /**
     * Internal file that holds the last successful response; it is read back only when a request
     * fails.
     */
    private final static String CACHE_JSON_FILE_NAME = "news_topic.json";

    /**
     * Set in onCreateView; stays null if onCreateView returned early because the activity was
     * missing or finishing.
     */
    private FragmentNewsTopicBinding binding;
    private NewsTopicRecyclerViewAdapter adapter;
    private NewsFragment.OnNewsDetailItemClickListener listener;
    private SignalWatcher signal;

    private JSONControlUtil jsonUtil;
    /**
     * Starts true and is set true again after each parse; together with fragmentResumedFlg it
     * gates item taps.
     */
    private boolean newsLoadedFlg = true;
    /**
     * Cleared by both response listeners before parsing, so a refresh replaces the list instead of
     * appending to it. When it is empty, onResume starts a fetch.
     */
    private ArrayList<News> newsArrayList = new ArrayList<>();
    protected RequestQueue queue;

    protected ArrayList<Integer> favIdSend = new ArrayList<>();
    /**
     * Set true in onResume and not reset anywhere in this class, so taps are ignored only before
     * the first resume.
     */
    private boolean fragmentResumedFlg = false;

    private String tag;
    protected ArrayList<Integer> favId = new ArrayList<>();

    // NewsFragment
    private NewsFragment newsFragment = null;

    /**
     * [New InstancePattern]
     *
     * @return A new instance of fragment NewsTopicFragment.
     */
    public static NewsTopicFragment newInstance(NewsFragment newsFragment) {
        // The parent is kept only in a field, not in the arguments Bundle; the scroll listener
        // checks it for null before each use.
        NewsTopicFragment fragment = new NewsTopicFragment();
        fragment.newsFragment = newsFragment;
        return fragment;
    }


    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * exist.
     */
    public NewsTopicFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YaokoApplication app = YaokoApplication.getInstance();

        // Shared application-wide request queue; responses are delivered to the listeners below.
        queue = app.getRequestQueue();
        signal = new SignalWatcher(app);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returning null gives the fragment no view, and binding is then never set.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        binding = FragmentNewsTopicBinding.inflate(inflater, container, false);

        jsonUtil = new JSONControlUtil(activity.getApplicationContext());
        adapter = new NewsTopicRecyclerViewAdapter();
        adapter.setmActivity(getActivity());

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
        binding.newsRecycler.setLayoutManager(recyclerLayoutManager);
        binding.newsRecycler.addOnScrollListener(new NewsOnScrollListener());

        // リフレッシュ時の処理
        binding.swipeRefresh.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only when isSignalOn() is true; otherwise the spinner is stopped at once
                // so it does not spin with no request behind it.
                if(signal.isSignalOn()) {
                    setCover();
                    apiGetBannerList();
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });


        binding.buttonNotificationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();
        fragmentResumedFlg = true;
        new SharedPreferencesUtil(YaokoApplication.getInstance());

        // Fetches only when nothing is loaded, so returning to the screen after a load sends no
        // new request; pull-to-refresh is the way to reload.
        if (newsArrayList == null || newsArrayList.isEmpty()) {
            apiGetBannerList();
        }

    }

    // to Activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // In this overload, section 0 is reported only on API 22 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onSectionAttached(0);
            }
        }
        if (activity instanceof NewsFragment.OnNewsDetailItemClickListener) {
            listener = (NewsFragment.OnNewsDetailItemClickListener) activity;
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reports section 0 to the host and keeps it as the detail-click listener when it
        // implements that interface.
        if (context instanceof MainActivity) {
            ((MainActivity) context).onSectionAttached(0);
        }
        if (context instanceof NewsFragment.OnNewsDetailItemClickListener) {
            listener = (NewsFragment.OnNewsDetailItemClickListener) context;
        }
    }

    /**
     * 通信中表示を行う
     */
    private void setCover() {
        // The loading cover is shown only when the host is MainActivity.
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(true);
        }
    }

    /**
     * 通信中表示を消す
     */
    private void unsetCover() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(false);
        }
    }

    /**
     * バナーデータの取得
     */
    private void apiGetBannerList() {
        // URL
        String URL = "https://app.grocery-app.example/api/get_banner_list";

        // POSTデータ
        Map<String, String> params = new HashMap<>();
        params.put("location", "card");

        // Request
        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(),
                Request.Method.POST,
                URL,
                new ResponseGetBannerListListener(getActivity().getSupportFragmentManager()),
                myErrorListener);

        request.setParams(params);
        request.setUdid();
        // Volley DefaultRetryPolicy: 10 s first timeout and one retry. With multiplier 1.0 the
        // retry timeout grows by 10000 × 1.0 to 20 s, so the error listener can fire after about
        // 30 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        queue.add(request);
    }

    /**
     * バナーデータの取得リスナー
     */
    class ResponseGetBannerListListener extends CustomVolleyResponseListener {

        public ResponseGetBannerListListener(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void onResponse(JSONObject response) {
            // Lets the base listener handle the response before the activity check below.
            super.onResponse(response);
            // アクティビティが解放されていないかチェック
            if(getActivity() == null){
                KtLogUtil.d("activity is Finish");
                return;
            }

            // Data書込
            writeJsonFile(response);

            final JSONObject data;
            newsArrayList.clear();
            try {
                // A missing "data" key throws here and skips hiding the progress bar and the
                // spinner; the cover is still removed below.
                data = response.getJSONObject("data");
                // データ設定
                setNewsData(data);
                if (binding.newsProgress.getVisibility() == View.VISIBLE) {
                    binding.newsProgress.setVisibility(View.GONE);
                }
                newsLoadedFlg = true;
                if (binding.swipeRefresh != null) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs on both successful and failed parsing, so the cover never stays up after a
            // response.
            unsetCover();
        }
    }

    /**
     * エラー時の処理
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            // After the fragment is detached, only the cover is removed, since the view and
            // activity may be gone.
            if (isAdded()) {
                newsArrayList.clear();

                // キャッシュデータを使用
                JSONObject data;
                // Null when the activity is gone or finishing, when the cache file does not exist,
                // or when it cannot be read or parsed.
                data = readJsonFile();
                if (data == null) {
                    // With no cache the list stays empty; only the progress bar, spinner and cover
                    // are cleared.
                    binding.newsProgress.setVisibility(View.GONE);
                    binding.swipeRefresh.setRefreshing(false);
                    unsetCover();
                    return;
                }

                try {
                    // The cache holds the whole response, so it is unwrapped with the same "data"
                    // key as a live response.
                    data = data.getJSONObject("data");
                    setNewsData(data);

                    binding.newsProgress.setVisibility(View.GONE);
                    newsLoadedFlg = true;
                    if (binding.swipeRefresh != null) {
                        binding.swipeRefresh.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Coverを外す
            unsetCover();
        }
    };

    /**
     * ニュース記事一覧のデータを設定します。
     *
     * @param data ニュースデータ
     */
    private void setNewsData(JSONObject data) {
        try {
            // バナーデータ保持
            JSONArray items = data.getJSONArray("items");
            // Every key is read with getString, which throws on a missing key. The loop then
            // stops, items already added stay in newsArrayList, and setAdapterData is skipped.
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                News news = new News();
                news.setId(item.getString("bannerId"));
                news.setTitle(item.getString("title"));
                news.setImage(item.getString("image"));
                news.setImage_height(item.getString("imageHeight"));
                news.setImage_width(item.getString("imageWidth"));
                // datetimeStart arrives as a string of Unix time; it is parsed to long and then
                // formatted by KtDatetimeUtil.
                news.setDatetime(KtDatetimeUtil.getDateStringFromUnixTime(Long.parseLong(item.getString("datetimeStart"))));
                // Banners carry no tag or favorite, so fixed values are set: an empty tag, a white
                // tag style and a hidden favorite.
                news.setTag("");
                news.setTagStyle("#FFFFFF");
                news.setHideFavorite(true);
                news.setLink(item.getString("link"));
                news.setLinkType(item.getString("linkType"));
                newsArrayList.add(news);
            }
            // データ設定
            setAdapterData(newsArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapterData(List<News> news) {
        // An empty list only shows the no-data layout; the adapter and its old rows are left
        // unchanged.
        if (news.size() == 0) {
            binding.newsNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.newsNoDataLayout.setVisibility(View.GONE);
            ArrayList<NewsAllListData> items = new ArrayList<>();
            // cnt decides the column. Even positions fill left; odd positions fill right and
            // commit the row. For 5 banners, indices 0 to 4 give the rows (0,1), (2,3) and (4,
            // empty), so 3 rows.
            int cnt = 0;
            // 初回のみ
            NewsAllListData item = new NewsAllListData(0);
            for (News data : news) {

                if (cnt % 2 == 0) {
                    //左をセット
                    item.left = data;
                } else {
                    //右をセットしてリストに追加
                    item.right = data;
                    items.add(item);
                    //データ毎にオブジェクトが必要なため別途オブジェクトを生成
                    item = new NewsAllListData(0);
                }
                cnt++;
            }
            //leftはあるけどrightはない場合
            if (item.left != null && item.right == null) {
                items.add(item);
            }
            // The adapter is set again on every load, and the click listener is attached after it.
            adapter.setItem(items);
            binding.newsRecycler.setAdapter(adapter);
            adapter.setOnNewsItemClickListener(new onNewsDetailItemClicked());

        }

    }


    /**
     * 取得したJSONデータをファイルに書き込み
     *
     * @param response 書き込むデータセット
     */
    // ファイル保存は、取得成功時のみ
    private void writeJsonFile(JSONObject response) {
        // The cache is written only while the fragment is attached to an activity.
        if (getActivity() != null) {
            JSONControlUtil jsonUtil = new JSONControlUtil(((MainActivity) getActivity()).getApplicationContext());
            try {
                jsonUtil.writeInternalJsonFile(CACHE_JSON_FILE_NAME, response);
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * ファイルからJSONデータを取得
     *
     * @return JSONデータ
     */
    private JSONObject readJsonFile() {
        Activity activity = getActivity();
        //　アクティビティが解体されていないかチェック
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        final JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
        // Before the first successful response there is no file, which sends the error path to its
        // no-cache branch.
        if (!jsonUtil.exists(CACHE_JSON_FILE_NAME)) {
            return null;
        }

        try {
            byte[] jsonFileByteArray = jsonUtil.readInternalJsonFile(CACHE_JSON_FILE_NAME);
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String jsonStringData = new String(jsonFileByteArray);
            return new JSONObject(jsonStringData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // The cover is removed so it does not stay on the host after the view is torn down while a
        // request is still pending.
        super.onDestroyView();
        if (tag != null) {
            queue.cancelAll(tag);
        }
        // 通信中カバーを外す
        unsetCover();
    }

    class onNewsDetailItemClicked implements NewsTopicRecyclerViewAdapter.OnNewsItemClickListener {
        @Override
        public void onNewsItemClicked(News item, int position) {
            // Taps are ignored until data has been parsed and the fragment has resumed at least
            // once.
            if (newsLoadedFlg && fragmentResumedFlg) {

                // TapBar
                KtTreasureDataSender.sendNEWS_B_NEWS_1_6_WEEKLY(item.getLink());

                // Link types other than these three open nothing.
                switch (item.getLinkType()) {
                    case "content":
                        // お知らせ詳細へ
                        final Intent newsDetailIntent = new Intent(YaokoApplication.getInstance(), NewsDetailActivity.class);
                        // For "content" the link must be an integer string, because it is parsed
                        // into the news_id extra.
                        newsDetailIntent.putExtra("news_id", Integer.parseInt(item.getLink()));
                        startActivity(newsDetailIntent);

                        break;
                    case "coupon":
                        // クーポン詳細へ
                        final Intent couponIntent = new Intent(YaokoApplication.getInstance(), CouponDetailActivity.class);
                        // For "coupon" the link is passed on unchanged as a string id.
                        couponIntent.putExtra("couponId", item.getLink());
                        startActivity(couponIntent);

                        break;
                    case "url":
                        // 外部リンクへ
                        final Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                        // For "url" the browser screen gets both the link and the banner title.
                        intent.putExtra("url", item.getLink());
                        intent.putExtra("title", item.getTitle());
                        startActivity(intent);

                        break;
                }
            }
        }

    }

    // NewsRecyclerViewScroll
    class NewsOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only scroll deltas from 16 to 100 in either direction change the menu. For example,
            // dy=40 shrinks it, dy=-20 enlarges it, dy=10 is ignored as jitter and dy=150 is
            // ignored as too large.
            final int SCROLL_OFFSET_TOLERANCE = 100;
            final int SCROLL_THRESHOLD = 15;

            if (dy <= SCROLL_OFFSET_TOLERANCE && dy >= -SCROLL_OFFSET_TOLERANCE) {
                if ((dy <= SCROLL_THRESHOLD && dy > 0) || (dy >= -SCROLL_THRESHOLD && dy < 0)) {
                    // NOP
                } else {
                    // The parent is null when the fragment was built with the no-argument
                    // constructor instead of newInstance.
                    if (newsFragment == null) {
                        return;
                    }
                    // スクロールした時はメニューを小さく表示する
                    if (dy > 0) {
                        newsFragment.changeToSmallMenu();
                    }

                    // スクロールした時はメニューを大きく表示する
                    if (dy < 0) {
                        newsFragment.changeToLargeMenu();
                    }
                }

            }
        }
    }
}
