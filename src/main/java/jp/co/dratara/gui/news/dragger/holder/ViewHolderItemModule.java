/*
 * Declares the views and helpers for a module row of the news detail screen, including a nested
 * RecyclerView with its own child adapter and layout manager. The constructor only passes the item
 * view to RenderViewHolder, and onBindView leaves the view unchanged, so rows of this type show
 * the layout as it was inflated.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemModule;

/**
 * お知らせ詳細画面用 ViewHolder
 */
public class ViewHolderItemModule extends RenderViewHolder<ItemModule> {

    private KtBaseController mKtBaseController;

    private View mContentContainer;

    // サムネイル
    private ImageView mThumbnail;

    // モジュールID
    private TextView mModuleId;

    // コンテンツID
    private TextView mContentId;

    // 本文
    private TextView mBody;

    // ChildAdapter
    private ViewHolderItemModuleChildAdapter mAdapter;

    // RecyclerView
    private RecyclerView mRecyclerView;

    // LayoutManager
    private LinearLayoutManager mLayoutManager;

    // リソース
    private Resources mResources;

    // アンケートコンテナ
    private LinearLayout mEnqueteContainer;

    // アンケート質問
    private TextView mEnqueteQuestion;

    // コンテキスト
    private Context mContext;

    /**
     * コンストラクタ
     */
    public ViewHolderItemModule(View itemView, Activity activity) {
        super(itemView);

    }

    /**
     * Binding makes no change to the view, whatever the item holds.
     */
    @Override
    public void onBindView(ItemModule item) {

    }
}
