/*
 * Renders one entry of a news article's related-article list and opens the tapped article.
 * onBindView shows the section header only for index 0 and a bottom margin only for the last
 * entry, styles the tag chip from color strings in NewsDetailRelatedData, loads the thumbnail with
 * Picasso, and installs a click listener. A click sends an analytics event, then asks
 * KtBaseController to fetch the article detail by content id. On a non-null result it finishes the
 * host if that host is a NewsDetailActivity, then starts CampaignDetailActivity or
 * NewsDetailActivity with the detail in a bundle. mContext comes from the bound model and
 * mActivity from the constructor; the fetch casts mActivity to FragmentActivity to get its
 * fragment manager.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.NewsDetailActivity;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.controller.KtBaseControllerCommonParameter;
import jp.co.dratara.basefw.controller.KtBaseControllerListener;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailRelatedData;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.CampaignDetailActivity;
import jp.co.dratara.gui.news.dragger.item.ItemRelatedArticle;
import jp.co.dratara.util.picasso.ImageSizeTransformation;

/**
 * <pre>
 * 関連記事のセクション用のViewHolderクラス
 * </pre>
 */
public class ViewHolderItemRelatedArticle extends RenderViewHolder<ItemRelatedArticle> {

    private Context mContext;
    /**
     * Index of the first list entry, the only one that shows the section header.
     */
    private final static int INDEX = 0;
    private LinearLayout mMainLayout;
    private TextView mHeaderTitle;
    private TextView mTag;
    private TextView mNewsTitle;
    private ImageView mThumbnail;
    private View mBottomMarginView;
    /**
     * Shared controller instance that performs the detail fetch on click.
     */
    private KtBaseController mKtBaseController;
    private Activity mActivity;
    /**
     * Rebuilt on each completed fetch; only its last value is kept.
     */
    private Intent mIntent;

    public ViewHolderItemRelatedArticle(Activity activity, View itemView) {
        super(itemView);
        this.mActivity = activity;
        mMainLayout = itemView.findViewById(R.id.adapter_item_related_article_main_layout);
        mHeaderTitle = itemView.findViewById(R.id.adapter_item_related_article_header_title);
        mBottomMarginView = itemView.findViewById(R.id.adapter_item_related_article_bottom_margin_view);
        mTag = itemView.findViewById(R.id.adapter_item_related_article_news_tag);
        mNewsTitle = itemView.findViewById(R.id.adapter_item_related_article_title);
        mThumbnail = itemView.findViewById(R.id.adapter_item_related_article_thumbnail);
        mKtBaseController = KtBaseController.getInstance();
    }

    @Override
    public void onBindView(ItemRelatedArticle model) {
        // The context used for startActivity comes from the model and is replaced on each bind,
        // unlike mActivity, which is fixed by the constructor.
        mContext = model.getContext();
        // 最初の要素にヘッダーテキストをセット
        if (model.getIndex() == INDEX) {
            mHeaderTitle.setVisibility(View.VISIBLE);
        } else {
            mHeaderTitle.setVisibility(View.GONE);
        }

        // 最後の要素にのみ下マージン追加
        try {
            // Example: with a total of 3, index 2 shows the margin and indexes 0 and 1 hide it. If
            // reading the index or total throws, the error is only logged and the margin keeps the
            // visibility from the previous bind.
            if (model.getIndex() + 1 == model.getTotal()) {
                mBottomMarginView.setVisibility(View.VISIBLE);
            } else {
                mBottomMarginView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NewsDetailRelatedData data = model.getNewsDetailRelatedData();

        // タグ
        if (!data.getTagStyle().isEmpty()) {
            mTag.setVisibility(View.VISIBLE);
            mTag.setText(data.getTag());
            mTag.setTextColor(Color.parseColor(data.getTagFont()));
            ViewCompat.setBackgroundTintMode(mTag, PorterDuff.Mode.MULTIPLY);
            // A single empty state set matches every view state, so the one style color applies
            // whatever state the tag is in.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{}
                    },
                    new int[]{
                            Color.parseColor(data.getTagStyle())
                    });
            ViewCompat.setBackgroundTintList(mTag, colorStateList);
            // The background is also tinted through a wrapped drawable, which is then set back as
            // the background; setBackgroundDrawable is the API for versions below JELLY_BEAN.
            Drawable drawable = DrawableCompat.wrap(mTag.getBackground());
            if (drawable != null) {
                DrawableCompat.setTint(drawable, Color.parseColor(data.getTagStyle()));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mTag.setBackgroundDrawable(drawable);
                } else {
                    mTag.setBackground(drawable);
                }
            }
        } else {
            mTag.setVisibility(View.GONE);
        }

        mNewsTitle.setText(data.getTitle());
        // Visibility is reset on every bind because recycled holders reuse the same views.
        mThumbnail.setVisibility(View.VISIBLE);
        if (KtStringUtil.isNotBlank(data.getImage())) {
            // The placeholder shows until the remote image arrives or if loading fails.
            Picasso.get()
                    .load(data.getImage())
                    .placeholder(R.drawable.ic_noimage)
                    .transform(new ImageSizeTransformation(320))
                    .into(mThumbnail);
        } else {
            // Cancels any load still pending from an earlier bind of this recycled view, so it
            // cannot later replace the no-image picture set on the next line.
            Picasso.get().cancelRequest(mThumbnail);
            mThumbnail.setImageResource(R.drawable.ic_noimage);
        }

        // セルの設定
        mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event pairs the base article's content id with the tapped
                // article's content id.
                if (data != null) {
                    // ★NEWS_1_2_DETAIL_B_NEWS
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_REFERENCE(
                            data.getBaseContentId(), data.getContentId());
                }
                // 詳細画面遷移のリクエスト送信
                mKtBaseController.getNewsDetailFromServer(new KtBaseControllerListener.KTCGetNewsDetailCompleteListener() {

                    // The result code is not inspected; only a non-null detail leads to
                    // navigation, and a null one leaves the screen unchanged.
                    @Override
                    public void onGetNewsDetailComplete(int result, NewsDetailData newsDetailData) {
                        // nullチェック
                        if (newsDetailData != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("news_detail", newsDetailData);
                            bundle.putString("news_id", newsDetailData.getContentId());
                            // キャンペーンまたはニュースの詳細画面遷移
                            if (newsDetailData.getIsShowCampaignButton() == 1) {
                                // Finishing a NewsDetailActivity host before starting the next
                                // screen keeps chains of related-article taps from stacking detail
                                // screens.
                                if (mActivity != null && mActivity instanceof NewsDetailActivity) {
                                    mActivity.finish();
                                }
                                mIntent = new Intent(mContext, CampaignDetailActivity.class);
                                mIntent.putExtras(bundle);
                                // 重複起動させないように、このアクティビティより上にあるアクティビティをすべて削除
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(mIntent);
                            } else {
                                if (mActivity != null && mActivity instanceof NewsDetailActivity) {
                                    mActivity.finish();
                                }
                                mIntent = new Intent(mContext, NewsDetailActivity.class);
                                mIntent.putExtras(bundle);
                                // 重複起動させないように、このアクティビティより上にあるアクティビティをすべて削除
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(mIntent);
                            }
                        }
                    }
                }, new KtBaseControllerCommonParameter(((FragmentActivity) mActivity).getSupportFragmentManager(), CampaignDetailActivity.class.getName(), YaokoApplication.getInstance().getRequestQueue()), data.getContentId());
            }
        });
    }
}
