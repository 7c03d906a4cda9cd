/*
 * Shows the opinion topic list: a header row followed by one row per topic, where each row's
 * `viewType` picks the layout and the holder. Binding an item row sets its background by expiry,
 * thumbnail, new badge, title, score, stars, post count, up to three latest icons and a bottom
 * spacer on the last row. Tapping a row sends an analytics event and clears the badge. It then
 * puts the row into `NewsOpinionSession` and starts `NewsOpinionDetailActivity` through
 * `mActivity`. So `setMActivity` must be called before item rows are bound or clicked.
 */
package com.quabelix.app.news.opinion;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.news.model.ReviewNewsListData;

import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsOpinionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows are read by position exactly as supplied, so the caller decides ordering and where the
     * header sits; the fragment puts the header at index 0.
     */
    private ArrayList<ReviewNewsListData> itemList = new ArrayList<>();
    /**
     * Used for color resources while binding and to start the detail screen, so it must be
     * non-null before any item row is bound.
     */
    private FragmentActivity mActivity;
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Only the header type gets the header layout; any other value, not just `VIEW_TYPE_ITEM`,
        // gets the item layout.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.adapter_item_news_opinion_list_header, parent, false);
            return new OpinionHeaderViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.adapter_item_news_opinion_list_item, parent, false);
            return new OpinionItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ReviewNewsListData listData = itemList.get(position);

        // Header rows have nothing to bind, so only item rows reach `setItem`.
        if (listData.viewType == VIEW_TYPE_ITEM) {

            OpinionItemViewHolder itemViewHolder = (OpinionItemViewHolder) holder;
            itemViewHolder.setItem(listData, position);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is stored on each data object, so the list contents alone decide which holder
        // `onCreateViewHolder` builds.
        return itemList.get(position).viewType;
    }

    public void setItemList(ArrayList<ReviewNewsListData> itemList) {
        // Swaps the list reference without notifying the RecyclerView; the caller must call
        // `notifyDataSetChanged` afterwards, as the fragment does.
        this.itemList = itemList;
    }

    /**
     * Non-static so it can read `mActivity` and `itemList` from the enclosing adapter.
     */
    class OpinionItemViewHolder extends RecyclerView.ViewHolder {

        View myView;
        ReviewNewsListData myListData;

        OpinionItemViewHolder(View view) {

            super(view);
            myView = view;
        }

        public void setItem(ReviewNewsListData listData, final int position) {

            // Kept in a field so the click listener acts on the data last bound to this recycled
            // view, not on the first one.
            myListData = listData;

            // クリック時
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KtTreasureDataSender.sendIDOBATA_MEETING_LIST_B_IDOBATA_MEETING_LIST_TOPIC(myListData.reviewNewsId);
                    // Clearing the flag on the shared data object keeps the badge hidden when the
                    // row is rebound later, and the view is hidden at once without waiting for a
                    // rebind.
                    myListData.needBadge = false;
                    myView.findViewById(R.id.new_badge).setVisibility(View.INVISIBLE);

                    // The selected row travels through the session singleton; the Intent carries
                    // no extras.
                    NewsOpinionSession.getInstance().setData(myListData);
                    Intent intent = new Intent(YaokoApplication.getInstance(), NewsOpinionDetailActivity.class);
                    mActivity.startActivity(intent);
                }
            });

            // Both branches set a color because views are recycled; otherwise an expired row's
            // tint would stay on a reused view.
            if (listData.isExpired) {
                myView.findViewById(R.id.itemLayout).setBackgroundColor(
                        mActivity.getResources().getColor(R.color.opinion_list_is_expired)
                );
            } else {
                myView.findViewById(R.id.itemLayout).setBackgroundColor(Color.WHITE);
            }

            // サムネイル
            ImageView imageView = (ImageView) myView.findViewById(R.id.news_thumbnail);
            if(KtStringUtil.isNotBlank(listData.image)) {
                Picasso.get().load(listData.image).into(imageView);
            } else {
                // Cancelling any pending load stops an earlier image from arriving into a recycled
                // view that now has no thumbnail.
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }

            // 新着マーク
            if (myListData.needBadge) {
                // Both states are set explicitly so a reused view does not keep the previous row's
                // badge.
                myView.findViewById(R.id.new_badge).setVisibility(View.VISIBLE);
            } else {
                myView.findViewById(R.id.new_badge).setVisibility(View.INVISIBLE);
            }

            // タイトル
            TextView titleText = (TextView) myView.findViewById(R.id.title);
            titleText.setText(listData.title);

            // 評価(5段階評価)
            TextView ratingText = (TextView) myView.findViewById(R.id.score);
            ratingText.setText(String.valueOf(myListData.score));

            setStar(myListData);

            // 投稿数
            TextView participantText = (TextView) myView.findViewById(R.id.participant);
            String text = String.valueOf(myListData.participant);
            // Counts cap in the display: 999 shows "999", while 1000 or more shows "999+".
            if (myListData.participant >= 1000) {
                text = "999+";
            }

            participantText.setText(text);

            // 最新コメントのアイコン設定
            setLatestIcon(myListData);


            // 最下部の空白
            if (itemList.size() -1 == position) {
                myView.findViewById(R.id.blank).setVisibility(View.VISIBLE);
            }else {
                myView.findViewById(R.id.blank).setVisibility(View.GONE);
            }
        }

        /**
         * Icons fill from the right: with 1 icon only slot 2 shows, with 2 slots 1–2 show, and
         * with 3 all slots show; 0 or more than 3 icons leave all slots hidden.
         */
        private void setLatestIcon(ReviewNewsListData listData) {

            ImageView latestIcon0 = (ImageView) myView.findViewById(R.id.latestIcon0);
            ImageView latestIcon1 = (ImageView) myView.findViewById(R.id.latestIcon1);
            ImageView latestIcon2 = (ImageView) myView.findViewById(R.id.latestIcon2);
            latestIcon0.setVisibility(View.INVISIBLE);
            latestIcon1.setVisibility(View.INVISIBLE);
            latestIcon2.setVisibility(View.INVISIBLE);

            if (listData.latestIcons.size() == 1) {
                latestIcon2.setImageResource(getIcon(listData.latestIcons.get(0)));
                latestIcon2.setVisibility(View.VISIBLE);
            } else if (listData.latestIcons.size() == 2) {
                latestIcon1.setImageResource(getIcon(listData.latestIcons.get(0)));
                latestIcon1.setVisibility(View.VISIBLE);
                latestIcon2.setImageResource(getIcon(listData.latestIcons.get(1)));
                latestIcon2.setVisibility(View.VISIBLE);
            } else if (listData.latestIcons.size() == 3) {
                latestIcon0.setImageResource(getIcon(listData.latestIcons.get(0)));
                latestIcon0.setVisibility(View.VISIBLE);
                latestIcon1.setImageResource(getIcon(listData.latestIcons.get(1)));
                latestIcon1.setVisibility(View.VISIBLE);
                latestIcon2.setImageResource(getIcon(listData.latestIcons.get(2)));
                latestIcon2.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 5段階評価 星状態セット
         * @param data
         */
        private void setStar(ReviewNewsListData data) {

            // 評価対象外の場合
            if (data.scoreFlag.equals("0")) {
                myView.findViewById(R.id.starLayout).setVisibility(View.INVISIBLE);
                return;
            } else {
                myView.findViewById(R.id.starLayout).setVisibility(View.VISIBLE);
            }

            // Star n turns active when score ≥ n−0.5, so scores round half up. A score of 3.6
            // passes 0.5 to 3.5 and gets four active stars; 4.4 also gets four, and 4.5 gets five.
            ImageView star1 = (ImageView) myView.findViewById(R.id.star1);
            ImageView star2 = (ImageView) myView.findViewById(R.id.star2);
            ImageView star3 = (ImageView) myView.findViewById(R.id.star3);
            ImageView star4 = (ImageView) myView.findViewById(R.id.star4);
            ImageView star5 = (ImageView) myView.findViewById(R.id.star5);

            // 練の全ての項目を「非選択」に設定
            star1.setImageResource(R.drawable.opinion_star_inactive);
            star2.setImageResource(R.drawable.opinion_star_inactive);
            star3.setImageResource(R.drawable.opinion_star_inactive);
            star4.setImageResource(R.drawable.opinion_star_inactive);
            star5.setImageResource(R.drawable.opinion_star_inactive);

            // 0.5以上の場合　最初の項目を「選択」に設定
            if (data.score >= 0.5) {
                star1.setImageResource(R.drawable.opinion_star_active);
            }

            // 1.5以上の場合　2番目の項目を「選択」に設定
            if (data.score >= 1.5) {
                star2.setImageResource(R.drawable.opinion_star_active);
            }

            // 2.5以上の場合　3番目の項目を「選択」に設定
            if (data.score >= 2.5) {
                star3.setImageResource(R.drawable.opinion_star_active);
            }

            // 3.5以上の場合　4番目の項目を「選択」に設定
            if (data.score >= 3.5) {
                star4.setImageResource(R.drawable.opinion_star_active);
            }

            // 4.5以上の場合　5番目の項目を「選択」に設定
            if (data.score >= 4.5) {
                star5.setImageResource(R.drawable.opinion_star_active);
            }


        }

        /**
         * Maps icon numbers 0–6 to drawables; any other number falls through to the banana
         * drawable.
         */
        private Integer getIcon(Integer iconNo) {

            Integer icon;

            icon = R.drawable.opinion_list_banana;
            if (iconNo == 0) {
                icon = R.drawable.opinion_list_banana;
            } else if (iconNo == 1) {
                icon = R.drawable.opinion_list_cherry;
            } else if (iconNo == 2) {
                icon = R.drawable.opinion_list_grape;
            } else if (iconNo == 3) {
                icon = R.drawable.opinion_list_pear;
            } else if (iconNo == 4) {
                icon = R.drawable.opinion_list_strawberry;
            } else if (iconNo == 5) {
                icon = R.drawable.opinion_list_apple;
            } else if (iconNo == 6) {
                icon = R.drawable.opinion_list_orange;
            }

            return icon;
        }
    }


    /**
     * Static with nothing to bind; the header layout is shown as inflated.
     */
    static class OpinionHeaderViewHolder extends RecyclerView.ViewHolder {

        View myView;

        OpinionHeaderViewHolder(View view) {
            super(view);
            myView = view;
        }
    }

    /**
     * Must be called before the adapter's first item row is bound, since `setItem` reads resources
     * from this activity.
     */
    public void setMActivity(FragmentActivity activity) {
        this.mActivity = activity;
    }
}
