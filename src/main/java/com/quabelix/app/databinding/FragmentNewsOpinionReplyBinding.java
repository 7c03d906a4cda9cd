/*
 * Holds typed references to the fragment_news_opinion_reply layout: the comment input, its limit
 * label, the send button, the comment list, and the nickname and icon area. inflate builds the
 * view tree and delegates to bind. bind resolves nine children by ID in declaration order and only
 * then calls the private constructor, so a binding exists only when every child was found. A
 * missing child makes bind throw a NullPointerException that names the first ID it could not find;
 * later IDs are not checked.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/******************************************************************************
 *
 * FragmentNewsOpinionReplyBinding データバインディング
 *
*******************************************************************************
 *
 * フラグメント「FragmentNewsOpinionReply」議論一覧コメント画面のデータバインディングクラス
 *
*******************************************************************************/
public final class FragmentNewsOpinionReplyBinding implements ViewBinding {


    // ===========================================================
    //   クラス変数
    // ===========================================================

    //ビューフレーム
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only input field in this binding; countText is a separate TextView, and nothing in this
     * class links the two views' contents.
     */
    @NonNull
    public final EditText comment;                          //コメント入力欄
    @NonNull
    public final FrameLayout commentFrame;                  //ユーザーコメント枠
    @NonNull
    public final RecyclerView commentRecycler;              //ユーザーコメント
    @NonNull
    public final TextView countText;                        //コメント制限文字
    @NonNull
    public final ImageView icon;                            //ユーザーアイコン
    @NonNull
    public final ImageView nameEdit;                        //登録情報編集ボタン
    @NonNull
    public final ConstraintLayout nameFrame;                //ユーザー名枠
    @NonNull
    public final TextView nickname;                         //ユーザー名
    @NonNull
    public final ImageView replyBtn;                        //コメント送信ボタン


    // ===========================================================
    //   コンストラクター
    // ===========================================================

    private FragmentNewsOpinionReplyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText comment, @NonNull FrameLayout commentFrame, @NonNull RecyclerView commentRecycler, @NonNull TextView countText, @NonNull ImageView icon, @NonNull ImageView nameEdit, @NonNull ConstraintLayout nameFrame, @NonNull TextView nickname, @NonNull ImageView replyBtn) {
        // Arguments are positional, and icon, nameEdit and replyBtn are all ImageView while
        // countText and nickname are both TextView. Swapping two of the same type would still
        // compile but wire a field to the wrong view, so this order must match bind's call.
        this.rootView = rootView;
        this.comment = comment;
        this.commentFrame = commentFrame;
        this.commentRecycler = commentRecycler;
        this.countText = countText;
        this.icon = icon;
        this.nameEdit = nameEdit;
        this.nameFrame = nameFrame;
        this.nickname = nickname;
        this.replyBtn = replyBtn;
    }


    // ===========================================================
    //   コールバック関数
    // ===========================================================

    //ビューフレーム返却
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, the same object on every call.
        return this.rootView;
    }


    //「FragmentNewsOpinionReplyBinding」クラスのインスタンスを作成する
    @NonNull
    @SuppressWarnings("unused")
    public static FragmentNewsOpinionReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new tree is detached and its root's layout
        // attributes have no container to be resolved against.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentNewsOpinionReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent; when
        // attaching is requested, it is done by the addView below.
        @NonNull
        final View root = inflater.inflate(R.layout.fragment_news_opinion_reply, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentNewsOpinionReplyBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so the error after the labeled block can name
        // it.
        int id;
        missingId:
        {
            // Lookups run in field declaration order. If both nickname and replyBtn are absent,
            // the break after the nickname check ends the search, and the message names nickname.
            id = R.id.comment;
            @Nullable
            EditText comment = rootView.findViewById(id);
            if (comment != null) {
                id = R.id.commentFrame;
                @Nullable
                FrameLayout commentFrame = rootView.findViewById(id);
                if (commentFrame != null) {
                    id = R.id.commentRecycler;
                    @Nullable
                    RecyclerView commentRecycler = rootView.findViewById(id);
                    if (commentRecycler != null) {
                        id = R.id.countText;
                        @Nullable
                        TextView countText = rootView.findViewById(id);
                        if (countText != null) {
                            id = R.id.icon;
                            @Nullable
                            ImageView icon = rootView.findViewById(id);
                            if (icon != null) {
                                id = R.id.nameEdit;
                                @Nullable
                                ImageView nameEdit = rootView.findViewById(id);
                                if (nameEdit != null) {
                                    id = R.id.nameFrame;
                                    @Nullable
                                    ConstraintLayout nameFrame = rootView.findViewById(id);
                                    if (nameFrame != null) {
                                        id = R.id.nickname;
                                        @Nullable
                                        TextView nickname = rootView.findViewById(id);
                                        if (nickname != null) {
                                            id = R.id.replyBtn;
                                            @Nullable
                                            ImageView replyBtn = rootView.findViewById(id);
                                            if (replyBtn != null) {
                                                // Reached only after all nine lookups returned
                                                // non-null; the cast also requires the root itself
                                                // to be a ConstraintLayout.
                                                return new FragmentNewsOpinionReplyBinding((ConstraintLayout) rootView, comment, commentFrame, commentRecycler, countText, icon, nameEdit, nameFrame, nickname, replyBtn);
                                            }
                                            // Each break leaves the labeled block with id still
                                            // set to the view just checked, skipping every later
                                            // lookup.
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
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

        // getResourceName converts id into its package:type/entry name, so the exception message
        // shows a readable ID instead of a number.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
