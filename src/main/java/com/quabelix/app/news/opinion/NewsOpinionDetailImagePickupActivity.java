/*
 * A full-screen viewer that pages through image URLs passed in the starting Intent, opens at a
 * given index, and shows a dot indicator and a close button. On first creation it adds a
 * KtStateFragment under a fixed tag; on re-creation the fragment manager restores that fragment,
 * so the savedInstanceState check keeps a second copy from being added. The inner pager adapter
 * loads each page with Picasso, capped by ImageSizeTransformation(3000), and passes a per-page
 * progress bar to PicassoImageLoaderCallback. The page-change and state-fragment callbacks are
 * empty.
 */
package com.quabelix.app.news.opinion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.flyer.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.KtStateFragment;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.util.picasso.ImageSizeTransformation;
import jp.co.dratara.util.picasso.PicassoImageLoaderCallback;

import me.relex.circleindicator.CircleIndicator;

import uk.co.senab.photoview.PhotoView;

public class NewsOpinionDetailImagePickupActivity extends AppCompatActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, KtStateFragment.StateFragmentListener {

    // Intent Extra Key
    public static String BUNDLE_PARAM_KEY_LIST = "key_list";
    public static String BUNDLE_PARAM_KEY_INDEX = "key_index";

    private HackyViewPager mHackyViewPager;
    private NewsOpinionDetailImagePickupPagerAdapter mPagerAdapter;
    private ImageView mCancel;
    /**
     * Stays 0 when the Intent carries no index extra.
     */
    private int mPosition = 0;
    /**
     * Replaced in onCreate by the Intent's list; if the list extra is missing this becomes null
     * and the adapter's getCount fails, so callers must always supply it.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ステートフラグメント追加
        if (savedInstanceState == null) {
            // Added without a container, as a non-UI fragment found by its tag.
            KtStateFragment f = KtStateFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(f, "KtStateFragment");
            fragmentTransaction.commit();
        }
        // Intentエクストラ取得
        Intent intent = this.getIntent();
        if (intent != null) {
            mList = intent.getStringArrayListExtra(BUNDLE_PARAM_KEY_LIST);
            mPosition = intent.getIntExtra(BUNDLE_PARAM_KEY_INDEX, 0);
        }

        //画面の向きは指定しない
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Runs after the Intent extras are read, because the adapter is built from mList and the
        // start page comes from mPosition.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ステートフラグメントからのコールバック
     */
    @Override
    public void stateFragmentShowDialog(int showType) {

    }

    /******************************************* private/protected ********************************************/

    /* 画面の初期化 */
    private void initView() {
        // The content view must be set before any findViewById call below.
        setContentView(R.layout.activity_opinion_detail_image_pickup);
        mCancel = findViewById(R.id.activity_opinion_detail_image_pickup_cancel);
        mCancel.setOnClickListener(this);

        mHackyViewPager = findViewById(R.id.activity_opinion_detail_image_pickup_hackyviewpager);
        mPagerAdapter = new NewsOpinionDetailImagePickupPagerAdapter(mList);
        mHackyViewPager.setAdapter(mPagerAdapter);
        CircleIndicator circleIndicator = findViewById(R.id.indicator);
        // The indicator reads its page count from the pager, so the adapter has to be attached
        // first.
        circleIndicator.setViewPager(mHackyViewPager);
        // ViewPager clamps an index past the last page to the last page.
        mHackyViewPager.setCurrentItem(mPosition);
        mHackyViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        //キャンセルボタン
        if (v.getId() == R.id.activity_opinion_detail_image_pickup_cancel) {
            this.finish();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    // ////////////////////////////////////////////////////
    // ページスライドPagerAdapter
    // ////////////////////////////////////////////////////
    public class NewsOpinionDetailImagePickupPagerAdapter extends PagerAdapter {
        // 画像ファイル一覧
        private List<String> imagePathList;
        /**
         * Reassigned on every instantiateItem call.
         */
        private LayoutInflater mLayoutInflater;
        /**
         * Holds only the most recently created page's bar; each load callback is given the bar of
         * its own page when it is built.
         */
        private ProgressBar progress;

        // 初期化
        public NewsOpinionDetailImagePickupPagerAdapter(ArrayList<String> imagePathList) {
            this.imagePathList = imagePathList;
        }

        @Override
        public int getCount() {
            return imagePathList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // レイアウト情報を取得
            mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // inflateするレイアウトを指定
            View view = mLayoutInflater.inflate(R.layout.adapter_item_opinion_detail_image_pickup, container, false);

            // 該当の画像をセット
            final PhotoView imageView = view.findViewById(R.id.detail_image_view);
            //ProgressBarのロード完了アイコン制御
            progress = view.findViewById(R.id.detail_image_progress);
            progress.setVisibility(View.VISIBLE);

            // The callback receives the same URL, view, bar and 3000 limit, plus this adapter's
            // class name.
            Picasso.get()
                    .load(imagePathList.get(position))
                    .transform(new ImageSizeTransformation(3000))
                    .into(imageView, new PicassoImageLoaderCallback(
                                    getBaseContext(),
                                    imagePathList.get(position),
                                    imageView,
                                    progress,
                                    3000,
                                    this.getClass().getSimpleName())
                    );
            imageView.setVisibility(View.VISIBLE);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Debug log of the page being released.
            KtLogUtil.d("+++++++++++++ destroyItem " + position);
            // 親ビューから消す（メモリ解放）
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged recreate every page instead of keeping
            // existing views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == obj;
        }
    }

}
