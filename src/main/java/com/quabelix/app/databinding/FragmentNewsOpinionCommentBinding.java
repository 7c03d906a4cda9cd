/*
 * Binds the opinion comment layout, a ConstraintLayout root holding an EditText, a row of five
 * star images, a name area and a post button. inflate builds the tree from
 * R.layout.fragment_news_opinion_comment and gives the root to bind. bind resolves eighteen
 * children by id in declaration order and throws on the first absent one, so a built binding never
 * holds a null field.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentNewsOpinionCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view the binding exposes.
   */
  @NonNull
  public final EditText comment;

  @NonNull
  public final LinearLayout commentHeader;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView nameEdit;

  @NonNull
  public final ConstraintLayout nameFrame;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView postBtn;

  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * Typed as plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * The five stars are separate fields rather than an array; code that maps a score from 1 to 5
   * onto them must pick star1 through star5 itself.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Nineteen references including the root, stored as given; bind is the sole caller.
   */
  private FragmentNewsOpinionCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText comment, @NonNull LinearLayout commentHeader, @NonNull TextView content,
      @NonNull ConstraintLayout contentFrame, @NonNull TextView countText, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull ImageView nameEdit, @NonNull ConstraintLayout nameFrame,
      @NonNull TextView nickname, @NonNull ImageView postBtn, @NonNull LinearLayout scoreLayout,
      @NonNull View separator, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentHeader = commentHeader;
    this.content = content;
    this.contentFrame = contentFrame;
    this.countText = countText;
    this.icon = icon;
    this.image = image;
    this.nameEdit = nameEdit;
    this.nameFrame = nameFrame;
    this.nickname = nickname;
    this.postBtn = postBtn;
    this.scoreLayout = scoreLayout;
    this.separator = separator;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsOpinionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller owns placing getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsOpinionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the returned root as the inflated ConstraintLayout instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_news_opinion_comment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsOpinionCommentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks straight to the throw, skipping every
    // later lookup.
    missingId: {
      id = R.id.comment;
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      // Ids in this layout are camelCase, so the R.id names match the field names exactly.
      id = R.id.commentHeader;
      LinearLayout commentHeader = rootView.findViewById(id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      ConstraintLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      ImageView nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nameFrame;
      ConstraintLayout nameFrame = rootView.findViewById(id);
      if (nameFrame == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.postBtn;
      ImageView postBtn = rootView.findViewById(id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // R.id.star1 through R.id.star5 are also looked up by the opinion detail binding; each
      // lookup only searches under this root.
      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      // The root is cast only here, so with several problems a missing child is reported before a
      // root of the wrong type.
      return new FragmentNewsOpinionCommentBinding((ConstraintLayout) rootView, comment,
          commentHeader, content, contentFrame, countText, icon, image, nameEdit, nameFrame,
          nickname, postBtn, scoreLayout, separator, star1, star2, star3, star4, star5);
    }
    // Looked up from the root's resources; id holds the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
