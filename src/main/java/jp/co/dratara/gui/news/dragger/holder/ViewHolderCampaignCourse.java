/*
 * Shows the campaign's course section. It picks the background and decides whether the radio
 * layout or the alternate title is visible from the campaign type, course selection way and use
 * limit. Each bind then attaches a new CampaignCourseAdapter over the item's news data, with this
 * holder as listener. onRemainingLot forwards a course's remaining lot count to that adapter and
 * refreshes the whole list. It relies on onBindView having created the adapter, and the views it
 * uses are found only by the activity constructor.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.CampaignCourseAdapter;
import jp.co.dratara.gui.news.dragger.item.ItemCampaignCourse;

/**
 * CAMPAIGNコース関連ViewHolder
 */
public class ViewHolderCampaignCourse extends RenderViewHolder<ItemCampaignCourse>
        implements CampaignCourseAdapter.CampaignCourseAdapterListener {

    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mCourseView;
    private CampaignCourseAdapter mCampaignCourseAdapter;
    private static int COUNT = 3;

    private TextView mCampaignCourseMirageTitle;
    private LinearLayout mCampaignCourseLayout, mCampaignCourseRadioLayout;

    private NewsDetailData mNewsDetailData;
    private NewsDetailCampaignData mNewsDetailCampaignData;

    /** Activity */
    private Activity mActivity;

    /**
     * This constructor finds no views, so onBindView would have no layouts or list to work with.
     */
    public ViewHolderCampaignCourse(final View item) {
        super(item);
    }

    public ViewHolderCampaignCourse(Activity activity, final View item) {
        super(item);

        mActivity = activity;

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mCampaignCourseLayout = (LinearLayout) item.findViewById(R.id.adapter_item_campaign_course_layout);
        mCampaignCourseRadioLayout = (LinearLayout) item.findViewById(R.id.adapter_item_campaign_course_radio_layout) ;
        mCampaignCourseMirageTitle = (TextView) item.findViewById(R.id.adapter_item_campaign_course_mirage_title);

        mCourseView = (RecyclerView) item.findViewById(R.id.adapter_item_campaign_course_recycler_view);
        mCourseView.setLayoutManager(mLinearLayoutManager);
        mCourseView.setHasFixedSize(true);
    }

    @Override
    public void onBindView(final ItemCampaignCourse item) {

        mNewsDetailData = item.getNewsDetailData();
        mNewsDetailCampaignData = mNewsDetailData.getCampaignData();

        // キャンペーンタイプの判別と背景の切り替え
        if (mNewsDetailCampaignData.getCampaignType() != 2) {
            mCampaignCourseLayout.setBackgroundResource(R.color.white);
            mCampaignCourseRadioLayout.setVisibility(View.VISIBLE);
            mCampaignCourseMirageTitle.setVisibility(View.GONE);
        } else if (mNewsDetailCampaignData.getCourseSelectWay() == 1) {
            mCampaignCourseLayout.setBackgroundResource(R.color.white);
            mCampaignCourseRadioLayout.setVisibility(View.VISIBLE);
            mCampaignCourseMirageTitle.setVisibility(View.GONE);
        } else if (mNewsDetailCampaignData.getCourseSelectWay() == 2) {
            if ((mNewsDetailCampaignData.getUseLimit() == 0)) {
                mCampaignCourseLayout.setBackgroundResource(R.color.campaign_course_background_color);
                mCampaignCourseRadioLayout.setVisibility(View.GONE);
                mCampaignCourseMirageTitle.setVisibility(View.VISIBLE);
            } else {
                mCampaignCourseLayout.setBackgroundResource(R.color.white);
                mCampaignCourseRadioLayout.setVisibility(View.VISIBLE);
                mCampaignCourseMirageTitle.setVisibility(View.GONE);
            }
        }

        // Set Child Adapter
        mCampaignCourseAdapter = new CampaignCourseAdapter(mActivity, mNewsDetailData, this);
        mCourseView.setAdapter(mCampaignCourseAdapter);
    }

    /**
     * キャンペーン応募中の残り口数更新処理
     * @param courseId : コースID
     * @param remainingLot : 残り口数
     */
    @Override
    public void onRemainingLot(int courseId, int remainingLot) {

        System.out.println("###   残り口数の更新処理 start   ###");

        // The adapter records the new remaining count for the given course id.
        mCampaignCourseAdapter.setRemainingLot(courseId, remainingLot);

        // notifyDataSetChanged rebinds every row, not only the course whose count changed.
        mCampaignCourseAdapter.notifyDataSetChanged();
    }

}
