/*
 * Shows one image full screen with zoom. Its source, content id and caller type come from intent
 * extras. For the memo snap type the source is a local file path: it is decoded to a bitmap,
 * rotated by MemoSnapFragment's helper, and falls back to setImageURI if decoding fails. Other
 * types load a remote URL through Picasso with a placeholder. A PhotoViewAttacher adds zoom up to
 * five times and closes the viewer on an outside tap or a scroll callback. Every close goes
 * through onBackPressed, which sends an analytics close event for the caller type before
 * finishing.
 */
package jp.co.dratara.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.memo.MemoSnapFragment;

import java.io.File;
import java.io.IOException;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.util.picasso.ImageSizeTransformation;
import jp.co.dratara.util.picasso.PicassoImageLoaderCallback;

import uk.co.senab.photoview.OnMatrixChangedListener;
import uk.co.senab.photoview.OnOutsidePhotoTapListener;
import uk.co.senab.photoview.OnViewTapListener;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * application image_pickup_view_activity
 */
public class ImagePickupViewActivity extends Activity implements View.OnClickListener, OnScrollListener {

    public final static String PARAM_URL_STRING = "image_url";
    public final static String PARAM_CONTENT_ID_STRING = "content_id";
    public final static String PARAM_CALL_TYPE = "call_type";
    /**
     * 呼び出しTYPE ニュース
     */
    public final static int CALL_TYPE_NEWS = 0;
    /**
     * 呼び出しTYPE キャンペーン
     */
    public final static int CALL_TYPE_CAMPAIGN = 1;
    /**
     * 呼び出しTYPE オピニオン
     */
    public final static int CALL_TYPE_OPINION = 2;
    /**
     * 呼び出しTYPE MEMO_SNAP
     */
    public final static int CALL_TYPE_MEMO_SNAP = 3;
    /**
     * Holds the last display rectangle seen by the matrix listener, so repeated callbacks with the
     * same rectangle are ignored.
     */
    private RectF mPreRect = new RectF();
    /**
     * 呼び出しTYPE OPINION_DETAIL
     */
    public final static int CALL_TYPE_OPINION_DETAIL = 4;
    private String mImageUrl;
    private String mContentId;
    private int mCallType;
    private ImageView mCancel;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * init
     */
    private void initView() {
        // setting View
        setContentView(R.layout.activity_image_pickup_view);
        Intent intent = getIntent();
        // Failures while reading the extras are only logged; the fields keep their defaults and
        // setup continues.
        try {
            mImageUrl = intent.getStringExtra(PARAM_URL_STRING);
            mContentId = intent.getStringExtra(PARAM_CONTENT_ID_STRING);
            // A missing type defaults to 0, so such a caller is treated as news both here and in
            // onBackPressed.
            mCallType = intent.getIntExtra(PARAM_CALL_TYPE, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCancel = (ImageView) findViewById(R.id.activity_image_pickup_view_cancel);
        mCancel.setOnClickListener(this);
        PhotoView mImageView = (PhotoView) findViewById(R.id.pickup_image_view);
        // check image url
        if (KtStringUtil.isNotBlank(mImageUrl)) {
            if (mCallType == CALL_TYPE_MEMO_SNAP) {
                Bitmap targetBitmap = null;
                try {
                    // For memo snaps the extra is treated as a file path, not a URL.
                    Uri uri = Uri.fromFile(new File(mImageUrl));
                    Bitmap picture = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    targetBitmap = MemoSnapFragment.rotateImageIfRequired(picture, this, uri);
                    mImageView.setImageBitmap(targetBitmap);
                } catch (IOException e) {
                    // A decoding failure leaves targetBitmap null, which triggers the fallback
                    // below.
                    e.printStackTrace();
                }
                // bitmapが取れなかった場合にはURIから直接表示する
                if (targetBitmap == null) {
                    // The fallback parses the raw path as a URI rather than building a file URI.
                    mImageView.setImageURI(Uri.parse(mImageUrl));
                }
            } else {
                // The same value 3500 is passed to the size transformation and to the load
                // callback.
                Picasso.get()
                        .load(mImageUrl)
                        .placeholder(R.drawable.ic_noimage)
                        .transform(new ImageSizeTransformation(3500))
                        .into(mImageView, new PicassoImageLoaderCallback(getBaseContext(), mImageUrl, mImageView, null, 3500, this.getClass().getSimpleName()));
            }
            mImageView.setVisibility(View.VISIBLE);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(mImageView);
            attacher.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    // A tap outside the drawn image closes the viewer through the same path as the
                    // back key.
                    onBackPressed();
                }
            });
            attacher.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {

                }
            });
            // Any scroll reported by the attacher calls onScroll below, which closes the viewer.
            attacher.setOnScrollListener(this);
            attacher.setMaximumScale(5);

            // The tag must be a Boolean, because the matrix listener unboxes it with a cast. It
            // becomes true on the first real change of the image matrix.
            mImageView.setTag(false);

            mImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // 初回のレイアウト変更時のみMatrix変更リスナーを設定する
                    mImageView.removeOnLayoutChangeListener(this);
                    attacher.setOnMatrixChangeListener(new OnMatrixChangedListener() {
                        @Override
                        public void onMatrixChanged(RectF rect) {
                            // Repeated callbacks with an unchanged rectangle exit here, so only
                            // real moves or zooms count as changes.
                            if (mPreRect.left == rect.left && mPreRect.top == rect.top && mPreRect.right == rect.right && mPreRect.bottom == rect.bottom) {
                                return;
                            }
                            mPreRect.set(rect.left, rect.top, rect.right, rect.bottom);
                            // Matrixが変更された場合、初回のみタグに変更済みの印を付ける
                            boolean opt = (Boolean) mImageView.getTag();
                            if (!opt) {
                                mImageView.setTag(true);
                            }

                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_image_pickup_view_cancel) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Caller types without a case, such as CALL_TYPE_OPINION_DETAIL, send no analytics event.
        switch (mCallType) {
            case CALL_TYPE_NEWS:
                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_NEWSTAPIMAGE_CLOSE(mContentId);
                break;
            case CALL_TYPE_CAMPAIGN:
                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_CAMPAIGNTAPIMAGE_CLOSE(mContentId);
                break;
            case CALL_TYPE_OPINION:
                KtTreasureDataSender.sendNEWS_1_3_OPINION_B_OPINION_OPINIONTAPIMAGE_CLOSE(mContentId);
                break;
            case CALL_TYPE_MEMO_SNAP:
                KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGECLOSE();
                break;
        }

        // Exceptions from the default back handling are swallowed, so the analytics event is still
        // sent even if finishing fails.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public void onScroll() {
        onBackPressed();
    }

}
