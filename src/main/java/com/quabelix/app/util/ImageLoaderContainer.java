/*
 * Collects Volley image requests in a list so they can all be cancelled together.
 */
package com.quabelix.app.util;

import com.android.volley.toolbox.ImageLoader;
import com.quabelix.app.customlog.LogUtil;

import java.util.ArrayList;

/**
 * ImageContainerを保持し、まとめてキャンセルするためのリスト
 */
public class ImageLoaderContainer extends ArrayList<ImageLoader.ImageContainer> {

        /**
         * 画像読み込みスレッドをキャンセルします。
         */
        public void cancelAll(){
                // Each non-null entry is cancelled but left in the list; this call does not empty
                // the list.
                for(int icount=0;icount<size();icount++){
                        ImageLoader.ImageContainer imgcon=get(icount);
                        if(imgcon!=null) {
                                imgcon.cancelRequest();
                                LogUtil.d("cancelAll: "+imgcon);
                        }
                }
        }

}
