/*
 * Shows a news entry's hashtags as one line of text. onBindView joins every hashtag name from the
 * entry's list and hides the text view when the list is null or empty. A null entry returns before
 * the view is touched.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quabelix.app.R;

import java.util.List;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsHashtagData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemHashtag;

/**
 * お知らせ詳細画面用 ViewHolder
 */
public class ViewHolderItemHashtag extends RenderViewHolder<ItemHashtag> {

    // ハッシュタグリスト
    private TextView mHashtagList;

    // アクティビティ
    private Activity mActivity;

    /**
     * コンストラクタ
     */
    public ViewHolderItemHashtag(Activity activity, View itemView) {
        super(itemView);

        mActivity = activity;
        mHashtagList = itemView.findViewById(R.id.adapter_item_hashtag_list);
    }

    @Override
    public void onBindView(ItemHashtag itemHashtag) {

        NewsDetailData mNewsDetailData = itemHashtag.getNewsDetailData();

        // お知らせがnullの場合
        if (mNewsDetailData == null) {

            // Returning here keeps whatever visibility and text a previous bind set on this reused
            // view.
            return;
        }

        // ハッシュタグ表示
        List<NewsHashtagData> hshtagList = mNewsDetailData.getHashtagDataList();
        if (hshtagList != null && !hshtagList.isEmpty()) {

            mHashtagList.setVisibility(View.VISIBLE);

            // 表示ハッシュタグ文字列作成
            String hashtagStr = "";
            for (NewsHashtagData obj : hshtagList) {
                // Each name is followed by three spaces, the last one included, so names a and b
                // give "a   b   ".
                hashtagStr += obj.getHashtagName() + "   ";
            }

            mHashtagList.setText(hashtagStr);
        } else {
            // Hidden rather than emptied, so no blank row takes space.
            mHashtagList.setVisibility(View.GONE);
        }
    }
}
