/*
 * Exposes the fragment_otoku layout's ViewPager, FragmentTabHost, TabWidget and tab content
 * FrameLayout as final fields on a LinearLayout root. inflate creates the tree and delegates to
 * bind, which finds the four children by ID in order and builds the binding only if all of them
 * exist. Otherwise bind throws a NullPointerException naming the first missing ID. This class only
 * holds references and does not set up the tab host or the pager.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.R;

/******************************************************************************
 *
 * FragmentOtokuBinding データバインディング
 *
*******************************************************************************
 *
 * フラグメント「FragmentOtoku」割引券一覧画面のデータバインディングクラス
 *
*******************************************************************************/
public final class FragmentOtokuBinding implements ViewBinding {


    // ===========================================================
    //   クラス変数
    // ===========================================================

    @NonNull
    private final LinearLayout rootView;

    /**
     * The pager is looked up first in bind, so if it is absent the message names pager and the tab
     * views are not checked.
     */
    @NonNull
    public final ViewPager pager;               //スワイプタブ対応ページャー
    @NonNull
    public final FrameLayout tabContainer;      //タブコンテナ
    /**
     * Typed as the androidx FragmentTabHost. A layout that declares the plain platform TabHost
     * under tabHost would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final FragmentTabHost tabHost;       //タブ表示用ラッパー
    @NonNull
    public final TabWidget tabs;                //タブウィジェット


    // ===========================================================
    //   コンストラクター
    // ===========================================================

    private FragmentOtokuBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager, @NonNull FrameLayout tabContainer, @NonNull FragmentTabHost tabHost, @NonNull TabWidget tabs) {
        // Called only from bind, with four views it found, so no field is null.
        this.rootView = rootView;
        this.pager = pager;
        this.tabContainer = tabContainer;
        this.tabHost = tabHost;
        this.tabs = tabs;
    }


    // ===========================================================
    //   コールバック関数
    // ===========================================================

    //ビューフレーム返却
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    //「FragmentOtokuBinding」クラスのインスタンスを作成する
    @NonNull
    @SuppressWarnings("unused")
    public static FragmentOtokuBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is supplied and nothing is attached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentOtokuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the LinearLayout root; attaching, if
        // requested, is done by addView below and then needs a non-null parent.
        @NonNull
        final View root = inflater.inflate(R.layout.fragment_otoku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentOtokuBinding bind(@NonNull View rootView) {
        // Set before each lookup; a missing tabs widget, for example, leaves id as R.id.tabs when
        // the block is exited.
        int id;
        missingId:
        {
            id = R.id.pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager != null) {
                id = R.id.tab_container;
                @Nullable
                FrameLayout tabContainer = rootView.findViewById(id);
                if (tabContainer != null) {
                    id = R.id.tabHost;
                    @Nullable
                    FragmentTabHost tabHost = rootView.findViewById(id);
                    if (tabHost != null) {
                        id = R.id.tabs;
                        @Nullable
                        TabWidget tabs = rootView.findViewById(id);
                        if (tabs != null) {
                            // By this point pager, tab_container, tabHost and tabs have all been
                            // found; the root must still be a LinearLayout for this cast.
                            return new FragmentOtokuBinding((LinearLayout) rootView, pager, tabContainer, tabHost, tabs);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }

        // Reached by a break, or by falling out of the block when pager is missing;
        // getResourceName gives the readable ID for the message.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
