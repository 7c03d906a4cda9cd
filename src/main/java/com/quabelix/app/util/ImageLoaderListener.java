/*
 * Receives Volley image load results and updates one ImageView and an optional ProgressBar. Each
 * constructor sets at most one optional extra: a MainActivity whose loading flag is cleared on
 * response, a callback run after a bitmap is set, or a name logged to Crashlytics on failure. On
 * error the view shows a blank drawable. On success it shows the bitmap and hides the progress
 * bar.
 */
package com.quabelix.app.util;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;

public class ImageLoaderListener implements ImageLoader.ImageListener {

        private MainActivity mainActivity;
        private ImageView imageView;
        private ProgressBar progressBar;
        private ImageLoadCompleteListener listener;
        /**
         * This stays empty unless the fourth constructor is used, so by default the Crashlytics
         * log line written on error is empty.
         */
        private String loadClassName = "";


        public interface ImageLoadCompleteListener{
                void onImageLoadComplete();
        }

        public ImageLoaderListener(ImageView imageView,ProgressBar pb){
                this.imageView = imageView;
                progressBar = pb;
        }

        public ImageLoaderListener(ImageView imageView,ProgressBar pb,MainActivity act){
                this.imageView = imageView;
                progressBar = pb;
                mainActivity = act;
        }

        public ImageLoaderListener(ImageView imageView, ProgressBar pb, ImageLoadCompleteListener listener){
                this.listener = listener;
                this.imageView = imageView;
                progressBar = pb;
        }

        public ImageLoaderListener(ImageView imageView,ProgressBar pb,String loadClassName){
                this.imageView = imageView;
                progressBar = pb;
                this.loadClassName = loadClassName;
        }

        /**
         * Called when the image could not be loaded.
         *
         * @param error the load error
         */
        @Override
        public void onErrorResponse(VolleyError error) {
                // The name is logged first so that it appears alongside the recorded error.
                FirebaseCrashlytics.getInstance().log(loadClassName);
                FirebaseCrashlytics.getInstance().recordException(error);
                // A blank drawable replaces whatever was shown, and the view is made visible
                // whether or not a progress bar exists.
                imageView.setImageResource(R.drawable.blank_white);
                //読み込み中のloading消す
                if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                }
                imageView.setVisibility(View.VISIBLE);

        }

        /**
         * Called when the image has been loaded.
         *
         * @param container the loaded image container
         * @param isImmediate whether the response was delivered immediately
         */
        @Override
        public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {

                // This runs on every response, including a call that arrives without a bitmap.
                if(mainActivity!=null) {
                        mainActivity.setLoadingFlg(false);
                }

                if(progressBar!=null) {
                        // Recentres the progress bar: a RelativeLayout parent needs a
                        // CENTER_IN_PARENT rule, and any other parent gets FrameLayout params with
                        // center gravity.
                        if ((((View) progressBar.getParent()) instanceof RelativeLayout)) {
                                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                                layout.addRule(RelativeLayout.CENTER_IN_PARENT);
                                progressBar.setLayoutParams(layout);
                        } else {
                                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                layout.gravity = Gravity.CENTER;
                                progressBar.setLayoutParams(layout);
                        }
                }

                // Volley's ImageLoader can call onResponse at once with a null bitmap when the
                // image is not cached, then again when it arrives. This check skips that first
                // call, so the progress bar stays up.
                if (container.getBitmap() != null) {

                        //画像セット
                        imageView.setImageBitmap(container.getBitmap());

                        if(listener!=null) {
                                listener.onImageLoadComplete();
                        }

                        //読み込み中のloading消す
                        if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                                // The image view is made visible only when a progress bar was
                                // given; without one, its visibility is left as it was.
                                imageView.setVisibility(View.VISIBLE);
                        }
                }
        }

}
