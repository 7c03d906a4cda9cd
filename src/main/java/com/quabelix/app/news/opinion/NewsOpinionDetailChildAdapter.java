/*
 * A RecyclerView adapter for the child entries under an opinion comment, using one holder class
 * for three row layouts chosen by each entry's viewType: a full reply row, a deleted-entry row
 * that shows only a date, and an admin reply row. The whole list is handed in through setItemList.
 * getItemViewType and onBindViewHolder both read viewType from the same entry, so the layout
 * inflated in onCreateViewHolder always matches the binding method chosen. Reply rows pass delete
 * taps to the fragment given by setMyFragment, sending the parent comment id and the entry id.
 * Admin rows measure their text after layout to decide on a "more" link, and record an expansion
 * in the entry's moreBtn flag.
 */
package com.quabelix.app.news.opinion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.news.model.ReviewNewsDetailData;

import java.util.ArrayList;

import jp.co.dratara.basefw.util.KtDatetimeUtil;

public class NewsOpinionDetailChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


	/**
	 * Compared with ReviewNewsDetailData.viewType; any value other than 0 or 1 falls through to
	 * the admin layout and setAdminItem.
	 */
	public static final int VIEW_TYPE_ITEM = 0;

	public static final int VIEW_TYPE_DELETE = 1;

	public static final int VIEW_TYPE_ADMIN = 2;

	private ArrayList<ReviewNewsDetailData> itemList = new ArrayList<>();

	/**
	 * When true, delete links are hidden on every reply row, whoever owns it; nothing in this
	 * class sets it.
	 */
	boolean isReplyScreen = false;

	private String reviewNewsId;

	/**
	 * Number of lines an admin reply must exceed before its more link is shown.
	 */
	int textLineDisplay = 10000;

	private NewsOpinionDetailFragment mFragment;



	class OpinionItemViewHolder extends RecyclerView.ViewHolder {

		View myView;

		/**
		 * Set by the posted measurement in setAdminItem and reused as the new max line limit when
		 * the more link is tapped.
		 */
		private int lineCount = 0;

		OpinionItemViewHolder(View itemView) {
			super(itemView);
			myView = itemView;
		}

		/**
		 * Binds an admin reply: the text is set with a 2000-line cap, and the line check that
		 * decides on the more link runs later, because getLineCount is only meaningful once the
		 * TextView has been laid out.
		 */
		public void setAdminItem(final ReviewNewsDetailData listData) {
			TextView textView = myView.findViewById(R.id.description);
			textView.setText(listData.reply);
			textView.setMaxLines(2000);
			textView.post(new Runnable() {
				@Override
				public void run() {
					if (myView == null) {
						return;
					}
					// After an expansion, skip measuring so the more link stays hidden when the
					// row is bound again.
					if (listData.moreBtn == true) {
						return;
					}
					TextView view = myView.findViewById(R.id.moreText);
					TextView tv = myView.findViewById(R.id.description);
					lineCount = tv.getLineCount();
					if (lineCount > textLineDisplay) {
						view.setVisibility(View.VISIBLE);
					} else {
						// INVISIBLE rather than GONE keeps the link's space in the layout either
						// way.
						view.setVisibility(View.INVISIBLE);
					}
				}
			});
			TextView moreText = myView.findViewById(R.id.moreText);
			// Tapping lifts the line cap to the measured count, hides the link and marks the entry
			// as expanded.
			moreText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TextView tv = myView.findViewById(R.id.description);
					tv.setMaxLines(lineCount);
					TextView view = myView.findViewById(R.id.moreText);
					view.setVisibility(View.INVISIBLE);
					listData.moreBtn = true;
				}
			});
		}

		/**
		 * date holds Unix time as a decimal string; Long.parseLong throws NumberFormatException on
		 * a null or non-numeric value, and nothing here catches it.
		 */
		public void setDeleteItem(ReviewNewsDetailData listData) {
			String dateString = KtDatetimeUtil.getYYYYMdHmmStringFromUnixtime(Long.parseLong(listData.date));
			TextView dateTextView = myView.findViewById(R.id.date);
			dateTextView.setText(dateString);
		}

		/**
		 * The reply row layout also holds a reply frame, an add-reply button and a nested list,
		 * which are hidden for child entries.
		 */
		public void setItem(final ReviewNewsDetailData listData) {
			myView.findViewById(R.id.replyFrame).setVisibility(View.GONE);
			myView.findViewById(R.id.addReplyBtn).setVisibility(View.GONE);
			myView.findViewById(R.id.childRecyclerView).setVisibility(View.GONE);
			TextView nameText  = myView.findViewById(R.id.name);
			String name        = listData.nickname;
			int color          = YaokoApplication.getInstance().getResources().getColor(R.color.opinion_detail_comment_background_other);
			int frameResource  = R.drawable.background_opinion_detail_frame_other;
			int iconResource   = R.drawable.background_opinion_detail_circle_other;
			// editableFlag "1" marks the viewer's own entry: the name gets a suffix (nickname
			// "abc" shows as "abc（自分）") and the own-entry colour and drawables are used instead of
			// the "other" ones.
			if(listData.editableFlag.equals("1")) {
				name     = name +"（自分）";
				color = YaokoApplication.getInstance().getResources().getColor(R.color.opinion_detail_comment_background_own);
				frameResource  = R.drawable.background_opinion_detail_frame_own;
				iconResource  = R.drawable.background_opinion_detail_circle_own;
			}
			myView.findViewById(R.id.contentFrame).setBackgroundResource(frameResource);
			myView.findViewById(R.id.moreText).setBackgroundColor(color);
			myView.findViewById(R.id.iconCircle).setBackgroundResource(iconResource);
			nameText.setText(name);
			TextView textView = myView.findViewById(R.id.description);
			textView.setText(listData.description);
			textView.setMaxLines(2000);

			setStar(listData);

			setIcon(listData);

			// Only the viewer's own entries offer a delete link, and none do on the reply screen.
			if (isReplyScreen) {
				myView.findViewById(R.id.deleteText).setVisibility(View.GONE);
			} else {
				if(listData.editableFlag.equals("1")) {
					myView.findViewById(R.id.deleteText).setVisibility(View.VISIBLE);
				} else {
					myView.findViewById(R.id.deleteText).setVisibility(View.GONE);
				}
			}

			myView.findViewById(R.id.memoButton).setVisibility(View.GONE);
			// Does nothing until setMyFragment has been called.
			myView.findViewById(R.id.deleteText).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mFragment != null) {
						mFragment.deleteReply(listData.parentCommentId, listData.id);
					}
				}
			});
			String dateString = KtDatetimeUtil.getYYYYMdHmmStringFromUnixtime(Long.parseLong(listData.date));
			TextView dateTextView = myView.findViewById(R.id.date);
			dateTextView.setText(dateString);
		}

		/**
		 * The banana image is set first, so an icon outside 0–6 (for example "7") or one that does
		 * not parse falls back to it; "3", for example, gives the pear.
		 */
		private void setIcon(ReviewNewsDetailData reviewNewsDetailData) {
			ImageView icon = myView.findViewById(R.id.iconImage);
			icon.setImageResource(R.drawable.opinion_detail_banana);
			try {
				int value = Integer.parseInt(reviewNewsDetailData.icon);
				if (value == 0) {
					icon.setImageResource(R.drawable.opinion_detail_banana);
				}
				if (value == 1) {
					icon.setImageResource(R.drawable.opinion_detail_cherry);
				}
				if (value == 2) {
					icon.setImageResource(R.drawable.opinion_detail_grape);
				}
				if (value == 3) {
					icon.setImageResource(R.drawable.opinion_detail_pear);
				}
				if (value == 4) {
					icon.setImageResource(R.drawable.opinion_detail_strawberry);
				}
				if (value == 5) {
					icon.setImageResource(R.drawable.opinion_detail_apple);
				}
				if (value == 6) {
					icon.setImageResource(R.drawable.opinion_detail_orange);
				}
			} catch(Exception e) {
			}
		}

		/**
		 * scoreFlag "0" hides the stars. Otherwise all five are reset to inactive first, because
		 * recycled holders keep the previous entry's images, and then the first score stars are
		 * lit: "3" lights stars 1–3, anything above 5 lights all five, and a score of zero, below
		 * zero or unparsable leaves all five inactive.
		 */
		private void setStar(ReviewNewsDetailData reviewNewsDetailData) {
			if(reviewNewsDetailData.scoreFlag.equals("0")) {
				myView.findViewById(R.id.starLayout).setVisibility(View.GONE);
				return;
			} else {
				myView.findViewById(R.id.starLayout).setVisibility(View.VISIBLE);
			}
			ImageView star1 = myView.findViewById(R.id.star1);
			ImageView star2 = myView.findViewById(R.id.star2);
			ImageView star3 = myView.findViewById(R.id.star3);
			ImageView star4 = myView.findViewById(R.id.star4);
			ImageView star5 = myView.findViewById(R.id.star5);
			star1.setImageResource(R.drawable.opinion_star_inactive);
			star2.setImageResource(R.drawable.opinion_star_inactive);
			star3.setImageResource(R.drawable.opinion_star_inactive);
			star4.setImageResource(R.drawable.opinion_star_inactive);
			star5.setImageResource(R.drawable.opinion_star_inactive);
			try {
				int value = Integer.parseInt(reviewNewsDetailData.score);
				if (value >= 1) {
					star1.setImageResource(R.drawable.opinion_star_active);
				}
				if (value >= 2) {
					star2.setImageResource(R.drawable.opinion_star_active);
				}
				if (value >= 3) {
					star3.setImageResource(R.drawable.opinion_star_active);
				}
				if (value >= 4) {
					star4.setImageResource(R.drawable.opinion_star_active);
				}
				if (value >= 5) {
					star5.setImageResource(R.drawable.opinion_star_active);
				}
			} catch(Exception e) {
			}
		}


	}

	public NewsOpinionDetailChildAdapter() {

	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Reads the current session each time a holder is created.
		reviewNewsId = NewsOpinionSession.getInstance().getData().reviewNewsId;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if(viewType == VIEW_TYPE_ITEM) {
			View view = inflater.inflate(R.layout.adapter_item_news_opinion_detail_item, parent, false);
			return new OpinionItemViewHolder(view);
		} else {
			if(viewType == VIEW_TYPE_DELETE) {
				View view = inflater.inflate(R.layout.adapter_item_news_opinion_detail_delete, parent, false);
				return new OpinionItemViewHolder(view);
			} else {
				View view = inflater.inflate(R.layout.adapter_item_news_opinion_detail_admin, parent, false);
				return new OpinionItemViewHolder(view);
			}
		}
	}


	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Every holder from onCreateViewHolder is an OpinionItemViewHolder, so this cast holds for
		// all three view types.
		ReviewNewsDetailData reviewNewsDetailData = itemList.get(position);
		OpinionItemViewHolder viewHolder = (OpinionItemViewHolder) holder;
		if(reviewNewsDetailData.viewType == VIEW_TYPE_ITEM) {
			viewHolder.setItem(reviewNewsDetailData);
		} else {
			if(reviewNewsDetailData.viewType == VIEW_TYPE_DELETE) {
				viewHolder.setDeleteItem(reviewNewsDetailData);
			} else {
				viewHolder.setAdminItem(reviewNewsDetailData);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		int viewType = itemList.get(position).viewType;
		return viewType;
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

	/**
	 * Replaces the list reference without notifying the adapter, so callers must trigger a refresh
	 * themselves.
	 */
	public void setItemList(ArrayList<ReviewNewsDetailData> itemList) {
		this.itemList = itemList;
	}


	/**
	 * Needed before delete taps have any effect.
	 */
	public void setMyFragment(NewsOpinionDetailFragment fragment) {
		mFragment = fragment;
	}

}
