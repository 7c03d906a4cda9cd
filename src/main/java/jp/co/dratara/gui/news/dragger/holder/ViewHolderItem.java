/*
 * Binds one news detail entry to its card on the news detail screen. The card shows a tag chip
 * coloured from the entry's colour strings, a NEW icon, a relative date, the shop name, the title
 * and a campaign end date, plus either a tappable thumbnail that opens ImagePickupViewActivity or
 * an embedded YouTube player. onBindView stores the entry in mNewsDetailData, and the player
 * callbacks read it later, so they always act on the most recently bound entry. The holder
 * registers itself as the player's listener: onReady mutes and then loads or cues the video
 * depending on a stored preference, and onStateChange logs playback. Analytics events go through
 * KtTreasureDataSender on image tap, on player ready and on each change to playing.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.media.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.Item;
import jp.co.dratara.util.DateTime;
import jp.co.dratara.util.ImagePickupViewActivity;
import jp.co.dratara.util.picasso.ImageSizeTransformation;

/**
 * お知らせ詳細画面用 ViewHolder
 */
public class ViewHolderItem extends RenderViewHolder<Item> implements YouTubePlayerListener {

    TextView textView;

    // 当ViewHolderに紐づくNewsDetailData
    private NewsDetailData mNewsDetailData;

    // ニューステロップ
    TextView mNewsTag;
    // new アイコン
    ImageView mNewIcon;
    // 日付
    TextView mDate;
    // ニュース画像
    ImageView mThumbnail;
    private LinearLayout mLinearLayoutThumbnail;

    // ニューストップヘッダーエリアタイトル
    TextView mHeaderTitle;
    // ニューストップヘッダーエリア店舗名
    TextView mStoreNname;
    // 終了日
    private TextView mPeriodEnd;

    private LinearLayout mLinearLayoutYouTube;
    private YouTubePlayerView mYouTubePlayerView;
    private boolean mIsPaused = false;//YouTubePlayerViewがpause状態であることを保持
    private boolean mIsResume = false;//YouTubePlayerViewがresume状態であることを保持
    private boolean mIsPlaying = false;//YouTubePlayerViewが再生中であることを保持
    private AppCompatActivity mActivity;

    private String mVideoId;
    private int mTimemills;
    private Lifecycle mLifecycle;

    private KtBaseController mKtBaseController;

    // コンテキスト
    private Context mContext;

    /**
     * Read in onReady for the autoplay setting; built once per holder from the application
     * instance.
     */
    private SharedPreferencesUtil prefUtil;

    /**
     * コンストラクタ
     */
    public ViewHolderItem(Activity activity, View itemView) {
        super(itemView);

        mActivity = (AppCompatActivity) activity;

        textView = itemView.findViewById(R.id.text);

        mNewsTag = itemView.findViewById(com.quabelix.app.R.id.adapter_item_news_tag);
        mNewIcon = itemView.findViewById(com.quabelix.app.R.id.adapter_item_new_icon);
        mDate = itemView.findViewById(com.quabelix.app.R.id.adapter_item_date);
        mThumbnail = itemView.findViewById(com.quabelix.app.R.id.adapter_item_thumbnail);
        mLinearLayoutThumbnail = itemView.findViewById(com.quabelix.app.R.id.adapter_item_thumbnail_layout);
        mHeaderTitle = itemView.findViewById(com.quabelix.app.R.id.adapter_item_news_header_title);
        mStoreNname = itemView.findViewById(com.quabelix.app.R.id.adapter_item_news_header_store_name);
        mPeriodEnd = itemView.findViewById(com.quabelix.app.R.id.adapter_item_period_end);

        mLinearLayoutYouTube = itemView.findViewById(com.quabelix.app.R.id.adapter_item_youtube_layout);
        mYouTubePlayerView = itemView.findViewById(com.quabelix.app.R.id.adapter_item_youtube);

        mKtBaseController = KtBaseController.getInstance();

        // Application context, used only as the component source for the image viewer Intent; the
        // launch itself goes through mActivity.
        mContext = KtBaseApplication.getInstance().getApplicationContext();

        prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
    }

    /**
     * Must run before any player callback, because onReady and onStateChange read the
     * mNewsDetailData set here; rebinding the holder changes which entry those callbacks use.
     */
    @Override
    public void onBindView(final Item itemEdit) {

        mNewsDetailData = itemEdit.getNewsDetailData();

        // お知らせタグ
        if (!(mNewsDetailData.getTagStyle().isEmpty())) {
            // Runs only when a tag background colour is given. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse, so getTagFont and getTagStyle
            // must hold forms such as #RRGGBB.
            mNewsTag.setText(mNewsDetailData.getTag());
            mNewsTag.setTextColor(Color.parseColor(mNewsDetailData.getTagFont()));

            ViewCompat.setBackgroundTintMode(mNewsTag, PorterDuff.Mode.MULTIPLY);
            // A single empty state set matches every view state, so the one parsed colour applies
            // whether the chip is pressed, focused or idle; MULTIPLY mode blends it with the
            // background drawable's own pixels.
            ColorStateList colorState = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{Color.parseColor(mNewsDetailData.getTagStyle())});

            ViewCompat.setBackgroundTintList(mNewsTag, colorState);

            // The background drawable is also wrapped, tinted directly and set back onto the view,
            // in addition to the view-level tint list.
            Drawable d = DrawableCompat.wrap(mNewsTag.getBackground());
            if (d != null) {
                DrawableCompat.setTint(d, Color.parseColor(mNewsDetailData.getTagStyle()));

                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < 16) {
                    mNewsTag.setBackgroundDrawable(d);
                } else {
                    mNewsTag.setBackground(d);
                }
            }
        }

        // お知らせNEWアイコン
        if (mNewsDetailData.getIsNew() == 0) {
            // Any getIsNew value other than 0, such as 1 or 2, shows the icon.
            mNewIcon.setVisibility(View.GONE);
        } else {
            mNewIcon.setVisibility(View.VISIBLE);
        }

        // お知らせ日付
        setDateText(mNewsDetailData);


        // 店舗
        if (mNewsDetailData.getFromShopName().isEmpty()) {
            mStoreNname.setVisibility(View.GONE);
        } else {
            mStoreNname.setVisibility(View.VISIBLE);
            mStoreNname.setText(mNewsDetailData.getFromShopName());
        }

        // 動画
        if (mNewsDetailData.getMovieDataId() != null) {
            // A null movie id leaves both the YouTube and thumbnail layouts as they were. An empty
            // id selects the image branch, and a non-empty id selects the player.
            if (mNewsDetailData.getMovieDataId().isEmpty()) {
                // 画像
                if (!"".equals(mNewsDetailData.getImage()) && !"null".equals(mNewsDetailData.getImage())) {
                    // An empty image value or the literal text "null" counts as no image. The URL
                    // and content id are captured here because the click listener runs after this
                    // bind and needs the values of this entry.
                    final String imageUrl = mNewsDetailData.getImage();
                    final String contentId = mNewsDetailData.getContentId();
                    mLinearLayoutYouTube.setVisibility(View.GONE);
                    mLinearLayoutThumbnail.setVisibility(View.VISIBLE);
                    mThumbnail.setVisibility(View.VISIBLE);
                    // Picasso loads the URL asynchronously, applies ImageSizeTransformation with
                    // 720, and places the result into mThumbnail.
                    Picasso.get().load(mNewsDetailData.getImage()).transform(new ImageSizeTransformation(
                            720)).into(mThumbnail);
                    mThumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(mContext, ImagePickupViewActivity.class);
                            i.putExtra("image_url", imageUrl);
                            i.putExtra("content_id", contentId);
                            i.putExtra("call_type", 0);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // On API 21 and above the thumbnail is passed as a shared element
                            // named "image" for the scene transition; older versions launch
                            // without the transition.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mActivity.startActivity(i, ActivityOptions.makeSceneTransitionAnimation(mActivity,
                                        mThumbnail, "image").toBundle());
                            } else {
                                mActivity.startActivity(i);
                            }
                            // Logged after the launch, with the same content id that was passed to
                            // the viewer.
                            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNTAPIMAGEMAIN(contentId);
                        }
                    });
                } else {
                    // 画像がなければサムネイルを非表示にする
                    mThumbnail.setVisibility(View.GONE);
                }
            } else {
                mLinearLayoutYouTube.setVisibility(View.VISIBLE);
                mLinearLayoutThumbnail.setVisibility(View.GONE);

                mVideoId = mNewsDetailData.getMovieDataId();
                mLifecycle = mActivity.getLifecycle();
                if (mNewsDetailData.getMovieDataId() != null) {
                    // YouTubePlayerView is a lifecycle observer, so it follows the activity's
                    // lifecycle events. Adding this holder as a listener routes player events to
                    // the callbacks below, starting with onReady.
                    mLifecycle.addObserver(mYouTubePlayerView);

                    mYouTubePlayerView.addYouTubePlayerListener(this);
                }
            }
        }

        // ヘッダ
        mHeaderTitle.setText(mNewsDetailData.getTitle());
        // With a multiplier of 0, each line's height is only the added amount, 1.8 times the text
        // size: a 20 px title gets 36 px lines.
        mHeaderTitle.setLineSpacing(mHeaderTitle.getTextSize() * 1.8F, 0);

        // 実施キャンペーンの場合
        if (mNewsDetailData.isShowCampaignButton()) {
            mPeriodEnd.setVisibility(View.VISIBLE);
            // 期間
            long periodEnd = KtStringUtil.convertStringToLong(mNewsDetailData.getCampaignData().getPeriodEnd());
            // The campaign end string is converted to a long by KtStringUtil, formatted by
            // KtDatetimeUtil.getYYYYMMDDJPNStringFromUnixTime, and inserted into the expiration
            // text resource.
            mPeriodEnd.setText(mActivity.getString(com.quabelix.app.R.string.campaign_detail_expiration_date_text,
                    KtDatetimeUtil.getYYYYMMDDJPNStringFromUnixTime(periodEnd)));
        } else {
            // Entries without a campaign button hide the end date, so a reused holder does not
            // keep an earlier campaign's date.
            mPeriodEnd.setVisibility(View.GONE);
        }
    }

    /**
     * お知らせ日付の表示を設定する.<br>
     *
     * @param data お知らせデータ
     */
    private void setDateText(NewsDetailData data) {

        // Any failure, including a cast or parse error, ends in the catch block with empty date
        // text.
        try {
            // 通知日付
            String datetimeStart = data.getDatetimeStart();
            // yyyy/MM/dd HH:mm:ss 変換用
            SimpleDateFormat sdf1 =
                    (SimpleDateFormat) DateFormat.getDateInstance();
            // The instance is cast to SimpleDateFormat so a fixed pattern can be applied.
            // datetimeStart must have a four-digit year, slash separators and a 24-hour time with
            // seconds.
            sdf1.applyPattern("yyyy/MM/dd HH:mm:ss");

            Date date = sdf1.parse(datetimeStart);
            //基準日を生成
            Calendar standardDay = Calendar.getInstance();
            // Truncating today to midnight makes the comparison by calendar day rather than by the
            // current time of day.
            standardDay.set(Calendar.HOUR_OF_DAY, 0);
            standardDay.set(Calendar.MINUTE, 0);
            standardDay.set(Calendar.SECOND, 0);
            standardDay.set(Calendar.MILLISECOND, 0);

            // 基準日と通知日の差を計算(日数)
            int diffDays = DateTime.differenceDays(standardDay.getTime(), date);

            // The differenceDays result between midnight today and the start date picks the text.
            // A result of 1 or 0 takes one of the two fixed labels. Any other result, negatives
            // included, formats the date as month/day without padding, so month 3, day 5 gives
            // 3/5.
            String convDateStr = "";
            // 1 ... 昨日
            if (diffDays == 1) {
                convDateStr = "\u6628\u65e5";
                // 0 ... 今日
            } else if (diffDays == 0) {
                convDateStr = "\u4eca\u65e5";
                // その他 ... M/d
            } else {
                SimpleDateFormat sdf =
                        (SimpleDateFormat) DateFormat.getDateInstance();
                sdf.applyPattern("M/d");
                convDateStr = sdf.format(date);
            }

            mDate.setText(convDateStr);

        } catch (Exception e) {

            // もし日付の変換でエラーがでたら空で表記
            mDate.setText("");
        }
    }

    @Override
    public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {
    }

    @Override
    public void onError(@NonNull YouTubePlayer youTubePlayer,
                        @NonNull PlayerConstants.PlayerError playerError) {
    }

    @Override
    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer,
                                        @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
        // Both branches store the new value, so mPlaybackQuality always ends as the most recently
        // reported quality. It stays null until the first report.
        if (mPlaybackQuality == null) {
            mPlaybackQuality = playbackQuality;
        } else if (mPlaybackQuality != playbackQuality) {
            mPlaybackQuality = playbackQuality;
        }
    }

    PlayerConstants.PlaybackQuality mPlaybackQuality;

    @Override
    public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer,
                                     @NonNull PlayerConstants.PlaybackRate playbackRate) {
    }

    /**
     * Muting happens before the video is loaded or cued. The setting_movie_autoplay preference,
     * true when unset, chooses between loadVideo, which starts playing at 0 seconds, and cueVideo,
     * which only prepares the video. The event is sent on every ready, whichever path runs.
     */
    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        // ミュートにする
        youTubePlayer.mute();
        if (prefUtil.read("setting_movie_autoplay", true)) {
            youTubePlayer.loadVideo(mNewsDetailData.getMovieDataId(), 0);
        } else {
            youTubePlayer.cueVideo(mNewsDetailData.getMovieDataId(), 0);
        }
        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAYMAIN(mNewsDetailData.getContentId());
    }

    @Override
    public void onStateChange(@NonNull YouTubePlayer youTubePlayer,
                              @NonNull PlayerConstants.PlayerState playerState) {
        // Fires on each change into PLAYING, so resuming after a pause or replaying logs the
        // autoplay event again, not only on the first start.
        if (playerState == PlayerConstants.PlayerState.PLAYING) {
            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPMOVIEPLAYMAIN_AUTOPLAY(mNewsDetailData.getContentId());
        }
    }

    @Override
    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {
    }

    @Override
    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {
    }

    @Override
    public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

    }
}
