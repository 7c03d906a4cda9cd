/*
 * Shows a campaign's courses in a RecyclerView, followed by one footer row with the
 * remaining-units count and the apply button. The three-argument constructor decides whether
 * course rows are plain radio buttons or lot rows that open a count-picker dialog. It chooses from
 * the campaign type, the course select way and the use limit. Lot-row state is kept as string
 * lists and an int in SharedPrefsUtils, and bind code and click handlers read and write it there.
 * That state is the count per course, the per-row enable flags and the overall remaining units. A
 * dialog pick recomputes remaining units, stores them, tells CampaignCourseAdapterListener and
 * sends the new count to KtBaseController. The footer button then applies through KtBaseController
 * and reports the result to CampaignDetailActivity.
 */
package jp.co.dratara.gui.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.LoginStatusUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.controller.KtBaseControllerCommonParameter;
import jp.co.dratara.basefw.controller.KtBaseControllerListener;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignProductData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtSharedPrefsUtils;
import jp.co.dratara.util.ConfirmDialogFragment;
import jp.co.dratara.util.DialogClick;
import jp.co.dratara.util.SharedPrefsUtils;
import jp.co.dratara.util.Utility;

/**
 * キャンペーン応募コースアダプター
 *
 */
public class CampaignCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only by the three-argument constructor, and cast to AppCompatActivity there. Bind code
     * needs it for strings, drawables and the support fragment manager that shows dialogs, so the
     * other constructors leave an adapter that cannot bind rows.
     */
    private AppCompatActivity mActivity;
    /**
     * Created from the parent's context on each onCreateViewHolder call, not in a constructor.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Written only by the single-int constructor; getItemCount derives the row count from mCourses
     * instead.
     */
    private int mCount = 0;

    // 選択されたポジション
    private int mSelectedPosition = -1;

    // 1：NORMAL選択コース
    private final static int COURSE_NORMAL = 1;
    // 2：LOT選択コース
    private final static int COURSE_LOT_SELECT = 2;
    // 3：フッター
    private final static int REMAINING_LOT = 3;
    // キャンペーン応募種別
    private int mCourseType = 0;

    // 残り口数
    private int mRemainingLot = 0;

    // 選択した回数
    private ArrayList<String> mSelectLotList = new ArrayList<>();

    // 応募した合計口数
    private ArrayList<String> mApplyNumberList = new ArrayList<>();
    // 応募に必要な口数
    private ArrayList<String> mRequiredNumberList = new ArrayList<>();
    // 応募コース回数選択ボタン
    private ArrayList<String> mCourseSelectBtnList = new ArrayList<>();

    // 応募コース回数選択ボタン制御
    private boolean mIsCourseSelectBtn = false;
    // エントリー　クリック制御
    private boolean mIsEntriedBtnClick = false;

    // Liteエントリーチェックフラグ
    private int mEntried = 0;

    // 応募ボタン出さない
    private static final int IS_SHOW_APPLY_NONE = 0;
    // 応募集計中
    private static final int IS_SHOW_APPLY_AGGREGATING = 1;
    // 応募ボタン出す
    private static final int  IS_SHOW_APPLY_ON = 2;

    /**
     * Source for content id, campaign flags and course lists; every bind and click path reads
     * through it.
     */
    private NewsDetailData mNewsDetailData;
    /**
     * Reassigned to newsDetailData.getCampaignData() inside campaignUseData and campaignValidData.
     * The footer reads it after those calls.
     */
    private NewsDetailCampaignData mNewsDetailCampaignData;
    /**
     * Row i for each i below mCourses.size() shows mCourses.get(i), and the position equal to the
     * size is the footer.
     */
    private List<NewsDetailCampaignCourseData> mCourses;
    private List<NewsDetailCampaignApplyInfoCourseData> mApplyCourses;

    /**
     * Called from the lot dialog's OK handler with the row position and the new overall remaining
     * units.
     */
    private CampaignCourseAdapterListener mCampaignCourseAdapterListener;

    // CampaignDetailActivity
    CampaignDetailActivity mCampaignDetailActivity = null;

    /**
     * コンストラクタ
     */
    public CampaignCourseAdapter() {
    }

    /**
     * コンストラクタ
     *
     * @param mCount Count
     */
    public CampaignCourseAdapter(int mCount) {
        // Only stores the count; the news data, course list and activity all stay null.
        this.mCount = mCount;
    }

    /**
     * コンストラクタ
     *
     * @param activity           activity
     * @param newsDetailData     newsDetailData
     * @param adapterListener adapterListener
     */
    public CampaignCourseAdapter(Activity activity, NewsDetailData newsDetailData, CampaignCourseAdapter.CampaignCourseAdapterListener adapterListener) {
        System.out.println(" ");
        System.out.println("###   CampaignCourseAdapter start   ###");
        // Throws ClassCastException if the caller passes an Activity that is not an
        // AppCompatActivity.
        mActivity = (AppCompatActivity) activity;
        this.mCampaignCourseAdapterListener = adapterListener;

        this.mNewsDetailData = newsDetailData;
        // The news data, its campaign data and its apply info must all be non-null, or these
        // chained getters throw here.
        this.mNewsDetailCampaignData = newsDetailData.getCampaignData();
        this.mCourses = mNewsDetailCampaignData.getCourseList();
        this.mApplyCourses = mNewsDetailCampaignData.getApplyInfoData().getCourseList();
        // Picks the row layout for every course. Example: a campaign type of 2 with select way 2
        // and use limit 0 gives COURSE_LOT_SELECT. Type 2 with way 1, or way 2 and a non-zero
        // limit, gives COURSE_NORMAL. Any type other than 2 also gives COURSE_NORMAL. Type 2 with
        // any other way leaves mCourseType at 0, which later maps to the normal layout and hides
        // the footer's remaining-units section.
        if (mNewsDetailCampaignData.getCampaignType() != 2) {
            mCourseType = COURSE_NORMAL;
        } else {
            if (mNewsDetailCampaignData.getCourseSelectWay() == 1) {
                mCourseType = COURSE_NORMAL;
            } else if (mNewsDetailCampaignData.getCourseSelectWay() == 2) {
                if (mNewsDetailCampaignData.getUseLimit() == 0) {
                    mCourseType = COURSE_LOT_SELECT;
                } else {
                    mCourseType = COURSE_NORMAL;
                }
            }
        }

        // Adds one "0" per course so that setRemainingLot and the lot rows can index this list by
        // adapter position.
        for (NewsDetailCampaignCourseData course : mCourses) {
            // 選択した回数
            mSelectLotList.add("0");
        }

        // 応募、必要、ボタン情報
        if (SharedPrefsUtils.getCampaignCourseApplyNumber().size() == 0) {

            // Runs only when no apply-number list is stored yet. It seeds the apply, required and
            // button lists with one "0" per course and saves them. If a list is already stored, it
            // is kept as it is, and lot rows index it by position, so it must have at least
            // mCourses.size() entries.
            for (int i = 0; i < mCourses.size(); i++) {
                // 応募
                mApplyNumberList.add("0");
                // 必要
                mRequiredNumberList.add("0");

                // ボタン
                mCourseSelectBtnList.add("0");
            }

            // 応募、必要、ボタン情報
            // 応募
            SharedPrefsUtils.setCampaignCourseApplyNumber(mApplyNumberList);
            // 必要
            SharedPrefsUtils.setCampaignCourseRequiredNumber(mRequiredNumberList);

            // ボタン
            SharedPrefsUtils.setCourseSelectBtn(mCourseSelectBtnList);
        }

        // 残り口数
        mRemainingLot = mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit();
        // Overwrites the stored remaining units with the server's retained unit on every
        // construction. Dialog picks then adjust the stored copy, while mRemainingLot keeps this
        // starting value until setRemainingLot changes it.
        SharedPrefsUtils.setPrefCampaignCourseRemainingLot(mRemainingLot);
    }

    /**
     * コンストラクタ
     * @param newsDetailData NewsDetailData
     */
    public CampaignCourseAdapter(NewsDetailData newsDetailData) {
        // Sets only the news and campaign data. mCourses, mActivity and the stored lists stay
        // unset, yet getItemCount and the bind methods read them.
        this.mNewsDetailData = newsDetailData;
        this.mNewsDetailCampaignData = newsDetailData.getCampaignData();
    }

    /**
     * Maps view types to layouts. COURSE_LOT_SELECT and REMAINING_LOT get their own layouts, and
     * every other type, including 0, falls through to the normal row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == COURSE_LOT_SELECT) {
            View lotSelectItemView = mLayoutInflater.inflate(R.layout.campaign_course_adapter_lot_select_item_layout, parent, false);
            return new CampaignCourseLotSelectViewHolder(lotSelectItemView);
        } else if (viewType == REMAINING_LOT) {
            View footerView = mLayoutInflater.inflate(R.layout.campaign_course_adapter_footer_layout, parent, false);
            return new CampaignCourseFooterViewHolder(footerView);
        }
        View normalItemView = mLayoutInflater.inflate(R.layout.campaign_course_adapter_normal_item_layout, parent, false);
        return new CampaignCourseNormalViewHolder(normalItemView);
    }

    /**
     * Dispatches on the holder's class, so the layout chosen in onCreateViewHolder decides which
     * bind method runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CampaignCourseNormalViewHolder) {
            onBindViewHolderCampaignCourseNormalView(holder, position);
        } else if (holder instanceof CampaignCourseLotSelectViewHolder) {
            onBindViewHolderCampaignCourseLotSelectView(holder, position);
        } else if (holder instanceof CampaignCourseFooterViewHolder) {
            onBindViewHolderCampaignCourseFooterViewHolder(holder, position);
        }
    }

    /**
     * ViewHolderCampaignCourseNormalView
     *
     * @param holder   holder
     * @param position position
     */
    private void onBindViewHolderCampaignCourseNormalView(RecyclerView.ViewHolder holder, final int position) {
        System.out.println(" ");
        System.out.println("###   応募コース：通常選択コース   ###");
        CampaignCourseNormalViewHolder campaignCourseNormalViewHolder = (CampaignCourseNormalViewHolder) holder;
        // The row's course comes from mCourses at the same position; the footer position never
        // reaches this method because its holder is a footer holder.
        NewsDetailCampaignCourseData newsDetailCampaignCourseData = mCourses.get(position);
        campaignCourseNormalViewHolder.courseSelectRadioBtn.setText(newsDetailCampaignCourseData.getCourseValue());

        System.out.println("###   選択したコース   getCourseSelect : " + mNewsDetailCampaignData.getCourseSelect());
        System.out.println("###   選択したコース   KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(mActivity) : " + KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(mActivity));
        NewsDetailCampaignCourseData data = mCourses.get(position);
        System.out.println("###   応募コース : " + data.getCourseValue());

        NewsDetailCampaignData newsDetailCampaignData = mNewsDetailData.getCampaignData();
        // Refreshes the entry flag from the current campaign data on every normal-row bind.
        this.mEntried = newsDetailCampaignData.getIsUsed();

        // The row at mSelectedPosition is registered with KtBaseController during bind and
        // checked. Every other row is checked only when its course value equals the course
        // Utility.getSelectedCourse returns, so at most the rows matching that one value are
        // checked.
        if (mSelectedPosition == position) {
            System.out.println("###   応募コース選択した場合、この処理を実行する。   ###");
            KtBaseController.getInstance().registerCampaignCourse(mNewsDetailData.getContentId(), newsDetailCampaignCourseData.getCourseValue());
            // 選択済みがtrue
            campaignCourseNormalViewHolder.courseSelectRadioBtn.setChecked(true);
        } else {
            String courseSelect = Utility.getSelectedCourse(newsDetailCampaignData);
            System.out.println("###   画面再表示（上下スクロール、カード連携画面から戻る）の場合、この処理を実行する。   ###");
            // 選択済みがtrue
            if (newsDetailCampaignCourseData.getCourseValue().equals(courseSelect)) {
                System.out.println("###   チェック on 1   ###");
                campaignCourseNormalViewHolder.courseSelectRadioBtn.setChecked(true);
            } else {
                System.out.println("###   チェック off 1   ###");
                campaignCourseNormalViewHolder.courseSelectRadioBtn.setChecked(false);
            }
        }
        // Only disables; this branch never calls setEnabled(true). The holder's click handler
        // applies the same Utility.canSelectCourse test before registering a course.
        if (!Utility.canSelectCourse(newsDetailCampaignData)) {
            // 応募不可
            campaignCourseNormalViewHolder.courseSelectRadioBtn.setEnabled(false);
        }
    }

    /**
     * ViewHolderCampaignCourseLotSelectView
     *
     * @param holder   holder
     * @param position position
     */
    private void onBindViewHolderCampaignCourseLotSelectView(RecyclerView.ViewHolder holder, final int position) {
        System.out.println(" ");
        System.out.println("###   応募コース：回数選択コース   ###");
        // Loads the stored per-course apply counts and button flags. The click listener below
        // captures this applyNumberList, changes it in place and saves it back.
        ArrayList<String> applyNumberList = SharedPrefsUtils.getCampaignCourseApplyNumber();
        SharedPrefsUtils.getCampaignCourseRequiredNumber();
        ArrayList<String> courseSelectBtnList = SharedPrefsUtils.getCourseSelectBtn();

        CampaignCourseLotSelectViewHolder campaignCourseLotSelectViewHolder = (CampaignCourseLotSelectViewHolder) holder;

        System.out.println("###   onBindViewHolder position : " + position);

        final NewsDetailCampaignData newsDetailCampaignData = mNewsDetailData.getCampaignData();

        // Takes the course from the campaign data's course list, the same list mCourses was set
        // from when the adapter was built.
        final NewsDetailCampaignCourseData newsDetailCampaignCourseData
                = newsDetailCampaignData.getCourseList().get(position);
        campaignCourseLotSelectViewHolder.courseTitle.setText(newsDetailCampaignCourseData.getCourseValue());
        // Shows the units one count of this course costs, formatted into the required-units string
        // resource.
        campaignCourseLotSelectViewHolder.courseLot
                .setText(mActivity.getString(
                        R.string.campaign_detail_required_number_of_units, String.valueOf(newsDetailCampaignCourseData.getNecessaryUnit())));

        SharedPrefsUtils.getPrefCampaignCourseRemainingLot();

        // 応募
        int entried = mNewsDetailData.getCampaignData().getIsUsed();
        // isUsed 0 shows the stored count and the unselected icon, and 1 shows the after-entry
        // view. Any other value skips both, and the enable logic below still sets the icon.
        if (entried == 0) {
            // 応募前
            campaignCourseLotSelectViewHolder.courseApplyLot.setText(applyNumberList.get(position));
            // 未選択
            campaignCourseLotSelectViewHolder.courseSelectBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_unselected));
        } else if (entried == 1) {
            // 応募後

            // 台帳回数
            int ledgerCount = 0;

            // Finds this course's ledger count in the apply info by equal course value; if several
            // match, the last one wins. Any exception during the scan is swallowed and leaves the
            // count found so far, 0 if none.
            try {
                for (NewsDetailCampaignApplyInfoCourseData newsDetailCampaignApplyInfoCourseData : newsDetailCampaignData.getApplyInfoData().getCourseList()) {

                    if (newsDetailCampaignCourseData.getCourseValue().equals(newsDetailCampaignApplyInfoCourseData.getCourseValue())) {
                        // 応募回数にセット
                        ledgerCount = newsDetailCampaignApplyInfoCourseData.getApplyUnit();
                    }
                }
            } catch (Exception ignored) {
            }

            campaignCourseLotSelectViewHolder.courseApplyLot.setText(mSelectLotList.get(position));

            System.out.println("###   エントリー後 : " + applyNumberList.get(position));
            // After entry the row text is the stored apply count for this position.
            campaignCourseLotSelectViewHolder.courseApplyLot.setText(applyNumberList.get(position));


            campaignCourseLotSelectViewHolder.courseSelectBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_select));

            // Shows the entries line only when the ledger count is above zero; for example, a
            // ledger count of 2 is shown through the number-of-entries format string.
            if (ledgerCount > 0) {
                campaignCourseLotSelectViewHolder.numberOfEntries.setVisibility(View.VISIBLE);
                campaignCourseLotSelectViewHolder.numberOfEntries
                        .setText(mActivity.getString(
                                R.string.campaign_detail_number_of_entries, String.valueOf(ledgerCount)));
            } else {
                campaignCourseLotSelectViewHolder.numberOfEntries.setVisibility(View.GONE);
            }
        }

        // Decides the select button's icon and its stored flag, where "0" means enabled and "1"
        // means disabled. With 0 remaining units, a row is enabled only if it already holds a
        // count above zero. Otherwise it is enabled if its cost fits in what remains, or if it
        // already holds a count. Example: remaining 3 and cost 5 give disabled with count 0 and
        // enabled with count 2. Integer.valueOf throws on a non-numeric stored entry.
        int remainingLot = SharedPrefsUtils.getPrefCampaignCourseRemainingLot();
        // 残り口数が０
        if (remainingLot == 0) {
            // 応募回数
            int applyNumber = Integer.valueOf(applyNumberList.get(position));
            if (applyNumber > 0) {
                System.out.println("###   応募コース回数選択ボタン 活性 1  コース名 " + newsDetailCampaignCourseData.getCourseValue());
                campaignCourseLotSelectViewHolder.courseSelectBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_select));
                mIsCourseSelectBtn = true;
                // enable
                courseSelectBtnList.set(position, "0");
                // Each branch writes the whole flag list back, so the stored list carries the
                // latest decision for every position bound so far.
                SharedPrefsUtils.setCourseSelectBtn(courseSelectBtnList);
            } else {
                // 非活性
                System.out.println("###   応募コース回数選択ボタン 非活性 1  コース名 " + newsDetailCampaignCourseData.getCourseValue());
                campaignCourseLotSelectViewHolder.courseSelectBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_unselected));
                // disable
                courseSelectBtnList.set(position, "1");
                SharedPrefsUtils.setCourseSelectBtn(courseSelectBtnList);
            }
        } else {
            // 残り口数が０でない
            // 残り口数が必要口数以上の場合  true：ボタン制御解除
            if (newsDetailCampaignCourseData.getNecessaryUnit() <= remainingLot) {
                // 活性
                System.out.println("###   応募コース回数選択ボタン 活性 2  コース名 " + newsDetailCampaignCourseData.getCourseValue());
                campaignCourseLotSelectViewHolder.courseSelectBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_select));
                mIsCourseSelectBtn = true;
                // enable
                courseSelectBtnList.set(position, "0");
                SharedPrefsUtils.setCourseSelectBtn(courseSelectBtnList);
            } else {
                // 応募回数
                int applyNumber = Integer.valueOf(applyNumberList.get(position));
                // 0より大きい場合は、活性
                if (applyNumber > 0) {
                    System.out.println("###   応募コース回数選択ボタン 活性 3  コース名 " + newsDetailCampaignCourseData.getCourseValue());
                    campaignCourseLotSelectViewHolder.courseSelectBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_select));
                    mIsCourseSelectBtn = true;
                    // enable
                    courseSelectBtnList.set(position, "0");
                    SharedPrefsUtils.setCourseSelectBtn(courseSelectBtnList);
                } else {
                    System.out.println("###   選択ボタンの表示 非活性 2  コース名 " + newsDetailCampaignCourseData.getCourseValue());
                    // 非活性
                    campaignCourseLotSelectViewHolder.courseSelectBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_unselected));
                    // disable
                    courseSelectBtnList.set(position, "1");
                    SharedPrefsUtils.setCourseSelectBtn(courseSelectBtnList);
                }
            }
        }

        // A fresh listener is set on every bind and captures this bind's position, course data and
        // applyNumberList.
        campaignCourseLotSelectViewHolder.courseSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("　");
                System.out.println("###   応募コース口数選択ボタン   ###");

                final NewsDetailCampaignCourseData newsDetailCampaignCourseData
                        = newsDetailCampaignData.getCourseList().get(position);

                // Treasure Data
                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNCOURSENUMBERSELECT(
                        mNewsDetailData.getContentId(), newsDetailCampaignCourseData.getCourseValue());

                // Reads the flag from storage when clicked, not the value decided at bind. Only
                // "0" builds and shows the dialog; any other value ends the click after the
                // analytics event.
                String btnEnable = SharedPrefsUtils.getCourseSelectBtn().get(position);
                System.out.println("###   btnEnable : " + btnEnable);
                if ("0".equals(btnEnable)){
                    final CampaignCourseLotSelectDialogFragment campaignCourseLotSelectDialogFragment = CampaignCourseLotSelectDialogFragment.newInstance();
                    campaignCourseLotSelectDialogFragment.setCampaignCourseLotSelectDialogFragmentListener(new CampaignCourseLotSelectDialogFragment.CampaignCourseLotSelectDialogFragmentListener() {
                        @Override
                        public void onLotSelectPositiveBtn(int lot, int requiredNumberOfUnits) {
                            System.out.println("　");
                            System.out.println("###   OKボタン 2   ###");

                            System.out.println("###   選択した回数   lot : " + lot +", 応募に必要な口数 requiredNumberOfUnits : " + requiredNumberOfUnits );

                            // 残り口数
                            int beforeRemainingLot = SharedPrefsUtils.getPrefCampaignCourseRemainingLot();
                            System.out.println("###   選択前　総合計の残り口数   REMAINING_LOT : " + beforeRemainingLot);

                            // 回数
                            int applyNumber = Integer.valueOf(applyNumberList.get(position));

                            System.out.println("###   もともと選択していた合計口数   REMAINING_LOT : " + (applyNumber * requiredNumberOfUnits) + ", 回数 applyNumber : " + applyNumber );

                            // Example: 10 remaining with a stored count of 2 at cost 3 gives 10 +
                            // 6 = 16 before the new pick is charged.
                            int after = beforeRemainingLot + (applyNumber * requiredNumberOfUnits);
                            System.out.println("###   選択後　総合計の残り口数   REMAINING_LOT : " + after);

                            // 残り口数
                            SharedPrefsUtils.setPrefCampaignCourseRemainingLot(after);

                            // 応募回数
                            applyNumberList.set(position, String.valueOf(lot));
                            // Stores the new count for this position in the captured list and
                            // saves it, before the remaining units are recomputed.
                            SharedPrefsUtils.setCampaignCourseApplyNumber(applyNumberList);

                            // 応募した合計口数
                            int wa = requiredNumberOfUnits * lot;
                            System.out.println("###   応募した合計口数   wa1 : " + wa);

                            // 全体の残り口数
                            int remainingLot = SharedPrefsUtils.getPrefCampaignCourseRemainingLot();

                            // 必要な口数を算出
                            remainingLot = remainingLot - wa ;

                            System.out.println("###   残り口数   REMAINING_LOT : " + remainingLot);
                            // Continuing the example, a new count of 4 at cost 3 charges 12, so 16
                            // − 12 = 4 is saved and passed to the listener. A negative result is
                            // stored as it is.
                            SharedPrefsUtils.setPrefCampaignCourseRemainingLot(remainingLot);

                            // 残り口数を更新
                            mCampaignCourseAdapterListener.onRemainingLot(position, remainingLot);

                            // The server update runs after local storage and the listener have
                            // already changed, and a failure here is only printed, so local values
                            // stay updated.
                            try {
                                KtBaseController.getInstance().updateCampaignCourseUnit(mNewsDetailData.getContentId(),
                                        mNewsDetailData.getCampaignData().getCourseList().get(position).getCourseValue(),
                                        lot);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Cancelling leaves the stored counts and remaining units as they were.
                        @Override
                        public void onLotSelectNegativeBtn(int lot) {
                        }
                    });
                    Bundle bundle = new Bundle();

                    // Computes the highest count the dialog may offer, using integer division, so
                    // a cost of 0 would throw ArithmeticException.
                    int applyNumber = Integer.valueOf(applyNumberList.get(position));
                    int numberCanApply = 0;

                    // With no count yet, the limit is mRemainingLot divided by the cost, for
                    // example 10 / 3 = 3; this uses the field, not the stored value. With a count,
                    // the row's held units are added back to the stored remaining first, for
                    // example (2 × 3 + 4) / 3 = 3.
                    if (Integer.valueOf(applyNumberList.get(position)) == 0) {
                        // 応募出来る回数
                        numberCanApply = mRemainingLot / newsDetailCampaignCourseData.getNecessaryUnit();
                        System.out.println("###   応募出来る回数 1   numberCanApply : " + numberCanApply);
                    } else {
                        // 応募出来る回数
                        int wa = Integer.valueOf(applyNumberList.get(position)) * newsDetailCampaignCourseData.getNecessaryUnit();
                        int remainingLot = SharedPrefsUtils.getPrefCampaignCourseRemainingLot();
                        wa = wa + remainingLot;

                        numberCanApply = wa / newsDetailCampaignCourseData.getNecessaryUnit();
                        System.out.println("###   応募出来る回数 2   numberCanApply : " + numberCanApply);
                    }
                    // Passes the per-count cost, the maximum count and the current count to the
                    // dialog under these keys.
                    bundle.putInt("required_number_of_units",
                            newsDetailCampaignCourseData.getNecessaryUnit());
                    bundle.putInt("lot_count", numberCanApply);
                    bundle.putInt("apply_number", applyNumber);
                    campaignCourseLotSelectDialogFragment.setArguments(bundle);

                    // Shown on the activity's support fragment manager with an empty tag.
                    campaignCourseLotSelectDialogFragment.show(mActivity.getSupportFragmentManager(), "");

                }
            }
        });
    }

    /**
     * ViewHolderCampaignCourseFooterViewHolder
     *
     * @param holder   holder
     * @param position position
     */
    private void onBindViewHolderCampaignCourseFooterViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CampaignCourseFooterViewHolder campaignCourseFooterViewHolder = (CampaignCourseFooterViewHolder) holder;

        // Apply info is read from mNewsDetailCampaignData, which campaignUseData may have just
        // replaced with the same news data's campaign data.
        final NewsDetailCampaignApplyInfoData newsDetailCampaignApplyInfoData = mNewsDetailCampaignData.getApplyInfoData();
        System.out.println("###   残り口数 1 : " + SharedPrefsUtils.getPrefCampaignCourseRemainingLot());
        System.out.println("###   周回 1 : " + newsDetailCampaignApplyInfoData.getRallyCount());
        System.out.println("###   残り口数 1 : " + newsDetailCampaignApplyInfoData.getRetainedUnit());

        this.mEntried = mNewsDetailData.getCampaignData().getIsUsed();

        // Only COURSE_LOT_SELECT shows the remaining-units section. The value shown is the stored
        // remaining count, so it reflects dialog picks right away.
        if (mCourseType == COURSE_NORMAL) {
            // 残り口数のレイアウトを非表示
            campaignCourseFooterViewHolder.remainingLotLayout.setVisibility(View.GONE);
            campaignCourseFooterViewHolder.campaignCourseFooterLayout.setBackgroundResource(R.color.white);
        } else if (mCourseType == COURSE_LOT_SELECT) {
            // 残り口数のレイアウトを表示
            campaignCourseFooterViewHolder.remainingLotLayout.setVisibility(View.VISIBLE);

            campaignCourseFooterViewHolder.remainingLot.setText(String.valueOf(SharedPrefsUtils.getPrefCampaignCourseRemainingLot()));
            campaignCourseFooterViewHolder.campaignCourseFooterLayout.setBackgroundResource(R.color.campaign_course_background_color);
        }

        // Course select way 0 or 1 hides the apply button, and any other value, such as 2, shows
        // it.
        int applyCheck = mNewsDetailCampaignData.getCourseSelectWay();
        mNewsDetailCampaignData.getCampaignType();

        if (applyCheck == 0) {
            if (Utility.showApply(mNewsDetailData) == IS_SHOW_APPLY_ON) {
                campaignCourseFooterViewHolder.applyBtn.setVisibility(View.GONE);
            } else {
                campaignCourseFooterViewHolder.applyBtn.setVisibility(View.GONE);
            }
        } else if (applyCheck == 1) {
            campaignCourseFooterViewHolder.applyBtn.setVisibility(View.GONE);
        } else {
            campaignCourseFooterViewHolder.applyBtn.setVisibility(View.VISIBLE);
        }

        // Picks the button icon and whether it can be clicked from the achievement code. Only
        // codes 4 and 8 can enable the button. For COURSE_LOT_SELECT they do so only when
        // mRemainingLot differs from the server's retained unit, for example 4 after
        // setRemainingLot against a server value of 10. Other course types are always enabled on 4
        // or 8.
        int cameAchieve = Utility.campaignAchieve(mNewsDetailData);
        switch (cameAchieve) {
            // キャンペーン共通：準備中
            case 1:
                campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply_inactive));
                mIsEntriedBtnClick = false;
                break;
            // キャンペーンコース選択のみ：準備中
            case 2:
            // Lit：事前条件を満たしていない
            case 3:
            case 5:
            // キャンペーン共通：準備中（次回予告のみ）
            case 6:
            // キャンペーン共通：応募済み
            case 7:
            // キャンペーンコース選択のみ：応募済み
            case 9:
                campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply_inactive));
                mIsEntriedBtnClick = false;
                break;

            case 4:
            case 8:
                // エントリーボタンの制御
                if (mCourseType == COURSE_LOT_SELECT) {
                    // 現在の残り口数は集計後と同じか
                    if (mRemainingLot == mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit()) {
                        campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply_inactive));
                        mIsEntriedBtnClick = false;
                    } else {
                        campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply));
                        mIsEntriedBtnClick = true;
                    }
                } else {
                    campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply));
                    mIsEntriedBtnClick = true;
                }
                break;

            default:
                campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply_inactive));
                mIsEntriedBtnClick = false;
                break;
        }

        // Runs after the achievement switch, so -1, 1 and 999 override its icon and disable
        // clicks. A result of 0 matches no case and keeps the earlier decision.
        int useData = campaignUseData(mNewsDetailData);
        switch (useData) {
            case -1:
                // 期間終了
                campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_finish));
                mIsEntriedBtnClick = false;
                break;
            case 1:
                // エントリーボタンの制御
                mIsEntriedBtnClick = false;
                campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply_already));
                break;
            case 999:
                // 終了間近：未エントリー
                campaignCourseFooterViewHolder.applyBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_campaign_apply_inactive));
                mIsEntriedBtnClick = false;
                break;
        }

        // ボタンクリック
        if (mIsEntriedBtnClick) {
            // The listener is attached only when clicks are allowed. The else branch clears it and
            // disables the view, so a recycled footer does not keep an old handler.
            campaignCourseFooterViewHolder.applyBtn.setEnabled(true);
            campaignCourseFooterViewHolder.applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event and the progress start happen before the state checks
                    // below.
                    System.out.println("###   応募ボタン   mNewsDetailData.getContentId : " + mNewsDetailData.getContentId());

                    KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNENTRY(mNewsDetailData.getContentId());

                    // Progress is started only when the host is a CampaignDetailActivity. Each
                    // branch below either stops it or goes through applyLater or the confirm
                    // dialog, whose outcomes stop it.
                    if (mActivity instanceof CampaignDetailActivity) {
                        mCampaignDetailActivity = (CampaignDetailActivity) mActivity;
                        mCampaignDetailActivity.startProgress();
                    }

                    // Checks the field again at click time, since later footer binds rewrite it.
                    if (mIsEntriedBtnClick) {
                        // 確認ダイアログ表示判定
                        boolean curEntry = false;
                        // 応募判定結果
                        int applyCheckResult = 0;
                        // For normal courses, a stored non-empty selected course lets the entry go
                        // ahead. One unit for that course is sent to KtBaseController, and a
                        // confirm dialog is asked for. Lot courses go ahead without a dialog when
                        // mRemainingLot differs from the server's retained unit. Any other course
                        // type leaves the result at 0.
                        if (mCourseType == COURSE_NORMAL) {
                            if (!"".equals(KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(mActivity))) {
                                System.out.println("###   応募出来る 1   ###");
                                System.out.println("###   応募コース名 : " + KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(mActivity));

                                KtBaseController.getInstance().updateCampaignCourseUnit(
                                        mNewsDetailData.getContentId(), KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(mActivity),1);
                                applyCheckResult = 1;
                                curEntry = true;
                            } else {
                                System.out.println("###   応募出来ない 1   ###");
                            }
                        } else if (mCourseType == COURSE_LOT_SELECT) {
                            if (mRemainingLot != mNewsDetailCampaignData.getApplyInfoData().getRetainedUnit()) {
                                System.out.println("###   応募出来る 2   ###");
                                curEntry = false;
                                applyCheckResult = 1;
                            } else {
                                System.out.println("###   応募出来ない 2   ###");
                                applyCheckResult = 0;
                            }
                        }

                        // 応募試行判定
                        if (applyCheckResult == 1) {
                            // curEntry false means apply at once; true means show the confirm
                            // dialog naming the stored course first.
                            if (!curEntry) {
                                applyLater();
                            } else {
                                Bundle bundle = new Bundle();
                                String campaignCourse = KtSharedPrefsUtils.getCAMPAIGN_SELECT_COURSE(KtBaseApplication.getInstance());
                                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance();
                                bundle.putString("title", mActivity.getString(R.string.campaign_detail_campaign_course));
                                bundle.putString("message", mActivity.getString(R.string.campaign_confirm_message, campaignCourse));
                                confirmDialogFragment.setArguments(bundle);
                                confirmDialogFragment.setCouponUseConfirmDialogListener(new DialogClick.CouponUseConfirmDialogListener() {
                                    @Override
                                    public void btnResult(int viewId) {
                                        // Only the positive button id applies; any other id stops
                                        // the progress indicator without applying.
                                        if (viewId == R.id.dialog_fragment_confirm_positive_btn) {
                                            applyLater();
                                        } else {
                                            if (mActivity instanceof CampaignDetailActivity) {
                                                mCampaignDetailActivity = (CampaignDetailActivity) mActivity;
                                                mCampaignDetailActivity.stopProgress();

                                            }
                                        }
                                    }
                                });
                                confirmDialogFragment.show(mActivity.getSupportFragmentManager(), "message");
                            }
                        } else {
                            // When nothing can be applied, progress is stopped and the activity's
                            // onClickApply handles the click.
                            if (mActivity instanceof CampaignDetailActivity) {
                                mCampaignDetailActivity = (CampaignDetailActivity) mActivity;
                                mCampaignDetailActivity.stopProgress();
                                mCampaignDetailActivity.onClickApply();
                            }
                        }

                    } else {
                        System.out.println("###   応募出来ない 2   ###");
                        if (mActivity instanceof CampaignDetailActivity) {
                            mCampaignDetailActivity = (CampaignDetailActivity) mActivity;
                            mCampaignDetailActivity.stopProgress();
                        }
                    }
                }
            });
        } else {
            campaignCourseFooterViewHolder.applyBtn.setOnClickListener(null);
            campaignCourseFooterViewHolder.applyBtn.setEnabled(false);
        }
    }

    /**
     * Sends the apply request with the content id and a common parameter built from the fragment
     * manager, this activity class name and the application request queue. The completion callback
     * acts only when the host is a CampaignDetailActivity. It stops progress and forwards the
     * result, and saves mApplyNumberList when the result is 0. An exception thrown while starting
     * the request is printed and progress is stopped.
     */
    private void applyLater() {
        try {
            KtBaseController.getInstance().applyCampaignWithCourseList(new KtBaseControllerListener.KTCApplyCampaignWithCourseListCompleteListener() {
                @Override
                public void onApplyCampaignWithCourseListComplete(int result) {
                    System.out.println("###   onApplyCampaignWithCourseListComplete   ###  result = " + result);
                    if (mActivity instanceof CampaignDetailActivity) {
                        mCampaignDetailActivity = (CampaignDetailActivity) mActivity;
                        mCampaignDetailActivity.stopProgress();
                        mCampaignDetailActivity.onApplyCampaignWithCourseListComplete(result);

                        if (result == 0) {
                            // 情報を更新
                            SharedPrefsUtils.setCampaignCourseApplyNumber(mApplyNumberList);
                        }
                    }
                }
            }, new KtBaseControllerCommonParameter(mActivity.getSupportFragmentManager(),
                    CampaignDetailActivity.class.getName(), YaokoApplication.getInstance().getRequestQueue()), mNewsDetailData.getContentId());
        } catch (Exception e) {
            e.printStackTrace();
            if (mActivity instanceof CampaignDetailActivity) {
                mCampaignDetailActivity = (CampaignDetailActivity) mActivity;
                mCampaignDetailActivity.stopProgress();
            }
        }
    }

    /**
     * Footer以外のアイテム数 + 1
     *
     * @return Footer以外のアイテム数
     */
    @Override
    public int getItemCount() {
        // One row per course plus the footer, so 3 courses give 4 rows with the footer at position
        // 3.
        System.out.println("###   getItemCount : " + (mCourses.size() + 1));
        return mCourses.size() + 1;
    }

    /**
     * ViewType
     *
     * @param position position
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        System.out.println("###   getItemViewType position : " + position);
        // The footer test comes first, so the last position is the footer whatever the course
        // type. A course type of 0 returns view type 0, which onCreateViewHolder treats as a
        // normal row.
        if (isPositionFooter(position)) {
            return REMAINING_LOT;
        }
        if (mCourseType == COURSE_NORMAL) {
            return COURSE_NORMAL;
        } else if (mCourseType == COURSE_LOT_SELECT) {
            return COURSE_LOT_SELECT;
        }
        return 0;
    }

    /**
     * 　ポジションがFooter
     *
     * @param position position
     * @return boolean
     */
    private boolean isPositionFooter(int position) {
        // The footer's position equals the course count, one past the last course index.
        return position == mCourses.size();
    }

    /**
     * CampaignCourseNormalViewHolder
     * <p>
     * 部品の取得
     */
    public class CampaignCourseNormalViewHolder extends RecyclerView.ViewHolder {
        // 応募コース
        public TextView courseTitle;
        // 必要口数
        public TextView courseLot;
        // 選択したコースの数量
        public TextView courseApplyLot;
        // 選択ボタン
        public RadioButton courseSelectRadioBtn;
        // 選択ボタン
        public Button courseSelectBtn;

        /**
         * Only the radio button is looked up here; courseTitle, courseLot, courseApplyLot and
         * courseSelectBtn stay null in this holder.
         */
        public CampaignCourseNormalViewHolder(View itemView) {
            super(itemView);

            // On click, when Utility.canSelectCourse allows it, the radio button's text is
            // registered as the campaign course. notifyDataSetChanged then makes every row rebind
            // and recompute its checked state.
            courseSelectRadioBtn = (RadioButton) itemView.findViewById(R.id.campaign_course_adapter_normal_item_layout_course_select_radio_btn);

            courseSelectRadioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("　");
                    System.out.println("###   ラジオボタン選択　getAdapterPosition() : " + getAdapterPosition());
                    System.out.println("###   Utility.campaignAchieve : " + Utility.campaignAchieve(mNewsDetailData));
                    // コース選択
                    if (Utility.canSelectCourse(mNewsDetailData.getCampaignData())) {
                            // 選択
                            String courseValue = courseSelectRadioBtn.getText().toString();

                            // 選択したコース名を格納
                            KtBaseController.getInstance().registerCampaignCourse(mNewsDetailData.getContentId(), courseValue);

                            notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * CampaignCourseLotSelectViewHolder
     * <p>
     * 部品の取得
     */
    public class CampaignCourseLotSelectViewHolder extends RecyclerView.ViewHolder {
        // 受注コース名
        public TextView courseTitle;
        // 必要口数
        public TextView courseLot;
        // 応募コース
        public TextView courseApplyLot;
        // 選択したコースの回数
        public TextView numberOfEntries;
        // 選択ボタン
        public ImageView courseSelectBtn;

        /**
         * Looks up all five views of the lot row; the ids must exist in the lot-select layout, or
         * the fields are null.
         */
        public CampaignCourseLotSelectViewHolder(View itemView) {
            super(itemView);

            courseTitle = (TextView) itemView.findViewById(R.id.campaign_course_adapter_lot_select_item_layout_course_title);
            courseLot = (TextView) itemView.findViewById(R.id.campaign_course_adapter_lot_select_item_layout_course_lot);
            // 応募コース
            courseApplyLot = (TextView) itemView.findViewById(R.id.campaign_course_adapter_lot_select_item_layout_course_apply_lot);
            // 選択したコースの回数
            numberOfEntries = (TextView) itemView.findViewById(R.id.campaign_course_adapter_lot_select_item_layout_number_of_entries);
            // 選択ボタン
            courseSelectBtn = (ImageView) itemView.findViewById(R.id.campaign_course_adapter_lot_select_item_layout_course_select_btn);
        }
    }

    /**
     * CampaignCourseFooterViewHolder
     * <p>
     * 部品の取得
     */
    public class CampaignCourseFooterViewHolder extends RecyclerView.ViewHolder {
        // Footerのレイアウト
        public LinearLayout campaignCourseFooterLayout;
        // 残り口数のレイアウト
        public LinearLayout remainingLotLayout;
        // 残り口数
        public TextView remainingLot;
        // 応募ボタン
        public ImageView applyBtn;

        /**
         * Looks up the footer container, the remaining-units section, its number and the apply
         * button from the footer layout.
         */
        public CampaignCourseFooterViewHolder(View itemView) {
            super(itemView);

            campaignCourseFooterLayout = (LinearLayout) itemView.findViewById(R.id.campaign_course_adapter_footer_layout);
            remainingLotLayout = (LinearLayout) itemView.findViewById(R.id.campaign_course_adapter_footer_layout_remaining_lot_layout);
            remainingLot = (TextView) itemView.findViewById(R.id.campaign_course_adapter_footer_layout_remaining_lot_number);
            applyBtn = (ImageView) itemView.findViewById(R.id.campaign_course_adapter_footer_layout_apply);
        }
    }

    /**
     * 残り口数をセット
     */
    public void setRemainingLot(int position, int remainingLot) {
        // mRemainingLot feeds the footer's enable test and the dialog's first-pick limit. The same
        // remaining count is also written as text into mSelectLotList at position, which must be
        // below that list's size.
        mRemainingLot = remainingLot;
        mSelectLotList.set(position, String.valueOf(remainingLot));
    }

    /**
     * 選択した回数をセット
     */
    public void setSelectLot(ArrayList<String> selectLotList) {
        // Keeps the caller's list object itself, so later changes by either side are shared.
        this.mSelectLotList = selectLotList;
    }

    /**
     * 応募ボタン
     *
     * @param newsDetailData newsDetailData
     * @return 判定
     */
    private int campaignUseData(NewsDetailData newsDetailData) {
        // Returns 0 for null input. Otherwise an application-left-days value of 999 returns 999
        // and -1 returns -1, both checked before login status. For a login status other than
        // "NONE", select way 1 with a non-empty selected course returns 1. Select way 2 with use
        // limit 1 returns 1 when Utility.applyCheck on the apply-info courses returns 1. Every
        // other case returns 0.
        if (newsDetailData != null) {
            mNewsDetailCampaignData = newsDetailData.getCampaignData();

            // データなし
            if (mNewsDetailCampaignData.getApplicationLeftDays() == 999) {
                return 999;

            }

            // 期間終了
            if (mNewsDetailCampaignData.getApplicationLeftDays() == -1) {
                return -1;
            }
            LoginStatusUtil loginStatusUtil = new LoginStatusUtil(YaokoApplication.getInstance());
            String loginStatus = loginStatusUtil.getLoginStatus();
            if (!loginStatus.equals("NONE")) {

                // コース選択方法
                int courseSelectWay = mNewsDetailCampaignData.getCourseSelectWay();

                if (courseSelectWay == 1) {
                    // 選択しているコースの有無を判定
                    if(!"".equals(mNewsDetailCampaignData.getCourseSelect())) {
                        return 1;
                    }
                } else if (courseSelectWay == 2) {
                    // １回限りの応募可否
                    if (mNewsDetailCampaignData.getUseLimit() == 1) {

                        int applyCheckResult = Utility.applyCheck(mNewsDetailCampaignData.getApplyInfoData().getCourseList());

                        if (applyCheckResult == 1) {
                            return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    // 表示制御
    private int campaignValidData(NewsDetailData newsDetailData) {
        // Same pattern as campaignUseData but keyed on left days. It returns 999 or -1 for those
        // day values, 1 when the user is logged in and isUsed is 1, and 0 otherwise, including
        // null input.
        if (newsDetailData != null) {

            mNewsDetailCampaignData = newsDetailData.getCampaignData();

            // データなし
            if (mNewsDetailCampaignData.getLeftDays() == 999) {
                return 999;
            }

            // 期間終了
            if (mNewsDetailCampaignData.getLeftDays() == -1) {
                return -1;
            }

            LoginStatusUtil loginStatusUtil = new LoginStatusUtil(YaokoApplication.getInstance());
            String loginStatus = loginStatusUtil.getLoginStatus();
            if (!loginStatus.equals("NONE")) {

                // エントリー
                int isUsed = mNewsDetailCampaignData.getIsUsed();
                if (isUsed == 1) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Returns IS_SHOW_APPLY_ON when the campaign's required amount is positive. It also returns ON
     * when the first product has a positive purchase number or purchase amount; later products are
     * not examined. A null or empty product list with a zero amount gives IS_SHOW_APPLY_NONE.
     */
    private int isShowApply() {

        NewsDetailCampaignData newsDetailCampaignData = mNewsDetailData.getCampaignData();

        // 対象金額
        long mustAmount = newsDetailCampaignData.getMustAmount();
        if (mustAmount > 0) {
            // ボタンを出す
            return IS_SHOW_APPLY_ON;
        }

        // 対象商品
        List<NewsDetailCampaignProductData> products = newsDetailCampaignData.getProductList();
        if (products != null && !products.isEmpty()) {
            NewsDetailCampaignProductData newsDetailCampaignProductData = products.get(0);

            // 商品口数
            long purchaseNumber = newsDetailCampaignProductData.getPurchaseNumber();
            if (purchaseNumber > 0) {
                // ボタンを出す
                return IS_SHOW_APPLY_ON;
            }

            // 商品金額
            long purchaseAmount = newsDetailCampaignProductData.getPurchaseAmount();
            if (purchaseAmount > 0) {
                // ボタンを出す
                return IS_SHOW_APPLY_ON;
            }
        }
        return IS_SHOW_APPLY_NONE;
    }

    /**
     * Implemented by the host to learn the new overall remaining units after each confirmed lot
     * pick, together with the row position that changed.
     */
    public interface CampaignCourseAdapterListener {
        void onRemainingLot(int position, int remainingLot);
    }
}
