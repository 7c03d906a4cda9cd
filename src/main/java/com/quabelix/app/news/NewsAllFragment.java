/*
 * Shows a two-column news list, with up to three video rows placed among the news, and keeps the
 * user's bookmarks on the device. News and videos are fetched as POST requests through the shared
 * request queue. Each successful news response is saved to a cache file and rendered, and a failed
 * news request falls back to that file. Bookmark ids live in two local JSON files: one for the ids
 * the user has bookmarked, one for the ids whose bookmark has been accepted by the server. The
 * item and bookmark handlers read flags and lists that the lifecycle callbacks keep up to date.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.adapter.NewsRecyclerViewAdapter;
import com.quabelix.app.news.model.Movies;
import com.quabelix.app.news.model.News;
import com.quabelix.app.news.model.NewsAllListData;
import com.quabelix.app.setting.SettingActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAllFragment extends Fragment{
    /**
     * Asked for as the count of every full load, so one request covers the whole list rather than
     * a page of it.
     */
    private final static int GET_NEWS_COUNT = 1000;
    private final static int OTOKU_OPTION_MY_STORE_ID = 20202028;

    /**
     * Created in onCreateView; readFavoriteFile creates it from the application when it is still
     * null.
     */
    private JSONControlUtil jsonUtil;
    private static final String CACHE_JSON_FILE_NAME = "news.json";
    private static final String FAVORITE_ID_FILE_NAME = "favorite.json";
    private static final String FAVORITE_ID_API_FILE_NAME = "favorite_flag.json";
    protected RequestQueue queue;
    /**
     * Left null until the first request is built; onDestroyView cancels queued requests by this
     * tag only once one has been sent.
     */
    private String tag;

    /**
     * Every parsed item in server order; sortFavoriteList also uses it as the reference order.
     */
    private ArrayList<News> newsArrayList;
    private ArrayList<News> favoriteNewsList;
    private NewsRecyclerViewAdapter adapter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SharedPreferencesUtil prefUtil;
    private SignalWatcher signal;
    private LinearLayout noDataLayout;
    private ProgressBar progressView;
    private ProgressBar newsProgressBar;

    /**
     * False from the moment a request is built until a news response or the cache fallback
     * renders; item taps are ignored while it is false.
     */
    private boolean newsLoadedFlg = true; // ローディング中の多重タップ対策
    /**
     * True between onResume and onPause, so taps that arrive while paused do nothing.
     */
    private boolean fragmentResumedFlg = false;
    /**
     * When true, the next news response appends to the current list instead of replacing it, and
     * the flag is then reset.
     */
    private boolean addScrollFlg = false;

    /**
     * Ids the user has bookmarked on this device, mirrored to the favorite file by write().
     */
    protected ArrayList<Integer> favId;
    /**
     * Ids whose bookmark request the server answered successfully; a re-bookmark of such an id
     * sends no second request.
     */
    protected ArrayList<Integer> favIdSend;

    private NewsFragment.OnNewsDetailItemClickListener listener;
    /**
     * Parent screen whose menu size this fragment toggles; it is set only through newInstance, so
     * a fragment built with the bare constructor skips those calls.
     */
    private NewsFragment newsFragment = null;

    /**
     * Filled by the movie response and read by setAdapterData when the news renders.
     */
    List<Movies> movieList = new ArrayList<Movies>();

    public NewsAllFragment() {
        favId = new ArrayList<Integer>();
        favIdSend = new ArrayList<Integer>();
    }

    /**
     * Static factory that stores the parent reference the scroll listener and onResume call into.
     */
    public static NewsAllFragment newInstance(NewsFragment f) {
        NewsAllFragment fragment = new NewsAllFragment();
        fragment.newsFragment = f;
        return fragment;
    }

    /**
     * Takes the shared request queue from the application, so requests from here can be canceled
     * by tag in onDestroyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YaokoApplication application = YaokoApplication.getInstance();
        queue = application.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(application);
        signal = new SignalWatcher(application);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final MainActivity activity = (MainActivity) getActivity();

        // Returns no view when the host is gone or finishing, so none of the view fields below are
        // set in that case.
        if(activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_news_all,
                container, false);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.news_no_data_layout);
        newsProgressBar = (ProgressBar)rootView.findViewById(R.id.news_progress);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        jsonUtil = new JSONControlUtil(activity.getApplicationContext());

        newsArrayList = new ArrayList<News>();
        favoriteNewsList = new ArrayList<News>();

        adapter = new NewsRecyclerViewAdapter();
        adapter.setmActivity(getActivity());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.news_recycler);
        recyclerView.addOnScrollListener(new NewsOnScrollListener());

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);

        // プルリフレッシュ部分
        swipeRefreshLayout.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange,
                R.color.yaoko_red, R.color.yaoko_orange);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A refresh shows the cover, clears the stored jump position, rereads the bookmark
            // file and then fetches videos and the full news list; the news response or its error
            // handler removes the cover again.
            @Override public void onRefresh() {
                // With no signal, a pull only stops the spinner.
                if(signal.isSignalOn()) {
                    setCover();
                    prefUtil.write("news_list_postion_jump", "");
                    readFavoriteFile();
                    getMovieList();
                    getNewsList(0, GET_NEWS_COUNT);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Built hidden and never added to a layout here; the news response hides it again if it
        // was shown.
        progressView = new ProgressBar(getActivity().getApplicationContext());
        progressView.setVisibility(View.GONE);

        // 通知設定
        View v = rootView.findViewById(R.id.button_notification_setting);
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,SettingActivity.class);
                startActivity(intent);
            }
        });

        // Clears any stored jump position each time the view is created.
        prefUtil.write("news_list_postion_jump","");
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload calls onSectionAttached(0) only on Android 5.1 and older; the listener is
        // taken from the activity in both overloads.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onSectionAttached(0);
            }
        }
        if(activity instanceof NewsFragment.OnNewsDetailItemClickListener) {
            listener = (NewsFragment.OnNewsDetailItemClickListener) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).onSectionAttached(0);
        }
        if(context instanceof NewsFragment.OnNewsDetailItemClickListener) {
            listener = (NewsFragment.OnNewsDetailItemClickListener) context;
        }
    }

    /**
     * Reloads both bookmark files so that changes made on other screens appear, then fetches again
     * only when nothing is loaded yet or the preference is_news_favorite_change reads "1".
     */
    @Override
    public void onResume() {
        super.onResume();
        // お気に入りデータを読み込み
        readFavoriteFile();
        readFavoriteApiFile();
        fragmentResumedFlg = true;

        SharedPreferencesUtil prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
        if(newsArrayList == null || newsArrayList.isEmpty() || prefUtil.read("is_news_favorite_change").equals("1")) {
            if(newsFragment != null) {
                // Restores the large menu before a reload, since the list starts again from the
                // top.
                newsFragment.changeToLargeMenu();
            }
            getMovieList();
            getNewsList(0, GET_NEWS_COUNT);
        }
    }


    public void sendFBALog(){
        GoogleAnalyticsSender.sendFBEvent("NEWS_1_LIST", "");
    }


    // お気に入りIDをローカルファイルに保存
    private void write(){
        Activity a = getActivity();
        if(a == null || a.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        try{
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for(int j = 0; j < favId.size(); j++){
                JSONObject readJsonObject = new JSONObject();
                readJsonObject.put("id", favId.get(j));
                jsonArray.put(readJsonObject);
            }
            jsonObject.put("Favorite", jsonArray);

            JSONControlUtil ju = new JSONControlUtil(getActivity().getApplicationContext());
            ju.writeInternalJsonFile(FAVORITE_ID_FILE_NAME, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same layout as write(), but it saves favIdSend to the server-side bookmark file.
     */
    private void writeApiFile(){
        Activity a = getActivity();
        if(a == null || a.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        try{
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for(int j = 0; j < favIdSend.size(); j++){
                JSONObject readJsonObject = new JSONObject();
                readJsonObject.put("id", favIdSend.get(j));
                jsonArray.put(readJsonObject);
            }
            jsonObject.put("Favorite", jsonArray);

            JSONControlUtil ju = new JSONControlUtil(getActivity().getApplicationContext());
            ju.writeInternalJsonFile(FAVORITE_ID_API_FILE_NAME, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces favId with a new list before reading, so ids never pile up across calls; a missing
     * or unreadable file leaves it empty.
     */
    protected void readFavoriteFile(){
        if(jsonUtil == null) {
            jsonUtil = new JSONControlUtil(YaokoApplication.getInstance());
        }
        favId = new ArrayList<Integer>();

        if(jsonUtil.exists(FAVORITE_ID_FILE_NAME)){
            try {
                byte[] fb = jsonUtil.readInternalJsonFile(FAVORITE_ID_FILE_NAME);
                String result = new String(fb);
                JSONObject jsonRoot = new JSONObject(result);
                JSONArray jsonFavArray = jsonRoot.getJSONArray("Favorite");
                for(int i = 0; i < jsonFavArray.length(); i++){
                    JSONObject jsonObject = jsonFavArray.getJSONObject(i);
                    favId.add(jsonObject.getInt("id"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces favIdSend with the ids read from the server-side bookmark file, or with an empty
     * list if the file is missing or cannot be parsed.
     */
    protected void readFavoriteApiFile(){
        favIdSend = new ArrayList<Integer>();
        if(jsonUtil.exists(FAVORITE_ID_API_FILE_NAME)){
            try {
                byte[] fb = jsonUtil.readInternalJsonFile(FAVORITE_ID_API_FILE_NAME);
                String result = new String(fb);
                JSONObject jsonRoot = new JSONObject(result);
                JSONArray jsonFavArray = jsonRoot.getJSONArray("Favorite");
                for(int i = 0; i < jsonFavArray.length(); i++){
                    JSONObject jsonObject = jsonFavArray.getJSONObject(i);
                    favIdSend.add(jsonObject.getInt("id"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Orders bookmarked items by their position in newsArrayList; for example items at indexes 7
     * and 2 end up as 2 then 7.
     */
    private void sortFavoriteList() {
        Collections.sort(favoriteNewsList, new Comparator<News>() {
            public int compare(News n1, News n2) {
                if (n1 == null || n2 == null) {
                    return 0;
                }
                return newsArrayList.indexOf(n1) - newsArrayList.indexOf(n2);
            }
        });
    }


    /**
     * Clears the activity's selected-favorite flag and marks the fragment as paused, which blocks
     * item taps until the next onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MainActivity activity = (MainActivity) getActivity();
        if(activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        activity.setSelectedFavoriteFlg(false);

        fragmentResumedFlg = false;
    }

    /**
     * Cancels queued requests, releases each YouTube player view the adapter holds, and removes
     * the cover so that it does not stay up after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(tag != null) {
            queue.cancelAll(tag);
        }
        for(YouTubePlayerView binder:adapter.youTubePlayerViewArrayList) {
            binder.release();
        }
        unsetCover();
    }

    /**
     * Posts the content id to the bookmark endpoint; only a success adds the id to favIdSend, and
     * a failure shows the out-of-service dialog.
     */
    private void sendFavorite(final int id) {
        Activity a = getActivity();
        if(a == null || a.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("contentid", String.valueOf(id));
        MyRequest request = new MyRequest(getActivity().getApplicationContext(), 1,
                "https://app.market-app.example/api/bookmark_content", new doneFavoriteListener(getFragmentManager(), id), ErrorDialogListener);
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        // The class name serves as the shared tag for every request this fragment sends.
        request.setTag(tag = NewsAllFragment.class.getName());
        queue.add(request);
    }

    /**
     * Success handler for one bookmark request, holding the id it was sent for.
     */
    class doneFavoriteListener extends CustomVolleyResponseListener {
        int id;

        public doneFavoriteListener(FragmentManager manager, int id) {
            super(manager);
            this.id = id;
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);
            // Saves the id at once, so a later remove and re-add of the same item stays local.
            favIdSend.add(id);
            writeApiFile();
        }
    }

    /**
     * Asks for priority videos only, at most three, which matches the three places where
     * setAdapterData can insert a video row.
     */
    private void getMovieList() {
        Activity a = getActivity();
        if(a == null || a.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        newsLoadedFlg = false;
        Map<String, String> map = new HashMap<>();
        map.put("priorityOnly", "1");
        map.put("count", "3");
        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), 1,
                "https://app.market-app.example/api/get_movie_list", new MovieListListener(getFragmentManager()), movieErrorListener);
        // タイムアウト10秒、リトライ1回
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        request.setTag(tag = NewsAllFragment.class.getName());
        queue.add(request);
    }

    /**
     * Errors are ignored, so movieList keeps its last contents and the news renders without new
     * video rows.
     */
    protected Response.ErrorListener movieErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };

    protected class MovieListListener extends CustomVolleyResponseListener {
        public MovieListListener(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);
            // Cleared before parsing, so a failed parse leaves only the videos read before the
            // failure.
            movieList.clear();
            try {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray items = data.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject entry = items.getJSONObject(i);
                    Movies movie = new Movies();
                    movie.title = entry.getString("title");
                    movie.movieDataId = entry.getString("movieDataId");
                    movieList.add(movie);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts start and count; onRefresh and onResume always ask for 0 and GET_NEWS_COUNT, so the
     * response replaces the list unless addScrollFlg is set.
     */
    protected void getNewsList(int start, int count) {
        Activity a = getActivity();
        if(a == null || a.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        newsLoadedFlg = false;
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(start));
        map.put("count", String.valueOf(count));
        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), 1,
                "https://app.market-app.example/api/get_content_list", new NewsListListener(getFragmentManager()), myErrorListener);
        // タイムアウト10秒、リトライ1回
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        request.setTag(tag = NewsAllFragment.class.getName());
        queue.add(request);
    }

    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Stops the pull spinner first, because this handler can return early.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Skips all view work when the fragment is no longer attached, but the cover is still
            // removed at the end.
            if(isAdded()) {
                JSONObject jObj = readJsonFile();
                // With no cache file, the progress bar and the cover are hidden and the method
                // returns without rendering anything.
                if (jObj == null) {
                    newsProgressBar.setVisibility(View.GONE);
                    newsLoadedFlg = true;
                    unsetCover();
                    return;
                }
                try {
                    JSONObject data = jObj.getJSONObject("data");
                    // Reads the same data.item layout that the success handler writes, because the
                    // cache file is that response saved as it arrived.
                    JSONArray items = data.getJSONArray("item");
                    newsArrayList.clear();
                    favoriteNewsList.clear();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject entry = items.getJSONObject(i);
                        News news = new News();
                        news.setId(entry.getString("contentid"));
                        news.setTitle(entry.getString("title"));
                        news.setImage(entry.getString("image"));
                        news.setImage_height(entry.getString("image_height"));
                        news.setImage_width(entry.getString("image_width"));
                        news.setIsNew(entry.getInt("isNew"));
                        news.setDatetime(entry.getString("datetime_start"));
                        news.setTag(entry.getString("tag"));
                        news.setTagStyle(entry.getString("tagStyle"));
                        news.setFromShopCode(KTCJSONDataParser.getStringObject(entry, "fromShopCode"));
                        news.setFromShopName(KTCJSONDataParser.getStringObject(entry, "fromShopName"));

                        // Unlike the live response, the cache path also rebuilds favoriteNewsList
                        // from favId.
                        if (favId.indexOf(Integer.parseInt(news.getId())) != -1) {
                            news.setFavorite(true);
                            favoriteNewsList.add(news);
                        } else {
                            news.setFavorite(false);
                        }
                        newsArrayList.add(news);
                    }

                    setAdapterData(newsArrayList);
                    newsProgressBar.setVisibility(View.GONE);
                    newsLoadedFlg = true;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            unsetCover();

        }
    };

    protected class NewsListListener extends CustomVolleyResponseListener {

        public NewsListListener(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void onResponse(final JSONObject jsonObject) {
            super.onResponse(jsonObject);
            // Saves the raw response before parsing, so a later failed request can render this
            // copy from the cache.
            writeJsonFile(jsonObject);

            try {
                if (!addScrollFlg) {
                    newsArrayList.clear();
                    favoriteNewsList.clear();
                } else {
                    addScrollFlg = false;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject req = jsonObject.getJSONObject("req");
                JSONArray items = data.getJSONArray("item");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject entry = items.getJSONObject(i);
                    News news = new News();
                    news.setId(entry.getString("contentid"));
                    news.setTitle(entry.getString("title"));
                    news.setImage(entry.getString("image"));
                    news.setImage_height(entry.getString("image_height"));
                    news.setImage_width(entry.getString("image_width"));
                    news.setIsNew(entry.getInt("isNew"));
                    news.setDatetime(entry.getString("datetime_start"));
                    news.setTag(entry.getString("tag"));
                    news.setTagStyle(entry.getString("tagStyle"));
                    news.setFromShopCode(KTCJSONDataParser.getStringObject(entry, "fromShopCode"));
                    news.setFromShopName(KTCJSONDataParser.getStringObject(entry, "fromShopName"));
                    news.setType(entry.getInt("contentType"));
                    // Items without isHighPriority keep the News default instead of failing the
                    // whole parse.
                    try {
                        news.setIsHighPriority(entry.getInt("isHighPriority"));
                    } catch (Exception e) {

                    }


                    if (favId.indexOf(Integer.parseInt(news.getId())) != -1) {
                        news.setFavorite(true);
                    } else {
                        news.setFavorite(false);
                    }
                    newsArrayList.add(news);
                }

                // Passes a copy, so sorting by date there does not reorder the list that is shown.
                saveLatestNewsId(new ArrayList<>(newsArrayList));
                setAdapterData(newsArrayList);
                newsProgressBar.setVisibility(View.GONE);
                if (progressView.getVisibility() == View.VISIBLE) {
                    progressView.setVisibility(View.GONE);
                }
                newsLoadedFlg = true;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            unsetCover();

        }
    }

    protected Response.ErrorListener ErrorDialogListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            if(getActivity() == null) {
                return;
            }

            // Shown only while the main activity is resumed, as a dialog cannot safely be added to
            // a stopped activity's fragment manager.
            AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
            if(((MainActivity)getActivity()).isResumedFlg()) {
                dialog.show(getFragmentManager(), "yaoko_alert_dialog");
            }
        }
    };

    class onNewsDetailItemClicked implements NewsRecyclerViewAdapter.OnNewsItemClickListener {

        @Override
        public void onNewsItemClicked(News news, int position) {
            // Ignores taps while a load is running or the fragment is paused; a contentType of 2
            // is passed to the detail listener as a separate flag.
            if(newsLoadedFlg && fragmentResumedFlg) {
                KtTreasureDataSender.sendNEWS_1_LIST_B_NEWS(news.getId());
                int id = Integer.parseInt(news.getId());
                listener.onNewsDetailItemClicked(id, position, false, news.getType() == 2);
            }

        }
    }

    protected class onFavoriteClicked implements NewsRecyclerViewAdapter.OnFavoriteClickListener {

        @Override
        public void onFavoriteClicked(News news) {
            Activity a = getActivity();
            if(a == null || a.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            int id = Integer.parseInt(news.getId());
            // Removing works offline and sends nothing, because favIdSend keeps the id and a later
            // re-add then skips the request.
            if(news.isFavorite()) {
                int index = favId.indexOf(id);
                if(index != -1) {
                    favId.remove(index);
                    write();
                    news.setFavorite(false);
                    favoriteNewsList.remove(news);
                }
                KtTreasureDataSender.sendNEWS_1_LIST_B_NEWS_BOOKMARKBUTTON(String.valueOf(id));
            } else {

                // A first-time bookmark needs a signal and posts the id; with no signal, nothing
                // changes and only the out-of-service dialog is shown.
                if(favIdSend.indexOf(id) == -1){
                    if(((MainActivity)getActivity()).signal.isSignalOn()) {
                        favId.add(id);
                        write();
                        news.setFavorite(true);
                        favoriteNewsList.add(news);
                        sortFavoriteList();

                        sendFavorite(id);

                    } else {
                        AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
                        if(((MainActivity)getActivity()).isResumedFlg()) {
                            dialog.show(getFragmentManager(), "yaoko_alert_dialog");
                        }
                    }
                } else{
                    favId.add(id);
                    write();
                    news.setFavorite(true);
                    favoriteNewsList.add(news);
                    sortFavoriteList();
                }
                KtTreasureDataSender.sendNEWS_1_LIST_B_NEWS_BOOKMARKBUTTON(String.valueOf(id));
            }
        }
    }

    /**
     * Sorts newest first by comparing datetime strings, with the larger content id first on a tie;
     * for example two items with equal datetime and ids 5 and 9 give 9. The first id is saved as
     * new_news_id.
     */
    private void saveLatestNewsId(ArrayList<News> list) {
        ArrayList<News> sortList = new ArrayList<News>(list);
        // datetime_start降順／contentid降順でソート
        Collections.sort(sortList, new Comparator<News>() {

            @Override
            public int compare(News o1, News o2) {
                int result;
                if(o1.getDatetime().equals(o2.getDatetime())) {
                    int id1 = Integer.parseInt(o1.getId());
                    int id2 = Integer.parseInt(o2.getId());
                    result = id1 - id2;
                } else {
                    result = o1.getDatetime().compareTo(o2.getDatetime());
                }
                result = result * -1;
                return result;
            }
        });
        if(sortList.size() > 0) {
            KtLogUtil.d("$$$$$$$$$$$$$$$$$$$$$ 新着向けニュースID記録 : " + sortList.get(0).getId());
            prefUtil.write("new_news_id", sortList.get(0).getId());
        }
    }

    private void setAdapterData(List<News> newsArrayList) {

        // An empty list only shows the no-data layout and returns before the adapter is touched.
        if (newsArrayList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            noDataLayout.setVisibility(View.GONE);
        }

        // Builds rows of two items each: even positions fill the left slot, and odd positions fill
        // the right slot and close the row.
        ArrayList<NewsAllListData> arrayList = new ArrayList<>();
        NewsAllListData newsAllListData = new NewsAllListData(0);
        int pos = 0;
        int movieIndex = 0;
        for(News n : newsArrayList) {
            if (pos % 2 == 0) {
                newsAllListData.left = n;
            } else {
                newsAllListData.right = n;
                arrayList.add(newsAllListData);
                newsAllListData = new NewsAllListData(0);
            }
            pos++;
            // pos counts the news placed plus two for each video row, so a video follows news item
            // 2, then item 10, then item 18. Adding 2 keeps the parity, so a video always follows
            // a complete row, and only while movieList still has entries.
            if ((pos == 2 || pos == 12 || pos == 22) && movieList.size() > movieIndex) {
                NewsAllListData movieData = new NewsAllListData(1);
                movieData.movie = movieList.get(movieIndex).movieDataId;
                arrayList.add(movieData);
                pos += 2;
                movieIndex++;
            }
        }
        // An odd count leaves a last row with only a left item; it is added here.
        if (newsAllListData.left != null && newsAllListData.right == null) {
            arrayList.add(newsAllListData);
        }

        adapter.setItem(arrayList);
        // The adapter is set again on each render, and the click listeners are set again with it.
        recyclerView.setAdapter(adapter);

        adapter.setOnNewsItemClickListener(new onNewsDetailItemClicked());
        adapter.setOnFavoriteClickListener(new onFavoriteClicked());
    }


    /**
     * Overwrites the cache file with the latest response; nothing is written when the fragment has
     * no activity.
     */
    private void writeJsonFile(JSONObject jsonObject) {
        if (getActivity() != null) {
            JSONControlUtil json = new JSONControlUtil(
                    ((MainActivity) getActivity()).getApplicationContext());
            try {
                json.writeInternalJsonFile(CACHE_JSON_FILE_NAME, jsonObject);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns null when the host is finishing, when no cache file exists, or when the file cannot
     * be read or parsed; the error handler then renders nothing.
     */
    private JSONObject readJsonFile(){
        Activity a = getActivity();
        if(a == null || a.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        JSONControlUtil json = new JSONControlUtil(getActivity().getApplicationContext());
        if(!json.exists(CACHE_JSON_FILE_NAME)){
            return null;
        }

        try {
            byte[] fb = json.readInternalJsonFile(CACHE_JSON_FILE_NAME);
            String result = new String(fb);
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both cover methods do nothing when the host is not MainActivity.
     */
    private void setCover() {
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(true);
        }
    }

    private void unsetCover() {
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(false);
        }
    }

    class NewsOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 定義外のスクロールはしないようにする
            if(dy > 100 || dy < -100) {
                return;
            }

            // 小さなスクロールは無視する
            if ((dy <= 15 && dy > 0) || (dy >= -15 && dy < 0)) {
                return;
            }
            if (newsFragment == null) {
                return;
            }
            // Scrolling down shrinks the parent menu and scrolling up enlarges it; for example dy
            // of 40 calls changeToSmallMenu and dy of -40 calls changeToLargeMenu.
            if (dy > 0) {
                newsFragment.changeToSmallMenu();
            }

            if (dy < 0) {
                newsFragment.changeToLargeMenu();
            }
        }
    }

    public String getStatusScreenName() {
        return "NEWS-1-LIST";
    }

}
