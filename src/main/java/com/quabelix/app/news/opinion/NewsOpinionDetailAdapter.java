/*
 * Binds a list of comment rows for the opinion detail screen, choosing one of three layouts by
 * each item's viewType: full comments, deleted entries that show only a date, and admin replies
 * that show only text. The owning fragment sets the list and itself. Full comments then route
 * delete, reply and memo actions back to that fragment, and any child replies go to a nested
 * NewsOpinionDetailChildAdapter inside the same holder. Expand state for long text is kept on the
 * item (moreBtn), while the reply-list toggle and the measured line count live on the holder.
 */
package com.quabelix.app.news.opinion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.news.model.ReviewNewsDetailData;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtDatetimeUtil;

public class NewsOpinionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values match the viewType field of ReviewNewsDetailData, which getItemViewType returns
     * directly. Any other value falls through to the admin layout in onCreateViewHolder and to
     * setAdminItem in onBindViewHolder.
     */
    public static final int VIEW_TYPE_ITEM  = 0;
    public static final int VIEW_TYPE_DELETE = 1;
    public static final int VIEW_TYPE_ADMIN  = 2;

    /**
     * Line limit for collapsed text. The see-more control stays visible only when a measured line
     * count exceeds this, so a 12-line comment gives 12 > 10000, which is false, and the control
     * is hidden.
     */
    int textLineDisplay = 10000;

    private ArrayList<ReviewNewsDetailData> itemList  = new ArrayList<>();
    private NewsOpinionDetailFragment mFragment;
    SharedPreferencesUtil sharedUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
    private String reviewNewsId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read from the session each time a holder is created, so the session must hold data
        // before the list is laid out. Every holder's click handlers use this shared value for
        // analytics and reply intents.
        reviewNewsId = NewsOpinionSession.getInstance().getData().reviewNewsId;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // All three layouts share one holder class. Each bind method looks up views by id, so a
        // layout needs only the ids its own bind method touches, and the child list is optional.
        return viewType == VIEW_TYPE_ITEM ? new OpinionItemViewHolder(inflater.inflate (R.layout.adapter_item_news_opinion_detail_item, parent, false)) :
                viewType == VIEW_TYPE_DELETE ? new OpinionItemViewHolder(inflater.inflate (R.layout.adapter_item_news_opinion_detail_delete, parent, false)) :
                        new OpinionItemViewHolder(inflater.inflate (R.layout.adapter_item_news_opinion_detail_admin, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind method is picked from the item's viewType, matching the layout chosen in
        // onCreateViewHolder for the same value.
        ReviewNewsDetailData data = itemList.get(position);
        OpinionItemViewHolder itemViewHolder = (OpinionItemViewHolder) holder;
        if(data.viewType == VIEW_TYPE_ITEM) {
            itemViewHolder.setItem(data);
        }else if(data.viewType == VIEW_TYPE_DELETE) {
            itemViewHolder.setDeleteItem(data);
        }else{
            itemViewHolder.setAdminItem(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setItemList(ArrayList<ReviewNewsDetailData> items) {
        // Stores the size of the list being replaced, not the new one, under item_list_size. The
        // adapter is not notified here, so a refresh has to come from a notify call after this.
        sharedUtil.writeIntData("item_list_size", itemList.size());
        this.itemList = items;
    }

    /**
     * The fragment receives delete, memo and reply actions and is passed down to each child
     * adapter. The delete click and reply launches call it directly, while the memo click first
     * checks it for null.
     */
    public void setMyFragment(NewsOpinionDetailFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * lineCount and isDisplayReply live on the holder, not the item. When recycled, a holder keeps
     * lineCount from the row it showed last, and isDisplayReply resets when the comment differs.
     */
    class OpinionItemViewHolder extends RecyclerView.ViewHolder {

        View myView;
        private int lineCount = 0;
        private boolean isDisplayReply = false;
        /**
         * Id of the comment last bound to this holder. setItem compares it to tell a recycled
         * holder showing a new comment apart from a rebind of the same one.
         */
        private String boundId;
        /**
         * One child adapter per holder, reused across binds and refilled with each comment's
         * replies.
         */
        private NewsOpinionDetailChildAdapter adapter = new NewsOpinionDetailChildAdapter();

        OpinionItemViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            // Only layouts that contain the reply list get a layout manager and adapter; for the
            // others this lookup returns null.
            RecyclerView childRV = itemView.findViewById(R.id.childRecyclerView);
            if (childRV != null) {
                childRV.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                childRV.setAdapter(adapter);
            }
        }

        public void setAdminItem (final ReviewNewsDetailData listData) {
            TextView description = (TextView) myView.findViewById(R.id.description);
            // The admin row shows only the reply text, with the same collapse logic as full
            // comments.
            description.setText(listData.reply);

            // Posting defers the measurement until after layout, when getLineCount reflects the
            // new text. An already expanded item skips it, so its full text is left alone.
            description.post(new Runnable() {
                public void run() {
                    if (myView != null) {
                        if(listData.moreBtn){
                            return;
                        }
                        TextView moreText = (TextView) myView.findViewById(R.id.moreText);
                        TextView description = (TextView) myView.findViewById(R.id.description);
                        lineCount = description.getLineCount();
                        // Unlike setItem, this applies the line limit after measuring rather than
                        // before.
                        description.setMaxLines(textLineDisplay);
                        if(lineCount > textLineDisplay){
                            moreText.setVisibility(View.VISIBLE);
                        }  else {
                            moreText.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            TextView moreText = (TextView) myView.findViewById(R.id.moreText);
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView description = (TextView) myView.findViewById(R.id.description);
                    // Expands to the line count measured in the posted runnable. moreBtn records
                    // the expansion on the item, so a rebind skips the collapse.
                    description.setMaxLines(lineCount);
                    TextView moreText = (TextView) myView.findViewById(R.id.moreText);
                    moreText.setVisibility(View.INVISIBLE);
                    listData.moreBtn = true;
                }
            });
        }

        public void setDeleteItem (final ReviewNewsDetailData listData) {
            // The date string is parsed as a Unix time in a long; a non-numeric value throws
            // NumberFormatException out of the bind.
            String strDateTime = KtDatetimeUtil.getYYYYMdHmmStringFromUnixtime(Long.parseLong(listData.date));
            TextView Date = (TextView) myView.findViewById(R.id.date);
            Date.setText(strDateTime);
        }

        public void setItem (final ReviewNewsDetailData listData) {
            // A recycled holder showing a different comment starts with its replies collapsed.
            // Rebinding the same comment, as after notifyDataSetChanged, keeps the toggle state.
            if (!TextUtils.equals(boundId, listData.id)) {
                isDisplayReply = false;
            }
            boundId = listData.id;

            // With no child replies, the collapsible section is hidden and the plain reply text is
            // shown instead. The reply frame is also hidden once the review has expired.
            if(listData.childComment.isEmpty()){
                myView.findViewById(R.id.replyCommentLayout).setVisibility(View.GONE);
                myView.findViewById(R.id.replyText).setVisibility(View.VISIBLE);
                myView.findViewById(R.id.addReplyBtn).setVisibility(View.GONE);
                myView.findViewById(R.id.childRecyclerView).setVisibility(View.GONE);
                if(listData.isReviewExpired){//投票期限終了時は返信ボタンを非表示にする
                    myView.findViewById(R.id.replyFrame).setVisibility(View.GONE);
                } else {
                    myView.findViewById(R.id.replyFrame).setVisibility(View.VISIBLE);
                }
            }else{
                // With replies, the section's arrow, list and add button follow isDisplayReply,
                // the same logic the replyCommentLayout click runs.
                myView.findViewById(R.id.replyCommentLayout).setVisibility(View.VISIBLE);
                myView.findViewById(R.id.replyText).setVisibility(View.GONE);
                myView.findViewById(R.id.replyFrame).setVisibility(View.VISIBLE);

                if(isDisplayReply){//返信文を表示中
                    ImageView img = (ImageView) myView.findViewById(R.id.replyCommentImage);
                    img.setImageResource(R.drawable.opinion_triangle);
                    myView.findViewById(R.id.childRecyclerView).setVisibility(View.VISIBLE);
                    if(listData.isReviewExpired){//投票期限終了時は返信ボタンを非表示にする
                        myView.findViewById(R.id.addReplyBtn).setVisibility(View.GONE);
                    } else {
                        myView.findViewById(R.id.addReplyBtn).setVisibility(View.VISIBLE);
                    }
                } else {//返信文は非表示
                    ImageView img = (ImageView) myView.findViewById(R.id.replyCommentImage);
                    img.setImageResource(R.drawable.opinion_inverted_triangle);
                    myView.findViewById(R.id.addReplyBtn).setVisibility(View.GONE);
                    myView.findViewById(R.id.childRecyclerView).setVisibility(View.GONE);
                }


                TextView replyCommentText = (TextView) myView.findViewById(R.id.replyCommentText);
                // The label shows the reply count; for example, three children give 返信3件.
                replyCommentText.setText("返信" + listData.childComment.size() + "件");
                // Fragment, list and notify are set on every bind because the child adapter is
                // reused by whichever comment this holder shows next.
                adapter.setMyFragment(mFragment);
                adapter.setItemList(listData.childComment);
                adapter.notifyDataSetChanged();
            }

            TextView name = (TextView) myView.findViewById(R.id.name);
            String nickname = listData.nickname;
            int moreBackgroundColor = YaokoApplication.getInstance().getResources().getColor(R.color.opinion_detail_comment_background_other);
            int frameBackground = R.drawable.background_opinion_detail_frame_other;
            int circleBackground = R.drawable.background_opinion_detail_circle_other;
            // editableFlag "1" marks the viewer's own comment. The nickname gets the （自分） suffix,
            // and own-comment colors and backgrounds replace the defaults.
            if(listData.editableFlag.equals("1")){
                nickname = nickname + "（自分）";
                moreBackgroundColor = YaokoApplication.getInstance().getResources().getColor(R.color.opinion_detail_comment_background_own);
                frameBackground = R.drawable.background_opinion_detail_frame_own;
                circleBackground = R.drawable.background_opinion_detail_circle_own;
            }

            myView.findViewById(R.id.contentFrame).setBackgroundResource(frameBackground);
            myView.findViewById(R.id.moreText).setBackgroundColor(moreBackgroundColor);
            myView.findViewById(R.id.iconCircle).setBackgroundResource(circleBackground);
            name.setText(nickname);

            TextView description = (TextView) myView.findViewById(R.id.description);
            description.setText(listData.description);

            setStar(listData);
            setIcon(listData);

           // Own comments offer delete instead of memo; other comments offer memo only.
           if(listData.editableFlag.equals("1")){
               myView.findViewById(R.id.deleteText).setVisibility(View.VISIBLE);
               myView.findViewById(R.id.memoButton).setVisibility(View.GONE);
           }else{
               myView.findViewById(R.id.deleteText).setVisibility(View.GONE);
               myView.findViewById(R.id.memoButton).setVisibility(View.VISIBLE);
           }

            myView.findViewById(R.id.deleteText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Analytics are sent only when both ids are present, but the delete request
                    // goes to the fragment either way.
                    if (!TextUtils.isEmpty(reviewNewsId) && !TextUtils.isEmpty(listData.id)) {
                        KtTreasureDataSender.sendIDOBATA_MEETING_DETAIL_B_COMMENT_DELETE(reviewNewsId, listData.id);
                    }
                    mFragment.deleteComment(listData.id);
                }
            });

            myView.findViewById(R.id.memoButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFragment != null) {
                        // The memo text frames the commenter's nickname and comment between
                        // divider lines and passes it to MemoActivity under opinionCommentMemo.
                        Intent intent = new Intent(mFragment.getContext(), MemoActivity.class);
                        String memo = "";
                        memo += "ーーーーーーーーーーーーー\n";
                        memo += "井戸端会議コメントのメモ♪\n";
                        memo += "ーーーーーーーーーーーーー\n";
                        memo += "[" + listData.nickname + "]さんのコメント\n";
                        memo += listData.description + "\n";
                        memo += "ーーーーーーーーーーーーー\n";
                        intent.putExtra("opinionCommentMemo", memo);
                        mFragment.startActivity(intent);
                    }
                }
            });

            String strDateTime = KtDatetimeUtil.getYYYYMdHmmStringFromUnixtime(Long.parseLong(listData.date));
            TextView Date = (TextView) myView.findViewById(R.id.date);
            Date.setText(strDateTime);

            TextView moreText = (TextView) myView.findViewById(R.id.moreText);
            // Expands to the line count measured by the posted runnable below. listData.moreBtn
            // keeps the item expanded across rebinds, while lineCount stays on the holder.
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(reviewNewsId) && !TextUtils.isEmpty(listData.id)) {
                        KtTreasureDataSender.sendIDOBATA_MEETING_DETAIL_B_COMMENT_SEEMORE(reviewNewsId, listData.id);
                    }
                    TextView description = (TextView) myView.findViewById(R.id.description);
                    description.setMaxLines(lineCount);
                    TextView moreText = (TextView) myView.findViewById(R.id.moreText);
                    moreText.setVisibility(View.INVISIBLE);
                    listData.moreBtn = true;
                }
            });

            // An expanded item shows its full text.
            if(listData.moreBtn){
                description = (TextView) myView.findViewById(R.id.description);
                // Removing the limit outright does not depend on lineCount, which on a recycled
                // holder can still hold the previous row's count.
                description.setMaxLines(Integer.MAX_VALUE);
                moreText = (TextView) myView.findViewById(R.id.moreText);
                moreText.setVisibility(View.INVISIBLE);
            }else{
                description = (TextView) myView.findViewById(R.id.description);
                // Collapsed items start with the control visible. The posted runnable then hides
                // it unless the text exceeds textLineDisplay.
                description.setMaxLines(textLineDisplay);
                moreText = (TextView) myView.findViewById(R.id.moreText);
                moreText.setVisibility(View.VISIBLE);
            }

            // Runs after layout so getLineCount is valid. It also refreshes lineCount for this row
            // before any see-more click reads it.
            description.post(new Runnable() {
                public void run() {
                    if (myView != null) {
                        if(listData.moreBtn){
                            return;
                        }
                        TextView moreText = (TextView) myView.findViewById(R.id.moreText);
                        TextView description = (TextView) myView.findViewById(R.id.description);
                        lineCount = description.getLineCount();
                        if(lineCount > textLineDisplay){
                            moreText.setVisibility(View.VISIBLE);

                        }  else {
                            moreText.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });


            // The plain reply text and the add-reply button both open NewsOpinionReplyActivity
            // with the review id and this comment as extras, launched through the fragment.
            myView.findViewById(R.id.replyText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(YaokoApplication.getInstance(),NewsOpinionReplyActivity.class);
                    intent.putExtra("reviewNewsId",reviewNewsId);
                    intent.putExtra("commentData",listData);
                    mFragment.startReplyActivity(intent);
                }
            });


            myView.findViewById(R.id.addReplyBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(YaokoApplication.getInstance(),NewsOpinionReplyActivity.class);
                    intent.putExtra("reviewNewsId",reviewNewsId);
                    intent.putExtra("commentData",listData);
                    mFragment.startReplyActivity(intent);
                }
            });

            myView.findViewById(R.id.replyCommentLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle lives on the holder, so it survives rebinds of the same comment
                    // but is reset by setItem when a different comment is bound.
                    isDisplayReply = !isDisplayReply;
                    if(isDisplayReply){//返信文を表示中
                        ImageView img = (ImageView) myView.findViewById(R.id.replyCommentImage);
                        img.setImageResource(R.drawable.opinion_triangle);
                        myView.findViewById(R.id.childRecyclerView).setVisibility(View.VISIBLE);
                        if(listData.isReviewExpired){//投票期限終了時は返信ボタンを非表示にする
                            myView.findViewById(R.id.addReplyBtn).setVisibility(View.GONE);
                        } else {
                            myView.findViewById(R.id.addReplyBtn).setVisibility(View.VISIBLE);
                        }
                    } else {//返信文は非表示
                        ImageView img = (ImageView) myView.findViewById(R.id.replyCommentImage);
                        img.setImageResource(R.drawable.opinion_inverted_triangle);
                        myView.findViewById(R.id.addReplyBtn).setVisibility(View.GONE);
                        myView.findViewById(R.id.childRecyclerView).setVisibility(View.GONE);
                    }

                }
            });

        }

        private void setIcon(ReviewNewsDetailData listData){
            ImageView img = (ImageView) myView.findViewById(R.id.iconImage);
            // Banana is set first as the default, so an icon value outside 0 to 6, or one that
            // fails to parse, leaves it in place. For example, "4" gives strawberry, while "9" or
            // "x" gives banana.
            img.setImageResource(R.drawable.opinion_detail_banana);
            try {
                int iIcon = Integer.parseInt(listData.icon);

                if (iIcon == 0) {
                    img.setImageResource(R.drawable.opinion_detail_banana);
                }
                if (iIcon == 1) {
                    img.setImageResource(R.drawable.opinion_detail_cherry);
                }

                if (iIcon == 2) {
                    img.setImageResource(R.drawable.opinion_detail_grape);
                }

                if (iIcon == 3) {
                    img.setImageResource(R.drawable.opinion_detail_pear);
                }

                if (iIcon == 4) {
                    img.setImageResource(R.drawable.opinion_detail_strawberry);
                }

                if (iIcon == 5) {
                    img.setImageResource(R.drawable.opinion_detail_apple);
                }

                if (iIcon == 6) {
                    img.setImageResource(R.drawable.opinion_detail_orange);
                }

            } catch (Exception e) {
            }

        }

        private void setStar(ReviewNewsDetailData listData){
            // scoreFlag "0" hides the stars; any other value shows them with a rating taken from
            // score.
            if(listData.scoreFlag.equals("0")){
                myView.findViewById(R.id.starLayout).setVisibility(View.GONE);
            }else{
                myView.findViewById(R.id.starLayout).setVisibility(View.VISIBLE);
                ImageView star1 = (ImageView) myView.findViewById(R.id.star1);
                ImageView star2 = (ImageView)myView.findViewById(R.id.star2);
                ImageView star3 = (ImageView)myView.findViewById(R.id.star3);
                ImageView star4 = (ImageView)myView.findViewById(R.id.star4);
                ImageView star5 = (ImageView)myView.findViewById(R.id.star5);
                // All five are reset first because the holder may still carry stars from a
                // previous row.
                star1.setImageResource(R.drawable.opinion_star_inactive);
                star2.setImageResource(R.drawable.opinion_star_inactive);
                star3.setImageResource(R.drawable.opinion_star_inactive);
                star4.setImageResource(R.drawable.opinion_star_inactive);
                star5.setImageResource(R.drawable.opinion_star_inactive);

                try {
                    // Stars 1 to N turn active for score N: "3" gives three active and two
                    // inactive stars. Values of 5 or more fill all five, and 0, negative or
                    // unparsable scores leave all of them inactive.
                    int iScore = Integer.parseInt(listData.score);

                    if (iScore >= 1) {
                        star1.setImageResource(R.drawable.opinion_star_active);
                    }

                    if (iScore >= 2) {
                        star2.setImageResource(R.drawable.opinion_star_active);
                    }

                    if (iScore >= 3) {
                        star3.setImageResource(R.drawable.opinion_star_active);
                    }

                    if (iScore >= 4) {
                        star4.setImageResource(R.drawable.opinion_star_active);
                    }

                    if (iScore >= 5) {
                        star5.setImageResource(R.drawable.opinion_star_active);
                    }

                } catch (Exception e) {
                }


            }

        }
    }
}
