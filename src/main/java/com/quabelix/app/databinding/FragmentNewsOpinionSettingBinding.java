/*
 * Binds the fragment_news_opinion_setting layout, with a nickname field, an icon list and a
 * confirm button under a LinearLayout root, into final typed fields. inflate inflates the layout
 * and passes the root to bind. bind checks the three children in order and either builds the
 * binding or throws a NullPointerException naming the first absent ID.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/******************************************************************************
 *
 * FragmentNewsOpinionSettingBinding データバインディング
 *
*******************************************************************************
 *
 * フラグメント「FragmentNewsOpinionSetting」議論一覧ユーザー登録画面のデータバインディングクラス
 *
*******************************************************************************/
public final class FragmentNewsOpinionSettingBinding implements ViewBinding {


    // ===========================================================
    //   クラス変数
    // ===========================================================

    //ビューフレーム
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView decisionBtn;         //決定ボタン
    @NonNull
    public final EditText editName;             //ニックネーム入力欄
    @NonNull
    public final RecyclerView iconRecycler;     //ユーザーアイコンリスト


    // ===========================================================
    //   コンストラクター
    // ===========================================================

    private FragmentNewsOpinionSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView decisionBtn, @NonNull EditText editName, @NonNull RecyclerView iconRecycler) {
        // Only bind calls this, and only with views it has found, so callers can use each field
        // without null checks.
        this.rootView = rootView;
        this.decisionBtn = decisionBtn;
        this.editName = editName;
        this.iconRecycler = iconRecycler;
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


    //「FragmentNewsOpinionSettingBinding」クラスのインスタンスを作成する
    @NonNull
    @SuppressWarnings("unused")
    public static FragmentNewsOpinionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the returned root has no parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentNewsOpinionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent,
        // while inflate still returns the root itself for bind.
        @NonNull
        final View root = inflater.inflate(R.layout.fragment_news_opinion_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentNewsOpinionSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // decisionBtn is checked first, then editName, then icon_recycler; the first null ends
            // the search.
            id = R.id.decisionBtn;
            ImageView decisionBtn = rootView.findViewById(id);
            if (decisionBtn != null) {
                id = R.id.editName;
                @Nullable
                EditText editName = rootView.findViewById(id);
                if (editName != null) {
                    id = R.id.icon_recycler;
                    @Nullable
                    RecyclerView iconRecycler = rootView.findViewById(id);
                    if (iconRecycler != null) {
                        // Casts the root to LinearLayout; a root of another class fails here with
                        // ClassCastException even though every child was found.
                        return new FragmentNewsOpinionSettingBinding((LinearLayout) rootView, decisionBtn, editName, iconRecycler);
                    }
                    break missingId;
                }
                break missingId;
            }
        }

        // id holds the ID of the failed lookup; for example, with icon_recycler absent, the
        // message ends in that resource name.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
