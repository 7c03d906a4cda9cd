/*
 * Shows news in a RecyclerView where each row has a left card and an optional right card. Each
 * NewsAllListData in itemList supplies one row, and NewsItemViewHolder.setItem fills both halves
 * through the shared set routine. Taps on a card are forwarded to the OnNewsItemClickListener, and
 * taps on the heart icon to the OnFavoriteClickListener; the favorite path also writes a
 * shared-preference flag using the activity from setmActivity. The listeners and the activity must
 * all be set before the user can tap, because onClick uses them without checking.
 */
package com.quabelix.app.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chuross.AspectRatioImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.news.NewsDateFormatter;
import com.quabelix.app.news.model.News;
import com.quabelix.app.news.model.NewsAllListData;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;

import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsTopicRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * These values are compared against NewsAllListData.viewType, which getItemViewType returns.
	 * onCreateViewHolder still inflates the same layout for either value.
	 */
	public static final int VIEW_TYPE_NEWS_ITEM = 0;
	public static final int VIEW_TYPE_MOVIE_ITEM = 1;

	/**
	 * Holds one entry per displayed row, and each entry has up to two News cards. setItem replaces
	 * this field by reference, so it is the caller's list object.
	 */
	private ArrayList<NewsAllListData> itemList = new ArrayList<>();
    private OnNewsItemClickListener mNewsItemListener;
    private OnFavoriteClickListener mFavoriteListener;
    private FragmentActivity mActivity;


    public  ArrayList<YouTubePlayerView> youTubePlayerViewArrayList = new ArrayList<>();

	public NewsTopicRecyclerViewAdapter() {
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself. viewType is
        // not consulted here.
        return new NewsItemViewHolder(inflater.inflate(R.layout.adapter_item_news, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only ever creates NewsItemViewHolder.
            NewsAllListData data = itemList.get(position);
            ((NewsItemViewHolder)holder).setItem(data);

	}

	@Override
	public int getItemViewType(int position) {
		return itemList.get(position).viewType;
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

    /**
     * Stores the caller's list without copying it or calling any notify method. The caller must
     * notify the adapter before the RecyclerView redraws with the new rows.
     */
    public void setItem(ArrayList<NewsAllListData> items) {
        itemList = items;
    }
    /**
     * The activity is used only as the context for SharedPreferencesUtil when a favorite icon is
     * tapped.
     */
    public void setmActivity(FragmentActivity activity) {
	    this.mActivity = activity;
    }

    class NewsItemViewHolder extends RecyclerView.ViewHolder {
        View myView;

        NewsItemViewHolder(View v) {
            super(v);
            myView = v;
        }

        /**
         * The left card is always bound. The right card uses INVISIBLE rather than GONE, so its
         * slot keeps its space in the layout when data.right is null.
         */
        public void setItem(NewsAllListData data) {
            set((RelativeLayout)myView.findViewById(R.id.include_views_1),data.left);
            RelativeLayout view_2 = myView.findViewById(R.id.include_views_2);
            if (data.right == null) {
                view_2.setVisibility(View.INVISIBLE);
            } else {
                view_2.setVisibility(View.VISIBLE);

                set(view_2, data.right);

            }
        }

        /**
         * Binds one News into one card view. Every visibility is set in both branches, because a
         * recycled view keeps whatever state the previous item left on it.
         */
        private void set(RelativeLayout view,News news) {
            ((TextView)view.findViewById(R.id.news_content)).setText(news.getTitle());
            ((FrameLayout)view.findViewById(R.id.news_label_layout)).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.news_date)).setText(NewsDateFormatter.FormatNewsDate(news.getDatetime()));
            if (!news.isNew()){
                view.findViewById(R.id.news_new_icon).setVisibility(View.INVISIBLE);
            }else {
                view.findViewById(R.id.news_new_icon).setVisibility(View.VISIBLE);
            }
            ImageView fav = ((ImageView)view.findViewById(R.id.news_fav));
            if (news.isFavorite()) {
                fav
                        .setImageResource(R.drawable.ic_favorite_active);
            } else {
                fav
                        .setImageResource(R.drawable.ic_favorite);
            }
            if (news.getHideFavorite()) {
                fav.setVisibility(View.INVISIBLE);
            } else {
                fav.setVisibility(View.VISIBLE);
            }
            // The listener captures this News and this icon at bind time, so a tap acts on the
            // item shown when the view was last bound.
            fav.setOnClickListener(new onFavoriteClicked(news, fav));

            // Both cards in a row receive the same position, the row index, because
            // getAdapterPosition belongs to the holder and not to the card.
            view.findViewById(R.id.news_grid_item_main_layout).setOnClickListener(new onNewsItemClicked(news,getAdapterPosition()));

            // An empty image string shows the dummy drawable. News.setImage also produces an empty
            // string from the text "null". A null image would throw here.
            if (!news.getImage().equals("")) {
                final ProgressBar progressBar = view.findViewById(R.id.news_progress);
                AspectRatioImageView news_thumbnail = view.findViewById(R.id.news_thumbnail);
                news_thumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                progressBar.setVisibility(View.VISIBLE);
                // Picasso loads the image asynchronously. The spinner shown above is hidden
                // whether the load succeeds or fails.
                Picasso.get().load(news.getImage())
                        .into(news_thumbnail, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            } else{
                ((AspectRatioImageView)view.findViewById(R.id.news_thumbnail)).setImageResource(R.drawable.dummy_image);
                view.findViewById(R.id.news_progress).setVisibility(View.GONE);
            }


            // The shop pin and name appear only for a non-blank shop name; otherwise both are GONE
            // and take no space.
            if (KtStringUtil.isNotBlank(news.getFromShopName())) {
                ((ImageView) view.findViewById(R.id.news_from_shop_pin)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.news_from_shop_name)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.news_from_shop_name)).setText(news.getFromShopName());
            } else {
                ((ImageView) view.findViewById(R.id.news_from_shop_pin)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.news_from_shop_name)).setVisibility(View.GONE);
            }
        }

    }


    public interface OnNewsItemClickListener {
	    void onNewsItemClicked(News item,int position);
    }
    public void setOnNewsItemClickListener(OnNewsItemClickListener listener) {
        mNewsItemListener = listener;
    }
    class onNewsItemClicked implements View.OnClickListener {
        News data;
        int position;
        public onNewsItemClicked(News data,int pos) {
            this.data = data;
            this.position = pos;
        }
        @Override
        public void onClick(View view) {
            // Forwards the News and the row index captured at bind time.
            mNewsItemListener.onNewsItemClicked(data,position);
        }
    }


    public interface OnFavoriteClickListener {
        void onFavoriteClicked(News item);
    }
    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        mFavoriteListener = listener;
    }
    /**
     * Flips only the icon, basing the new image on the item's current favorite flag. News.favorite
     * itself is not changed here; the listener receives the item.
     */
    class onFavoriteClicked implements View.OnClickListener {
        News data;
        ImageView imageView;
        public onFavoriteClicked(News item,ImageView imageView) {
            this.data = item;
            this.imageView = imageView;
        }
        @Override
        public void onClick(View view) {
            if (data.isFavorite()) {
                imageView.setImageResource(R.drawable.ic_favorite);
            } else {
                imageView.setImageResource(R.drawable.ic_favorite_active);
            }
            // Writes the value "1" under the key is_news_favorite_change before notifying the
            // listener.
            new SharedPreferencesUtil(mActivity).write("is_news_favorite_change","1");
            mFavoriteListener.onFavoriteClicked(data);
        }
    }

}
