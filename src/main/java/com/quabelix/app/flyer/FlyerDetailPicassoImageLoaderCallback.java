/*
 * Picasso callback for one flyer image load that keeps the application-wide flyerErrorUrlList in
 * step with the result. Success hides the progress bar and drops the URL from that list. Failure
 * adds the URL once, sends the stored card number, device id, URL and exception to Crashlytics,
 * then hides the progress bar.
 */
package com.quabelix.app.flyer;

import android.view.View;
import android.widget.ProgressBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;

public class FlyerDetailPicassoImageLoaderCallback implements  Callback {

    /**
     * May be null; both callbacks check it before hiding it.
     */
    ProgressBar mProgress;
    private String mUrl;
    public FlyerDetailPicassoImageLoaderCallback(String url, ProgressBar progress) {
        mUrl = url;
        mProgress = progress;
    }
    @Override
    public void onSuccess() {
        if(mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
        removeErrorList();
    }

    /**
     * エラーリストから削除
     */
    private void removeErrorList () {
        ArrayList<String> list = YaokoApplication.getInstance().flyerErrorUrlList;
        for(String url : list) {
            if(mUrl.equals(url)) {
                // Removing inside the for-each works only because the method returns right away;
                // going on with the loop after remove could throw ConcurrentModificationException
                // on the next step.
                list.remove(url);
                return;
            }
        }
    }

    @Override
    public void onError(Exception e) {
        setErrorList();
        SharedPreferencesUtil spu = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
        String mCard = spu.read("cardNo");

        FirebaseCrashlytics.getInstance().log("CardNo:" + mCard);
        String mUuid = spu.read("udid");
        FirebaseCrashlytics.getInstance().setUserId(mUuid);
        FirebaseCrashlytics.getInstance().log(mUrl);
        FirebaseCrashlytics.getInstance().recordException(e);

        if(mProgress != null){
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * エラーリストに追加
     */
    private void setErrorList () {
        // The scan stops at the first match, so a URL already listed is not added again; repeated
        // failures of one URL leave a single entry.
        boolean isContainsErrorList = false;
        ArrayList<String> list = YaokoApplication.getInstance().flyerErrorUrlList;
        for(String url : list) {
            if(mUrl.equals(url)) {
                isContainsErrorList = true;
                break;
            }
        }
        if(!isContainsErrorList) {
            list.add(mUrl);
        }
    }
}
