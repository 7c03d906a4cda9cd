/*
 * Binds the activity_netclub layout, whose RelativeLayout root holds an image button, two text
 * fields, three text views, a FrameLayout used for progress, a toolbar and a plain shadow view.
 * Both inflate methods build the view tree and hand its root to bind. bind resolves the nine
 * children in a fixed order and fails on the first absent one. Each field is final and is set
 * once, in the private constructor.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityNetclubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView netclubLoginButton;

  @NonNull
  public final EditText netclubMailText;

  @NonNull
  public final TextView netclubNoCard;

  @NonNull
  public final TextView netclubNoMail;

  @NonNull
  public final TextView netclubNoRegist;

  @NonNull
  public final EditText netclubPasswordText;

  @NonNull
  public final FrameLayout netclubProgress;

  @NonNull
  public final Toolbar netclubToolbar;

  @NonNull
  public final View netclubToolbarShadow;

  /**
   * Every argument has already been checked against null by bind, so callers can read the public
   * fields without null checks.
   */
  private ActivityNetclubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView netclubLoginButton, @NonNull EditText netclubMailText,
      @NonNull TextView netclubNoCard, @NonNull TextView netclubNoMail,
      @NonNull TextView netclubNoRegist, @NonNull EditText netclubPasswordText,
      @NonNull FrameLayout netclubProgress, @NonNull Toolbar netclubToolbar,
      @NonNull View netclubToolbarShadow) {
    this.rootView = rootView;
    this.netclubLoginButton = netclubLoginButton;
    this.netclubMailText = netclubMailText;
    this.netclubNoCard = netclubNoCard;
    this.netclubNoMail = netclubNoMail;
    this.netclubNoRegist = netclubNoRegist;
    this.netclubPasswordText = netclubPasswordText;
    this.netclubProgress = netclubProgress;
    this.netclubToolbar = netclubToolbar;
    this.netclubToolbarShadow = netclubToolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetclubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_netclub, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetclubBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out to the error code after the block, so the success path is the
    // only one that returns; with several views missing, the one checked earliest is named.
    missingId: {
      id = R.id.netclub_login_button;
      ImageView netclubLoginButton = (ImageView) rootView.findViewById(id);
      if (netclubLoginButton == null) {
        break missingId;
      }

      id = R.id.netclub_mail_text;
      EditText netclubMailText = (EditText) rootView.findViewById(id);
      if (netclubMailText == null) {
        break missingId;
      }

      id = R.id.netclub_no_card;
      TextView netclubNoCard = (TextView) rootView.findViewById(id);
      if (netclubNoCard == null) {
        break missingId;
      }

      id = R.id.netclub_no_mail;
      TextView netclubNoMail = (TextView) rootView.findViewById(id);
      if (netclubNoMail == null) {
        break missingId;
      }

      id = R.id.netclub_no_regist;
      TextView netclubNoRegist = (TextView) rootView.findViewById(id);
      if (netclubNoRegist == null) {
        break missingId;
      }

      id = R.id.netclub_password_text;
      EditText netclubPasswordText = (EditText) rootView.findViewById(id);
      if (netclubPasswordText == null) {
        break missingId;
      }

      id = R.id.netclub_progress;
      // The progress entry is bound as a FrameLayout, so a view of another type under this id
      // fails this cast with ClassCastException.
      FrameLayout netclubProgress = (FrameLayout) rootView.findViewById(id);
      if (netclubProgress == null) {
        break missingId;
      }

      id = R.id.netclub_toolbar;
      Toolbar netclubToolbar = (Toolbar) rootView.findViewById(id);
      if (netclubToolbar == null) {
        break missingId;
      }

      id = R.id.netclub_toolbar_shadow;
      // No cast is done here because the field is a plain View, so any view type with this id is
      // accepted.
      View netclubToolbarShadow = rootView.findViewById(id);
      if (netclubToolbarShadow == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityNetclubBinding((RelativeLayout) rootView, netclubLoginButton,
          netclubMailText, netclubNoCard, netclubNoMail, netclubNoRegist, netclubPasswordText,
          netclubProgress, netclubToolbar, netclubToolbarShadow);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
