/*
 * Shows the campaign's achievement status as a vertical list inside the detail card. The activity
 * constructor creates the list's layout manager and view; onBindView needs that view, so the
 * holder must be built with an activity. Each bind first writes a fixed view pattern and count to
 * shared preferences, then reads them back to build a new CampaignAchieveStatusAdapter over the
 * item's news data, with this holder as the adapter's listener. The campaign entry callback prints
 * the result it receives.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;

import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.controller.KtBaseControllerListener;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.CampaignAchieveStatusAdapter;
import jp.co.dratara.gui.news.RtlGridLayoutManager;
import jp.co.dratara.gui.news.dragger.item.ItemCampaignAchieveStatus;
import jp.co.dratara.util.SharedPrefsUtils;

/**
 * CAMPAIGN進捗状況関連ViewHolder
 */
public class ViewHolderCampaignAchieveStatus extends RenderViewHolder<ItemCampaignAchieveStatus>
        implements CampaignAchieveStatusAdapter.CampaignAchieveStatusAdapterListener,
        KtBaseControllerListener.KTCEntryCampaignCompleteListener,
        KtBaseControllerListener.KTCApplyCampaignWithCourseListCompleteListener {

    private KtBaseController mKtBaseController;
    private RtlGridLayoutManager mRtlGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager layoutManager;
    private RecyclerView mStampView;
    private NewsDetailData mNewsDetailData;

    /** Activity */
    private Activity mActivity;


    public ViewHolderCampaignAchieveStatus(final View item) {
        super(item);
    }

    public ViewHolderCampaignAchieveStatus(Activity activity, final View item) {
        super(item);

        System.out.println("###   ViewHolderCampaignAchieveStatus   ###");

        mActivity = activity;

        // The shared controller instance is held for the holder's lifetime.
        mKtBaseController = KtBaseController.getInstance();

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mStampView = (RecyclerView) item.findViewById(R.id.adapter_item_campaign_achieve_status_recycler_view);
        mStampView.setLayoutManager(mLinearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip relayout of itself.
        mStampView.setHasFixedSize(true);
    }

    @Override
    public void onBindView(final ItemCampaignAchieveStatus item) {

        System.out.println("###   ViewHolderCampaignAchieveStatus onBindView   ###");

        mNewsDetailData = item.getNewsDetailData();

        // 進捗状況の表示パターンと表示数を設定
        SharedPrefsUtils.setCampaignDetailViewPattern(3);
        // The adapter receives the values just written. They also stay in preferences for any
        // other reader.
        SharedPrefsUtils.setCampaignDetailViewCount(4);

        // Set Child Adapter
        CampaignAchieveStatusAdapter campaignStampViewAdapter = new CampaignAchieveStatusAdapter(
                mActivity,
                SharedPrefsUtils.getCampaignDetailViewCount(),
                mNewsDetailData,
                SharedPrefsUtils.getCampaignDetailViewPattern(),
                this
        );
        mStampView.setAdapter(campaignStampViewAdapter);
    }

    /*　キャンペーン応募イベントリスナ　*/
    @Override
    public void onEntryCampaignComplete(int result) {

        System.out.println("###   ViewHolderCampaignAchieveStatus onEntryCampaignComplete   ###");

        // The result code is only printed to standard output.
        System.out.println("###   result : " + result);
    }

    @Override
    public void onEntryBtn() {

    }

    /**
     * キャンペーンコース複数選択応募イベントリスナ
     */
    @Override
    public void onApplyCampaignWithCourseListComplete(int data) {

    }

}
