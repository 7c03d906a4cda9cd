/*
 * Holds typed references to the views of the news fragment layout, so callers don't look up ids
 * themselves. Either inflate overload inflates R.layout.fragment_news and passes the result to
 * bind. bind looks up each required child of the given root by id, fails fast on the first one
 * that is absent, and hands every found view to the private constructor. The resulting object is
 * immutable: each view field is final and set once, and getRoot returns the top-level LinearLayout
 * that the caller places on screen.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore non-null once an instance exists. A binding belongs to the one
 * view tree it was bound to, and reusing it after that tree is discarded still points at the old
 * views.
 */
public final class FragmentNewsBinding implements ViewBinding {
/**
 * The layout's top-level view, kept private and exposed through getRoot; bind casts the passed
 * root to LinearLayout to fill it.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Looked up first in bind, so a layout missing this id fails before any other lookup runs.
 */
@NonNull
public final FrameLayout header;

/**
 * Three LinearLayout containers bound from header_large, header_large1 and header_large2; bind
 * requires all three to exist even if only some are shown at a time.
 */
@NonNull
public final LinearLayout headerLarge;

@NonNull
public final LinearLayout headerLarge1;

@NonNull
public final LinearLayout headerLarge2;

/**
 * The small-header counterparts, bound from header_small, header_small1 and header_small2, with
 * the same requirement that each id exists in the layout.
 */
@NonNull
public final LinearLayout headerSmall;

@NonNull
public final LinearLayout headerSmall1;

@NonNull
public final LinearLayout headerSmall2;

/**
 * First of eight large menu entries; each entry N is a FrameLayout plus its ImageView and TextView
 * (largeMenuNImage, largeMenuNText), looked up in that order per entry, 1 through 8.
 */
@NonNull
public final FrameLayout largeMenu1;

@NonNull
public final ImageView largeMenu1Image;

@NonNull
public final TextView largeMenu1Text;

@NonNull
public final FrameLayout largeMenu2;

@NonNull
public final ImageView largeMenu2Image;

@NonNull
public final TextView largeMenu2Text;

@NonNull
public final FrameLayout largeMenu3;

@NonNull
public final ImageView largeMenu3Image;

@NonNull
public final TextView largeMenu3Text;

@NonNull
public final FrameLayout largeMenu4;

@NonNull
public final ImageView largeMenu4Image;

@NonNull
public final TextView largeMenu4Text;

@NonNull
public final FrameLayout largeMenu5;

@NonNull
public final ImageView largeMenu5Image;

@NonNull
public final TextView largeMenu5Text;

@NonNull
public final FrameLayout largeMenu6;

@NonNull
public final ImageView largeMenu6Image;

@NonNull
public final TextView largeMenu6Text;

@NonNull
public final FrameLayout largeMenu7;

@NonNull
public final ImageView largeMenu7Image;

@NonNull
public final TextView largeMenu7Text;

@NonNull
public final FrameLayout largeMenu8;

@NonNull
public final ImageView largeMenu8Image;

@NonNull
public final TextView largeMenu8Text;

/**
 * Menu circles and frames come in eight ImageView and FrameLayout pairs, bound from menu_N_circle
 * and menu_N_frame, with the circle looked up before the frame for each N.
 */
@NonNull
public final ImageView menu1Circle;

@NonNull
public final FrameLayout menu1Frame;

@NonNull
public final ImageView menu2Circle;

@NonNull
public final FrameLayout menu2Frame;

@NonNull
public final ImageView menu3Circle;

@NonNull
public final FrameLayout menu3Frame;

@NonNull
public final ImageView menu4Circle;

@NonNull
public final FrameLayout menu4Frame;

@NonNull
public final ImageView menu5Circle;

@NonNull
public final FrameLayout menu5Frame;

@NonNull
public final ImageView menu6Circle;

@NonNull
public final FrameLayout menu6Frame;

@NonNull
public final ImageView menu7Circle;

@NonNull
public final FrameLayout menu7Frame;

@NonNull
public final ImageView menu8Circle;

@NonNull
public final FrameLayout menu8Frame;

/**
 * FrameLayout bound from news_container; it is the only view of that id and sits between the menu
 * pairs and the small menus in lookup order.
 */
@NonNull
public final FrameLayout newsContainer;

/**
 * First of eight small menu entries; unlike the large ones, the container type is
 * ConstraintLayout, so the view with this id must be a ConstraintLayout or the assignment in bind
 * fails with a ClassCastException.
 */
@NonNull
public final ConstraintLayout smallMenu1;

@NonNull
public final ImageView smallMenu1Image;

@NonNull
public final TextView smallMenu1Text;

@NonNull
public final ConstraintLayout smallMenu2;

@NonNull
public final ImageView smallMenu2Image;

@NonNull
public final TextView smallMenu2Text;

@NonNull
public final ConstraintLayout smallMenu3;

@NonNull
public final ImageView smallMenu3Image;

@NonNull
public final TextView smallMenu3Text;

@NonNull
public final ConstraintLayout smallMenu4;

@NonNull
public final ImageView smallMenu4Image;

@NonNull
public final TextView smallMenu4Text;

@NonNull
public final ConstraintLayout smallMenu5;

@NonNull
public final ImageView smallMenu5Image;

@NonNull
public final TextView smallMenu5Text;

@NonNull
public final ConstraintLayout smallMenu6;

@NonNull
public final ImageView smallMenu6Image;

@NonNull
public final TextView smallMenu6Text;

@NonNull
public final ConstraintLayout smallMenu7;

@NonNull
public final ImageView smallMenu7Image;

@NonNull
public final TextView smallMenu7Text;

@NonNull
public final ConstraintLayout smallMenu8;

@NonNull
public final ImageView smallMenu8Image;

@NonNull
public final TextView smallMenu8Text;

/**
 * Receives the root plus one view per field, in the exact order bind passes them; since many
 * parameters share a type, swapping two of the same type compiles but binds the wrong view, so the
 * order here, in bind's call and in the assignments below must stay aligned.
 */
private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header,
    @NonNull LinearLayout headerLarge, @NonNull LinearLayout headerLarge1,
    @NonNull LinearLayout headerLarge2, @NonNull LinearLayout headerSmall,
    @NonNull LinearLayout headerSmall1, @NonNull LinearLayout headerSmall2,
    @NonNull FrameLayout largeMenu1, @NonNull ImageView largeMenu1Image,
    @NonNull TextView largeMenu1Text, @NonNull FrameLayout largeMenu2,
    @NonNull ImageView largeMenu2Image, @NonNull TextView largeMenu2Text,
    @NonNull FrameLayout largeMenu3, @NonNull ImageView largeMenu3Image,
    @NonNull TextView largeMenu3Text, @NonNull FrameLayout largeMenu4,
    @NonNull ImageView largeMenu4Image, @NonNull TextView largeMenu4Text,
    @NonNull FrameLayout largeMenu5, @NonNull ImageView largeMenu5Image,
    @NonNull TextView largeMenu5Text, @NonNull FrameLayout largeMenu6,
    @NonNull ImageView largeMenu6Image, @NonNull TextView largeMenu6Text,
    @NonNull FrameLayout largeMenu7, @NonNull ImageView largeMenu7Image,
    @NonNull TextView largeMenu7Text, @NonNull FrameLayout largeMenu8,
    @NonNull ImageView largeMenu8Image, @NonNull TextView largeMenu8Text,
    @NonNull ImageView menu1Circle, @NonNull FrameLayout menu1Frame,
    @NonNull ImageView menu2Circle, @NonNull FrameLayout menu2Frame,
    @NonNull ImageView menu3Circle, @NonNull FrameLayout menu3Frame,
    @NonNull ImageView menu4Circle, @NonNull FrameLayout menu4Frame,
    @NonNull ImageView menu5Circle, @NonNull FrameLayout menu5Frame,
    @NonNull ImageView menu6Circle, @NonNull FrameLayout menu6Frame,
    @NonNull ImageView menu7Circle, @NonNull FrameLayout menu7Frame,
    @NonNull ImageView menu8Circle, @NonNull FrameLayout menu8Frame,
    @NonNull FrameLayout newsContainer, @NonNull ConstraintLayout smallMenu1,
    @NonNull ImageView smallMenu1Image, @NonNull TextView smallMenu1Text,
    @NonNull ConstraintLayout smallMenu2, @NonNull ImageView smallMenu2Image,
    @NonNull TextView smallMenu2Text, @NonNull ConstraintLayout smallMenu3,
    @NonNull ImageView smallMenu3Image, @NonNull TextView smallMenu3Text,
    @NonNull ConstraintLayout smallMenu4, @NonNull ImageView smallMenu4Image,
    @NonNull TextView smallMenu4Text, @NonNull ConstraintLayout smallMenu5,
    @NonNull ImageView smallMenu5Image, @NonNull TextView smallMenu5Text,
    @NonNull ConstraintLayout smallMenu6, @NonNull ImageView smallMenu6Image,
    @NonNull TextView smallMenu6Text, @NonNull ConstraintLayout smallMenu7,
    @NonNull ImageView smallMenu7Image, @NonNull TextView smallMenu7Text,
    @NonNull ConstraintLayout smallMenu8, @NonNull ImageView smallMenu8Image,
    @NonNull TextView smallMenu8Text) {
  // Plain assignment of each argument to its same-named field; no checks run here because bind
  // only calls this after every lookup succeeded.
  this.rootView = rootView;
  this.header = header;
  this.headerLarge = headerLarge;
  this.headerLarge1 = headerLarge1;
  this.headerLarge2 = headerLarge2;
  this.headerSmall = headerSmall;
  this.headerSmall1 = headerSmall1;
  this.headerSmall2 = headerSmall2;
  this.largeMenu1 = largeMenu1;
  this.largeMenu1Image = largeMenu1Image;
  this.largeMenu1Text = largeMenu1Text;
  this.largeMenu2 = largeMenu2;
  this.largeMenu2Image = largeMenu2Image;
  this.largeMenu2Text = largeMenu2Text;
  this.largeMenu3 = largeMenu3;
  this.largeMenu3Image = largeMenu3Image;
  this.largeMenu3Text = largeMenu3Text;
  this.largeMenu4 = largeMenu4;
  this.largeMenu4Image = largeMenu4Image;
  this.largeMenu4Text = largeMenu4Text;
  this.largeMenu5 = largeMenu5;
  this.largeMenu5Image = largeMenu5Image;
  this.largeMenu5Text = largeMenu5Text;
  this.largeMenu6 = largeMenu6;
  this.largeMenu6Image = largeMenu6Image;
  this.largeMenu6Text = largeMenu6Text;
  this.largeMenu7 = largeMenu7;
  this.largeMenu7Image = largeMenu7Image;
  this.largeMenu7Text = largeMenu7Text;
  this.largeMenu8 = largeMenu8;
  this.largeMenu8Image = largeMenu8Image;
  this.largeMenu8Text = largeMenu8Text;
  // The menu pairs are stored circle first, then frame, matching the parameter order.
  this.menu1Circle = menu1Circle;
  this.menu1Frame = menu1Frame;
  this.menu2Circle = menu2Circle;
  this.menu2Frame = menu2Frame;
  this.menu3Circle = menu3Circle;
  this.menu3Frame = menu3Frame;
  this.menu4Circle = menu4Circle;
  this.menu4Frame = menu4Frame;
  this.menu5Circle = menu5Circle;
  this.menu5Frame = menu5Frame;
  this.menu6Circle = menu6Circle;
  this.menu6Frame = menu6Frame;
  this.menu7Circle = menu7Circle;
  this.menu7Frame = menu7Frame;
  this.menu8Circle = menu8Circle;
  this.menu8Frame = menu8Frame;
  // newsContainer falls between the menu frames and the small menus, as it does in the parameter
  // list.
  this.newsContainer = newsContainer;
  // Small menu entries follow the same container, image, text grouping as the large ones.
  this.smallMenu1 = smallMenu1;
  this.smallMenu1Image = smallMenu1Image;
  this.smallMenu1Text = smallMenu1Text;
  this.smallMenu2 = smallMenu2;
  this.smallMenu2Image = smallMenu2Image;
  this.smallMenu2Text = smallMenu2Text;
  this.smallMenu3 = smallMenu3;
  this.smallMenu3Image = smallMenu3Image;
  this.smallMenu3Text = smallMenu3Text;
  this.smallMenu4 = smallMenu4;
  this.smallMenu4Image = smallMenu4Image;
  this.smallMenu4Text = smallMenu4Text;
  this.smallMenu5 = smallMenu5;
  this.smallMenu5Image = smallMenu5Image;
  this.smallMenu5Text = smallMenu5Text;
  this.smallMenu6 = smallMenu6;
  this.smallMenu6Image = smallMenu6Image;
  this.smallMenu6Text = smallMenu6Text;
  this.smallMenu7 = smallMenu7;
  this.smallMenu7Image = smallMenu7Image;
  this.smallMenu7Text = smallMenu7Text;
  this.smallMenu8 = smallMenu8;
  this.smallMenu8Image = smallMenu8Image;
  this.smallMenu8Text = smallMenu8Text;
}

/**
 * Satisfies ViewBinding; the return type is narrowed to LinearLayout so callers get the concrete
 * root type without a cast.
 */
@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

/**
 * Convenience overload for callers that attach the root themselves, for example by returning it
 * from a fragment's view creation.
 */
@NonNull
public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent with attachToParent false inflates the layout without layout parameters from a
  // parent and leaves it unattached.
  return inflate(inflater, null, false);
}

/**
 * Inflates the layout and binds it in one call; when attachToParent is true the parent's addView
 * is called, so a parent is needed in that case.
 */
@NonNull
public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of the
  // inflated root, and bind would then search and cast the wrong view. Passing the parent still
  // lets it supply layout parameters for the root.
  View root = inflater.inflate(R.layout.fragment_news, parent, false);
  // Attaching is done by hand after inflation so that root stays the layout's own top view.
  if (attachToParent) {
    // addView appends the root as the last child of parent.
    parent.addView(root);
  }
  // Binding runs after any attach; a missing id throws from bind even though the root may already
  // be in the parent.
  return bind(root);
}

/**
 * Walks the required ids in a fixed order and returns a binding only if every lookup finds a view;
 * the first absent id ends the walk and becomes the exception message. findViewById searches
 * rootView and its descendants, so the passed view must be the layout root, not a child of it.
 */
@NonNull
public static FragmentNewsBinding bind(@NonNull View rootView) {
  // Each lookup records its id first so a missing view can be reported by name.
  int id;
  // Labeled block used as a single exit: every failed lookup breaks out of it, skipping the
  // return, and control reaches the exception code after the block with id still holding the id
  // that was not found.
  missingId: {
    // Each step sets id before calling findViewById, so at any break id names the view that was
    // just looked for.
    id = R.id.header;
    // The assignment to a typed local casts the found view; a view with this id but of another
    // class throws ClassCastException rather than being reported as missing.
    FrameLayout header = rootView.findViewById(id);
    if (header == null) {
      break missingId;
    }

    id = R.id.header_large;
    LinearLayout headerLarge = rootView.findViewById(id);
    if (headerLarge == null) {
      break missingId;
    }

    id = R.id.header_large1;
    LinearLayout headerLarge1 = rootView.findViewById(id);
    if (headerLarge1 == null) {
      break missingId;
    }

    id = R.id.header_large2;
    LinearLayout headerLarge2 = rootView.findViewById(id);
    if (headerLarge2 == null) {
      break missingId;
    }

    id = R.id.header_small;
    LinearLayout headerSmall = rootView.findViewById(id);
    if (headerSmall == null) {
      break missingId;
    }

    id = R.id.header_small1;
    LinearLayout headerSmall1 = rootView.findViewById(id);
    if (headerSmall1 == null) {
      break missingId;
    }

    id = R.id.header_small2;
    LinearLayout headerSmall2 = rootView.findViewById(id);
    if (headerSmall2 == null) {
      break missingId;
    }

    // Large menus are checked entry by entry, container then image then text, so a layout missing
    // both large_menu_2 and large_menu_5_text reports large_menu_2.
    id = R.id.large_menu_1;
    FrameLayout largeMenu1 = rootView.findViewById(id);
    if (largeMenu1 == null) {
      break missingId;
    }

    id = R.id.large_menu_1_image;
    ImageView largeMenu1Image = rootView.findViewById(id);
    if (largeMenu1Image == null) {
      break missingId;
    }

    id = R.id.large_menu_1_text;
    TextView largeMenu1Text = rootView.findViewById(id);
    if (largeMenu1Text == null) {
      break missingId;
    }

    id = R.id.large_menu_2;
    FrameLayout largeMenu2 = rootView.findViewById(id);
    if (largeMenu2 == null) {
      break missingId;
    }

    id = R.id.large_menu_2_image;
    ImageView largeMenu2Image = rootView.findViewById(id);
    if (largeMenu2Image == null) {
      break missingId;
    }

    id = R.id.large_menu_2_text;
    TextView largeMenu2Text = rootView.findViewById(id);
    if (largeMenu2Text == null) {
      break missingId;
    }

    id = R.id.large_menu_3;
    FrameLayout largeMenu3 = rootView.findViewById(id);
    if (largeMenu3 == null) {
      break missingId;
    }

    id = R.id.large_menu_3_image;
    ImageView largeMenu3Image = rootView.findViewById(id);
    if (largeMenu3Image == null) {
      break missingId;
    }

    id = R.id.large_menu_3_text;
    TextView largeMenu3Text = rootView.findViewById(id);
    if (largeMenu3Text == null) {
      break missingId;
    }

    id = R.id.large_menu_4;
    FrameLayout largeMenu4 = rootView.findViewById(id);
    if (largeMenu4 == null) {
      break missingId;
    }

    id = R.id.large_menu_4_image;
    ImageView largeMenu4Image = rootView.findViewById(id);
    if (largeMenu4Image == null) {
      break missingId;
    }

    id = R.id.large_menu_4_text;
    TextView largeMenu4Text = rootView.findViewById(id);
    if (largeMenu4Text == null) {
      break missingId;
    }

    id = R.id.large_menu_5;
    FrameLayout largeMenu5 = rootView.findViewById(id);
    if (largeMenu5 == null) {
      break missingId;
    }

    id = R.id.large_menu_5_image;
    ImageView largeMenu5Image = rootView.findViewById(id);
    if (largeMenu5Image == null) {
      break missingId;
    }

    id = R.id.large_menu_5_text;
    TextView largeMenu5Text = rootView.findViewById(id);
    if (largeMenu5Text == null) {
      break missingId;
    }

    id = R.id.large_menu_6;
    FrameLayout largeMenu6 = rootView.findViewById(id);
    if (largeMenu6 == null) {
      break missingId;
    }

    id = R.id.large_menu_6_image;
    ImageView largeMenu6Image = rootView.findViewById(id);
    if (largeMenu6Image == null) {
      break missingId;
    }

    id = R.id.large_menu_6_text;
    TextView largeMenu6Text = rootView.findViewById(id);
    if (largeMenu6Text == null) {
      break missingId;
    }

    id = R.id.large_menu_7;
    FrameLayout largeMenu7 = rootView.findViewById(id);
    if (largeMenu7 == null) {
      break missingId;
    }

    id = R.id.large_menu_7_image;
    ImageView largeMenu7Image = rootView.findViewById(id);
    if (largeMenu7Image == null) {
      break missingId;
    }

    id = R.id.large_menu_7_text;
    TextView largeMenu7Text = rootView.findViewById(id);
    if (largeMenu7Text == null) {
      break missingId;
    }

    id = R.id.large_menu_8;
    FrameLayout largeMenu8 = rootView.findViewById(id);
    if (largeMenu8 == null) {
      break missingId;
    }

    id = R.id.large_menu_8_image;
    ImageView largeMenu8Image = rootView.findViewById(id);
    if (largeMenu8Image == null) {
      break missingId;
    }

    id = R.id.large_menu_8_text;
    TextView largeMenu8Text = rootView.findViewById(id);
    if (largeMenu8Text == null) {
      break missingId;
    }

    // Circle and frame for each menu number are checked as a pair before moving to the next
    // number.
    id = R.id.menu_1_circle;
    ImageView menu1Circle = rootView.findViewById(id);
    if (menu1Circle == null) {
      break missingId;
    }

    id = R.id.menu_1_frame;
    FrameLayout menu1Frame = rootView.findViewById(id);
    if (menu1Frame == null) {
      break missingId;
    }

    id = R.id.menu_2_circle;
    ImageView menu2Circle = rootView.findViewById(id);
    if (menu2Circle == null) {
      break missingId;
    }

    id = R.id.menu_2_frame;
    FrameLayout menu2Frame = rootView.findViewById(id);
    if (menu2Frame == null) {
      break missingId;
    }

    id = R.id.menu_3_circle;
    ImageView menu3Circle = rootView.findViewById(id);
    if (menu3Circle == null) {
      break missingId;
    }

    id = R.id.menu_3_frame;
    FrameLayout menu3Frame = rootView.findViewById(id);
    if (menu3Frame == null) {
      break missingId;
    }

    id = R.id.menu_4_circle;
    ImageView menu4Circle = rootView.findViewById(id);
    if (menu4Circle == null) {
      break missingId;
    }

    id = R.id.menu_4_frame;
    FrameLayout menu4Frame = rootView.findViewById(id);
    if (menu4Frame == null) {
      break missingId;
    }

    id = R.id.menu_5_circle;
    ImageView menu5Circle = rootView.findViewById(id);
    if (menu5Circle == null) {
      break missingId;
    }

    id = R.id.menu_5_frame;
    FrameLayout menu5Frame = rootView.findViewById(id);
    if (menu5Frame == null) {
      break missingId;
    }

    id = R.id.menu_6_circle;
    ImageView menu6Circle = rootView.findViewById(id);
    if (menu6Circle == null) {
      break missingId;
    }

    id = R.id.menu_6_frame;
    FrameLayout menu6Frame = rootView.findViewById(id);
    if (menu6Frame == null) {
      break missingId;
    }

    id = R.id.menu_7_circle;
    ImageView menu7Circle = rootView.findViewById(id);
    if (menu7Circle == null) {
      break missingId;
    }

    id = R.id.menu_7_frame;
    FrameLayout menu7Frame = rootView.findViewById(id);
    if (menu7Frame == null) {
      break missingId;
    }

    id = R.id.menu_8_circle;
    ImageView menu8Circle = rootView.findViewById(id);
    if (menu8Circle == null) {
      break missingId;
    }

    id = R.id.menu_8_frame;
    FrameLayout menu8Frame = rootView.findViewById(id);
    if (menu8Frame == null) {
      break missingId;
    }

    // Checked after all sixteen menu circle and frame lookups, so the report for it appears only
    // when those all exist.
    id = R.id.news_container;
    FrameLayout newsContainer = rootView.findViewById(id);
    if (newsContainer == null) {
      break missingId;
    }

    // Small menus repeat the container, image, text order, with ConstraintLayout as the container
    // type.
    id = R.id.small_menu_1;
    ConstraintLayout smallMenu1 = rootView.findViewById(id);
    if (smallMenu1 == null) {
      break missingId;
    }

    // This id is small_menu1_image, without the separator used by small_menu_1_text; the same form
    // holds for entries 2 to 4, while entries 5 to 8 use small_menu_N_image. Lookups match ids
    // exactly, so renaming either form in the layout requires the same change here.
    id = R.id.small_menu1_image;
    ImageView smallMenu1Image = rootView.findViewById(id);
    if (smallMenu1Image == null) {
      break missingId;
    }

    id = R.id.small_menu_1_text;
    TextView smallMenu1Text = rootView.findViewById(id);
    if (smallMenu1Text == null) {
      break missingId;
    }

    id = R.id.small_menu_2;
    ConstraintLayout smallMenu2 = rootView.findViewById(id);
    if (smallMenu2 == null) {
      break missingId;
    }

    id = R.id.small_menu2_image;
    ImageView smallMenu2Image = rootView.findViewById(id);
    if (smallMenu2Image == null) {
      break missingId;
    }

    id = R.id.small_menu_2_text;
    TextView smallMenu2Text = rootView.findViewById(id);
    if (smallMenu2Text == null) {
      break missingId;
    }

    id = R.id.small_menu_3;
    ConstraintLayout smallMenu3 = rootView.findViewById(id);
    if (smallMenu3 == null) {
      break missingId;
    }

    id = R.id.small_menu3_image;
    ImageView smallMenu3Image = rootView.findViewById(id);
    if (smallMenu3Image == null) {
      break missingId;
    }

    id = R.id.small_menu_3_text;
    TextView smallMenu3Text = rootView.findViewById(id);
    if (smallMenu3Text == null) {
      break missingId;
    }

    id = R.id.small_menu_4;
    ConstraintLayout smallMenu4 = rootView.findViewById(id);
    if (smallMenu4 == null) {
      break missingId;
    }

    id = R.id.small_menu4_image;
    ImageView smallMenu4Image = rootView.findViewById(id);
    if (smallMenu4Image == null) {
      break missingId;
    }

    id = R.id.small_menu_4_text;
    TextView smallMenu4Text = rootView.findViewById(id);
    if (smallMenu4Text == null) {
      break missingId;
    }

    id = R.id.small_menu_5;
    ConstraintLayout smallMenu5 = rootView.findViewById(id);
    if (smallMenu5 == null) {
      break missingId;
    }

    // From entry 5 onward the image ids use the small_menu_N_image form.
    id = R.id.small_menu_5_image;
    ImageView smallMenu5Image = rootView.findViewById(id);
    if (smallMenu5Image == null) {
      break missingId;
    }

    id = R.id.small_menu_5_text;
    TextView smallMenu5Text = rootView.findViewById(id);
    if (smallMenu5Text == null) {
      break missingId;
    }

    id = R.id.small_menu_6;
    ConstraintLayout smallMenu6 = rootView.findViewById(id);
    if (smallMenu6 == null) {
      break missingId;
    }

    id = R.id.small_menu_6_image;
    ImageView smallMenu6Image = rootView.findViewById(id);
    if (smallMenu6Image == null) {
      break missingId;
    }

    id = R.id.small_menu_6_text;
    TextView smallMenu6Text = rootView.findViewById(id);
    if (smallMenu6Text == null) {
      break missingId;
    }

    id = R.id.small_menu_7;
    ConstraintLayout smallMenu7 = rootView.findViewById(id);
    if (smallMenu7 == null) {
      break missingId;
    }

    id = R.id.small_menu_7_image;
    ImageView smallMenu7Image = rootView.findViewById(id);
    if (smallMenu7Image == null) {
      break missingId;
    }

    id = R.id.small_menu_7_text;
    TextView smallMenu7Text = rootView.findViewById(id);
    if (smallMenu7Text == null) {
      break missingId;
    }

    id = R.id.small_menu_8;
    ConstraintLayout smallMenu8 = rootView.findViewById(id);
    if (smallMenu8 == null) {
      break missingId;
    }

    id = R.id.small_menu_8_image;
    ImageView smallMenu8Image = rootView.findViewById(id);
    if (smallMenu8Image == null) {
      break missingId;
    }

    // The last lookup; passing it means all required views were found and the block reaches the
    // return.
    id = R.id.small_menu_8_text;
    TextView smallMenu8Text = rootView.findViewById(id);
    if (smallMenu8Text == null) {
      break missingId;
    }

    // The cast requires the root itself to be a LinearLayout; another root type throws
    // ClassCastException here, after all lookups have succeeded. The argument order must match the
    // constructor's parameter order.
    return new FragmentNewsBinding((LinearLayout) rootView, header, headerLarge, headerLarge1,
        headerLarge2, headerSmall, headerSmall1, headerSmall2, largeMenu1, largeMenu1Image,
        largeMenu1Text, largeMenu2, largeMenu2Image, largeMenu2Text, largeMenu3, largeMenu3Image,
        largeMenu3Text, largeMenu4, largeMenu4Image, largeMenu4Text, largeMenu5, largeMenu5Image,
        largeMenu5Text, largeMenu6, largeMenu6Image, largeMenu6Text, largeMenu7, largeMenu7Image,
        largeMenu7Text, largeMenu8, largeMenu8Image, largeMenu8Text, menu1Circle, menu1Frame,
        menu2Circle, menu2Frame, menu3Circle, menu3Frame, menu4Circle, menu4Frame, menu5Circle,
        menu5Frame, menu6Circle, menu6Frame, menu7Circle, menu7Frame, menu8Circle, menu8Frame,
        newsContainer, smallMenu1, smallMenu1Image, smallMenu1Text, smallMenu2, smallMenu2Image,
        smallMenu2Text, smallMenu3, smallMenu3Image, smallMenu3Text, smallMenu4, smallMenu4Image,
        smallMenu4Text, smallMenu5, smallMenu5Image, smallMenu5Text, smallMenu6, smallMenu6Image,
        smallMenu6Text, smallMenu7, smallMenu7Image, smallMenu7Text, smallMenu8, smallMenu8Image,
        smallMenu8Text);
  }
  // Reached only through a break, never after the return. getResourceName turns the id into its
  // full resource name, of the form package:id/entry, so a missing large_menu_3_image reports that
  // entry name rather than a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  // A NullPointerException is thrown instead of returning null, so callers never receive a
  // partially bound object; concat appends the resource name to the fixed message.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
