/*
 * Shows a flat list of opinion comments on the reply screen, each drawn by one of three layouts
 * picked by the item's viewType field: a normal comment, a deleted comment showing only its date,
 * or an admin message showing only its text. One holder class serves all three; the layout chosen
 * in onCreateViewHolder and the setter called in onBindViewHolder both follow the same viewType,
 * so they stay matched. Normal comments nest their child comments in a per-holder
 * NewsOpinionDetailChildAdapter flagged as the reply screen, and their reply controls, delete text
 * and memo button are hidden.
 */
package com.quabelix.app.news.opinion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.news.model.ReviewNewsDetailData;

import java.util.ArrayList;

import jp.co.dratara.basefw.util.KtDatetimeUtil;

public class NewsOpinionReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match ReviewNewsDetailData.viewType; any value other than 0 or 1 is drawn
     * with the admin layout.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_DELETE = 1;
    public static final int VIEW_TYPE_ADMIN = 2;
    private NewsOpinionDetailFragment mFragment;
    private String reviewNewsId;
    int textLineDisplay = 10000;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // reviewNewsId is read again from the NewsOpinionSession singleton each time a holder is
        // created.
        reviewNewsId = NewsOpinionSession.getInstance().getData().reviewNewsId;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return viewType == VIEW_TYPE_ITEM ?
                new OpinionItemViewHolder(layoutInflater.inflate(R.layout.adapter_item_news_opinion_detail_item, parent, false))
                : viewType == VIEW_TYPE_DELETE ?
                new OpinionItemViewHolder(layoutInflater.inflate(R.layout.adapter_item_news_opinion_detail_delete, parent, false))
                : new OpinionItemViewHolder(layoutInflater.inflate(R.layout.adapter_item_news_opinion_detail_admin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReviewNewsDetailData item = itemList.get(position);
        OpinionItemViewHolder viewHolder = (OpinionItemViewHolder)holder;

        if (item.viewType == VIEW_TYPE_ITEM) {
            viewHolder.setItem(item);
        } else if (item.viewType == VIEW_TYPE_DELETE) {
            viewHolder.setDeleteItem(item);
        } else {
            viewHolder.setAdminItem(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's own viewType is what routes it to the matching layout in
        // onCreateViewHolder.
        return itemList.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Holds the list reference passed in, not a copy; setItemList does not notify, so the caller
     * must trigger a refresh after replacing the list.
     */
    private ArrayList<ReviewNewsDetailData> itemList = new ArrayList<>();
    public void setItemList(ArrayList<ReviewNewsDetailData> list) {
        itemList = list;
    }

    class OpinionItemViewHolder extends RecyclerView.ViewHolder {
        View myView;
        /**
         * Each holder owns its child adapter, so reusing a holder only swaps that adapter's list.
         */
        private NewsOpinionDetailChildAdapter adapter = new NewsOpinionDetailChildAdapter();

        OpinionItemViewHolder(final View  itemView) {
            super(itemView);
            myView = itemView;

            RecyclerView childRecyclerView = itemView.findViewById(R.id.childRecyclerView);
            // Only layouts that contain childRecyclerView get the nested list wired up; the others
            // skip this setup.
            if (childRecyclerView != null) {
                adapter.isReplyScreen = true;
                childRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                childRecyclerView.setAdapter(adapter);
            }
        }

        public void setAdminItem(ReviewNewsDetailData item) {
            TextView description = myView.findViewById(R.id.description);
            description.setText(item.reply);
        }

        public void setDeleteItem(ReviewNewsDetailData item) {
            // item.date holds Unix time as a decimal string; a non-numeric value makes
            // Long.parseLong throw during binding.
            String date = KtDatetimeUtil.getYYYYMdHmmStringFromUnixtime(Long.parseLong(item.date));
            TextView dateView = myView.findViewById(R.id.date);
            dateView.setText(date);
        }

        public void setItem(ReviewNewsDetailData item) {
            myView.findViewById(R.id.replyFrame).setVisibility(View.GONE);
            myView.findViewById(R.id.addReplyBtn).setVisibility(View.GONE);


            // Both branches set visibility because a recycled holder can still show the child list
            // of its previous item; childComment must not be null.
            if (item.childComment.isEmpty()) {
                myView.findViewById(R.id.childRecyclerView).setVisibility(View.GONE);
            } else {
                myView.findViewById(R.id.childRecyclerView).setVisibility(View.VISIBLE);
                adapter.setItemList(item.childComment);
                adapter.notifyDataSetChanged();
            }

            TextView nameView = myView.findViewById(R.id.name);
            String name = item.nickname;
            int backgroundColor = YaokoApplication.getInstance().getResources().getColor(R.color.opinion_detail_comment_background_other);
            int contentFrameBackground = R.drawable.background_opinion_detail_frame_other;
            int iconCircleBackground = R.drawable.background_opinion_detail_circle_other;

            // editableFlag "1" marks the user's own comment: the name gets the （自分） suffix, so
            // nick becomes nick（自分）, and the own-comment colour and drawables replace the
            // defaults; any other value keeps the defaults.
            if (item.editableFlag.equals("1")) {
                name = name + "（自分）";
                backgroundColor = YaokoApplication.getInstance().getResources().getColor(R.color.opinion_detail_comment_background_own);
                contentFrameBackground = R.drawable.background_opinion_detail_frame_own;
                iconCircleBackground = R.drawable.background_opinion_detail_circle_own;
            }

            myView.findViewById(R.id.contentFrame).setBackgroundResource(contentFrameBackground);
            myView.findViewById(R.id.moreText).setBackgroundColor(backgroundColor);
            myView.findViewById(R.id.iconCircle).setBackgroundResource(iconCircleBackground);

            nameView.setText(name);

            TextView description = myView.findViewById(R.id.description);
            description.setText(item.description);

            description.setMaxLines(2000);

            setStar(item);
            setIcon(item);
            myView.findViewById(R.id.deleteText).setVisibility(View.GONE);
            myView.findViewById(R.id.memoButton).setVisibility(View.GONE);

            String date = KtDatetimeUtil.getYYYYMdHmmStringFromUnixtime(Long.parseLong(item.date));
            TextView dateView = myView.findViewById(R.id.date);
            dateView.setText(date);
        }

        /**
         * The banana image is set first, so a non-numeric icon or a number outside 0 to 6, such as
         * 9, keeps it; this also replaces the image left by the holder's previous item.
         */
        private void  setIcon(ReviewNewsDetailData item) {
            ImageView icon = myView.findViewById(R.id.iconImage);
            icon.setImageResource(R.drawable.opinion_detail_banana);
            int iconNo = 0;
            try {
                iconNo = Integer.parseInt(item.icon);
                if (iconNo == 0) icon.setImageResource(R.drawable.opinion_detail_banana);
                if (iconNo == 1) icon.setImageResource(R.drawable.opinion_detail_cherry);
                if (iconNo == 2) icon.setImageResource(R.drawable.opinion_detail_grape);
                if (iconNo == 3) icon.setImageResource(R.drawable.opinion_detail_pear);
                if (iconNo == 4) icon.setImageResource(R.drawable.opinion_detail_strawberry);
                if (iconNo == 5) icon.setImageResource(R.drawable.opinion_detail_apple);
                if (iconNo == 6) icon.setImageResource(R.drawable.opinion_detail_orange);
            } catch (Exception e) {

            }
        }

        private void setStar(ReviewNewsDetailData item) {
            // scoreFlag "0" hides the whole star row; any other value shows it.
            if (item.scoreFlag.equals("0")) {
                myView.findViewById(R.id.starLayout).setVisibility(View.GONE);
                return;
            }

            myView.findViewById(R.id.starLayout).setVisibility(View.VISIBLE);
            ImageView star1 = myView.findViewById(R.id.star1);
            ImageView star2 = myView.findViewById(R.id.star2);
            ImageView star3 = myView.findViewById(R.id.star3);
            ImageView star4 = myView.findViewById(R.id.star4);
            ImageView star5 = myView.findViewById(R.id.star5);
            // All five stars are reset to inactive first because a recycled holder may still show
            // the active stars of its previous item.
            star1.setImageResource(R.drawable.opinion_star_inactive);
            star2.setImageResource(R.drawable.opinion_star_inactive);
            star3.setImageResource(R.drawable.opinion_star_inactive);
            star4.setImageResource(R.drawable.opinion_star_inactive);
            star5.setImageResource(R.drawable.opinion_star_inactive);

            try {
                // Stars fill from the left up to the score, so "3" lights star1 to star3; values
                // above 5 light all five, zero or a negative number lights none, and a non-numeric
                // score leaves all inactive.
                int count = Integer.parseInt(item.score);
                if (count >= 1) star1.setImageResource(R.drawable.opinion_star_active);
                if (count >= 2) star2.setImageResource(R.drawable.opinion_star_active);
                if (count >= 3) star3.setImageResource(R.drawable.opinion_star_active);
                if (count >= 4) star4.setImageResource(R.drawable.opinion_star_active);
                if (count >= 5) star5.setImageResource(R.drawable.opinion_star_active);
            } catch (Exception e) {

            }
        }
    }
}
