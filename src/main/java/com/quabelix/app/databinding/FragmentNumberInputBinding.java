/*
 * Exposes the fragment_number_input layout's twenty-two child views as final typed fields on a
 * RelativeLayout root. These are thirteen EditText number fields, the card sample image and its
 * layout, two description TextViews, the number row, the keypad layout, the completion button and
 * its layout, and a ScrollView. inflate creates the tree and calls bind, which resolves the
 * children one by one in a fixed order. It passes them to the private constructor only when every
 * lookup has succeeded, and at the first missing child it stops and throws a NullPointerException
 * naming that ID. The fields never change after construction, so one binding belongs to exactly
 * one inflated tree.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/******************************************************************************
 *
 * FragmentNumberInputBinding データバインディング
 *
*******************************************************************************
 *
 * フラグメント「FragmentNumberInput」番号入力画面のデータバインディングクラス
 *
*******************************************************************************/
public final class FragmentNumberInputBinding implements ViewBinding {


    // ===========================================================
    //   クラス変数
    // ===========================================================

    //ビューフレーム
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The thirteen CardEditText fields are declared in string order of their names, so 10 through
     * 13 sit between 1 and 2; the constructor and bind follow this same order.
     */
    @NonNull
    public final EditText CardEditText1;        //テンキー用入力欄1
    @NonNull
    public final EditText CardEditText10;       //テンキー用入力欄10
    @NonNull
    public final EditText CardEditText11;       //テンキー用入力欄11
    @NonNull
    public final EditText CardEditText12;       //テンキー用入力欄12
    @NonNull
    public final EditText CardEditText13;       //テンキー用入力欄13
    @NonNull
    public final EditText CardEditText2;        //テンキー用入力欄2
    @NonNull
    public final EditText CardEditText3;        //テンキー用入力欄3
    @NonNull
    public final EditText CardEditText4;        //テンキー用入力欄4
    @NonNull
    public final EditText CardEditText5;        //テンキー用入力欄5
    @NonNull
    public final EditText CardEditText6;        //テンキー用入力欄6
    @NonNull
    public final EditText CardEditText7;        //テンキー用入力欄7
    @NonNull
    public final EditText CardEditText8;        //テンキー用入力欄8
    @NonNull
    public final EditText CardEditText9;        //テンキー用入力欄9
    /**
     * From here on the fields are images, texts and layouts. Each field's type must match the
     * class the layout gives that ID, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView barcodeCardSample;   //カード見本イメージ
    @NonNull
    public final ImageView barcodeCompleteButton;   //キーボード確定ボタン
    @NonNull
    public final RelativeLayout barcodeCompleteLayout;  //番号確定結果レイアウト
    @NonNull
    public final RelativeLayout barcodeInfoLayout;  //番号入力カード見本レイアウト
    @NonNull
    public final TextView barcodeInputNumberInfo1;  //説明文1
    @NonNull
    public final TextView barcodeInputNumberInfo2;  //説明文2
    @NonNull
    public final LinearLayout barcodeInputNumberLayout; //番号欄レイアウト
    /**
     * PercentRelativeLayout comes from the androidx percentlayout library, so that library must be
     * on the classpath for this class to compile and for the layout to inflate.
     */
    @NonNull
    public final PercentRelativeLayout keyboardLayout;  //テンキーレイアウト
    @NonNull
    public final ScrollView scrollview;         //スクロール用ラッパー


    // ===========================================================
    //   コンストラクター
    // ===========================================================

    private FragmentNumberInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText CardEditText1, @NonNull EditText CardEditText10, @NonNull EditText CardEditText11, @NonNull EditText CardEditText12, @NonNull EditText CardEditText13, @NonNull EditText CardEditText2, @NonNull EditText CardEditText3, @NonNull EditText CardEditText4, @NonNull EditText CardEditText5, @NonNull EditText CardEditText6, @NonNull EditText CardEditText7, @NonNull EditText CardEditText8, @NonNull EditText CardEditText9, @NonNull ImageView barcodeCardSample, @NonNull ImageView barcodeCompleteButton, @NonNull RelativeLayout barcodeCompleteLayout, @NonNull RelativeLayout barcodeInfoLayout, @NonNull TextView barcodeInputNumberInfo1, @NonNull TextView barcodeInputNumberInfo2, @NonNull LinearLayout barcodeInputNumberLayout, @NonNull PercentRelativeLayout keyboardLayout, @NonNull ScrollView scrollview) {
        // The twenty-three arguments arrive positionally and thirteen of them are EditText.
        // Swapping two inputs would still compile but bind a field to the wrong input, so this
        // order must match the call in bind.
        this.rootView = rootView;
        this.CardEditText1 = CardEditText1;
        this.CardEditText10 = CardEditText10;
        this.CardEditText11 = CardEditText11;
        this.CardEditText12 = CardEditText12;
        this.CardEditText13 = CardEditText13;
        this.CardEditText2 = CardEditText2;
        this.CardEditText3 = CardEditText3;
        this.CardEditText4 = CardEditText4;
        this.CardEditText5 = CardEditText5;
        this.CardEditText6 = CardEditText6;
        this.CardEditText7 = CardEditText7;
        this.CardEditText8 = CardEditText8;
        this.CardEditText9 = CardEditText9;
        this.barcodeCardSample = barcodeCardSample;
        this.barcodeCompleteButton = barcodeCompleteButton;
        this.barcodeCompleteLayout = barcodeCompleteLayout;
        this.barcodeInfoLayout = barcodeInfoLayout;
        this.barcodeInputNumberInfo1 = barcodeInputNumberInfo1;
        this.barcodeInputNumberInfo2 = barcodeInputNumberInfo2;
        this.barcodeInputNumberLayout = barcodeInputNumberLayout;
        this.keyboardLayout = keyboardLayout;
        this.scrollview = scrollview;
    }


    // ===========================================================
    //   コールバック関数
    // ===========================================================

    //ビューフレーム返却
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root given to bind, the same object on every call.
        return this.rootView;
    }


    //「FragmentNumberInputBinding」クラスのインスタンスを作成する
    @NonNull
    @SuppressWarnings("unused")
    public static FragmentNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is created detached, and the root's layout attributes
        // are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns this layout's root; that root, not parent, is
        // what bind must receive.
        @NonNull
        final View root = inflater.inflate(R.layout.fragment_number_input, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentNumberInputBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Because it is overwritten just before each findViewById,
        // it names the failing child after any exit from the block below.
        int id;
        // Each of the twenty-two checks nests inside the previous one, and every failed check
        // leads to a break to the end of this block. Success returns from the innermost branch,
        // and every failure reaches the throw after the block.
        missingId:
        {
            // Lookup order is the thirteen CardEditText IDs in name order, then
            // barcode_card_sample through barcode_input_number_layout, then keyboard_layout and
            // finally scrollview.
            id = R.id.CardEditText1;
            EditText CardEditText1 = rootView.findViewById(id);
            if (CardEditText1 != null) {
                // If CardEditText2 and CardEditText10 are both missing, this lookup fails first,
                // so the message names CardEditText10, not CardEditText2.
                id = R.id.CardEditText10;
                @Nullable
                EditText CardEditText10 = rootView.findViewById(id);
                if (CardEditText10 != null) {
                    id = R.id.CardEditText11;
                    @Nullable
                    EditText CardEditText11 = rootView.findViewById(id);
                    if (CardEditText11 != null) {
                        id = R.id.CardEditText12;
                        @Nullable
                        EditText CardEditText12 = rootView.findViewById(id);
                        if (CardEditText12 != null) {
                            id = R.id.CardEditText13;
                            @Nullable
                            EditText CardEditText13 = rootView.findViewById(id);
                            if (CardEditText13 != null) {
                                // CardEditText2 is checked only after 10 through 13 have been
                                // found, following name order rather than numeric order.
                                id = R.id.CardEditText2;
                                @Nullable
                                EditText CardEditText2 = rootView.findViewById(id);
                                if (CardEditText2 != null) {
                                    id = R.id.CardEditText3;
                                    @Nullable
                                    EditText CardEditText3 = rootView.findViewById(id);
                                    if (CardEditText3 != null) {
                                        id = R.id.CardEditText4;
                                        @Nullable
                                        EditText CardEditText4 = rootView.findViewById(id);
                                        if (CardEditText4 != null) {
                                            id = R.id.CardEditText5;
                                            @Nullable
                                            EditText CardEditText5 = rootView.findViewById(id);
                                            if (CardEditText5 != null) {
                                                id = R.id.CardEditText6;
                                                @Nullable
                                                EditText CardEditText6 = rootView.findViewById(id);
                                                if (CardEditText6 != null) {
                                                    id = R.id.CardEditText7;
                                                    @Nullable
                                                    EditText CardEditText7 = rootView.findViewById(id);
                                                    if (CardEditText7 != null) {
                                                        id = R.id.CardEditText8;
                                                        @Nullable
                                                        EditText CardEditText8 = rootView.findViewById(id);
                                                        if (CardEditText8 != null) {
                                                            id = R.id.CardEditText9;
                                                            @Nullable
                                                            EditText CardEditText9 = rootView.findViewById(id);
                                                            if (CardEditText9 != null) {
                                                                // After the EditText checks, the lookups are other
                                                                // view classes. A view with a matching ID but the
                                                                // wrong class throws ClassCastException at the
                                                                // assignment, not the NullPointerException below.
                                                                id = R.id.barcode_card_sample;
                                                                @Nullable
                                                                ImageView barcodeCardSample = rootView.findViewById(id);
                                                                if (barcodeCardSample != null) {
                                                                    id = R.id.barcode_complete_button;
                                                                    @Nullable
                                                                    ImageView barcodeCompleteButton = rootView.findViewById(id);
                                                                    if (barcodeCompleteButton != null) {
                                                                        id = R.id.barcode_complete_layout;
                                                                        @Nullable
                                                                        RelativeLayout barcodeCompleteLayout = rootView.findViewById(id);
                                                                        if (barcodeCompleteLayout != null) {
                                                                            id = R.id.barcode_info_layout;
                                                                            @Nullable
                                                                            RelativeLayout barcodeInfoLayout = rootView.findViewById(id);
                                                                            if (barcodeInfoLayout != null) {
                                                                                // The two description TextViews are looked up
                                                                                // separately, and either one missing stops the
                                                                                // search at that point.
                                                                                id = R.id.barcode_input_number_info1;
                                                                                @Nullable
                                                                                TextView barcodeInputNumberInfo1 = rootView.findViewById(id);
                                                                                if (barcodeInputNumberInfo1 != null) {
                                                                                    id = R.id.barcode_input_number_info2;
                                                                                    @Nullable
                                                                                    TextView barcodeInputNumberInfo2 = rootView.findViewById(id);
                                                                                    if (barcodeInputNumberInfo2 != null) {
                                                                                        id = R.id.barcode_input_number_layout;
                                                                                        @Nullable
                                                                                        LinearLayout barcodeInputNumberLayout = rootView.findViewById(id);
                                                                                        if (barcodeInputNumberLayout != null) {
                                                                                            // The layout must declare a PercentRelativeLayout
                                                                                            // under keyboard_layout for this assignment to
                                                                                            // succeed.
                                                                                            id = R.id.keyboard_layout;
                                                                                            @Nullable
                                                                                            PercentRelativeLayout keyboardLayout = rootView.findViewById(id);
                                                                                            if (keyboardLayout != null) {
                                                                                                // scrollview is the final lookup, so reaching it
                                                                                                // means all twenty-one earlier children were found.
                                                                                                id = R.id.scrollview;
                                                                                                @Nullable
                                                                                                ScrollView scrollview = rootView.findViewById(id);
                                                                                                if (scrollview != null) {
                                                                                                    // All twenty-two children exist at this point; the
                                                                                                    // cast then requires the root itself to be a
                                                                                                    // RelativeLayout, otherwise it throws
                                                                                                    // ClassCastException.
                                                                                                    return new FragmentNumberInputBinding((RelativeLayout) rootView, CardEditText1, CardEditText10, CardEditText11, CardEditText12, CardEditText13, CardEditText2, CardEditText3, CardEditText4, CardEditText5, CardEditText6, CardEditText7, CardEditText8, CardEditText9, barcodeCardSample, barcodeCompleteButton, barcodeCompleteLayout, barcodeInfoLayout, barcodeInputNumberInfo1, barcodeInputNumberInfo2, barcodeInputNumberLayout, keyboardLayout, scrollview);
                                                                                                }
                                                                                                // Each break exits the labeled block directly, and
                                                                                                // id keeps the value from the innermost failed
                                                                                                // check; a missing scrollview, for example, leaves
                                                                                                // id equal to R.id.scrollview.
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
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                // This outermost break is taken when CardEditText10 is missing. With CardEditText1
                // absent, the top if is skipped and control leaves the block without any break.
                break missingId;
            }
        }

        // getResourceName turns id into a package:type/entry string, giving a readable name for
        // the missing view in the message.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
