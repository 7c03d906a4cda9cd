/*
 * Shows or hides the share button for a news article and, on tap, opens the system share chooser
 * with the article title and share URL as plain text. onBindView stores the bound data and shows
 * the button only for a non-campaign article with a non-blank share URL; openShareApps later reads
 * that stored data to build the shared text.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ShareCompat;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemShare;

/**
 * <pre>
 * 内容共有セクション用のViewHolderクラス
 * </pre>
 */
public class ViewHolderItemShare extends RenderViewHolder<ItemShare> {

    private Activity mActivity;
    /** 共有ボタン */
    private ImageView mShareBtn;
    /** ニュース詳細のデータ */
    private NewsDetailData mNewsDetailData;

    public ViewHolderItemShare(Activity activity, View itemView) {
        super(itemView);
        this.mActivity = activity;
        mShareBtn = itemView.findViewById(R.id.adapter_item_share_link_button);
    }

    @Override
    public void onBindView(ItemShare model) {
        mNewsDetailData = model.getNewsDetailData();
        // With no data the button is hidden. Campaign articles never show the share button, even
        // when a share URL exists.
        if (mNewsDetailData == null || mNewsDetailData.isShowCampaignButton()) {
            mShareBtn.setVisibility(View.GONE);
        } else {
            // A blank share URL hides the button, so the click listener is only attached when a
            // URL exists.
            if (KtStringUtil.isNotBlank(mNewsDetailData.getShareUrl())) {
                // 共有ボタンの設定
                mShareBtn.setVisibility(View.VISIBLE);
                mShareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL and title are read at click time from the field, which holds the
                        // most recently bound data.
                        openShareApps(mNewsDetailData.getShareUrl());
                    }
                });
            } else {
                mShareBtn.setVisibility(View.GONE);
            }
        }
    }

    /** 共有URLを他アプリで開く */
    private void openShareApps(String shareUrl) {
        if (mNewsDetailData == null) {
            return;
        }
        String title = mNewsDetailData.getTitle();
        // The shared text is the title, a newline, then the URL; a null title becomes the text
        // "null" through string concatenation.
        String content = title + "\n" + shareUrl;

        // The chooser is started from the activity given to the constructor.
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(mActivity);
        builder.setChooserTitle(R.string.menu_article_detail_share_chooser_title);
        builder.setSubject(title);
        builder.setText(content);
        builder.setType("text/plain");
        builder.startChooser();
    }
}
