/*
 * Wraps the fragment_news_opinion_list layout so code reaches its root and four child views
 * through final typed fields. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks the children up by ID in a fixed order and creates the instance through the private
 * constructor. bind also accepts a view inflated elsewhere, as long as it is this layout's root.
 * If any child is absent, bind throws a NullPointerException naming the first missing ID instead
 * of returning a partly filled binding.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/******************************************************************************
 *
 * FragmentNewsOpinionListBinding データバインディング
 *
*******************************************************************************
 *
 * フラグメント「FragmentNewsOpinionList」議論一覧画面のデータバインディングクラス
 *
*******************************************************************************/
public final class FragmentNewsOpinionListBinding implements ViewBinding {


    // ===========================================================
    //   クラス変数
    // ===========================================================

    //ビューフレーム
    @NonNull
    private final FrameLayout rootView;

    /**
     * In this layout the no-data view is an ImageView, and bind assigns the findViewById result to
     * that type. A view with this ID but another class fails with ClassCastException rather than
     * the NullPointerException.
     */
    @NonNull
    public final ImageView newsNoDataLayout;        //データ無しレイアウト
    @NonNull
    public final ProgressBar newsProgress;          //更新インジケーター
    @NonNull
    public final RecyclerView newsRecycler;         //コンテンツレイアウト
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;   //引っ張ったら更新させるラッパー


    // ===========================================================
    //   コンストラクター
    // ===========================================================

    private FragmentNewsOpinionListBinding(@NonNull FrameLayout rootView, @NonNull ImageView newsNoDataLayout, @NonNull ProgressBar newsProgress, @NonNull RecyclerView newsRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
        // Only bind calls this, and only after every lookup returned non-null, so none of these
        // fields is ever null.
        this.rootView = rootView;
        this.newsNoDataLayout = newsNoDataLayout;
        this.newsProgress = newsProgress;
        this.newsRecycler = newsRecycler;
        this.swipeRefresh = swipeRefresh;
    }


    // ===========================================================
    //   コールバック関数
    // ===========================================================

    //ビューフレーム返却
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }


    //「FragmentNewsOpinionListBinding」クラスのインスタンスを作成する
    @NonNull
    @SuppressWarnings("unused")
    public static FragmentNewsOpinionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentNewsOpinionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout's own root,
        // which is what bind needs; parent still supplies layout params for that root.
        @NonNull
        final View root = inflater.inflate(R.layout.fragment_news_opinion_list, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentNewsOpinionListBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so after a break it still names the view that
        // failed, for example R.id.news_progress when the progress bar is absent.
        int id;
        missingId:
        {
            id = R.id.news_no_data_layout;
            ImageView newsNoDataLayout = rootView.findViewById(id);
            if (newsNoDataLayout != null) {
                id = R.id.news_progress;
                @Nullable
                ProgressBar newsProgress = rootView.findViewById(id);
                if (newsProgress != null) {
                    id = R.id.news_recycler;
                    @Nullable
                    RecyclerView newsRecycler = rootView.findViewById(id);
                    if (newsRecycler != null) {
                        id = R.id.swipe_refresh;
                        @Nullable
                        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
                        if (swipeRefresh != null) {
                            // The root itself must be a FrameLayout; any other root class throws
                            // ClassCastException here, after all four child lookups have
                            // succeeded.
                            return new FragmentNewsOpinionListBinding((FrameLayout) rootView, newsNoDataLayout, newsProgress, newsRecycler, swipeRefresh);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }

        // Reached only by leaving the labeled block without returning; getResourceName turns the
        // numeric ID into the package:type/entry form used in the message.
        @NonNull
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
