/*
 * Supplies a coupon's images as swipeable pages, one per URL taken from CouponDetail when the
 * adapter is built. A page whose image is already in the request queue's cache decodes it at once;
 * otherwise it shows a progress bar, starts an ImageLoader fetch and records the returned
 * container. Tapping an image opens CouponImagePickupActivity with the whole URL list and the
 * tapped position, and cancelImageContainer lets the owner stop every fetch still pending.
 */
package com.quabelix.app.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.ImageLoaderContainer;
import com.quabelix.app.util.ImageLoaderListener;

import java.util.ArrayList;

public class CouponDetailPagerAdapter extends PagerAdapter{

    private YaokoApplication application;
    private Activity activity;
    private RequestQueue requestQueue;
    private LayoutInflater layoutInflater;
    private ArrayList<String> imageUrlList;
    private ImageLoaderContainer imageContainerList;
    private int currentPos=0;

    /**
     * 初期化処理
     * @param activity アクティビティ
     * @param detailData クーポン詳細データ
     */
    public CouponDetailPagerAdapter(Activity activity,CouponDetail detailData){
        this.activity=activity;
        this.application=YaokoApplication.getInstance();
        layoutInflater=(LayoutInflater)this.application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        requestQueue=this.application.getRequestQueue();
        // The list is held as given, so the page count and the URLs passed to the pickup screen
        // come from the same object.
        imageUrlList=detailData.getImageUrlList();
        imageContainerList=new ImageLoaderContainer();
    }

    /**
     * アイテム数を返す
     * @return アイテム数
     */
    @Override
    public int getCount(){
        // One page per URL; an empty list yields a pager with no pages.
        return imageUrlList.size();
    }

    /**
     * viewがobjectと関連があるオブジェクトか判定
     * @param view view
     * @param obj アイテムのオブジェクト
     * @return  viewがobjectと関連があるオブジェクトかどうか
     */
    @Override
    public boolean isViewFromObject(View view,Object obj){
        // instantiateItem returns the page view itself as its key, so a page matches only its own
        // view.
        return obj.equals(view);
    }

    /**
     * アイテム生成
     * @param container 親ビュー
     * @param pos 画像位置
     * @return 生成したビュー
     */
    @Override
    public Object instantiateItem(ViewGroup container,final int pos){
        View rootView=this.layoutInflater.inflate(R.layout.coupon_detail_pager_item,container,false);
        ImageView imageView=(ImageView)rootView.findViewById(R.id.coupon_detail_image_view);
        String imageUrl=imageUrlList.get(pos);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pickup screen with the full URL list and this page's position.
                Intent intent=new Intent(CouponDetailPagerAdapter.this.activity,CouponImagePickupActivity.class);
                intent.putExtra(CouponImagePickupActivity.BUNDLE_PARAM_KEY_LIST,CouponDetailPagerAdapter.this.imageUrlList);
                intent.putExtra(CouponImagePickupActivity.BUNDLE_PARAM_KEY_INDEX,pos);
                CouponDetailPagerAdapter.this.activity.startActivity(intent);
            }
        });
        Cache cache=this.requestQueue.getCache();
        Cache.Entry entry=cache.get("0:"+imageUrl);
        ImageLoader.ImageContainer container2=(ImageLoader.ImageContainer) imageView.getTag();
        if(container2!=null){
            container2.cancelRequest();
        }
        // A cache hit decodes the stored bytes directly and skips both the progress bar and the
        // network fetch.
        if(entry!=null){
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(entry.data,0,entry.data.length));
        } else {
            ProgressBar progressBar=(ProgressBar)rootView.findViewById(R.id.coupon_image_progress);
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            // The fetch container is kept on the view's tag and in imageContainerList so it can be
            // cancelled later; cache hits add nothing to the list.
            ImageLoader.ImageContainer container3=this.application.getImageLoader().get(imageUrl,new ImageLoaderListener(imageView,progressBar));
            imageView.setTag(container3);
            this.imageContainerList.add(container3);
        }
        container.addView(rootView);
        return rootView;
    }

    /**
     * 削除する
     * @param container 親ビュー
     * @param pos 画像位置
     * @param obj アイテムのオブジェクト
     */
    @Override
    public void destroyItem(ViewGroup container,int pos,Object obj){
        // Only removes the page view; its image fetch, if any, stays in the container list.
        container.removeView((View)obj);
    }

    /**
     * 全画像の読み込みをキャンセルする
     */
    public void cancelImageContainer(){
        // Cancels the fetches collected in instantiateItem; the fragment calls this from
        // onDestroyView.
        this.imageContainerList.cancelAll();
    }

}
