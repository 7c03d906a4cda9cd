/*
 * A pager adapter for the images on the opinion detail screen that loads each URL with Picasso at
 * a 720 size cap. Tapping an image sends an analytics event when the session holds a non-empty
 * review news id, then opens NewsOpinionDetailImagePickupActivity with the whole URL list and the
 * tapped index, so the full-screen viewer starts on the same image.
 */
package com.quabelix.app.news.opinion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.model.NewsOpinionSession;

import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.util.picasso.ImageSizeTransformation;

public class NewsOpinionDetailPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private ArrayList<String> imageUrlList;
    private YaokoApplication application;
    private LayoutInflater layoutInflater;

    public NewsOpinionDetailPagerAdapter(Activity context, ArrayList<String> pagerData) {
        activity = context;

        application = YaokoApplication.getInstance();
        // The inflater comes from the application context, not from the activity that was passed
        // in.
        layoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageUrlList = pagerData;
    }

    @Override
    public int getCount() {
        return imageUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, which instantiateItem returns.
        return object.equals(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View viewRoot = layoutInflater.inflate(R.layout.news_opinion_detail_pager_item,container,false);
        final ImageView image = (ImageView) viewRoot.findViewById(R.id.news_opinion_detail_image_view);

        String imageUrl = imageUrlList.get(position);
        Picasso.get()
                .load(imageUrl)
                .transform(new ImageSizeTransformation(720))
                .into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is read when the image is tapped, not when the page is built.
                String reviewNewsId =  NewsOpinionSession.getInstance().getData().reviewNewsId;
                if(!TextUtils.isEmpty(reviewNewsId)) {
                    KtTreasureDataSender.sendIDOBATA_MEETING_DETAIL_B_IMAGE(reviewNewsId);
                }
                Intent intent = new Intent(activity, NewsOpinionDetailImagePickupActivity.class);
                // The same list object backs this pager, so the viewer's page indexes match the
                // ones here.
                intent.putExtra(NewsOpinionDetailImagePickupActivity.BUNDLE_PARAM_KEY_LIST, imageUrlList);
                intent.putExtra(NewsOpinionDetailImagePickupActivity.BUNDLE_PARAM_KEY_INDEX, position);
                activity.startActivity(intent);
            }
        });
        container.addView(viewRoot);
        return viewRoot;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added for this position.
        container.removeView((View)object);
    }
}
