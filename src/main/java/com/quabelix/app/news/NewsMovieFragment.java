/*
 * Shows a swipe-refreshable list of movies loaded from a POST request and auto-plays the player
 * nearest the top of the scroll position. onCreateView builds the adapter and layout manager,
 * registers the refresh, settings-button and scroll listeners, and starts the first load.
 * MovieListListener fills movieList and attaches the adapter, while the error listener shows the
 * no-data layout; both hide the progress view, stop the refresh spinner and clear the cover.
 * Scrolling drives scrollMovieAutoPlay, and onReadyYoutubePlayer lets a player that became ready
 * start later. Both share autoPlayNum, the adapter position chosen for auto-play.
 */
package com.quabelix.app.news;

import android.app.Activity;
import android.content.Intent;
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
import com.quabelix.app.databinding.FragmentNewsMovieBinding;
import com.quabelix.app.news.adapter.NewsMovieRecyclerViewAdapter;
import com.quabelix.app.news.model.Movies;
import com.quabelix.app.setting.SettingActivity;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsMovieFragment extends Fragment {

    private FragmentNewsMovieBinding binding;
    LinearLayoutManager llm;
    private NewsFragment newsFragment = null;
    /**
     * Adapter position of the player chosen for auto-play, or -1 before any choice; starting at -1
     * lets the first check at scroll offset 0 pick position 0.
     */
    private int autoPlayNum = -1;
    ArrayList<Movies> movieList = new ArrayList<Movies>();

    private NewsMovieRecyclerViewAdapter adapter;


    protected RequestQueue queue;
    private SignalWatcher signal;
    SharedPreferencesUtil prefUtil;

    private String tag;

    /**
     * The parent is kept in a field rather than in arguments, so a fragment built another way has
     * a null newsFragment and the scroll listener then skips the menu changes.
     */
    public static NewsMovieFragment newInstance(NewsFragment newsFragment) {
        NewsMovieFragment fragment = new NewsMovieFragment();
        fragment.newsFragment = newsFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request queue, signal watcher and preferences all come from the application instance, so
        // they exist before onCreateView triggers the first request.
        YaokoApplication app = YaokoApplication.getInstance();
        queue = app.getRequestQueue();
        signal = new SignalWatcher(app);
        prefUtil = new SharedPreferencesUtil(app);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentNewsMovieBinding.inflate(inflater, container, false);

        adapter = new NewsMovieRecyclerViewAdapter();
        adapter.setmActivity(this.getActivity());
        adapter.setmFragment(this);

        llm = new LinearLayoutManager(this.getActivity());

        binding.newsRecycler.setLayoutManager(llm);
        binding.newsRecycler.addOnScrollListener(new NewsOnScrollListener());

        //SwipeRefresh
        binding.swipeRefresh.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);     // 色を設定
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a signal the spinner is stopped at once; otherwise the cover is shown
                // first and cleared again by whichever listener handles the reply.
                if(signal.isSignalOn()){
                    setCover();
                    getNewsAndMovieList();
                }else{
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        binding.buttonNotificationSetting.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent it = new Intent(requireActivity(), SettingActivity.class);
                startActivity(it);
            }
        });

        // The first load runs without setCover, so only refreshes show the cover.
        getNewsAndMovieList();

        return binding.getRoot();
    }

    private void scrollMovieAutoPlay(){

        // Auto-play is treated as on when the preference has never been written.
        if(!prefUtil.read("setting_movie_autoplay", true)){
            return; //自動再生OFFなら何もしない
        }


        final int target = llm.findFirstVisibleItemPosition();
        final int scroll = binding.newsRecycler.computeVerticalScrollOffset();

        NewsMovieRecyclerViewAdapter.MovieItemViewHolder viewHolder =
                (NewsMovieRecyclerViewAdapter.MovieItemViewHolder)binding.newsRecycler.findViewHolderForAdapterPosition(target);

        if (viewHolder == null) {
            return;     //準備できていないのでタイミングは合わない
        }

        // Scroll offset at the middle of the first visible item, assuming every item has the same
        // height; e.g. height 600 and target 2 give 600*2 + 300 = 1500.
        final int h = viewHolder.itemView.getMeasuredHeight() * target + viewHolder.itemView.getMeasuredHeight() / 2;

        // At the very top, position 0 is chosen once; the autoPlayNum check keeps repeated scroll
        // events at offset 0 from restarting it.
        if(scroll==0 && autoPlayNum!=0) {
            autoPlayNum = 0;

            NewsMovieRecyclerViewAdapter.MovieItemViewHolder execViewHolder =
                    (NewsMovieRecyclerViewAdapter.MovieItemViewHolder)binding.newsRecycler.findViewHolderForAdapterPosition(0);

            if (execViewHolder != null) {
                if (execViewHolder.mPlayer != null) {
                    stopAllPlayer();
                    execViewHolder.mPlayer.play();
                    // After play, loading is set to -1; when no player exists yet, it keeps the
                    // chosen position instead.
                    execViewHolder.loading= -1;
                }else{
                    execViewHolder.loading= 0;
                }

            }
        }

        // Past the midpoint of the first visible item, the next item becomes the target; with the
        // numbers above, offset 1600 > 1500 selects position 3.
        if(scroll > h){

            final int nextTarget = llm.findFirstVisibleItemPosition()+1;
            if(autoPlayNum!=nextTarget) {

                autoPlayNum = nextTarget;

                NewsMovieRecyclerViewAdapter.MovieItemViewHolder execViewHolder =
                        (NewsMovieRecyclerViewAdapter.MovieItemViewHolder)binding.newsRecycler.findViewHolderForAdapterPosition(nextTarget);

                if (execViewHolder != null) {
                    if (execViewHolder.mPlayer != null) {
                        stopAllPlayer();
                        execViewHolder.mPlayer.play();
                        execViewHolder.loading= -1;
                    }else{
                        // Same as the top case: the position is stored on the holder when its
                        // player is not yet available.
                        execViewHolder.loading= nextTarget;
                    }
                }
            }
        }
    }

    //全プレイヤーを停止
    private void stopAllPlayer(){
        // Positions whose holders are not currently bound return null and are skipped, so only
        // on-screen players are paused.
        int count = adapter.getItemCount();
        for(int i = 0; i < count; i++){
            NewsMovieRecyclerViewAdapter.MovieItemViewHolder ahvh =
                    (NewsMovieRecyclerViewAdapter.MovieItemViewHolder)binding.newsRecycler.findViewHolderForAdapterPosition(i);

            if(ahvh!=null) {

                if (ahvh.mPlayer != null) {
                    ahvh.mPlayer.pause();
                }
            }
        }
    }

    /**
     * A num of -1 is ignored, and a null binding means the view is not (or no longer) created.
     */
    public void onReadyYoutubePlayer(int num){

        if(num==-1){
            return;
        }

        if(binding==null){
            return;
        }

        if(!prefUtil.read("setting_movie_autoplay", true)){
            return; //自動再生OFFなら何もしない
        }

        // Only the player whose position matches the current auto-play target starts; other
        // players that become ready stay paused.
        if(num==autoPlayNum){   //仕様：自動再生に指定されたプレイヤーのみ開始

            NewsMovieRecyclerViewAdapter.MovieItemViewHolder execViewHolder =
                    (NewsMovieRecyclerViewAdapter.MovieItemViewHolder)binding.newsRecycler.findViewHolderForAdapterPosition(autoPlayNum);

            autoPlayNum = num;

            if (execViewHolder != null) {
                if (execViewHolder.mPlayer != null) {
                    stopAllPlayer();
                    execViewHolder.mPlayer.play();
                }
            }
        }

    }

    private void getNewsAndMovieList() {


        Activity activity = getActivity();

        // A missing or finishing activity ends the request early, so neither listener runs and a
        // refresh spinner or cover set by onRefresh is left as is.
        if(activity ==null || activity.isFinishing()){
            KtLogUtil.d("activity is Finishing");
            return;
        }

        //POSTパラメータ作成
        HashMap<String, String> params = new HashMap<>();


        //URL
        String uri = "https://app.shop-app.example/api/get_movie_list";

        MyRequest myRequest = new MyRequest(YaokoApplication.getInstance().getApplicationContext(),
                Request.Method.POST, uri, new MovieListListener(getFragmentManager()), myErrorListener);
        // The timeout is raised to 10000 ms per attempt, with Volley's default retry count and
        // backoff multiplier.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));   //タイムアウトを10秒に変更
        myRequest.setParams(params);
        myRequest.setUdid();
        myRequest.setCardNo();
        // Each request gets this class name as its queue tag.
        tag = NewsMovieFragment.class.getName();
        myRequest.setTag(tag);

        queue.add(myRequest);
    }



    protected class MovieListListener extends CustomVolleyResponseListener {
        public MovieListListener(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            // The list is cleared before parsing, so a JSONException partway through leaves only
            // the items parsed before the bad one.
            movieList.clear();

            try {

                JSONObject data = response.getJSONObject("data");
                JSONArray items = data.getJSONArray("items");
                for (int i= 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    Movies movie = new Movies();
                    movie.title = item.getString("title");
                    movie.movieDataId = item.getString("movieDataId");
                    movie.datetimeStart = item.getString("datetimeStart");
                    movieList.add(movie);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An empty result, including a reply that failed to parse on its first item, shows the
            // no-data layout and leaves the recycler's current adapter unchanged.
            if (movieList.size() == 0) {
                //ニュース表示エリアだけデフォルト画
                binding.newsNoDataLayout.setVisibility(View.VISIBLE);
            } else {
                binding.newsNoDataLayout.setVisibility(View.GONE);
                //Setting new items to RecyclerView
                adapter.setItem(movieList);
                // The adapter is attached again on every successful load after receiving the new
                // list.
                binding.newsRecycler.setAdapter(adapter);

            }


            if(binding.newsProgress.getVisibility() == View.VISIBLE)
            {
                binding.newsProgress.setVisibility(View.GONE);
            }

            if(binding.swipeRefresh!=null) {
                binding.swipeRefresh.setRefreshing(false);
            }

            // Clears the cover that onRefresh set; on the initial load this only repeats the
            // uncovered state.
            unsetCover();
        }
    }

    /**
     * On failure, the no-data layout is shown but the list already in the recycler is not cleared,
     * so earlier items stay under it.
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            //横画ニュース表示エリアだけ表示
            binding.newsNoDataLayout.setVisibility(View.VISIBLE);

            if(binding.newsProgress.getVisibility() == View.VISIBLE) {
                binding.newsProgress.setVisibility(View.GONE);
            }

            if(binding.swipeRefresh!=null) {
                binding.swipeRefresh.setRefreshing(false);
            }
            unsetCover();
        }
    };

    /**
     * The cover is only changed when the fragment sits in MainActivity; in any other host,
     * setCover and unsetCover do nothing.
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

    //----------- ScrollListener --------------------------
    class NewsOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Auto-play is checked on every scroll event before the size filters below, so even
            // large or tiny moves can switch the playing item.
            scrollMovieAutoPlay();

            // Only moves from 16 to 100 pixels in either direction reach the menu change; a dy of
            // 0 passes both filters but matches neither branch below.
            if (dy > 100 || dy < -100) {
                // スクロールが大きいときは無視
                return;
            }

            if ((dy > 0 && dy <= 15) || (dy < 0 && dy >= -15)) {
                // スクロールが小さいも無視
                return;
            }

            if (newsFragment == null) {
                return;
            }

            // Scrolling down (e.g. dy = 40) shrinks the parent's menu, and scrolling up (dy = -40)
            // enlarges it.
            if (dy > 0) {
                newsFragment.changeToSmallMenu();
            }
            if (dy < 0) {
                newsFragment.changeToLargeMenu();
            }
        }
    }

}
