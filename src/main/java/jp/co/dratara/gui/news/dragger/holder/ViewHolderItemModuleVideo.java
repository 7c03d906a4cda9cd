/*
 * Binds a news-detail video module to an embedded YouTube player view and reports playback to
 * analytics. The constructor finds the player view and opens preferences; onBindView stores the
 * module and article data, adds the view as an observer of the host activity's lifecycle, and
 * registers this holder as a player listener so the library calls onReady. onReady keeps the
 * player, mutes it, and either loads or cues the module's movie according to the
 * "setting_movie_autoplay" preference (default true), then sends a play event. onStateChange sends
 * another event on each change to PLAYING. Because onReady and onStateChange read the stored data,
 * onBindView must run before the player reports readiness.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemModuleVideo;

/**
 * <pre>
 * Videoモジュール用のViewHolderクラス
 * </pre>
 */
public class ViewHolderItemModuleVideo extends RenderViewHolder<ItemModuleVideo> implements YouTubePlayerListener {

    /**
     * Host activity cast from the constructor argument; only its lifecycle is used, read again on
     * each bind.
     */
    private AppCompatActivity mActivity;
    /** youtube view */
    private YouTubePlayerView mYouTubePlayerView;
    /** youtube player */
    private YouTubePlayer mYouTubePlayer;
    /** 動画品質 */
    PlayerConstants.PlaybackQuality mPlaybackQuality;

    /**
     * Lifecycle of the host activity; the player view is added to it as an observer during each
     * bind that has a movie id.
     */
    private Lifecycle mLifecycle;

    /**
     * Set in onBindView and read by onReady and onStateChange for the content id; it always
     * reflects the most recently bound item.
     */
    private NewsDetailData mNewsDetailData;
    /**
     * Supplies the movie id and module id, so it must be set by onBindView before any player
     * callback arrives.
     */
    private NewsDetailModuleData mNewsDetailModuleData;

    /** 設定保存(Android) */
    SharedPreferencesUtil prefUtil;

    /**
     * View部品のセットアップ
     */
    public ViewHolderItemModuleVideo(Activity activity, View view) {
        super(view);
        // Throws ClassCastException at construction if the activity is not an AppCompatActivity.
        this.mActivity = (AppCompatActivity) activity;
        mYouTubePlayerView = view.findViewById(R.id.view_holder_item_module_child_adapter_video_layout_youtube_player_view);

        // 設定保存(Android)
        prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
    }

    /**
     * 各View部品とDataとの紐づけ処理
     */
    @Override
    public void onBindView(ItemModuleVideo model) {
        // DataからDetailDataを取得
        mNewsDetailModuleData = model.getNewsDetailModuleData();
        mNewsDetailData = model.getNewsDetailData();
        mLifecycle = mActivity.getLifecycle();

        // With no movie id this bind registers nothing and loads nothing, so the player keeps
        // whatever it had before.
        if (mNewsDetailModuleData.getMovieDataId() != null) {
            // YouTubePlayerViewとLifecycleの紐付け
            mLifecycle.addObserver(mYouTubePlayerView);
            // リスナー登録
            mYouTubePlayerView.addYouTubePlayerListener(this);
            // 再利用時は準備完了済みのプレイヤーで読み込み
            if (mYouTubePlayer != null) {
                // mYouTubePlayer is set only inside onReady, so a non-null value means an earlier
                // bind reached readiness; calling onReady directly loads the newly bound movie id
                // on that same player.
                onReady(mYouTubePlayer);
            }
        }
    }

    /**
     * プレイヤーの準備が完了した場合の処理
     */
    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Kept so a later bind of this recycled holder can reuse the ready player.
        mYouTubePlayer = youTubePlayer;
        // 自動再生
        youTubePlayer.mute();

        // 設定読み込み
        boolean autoPlay = prefUtil.read("setting_movie_autoplay", true);
        // loadVideo starts playback from 0 seconds, while cueVideo only prepares the video and
        // waits for the user to start it.
        if (autoPlay) {
            youTubePlayer.loadVideo(mNewsDetailModuleData.getMovieDataId(), 0);
        } else {
            youTubePlayer.cueVideo(mNewsDetailModuleData.getMovieDataId(), 0);
        }

        // ★NEWS_1_2_DETAIL_B_NEWS
        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAY(mNewsDetailData.getContentId(), mNewsDetailModuleData.getModuleId());
    }

    /**
     * プレイヤーの状態が変更になった場合の処理
     */
    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        // Fires on every change into PLAYING, including a resume after a pause, so one viewing can
        // send this event more than once.
        if (state == PlayerConstants.PlayerState.PLAYING) {
            // ★NEWS_1_2_DETAIL_B_NEWS
            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAY_AUTOPLAY(
                    mNewsDetailData.getContentId(), mNewsDetailModuleData.getModuleId());
        }
    }

    /** プレイバックレート変更の場合の処理 */
    @Override
    public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {
        // none
    }

    /**
     * 品質変更の場合の処理
     */
    @Override
    public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {
        // The first reported quality is only recorded.
        if (mPlaybackQuality == null) {
            mPlaybackQuality = playbackQuality;
            return;
        }
        // A repeat of the stored quality leaves the field as it is; any other value replaces it,
        // so the field always ends up holding the latest quality, which nothing in this class
        // reads.
        if (mPlaybackQuality == playbackQuality) {
            return;
        }
        mPlaybackQuality = playbackQuality;
    }

    /** 動画時間を取得した場合の処理 */
    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float v) {
        // none
    }

    /** 現在の再生秒数を取得する */
    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float v) {
        // none
    }

    /**
     * 動画の読み込み割合が変化した場合の処理
     */
    @Override
    public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float v) {
        // none
    }

    /** 動画IDを取得した場合の処理 */
    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String s) {
        // none
    }

    /** APIが変更された場合の処理 */
    @Override
    public void onApiChange(YouTubePlayer youTubePlayer) {
        // none
    }

    /** エラーが発生した場合の処理 */
    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
        // none
    }
}
