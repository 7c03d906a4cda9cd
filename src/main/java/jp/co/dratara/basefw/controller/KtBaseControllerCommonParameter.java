/*
 * Bundles the fragment manager, Volley tag and request queue so that controller calls take one
 * argument instead of three. The fields are public and reassignable, and the constructor stores
 * its arguments without checking them.
 */
package jp.co.dratara.basefw.controller;

import androidx.fragment.app.FragmentManager;

import com.android.volley.RequestQueue;

public class KtBaseControllerCommonParameter {

    /** フラグメントマネージャ */
    public FragmentManager manager = null;
    /** Volleyタグ */
    public String tag = null;
    /** Volleyリクエストキュー */
    public RequestQueue queue = null;

    /**
     * @fn KtBaseControllerCommonParameter(FragmentManager pManager, String pTag, RequestQueue pQueue)
     * @brief コンストラクタ
     */
    public KtBaseControllerCommonParameter(FragmentManager pManager, String pTag, RequestQueue pQueue) {

        manager = pManager;
        tag = pTag;
        queue = pQueue;

    }

}
