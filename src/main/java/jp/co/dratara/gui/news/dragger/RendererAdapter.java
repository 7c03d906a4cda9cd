/*
 * Lays out one news article as a flat RecyclerView list whose rows run in this order: header, an
 * optional campaign achieve-status row and campaign course row, one row per content module, then
 * the campaign button, hashtag, coupon link and share rows, with the related articles last. Each
 * view type is the layout resource id of its row, and onCreateViewHolder asks the builder for the
 * holder that matches that id. getItemCount counts the rows and sets the campaign flags and the
 * total that getViewType reads to turn a position into a layout. getViewType also records which
 * module or related entry a position maps to. onBindViewHolder reruns it to pick that entry, then
 * wraps the data in an item object for the holder.
 */
package jp.co.dratara.gui.news.dragger;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.data.coupon.CouponDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.basefw.data.news.NewsDetailRelatedData;
import jp.co.dratara.gui.dragger.Builder;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderable;
import jp.co.dratara.gui.dragger.RendererBuilder;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderCampaign;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderCampaignAchieveStatus;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderCampaignCourse;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItem;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemCoupon;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemHashtag;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleAnswer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleContent;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleCoupon;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleImage;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleTitle;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleVideo;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemRelatedArticle;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemShare;
import jp.co.dratara.gui.news.dragger.item.Item;
import jp.co.dratara.gui.news.dragger.item.ItemCampaign;
import jp.co.dratara.gui.news.dragger.item.ItemCampaignAchieveStatus;
import jp.co.dratara.gui.news.dragger.item.ItemCampaignCourse;
import jp.co.dratara.gui.news.dragger.item.ItemCoupon;
import jp.co.dratara.gui.news.dragger.item.ItemHashtag;
import jp.co.dratara.gui.news.dragger.item.ItemModuleAnswer;
import jp.co.dratara.gui.news.dragger.item.ItemModuleContent;
import jp.co.dratara.gui.news.dragger.item.ItemModuleCoupon;
import jp.co.dratara.gui.news.dragger.item.ItemModuleImage;
import jp.co.dratara.gui.news.dragger.item.ItemModuleTitle;
import jp.co.dratara.gui.news.dragger.item.ItemModuleVideo;
import jp.co.dratara.gui.news.dragger.item.ItemRelatedArticle;
import jp.co.dratara.gui.news.dragger.item.ItemShare;

/**
 * Holders are typed as RenderViewHolder so the recycle and attach callbacks below can be passed on
 * to any row kind without knowing its class.
 */
public class RendererAdapter extends RecyclerView.Adapter<RenderViewHolder>{

    /**
     * Backing list for add and clear only; it is filled by the first constructor, while every row
     * count and view type comes from the article data instead.
     */
    private ArrayList<Renderable> items;
    /**
     * Looks up a factory by layout id; onCreateViewHolder calls instantiate(viewType).create() on
     * it for every row kind.
     */
    private Builder builder;
    private LayoutInflater layoutInflater;

    private final static int COUNT_1 = 1;
    private final static int COUNT_2 = 2;
    private final static int COUNT_3 = 3;
    private final static int COUNT_4 = 4;
    private final static int COUNT_5 = 5;
    private final static int COUNT_6 = 6;

    private final static int IS_SHOW_APPLY_NONE = 0;
    private final static int IS_SHOW_APPLY_AGGREGATING = 1;
    private final static int IS_SHOW_APPLY_ON = 2;

    /**
     * Set from the parent in onCreateViewHolder and handed to every item built in
     * onBindViewHolder, so items get the context of the parent seen by the most recent holder
     * creation.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * Source for every row: the header, campaign, coupon, share and hashtag items take it whole,
     * and the module and related rows take entries from its two lists.
     */
    private NewsDetailData mNewsDetailData;
    private List<NewsDetailModuleData> mModuleDataList;
    private List<NewsDetailRelatedData> mRelatedDataList;

    private int mModuleDataCount = 0;
    /**
     * Written by getItemCount and read by getViewType to find where the related rows begin, so the
     * count has to be computed before view types are asked for.
     */
    private int mItemTotalCount = 0;

    /**
     * mIsCampaignData, mIsHashTagData and mIsCouponId are refreshed from the article on each
     * getViewType call that gets past the module and related checks, and are used there to shift
     * the footer ranges.
     */
    private boolean mIsCampaignData = false;
    private boolean mIsHashTagData = false;
    private boolean mIsCouponId = false;
    private boolean mIsShareUrl = false;
    /**
     * mIsAchieveStatus and mIsCampaignCourse are written only inside the campaign branch of
     * getItemCount. They decide whether the slots after the header hold the achieve-status and
     * course rows, and where the first module starts.
     */
    private boolean mIsAchieveStatus = false;
    private boolean mIsCampaignCourse = false;

    /**
     * Written by getViewType as a side effect and read by onBindViewHolder, so they hold the entry
     * for whichever position was last passed to getViewType.
     */
    private int mRelateIndex = 0;
    private int mModuleIndex = 0;

    /**
     * Each argument is checked in order, and the first null one throws IllegalArgumentException
     * with its own message; this constructor does not set the article fields.
     */
    public RendererAdapter(ArrayList<Renderable> items, RendererBuilder builder,
                           LayoutInflater layoutInflater){

        if (items == null) {
            throw new IllegalArgumentException("Data must not be null");
        }
        this.items = items;

        if (builder == null) {
            throw new IllegalArgumentException("Builder must not be null");
        }
        this.builder = builder;

        if (layoutInflater == null) {
            throw new IllegalArgumentException("LayoutInflater must not be null");
        }
        this.layoutInflater = layoutInflater;

    }

    /**
     * Reads the article's module and related lists once. newsDetailData and both lists must be
     * non-null, since size() is called on them here and in getItemCount with no checks.
     */
    public RendererAdapter(NewsDetailData newsDetailData, RendererBuilder builder, LayoutInflater layoutInflater){

        mNewsDetailData = newsDetailData;
        mModuleDataList = mNewsDetailData.getModuleDataList();

        // Becomes 1 for any non-empty list rather than the module count, and stays 0 otherwise.
        if (mModuleDataList.size() > 0) {
            mModuleDataCount = 1;
        }

        mRelatedDataList = mNewsDetailData.getRelatedDataList();

        this.builder = builder;
        this.layoutInflater = layoutInflater;

    }

    /**
     * viewType is a value getViewType returned, either a layout id or 0. Each branch asks the
     * builder for the renderer registered for that id, creates it and lets it inflate the holder
     * with the shared inflater. The cast throws ClassCastException if the builder maps an id to a
     * different holder class.
     */
    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Cached here because onBindViewHolder gets no parent and needs a context for each item it
        // builds.
        mContext = parent.getContext();

        if (viewType == R.layout.adapter_item) {
            return (ViewHolderItem) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.adapter_item_campaign_achieve_status) {
            return (ViewHolderCampaignAchieveStatus) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.adapter_item_campaign_course) {
            return (ViewHolderCampaignCourse) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.adapter_item_campaign) {
            return (ViewHolderCampaign) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.view_holder_item_module_child_adapter_sub_title_layout) {
            return (ViewHolderItemModuleTitle) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.view_holder_item_module_child_adapter_text_layout) {
            return (ViewHolderItemModuleContent) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.view_holder_item_module_child_adapter_image_layout) {
            return (ViewHolderItemModuleImage) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.view_holder_item_module_child_adapter_question_layout) {
            return (ViewHolderItemModuleAnswer) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.view_holder_item_module_child_adapter_video_layout) {
            return (ViewHolderItemModuleVideo) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.view_holder_item_module_child_adapter_coupon_layout) {
            return (ViewHolderItemModuleCoupon) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.adapter_item_related_article) {
            return (ViewHolderItemRelatedArticle) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.adapter_item_coupon) {
            return (ViewHolderItemCoupon) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.adapter_item_share) {
            return (ViewHolderItemShare) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else if (viewType == R.layout.adapter_item_hashtag) {
            return (ViewHolderItemHashtag) builder.instantiate(viewType).create().onCreateViewHolder(parent, layoutInflater, viewType);
        } else {

            // Reached for any id missing from the chain above, including the 0 that getViewType
            // returns when no range matches a position.
            System.out.println("###   onCreateViewHolder return null   ###");

            return null;
        }

    }

    @Override
    public void onBindViewHolder(RenderViewHolder holder, int position) {

        // Rows built from the whole article ignore the position. Module and related rows take
        // their data from the indexes that getViewType stores, so it is run for this position first.
        getViewType(position);
        // Dispatch by holder class mirrors the layout chain in onCreateViewHolder, where each
        // layout branch casts to one holder class.
        if (holder instanceof ViewHolderItem) {

            // The header, achieve-status, course, campaign, coupon, share and hashtag items are
            // built from the whole article and never from the stored indexes, so each of these
            // rows shows the same content wherever it sits.
            Item item = new Item(mContext, mNewsDetailData);
            ((ViewHolderItem) holder).onBindView(item);

        } else if (holder instanceof ViewHolderCampaignAchieveStatus) {

            ItemCampaignAchieveStatus itemCampaignAchieveStatus = new ItemCampaignAchieveStatus(mContext, mNewsDetailData);
            ((ViewHolderCampaignAchieveStatus) holder).onBindView(itemCampaignAchieveStatus);

        } else if (holder instanceof ViewHolderCampaignCourse) {

            ItemCampaignCourse itemCampaignCourse = new ItemCampaignCourse(mContext, mNewsDetailData);
            ((ViewHolderCampaignCourse) holder).onBindView(itemCampaignCourse);

        } else if (holder instanceof ViewHolderCampaign) {

            ItemCampaign itemCampaign = new ItemCampaign(mContext, mNewsDetailData);
            ((ViewHolderCampaign) holder).onBindView(itemCampaign);

        } else if (holder instanceof ViewHolderItemRelatedArticle){

            ViewHolderItemRelatedArticle viewHolderRelated = (ViewHolderItemRelatedArticle) holder;
            // mRelateIndex is the entry that getViewType found for this position; the item also
            // receives that index and the list size, e.g. with 3 related entries the last row gets
            // index 2 and size 3.
            NewsDetailRelatedData newsDetailRelatedData = mRelatedDataList.get(mRelateIndex);

            viewHolderRelated.onBindView(new ItemRelatedArticle(mContext, newsDetailRelatedData, mRelateIndex, mRelatedDataList.size()));

        } else if (holder instanceof ViewHolderItemModuleTitle) {

            ViewHolderItemModuleTitle viewHolderModuleTitle = (ViewHolderItemModuleTitle) holder;
            // mModuleIndex is this position minus the first module slot, as stored by getViewType
            // for the same position.
            NewsDetailModuleData newsDetailModuleData = mModuleDataList.get(mModuleIndex);

            viewHolderModuleTitle.onBindView(new ItemModuleTitle(mContext, newsDetailModuleData));

        } else if (holder instanceof ViewHolderItemModuleContent) {

            ViewHolderItemModuleContent viewHolderModuleContent = (ViewHolderItemModuleContent) holder;
            NewsDetailModuleData newsDetailModuleData = mModuleDataList.get(mModuleIndex);

            viewHolderModuleContent.onBindView(new ItemModuleContent(mContext, mNewsDetailData, newsDetailModuleData));


        } else if (holder instanceof ViewHolderItemModuleImage) {

            ViewHolderItemModuleImage viewHolderModuleImage = (ViewHolderItemModuleImage) holder;
            NewsDetailModuleData newsDetailModuleData = mModuleDataList.get(mModuleIndex);

            viewHolderModuleImage.onBindView(new ItemModuleImage(mContext, mNewsDetailData, newsDetailModuleData));


        } else if (holder instanceof ViewHolderItemModuleAnswer) {

            ViewHolderItemModuleAnswer viewHolderItemModuleAnswer = (ViewHolderItemModuleAnswer) holder;
            NewsDetailModuleData newsDetailModuleData = mModuleDataList.get(mModuleIndex);

            viewHolderItemModuleAnswer.onBindView(new ItemModuleAnswer(mContext, mNewsDetailData, newsDetailModuleData));

        } else if (holder instanceof ViewHolderItemModuleVideo) {

            ViewHolderItemModuleVideo viewHolderItemModuleVideo = (ViewHolderItemModuleVideo) holder;
            NewsDetailModuleData newsDetailModuleData = mModuleDataList.get(mModuleIndex);

            viewHolderItemModuleVideo.onBindView(new ItemModuleVideo(mContext, mNewsDetailData,  newsDetailModuleData));

        } else if (holder instanceof ViewHolderItemModuleCoupon) {

            ViewHolderItemModuleCoupon viewHolderItemModuleCoupon = (ViewHolderItemModuleCoupon) holder;
            NewsDetailModuleData newsDetailModuleData = mModuleDataList.get(mModuleIndex);
            // A coupon module is bound from its own coupon data and its content and module ids,
            // not from the article.
            CouponDetailData couponDetailData = newsDetailModuleData.getCouponData();

            viewHolderItemModuleCoupon.onBindView(new ItemModuleCoupon(mContext, couponDetailData, newsDetailModuleData.getContentId(), newsDetailModuleData.getModuleId()));

        } else if (holder instanceof ViewHolderItemCoupon) {

            ItemCoupon itemCoupon = new ItemCoupon(mContext, mNewsDetailData);
            ((ViewHolderItemCoupon) holder).onBindView(itemCoupon);

        } else if (holder instanceof ViewHolderItemShare) {

            ItemShare itemShare = new ItemShare(mContext, mNewsDetailData);
            ((ViewHolderItemShare) holder).onBindView(itemShare);

        } else if (holder instanceof ViewHolderItemHashtag) {

            ItemHashtag itemHashtag = new ItemHashtag(mContext, mNewsDetailData);
            ((ViewHolderItemHashtag) holder).onBindView(itemHashtag);

        }


    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Each of these callbacks runs the base adapter's work first and then passes the event on, so
     * the holder sees recycling, attach and detach for its own row.
     */
    @Override
    public void onViewRecycled(RenderViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @Override
    public void onViewAttachedToWindow(RenderViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(RenderViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    /**
     * Counts one header row, one row per module and one per related entry. It adds one each for
     * the campaign button, achieve status, course, hashtag, coupon link and share when present.
     * Example: a campaign with both extras, 2 modules, hashtag, coupon, share and 1 related entry
     * gives 1+2+1+1+1+1+1+1+1 = 10.
     */
    @Override
    public int getItemCount() {

        // ヘッダとモジュールとフッダ

        mItemTotalCount = (1 + mModuleDataList.size() + mRelatedDataList.size());

        // A shown campaign adds its button row and decides whether the achieve-status and course
        // rows exist; when it is not shown, those two flags keep the values they already had.
        if (mNewsDetailData.isShowCampaignButton()) {

            mItemTotalCount++;

            NewsDetailCampaignData newsDetailCampaignData = mNewsDetailData.getCampaignData();

            List<NewsDetailCampaignCourseData> newsDetailCampaignCourseDataList = newsDetailCampaignData.getCourseList();
            // A null or empty course list means no course row.
            if (newsDetailCampaignCourseDataList != null && newsDetailCampaignCourseDataList.size() > 0) {
                mIsCampaignCourse = true;
            } else {
                mIsCampaignCourse = false;
            }

            // Campaign type 0 leaves out the achieve-status row; any other type adds it.
            if (newsDetailCampaignData.getCampaignType() == 0) {
                mIsAchieveStatus = false;
            } else {
                mIsAchieveStatus = true;
            }

            if (mIsAchieveStatus) mItemTotalCount++;
            if (mIsCampaignCourse) mItemTotalCount++;

        }

        // The hashtag list must be non-null; any non-empty list takes a single row, however many
        // tags it holds.
        if (mNewsDetailData.getHashtagDataList().size() != 0) {
            mItemTotalCount++;
        }

        // An empty coupon id counts as absent, the same as null; the share URL below follows the
        // same rule.
        if (mNewsDetailData.getCouponId() != null && !"".equals(mNewsDetailData.getCouponId())) {
            mItemTotalCount++;
        }

        if (mNewsDetailData.getShareUrl() != null && !"".equals(mNewsDetailData.getShareUrl())) {
            mItemTotalCount++;
        }

        System.out.println("###   getItemCount mItemTotalCount : " + mItemTotalCount);
        System.out.println("###   mNewsDetailData.getContentId : " + mNewsDetailData.getContentId());

        return mItemTotalCount;

    }

    /**
     * RecyclerView pools recycled holders by this value, so giving each row kind its own layout id
     * keeps holders of different kinds from being reused for one another.
     */
    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Tests ranges in a fixed order and returns the first match: header, achieve status and
     * course, modules, related, then campaign button, hashtag, coupon and share. Example with all
     * rows present, 2 modules and 1 related entry (10 rows): 0 header, 1 achieve status, 2 course,
     * 3 and 4 modules, 5 campaign, 6 hashtag, 7 coupon, 8 share, 9 related. Each later range has
     * an upper bound only, but its lower part was already claimed by earlier checks, so in effect
     * it matches one slot.
     */
    private int getViewType(int position) {

        System.out.println("###   getViewType position : " + position);
        // ヘッダ

        if (position == 0) return R.layout.adapter_item;

        // キャンペーン

        if (mNewsDetailData.isShowCampaignButton()) {

            // position + COUNT_1 > 0 holds for every valid position, and position 0 has already
            // returned, so this matches only position 1.
            if (mIsAchieveStatus && (position + COUNT_1 > 0 && position < COUNT_2)) {

                return R.layout.adapter_item_campaign_achieve_status;

            } else if (mIsCampaignCourse) {

                if (mIsAchieveStatus) {

                    // The lower test holds for any position of 0 or more, and position 1 has just
                    // gone to the achieve-status row, so this matches position 2.
                    if (position + COUNT_2 > COUNT_1 && position < COUNT_3) {
                        return R.layout.adapter_item_campaign_course;
                    }

                } else {

                    // Without an achieve-status row, the course row moves up to position 1.
                    if (position + COUNT_1 > 0 && position < COUNT_2) {
                        return R.layout.adapter_item_campaign_course;
                    }

                }

            }

        }

        // モジュール

        int mModulePosition;

        // mModulePosition is the first module slot: 1 for the header, plus one each for the
        // achieve-status and course rows when a campaign is shown, giving a value from 1 to 3.
        if (mNewsDetailData.isShowCampaignButton()) {

            if (mIsAchieveStatus) {

                if (mIsCampaignCourse) {
                    mModulePosition = 3;

                } else {
                    mModulePosition = 2;
                }

            } else {

                if (mIsCampaignCourse) {
                    mModulePosition = 2;

                } else {

                    mModulePosition = 1;
                }

            }

        } else {
            mModulePosition = 1;
        }

        System.out.println("###   getItemCount mModulePosition : " + mModulePosition);

        if (mModuleDataList.size() > 0) {

            System.out.println("###   ニュースモジュールを表示する 1   ###");
            System.out.println("###   mModuleDataList.size : " + mModuleDataList.size());

            // Modules fill mModulePosition up to mModulePosition + size - 1; e.g. mModulePosition
            // 3 and 2 modules give positions 3 and 4, with mModuleIndex 0 and 1.
            if (position >= mModulePosition && position < mModuleDataList.size() + mModulePosition) {

                mModuleIndex = position - mModulePosition;
                NewsDetailModuleData newsDetailModuleData = mModuleDataList.get(mModuleIndex);

                // モジュール種別を判定する
                if (newsDetailModuleData.getModuleType() == 1) { // 小見出し
                    return R.layout.view_holder_item_module_child_adapter_sub_title_layout;
                } else if (newsDetailModuleData.getModuleType() == 2) { // テキスト
                    return R.layout.view_holder_item_module_child_adapter_text_layout;
                } else if (newsDetailModuleData.getModuleType() == 3) { // イメージ
                    return R.layout.view_holder_item_module_child_adapter_image_layout;
                } else if (newsDetailModuleData.getModuleType() == 4) { // 回答
                    return R.layout.view_holder_item_module_child_adapter_question_layout;
                } else if (newsDetailModuleData.getModuleType() == 5) { // 動画
                    return R.layout.view_holder_item_module_child_adapter_video_layout;
                } else if (newsDetailModuleData.getModuleType() == 6) { // クーポン
                    return R.layout.view_holder_item_module_child_adapter_coupon_layout;
                } else {
                    // Any module type outside the ones listed falls back to the subtitle layout.
                    return R.layout.view_holder_item_module_child_adapter_sub_title_layout;
                }

            } else {
                System.out.println("###   ニュースモジュールを表示しない 1   ###");
            }

        }

        // 関連記事

        if (mRelatedDataList.size() > 0 && position >= (mItemTotalCount - mRelatedDataList.size())) {
            // Related rows take the last size positions of the count, so the index counts from the
            // start of that block: with 10 rows and 3 related entries, positions 7, 8 and 9 give
            // indexes 0, 1 and 2. This check runs before the campaign, hashtag, coupon and share
            // ranges because those rows sit just before the related block.
            mRelateIndex = position + mRelatedDataList.size() - mItemTotalCount;
            return R.layout.adapter_item_related_article;
        }

        // キャンペーン

        // These flags are taken from the article data before the campaign check, so each later
        // range knows which earlier slots exist.
        mIsCampaignData = mNewsDetailData.isShowCampaignButton();
        mIsHashTagData = mNewsDetailData.getHashtagDataList().size() > 0;
        mIsCouponId = mNewsDetailData.getCouponId() != null && !"".equals(mNewsDetailData.getCouponId());

        if (mIsCampaignData) {

            System.out.println("###   キャンペーンを表示する 1   ###");
            System.out.println("###   position : " + position);
            System.out.println("###   mModulePosition : " + mModulePosition);
            System.out.println("###   mModuleDataList.size() : " + mModuleDataList.size());

            // The range starts at the first module slot, but module positions have returned
            // already. It therefore matches only the slot right after the last module, or
            // mModulePosition itself when there are no modules.
            if (position >= mModulePosition && position < mModuleDataList.size() + mModulePosition + 1) {

                System.out.println("###   キャンペーンを表示する 2   ###");

                return R.layout.adapter_item_campaign;

            } else {
                System.out.println("###   キャンペーンを表示しない 1   ###");
            }

        } else {
            System.out.println("###   キャンペーンを表示しない 2   ###");
        }

        // ハッシュタグ

        if (mIsHashTagData) {

            System.out.println("###   ハッシュタグを表示する 1   ###");

            if (mIsCampaignData) {


                // The lower bound only excludes the header. Slots below the campaign row are
                // already taken, so with a campaign shown this matches the slot after the campaign
                // button, size + mModulePosition + 1.
                if (position > 0 && position < mModuleDataList.size() + mModulePosition + 2) {

                    return R.layout.adapter_item_hashtag;

                } else {
                    System.out.println("###   ハッシュタグを表示しない 1   ###");
                }

            } else {

                // Without a campaign, the hashtag row takes the slot right after the last module,
                // size + mModulePosition.
                if (position > 0 && position < mModuleDataList.size() + mModulePosition + 1) {

                    return R.layout.adapter_item_hashtag;

                } else {
                    System.out.println("###   ハッシュタグを表示しない 2   ###");
                }

            }

        }

        // クーポンリンク

        if (mIsCouponId) {

            System.out.println("###   クーポンリンクを表示する 1   ###");

            if (mIsCampaignData) {

                if (mIsHashTagData) {

                    // The offset added to size + mModulePosition is 1 plus one for each earlier
                    // footer row present (campaign, hashtag), so the coupon link lands right after
                    // them; the other three branches apply the same rule with smaller offsets.
                    if (position > 0 && position < mModuleDataList.size() + mModulePosition + 3) {

                        return R.layout.adapter_item_coupon;

                    } else {
                        System.out.println("###   クーポンリンクを表示しない 1   ###");
                    }

                } else {

                    if (position > 0 && position < mModuleDataList.size() + mModulePosition + 2) {

                        return R.layout.adapter_item_coupon;

                    } else {
                        System.out.println("###   クーポンリンクを表示しない 2   ###");
                    }

                }

            } else {

                if (mIsHashTagData) {

                    if (position > 0 && position < mModuleDataList.size() + mModulePosition + 2) {

                        return R.layout.adapter_item_coupon;

                    } else {
                        System.out.println("###   クーポンリンクを表示しない 3   ###");
                    }

                } else {

                    if (position > 0 && position < mModuleDataList.size() + mModulePosition + 1) {

                        return R.layout.adapter_item_coupon;

                    } else {
                        System.out.println("###   クーポンリンクを表示しない 4   ###");
                    }

                }

            }

        }

        // シェアボタン

        if (mNewsDetailData.getShareUrl() != null && !"".equals(mNewsDetailData.getShareUrl())) {

            System.out.println("###   シェアボタンを表示する 1   ###");

            // The share row follows the same rule: the offset is 1 plus one each for the campaign,
            // hashtag and coupon rows present, from 4 with all three down to 1 with none. Every
            // branch sets mIsShareUrl before returning.
            if (mIsCampaignData) {

                if (mIsHashTagData) {

                    if (mIsCouponId) {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 4) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 1   ###");
                        }

                    } else {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 3) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 2   ###");
                        }

                    }

                } else {

                    if (mIsCouponId) {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 3) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 3   ###");
                        }

                    } else {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 2) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 4   ###");
                        }


                    }

                }

            } else {

                if (mIsHashTagData) {

                    if (mIsCouponId) {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 3) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 5   ###");
                        }

                    } else {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 2) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 6   ###");
                        }

                    }

                } else {

                    if (mIsCouponId) {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 2) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 7   ###");
                        }

                    } else {

                        if (position > 0 && position < mModuleDataList.size() + mModulePosition + 1) {

                            mIsShareUrl = true;
                            return R.layout.adapter_item_share;

                        } else {
                            System.out.println("###   シェアボタンを表示しない 8   ###");
                        }

                    }

                }

            }

        }

        System.out.println("###   getViewType return 0   ###");

        // Reached when no range above claims the position; 0 matches no branch in
        // onCreateViewHolder, which then returns null.
        return 0;

    }

    /**
     * Inserts into the list given to the first constructor, then tells RecyclerView about that one
     * position; position must lie from 0 to the list size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void add(Renderable item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Empties that list and asks RecyclerView to rebind every row, as the change covers all
     * positions at once.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

}
