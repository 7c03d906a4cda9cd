/*
 * Picasso load callback that hides the optional progress bar on success. On failure it logs the
 * URL, retry count, size limit and class name to Crashlytics, then reloads the same URL into the
 * same view with a smaller resize limit. It passes itself as the callback, so repeated failures
 * share mRetryCount and keep shrinking the size until it reaches zero.
 */
package jp.co.dratara.util.picasso;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.util.KtLogUtil;

public class PicassoImageLoaderCallback implements Callback {

    private Context mContext;
    private String mUrl;
    /**
     * Shared across the retry chain; it starts at 0, so the first retry uses the full limit.
     */
    private int mRetryCount = 0;
    private ImageView mView;
    ProgressBar mProgress;
    private int mImageSizeLimit;
    private String mClassName = "";

    public PicassoImageLoaderCallback(
            Context context,
            String url,
            ImageView view,
            ProgressBar progress,
            int imageSizeLimit,
            String className) {

        mContext = context;
        mUrl = url;
        mView = view;
        mProgress = progress;
        mImageSizeLimit = imageSizeLimit;
        mClassName = className;
    }
    @Override
    public void onSuccess() {
        KtLogUtil.d("************************************ Success");
        if(mProgress != null){
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Exception e) {
        KtLogUtil.e("************************************ Image Load Error retry[" + mRetryCount + "]");
        // The card number and udid from preferences are attached to the Crashlytics report to
        // identify the user.
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
        
        String cardNo = sharedPreferencesUtil.read("cardNo");
        FirebaseCrashlytics.getInstance().log("CardNo:" + cardNo);
        String udid = sharedPreferencesUtil.read("udid");
        FirebaseCrashlytics.getInstance().setUserId(udid);

        String msg = "URL:" + mUrl + ";mRetryCount:" + mRetryCount + ";mImageSizeLimit:" + mImageSizeLimit + ";mClassName:" + mClassName;
        FirebaseCrashlytics.getInstance().log(msg);
        FirebaseCrashlytics.getInstance().recordException(e);
        // リトライごとに画像サイズを100ずつ小さくして再読み込み
        int imageSize = mImageSizeLimit - (mRetryCount * 100);
        if(imageSize > 0){
            Picasso.get()
                    .load(mUrl)
                    .placeholder(R.drawable.ic_noimage)
                    .transform(new ImageSizeTransformation(imageSize))
                    .into(mView,this);
            // Counted after the reload is queued, so the next error subtracts another 100.
            mRetryCount++;
        }else {
            // Once the size is used up, retries stop and the progress bar is hidden even though no
            // image loaded.
            if (mProgress != null) {
                mProgress.setVisibility(View.GONE);
            }
        }
    }
}
