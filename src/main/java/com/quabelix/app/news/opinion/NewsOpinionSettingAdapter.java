/*
 * Shows a list of icon numbers as tappable images for picking the opinion-box icon. Each bound
 * item is drawn active when its number equals the fragment's getPostIconNo() and inactive
 * otherwise. A tap stores the number in the fragment through setPostIconNo and redraws only the
 * tapped item as active; other items change only when they are bound again. isSendLog is true only
 * inside the tap handler, so only a tap sends an analytics event. setmFragment must be called
 * before any item is bound, because setItem reads the fragment.
 */
package com.quabelix.app.news.opinion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;

import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * 意見箱のアイコンとニックネーム編集開いた時のアイコン選択アイコンAdapter
 */
public class NewsOpinionSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read in every setItem and click, so it must be set before the list is shown.
     */
    private NewsOpinionSettingFragment mFragment;
    /**
     * setItemList replaces this reference without notifying the RecyclerView; the caller has to
     * refresh the view.
     */
    private ArrayList<Integer> itemList = new ArrayList<>();

    //ログ送信するかどうか
    private boolean isSendLog = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        view = inflater.inflate(R.layout.adapter_item_news_opinion_setting_item, parent, false);
        return new OpinionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each position holds one icon number, expected to be 0 to 6.
        Integer listItem = itemList.get(position);

        ((OpinionItemViewHolder)holder).setItem(listItem);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setItemList(ArrayList<Integer> itemList) {
        this.itemList = itemList;
    }

    /*
     * フラグメントからパラメータ受け取るためのメソッド群
     */
    public void setmFragment(NewsOpinionSettingFragment fragment){
        this.mFragment = fragment;
    }

    //表示用ViewHolder
    class OpinionItemViewHolder extends RecyclerView.ViewHolder {
        View myView;
        /**
         * Kept per holder so the click listener uses the number of the item currently bound, even
         * after the holder is reused.
         */
        Integer mListData = 0;

        OpinionItemViewHolder(View v) {
            super(v);
            myView = v;
        }

        /**
         * Numbers 0 to 6 each pick an active drawable. When isSendLog is set, the matching
         * analytics event is sent first. Other numbers change nothing.
         */
        private void setActive(Integer iconNo){
            ImageView iconImage = (ImageView)myView.findViewById(R.id.icon);
            if(iconNo == 0){
                if(isSendLog){
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_BANANA_ICON();
                }
                iconImage.setImageResource(R.drawable.opinion_nickname_banana_active);
            }
            if(iconNo == 1){
                if(isSendLog){
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_CHERRY_ICON();
                }
                iconImage.setImageResource(R.drawable.opinion_nickname_cherry_active);
            }
            if(iconNo == 2){
                if(isSendLog){
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_GRAPE_ICON();
                }
                iconImage.setImageResource(R.drawable.opinion_nickname_grape_active);
            }
            if(iconNo == 3){
                if(isSendLog){
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_PEAR_ICON();
                }
                iconImage.setImageResource(R.drawable.opinion_nickname_pear_active);
            }
            if(iconNo == 4){
                if(isSendLog){
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_STRAWBERRY_ICON();
                }
                iconImage.setImageResource(R.drawable.opinion_nickname_strawberry_active);
            }
            if(iconNo == 5){
                if(isSendLog){
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_APPLE_ICON();
                }
                iconImage.setImageResource(R.drawable.opinion_nickname_apple_active);
            }
            if(iconNo == 6){
                if(isSendLog){
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_ORANGE_ICON();
                }
               iconImage.setImageResource(R.drawable.opinion_nickname_orange_active);
            }
        }
        /**
         * Same 0 to 6 mapping with the inactive drawables and no logging.
         */
        public void setInactive(Integer iconNo){
            ImageView iconImage = (ImageView)myView.findViewById(R.id.icon);

            if(iconNo == 0){
                iconImage.setImageResource(R.drawable.opinion_nickname_banana_inactive);
            }
            if(iconNo == 1){
                iconImage.setImageResource(R.drawable.opinion_nickname_cherry_inactive);
            }
            if(iconNo == 2){
                iconImage.setImageResource(R.drawable.opinion_nickname_grape_inactive);
            }
            if(iconNo == 3) {
                iconImage.setImageResource(R.drawable.opinion_nickname_pear_inactive);
            }
            if(iconNo == 4){
                iconImage.setImageResource(R.drawable.opinion_nickname_strawberry_inactive);
            }
            if(iconNo == 5){
                iconImage.setImageResource(R.drawable.opinion_nickname_apple_inactive);
            }
            if(iconNo == 6){
                iconImage.setImageResource(R.drawable.opinion_nickname_orange_inactive);
            }
        }

        public void setItem(Integer listData) {
            mListData = listData;

            // Only the item matching the fragment's current selection is drawn active at bind
            // time, with no logging because isSendLog is false here.
            if(listData == mFragment.getPostIconNo()){
                setActive(listData);
            }else{

               setInactive(listData);

            }

            //リストアイテムのクリック
            myView.findViewById(R.id.icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is raised only around this setActive call so that only a real tap
                    // sends an event. It is cleared right after, and because the handler runs on
                    // the UI thread, binds never see it set.
                    isSendLog = true;
                   mFragment.setPostIconNo(mListData);
                   setActive(mListData);
                   isSendLog = false;
                }
            });
        }

    }
}
