/*
 * Binds an image module of a news detail by loading the module's image URL into the thumbnail with
 * Picasso. A tap listener is attached only in the success callback. It opens
 * ImagePickupViewActivity with the URL, the content id and call_type 0, using a shared-element
 * transition on API 21 and up. Each tap also sends one of two analytics events, picked by whether
 * the news detail shows a campaign button.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemModuleImage;
import jp.co.dratara.util.ImagePickupViewActivity;
import jp.co.dratara.util.picasso.ImageSizeTransformation;

public class ViewHolderItemModuleImage extends RenderViewHolder<ItemModuleImage> {

    private KtBaseController mKtBaseController;

    private Activity mActivity;
    private NewsDetailData mNewsDetailData;

    public ImageView thumbnail;

    public ViewHolderItemModuleImage(View itemView) {
        super(itemView);
        // The item view's context is cast to Activity, so the view must be inflated with an
        // Activity context or this throws ClassCastException.
        mActivity = (Activity) itemView.getContext();

        thumbnail = (ImageView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_image_layout_thumbnail);
        mKtBaseController = KtBaseController.getInstance();
    }

    @Override
    public void onBindView(final ItemModuleImage data) {
        mNewsDetailData = data.getNewsDetailData();
        final NewsDetailModuleData newsDetailModuleData = data.getNewsDetailModuleData();
        // Clears the previous row's listener so a recycled thumbnail can't be tapped until the new
        // image loads; if loading fails, it stays untappable.
        thumbnail.setOnClickListener(null);
        Picasso.get().load(newsDetailModuleData.getImage())
                .transform(new ImageSizeTransformation(720))
                .into(thumbnail,
                        new Callback() {
                            @Override
                            public void onSuccess() {

                                thumbnail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Intent intent = new Intent(mActivity, ImagePickupViewActivity.class);
                                        intent.putExtra("image_url", newsDetailModuleData.getImage());
                                        intent.putExtra("content_id", newsDetailModuleData.getContentId());
                                        intent.putExtra("call_type", 0);
                                        // FLAG_ACTIVITY_NEW_TASK is set even though the start
                                        // comes from an Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // 21 is Lollipop, the first level with
                                        // makeSceneTransitionAnimation; "image" is the shared
                                        // transition name passed with the thumbnail.
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            mActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity, thumbnail, "image").toBundle());
                                        } else {
                                            mActivity.startActivity(intent);
                                        }
                                        // TD
                                        if(mNewsDetailData.isShowCampaignButton()) {
                                            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNTAPIMAGE(newsDetailModuleData.getContentId(), newsDetailModuleData.getModuleId());
                                        } else {
                                            KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPIMAGE(newsDetailModuleData.getContentId(), newsDetailModuleData.getModuleId());
                                        }
                                    }
                                });
                            }

                            // On error the thumbnail keeps whatever Picasso left and stays without
                            // a tap listener.
                            @Override
                            public void onError(Exception e) {

                            }
                        });
    }
}
