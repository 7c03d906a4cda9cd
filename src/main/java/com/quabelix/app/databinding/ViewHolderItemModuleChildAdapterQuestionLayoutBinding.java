/*
 * Wraps one inflated view_holder_item_module_child_adapter_question_layout, exposing its
 * LinearLayout root and six required children. These are an ImageView, a LinearLayout, a TextView
 * pair, an EditText and a RadioGroup. Either inflate overload inflates the layout and routes the
 * root through bind. bind resolves the children in a fixed order and throws a NullPointerException
 * naming the first missing ID, so every field of a built binding is non-null. The binding holds
 * references only; any state such as entered text or a checked radio button lives in the views
 * themselves.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ViewHolderItemModuleChildAdapterQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton;

  /**
   * Declared as a LinearLayout container rather than any checkbox type, so bind only requires some
   * LinearLayout under this ID.
   */
  @NonNull
  public final LinearLayout viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion;

  /**
   * An editable text field; as with the other fields, only the reference is final, and the view's
   * contents can change freely.
   */
  @NonNull
  public final EditText viewHolderItemModuleChildAdapterQuestionLayoutFreetext;

  @NonNull
  public final RadioGroup viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterQuestionLayoutTitle;

  /**
   * Private: bind is the only way in, after it has found all six children.
   */
  private ViewHolderItemModuleChildAdapterQuestionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton,
      @NonNull LinearLayout viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup,
      @NonNull TextView viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion,
      @NonNull EditText viewHolderItemModuleChildAdapterQuestionLayoutFreetext,
      @NonNull RadioGroup viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup,
      @NonNull TextView viewHolderItemModuleChildAdapterQuestionLayoutTitle) {
    this.rootView = rootView;
    this.viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton = viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton;
    this.viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup = viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup;
    this.viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion = viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion;
    this.viewHolderItemModuleChildAdapterQuestionLayoutFreetext = viewHolderItemModuleChildAdapterQuestionLayoutFreetext;
    this.viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup = viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup;
    this.viewHolderItemModuleChildAdapterQuestionLayoutTitle = viewHolderItemModuleChildAdapterQuestionLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterQuestionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied and no view is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterQuestionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. It therefore returns the layout's own root for bind,
    // while the given parent still supplies the root's layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.view_holder_item_module_child_adapter_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterQuestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching. A break therefore lands on the exception
    // with id naming the first missing child. For example, if the free-text view is absent, the
    // answer button, checkbox group and question text are found, the radio group and title are
    // never searched, and the error names the freetext ID.
    missingId: {
      id = R.id.view_holder_item_module_child_adapter_question_layout_answer_button;
      ImageView viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_question_layout_checkbox_group;
      // findViewById infers its return type from this variable; a view of another class under this
      // ID throws ClassCastException here instead of failing the null check.
      LinearLayout viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_question_layout_enquete_question;
      TextView viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_question_layout_freetext;
      EditText viewHolderItemModuleChildAdapterQuestionLayoutFreetext = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterQuestionLayoutFreetext == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_question_layout_radio_group;
      RadioGroup viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_question_layout_title;
      TextView viewHolderItemModuleChildAdapterQuestionLayoutTitle = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterQuestionLayoutTitle == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout; otherwise this cast throws even though every
      // child was located.
      return new ViewHolderItemModuleChildAdapterQuestionLayoutBinding((LinearLayout) rootView,
          viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton,
          viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup,
          viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion,
          viewHolderItemModuleChildAdapterQuestionLayoutFreetext,
          viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup,
          viewHolderItemModuleChildAdapterQuestionLayoutTitle);
    }
    // Turns the failing integer ID into its package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
