/*
 * RecyclerView adapter that shows a flyer's thumbnails from a list of URL strings and reports taps
 * to an ItemClick listener. Each row is one ImageView. An entry equal to "katta_link_dummy" shows
 * a link icon and calls onFlyerLinkClick. Any other entry is loaded with Picasso, and a tap on it
 * calls onItemClick with the row position. The list and listener come from the two-argument
 * constructor.
 */
package com.quabelix.app.flyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.quabelix.app.R;

import java.util.List;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.util.ItemClick;
import jp.co.dratara.util.picasso.ImageSizeTransformation;

/**
 * FlyerDetail's ThumbnailsRecyclerViewAdapter
 */
public class FlyerDetailThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent's context each time onCreateViewHolder runs, rather than once in a
     * constructor.
     */
    private LayoutInflater mLayoutInflater;
    private List<String> mThumbnailList;
    private Context mContext;
    private ItemClick.FlyerDetailThumbnailAdapterOnItemClickListener mItemClickListener;

    /**
     * constructor
     */
    public FlyerDetailThumbnailAdapter() { }

    /**
     * コンストラクタ
     *
     * @param thumbnailList サムネ画像のリスト
     * @param itemClickListener インデックスでサムネが選択された場合に検知するリスナー
     */
    public FlyerDetailThumbnailAdapter(List<String> thumbnailList, ItemClick.FlyerDetailThumbnailAdapterOnItemClickListener itemClickListener) {
        // The list is kept by reference, so changes the caller makes show up on the next bind or
        // count.
        mThumbnailList = thumbnailList;
        mItemClickListener = itemClickListener;
        mContext = KtBaseApplication.getInstance().getApplicationContext();
    }

    /**
     * @param parent recyclerview
     * @param viewType このアダプターは1種類状態のViewしか利用しないため未使用
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        View view = mLayoutInflater.inflate(R.layout.flyer_detail_thumbnail_adapter_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // 特別URLの場合はリンクアイコンを表示
        if(mThumbnailList.get(position).equals("katta_link_dummy")) {
            // Matched by exact string equality; the link entry takes a row position like any
            // thumbnail, so positions passed to onItemClick count it too.
            itemViewHolder.thumbnai.setImageResource(R.drawable.ic_flyer_link);
            itemViewHolder.thumbnai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onFlyerLinkClick();
                }
            });
        } else {
            // view holderの position にある thumbnail をviewに流し込む
            Picasso.get().load(mThumbnailList.get(position))
                    .placeholder(R.drawable.ic_noimage)
                    .transform(new ImageSizeTransformation(150))
                    .into(itemViewHolder.thumbnai);
            // Each bind installs a fresh listener, replacing the one a recycled holder carried,
            // and captures this bind's position; for ["a", "katta_link_dummy", "b"], tapping "b"
            // reports 2.
            itemViewHolder.thumbnai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * アイテムの数を返す
     * @return アイテム数
     */
    @Override
    public int getItemCount() {
        // Counts every entry, including a link entry.
        return mThumbnailList.size();
    }

    /**
     * 各サムネを画面にセットするためのViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up once in the constructor, so binds skip findViewById.
         */
        ImageView thumbnai;

        /**
         * thumbnailsの imageViewを取得
         * @param itemView item_layoutを渡す
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnai = itemView.findViewById(R.id.flyer_detail_thumbnail_adapter_item_layout_thumbnail);
        }
    }
}
