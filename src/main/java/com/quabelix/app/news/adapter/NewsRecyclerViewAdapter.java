/*
 * Feeds a mixed RecyclerView of news rows and movie rows, choosing the holder type from each
 * NewsAllListData item's viewType. A news row fills two side-by-side cells from the item's left
 * and right News, and wires favorite taps and cell taps to listeners the host registers. A movie
 * row drives an embedded YouTube player that mutes itself and loads or cues the item's movie
 * depending on the autoplay setting in shared preferences. The host must call setmActivity before
 * binding movie rows or handling favorite taps, since both use the activity. Every distinct player
 * view bound is collected in a public list.
 */
package com.quabelix.app.news.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chuross.AspectRatioImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.NewsDateFormatter;
import com.quabelix.app.news.model.News;
import com.quabelix.app.news.model.NewsAllListData;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; setItem replaces it by reference and leaves notifying the adapter to the
     * caller.
     */
    private ArrayList<NewsAllListData> itemList = new ArrayList<>();
    private FragmentActivity mActivity;
    private OnNewsItemClickListener mNewsItemListener;
    private OnFavoriteClickListener mFavoriteListener;

    public static final int VIEW_TYPE_NEWS_ITEM = 0;
    public static final int VIEW_TYPE_MOVIE_ITEM = 1;

    /**
     * Each movie bind appends its player view once; a rebound view is not added again.
     */
    public ArrayList<YouTubePlayerView> youTubePlayerViewArrayList = new ArrayList<YouTubePlayerView>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any viewType other than VIEW_TYPE_NEWS_ITEM is treated as a movie row, both here and in
        // onBindViewHolder.
        if (viewType == VIEW_TYPE_NEWS_ITEM) {
            return new NewsItemViewHolder(inflater.inflate(R.layout.adapter_item_news, parent, false));
        } else {
            return new MovieItemViewHolder(inflater.inflate(R.layout.adapter_item_movie, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsAllListData data = itemList.get(position);
        // getItemViewType reads this same field, so the holder passed in is of the type this
        // branch casts to.
        if (data.viewType == VIEW_TYPE_NEWS_ITEM) {
            ((NewsItemViewHolder) holder).setItem(data);
        } else {
            YouTubePlayerView youTubePlayerView = ((MovieItemViewHolder) holder).setItem(mActivity, data);
            if (!youTubePlayerViewArrayList.contains(youTubePlayerView)) {
                youTubePlayerViewArrayList.add(youTubePlayerView);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        NewsAllListData data = itemList.get(position);
        return data.viewType;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setItem(ArrayList<NewsAllListData> itemList) {
        this.itemList = itemList;
    }

    public void setmActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setOnNewsItemClickListener(OnNewsItemClickListener listener) {
        mNewsItemListener = listener;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        mFavoriteListener = listener;
    }

    class NewsItemViewHolder extends RecyclerView.ViewHolder {
        View myView;

        NewsItemViewHolder(View v) {
            super(v);
            this.myView = v;
        }

        public void setItem(NewsAllListData data) {
            // The left cell is always filled, so data.left must not be null.
            RelativeLayout mainLayout = (RelativeLayout) myView.findViewById(R.id.include_views_1);
            set(mainLayout, data.left);
            RelativeLayout mainLayout2 = (RelativeLayout) myView.findViewById(R.id.include_views_2);
            if (data.right == null) {
                // INVISIBLE keeps the empty right cell's space in the layout; the VISIBLE branch
                // is needed because a reused holder may have hidden it.
                mainLayout2.setVisibility(View.INVISIBLE);
            } else {
                mainLayout2.setVisibility(View.VISIBLE);
                set(mainLayout2, data.right);
            }
        }

        /**
         * Every view state is set in both directions because the holder and its cells are reused
         * for other items.
         */
        private void set(RelativeLayout mainLayout, News data) {
            ((TextView) mainLayout.findViewById(R.id.news_content)).setText(data.getTitle());

            // set tagLabel background
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(10);
            // Throws IllegalArgumentException if the tag style is not a colour string
            // Color.parseColor accepts.
            drawable.setColor(Color.parseColor(data.getTagStyle()));
            TextView text = ((TextView) mainLayout.findViewById(R.id.news_label));
            text.setBackgroundDrawable(drawable);
            text.setText(data.getTag());

            // date
            ((TextView) mainLayout.findViewById(R.id.news_date)).setText(NewsDateFormatter.FormatNewsDate(data.getDatetime()));
            if (!data.isNew()) {
                mainLayout.findViewById(R.id.news_new_icon).setVisibility(View.INVISIBLE);
            } else {
                mainLayout.findViewById(R.id.news_new_icon).setVisibility(View.VISIBLE);
            }

            // set fav item
            final ImageView fav = mainLayout.findViewById(R.id.news_fav);
            if (data.isFavorite()) {
                fav.setImageResource(R.drawable.ic_favorite_active);
            } else {
                fav.setImageResource(R.drawable.ic_favorite);
            }

            // Hidden with INVISIBLE, so the heart's space stays reserved in the cell.
            if (data.getHideFavorite()) {
                fav.setVisibility(View.INVISIBLE);
            } else {
                fav.setVisibility(View.VISIBLE);
            }
            fav.setOnClickListener(new onFavoriteClicked(data, fav));

            // The position is getAdapterPosition at bind time, so both cells of a row pass the
            // same value.
            mainLayout.findViewById(R.id.news_grid_item_main_layout).
                    setOnClickListener(new onNewsItemClicked(data, getAdapterPosition()));

            // set thumbnail
            if (!data.getImage().equals("")) {
                final ProgressBar progressBar = mainLayout.findViewById(R.id.news_progress);
                final AspectRatioImageView thumbnail = mainLayout.findViewById(R.id.news_thumbnail);
                // Disable hardware acceleration for the thumbnail.
                thumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The spinner is shown again before each load because a reused holder may have
                // hidden it, and it is hidden once Picasso succeeds or fails.
                progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(data.getImage()).into(thumbnail, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                ((AspectRatioImageView) mainLayout.findViewById(R.id.news_thumbnail)).setImageResource(R.drawable.dummy_image);
                mainLayout.findViewById(R.id.news_progress).setVisibility(View.GONE);
            }

            // A blank or missing shop name hides both the pin and the name with GONE.
            if (KtStringUtil.isNotBlank(data.getFromShopName())) {
                ((ImageView) mainLayout.findViewById(R.id.news_from_shop_pin)).setVisibility(View.VISIBLE);
                ((TextView) mainLayout.findViewById(R.id.news_from_shop_name)).setVisibility(View.VISIBLE);
                ((TextView) mainLayout.findViewById(R.id.news_from_shop_name)).setText(data.getFromShopName());
            } else {
                ((ImageView) mainLayout.findViewById(R.id.news_from_shop_pin)).setVisibility(View.GONE);
                ((TextView) mainLayout.findViewById(R.id.news_from_shop_name)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips the heart according to the model's favorite flag at tap time without changing the News
     * object; the listener receives the item to apply the change.
     */
    class onFavoriteClicked implements View.OnClickListener {
        News data;
        ImageView imageView;

        public onFavoriteClicked(News data, ImageView imageView) {
            this.data = data;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            if (data.isFavorite()) {
                imageView.setImageResource(R.drawable.ic_favorite);
            } else {
                imageView.setImageResource(R.drawable.ic_favorite_active);
            }
            // Uses mActivity as the context, so setmActivity must have been called; writes "1"
            // under is_news_favorite_change as a change marker.
            new SharedPreferencesUtil(mActivity).write("is_news_favorite_change", "1");
            // mFavoriteListener must be registered before any tap.
            mFavoriteListener.onFavoriteClicked(data);
        }
    }

    class onNewsItemClicked implements View.OnClickListener {
        News data;
        int position;

        public onNewsItemClicked(News data, int position) {
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // mNewsItemListener must be registered before any tap; it gets the News of the tapped
            // cell and the row position captured at bind time.
            mNewsItemListener.onNewsItemClicked(data, position);
        }
    }

    /**
     * Static, so it reaches preferences through its own SharedPreferencesUtil built on the
     * application rather than through adapter fields.
     */
    static class MovieItemViewHolder extends RecyclerView.ViewHolder {
        View mView;
        /**
         * Only tracks the most recent quality the player reported.
         */
        PlayerConstants.PlaybackQuality mPlaybackQuality;

        NewsAllListData mData;
        SharedPreferencesUtil prefUtil;
        YouTubePlayerListener mPlayerListener;
        /**
         * Null until the listener's onReady runs; after that, rebinding reuses it.
         */
        YouTubePlayer mYouTubePlayer;

        MovieItemViewHolder(View v) {
            super(v);
            this.mView = v;
            prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
        }

        public YouTubePlayerView setItem(FragmentActivity activity, NewsAllListData data) {
            // Computed before mData is replaced, so it compares the previous item's movie with the
            // new one: true on the first bind, false when rebinding "a" to "a", true for "a" to
            // "b"; TextUtils.equals also treats two nulls as equal.
            boolean movieChanged = mData == null || !TextUtils.equals(mData.movie, data.movie);
            this.mData = data;
            YouTubePlayerView youTubePlayerView = mView.findViewById(R.id.adapter_item_youtube);

            // プレイヤーをアクティビティのライフサイクルに登録
            activity.getLifecycle().addObserver(youTubePlayerView);

            // プレイヤーの準備ができたらミュートし、自動再生設定が有効なら再生する
            youTubePlayerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                    youTubePlayer.mute();
                    // Reads the same setting key with the same second argument as loadOrCue, so
                    // the two agree on autoplay.
                    if (prefUtil.read("setting_movie_autoplay", true)) {
                        youTubePlayer.play();
                    }
                }
            });

            // Reloads only when a ready player exists and the movie id differs, so rebinding the
            // same movie leaves playback as it is; before the player is ready, onReady handles the
            // first load.
            if (mYouTubePlayer != null && movieChanged) {
                loadOrCue(mYouTubePlayer);
            }

            // on ready, load the movie if autoplay is enabled, otherwise cue it.
            if (mPlayerListener == null) {
                // Created once per holder; its callbacks read mData at call time, so they act on
                // the item last bound.
                mPlayerListener = new YouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        // Storing the player here is what lets later binds call loadOrCue
                        // directly.
                        mYouTubePlayer = youTubePlayer;
                        youTubePlayer.mute();
                        loadOrCue(youTubePlayer);

                    }
                    @Override
                    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
                        if (playerState == PlayerConstants.PlayerState.PLAYING) {
                            // Reports a play event with the current item's movie id whenever the
                            // state reaches PLAYING.
                            KtTreasureDataSender.sendNEWS_1_VIDEO_B_VIDEO_VIDEOID_MOVIEPLAY(mData.movie);
                        }
                    }
                    @Override
                    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
                        if(mPlaybackQuality == null) {
                            mPlaybackQuality = playbackQuality;
                            return;
                        }
                        if(mPlaybackQuality!=playbackQuality){
                            mPlaybackQuality = playbackQuality;
                        }
                    }
                    @Override
                    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) { }
                    @Override
                    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) { }
                    @Override
                    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) { }
                    @Override
                    public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) { }
                    @Override
                    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) { }
                    @Override
                    public void onApiChange(@NonNull YouTubePlayer youTubePlayer) { }
                    @Override
                    public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) { }

                };
                youTubePlayerView.addYouTubePlayerListener(mPlayerListener);
            }
            // Returned so onBindViewHolder can add the view to youTubePlayerViewArrayList.
            return youTubePlayerView;
        }

        /**
         * Loads the item's movie when autoplay is on, otherwise cues it. loadVideo starts playback
         * from 0 seconds; cueVideo only prepares the video without playing.
         */
        private void loadOrCue(YouTubePlayer youTubePlayer) {
            // Both branches start at 0 seconds; a change to the setting takes effect on the next
            // load or cue.
            if (prefUtil.read("setting_movie_autoplay", true)) {
                youTubePlayer.loadVideo(mData.movie, 0);
            } else {
                youTubePlayer.cueVideo(mData.movie, 0);
            }
        }
    }

    /**
     * Gets the tapped cell's News and the row position; the left and right cells of one row give
     * the same position.
     */
    public interface OnNewsItemClickListener {
        void onNewsItemClicked(News item, int position);
    }

    /**
     * Gets the News whose heart was tapped; the adapter does not change its favorite flag.
     */
    public interface OnFavoriteClickListener {
        void onFavoriteClicked(News item);
    }
}
