/*
 * Gives code the fragment_news_topic layout's pull-to-refresh list, loading indicator, empty-state
 * view and notification-settings button as final typed fields on a FrameLayout root. inflate
 * creates the tree and delegates to bind. bind looks up the five children by ID and stops at the
 * first missing one, throwing a NullPointerException with its resource name; otherwise it calls
 * the private constructor. The fields are fixed for the life of the binding.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/******************************************************************************
 *
 * FragmentNewsTopicBinding データバインディング
 *
*******************************************************************************
 *
 * フラグメント「FragmentNewsTopic」ニュース購読設定画面のデータバインディングクラス
 *
*******************************************************************************/
public final class FragmentNewsTopicBinding implements ViewBinding {


    // ===========================================================
    //   クラス変数
    // ===========================================================

    //ビューフレーム
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView buttonNotificationSetting;   //プッシュ通知設定ボタン
    /**
     * Here the no-data view is a LinearLayout. The layout must declare a LinearLayout under
     * news_no_data_layout, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout newsNoDataLayout;         //データ無しレイアウト
    @NonNull
    public final ProgressBar newsProgress;              //ロード中インジケーター
    @NonNull
    public final RecyclerView newsRecycler;             //ニュース購読設定
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;       //引っ張ったらニュースをリフレッシュするラッパー


    // ===========================================================
    //   コンストラクター
    // ===========================================================

    private FragmentNewsTopicBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonNotificationSetting, @NonNull LinearLayout newsNoDataLayout, @NonNull ProgressBar newsProgress, @NonNull RecyclerView newsRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
        // Stores the views exactly as bind passed them; the class keeps no other state.
        this.rootView = rootView;
        this.buttonNotificationSetting = buttonNotificationSetting;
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
        // Returns the FrameLayout root that bind was given, the same object on every call.
        return this.rootView;
    }


    //「FragmentNewsTopicBinding」クラスのインスタンスを作成する
    @NonNull
    @SuppressWarnings("unused")
    public static FragmentNewsTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned tree is detached and its root's layout
        // attributes wait until it is added to a container.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentNewsTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root; a true attachToParent then
        // adds that root to parent explicitly.
        @NonNull
        final View root = inflater.inflate(R.layout.fragment_news_topic, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentNewsTopicBinding bind(@NonNull View rootView) {
        // Set before each findViewById, so the throw below reports the lookup that failed.
        int id;
        missingId:
        {
            // Checked first; if this button is absent, no other ID is examined and the message
            // names button_notification_setting.
            id = R.id.button_notification_setting;
            ImageView buttonNotificationSetting = rootView.findViewById(id);
            if (buttonNotificationSetting != null) {
                id = R.id.news_no_data_layout;
                @Nullable
                LinearLayout newsNoDataLayout = rootView.findViewById(id);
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
                                // Only reached when all five lookups succeed; the root itself must
                                // also be a FrameLayout for the cast to pass.
                                return new FragmentNewsTopicBinding((FrameLayout) rootView, buttonNotificationSetting, newsNoDataLayout, newsProgress, newsRecycler, swipeRefresh);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }

        // getResourceName maps id to a package:type/entry string for the NullPointerException
        // message.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
