/*
 * Shows a swipeable, zoomable gallery of image URLs passed in the launching Intent, opening on the
 * page whose index came with them. onCreate reads the list and the index, adds a state fragment on
 * first creation, and then initView wires the pager, its adapter and a circle indicator. Each page
 * loads its image with Picasso into a PhotoView. Taps call flyerTapped, and zoom or pan changes
 * call animationFullScreen; both flip the shared mShowing flag. The close icon finishes the
 * activity, and onDestroy cancels Volley requests tagged with mTag when one is set.
 */
package com.quabelix.app.coupon;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.flyer.HackyViewPager;
import com.quabelix.app.repro.ReproUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.KtStateFragment;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.util.picasso.ImageSizeTransformation;
import jp.co.dratara.util.picasso.PicassoImageLoaderCallback;

import me.relex.circleindicator.CircleIndicator;

import uk.co.senab.photoview.OnMatrixChangedListener;
import uk.co.senab.photoview.OnViewTapListener;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CouponImagePickupActivity extends AppCompatActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener,
        KtStateFragment.StateFragmentListener {

    private KtStateFragment mKtStateFragment; // 状態保存フラグメント
    /**
     * Intent extra key for the ArrayList of image URLs. The index key below carries the start
     * page, which defaults to 0 when absent.
     */
    public static String BUNDLE_PARAM_KEY_LIST = "key_list";
    public static String BUNDLE_PARAM_KEY_INDEX = "key_index";
    private CouponImagePickupPagerAdapter mPagerAdapter;

    private int mId = 0;
    private String mTag;
    private RequestQueue mQueue;
    private int mPosition = 0;

    /**
     * True while the normal, non full-screen state is shown. flyerTapped toggles it, while the
     * matrix listener only ever clears it.
     */
    private boolean mShowing = true;
    private Animation mHeaderOutAnimation, mHeaderInAnimation;
    private Animation mFooterOutAnimation, mFooterInAnimation;
    /**
     * Last zoom or pan rectangle reported by any page's matrix listener. One instance is shared by
     * all pages, so each change is compared with whatever page reported last.
     */
    private RectF mPreRect = new RectF();
    private FragmentManager mFragmentManager;

    // ViewParts
    private RelativeLayout mHeaderLayout;
    private ImageView mCancel;
    private HackyViewPager mHackyViewPager;
    private TextView mTitle;

    private List<String> mList = new ArrayList<>();
    /**
     * Limits the screen-view event to one report per activity instance, although onResume runs
     * again each time the activity returns to the foreground.
     */
    private boolean reproOnceFlag = false;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // send to repro
        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_flyer_browse_exp), getString(R.string.repro_user_profile_set_yes));

        // Runs only on first creation. After recreation the FragmentManager restores the earlier
        // fragment, so adding it again would leave two of them.
        if (savedInstanceState == null) {
            // 状態保存用フラグメントの追加（Activityに紐つける）
            KtStateFragment ktStateFragment = KtStateFragment.newInstance();
            final FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.add(ktStateFragment, "KtStateFragment");
            fm.commit();
        }

        // Volley初期化
        mQueue = YaokoApplication.getInstance().getRequestQueue();

        final Intent intent = getIntent();
        if (intent != null) {
            // 画像リスト取得
            mList = intent.getStringArrayListExtra(BUNDLE_PARAM_KEY_LIST);

            mPosition = intent.getIntExtra(BUNDLE_PARAM_KEY_INDEX, 0);
        }

        // 縦横画面固定を解除
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // 画面を初期化
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // １詳細画面につき１回だけクーポン画像拡大スクリーン表示計測を対象とする(repro)
        if (!reproOnceFlag) {
            // tracking
            ReproUtil.track(getString(R.string.repro_event_screen_flyer_detail));
            reproOnceFlag = true;
        }
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled by tag, so without a tag there is nothing to match and the call
        // is skipped.
        if (mTag != null) {
            // Volleyリクエストキャンセル
            mQueue.cancelAll(mTag);
        }
        super.onDestroy();
    }

    /**
     * 画面を初期化
     */
    private void initView() {

        setContentView(R.layout.activity_coupon_image_pickup);
        mHeaderLayout = (RelativeLayout) findViewById(R.id.activity_coupon_image_pickup_header);
        mCancel = (ImageView) findViewById(R.id.activity_coupon_image_pickup_cancel);
        mCancel.setOnClickListener(this);

        mHackyViewPager = (HackyViewPager) findViewById(R.id.activity_coupon_image_pickup_hackyviewpager);
        mPagerAdapter = new CouponImagePickupPagerAdapter(mList);

        // PagerAdapter設定
        mHackyViewPager.setAdapter(mPagerAdapter);
        CircleIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mHackyViewPager);
        // ページインデックスを設定
        mHackyViewPager.setCurrentItem(mPosition);
        mHackyViewPager.addOnPageChangeListener(this);
        // Leaves a 200-pixel gap between neighbouring pages while swiping.
        mHackyViewPager.setPageMargin(200);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Viewをタップされたときにコールバックされる
     */
    public void flyerTapped() {
        // Switches normal to full screen or back; each branch only sets mShowing.
        if (mShowing) {
            animationFullScreen();
        } else {
            animationNormal();
        }
    }

    /**
     * フライヤー表示のアニメーション：通常表示
     */
    public void animationNormal() {
        mShowing = true;
    }

    /**
     * フライヤー表示のアニメーション：画面いっぱいに表示
     */
    public void animationFullScreen() {
        mShowing = false;
    }

    @Override
    public void stateFragmentShowDialog(int id) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The close icon is the only view registered with this listener, so it is the only id that
        // finishes the activity.
        if (id == R.id.activity_coupon_image_pickup_cancel) {

            finish();
        }
    }

    /**
     * Builds one page per URL. Pages are not cached, so each instantiateItem call inflates a fresh
     * view and starts a new Picasso load.
     */
    public class CouponImagePickupPagerAdapter extends PagerAdapter {
        private LayoutInflater mLayoutInflater;
        private List<String> imagePathList;
        private Bitmap bitmap;
        /**
         * Overwritten by every instantiateItem call, so after pages are created it refers to the
         * newest page's progress bar.
         */
        private ProgressBar progress;

        public CouponImagePickupPagerAdapter(final List<String> imagePathList) {
            this.imagePathList = imagePathList;
        }

        @Override
        public int getCount() {
            return imagePathList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.coupon_image_pickup_item, container, false);

            final PhotoView photoView = (PhotoView) view.findViewById(R.id.flyer_detail_image_view);

            // ロードプログレスViewを表示
            progress = (ProgressBar) view.findViewById(R.id.flyer_detail_image_progress);
            // Shown before the load starts. The same bar and the view are handed to the Picasso
            // callback below, together with the URL.
            progress.setVisibility(View.VISIBLE);

            // バックグランドで画像を読む
            Picasso.get()
                    .load(imagePathList.get(position))
                    .transform(new ImageSizeTransformation(3000))
                    .into(photoView, new PicassoImageLoaderCallback(getBaseContext(), imagePathList.get(position), photoView, progress, 3000, getClass().getSimpleName()));

            photoView.setVisibility(View.VISIBLE);

            // The attacher adds pinch zoom, pan and tap detection on top of the PhotoView.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);

            // タップしたときのリスナをセット
            attacher.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    flyerTapped();
                }
            });
            // フライヤー拡大の最大値
            attacher.setMaximumScale(16);
            // CENTER_INSIDE shows the whole image, shrinking it when it is larger than the view
            // and never enlarging it.
            attacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // A tag of false means the first matrix change after layout has not been seen yet; the
            // listener below flips it to true.
            photoView.setTag(false);
            photoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing itself first means the matrix listener is registered once, on the
                    // first layout, and not again on every relayout.
                    photoView.removeOnLayoutChangeListener(this);

                    attacher.setOnMatrixChangeListener(new OnMatrixChangedListener() {
                        @Override
                        public void onMatrixChanged(RectF rect) {

                            // Ignores reports whose rectangle equals the last one, so only real
                            // zoom or pan changes get through.
                            if (!((mPreRect.left == rect.left) && (mPreRect.top == rect.top)
                                    && (mPreRect.right == rect.right) && (mPreRect.bottom == rect.bottom))) {
                                mPreRect.set(rect.left, rect.top, rect.right, rect.bottom);

                                // The first real change is the fit applied after layout or image
                                // load, not a user gesture, so it only flips the tag. A later
                                // change, for example a pinch that turns a 1080x600 rectangle into
                                // 2160x1200, switches to full screen while the normal state is
                                // showing.
                                if (!((boolean) photoView.getTag())) {
                                    photoView.setTag(true);
                                } else {
                                    if (mShowing) {
                                        animationFullScreen();
                                    }
                                }
                            }
                        }
                    });
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            KtLogUtil.d("+++++++++++++ destroyItem " + position);
            // Removes the view that instantiateItem returned; isViewFromObject relies on that view
            // being the key object itself.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // ポジションを設定した後にアダプタを更新すると、
            // 同じポジションのページのインスタンスを再利用してしまうが、それを防ぐ
            return PagerAdapter.POSITION_NONE;
        }
    }
}
