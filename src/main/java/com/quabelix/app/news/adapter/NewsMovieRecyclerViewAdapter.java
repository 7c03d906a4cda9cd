/*
 * Binds a list of Movies to rows that each show a title, a start date and an embedded YouTube
 * player. The host supplies the list, the activity and the NewsMovieFragment through setters
 * before rows are bound, because each bind registers the player view with the activity's lifecycle
 * and hands the fragment to the player callbacks. Each holder attaches one player listener for its
 * lifetime. When the player becomes ready, that listener mutes it, cues the holder's current
 * movie, keeps the player and tells the fragment; later binds cue the new movie on that stored
 * player directly.
 */
package com.quabelix.app.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.R;
import com.quabelix.app.news.NewsMovieFragment;
import com.quabelix.app.news.model.Movies;

import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtDatetimeUtil;

public class NewsMovieRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 until setItem supplies a list.
     */
    private ArrayList<Movies> itemList = new ArrayList<>();
    private FragmentActivity mActivity;
    private NewsMovieFragment mFragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only one row type exists, so every holder is a MovieItemViewHolder and the cast in
        // onBindViewHolder always matches.
        return new MovieItemViewHolder(inflater.inflate(R.layout.adapter_item_news_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Movies data = itemList.get(position);
        ((MovieItemViewHolder) holder).setItem(mActivity, mFragment, data);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setItem(ArrayList<Movies> itemList) {
        // Stores the reference only; the caller must notify the adapter after replacing it.
        this.itemList = itemList;
    }

    public void setmActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setmFragment(NewsMovieFragment fragment) {
        mFragment = fragment;
    }

    public static class MovieItemViewHolder extends RecyclerView.ViewHolder {
        View mView;
        Movies mData;
        /**
         * Null until the listener's onReady runs; once set, it is used to cue the items of later
         * binds.
         */
        public YouTubePlayer mPlayer;
        PlayerConstants.PlaybackQuality mPlaybackQuality;
        /**
         * Passed to the fragment when the player becomes ready; stays -1 unless something else
         * writes this public field.
         */
        public int loading = -1;
        YouTubePlayerListener mListener;

        MovieItemViewHolder(View v) {
            super(v);
            this.mView = v;
        }

        public void setItem(FragmentActivity activity, NewsMovieFragment mFragment, Movies data) {
            this.mData = data;
            YouTubePlayerView youTubePlayerView = mView.findViewById(R.id.adapter_item_youtube);

            // プレイヤーをアクティビティのライフサイクルに登録
            activity.getLifecycle().addObserver(youTubePlayerView);

            // Title
            ((TextView) mView.findViewById(R.id.title)).setText(mData.title);

            // Date
            TextView date = (TextView) mView.findViewById(R.id.date);
            // datetimeStart is a Unix time string: a non-numeric value makes Long.parseLong throw
            // NumberFormatException, and a null value leaves the date text unchanged.
            if (mData.datetimeStart != null) {
                date.setText(KtDatetimeUtil.getYYYYMMDDJPNStringFromUnixTime(Long.parseLong(mData.datetimeStart)));
            }

            // Cue the movie when the player is ready. The listener is added once per holder and
            // reads the holder's current item.
            if (mListener == null) {
                // The anonymous listener reads mData at callback time, so it reports on whichever
                // item the holder was last bound to; the fragment it calls is the one captured on
                // the first bind.
                mListener = new YouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        youTubePlayer.mute();
                        youTubePlayer.cueVideo(mData.movieDataId, 0);
                        mPlayer = youTubePlayer;
                        mFragment.onReadyYoutubePlayer(loading);
                    }

                    @Override
                    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
                        if (playerState == PlayerConstants.PlayerState.PLAYING) {
                            // Sends a play event with the id of the movie currently bound to this
                            // holder, each time the state reaches PLAYING.
                            KtTreasureDataSender.sendNEWS_1_4_VIDEO_B_VIDEO_VIDEOID_MOVIEPLAY(mData.movieDataId);
                        }
                    }

                    @Override
                    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
                        // Keeps the latest reported quality: the first report is stored and
                        // returns, and later ones overwrite it when different.
                        if (mPlaybackQuality == null) {
                            mPlaybackQuality = playbackQuality;
                            return;
                        }
                        if (mPlaybackQuality != playbackQuality) {
                            mPlaybackQuality = playbackQuality;
                        }
                    }

                    @Override
                    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
                    }

                    @Override
                    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {
                    }

                    @Override
                    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {
                    }

                    @Override
                    public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {
                    }

                    @Override
                    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {
                    }

                    @Override
                    public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                    }

                    @Override
                    public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {
                    }
                };
                youTubePlayerView.addYouTubePlayerListener(mListener);
            }
            // When the player is already ready, the new item is muted and cued here at 0 seconds
            // instead of through onReady.
            if (mPlayer != null) {
                mPlayer.mute();
                mPlayer.cueVideo(mData.movieDataId, 0);
            }
        }
    }
}
