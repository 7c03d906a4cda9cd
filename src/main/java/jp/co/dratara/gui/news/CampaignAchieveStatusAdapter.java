/*
 * Builds the rows of a campaign's achievement-status list from one NewsDetailData, with each row
 * type identified by its layout resource id. The constructor fixes the stamp-or-normal mode and
 * the display pattern, and getItemViewType maps each position to a layout for that pattern.
 * onCreateViewHolder inflates the layout that matches the view type, and onBindViewHolder fills it
 * from the campaign data. The possible rows are an achievement message, an entry button, stamp or
 * progress-bar status, and a result/date row. Progress bars animate after a short posted delay,
 * and their labels are positioned once each animation ends.
 */
package jp.co.dratara.gui.news;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignProductData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.util.SharedPrefsUtils;
import jp.co.dratara.util.Utility;

/**
 * The adapter reads everything from mNewsDetailData and its cached campaign data, so rebinding a
 * row always shows the state that object holds at that moment. View types are layout ids, which
 * ties getItemViewType and onCreateViewHolder together: a new row type needs a branch in both,
 * plus a branch in onBindViewHolder.
 */
public class CampaignAchieveStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CampaignAchieveStatusAdapterListener {
        void onEntryBtn();
    }

    /**
     * Used for strings, colors, drawables and dimensions, to build the stamp grid's layout
     * manager, and to route entry clicks when it is a CampaignDetailActivity.
     */
    private Activity mActivity;
    private CampaignAchieveStatusAdapterListener mCampaignAchieveStatusAdapterListener;
    private LayoutInflater mLayoutInflater; // レイアウトファイルからView生成を行うためのクラス
    /**
     * Returned unchanged by getItemCount, so it must not exceed the number of positions the chosen
     * pattern maps. For example, pattern 3 maps positions 0 to 3, which is four rows.
     */
    private int mCount = 0; // アイテム数
    /**
     * Reassigned each time a stamp holder is constructed, so it refers only to the most recently
     * created stamp grid's layout manager.
     */
    private RtlGridLayoutManager mRtlGridLayoutManager;
    private NewsDetailData mNewsDetailData;
    private NewsDetailCampaignData mNewsDetailCampaignData;
    /**
     * Selects which getViewPatternN maps positions to layouts. Only values 1 to 5 have a mapping.
     */
    private int mPattern = -1; // 表示パターン
    /**
     * These values match what isShowApply returns and what the entry-button code compares
     * Utility.showApply against. isShowApply itself only ever yields NONE or ON.
     */
    private static final int IS_SHOW_APPLY_NONE = 0; // 応募の種類　応募抽選ではない
    private static final int IS_SHOW_APPLY_AGGREGATING = 1; // 応募の種類 集計中
    private static final int IS_SHOW_APPLY_ON = 2; // 応募の種類 受付中
    /**
     * The 5-argument constructor always replaces this with the sheet's stamp count before any
     * holder exists. Only the no-argument constructor keeps 15.
     */
    private int mCampaignStampMax = 15; // キャンペーンスタンプ数の最大値
    /**
     * Set in the constructor from campaignType: 2 makes it true, and 1 or any other value leaves
     * it false. Every pattern uses it to choose between the stamp grid and the progress bars, and
     * the result row uses it to choose its date views.
     */
    private boolean mIsStamp = false; // スタンプかスタンプ以外かのフラグ

    /**
     * Pattern ids as passed to the constructor. Each one has its own getViewPatternN position map.
     */
    private static final int PATTERN_1 = 1;
    private static final int PATTERN_2 = 2;
    private static final int PATTERN_3 = 3;
    private static final int PATTERN_4 = 4;
    private static final int PATTERN_5 = 5;
    /**
     * Each progress animation is posted this many milliseconds after binding and then runs for
     * LONG_DURATION milliseconds.
     */
    private static final long DELAY_MILLIS = 100L;
    private static final long LONG_DURATION = 300;
    private static final int PERCENT_100 = 100;
    /**
     * Achievement percentage at which a progress label switches from sitting after the filled
     * part, in dark text with left padding, to sitting inside it, in white text with right
     * padding.
     */
    private static final double PERCENT_GUIDELINES_NUMBER = 60.0;
    /**
     * new Handler() with no argument binds to the looper of the thread that constructs the
     * adapter, so the posted animation runnables run on that thread. There is one handler per
     * progress bar row.
     */
    private Handler mHandlerProgressbarTargetProductPoints = new Handler();
    private Handler mHandlerProgressbarTargetPurchaseAmount = new Handler();
    private Handler mHandlerProgressbarTargetTotalAmount = new Handler();
    /**
     * Extra pixels added to the computed label padding so the text does not touch the edge of the
     * filled part of the bar.
     */
    private static final int PADDING_SPACE = 10;
    /**
     * Scratch field shared by all three progress rows. Each onAnimationEnd writes it and reads it
     * back at once on the same thread, so no value carries over between rows.
     */
    private String mFormatterNumber = "";
    /**
     * Refreshed from the apply info's retained units on every bind of the message row. It is shown
     * in the remaining-lot message.
     */
    private int mRemainingLot = 0; // 残りロット数

    // キャンペーン達成情報のViewHolder
    public class CampaignAchieveStatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView achieveMessageImage;
        public LinearLayout achieveMessageLayout;
        public TextView achieveMessageMain;
        public TextView achieveMessageSub;
        public ImageView achieveMessageDown;

        /**
         * Looks up every message view once, so binding only toggles visibility and text.
         */
        public CampaignAchieveStatusViewHolder(View view) {
            super(view);
            achieveMessageImage = view.findViewById(R.id.campaign_achieve_status_view_holder_layout_comp_image);
            achieveMessageLayout = view.findViewById(R.id.campaign_achieve_status_view_holder_layout_parent);
            achieveMessageMain = view.findViewById(R.id.campaign_achieve_status_view_holder_layout_achieve_message);
            achieveMessageSub = view.findViewById(R.id.campaign_achieve_status_view_holder_layout_achieve_sub_message);
            achieveMessageDown = view.findViewById(R.id.campaign_achieve_status_view_holder_layout_achieve_sub_down);
        }
    }

    // キャンペーンエントリーボタンのViewHolder
    public class CampaignAchieveStatusEntryBtnViewHolder extends RecyclerView.ViewHolder {
        public ImageView entryBtn;
        public TextView achievementStatusMessage;

        public CampaignAchieveStatusEntryBtnViewHolder(View view) {
            super(view);
            entryBtn = view.findViewById(R.id.campaign_achieve_status_entry_btn_view_holder_layout_entry_btn);
            achievementStatusMessage = view.findViewById(R.id.campaign_achieve_status_entry_btn_view_holder_layout_achievement_status_message);
        }
    }

    // キャンペーン達成状況（スタンプ）のViewHolder
    public class CampaignAchieveStatusStampViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView stampRecyclerView;
        public ImageView completeView;

        /**
         * mCampaignStampMax is read here at holder creation, so it reflects the sheet stamp count
         * that the constructor already set.
         */
        public CampaignAchieveStatusStampViewHolder(View view, Activity activity) {
            super(view);
            stampRecyclerView = view.findViewById(R.id.campaign_achieve_status_stamp_view_holder_layout_recycler_view);
            // Five columns, laid out vertically and not reversed, with the stamp maximum handed to
            // the custom manager.
            mRtlGridLayoutManager = new RtlGridLayoutManager(activity, 5, GridLayoutManager.VERTICAL, false, mCampaignStampMax);
            stampRecyclerView.setLayoutManager(mRtlGridLayoutManager);
            stampRecyclerView.setHasFixedSize(true);// アイテムのサイズを固定させるとパフォーマンスが向上
            stampRecyclerView.addItemDecoration(new CustomItemDecoration(0));
            completeView = view.findViewById(R.id.campaign_achieve_status_stamp_view_holder_layout_complete);
        }
    }

    // キャンペーン達成状況（ポイントスライド系の通常）のViewHolder
    public class CampaignAchieveStatusNormalViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutTargetProductPoints;
        private ImageView progressbarTargetProductPointsLine; // 達成状況　ポイントの左の線
        private ProgressBar progressbarTargetProductPoints; // 達成状況　ポイント
        private TextView showTargetProductPointsMessage;
        private TextView endTargetProductPointsTitle; // 達成状況　ポイント単位表示

        private LinearLayout layoutTargetPurchaseAmount;
        private ImageView progressbarTargetPurchaseAmountLine; // 達成状況　金額の左の線
        private ProgressBar progressbarTargetPurchaseAmount; // 達成状況　金額
        private TextView showTargetPurchaseAmountMessage;
        private TextView endTargetPurchaseAmountTitle; // 達成状況 金額単位表示

        private LinearLayout layoutTargetTotalAmount;
        private ImageView progressbarTargetTotalAmountLine; // 達成状況　金額の左の線
        private ProgressBar progressbarTargetTotalAmount; // 達成状況　金額
        private TextView showTargetTotalAmountMessage;
        private TextView endTargetTotalAmountTitle; // 達成状況 合計金額表示

        /**
         * Holds three parallel groups (product points, purchase amount, total amount), each with a
         * container, a left line, a bar, a moving label and an end title. Binding hides a whole
         * group when its target is zero or less.
         */
        public CampaignAchieveStatusNormalViewHolder(View view) {
            super(view);
            layoutTargetProductPoints = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_purchase_number_layout);
            progressbarTargetProductPointsLine = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_product_points_line);
            progressbarTargetProductPoints = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_progressbar_target_product_points);
            showTargetProductPointsMessage = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_product_points_message);
            endTargetProductPointsTitle = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_product_points_title);

            layoutTargetPurchaseAmount = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_purchase_amount_layout);
            progressbarTargetPurchaseAmountLine = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_purchase_amount_line);
            progressbarTargetPurchaseAmount = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_progressbar_target_purchase_amount);
            showTargetPurchaseAmountMessage = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_purchase_amount_message);
            endTargetPurchaseAmountTitle = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_purchase_amount_title);

            layoutTargetTotalAmount = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_must_amount_layout);
            progressbarTargetTotalAmountLine = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_total_amount_line);
            progressbarTargetTotalAmount = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_progressbar_target_total_amount);
            showTargetTotalAmountMessage = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_total_amount_message);
            endTargetTotalAmountTitle = view.findViewById(R.id.campaign_achieve_status_normal_view_holder_layout_target_total_amount_title);
        }
    }

    // キャンペーン達成状況（型番、日付情報）のViewHolder
    public class CampaignAchieveStatusResultViewHolder extends RecyclerView.ViewHolder {
        public TextView maximumNumberOfUnitsPurchased;
        public LinearLayout maximumNumberOfUnitsPurchasedLayout;
        public RelativeLayout updateDateForMilageLayout;
        public TextView updateDateForMilage;
        public TextView updateDateTextForMilage;
        public TextView updateDateForMilage2;
        public TextView updateDateTextForMilage2;
        public LinearLayout updateDateForClosedLayout;
        public TextView updateDateForClosed;

        /**
         * There are two date/heading pairs for the stamp case (the second is used for the used-up
         * variant) and a separate single date view for non-stamp campaigns.
         */
        public CampaignAchieveStatusResultViewHolder(View view) {
            super(view);
            maximumNumberOfUnitsPurchased = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_maximum_number_of_units_purchased);
            maximumNumberOfUnitsPurchasedLayout = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_maximum_number_of_units_purchased_linear_layout);
            updateDateForMilageLayout = (RelativeLayout) view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_update_date_for_milage_layout);
            updateDateForMilage = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_update_date);
            updateDateTextForMilage = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_update_date_text);
            updateDateForMilage2 = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_update_date2);
            updateDateTextForMilage2 = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_update_date_text2);
            updateDateForClosedLayout = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_update_date_for_closed_layout);
            updateDateForClosed = view.findViewById(R.id.campaign_achieve_status_result_view_holder_layout_update_date_for_closed);
        }
    }

    /**
     * Leaves mNewsDetailData null and mCount at 0, so getItemCount reports no rows.
     */
    public CampaignAchieveStatusAdapter() {

    }

    /**
     * newsDetailData must carry campaign data, because the constructor dereferences it at once.
     * count must agree with the pattern's position map.
     */
    public CampaignAchieveStatusAdapter(Activity activity, int count, NewsDetailData newsDetailData, int pattern, CampaignAchieveStatusAdapterListener CampaignAchieveStatusAdapterListener) {
        mActivity = activity;
        mCount = count;
        mNewsDetailData = newsDetailData;
        // Cached for binding. campaignUseData later reassigns this field from whatever data it
        // receives.
        mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
        int campaignType = mNewsDetailData.getCampaignData().getCampaignType();
        System.out.println("###   mNewsDetailData.getCampaignType : " + campaignType);
        if (campaignType == 1) {
            // 通常の場合
            mIsStamp = false;
        } else if (campaignType == 2) {
            // スタンプの場合
            mIsStamp = true;
        }
        mPattern = pattern;
        mCampaignAchieveStatusAdapterListener = CampaignAchieveStatusAdapterListener;
        // Overrides the default of 15 before the RecyclerView can request a stamp holder, because
        // holders are created only after the adapter is attached.
        mCampaignStampMax = mNewsDetailData.getCampaignData().getSheetStampCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Recreated from the parent's context on every call, so the field always holds the
        // inflater of the latest parent.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.campaign_achieve_status_view_holder_layout) {
            View view = mLayoutInflater.inflate(R.layout.campaign_achieve_status_view_holder_layout, parent, false);
            return new CampaignAchieveStatusAdapter.CampaignAchieveStatusViewHolder(view);
        } else if (viewType == R.layout.campaign_achieve_status_entry_btn_view_holder_layout) {
            View view = mLayoutInflater.inflate(R.layout.campaign_achieve_status_entry_btn_view_holder_layout, parent, false);
            return new CampaignAchieveStatusAdapter.CampaignAchieveStatusEntryBtnViewHolder(view);
        } else if (viewType == R.layout.campaign_achieve_status_stamp_view_holder_layout) {
            View view = mLayoutInflater.inflate(R.layout.campaign_achieve_status_stamp_view_holder_layout, parent, false);
            // The stamp holder needs the activity to build its grid layout manager.
            return new CampaignAchieveStatusAdapter.CampaignAchieveStatusStampViewHolder(view, mActivity);
        } else if (viewType == R.layout.campaign_achieve_status_normal_view_holder_layout) {
            View view = mLayoutInflater.inflate(R.layout.campaign_achieve_status_normal_view_holder_layout, parent, false);
            return new CampaignAchieveStatusAdapter.CampaignAchieveStatusNormalViewHolder(view);
        } else if (viewType == R.layout.campaign_achieve_status_result_view_holder_layout) {
            View view = mLayoutInflater.inflate(R.layout.campaign_achieve_status_result_view_holder_layout, parent, false);
            return new CampaignAchieveStatusAdapter.CampaignAchieveStatusResultViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which onCreateViewHolder fixed from the view type. Each
        // branch reads the campaign data fresh on every bind.
        if (holder instanceof CampaignAchieveStatusViewHolder) {
            // キャンペーン達成条件の達成状況
            CampaignAchieveStatusViewHolder viewHolder = (CampaignAchieveStatusViewHolder) holder;
            int courseSelectWay = mNewsDetailCampaignData.getCourseSelectWay();
            int useLimit = mNewsDetailCampaignData.getUseLimit();
            int isUsed = mNewsDetailCampaignData.getIsUsed();
            String courseSelect = mNewsDetailCampaignData.getCourseSelect();
            int campaignType = mNewsDetailCampaignData.getCampaignType();
            // Dereferences the apply info, so the message row expects it to be present.
            mRemainingLot = mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit();
            // The result picks which message lines appear. Values other than 4, 8 and 9 change
            // nothing in the switch, so the layout keeps its inflated visibility.
            int showApply = Utility.campaignAchieve(mNewsDetailData);
            switch (showApply) {
                // Case 4 has no break and falls into case 8, so both run the same message logic.
                case 4:
                    // キャンペーン達成後
                case 8:
                    // The layout is shown first. Then, depending on campaign type and course
                    // selection way, a sub message and a down arrow may be added below it. Course
                    // selection ways 0 and 1 add nothing for either type.
                    viewHolder.achieveMessageLayout.setVisibility(View.VISIBLE);

                    if (campaignType == 1) {
                        // 通常
                        if (courseSelectWay == 0) {

                        } else if (courseSelectWay == 1) {

                        } else if (courseSelectWay == 2) {
                            // ユーザーがエントリーをしているかどうか
                            // エントリーしていない場合
                            if (Utility.applyCheck(mNewsDetailCampaignData.getApplyInfoData().getCourseList()) == 0) {
                                // Reached only when Utility.applyCheck returns 0 for the apply
                                // info's course list. The arrow and message3 are shown together.
                                viewHolder.achieveMessageDown.setVisibility(View.VISIBLE);
                                viewHolder.achieveMessageSub.setVisibility(View.VISIBLE);
                                viewHolder.achieveMessageSub.setText(mActivity.getString(R.string.campaign_detail_campaign_achievement_message3));
                            }
                        }
                    } else if (campaignType == 2) {
                        // スタンプ
                        if (courseSelectWay == 0) {

                        } else if (courseSelectWay == 1) {

                        } else if (courseSelectWay == 2) {
                            // ユーザーがエントリーをしているかどうか
                            if (useLimit == 0) {
                                // 数量限定の場合
                                if (mRemainingLot > 0) {
                                    // 残りロットがある場合
                                    viewHolder.achieveMessageDown.setVisibility(View.VISIBLE);
                                    // In the stamp case with useLimit 0, the arrow and message
                                    // appear only while mRemainingLot is above zero. A remaining
                                    // lot of 0 or less leaves them hidden.
                                    viewHolder.achieveMessageSub.setVisibility(View.VISIBLE);
                                    // message4 takes the remaining lot as text. For example, 3
                                    // remaining units are passed as "3".
                                    viewHolder.achieveMessageSub.setText(mActivity.getString(R.string.campaign_detail_campaign_achievement_message4, String.valueOf(mRemainingLot)));
                                }
                            } else {
                                // エントリーしていない場合
                                if (Utility.applyCheck(mNewsDetailCampaignData.getApplyInfoData().getCourseList()) == 0) {
                                    viewHolder.achieveMessageDown.setVisibility(View.VISIBLE);
                                    viewHolder.achieveMessageSub.setVisibility(View.VISIBLE);
                                    viewHolder.achieveMessageSub.setText(mActivity.getString(R.string.campaign_detail_campaign_achievement_message3));
                                }
                            }
                        }
                    }
                    break;
                // For case 9, the message layout is shown only if the user's rally count is above
                // zero.
                case 9:
                    // 定員になりました
                    if (mNewsDetailCampaignData.getApplyInfoData().getRallyCount() > 0) {
                        viewHolder.achieveMessageLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // スタンプ時、達成かつ使い切り時のみ
            if (Utility.isAchieved(mNewsDetailData.getCampaignData())
                    && mNewsDetailData.getCampaignData().getCampaignType() == 2
                    && mNewsDetailData.getCampaignData().getUseLimit() == 1) {
                // 使い切りの場合
                viewHolder.achieveMessageLayout.setVisibility(View.GONE);
                // This runs after the switch, so for an achieved stamp campaign with useLimit 1 it
                // overrides any visibility the switch set: the text layout is hidden and the
                // completion image replaces it. Every other case hides the image.
                viewHolder.achieveMessageImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.achieveMessageImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof CampaignAchieveStatusEntryBtnViewHolder) {
            // キャンペーン達成条件設定のエントリーボタン
            System.out.println(" ");
            System.out.println("###   \u30a8\u30f3\u30c8\u30ea\u30fc\u30dc\u30bf\u30f3   ###");
            // The entry button's visibility is decided first from the course selection way. Its
            // image and enabled state are decided next from isUsed, and then overridden by the
            // schedule state from campaignUseData. A final check can hide the whole row.
            CampaignAchieveStatusEntryBtnViewHolder viewHolder = (CampaignAchieveStatusEntryBtnViewHolder) holder;
            NewsDetailCampaignData campaignData = mNewsDetailData.getCampaignData();
            int courseSelectWay = campaignData.getCourseSelectWay();
            int campaignType = campaignData.getCampaignType();
            // The status message starts visible on each bind and is hidden only by the used-up
            // stamp check at the end.
            viewHolder.achievementStatusMessage.setVisibility(View.VISIBLE);
            // With way 0, the button shows while Utility.showApply reports ON. Otherwise it hides
            // for campaign types 0 and 1 and shows for any other type. Way 1 always hides the
            // button, and every other way shows it.
            if (courseSelectWay == 0) {
                // 条件選択式の場合
                int showApply = Utility.showApply(mNewsDetailData);
                if (showApply == IS_SHOW_APPLY_ON) {
                    // 受付中
                    viewHolder.entryBtn.setVisibility(View.VISIBLE);
                } else {
                    // 集計中、定員になりました
                    if (campaignType == 0) {
                        viewHolder.entryBtn.setVisibility(View.GONE);
                    } else if (campaignType == 1) {
                        viewHolder.entryBtn.setVisibility(View.GONE);
                    } else {
                        viewHolder.entryBtn.setVisibility(View.VISIBLE);
                    }
                }
            } else if (courseSelectWay == 1) {
                // 抽選後選択式の場合
                viewHolder.entryBtn.setVisibility(View.GONE);
            } else {
                viewHolder.entryBtn.setVisibility(View.VISIBLE);
            }
            // isUsed 0 shows the entry image, and 1 shows the entered image with the button
            // disabled. Any other value leaves the image and enabled state as they were.
            int isUsed = mNewsDetailData.getCampaignData().getIsUsed();
            if (isUsed == 0) {
                // ユーザーが応募していない
                viewHolder.entryBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_entry));
                viewHolder.achievementStatusMessage.setTextColor(ContextCompat.getColor(mActivity, io.repro.android.R.color.common_action_bar_splitter));
            } else if (isUsed == 1) {
                // ユーザーが応募済み
                viewHolder.entryBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_entered));
                viewHolder.achievementStatusMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_title_color));
                viewHolder.entryBtn.setEnabled(false);
            }

            // Returns 999 before the campaign starts, -1 when it has ended, and 0 otherwise. A
            // result of 0 keeps the isUsed styling untouched.
            int campaignUseData = campaignUseData(mNewsDetailData);
            if (campaignUseData != -1) {
                // A campaign that has not started yet replaces whatever image isUsed chose with
                // the coming-soon image and disables the button.
                if (campaignUseData == 999) {
                    // 開催前
                    viewHolder.entryBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_comingsoon));
                    viewHolder.entryBtn.setEnabled(false);
                }
            } else {
                // For an ended campaign, a user who has not applied sees the finished image. Any
                // other isUsed value gets the entered styling. Both variants disable the button.
                if (isUsed == 0) {
                    // 配信終了
                    viewHolder.entryBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_finish));
                    viewHolder.entryBtn.setEnabled(false);
                } else {
                    // ユーザーが応募済み
                    viewHolder.entryBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_entered));
                    viewHolder.achievementStatusMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_title_color));
                    viewHolder.entryBtn.setEnabled(false);
                }
            }
            // Each click sends an analytics event carrying the content id, then calls onClickEntry
            // when the hosting activity is a CampaignDetailActivity. A disabled button does not
            // deliver clicks.
            viewHolder.entryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // T&DAコード送信
                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNENTRYBEFOREAPPLYING(mNewsDetailData.getContentId());
                    System.out.println(" ");
                    if (mActivity instanceof CampaignDetailActivity) {
                        System.out.println("###   CampaignDetailActivity   ###");
                        ((CampaignDetailActivity) mActivity).onClickEntry();
                    } else {
                        System.out.println("###   not CampaignDetailActivity   ###");
                    }
                }
            });
            // スタンプ時、達成済みかつ使い切りの時のみ
            if (Utility.isAchieved(mNewsDetailData.getCampaignData())) {
                // An achieved stamp campaign with useLimit 1 hides both the button and the status
                // message, matching the completion image shown in the message row.
                if (mNewsDetailData.getCampaignData().getCampaignType() == 2) {
                    if (mNewsDetailData.getCampaignData().getUseLimit() == 1) {
                        // 使い切りの場合
                        viewHolder.entryBtn.setVisibility(View.GONE);
                        viewHolder.achievementStatusMessage.setVisibility(View.GONE);
                    }
                }
            }
        } else if (holder instanceof CampaignAchieveStatusStampViewHolder) {
            // A fresh CampaignStampAdapter is attached on every bind, so the grid always reflects
            // the current campaign data.
            CampaignAchieveStatusStampViewHolder viewHolder = (CampaignAchieveStatusStampViewHolder) holder;
            // スタンプの場合
            viewHolder.stampRecyclerView.setAdapter(new CampaignStampAdapter(mNewsDetailData));
            // The grid shows unless the stamp campaign is achieved with useLimit 1, in which case
            // the completion view replaces it. The try/catch keeps any exception from the data
            // accessors out of binding.
            try {
                if (Utility.isAchieved(mNewsDetailData.getCampaignData())) {
                    if (mNewsDetailData.getCampaignData().getCampaignType() == 2) {
                        if (mNewsDetailData.getCampaignData().getUseLimit() == 1) {
                            // 使い切りの場合
                            viewHolder.stampRecyclerView.setVisibility(View.GONE);
                            viewHolder.completeView.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.stampRecyclerView.setVisibility(View.VISIBLE);
                            viewHolder.completeView.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.stampRecyclerView.setVisibility(View.VISIBLE);
                        viewHolder.completeView.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.stampRecyclerView.setVisibility(View.VISIBLE);
                    viewHolder.completeView.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        } else if (holder instanceof CampaignAchieveStatusNormalViewHolder) {
            // キャンペーン達成状況設定（シークバー）
            CampaignAchieveStatusNormalViewHolder viewHolder = (CampaignAchieveStatusNormalViewHolder) holder;

            // The label padding is computed from this dimension resource, not from the bar's
            // measured width. The bar in the layout must therefore match this size for labels to
            // line up.
            System.out.println("###   getResources().getDimensionPixelSize : " + mActivity.getResources().getDimensionPixelSize(R.dimen.campaign_achieve_status_normal_view_holder_layout_progressbar_width));
            // ProgressBarの幅を取得
            final int progressBarWidth = mActivity.getResources().getDimensionPixelSize(R.dimen.campaign_achieve_status_normal_view_holder_layout_progressbar_width);

            // 達成状況（ポイント）
            int totalTargetProductPoints = 0;
            // A missing product list, an empty list or any other exception makes the target 0, and
            // that hides this row below.
            try {
                totalTargetProductPoints = mNewsDetailData.getCampaignData().getProductList().get(0).getPurchaseNumber();
            } catch (Exception e) {
                totalTargetProductPoints = 0;
            }
            int targetProductPointsUserBuy = 0;
            try {
                // The user's progress falls back to 0 the same way when the apply info cannot be
                // read.
                targetProductPointsUserBuy = mNewsDetailData.getCampaignData().getApplyInfoData().getPurchaseNumber();
            } catch (Exception e) {
                targetProductPointsUserBuy = 0;
            }
            // A target of zero or less hides the whole points row, and no animation is scheduled.
            // This also keeps the percentage below from dividing by zero.
            if (totalTargetProductPoints <= 0) {
                viewHolder.layoutTargetProductPoints.setVisibility(View.GONE);
            } else {
                // The maximum is set to the target and the progress reset to 0, so a recycled
                // holder animates again from empty.
                viewHolder.progressbarTargetProductPoints.setMax(totalTargetProductPoints);
                viewHolder.progressbarTargetProductPoints.setProgress(0);
                System.out.println("###   totalTargetProductPoints : " + totalTargetProductPoints);
                // Copies into final locals so the delayed runnable and the listener can capture
                // them.
                final int finalTargetProductPointsUserBuy = targetProductPointsUserBuy;
                final int finalTotalTargetProductPoints = totalTargetProductPoints;
                Runnable runnable = new Runnable() {
                    public void run() {
                        System.out.println("###   progressbarTargetProductPoints start 1   ###");

                        System.out.println("###   getResources().getDimensionPixelSize : " + mActivity.getResources().getDimensionPixelSize(R.dimen.campaign_achieve_status_normal_view_holder_layout_progressbar_width));
                        System.out.println("###   targetProductPointsUserBuy : " + finalTargetProductPointsUserBuy);
                        // Animates the bar's "progress" property from its current value (0) to the
                        // user's count. A count above the max is clamped by ProgressBar.
                        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(viewHolder.progressbarTargetProductPoints, "progress", finalTargetProductPointsUserBuy);
                        progressAnimator.setDuration(LONG_DURATION);
                        progressAnimator.start();
                        // Registering after start() still receives onAnimationEnd, because the
                        // animation runs on later frames of the same thread.
                        progressAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                System.out.println("###   onAnimationEnd start1   ###");
                                
                                // 達成率を算出
                                double percentTemp = (((double)finalTargetProductPointsUserBuy / (double)finalTotalTargetProductPoints));
                                // Worked example: 30 points bought toward a target of 100 gives
                                // percentTemp 0.3, and round becomes floor(30.0) = 30.
                                System.out.println((percentTemp * PERCENT_100) + "%");
                                // 小数点以下を切り捨てる
                                double round = Math.floor(percentTemp * PERCENT_100);
                                // 総数以上の場合
                                if (finalTotalTargetProductPoints <= finalTargetProductPointsUserBuy) {
                                    // When the user meets or exceeds the target, the label is
                                    // centred, white, and shows the achievement text instead of a
                                    // count.
                                    viewHolder.showTargetProductPointsMessage.setGravity(Gravity.CENTER);
                                    viewHolder.showTargetProductPointsMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    viewHolder.showTargetProductPointsMessage.setText(mActivity.getString(R.string.campaign_detail_campaign_achievement_message));
                                } else {
                                    // Below 60%, the label sits just after the filled part. With a
                                    // 300 px bar at 30%, the left padding is 10 + 300*30/100 = 100
                                    // px.
                                    if (round < PERCENT_GUIDELINES_NUMBER) {
                                        // 60%未満のとき
                                        int quotient = PADDING_SPACE + ((progressBarWidth * (int) round) / PERCENT_100);
                                        System.out.println("###   quotient 1-1 : " + quotient + ", round : " + round);
                                        viewHolder.showTargetProductPointsMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                        viewHolder.showTargetProductPointsMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_achieve_status_text_color));
                                        viewHolder.showTargetProductPointsMessage.setPadding(quotient, 0, 0, 0);
                                    } else {
                                        // 60%以上のとき
                                        int quotient = PADDING_SPACE + ((progressBarWidth * (PERCENT_100 - (int) round)) / PERCENT_100);
                                        System.out.println("###   quotient 1-2 : " + quotient + ", round : " + round);
                                        // At 60% or more, the label sits inside the filled part,
                                        // measured from the right end. With a 300 px bar at 75%,
                                        // the right padding is 10 + 300*(100-75)/100 = 85 px.
                                        viewHolder.showTargetProductPointsMessage.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                                        viewHolder.showTargetProductPointsMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        viewHolder.showTargetProductPointsMessage.setPadding(0, 0, quotient, 0);
                                    }
                                    // The label shows the user's count formatted by
                                    // Utility.formatterNumber.
                                    mFormatterNumber = Utility.formatterNumber(finalTargetProductPointsUserBuy);
                                    viewHolder.showTargetProductPointsMessage.setText(mActivity.getString(R.string.campaign_detail_campaign_target_product_points, mFormatterNumber));
                                }
                                // 達成状況（最終）
                                mFormatterNumber = Utility.formatterNumber(finalTotalTargetProductPoints);
                                // The end title always shows the formatted target. After that, the
                                // points-animation flag in shared preferences is set to false.
                                // When isUsed is not 1, the bar background, the label, the end
                                // title and the left line are all tinted with the gray-out color.
                                viewHolder.endTargetProductPointsTitle.setText(mActivity.getString(R.string.campaign_detail_campaign_target_product_points_title, mFormatterNumber));

                                // ProgressBarのアニメーションが終わったことをBoolean型で保存
                                SharedPrefsUtils.setProgressbarTargetProductPointsAnimation(false);
                                // 未応募の場合はグレーアウト
                                if (mNewsDetailCampaignData.getIsUsed() != 1) {
                                    // ProgressBar
                                    viewHolder.progressbarTargetProductPoints.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 達成↑メッセージ
                                    viewHolder.showTargetProductPointsMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 達成状況（最終）メッセージ
                                    viewHolder.endTargetProductPointsTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 左上の線
                                    viewHolder.progressbarTargetProductPointsLine.setColorFilter(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color), PorterDuff.Mode.SRC_IN);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                };
                // Posting delays the start by DELAY_MILLIS after binding. The runnable is not
                // removed if the holder is rebound first.
                mHandlerProgressbarTargetProductPoints.postDelayed(runnable, DELAY_MILLIS);
                SharedPrefsUtils.getProgressbarTargetProductPointsAnimation();
            }

            // 達成状況（金額）
            int totalTargetPurchaseAmount = 0;
            try {
                // The product's purchase amount is narrowed to int by the cast, and a failed read
                // falls back to 0.
                totalTargetPurchaseAmount = (int) mNewsDetailData.getCampaignData().getProductList().get(0).getPurchaseAmount();
            } catch (Exception e) {
                totalTargetPurchaseAmount = 0;
            }
            int targetPurchaseAmountUserBuy = 0;
            try {
                // The user's purchase amount is narrowed to int the same way, with 0 on failure.
                targetPurchaseAmountUserBuy = (int) mNewsDetailData.getCampaignData().getApplyInfoData().getPurchaseAmount();
            } catch (Exception e) {
                targetPurchaseAmountUserBuy = 0;
            }
            // A target of zero or less hides the purchase-amount row, the same as for points.
            if (totalTargetPurchaseAmount <= 0) {
                viewHolder.layoutTargetPurchaseAmount.setVisibility(View.GONE);
            } else {
                // Same reset as the points bar: the maximum is the amount target and the progress
                // starts at 0.
                viewHolder.progressbarTargetPurchaseAmount.setMax(totalTargetPurchaseAmount);
                viewHolder.progressbarTargetPurchaseAmount.setProgress(0);
                final int finalTargetPurchaseAmountUserBuy = targetPurchaseAmountUserBuy;
                final int finalTotalTargetPurchaseAmount = totalTargetPurchaseAmount;
                Runnable runnable = new Runnable() {
                    public void run() {
                        System.out.println("###   progressbarTargetProductPoints start 2   ###");
                        // Animates to the user's amount over LONG_DURATION. The end callback then
                        // positions the label with the same rules as the points row.
                        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(viewHolder.progressbarTargetPurchaseAmount, "progress", finalTargetPurchaseAmountUserBuy);
                        progressAnimator.setDuration(LONG_DURATION);
                        progressAnimator.start();
                        progressAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                System.out.println("###   onAnimationEnd start2   ###");
                                
                                // 達成率を算出
                                double percentTemp = (((double)finalTargetPurchaseAmountUserBuy / (double)finalTotalTargetPurchaseAmount));
                                // Example: 4,500 spent toward 6,000 gives 0.75, so round is 75 and
                                // the label goes inside the bar from the right.
                                System.out.println((percentTemp * PERCENT_100) + "%");
                                // 小数点以下を切り捨てる
                                double round = Math.floor(percentTemp * PERCENT_100);
                                // 総数以上の場合
                                if (finalTotalTargetPurchaseAmount <= finalTargetPurchaseAmountUserBuy) {
                                    // Meeting or passing the amount target shows the centred white
                                    // achievement text.
                                    viewHolder.showTargetPurchaseAmountMessage.setGravity(Gravity.CENTER);
                                    viewHolder.showTargetPurchaseAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    viewHolder.showTargetPurchaseAmountMessage.setText(mActivity.getString(R.string.campaign_detail_campaign_achievement_message));
                                } else {
                                    // The padding arithmetic is identical to the points row, using
                                    // the same dimension-resource width.
                                    if (round < PERCENT_GUIDELINES_NUMBER) {
                                        // 60%未満のとき
                                        int quotient = PADDING_SPACE + ((progressBarWidth * (int) round) / PERCENT_100);
                                        System.out.println("###   quotient 2-1 : " + quotient + ", round : " + round);
                                        viewHolder.showTargetPurchaseAmountMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                        viewHolder.showTargetPurchaseAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_achieve_status_text_color));
                                        viewHolder.showTargetPurchaseAmountMessage.setPadding(quotient, 0, 0, 0);
                                    } else {
                                        // 60%以上のとき
                                        int quotient = PADDING_SPACE + ((progressBarWidth * (PERCENT_100 - (int) round)) / PERCENT_100);
                                        System.out.println("###   quotient 2-2 : " + quotient + ", round : " + round);
                                        viewHolder.showTargetPurchaseAmountMessage.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                                        viewHolder.showTargetPurchaseAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        viewHolder.showTargetPurchaseAmountMessage.setPadding(0, 0, quotient, 0);
                                    }
                                    // The label text uses the amount string resource with the
                                    // user's formatted amount.
                                    mFormatterNumber = Utility.formatterNumber(finalTargetPurchaseAmountUserBuy);
                                    viewHolder.showTargetPurchaseAmountMessage.setText(mActivity.getString(R.string.campaign_detail_campaign_target_purchase_amount, mFormatterNumber));
                                }
                                // 達成状況（最終）メッセージ
                                mFormatterNumber = Utility.formatterNumber(finalTotalTargetPurchaseAmount);
                                // The end title shows the formatted amount target. The
                                // amount-animation flag is then cleared, and the row is grayed out
                                // when isUsed is not 1.
                                viewHolder.endTargetPurchaseAmountTitle.setText(mActivity.getString(R.string.campaign_detail_campaign_target_purchase_amount_title, mFormatterNumber));

                                // ProgressBarのアニメーションが終わったことをBoolean型で保存
                                SharedPrefsUtils.setProgressbarTargetPurchaseAmountAnimation(false);
                                // 未応募の場合はグレーアウト
                                if (mNewsDetailCampaignData.getIsUsed() != 1) {
                                    // ProgressBar
                                    viewHolder.progressbarTargetPurchaseAmount.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 達成↑メッセージ
                                    viewHolder.showTargetPurchaseAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 達成状況（最終）メッセージ
                                    viewHolder.endTargetPurchaseAmountTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 左上の線
                                    viewHolder.progressbarTargetPurchaseAmountLine.setColorFilter(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color), PorterDuff.Mode.SRC_IN);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                };
                // Scheduled on its own handler, 100 ms after binding, independently of the other
                // two rows.
                mHandlerProgressbarTargetPurchaseAmount.postDelayed(runnable, DELAY_MILLIS);
                SharedPrefsUtils.getProgressbarTargetPurchaseAmountAnimation();
            }

            // 達成状況（合計金額）
            int totalTargetTotalAmount = 0;
            try {
                // The total target comes straight from the campaign's must amount, not from the
                // product list.
                totalTargetTotalAmount = mNewsDetailData.getCampaignData().getMustAmount();
            } catch (Exception e) {
                totalTargetTotalAmount = 0;
            }
            int targetTotalAmountUserBuy = 0;
            try {
                // The user's total comes from the apply info's must amount, narrowed to int, with
                // 0 on any failure.
                targetTotalAmountUserBuy = (int) mNewsDetailData.getCampaignData().getApplyInfoData().getMustAmount();
            } catch (Exception e) {
                targetTotalAmountUserBuy = 0;
            }
            // A total target of zero or less hides the total-amount row.
            if (totalTargetTotalAmount <= 0) {
                viewHolder.layoutTargetTotalAmount.setVisibility(View.GONE);
            } else {
                viewHolder.progressbarTargetTotalAmount.setMax(totalTargetTotalAmount);
                viewHolder.progressbarTargetTotalAmount.setProgress(0);
                final int finalTargetTotalAmountUserBuy = targetTotalAmountUserBuy;
                final int finalTotalTargetTotalAmount = totalTargetTotalAmount;
                Runnable runnable = new Runnable() {
                    public void run() {
                        System.out.println("###   progressbarTargetProductPoints start 3   ###");

                        System.out.println("###   getResources().getDimensionPixelSize : " + mActivity.getResources().getDimensionPixelSize(R.dimen.campaign_achieve_status_normal_view_holder_layout_progressbar_width));
                        // Animates the total bar to the user's total. The end callback repeats the
                        // label and gray-out rules of the other two rows.
                        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(viewHolder.progressbarTargetTotalAmount, "progress", finalTargetTotalAmountUserBuy);
                        progressAnimator.setDuration(LONG_DURATION);
                        progressAnimator.start();
                        progressAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                System.out.println("###   onAnimationEnd start3   ###");
                                
                                // 達成率を算出
                                double percentTemp = (((double)finalTargetTotalAmountUserBuy / (double)finalTotalTargetTotalAmount));
                                // Example: 1,000 of 8,000 gives 0.125, so round is 12 and the
                                // label stays left-aligned after the filled part.
                                System.out.println((percentTemp * PERCENT_100) + "%");
                                // 小数点以下を切り捨てる
                                double round = Math.floor(percentTemp * PERCENT_100);
                                // 総数以上の場合
                                if (finalTotalTargetTotalAmount <= finalTargetTotalAmountUserBuy) {
                                    // Reaching the total target shows the centred achievement text
                                    // in white.
                                    viewHolder.showTargetTotalAmountMessage.setGravity(Gravity.CENTER);
                                    viewHolder.showTargetTotalAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    viewHolder.showTargetTotalAmountMessage.setText(mActivity.getString(R.string.campaign_detail_campaign_achievement_message));
                                } else {
                                    // Under 60%, the left padding is 10 plus the width scaled by
                                    // round. At 0%, that is just the 10 px base.
                                    if (round < PERCENT_GUIDELINES_NUMBER) {
                                        // 60%未満のとき
                                        int quotient = PADDING_SPACE + ((progressBarWidth * (int) round) / PERCENT_100);
                                        System.out.println("###   quotient 3\u22121 : " + quotient + ", round : " + round);
                                        viewHolder.showTargetTotalAmountMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                        viewHolder.showTargetTotalAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_achieve_status_text_color));
                                        viewHolder.showTargetTotalAmountMessage.setPadding(quotient, 0, 0, 0);
                                    } else {
                                        // 60%以上のとき
                                        int quotient = PADDING_SPACE + ((progressBarWidth * (PERCENT_100 - (int) round)) / PERCENT_100);
                                        // At 60% or over, the right padding is 10 plus the width
                                        // scaled by the unfilled percentage. At 99% with a 300 px
                                        // bar, that is 10 + 3 = 13 px.
                                        System.out.println("###   quotient 3-2 : " + quotient + ", round : " + round);
                                        viewHolder.showTargetTotalAmountMessage.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                                        viewHolder.showTargetTotalAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        viewHolder.showTargetTotalAmountMessage.setPadding(0, 0, quotient, 0);
                                    }
                                    // The total-amount label uses its own string resource with the
                                    // formatted user total.
                                    mFormatterNumber = Utility.formatterNumber(finalTargetTotalAmountUserBuy);
                                    viewHolder.showTargetTotalAmountMessage.setText(mActivity.getString(R.string.campaign_detail_campaign_target_total_amount, mFormatterNumber));
                                }
                                // 達成状況（最終）メッセージ
                                mFormatterNumber = Utility.formatterNumber(finalTotalTargetTotalAmount);
                                // The end title shows the formatted total target. The
                                // total-animation flag is then cleared, and the row is grayed out
                                // for users who have not applied.
                                viewHolder.endTargetTotalAmountTitle.setText(mActivity.getString(R.string.campaign_detail_campaign_target_total_amount_title, mFormatterNumber));

                                // ProgressBarのアニメーションが終わったことをBoolean型で保存
                                SharedPrefsUtils.setProgressbarTargetTotalAmountAnimation(false);
                                // 未応募の場合はグレーアウト
                                if (mNewsDetailCampaignData.getIsUsed() != 1) {
                                    // ProgressBar
                                    viewHolder.progressbarTargetTotalAmount.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 達成↑メッセージ
                                    viewHolder.showTargetTotalAmountMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 達成状況（最終）メッセージ
                                    viewHolder.endTargetTotalAmountTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color));
                                    // 左上の線
                                    viewHolder.progressbarTargetTotalAmountLine.setColorFilter(ContextCompat.getColor(mActivity, R.color.campaign_grayout_color), PorterDuff.Mode.SRC_IN);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                };
                // Third independent delayed start. All three rows begin animating together once
                // DELAY_MILLIS has passed.
                mHandlerProgressbarTargetTotalAmount.postDelayed(runnable, DELAY_MILLIS);
                SharedPrefsUtils.getProgressbarTargetTotalAmountAnimation();
            }
        } else if (holder instanceof CampaignAchieveStatusResultViewHolder) {
            // The date row is shown only when isUsed is 1. Stamp campaigns also get a
            // purchased-count badge when useLimit is 0.
            CampaignAchieveStatusResultViewHolder viewHolder = (CampaignAchieveStatusResultViewHolder) holder;
            NewsDetailCampaignApplyInfoData applyInfoData = mNewsDetailData.getCampaignData().getApplyInfoData();
            System.out.println("###   CampaignData().getUseLimit() : " + mNewsDetailData.getCampaignData().getUseLimit());
            System.out.println("###   applyInfoData.getRallyCount() : " + (applyInfoData != null ? String.valueOf(applyInfoData.getRallyCount()) : "null"));
            // Same object as applyInfoData, read a second time. The date logic checks it for null
            // before use.
            NewsDetailCampaignApplyInfoData data = mNewsDetailData.getCampaignData().getApplyInfoData();
            // isUsed decides the whole branch: 0 leaves the row as inflated, 1 fills it, and any
            // other value does nothing.
            int campaignUseData = mNewsDetailData.getCampaignData().getIsUsed();
            // スタンプの場合
            if (mIsStamp) {
                // errata and erratastr point at whichever date/heading pair is visible, so the
                // later date code writes to one place no matter which pair was chosen.
                TextView errata = viewHolder.updateDateForMilage; // 日付の表示先
                TextView erratastr = viewHolder.updateDateTextForMilage; // 日付見出しの表示先

                // キャンペーン達成時
                if (Utility.isAchieved(mNewsDetailData.getCampaignData())) {
                    // 使い切りフラグ判定
                    if (mNewsDetailCampaignData.getUseLimit() == 1) {
                        // 使い切りの場合
                        errata = viewHolder.updateDateForMilage2;
                        erratastr = viewHolder.updateDateTextForMilage2;
                        // An achieved, used-up stamp campaign uses the second pair and hides the
                        // first.
                        viewHolder.updateDateForMilage.setVisibility(View.GONE);
                        viewHolder.updateDateTextForMilage.setVisibility(View.GONE);
                        viewHolder.updateDateForMilage2.setVisibility(View.VISIBLE);
                        viewHolder.updateDateTextForMilage2.setVisibility(View.VISIBLE);
                    } else {
                        // 使い切りでない場合は通常の表示先を使う
                        errata = viewHolder.updateDateForMilage;
                        // An achieved campaign whose useLimit is not 1 uses the first pair and
                        // hides the second.
                        erratastr = viewHolder.updateDateTextForMilage;
                        viewHolder.updateDateForMilage2.setVisibility(View.GONE);
                        viewHolder.updateDateTextForMilage2.setVisibility(View.GONE);
                        viewHolder.updateDateForMilage.setVisibility(View.VISIBLE);
                        viewHolder.updateDateTextForMilage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // キャンペーン未達成の場合は使い切り設定に関わらず通常の表示先を使う
                    errata = viewHolder.updateDateForMilage;
                    // A campaign not yet achieved always uses the first pair.
                    erratastr = viewHolder.updateDateTextForMilage;
                    viewHolder.updateDateForMilage2.setVisibility(View.GONE);
                    viewHolder.updateDateTextForMilage2.setVisibility(View.GONE);
                    viewHolder.updateDateForMilage.setVisibility(View.VISIBLE);
                    viewHolder.updateDateTextForMilage.setVisibility(View.VISIBLE);
                }

                // ユーザーが応募していない
                if (campaignUseData == 0) {

                } else if (campaignUseData == 1) {
                    // ユーザーが応募済みの場合
                    if (mNewsDetailData.getCampaignData().getUseLimit() == 0) {
                        // 型番などの記載があるcampaignの場合
                        viewHolder.maximumNumberOfUnitsPurchasedLayout.setVisibility(View.VISIBLE);
                        // 購入済み件数を設定
                        viewHolder.maximumNumberOfUnitsPurchased.setText(String.valueOf(applyInfoData.getRallyCount()));
                        // 購入済み件数背景色
                        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_lot_badge));
                        // The badge drawable is wrapped and tinted. A rally count above zero uses
                        // the purchased-button color, and zero or less uses a gray splitter color
                        // from another package's resources.
                        if (applyInfoData.getRallyCount() > 0) {
                            DrawableCompat.setTint(drawable, ContextCompat.getColor(mActivity, R.color.campaign_maximum_number_ofUnits_purchased_button_color));
                        } else {
                            DrawableCompat.setTint(drawable, ContextCompat.getColor(mActivity, io.repro.android.R.color.common_action_bar_splitter));
                        }
                        // SRC_IN keeps the badge's shape and replaces its color with the tint.
                        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
                        viewHolder.maximumNumberOfUnitsPurchased.setBackground(drawable);
                    }
                    // The date container is shown for every applied stamp user, whatever the badge
                    // decision was.
                    viewHolder.updateDateForMilageLayout.setVisibility(View.VISIBLE);

                    // 更新日を設定
                    if (data != null) {
                        // A non-blank count date means the totals have been counted. Otherwise, or
                        // when the apply info is null, a shipping date derived from useDate is
                        // shown instead.
                        if (KtStringUtil.isNotBlank(data.getCountDate())) {
                            // 集計された日付情報
                            // 総達成額・総商品数・総購入金額が一つでも0以外の場合か、どの項目も0の場合か
                            if (data.getMustAmount() != 0
                                    || data.getPurchaseAmount() != 0
                                    || data.getPurchaseNumber() != 0) {
                                // ポイント・金額系指定キャンペーン
                                String dateCount = KtDatetimeUtil.getMMDD(KtStringUtil.convertStringToLong(data.getCountDate()));
                                // If any of the three user totals is non-zero, the count date is
                                // formatted as month/day through KtDatetimeUtil.getMMDD and shown
                                // with text3. When all three are zero, text2 is shown without a
                                // date.
                                errata.setVisibility(View.VISIBLE);
                                errata.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text3, dateCount));
                            } else {
                                // 総達成額・総販売金額・総商品数が何も設定されていない場合
                                errata.setVisibility(View.VISIBLE);
                                errata.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text2));
                            }
                        } else {
                            // 集計されていない日付情報
                            // 発送予定日を設定
                            String useDate = mNewsDetailData.getCampaignData().getUseDate();
                            // useDateが空か0の場合
                            if (!KtStringUtil.isNotBlank(useDate) || useDate.equals("0")) {
                                // A blank useDate, or the literal "0", hides the date view instead
                                // of showing a derived date.
                                errata.setVisibility(View.GONE);
                            } else {
                                // useDate is read as seconds and multiplied by 1000 for Date,
                                // which expects milliseconds.
                                long useDateLong = KtStringUtil.convertStringToLong(useDate);
                                Date date = new Date(useDateLong * 1000L);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // Moves forward two days, rolling over month ends. For example,
                                // the last day of a 30-day month becomes day 2 of the next month.
                                calendar.add(Calendar.DATE, 2);// 2日後を取得
                                // Calendar.MONTH counts from 0, so 1 is added. The first month
                                // then shows as 1.
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DATE);
                                errata.setVisibility(View.VISIBLE);
                                errata.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text1, month, day));
                            }
                        }
                    } else {
                        // 集計されていない日付情報
                        // 発送予定日を設定
                        String useDate = mNewsDetailData.getCampaignData().getUseDate();
                        // useDateが空か0の場合
                        if (!KtStringUtil.isNotBlank(useDate) || useDate.equals("0")) {
                            // Same fallback as above for the case where the apply info itself is
                            // null.
                            errata.setVisibility(View.GONE);
                        } else {
                            // Seconds are converted to milliseconds, then two days are added and
                            // month/day are extracted, exactly as in the other fallback.
                            long useDateLong = KtStringUtil.convertStringToLong(useDate);
                            Date date = new Date(useDateLong * 1000L);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.DATE, 2);// 2日後を取得
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DATE);
                            errata.setVisibility(View.VISIBLE);
                            errata.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text1, month, day));
                        }
                    }

                    // The heading text depends only on useLimit: 1 gets the update heading, and
                    // any other value gets the second heading.
                    if (mNewsDetailCampaignData.getUseLimit() == 1) {
                        // 使い切り(campaignType STAMPのみの表示判定)の場合
                        erratastr.setText(R.string.campaign_detail_achieve_status_date_update_text);
                    } else {
                        // 回数制限の場合
                        erratastr.setText(R.string.campaign_detail_achieve_status_date_update_text2);
                    }
                }
            } else {
                // スタンプ以外の場合
                // ユーザーが応募していない
                if (campaignUseData == 0) {

                } else if (campaignUseData == 1) {
                    // ユーザーが応募済みの場合
                    viewHolder.updateDateForClosedLayout.setVisibility(View.VISIBLE);
                    // Non-stamp campaigns write every date variant into the single closed-date
                    // view, using the same counted-versus-shipping rules as the stamp branch.
                    if (data != null) {
                        if (KtStringUtil.isNotBlank(data.getCountDate())) {
                            // 集計された日付情報
                            // 総達成額・総商品数・総購入金額が一つでも0以外の場合か、どの項目も0の場合か
                            if (data.getMustAmount() != 0
                                    || data.getPurchaseAmount() != 0
                                    || data.getPurchaseNumber() != 0) {
                                // ポイント・金額系指定キャンペーン
                                String dateCount = KtDatetimeUtil.getMMDD(KtStringUtil.convertStringToLong(data.getCountDate()));
                                // When any user total is non-zero, the counted date is shown as
                                // month/day with text3.
                                viewHolder.updateDateForClosed.setVisibility(View.VISIBLE);
                                viewHolder.updateDateForClosed.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text3, dateCount));
                            } else {
                                // 総達成額・総販売金額・総商品数が何も設定されていない場合
                                viewHolder.updateDateForClosed.setVisibility(View.VISIBLE);
                                // When all three user totals are zero, text2 is shown without a
                                // date.
                                viewHolder.updateDateForClosed.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text2));
                            }
                        } else {
                            // 集計されていない日付情報
                            // 発送予定日を設定
                            String useDate = mNewsDetailData.getCampaignData().getUseDate();
                            // useDateが空か0の場合
                            if (!KtStringUtil.isNotBlank(useDate) || useDate.equals("0")) {
                                // A blank useDate or "0" hides the closed-date view.
                                viewHolder.updateDateForClosed.setVisibility(View.GONE);
                            } else {
                                // Seconds become milliseconds, then two days are added with month
                                // rollover.
                                long useDateLong = KtStringUtil.convertStringToLong(useDate);
                                Date date = new Date(useDateLong * 1000L);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                calendar.add(Calendar.DATE, 2);// 2日後を取得
                                int date1 = calendar.get(Calendar.DATE);
                                int month = calendar.get(Calendar.MONTH) + 1;
                                viewHolder.updateDateForClosed.setVisibility(View.VISIBLE);
                                // text1 takes the month (already shifted from 0-based) first and
                                // then the day.
                                viewHolder.updateDateForClosed.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text1, month, date1));
                            }
                        }
                    } else {
                        // 集計されていない日付情報
                        // 発送予定日を設定
                        String useDate = mNewsDetailData.getCampaignData().getUseDate();
                        // useDateが空か0の場合
                        if (!KtStringUtil.isNotBlank(useDate) || useDate.equals("0")) {
                            // Null apply info falls back to the shipping date, with the same blank
                            // or "0" rule.
                            viewHolder.updateDateForClosed.setVisibility(View.GONE);
                        } else {
                            long useDateLong = KtStringUtil.convertStringToLong(useDate);
                            Date date = new Date(useDateLong * 1000L);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.DATE, 2);// 2日後を取得
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int date1 = calendar.get(Calendar.DATE);
                            viewHolder.updateDateForClosed.setVisibility(View.VISIBLE);
                            // Shows the shifted month and day. For example, a useDate on month
                            // index 0, day 31 becomes 2 and 2.
                            viewHolder.updateDateForClosed.setText(mActivity.getString(R.string.campaign_detail_achieve_status_date_text1, month, date1));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Whatever count the caller passed. It is not derived from the pattern.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        System.out.println(" ");
        System.out.println("###   getItemViewType mPattern : " + mPattern);
        // Delegates to the pattern's position map. The returned layout id becomes the view type
        // that onCreateViewHolder inflates.
        if (mPattern == PATTERN_1) {
            // パターン1
            return getViewPattern1(position);
        } else if (mPattern == PATTERN_2) {
            // パターン2
            return getViewPattern2(position);
        } else if (mPattern == PATTERN_3) {
            // パターン3
            return getViewPattern3(position);
        } else if (mPattern == PATTERN_4) {
            // パターン4
            return getViewPattern4(position);
        } else if (mPattern == PATTERN_5) {
            // パターン5
            return getViewPattern5(position);
        }
        return 0;
    }

    // パターン1
    private int getViewPattern1(int position) {
        // Pattern 1 has the entry button at position 0, then the stamp grid or progress bars at
        // position 1.
        if (position == 0) {
            // エントリーボタン
            return R.layout.campaign_achieve_status_entry_btn_view_holder_layout;
        } else if (position == 1) {
            // スタンプ
            if (mIsStamp) {
                // スタンプの場合
                return R.layout.campaign_achieve_status_stamp_view_holder_layout;
            } else {
                // スタンプ以外場合
                return R.layout.campaign_achieve_status_normal_view_holder_layout;
            }
        }
        return 0;
    }

    // パターン2
    private int getViewPattern2(int position) {
        // Pattern 2 has the message at 0, the entry button at 1, then the stamp grid or progress
        // bars at 2.
        if (position == 0) {
            // 達成メッセージ
            return R.layout.campaign_achieve_status_view_holder_layout;
        } else if (position == 1) {
            // エントリーボタン
            return R.layout.campaign_achieve_status_entry_btn_view_holder_layout;
        } else if (position == 2) {
            // スタンプ
            if (mIsStamp) {
                // スタンプの場合
                return R.layout.campaign_achieve_status_stamp_view_holder_layout;
            } else {
                // スタンプ以外の場合
                return R.layout.campaign_achieve_status_normal_view_holder_layout;
            }
        }
        return 0;
    }

    // パターン3
    private int getViewPattern3(int position) {
        // Pattern 3 is pattern 2 plus the result/date row at position 3.
        if (position == 0) {
            // 達成メッセージ
            return R.layout.campaign_achieve_status_view_holder_layout;
        } else if (position == 1) {
            // エントリーボタン
            return R.layout.campaign_achieve_status_entry_btn_view_holder_layout;
        } else if (position == 2) {
            // スタンプ
            if (mIsStamp) {
                // スタンプの場合
                return R.layout.campaign_achieve_status_stamp_view_holder_layout;
            } else {
                // スタンプ以外場合
                return R.layout.campaign_achieve_status_normal_view_holder_layout;
            }
        } else if (position == 3) {
            // 結果
            return R.layout.campaign_achieve_status_result_view_holder_layout;
        }
        return 0;
    }

    // パターン4
    private int getViewPattern4(int position) {
        // Pattern 4 has only the stamp grid or progress bars, at position 0.
        if (position == 0) {
            // スタンプ
            if (mIsStamp) {
                // スタンプの場合
                return R.layout.campaign_achieve_status_stamp_view_holder_layout;
            } else {
                // スタンプ以外場合
                return R.layout.campaign_achieve_status_normal_view_holder_layout;
            }
        }
        return 0;
    }

    // パターン5
    private int getViewPattern5(int position) {
        // Pattern 5 has the message at 0, the stamp grid or progress bars at 1, and the result row
        // at 2, with no entry button.
        if (position == 0) {
            // 達成メッセージ
            return R.layout.campaign_achieve_status_view_holder_layout;
        } else if (position == 1) {
            // スタンプ
            if (mIsStamp) {
                // スタンプの場合
                return R.layout.campaign_achieve_status_stamp_view_holder_layout;
            } else {
                // スタンプ以外場合
                return R.layout.campaign_achieve_status_normal_view_holder_layout;
            }
        } else if (position == 2) {
            // 結果
            return R.layout.campaign_achieve_status_result_view_holder_layout;
        }
        return 0;
    }

    // キャンペーン達成条件が設定されているかどうか
    private int isShowApply() {
        // A positive campaign must amount is enough for ON. Otherwise the first product's purchase
        // number or amount decides. A null or empty product list keeps NONE.
        int result = IS_SHOW_APPLY_NONE;
        NewsDetailCampaignData campaignData = mNewsDetailData.getCampaignData();
        if (campaignData.getMustAmount() > 0) {
            result = IS_SHOW_APPLY_ON;
        } else {
            List<NewsDetailCampaignProductData> productList = campaignData.getProductList();
            // Only the first product is checked. Later products never affect the result.
            if (productList != null && !productList.isEmpty()) {
                NewsDetailCampaignProductData data = productList.get(0);
                if (data.getPurchaseNumber() > 0) {
                    result = IS_SHOW_APPLY_ON;
                } else if (data.getPurchaseAmount() > 0) {
                    result = IS_SHOW_APPLY_ON;
                } else {
                    result = IS_SHOW_APPLY_NONE;
                }
            }
        }
        return result;
    }

    /**
     * 残り日数から開催状況を判定する。
     *
     * @param newsDetailData ニュース詳細データ
     * @return 999:開催前、-1:終了、0:それ以外
     */
    private int campaignUseData(NewsDetailData newsDetailData) {
        // The answer depends only on leftDays: 999 gives 999 and -1 gives -1. Any other value, or
        // null data, gives 0.
        int campaignPerFlg = 0;
        if (newsDetailData != null) {
            // Side effect: overwrites the shared mNewsDetailCampaignData with this data's
            // campaign. Later gray-out checks and the message row then read that object.
            mNewsDetailCampaignData = newsDetailData.getCampaignData();
            if (mNewsDetailCampaignData.getLeftDays() == 999) {
                // 開催前
                campaignPerFlg = 999;
            } else if (mNewsDetailCampaignData.getLeftDays() == -1) {
                campaignPerFlg = -1;
            }
        }
        return campaignPerFlg;
    }
}
