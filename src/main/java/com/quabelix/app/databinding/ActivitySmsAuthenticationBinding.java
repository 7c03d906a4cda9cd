/*
 * Holds references to the views of the activity_sms_authentication layout, whose root must be a
 * RelativeLayout, and exposes its seven child views as final fields. Control runs from either
 * inflate overload into bind: inflate builds the view tree from the layout resource and may add it
 * to a parent, then bind looks up each child by id in a fixed order. An instance exists only when
 * every lookup succeeds; the first id that finds nothing ends the search and is named in a
 * NullPointerException. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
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

/**
 * A view binding for the layout R.layout.activity_sms_authentication.
 */
public final class ActivitySmsAuthenticationBinding implements ViewBinding {
    /**
     * The layout's root view, kept private and handed out through getRoot so that callers can add
     * it to a window or parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView getPhoneNumber;

    @NonNull
    public final EditText inputSmsCode;

    @NonNull
    public final Toolbar netclubToolbar;

    @NonNull
    public final View netclubToolbarShadow;

    @NonNull
    public final ImageView noSmsBtn;

    @NonNull
    public final FrameLayout smsAuthenticationProgressbar;

    @NonNull
    public final ImageView smsSendBtn;

    /**
     * Private so that bind is the only way to build an instance, which means every argument has
     * already been checked for null before it reaches these fields.
     */
    private ActivitySmsAuthenticationBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView getPhoneNumber, @NonNull EditText inputSmsCode,
            @NonNull Toolbar netclubToolbar, @NonNull View netclubToolbarShadow,
            @NonNull ImageView noSmsBtn, @NonNull FrameLayout smsAuthenticationProgressbar,
            @NonNull ImageView smsSendBtn) {
        this.rootView = rootView;
        this.getPhoneNumber = getPhoneNumber;
        this.inputSmsCode = inputSmsCode;
        this.netclubToolbar = netclubToolbar;
        this.netclubToolbarShadow = netclubToolbarShadow;
        this.noSmsBtn = noSmsBtn;
        this.smsAuthenticationProgressbar = smsAuthenticationProgressbar;
        this.smsSendBtn = smsSendBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container to build layout params from and
     * ignores the root element's layout_ attributes until the view is added somewhere.
     */
    @NonNull
    public static ActivitySmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build matching layout params; attaching
        // is left to the explicit addView below so that the returned root is always the inflated
        // layout's own top view.
        View root = inflater.inflate(R.layout.activity_sms_authentication, parent, false);
        // When attachToParent is true the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmsAuthenticationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labeled block is left early by break as soon as a lookup returns null, skipping the
        // return and falling through to the throw with id still holding that lookup's resource id;
        // for example, if input_sms_code is absent, get_phone_number is found, the second lookup
        // fails and the remaining five views are never searched.
        missingId: {
            id = R.id.get_phone_number;
            TextView getPhoneNumber = rootView.findViewById(id);
            if (getPhoneNumber == null) {
                break missingId;
            }

            id = R.id.input_sms_code;
            EditText inputSmsCode = rootView.findViewById(id);
            if (inputSmsCode == null) {
                break missingId;
            }

            id = R.id.netclub_toolbar;
            Toolbar netclubToolbar = rootView.findViewById(id);
            if (netclubToolbar == null) {
                break missingId;
            }

            id = R.id.netclub_toolbar_shadow;
            View netclubToolbarShadow = rootView.findViewById(id);
            if (netclubToolbarShadow == null) {
                break missingId;
            }

            id = R.id.no_sms_btn;
            ImageView noSmsBtn = rootView.findViewById(id);
            if (noSmsBtn == null) {
                break missingId;
            }

            id = R.id.sms_authentication_progressbar;
            FrameLayout smsAuthenticationProgressbar = rootView.findViewById(id);
            if (smsAuthenticationProgressbar == null) {
                break missingId;
            }

            id = R.id.sms_send_btn;
            ImageView smsSendBtn = rootView.findViewById(id);
            if (smsSendBtn == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type fails here
            // with a ClassCastException even when all seven children were found.
            return new ActivitySmsAuthenticationBinding((RelativeLayout) rootView, getPhoneNumber,
                    inputSmsCode, netclubToolbar, netclubToolbarShadow, noSmsBtn,
                    smsAuthenticationProgressbar, smsSendBtn);
        }
        // getResourceName turns the numeric id into its full package:type/entry form so that the
        // message names the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
