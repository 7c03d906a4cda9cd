/*
 * Fills the campaign detail card from the bound item's campaign data. The application period,
 * cautions, how-to-apply, conditions, inquiry and agreement texts are each run through
 * HtmlUtil.convertHtmlTag when non-empty, then shown as HTML with tappable links. The first
 * product in the product list is turned into a name and JAN code text inside a collapsible block.
 * Each bind resets the collapse state. When the holder is attached, a post 200 ms later either
 * removes the toggle for short text or snaps the block shut. After that, taps on the block
 * alternate between the collapse and expand animations. onBindView must run before attach, because
 * the attach check reads the campaign data stored by the bind.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;

import java.util.List;

import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignProductData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.RtlGridLayoutManager;
import jp.co.dratara.gui.news.dragger.item.ItemCampaign;
import jp.co.dratara.util.HtmlUtil;
import jp.co.dratara.util.ResizeAnimation;

/**
 * CAMPAIGN拡張関連ViewHolder
 */
public class ViewHolderCampaign extends RenderViewHolder<ItemCampaign> {
    private RtlGridLayoutManager mRtlGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mCourseView, mStampView;
    private static int COUNT = 13;
    private static int STAMP_COLLECTING_COUNT = 6;
    public TextView mCampaignWinnersAnnouncedTitle, mCampaignWinnersAnnouncedText;
    private TextView mCampaignApplicationPeriodTitle, mCampaignApplicationPeriodText, mCampaignCautionTitle, mCampaignCautionText;
    private TextView mCampaignConditionsTitle, mCampaignConditionsText, mCampaignConditions;
    private TextView mContentShippingTitle, mContentShippingText;
    private TextView mCampaignInquiriesTitle, mCampaignInquiriesText, mCampaignAgreementTitle, mCampaignAgreementText;
    private TextView mCampaignCourseTitle, mCampaignCourseMessage;
    private Button mCampaignEntryBtn;
    private RelativeLayout mShippingLayout;
    private ImageView mMoreShow;

    private NewsDetailData mNewsDetailData;
    private NewsDetailCampaignData mNewsDetailCampaignData;
    private LinearLayout mCampaign_courseLayout, mCampaignParentLayout;
    private RelativeLayout mCampaignAchieveStatusLayout;

    private String mContentId;

    private Activity mActivity;
    private Context mContext;

    private int originalHeight = 0;  // View's original height, before being collapsed
    private int mShippingTextLayoutHeight;  // Layout height of the product text as inflated

    private ResizeAnimation collapseAnimation = null;
    private ResizeAnimation expandAnimation = null;
    /**
     * Set to true once the product text is collapsed. It picks which animation the next tap runs
     * and is reset to false on every bind.
     */
    private boolean isClose = false;

    /**
     * This is the only constructor that stores an activity. Both constructors look up the views
     * through initialize.
     */
    public ViewHolderCampaign(Activity activity, final View item) {
        super(item);

        mActivity = activity;

        initialize(item);
    }

    public ViewHolderCampaign(final View item) {
        super(item);
        initialize(item);
    }

    @Override
    public void onBindView(final ItemCampaign item) {

        // janCode formats JAN lines with mContext, so this must be set before the product text is
        // built further down.
        mContext = item.getContext();

        mNewsDetailData = item.getNewsDetailData();

        // The campaign data is kept in a field because onViewAttachedToWindow checks its product
        // list later.
        mNewsDetailCampaignData = mNewsDetailData.getCampaignData();
        mNewsDetailCampaignData.getCourseList();

        String tmpText;

        /** キャンペーン本文 */
        // キャンペーン期間
        tmpText = mNewsDetailCampaignData.getDisplayPeriod();
        // Non-empty text goes through HtmlUtil.convertHtmlTag before parsing. Empty text is shown
        // as empty, which clears any text left from an earlier bind.
        if (!tmpText.isEmpty()) {
            tmpText = HtmlUtil.convertHtmlTag(tmpText);
        } else {
            tmpText = "";
        }
        mCampaignApplicationPeriodTitle.setText(R.string.campaign_detail_application_period);
        // textStyleHtml parses the string as HTML and makes its links clickable.
        textStyleHtml(mCampaignApplicationPeriodText, tmpText);

        // 注意事項
        tmpText = mNewsDetailCampaignData.getCaution();
        if (!tmpText.isEmpty()) {
            tmpText = HtmlUtil.convertHtmlTag(tmpText);
        } else {
            tmpText = "";
        }
        textStyleHtml(mCampaignCautionText, tmpText);

        // 応募方法
        tmpText = mNewsDetailCampaignData.getHowtouse();
        if (!tmpText.isEmpty()) {
            tmpText = HtmlUtil.convertHtmlTag(tmpText);
        } else {
            tmpText = "";
        }
        // The how-to-apply text is placed in mCampaignWinnersAnnouncedText at 14dp. setLineSpacing
        // adds 1.2 extra pixels per line and multiplies the spacing by 1.2.
        mCampaignWinnersAnnouncedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mCampaignWinnersAnnouncedText.setLineSpacing(1.2f, 1.2f);
        textStyleHtml(mCampaignWinnersAnnouncedText, tmpText);

        mContentId = mNewsDetailData.getContentId();

        /** 適用条件 */
        tmpText = mNewsDetailCampaignData.getCondition();
        // Unlike the other sections, this one also checks for null, so a missing condition clears
        // the view instead of being parsed.
        if (tmpText != null && !tmpText.isEmpty()){
            tmpText = HtmlUtil.convertHtmlTag(mNewsDetailCampaignData.getCondition());
        } else {
            tmpText = "";
        }
        textStyleHtml(mCampaignConditionsText, tmpText);

        // The list is read with size() below, so it must be non-null here.
        List<NewsDetailCampaignProductData> products = mNewsDetailCampaignData.getProductList();
        // A recycled holder may still be collapsed from a previous item. This block stops any
        // running animation and restores the inflated height. Zeroing originalHeight lets the
        // height be measured again, and dropping the cached animations discards ones built from
        // old heights.
        mContentShippingText.clearAnimation();
        mContentShippingText.getLayoutParams().height = mShippingTextLayoutHeight;
        mContentShippingText.requestLayout();
        originalHeight = 0;
        isClose = false;
        collapseAnimation = null;
        expandAnimation = null;
        mMoreShow.setVisibility(View.VISIBLE);
        // With no products, the condition title falls back to the plain label, and the product
        // subtitle, text and block are all hidden.
        if (!(products.size()>0)) {
            mCampaignConditionsTitle.setText(R.string.campaign_detail_application_conditions);
            mCampaignConditions.setVisibility(View.GONE);
            mContentShippingTitle.setVisibility(View.GONE);
            mContentShippingText.setVisibility(View.GONE);
            mShippingLayout.setVisibility(View.GONE);
        } else {
            mCampaignConditionsTitle.setText(R.string.campaign_detail_applicable_conditions_target_products);
            // Only the first product is rendered, even if the list holds more.
            NewsDetailCampaignProductData productData = products.get(0);
            mContentShippingText.setText(janCode(productData));
            mCampaignConditions.setVisibility(View.VISIBLE);
            mContentShippingTitle.setVisibility(View.VISIBLE);
            mContentShippingText.setVisibility(View.VISIBLE);
            mShippingLayout.setVisibility(View.VISIBLE);
            // Tapping the product block toggles it through startResizeAnimation.
            mShippingLayout.setOnClickListener(mResizeOnClickListener);
        }

        /** 問い合わせ */
        tmpText = mNewsDetailCampaignData.getInquiry();
        if (!tmpText.isEmpty()) {
            tmpText = HtmlUtil.convertHtmlTag(mNewsDetailCampaignData.getInquiry());
        } else {
            tmpText = "";
        }
        textStyleHtml(mCampaignInquiriesText, tmpText);

        /** 約款 */
        tmpText = mNewsDetailCampaignData.getAgreement();
        if (!tmpText.isEmpty()) {
            tmpText = HtmlUtil.convertHtmlTag(mNewsDetailCampaignData.getAgreement());
        } else {
            tmpText = "";
        }
        textStyleHtml(mCampaignAgreementText, tmpText);

    }

    private View.OnClickListener mResizeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startResizeAnimation();
        }
    };

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        // Nothing needs sizing when no campaign is bound or it has no products, because the
        // product block is then hidden.
        if (mNewsDetailCampaignData == null || mNewsDetailCampaignData.getProductList() == null || mNewsDetailCampaignData.getProductList().isEmpty()) {
            return;
        }

        // Runs only while no height has been captured. That is the first attach after a bind,
        // since both the bind and this reset leave originalHeight at 0 until a resize records it.
        if (originalHeight == 0) {
            // The 200 ms delay lets the text be laid out, so getHeight reports its measured height
            // rather than 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int closeHeight = getContext().getResources().getInteger(R.integer.campaign_product_expanding_view_min_height);
                    // For example, with a minimum of 100 and text 80 px tall, the block stays
                    // open, its click listener is removed and the toggle icon is hidden. Text 300
                    // px tall is collapsed at once instead.
                    if (mContentShippingText.getHeight() < closeHeight) {
                        mShippingLayout.setOnClickListener(null);
                        mMoreShow.setVisibility(View.GONE);
                    } else {
                        firstResizeAnimation();
                    }
                }
            }, 200);
        }

    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }

    private void makeEnqueteViews(RadioGroup radio, List<NewsDetailCampaignCourseData> courses) {

    }

    /*---■--■--■--■--■--■--■--■--■--■--■--■--■---*
      ■                メソッド                  ■
      *---■--■--■--■--■--■--■--■--■--■--■--■--■---*/

    private void initialize(View v) {

        mCampaignParentLayout = (LinearLayout) v.findViewById(R.id.adapter_item_campaign_layout_parent_layout);

        mCampaignWinnersAnnouncedTitle = (TextView) v.findViewById(R.id.campaign_winners_announced_title);
        mCampaignWinnersAnnouncedText = (TextView) v.findViewById(R.id.campaign_winners_announced_text);
        mCampaignApplicationPeriodTitle = (TextView) v.findViewById(R.id.campaign_application_period_title);
        mCampaignApplicationPeriodText = (TextView) v.findViewById(R.id.campaign_application_period_text);
        mCampaignCautionTitle = (TextView) v.findViewById(R.id.campaign_caution_title);
        mCampaignCautionText = (TextView) v.findViewById(R.id.campaign_caution_text);
        mCampaignConditionsTitle = (TextView) v.findViewById(R.id.campaign_conditions_title);
        mCampaignConditions = (TextView) v.findViewById(R.id.campaign_conditions_coupon_conditions);
        mCampaignConditionsText = (TextView) v.findViewById(R.id.campaign_condition_coupon_text);
        mContentShippingTitle = (TextView) v.findViewById(R.id.campaign_conditions_Shipping);
        mContentShippingText = (TextView) v.findViewById(R.id.campaign_conditions_Shipping_text);
        mShippingTextLayoutHeight = mContentShippingText.getLayoutParams().height;
        mShippingLayout = (RelativeLayout) v.findViewById(R.id.campaign_conditions_shipping_layout);
        mMoreShow = (ImageView) v.findViewById(R.id.campaign_conditions_shipping_more_show);
        mCampaignInquiriesTitle = (TextView) v.findViewById(R.id.campaign_inquiries_title);
        mCampaignInquiriesText = (TextView) v.findViewById(R.id.campaign_inquiries_text);
        mCampaignAgreementTitle = (TextView) v.findViewById(R.id.campaign_agreement_title);
        mCampaignAgreementText = (TextView) v.findViewById(R.id.campaign_agreement_text);

    }

    /**
     * Collapses the product block without visible motion, using the current height in the same
     * argument pattern as collapseAnimation but with a 1 ms duration. It then shows the "more"
     * icon and sets isClose, so the next tap expands the block.
     */
    private void firstResizeAnimation() {
        if (originalHeight == 0) {
            originalHeight = mContentShippingText.getHeight();  // Get the original height to resize to
        }

        // The collapsed height comes from a different integer resource than the minimum height
        // checked in onViewAttachedToWindow.
        int closeHeight = getContext().getResources().getInteger(R.integer.campaign_product_expanding_view_close_height);

        ResizeAnimation tmpCollapseAnimation = new ResizeAnimation(
                mContentShippingText,
                -mContentShippingText.getHeight(),
                mContentShippingText.getHeight() + closeHeight
        );
        tmpCollapseAnimation.setDuration(1);

        mContentShippingText.clearAnimation();
        mContentShippingText.startAnimation(tmpCollapseAnimation);

        mMoreShow.setImageResource(R.drawable.ic_more_show_white);
        isClose = true;
    }

    /**
     * 画面(商品名及びJANコード)を広げたり、狭めたりアニメーションの作成及び実行
     */
    private void startResizeAnimation() {
        // If the block was never snapped shut, the first tap records the full height here, before
        // anything shrinks it.
        if (originalHeight == 0) {
            originalHeight = mContentShippingText.getHeight();  // Get the original height to resize to
        }

        int closeHeight = getContext().getResources().getInteger(R.integer.campaign_product_expanding_view_close_height);

        // Both animations are built once per bind and reused, so originalHeight and closeHeight
        // stay as they were when each was first created.
        if (collapseAnimation == null) {
            collapseAnimation = new ResizeAnimation(
                    mContentShippingText,
                    -originalHeight,
                    originalHeight + closeHeight
            );

            collapseAnimation.setDuration(600);
        }

        if (expandAnimation == null) {
            expandAnimation = new ResizeAnimation(mContentShippingText, originalHeight, closeHeight);

            expandAnimation.setDuration(600);
        }

        mContentShippingText.clearAnimation();

        // Taps alternate between collapsing and expanding. isClose is flipped at once, but the
        // icon swap is posted 600 ms later to match the animation's duration.
        if (!isClose) {
            mContentShippingText.startAnimation(collapseAnimation);
            isClose = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMoreShow.setImageResource(R.drawable.ic_more_show_white);
                }
            }, 600);

        } else {
            mContentShippingText.startAnimation(expandAnimation);

            isClose = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMoreShow.setImageResource(R.drawable.ic_more_show_close_white);
                }
            }, 600);
        }
    }

    /**
     * On API 24 and above, FROM_HTML_MODE_LEGACY is used; older versions use the single-argument
     * fromHtml. LinkMovementMethod is what makes links in the parsed text respond to taps.
     */
    private void textStyleHtml(TextView tv, String htmlInputString) {
        Spanned htmlString;
        if( Build.VERSION.SDK_INT >= 24 ) {
            htmlString = Html.fromHtml(htmlInputString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlString = Html.fromHtml(htmlInputString);
        }
        tv.setText(htmlString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Builds the product text from the campaign's showDispProductNames mode. Mode 1 or 2 adds the
     * display names; mode 0 or 2 adds each name with its JAN code; any other mode, or a null
     * product, gives an empty string. For example, mode 0 with names [A, B] and codes ["123", ""]
     * gives "A", then the formatted JAN line for 123, then "B", each followed by a newline.
     */
    private String janCode(NewsDetailCampaignProductData outData) {
        StringBuilder jancode = new StringBuilder();
        if (outData != null) {

            // JAN公開及び商品名Listの正規化
            int showDispProductNames = mNewsDetailCampaignData.getShowDispProductNames();

            // The parsed HTML is appended to a StringBuilder, so only its characters are kept and
            // its styling is dropped.
            if ((showDispProductNames == 1 || showDispProductNames == 2) & KtStringUtil.isNotBlank(outData.getDispProductNames())) {
                jancode.append(Html.fromHtml(outData.getDispProductNames()));
            }

            if ((showDispProductNames == 0 || showDispProductNames == 2)) {

                List<String> name = outData.getName();
                List<String> code = outData.getJANCode();

                if (name != null && !name.isEmpty()) {
                    //　表示名称が両方表示する場合、HTMLがある行の最後
                    if (showDispProductNames == 2) {
                        // In mode 2, this newline separates the display names from the name list
                        // that follows.
                        jancode.append("\n");
                    }

                    // Codes are read by the same index as names, so the code list must be at least
                    // as long as the name list and hold non-null entries.
                    for (int i = 0; i < name.size(); i++) {
                        jancode.append(name.get(i));

                        if (KtStringUtil.isNotBlank(code.get(i).trim())) {
                            jancode.append("\n");
                            jancode.append(mContext.getString(R.string.coupon_detail_adapter_coupon_jan_code, code.get(i)));
                        }

                        jancode.append("\n");
                    }

                }
            }
        }
        return jancode.toString();
    }

}
