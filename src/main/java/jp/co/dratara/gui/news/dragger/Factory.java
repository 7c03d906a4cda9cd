/*
 * Turns a view type, which is a layout resource id, into a new renderer for the news detail list,
 * with one case per supported layout. Each call builds a fresh renderer. Most renderers receive
 * the activity held by the factory, but the text, image and sub-title module renderers take no
 * arguments. A view type not listed in the switch gives null, so the caller has to cope with a
 * missing renderer.
 */
package jp.co.dratara.gui.news.dragger;

import android.app.Activity;

import com.quabelix.app.R;

import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.dragger.RendererFactory;
import jp.co.dratara.gui.news.dragger.render.ItemCampaignAchieveStatusRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemCampaignCourseRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemCampaignRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemCouponRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemHashtagRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemModuleAnswerRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemModuleContentRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemModuleCouponRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemModuleImageRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemModuleTitleRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemModuleVideoRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemRelatedArticleRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemRenderer;
import jp.co.dratara.gui.news.dragger.render.ItemShareRenderer;

public class Factory implements RendererFactory {
    private Activity mActivity;
    /**
     * This constructor leaves mActivity null, so every renderer that takes an activity is then
     * built with null.
     */
    public Factory() {}
    public Factory(Activity activity) {
        mActivity = activity;
    }

    /**
     * Layout ids double as view types here, so the adapter must report an item's layout id as its
     * view type for the matching case to be found.
     */
    @Override
    public Renderer getRenderer(int viewType) {
        switch(viewType) {
            case R.layout.adapter_item:
                return new ItemRenderer(mActivity);
            case R.layout.adapter_item_coupon:
                return new ItemCouponRenderer(mActivity);
            case R.layout.adapter_item_campaign:
                return new ItemCampaignRenderer(mActivity);
            case R.layout.adapter_item_share:
                return new ItemShareRenderer(mActivity);
            case R.layout.adapter_item_related_article:
                return new ItemRelatedArticleRenderer(mActivity);
            case R.layout.adapter_item_campaign_course:
                return new ItemCampaignCourseRenderer(mActivity);
            case R.layout.adapter_item_campaign_achieve_status:
                return new ItemCampaignAchieveStatusRenderer(mActivity);
            case R.layout.adapter_item_hashtag:
                return new ItemHashtagRenderer(mActivity);
            // The module cases are keyed on the child layouts of a module item. Three of them
            // (text, image, sub-title) are built without the activity.
            case R.layout.view_holder_item_module_child_adapter_text_layout:
                return new ItemModuleContentRenderer();
            case R.layout.view_holder_item_module_child_adapter_image_layout:
                return new ItemModuleImageRenderer();
            case R.layout.view_holder_item_module_child_adapter_video_layout:
                return new ItemModuleVideoRenderer(mActivity);
            case R.layout.view_holder_item_module_child_adapter_sub_title_layout:
                return new ItemModuleTitleRenderer();
            case R.layout.view_holder_item_module_child_adapter_question_layout:
                return new ItemModuleAnswerRenderer(mActivity);
            case R.layout.view_holder_item_module_child_adapter_coupon_layout:
                return new ItemModuleCouponRenderer(mActivity);
            // Any unmatched view type falls through to null rather than a default renderer.
            default:
                return null;
        }
    }
}
