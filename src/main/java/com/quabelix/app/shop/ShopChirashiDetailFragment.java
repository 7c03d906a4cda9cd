/*
 * Shows one flyer's pages as two stacked, zoomable image views that flip between front and back.
 * onCreateView posts the flyer id to the detail API. ChirashiDetailListener then builds the
 * numbered page URL list, loads page 1 into the front view and page 2 into the hidden back view,
 * and installs the detail toolbar. Each flip, from the menu item or the landscape button, runs the
 * flip animation and advances mCurrent with wrap-around; when the animation ends, the following
 * page is preloaded into whichever view is now hidden. While shown, the fragment hides the shop
 * toolbar; onDestroyView restores that toolbar and cancels its tagged requests, and rotation is
 * unlocked only while the fragment is resumed.
 */
package com.quabelix.app.shop;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.chirashi.FrontBackSwitchAnimator;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.ImageLoaderListener;
import com.quabelix.app.util.MyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * フライヤー詳細
 *
 */
public class ShopChirashiDetailFragment extends Fragment {
    /**
     * Toolbar that setToolBar looks up in the activity and installs as the support action bar.
     */
    private Toolbar mChirashiDetailToolbar;
    /**
     * The activity's shop toolbar; onCreateView hides it, and onDestroyView adjusts its menu items
     * and shows it again.
     */
    private Toolbar mToolBar;

    /**
     * Item id of the "裏面" flip menu entry, which onOptionsItemSelected matches on.
     */
    private static final int CHIRASHI_OPTION_NEXT_ID = 20202020;


    /**
     * Front and back sit on top of each other; the flip code and nextChirashi tell which one is on
     * screen by which one is INVISIBLE.
     */
    private ImageView mChirashiImageViewFront;
    private ImageView mChirashiImageViewBack;
    /**
     * Shared parent that the flip animation runs on; its size is read after each flip.
     */
    private RelativeLayout mRelativeLayout;
    
    private ProgressBar mProgress;

    // フライヤーid
    private int mId;

    private RequestQueue mQueue;
    private String mTag;
    private ImageLoader mImageLoader;

    // フライヤー画像Url
    private String [] mUrlList;
    /**
     * mCount is the page count from the response and stays 1 until then, which keeps the flip item
     * and landscape button hidden; mCurrent is the 1-based page on screen and wraps from mCount
     * back to 1.
     */
    private int mCount = 1;
    private int mCurrent = 1;
    /**
     * Layout size stored after each flip; both are zero until the first flip, including when page
     * 2 is first requested.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Collects the container returned by each ImageLoader.get call made by this fragment.
     */
    private  ArrayList<ImageLoader.ImageContainer> mImageContainerList;

    private String mShopName;
    /**
     * Zoom handlers for the front and back views, created in onCreateView and given medium scale
     * 3.5, maximum scale 10 and center crop once images are set.
     */
    PhotoViewAttacher mAttacher;
    PhotoViewAttacher mAttacherBack;
    private static final String ARG_ID = "id";

    private TextView mBackgroundLandButton;

    /**
     * Stores the flyer id under ARG_ID; onCreate reads it back into mId, which is then sent as the
     * flyerid request parameter.
     */
    public static ShopChirashiDetailFragment newInstance(int position) {
        ShopChirashiDetailFragment fragment = new ShopChirashiDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, position);
        fragment.setArguments(args);
        return fragment;
    }

    public ShopChirashiDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mId stays 0 and the request still goes out with flyerid 0.
        if (getArguments() != null) {
            mId = getArguments().getInt(ARG_ID);
        }
        //  Volley用のQueueを取得
        mQueue = YaokoApplication.getInstance().getRequestQueue();
        mImageContainerList = new ArrayList<>();

        //  OptionsMenuを表示する
        setHasOptionsMenu(true);

        //画面回転の許可する
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    }

    /**
     * 回転時に呼ばれるメソッド
     * @param newConfig 回転後の向き
     */
    public void changeLayout(int newConfig) {

        Activity activity = getActivity();
        // Returns early once the activity is gone or closing, because the action bar lookup below
        // needs a live AppCompatActivity.
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // 横
        if (newConfig == Configuration.ORIENTATION_LANDSCAPE) {
            actionBar.hide();
            if (mCount > 1) {
                mBackgroundLandButton.setVisibility(View.VISIBLE);
            }
        }
        //　縦
        if (newConfig == Configuration.ORIENTATION_PORTRAIT) {
            actionBar.show();
            mBackgroundLandButton.setVisibility(View.GONE);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ツールバーを非表示にする
        mToolBar = (Toolbar)getActivity().findViewById(R.id.shop_toolbar);
        // Shown again in onDestroyView.
        mToolBar.setVisibility(View.GONE);

        View view = inflater.inflate(R.layout.fragment_shop_chirashi_detail, container, false);

        mChirashiImageViewFront = (ImageView) view.findViewById(R.id.shop_chirashi_image_front);
        mChirashiImageViewBack = (ImageView) view.findViewById(R.id.shop_chirashi_image_back);

        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.shop_chirashi_image);
        // The request body carries only the flyer id; replies go to ChirashiDetailListener and
        // failures to myErrorListener.
        Map<String, String> params = new HashMap<>();
        params.put("flyerid", String.valueOf(mId));
        String requestUrl = "https://app.flyer.example/api/get_flyer_detail";
        // リクエストを生成する
        MyRequest myRequest = new MyRequest(
                getActivity().getApplicationContext(),
                Request.Method.POST,
                requestUrl,
                new ChirashiDetailListener(getActivity().getSupportFragmentManager()),
                myErrorListener);
        myRequest.setParams(params);
        myRequest.setUdid();
        myRequest.setCardNo();
        // タイムアウトを設定する
        myRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // リクエストにタグを付与する
        mTag = ShopChirashiDetailFragment.class.getName();
        // The tag is the class name, so the cancelAll in onDestroyView drops every pending request
        // with this tag on the application-wide queue, whichever instance queued it.
        myRequest.setTag(mTag);
        // リクエストキューに追加する
        mQueue.add(myRequest);

        // インジケーター
        mProgress = (ProgressBar) view.findViewById(R.id.shop_chirashi_progress_bar);

        mBackgroundLandButton = (TextView) view.findViewById(R.id.shop_chirashi_detail_background_land);
        mBackgroundLandButton.setOnClickListener(new OnClickBackgroundLandButtonListener());
        // Stays hidden until changeLayout sees landscape with more than one page.
        mBackgroundLandButton.setVisibility(View.GONE);

        // Attachers are created here, before any image has loaded; the response handler sets their
        // scales.
        mAttacher  = new PhotoViewAttacher(mChirashiImageViewFront);
        mAttacherBack = new PhotoViewAttacher(mChirashiImageViewBack);
        return view;
    }

    /**
     * レスポンスリスナー
     *
     */
    class ChirashiDetailListener extends CustomVolleyResponseListener {

        public ChirashiDetailListener(FragmentManager fm){
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {

            super.onResponse(response);
            try {
                // Expects data with flyerid, title, image, count (as a numeric string) and
                // shopname; a missing key lands in the JSONException handler. Only shopname, image
                // and count are used afterwards.
                JSONObject data = response.getJSONObject("data");
                int flyerid = data.getInt("flyerid");
                String title = data.getString("title");
                String image = data.getString("image");
                int count = Integer.parseInt(data.getString("count"));
                String shopName = data.getString("shopname");
                mShopName = shopName;

                mCount = count;

                // Splits the page-1 URL around "0001." and rebuilds each page with a four-digit
                // number. For ".../f0001.jpg" with count 3, firstParam is ".../f" and lastParams
                // is ".jpg", so slots 1 to 3 hold f0001.jpg, f0002.jpg and f0003.jpg. The URL must
                // contain "0001.", otherwise substring throws an unchecked exception, which the
                // JSONException handler does not catch.
                String firstParam = image.substring(0, image.indexOf("0001."));
                String lastParams = image.substring(image.lastIndexOf("."));

                // Slot 0 stays null so that slot numbers match page numbers; the length is count +
                // 1.
                mUrlList = new String[count + 1];

                for (int i = 1; i < count + 1; i++) {
                    mUrlList[i] = firstParam + String.format("%1$04d", i)  + lastParams;
                }

                // 先に表示するフロントビューにImageLoaderを読み込む
                mImageLoader = YaokoApplication.getInstance().getImageLoader();

                // The front listener is the only one given mProgress; on completion it reapplies
                // the zoom settings to fit the loaded image.
                ImageLoaderListener imageLoaderListener = new ImageLoaderListener(mChirashiImageViewFront, mProgress, new ImageLoaderListener.ImageLoadCompleteListener() {
                    @Override
                    public void onImageLoadComplete() {
                        mAttacher.setMaximumScale(10);
                        mAttacher.setMediumScale(3.5f);
                        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mAttacher.update();
                    }
                });

                // Page 1 goes straight into the front view.
                mImageContainerList.add(mImageLoader.get(mUrlList[1], imageLoaderListener));

                // A length above 2 means count is at least 2, so a back page exists; with a single
                // page, no back image is requested and no flip control is offered.
                if (mUrlList.length > 2) {
                    ImageLoaderListener imageLoaderListenerBack = new ImageLoaderListener(mChirashiImageViewBack, null, new ImageLoaderListener.ImageLoadCompleteListener() {
                        @Override
                        public void onImageLoadComplete() {
                            mAttacherBack.setMaximumScale(10);
                            mAttacherBack.setMediumScale(3.5f);
                            mAttacherBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mAttacherBack.update();
                        }
                    });

                    // 先に表示は表なのでitem,002の画像を読み込んでおく
                    mImageContainerList.add(mImageLoader.get(mUrlList[2], imageLoaderListenerBack, mWidth, mHeight));

                    // 裏面はINVISIBLEにしておく
                    mChirashiImageViewBack.setVisibility(View.INVISIBLE);
                }
                // Zoom settings are applied now as well as in each load callback.
                mAttacher.setMaximumScale(10);
                mAttacher.setMediumScale(3.5f);
                mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mAttacher.update();

                mAttacherBack.setMaximumScale(10);
                mAttacherBack.setMediumScale(3.5f);
                mAttacherBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mAttacherBack.update();

                // Every response starts again from page 1.
                mCurrent = 1;

                // Replaces the action bar with the detail toolbar, titled with the shop name.
                setToolBar(mShopName);

            } catch (JSONException e) {
                e.printStackTrace();
                // Hides the spinner when parsing fails; every JSON read happens before any image
                // load is started, so no load is running at this point.
                mProgress.setVisibility(View.GONE);
            }



        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Applies the action bar and landscape button layout for the new orientation before
        // passing the change on.
        changeLayout(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        // Undoes the portrait lock that onPause sets, so rotation is free while this fragment is
        // resumed.
        super.onResume();
        //画面回転の許可する
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onPause() {
        // 回転の禁止にする
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onPause();
    }

    @Override
    public void onDestroyView() {

         // Restores the shared shop toolbar: if it holds more than two items, the last one is
         // hidden; the second item is made visible again; then the toolbar itself is shown.
         if (mToolBar.getMenu().size() > 2) {
             int size = mToolBar.getMenu().size() - 1;
             mToolBar.getMenu().getItem(size).setVisible(false);

         }

        if (mToolBar.getMenu().size() != 0) {
            mToolBar.getMenu().getItem(1).setVisible(true);
        }
        mToolBar.setVisibility(View.VISIBLE);

        // volley requestのキャンセル
        if (mTag != null) {
            // Cancelled requests deliver no response, so the listeners above do not run after the
            // views are gone.
            mQueue.cancelAll(mTag);
        }
        super.onDestroyView();
    }

    /**
     * Reapplies the zoom settings to whichever image view is currently INVISIBLE.
     */
    private void switchPhotoAttacher() {
        if (mChirashiImageViewFront.getVisibility() == View.INVISIBLE) {
            mAttacher.setMaximumScale(10);
            mAttacher.setMediumScale(3.5f);
            mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mAttacher.update();
        }
        if (mChirashiImageViewBack.getVisibility() == View.INVISIBLE) {
            mAttacherBack.setMaximumScale(10);
            mAttacher.setMediumScale(3.5f);
            mAttacherBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mAttacherBack.update();
        }
    }

    /**
     * ツールバーの設定を行う
     */
    protected void setToolBar(String title) {
        Activity activity = getActivity();

        // Returns without touching the toolbar if the response arrives after the activity is gone
        // or closing.
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // The detail toolbar lives in the activity layout, not in this fragment's view.
        mChirashiDetailToolbar = (Toolbar) getActivity().findViewById(R.id.shop_chirashi_detail_toolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mChirashiDetailToolbar);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);

        actionBar.setTitle(title);


        mChirashiDetailToolbar.setNavigationIcon(R.drawable.ic_action_back);
        // Back navigation calls ShopActivity.onBackPressed; the cast requires the host to be a
        // ShopActivity.
        mChirashiDetailToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((ShopActivity) getActivity()).onBackPressed();
                }

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // mCount is 1 until a response arrives, so the flip item appears only when the menu is
        // built after a multi-page response.
        if (mCount > 1) {
            menu.add(0, CHIRASHI_OPTION_NEXT_ID, 100, "裏面").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        }
    }

    /**
     * Adds the same flip item directly to the shop toolbar's menu when there is more than one
     * page.
     */
    private void addBackMenuButton() {

        Menu menu = mToolBar.getMenu();
        if (mCount > 1) {
            menu.add(0, CHIRASHI_OPTION_NEXT_ID, 100, "裏面").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == CHIRASHI_OPTION_NEXT_ID) {

            // Odd pages flip forward and even pages flip in reverse, so the direction alternates.
            // With 3 pages, taps starting on pages 1, 2 and 3 run forward, reverse and forward,
            // leaving mCurrent at 2, 3 and 1.
            if (mCurrent % 2 == 1) {
                switchFrontBackView(false);
            } else {
                switchFrontBackView(true);
            }

            // mCurrent advances while the animation is still running, so onAnimationEnd preloads
            // the page after the one now showing.
            if (mCurrent < mCount) {
                mCurrent++;

            } else {
                mCurrent = 1;
            }

            // フリッピングアニメーションの幅を取得する
            mWidth = mRelativeLayout.getWidth();
            mHeight = mRelativeLayout.getHeight();

        }
        // The item is not reported as consumed here; the result of the superclass is returned as
        // is.
        return super.onOptionsItemSelected(item);
    }

    /**
     * フロント裏面切替えアニメーション
     * @param isReverse trueでアニメーションを逆向きにする
     */
    private void switchFrontBackView(boolean isReverse) {
        // Does nothing before onCreateView has found both image views.
        if (mChirashiImageViewFront == null || mChirashiImageViewBack == null) {
            return;
        }

        // The animator gets both views and half of mWidth, and is started on their shared parent.
        FrontBackSwitchAnimator animator = new FrontBackSwitchAnimator(mChirashiImageViewFront, mChirashiImageViewBack, mWidth/2, 500);
        animator.setOnSwitchAnimationListener(new ChirashiAnimationListener());
        if (isReverse) {
            animator.reverse();
        }
        mRelativeLayout.startAnimation(animator);

    }

    /**
     * Loads the page after current into whichever view is INVISIBLE; after the last page it loads
     * page 1 instead, so the next flip wraps around. With 3 pages, current 2 loads slot 3 and
     * current 3 loads slot 1. These loads show no progress bar.
     */
    private void nextChirashi(int current, int size) {
        if (current + 1 <= size) {
            ImageLoaderListener imageLoaderListener;
            if (mChirashiImageViewFront.getVisibility() == View.INVISIBLE) {
                imageLoaderListener = new ImageLoaderListener(mChirashiImageViewFront, null);
            } else {
                imageLoaderListener = new ImageLoaderListener(mChirashiImageViewBack, null);
            }

            mImageContainerList.add(mImageLoader.get(mUrlList[current + 1], imageLoaderListener));

        } else {
            // もし最終ページだったら最初のページをあらかじめ裏面に設定しておく
            ImageLoaderListener imageLoaderListener;
            if (mChirashiImageViewFront.getVisibility() == View.INVISIBLE) {
                imageLoaderListener = new ImageLoaderListener(mChirashiImageViewFront, null);
            } else {
                imageLoaderListener = new ImageLoaderListener(mChirashiImageViewBack, null);
            }

            mImageContainerList.add(mImageLoader.get(mUrlList[1], imageLoaderListener));

        }

    }

    /**
     * The front view counts as shown unless it is INVISIBLE.
     */
    private ImageView visibleImageView() {

        // 表示中のImageViewを返す
        if (mChirashiImageViewFront.getVisibility() == View.INVISIBLE) {
            return mChirashiImageViewBack;
        } else {
            return mChirashiImageViewFront;
        }
    }

    /**
     * Only the end of a flip matters: onAnimationEnd preloads the next page from mCurrent, which
     * the click handlers have already advanced.
     */
    class ChirashiAnimationListener implements FrontBackSwitchAnimator.OnSwitchAnimationListener {

        @Override
        public void onAnimationStart() {

        }
        @Override
        public void onAnimationEnd() {
            nextChirashi(mCurrent, mCount);
        }
    }

    /**
     * 横向き時の切替えボタンを押したときに呼ばれるリスナ
     *
     */
    class OnClickBackgroundLandButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Same flip and wrap steps as the menu item, for the button shown in landscape while
            // the action bar is hidden.
            if (mCurrent % 2 == 1) {
                switchFrontBackView(false);
            } else {
                switchFrontBackView(true);
            }

            if (mCurrent < mCount) {
                mCurrent++;

            } else {
                mCurrent = 1;
            }

            // フリッピングアニメーションの幅を取得する
            mWidth = mRelativeLayout.getWidth();
            mHeight = mRelativeLayout.getHeight();
        }
    }

    /* エラーリスナー */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {

        // Volley retries according to the policy set on the request; once it gives up, the
        // progress bar is hidden here.
        @Override
        public void onErrorResponse(VolleyError error) {
            // Checked because mProgress is null until onCreateView assigns it.
            if (mProgress != null) {
                mProgress.setVisibility(View.GONE);
            }
        }
    };
}
