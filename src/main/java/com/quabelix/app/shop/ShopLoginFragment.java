/*
 * Shows a choice to register a my store or to skip, with its title passed in through the fragment
 * arguments. Both taps go to the host activity, which must implement OnRegistButtonClickListener;
 * onAttach checks this and stores the activity as the listener. The title is applied to the action
 * bar in onResume with the cancel icon.
 */
package com.quabelix.app.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabelix.app.R;
import com.quabelix.app.base.BaseFragment;

/**
 * Use the {@link ShopLoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopLoginFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the title and onCreate reads it back.
     */
    final static private String ARG_PARAM1 = "title";
    private String title;
    private OnRegistButtonClickListener listener;
    public ShopLoginFragment() {
    }

    public static ShopLoginFragment newInstance(String param1) {
        ShopLoginFragment fragment = new ShopLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // Keeping the title in the arguments means onCreate can read it back even when the system
        // creates the fragment again.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // title stays null when no arguments were set, and that null goes to setupActionBar.
            title = args.getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_login, container, false);
        ImageView imageView = (ImageView)v.findViewById(R.id.shop_regist_my_store);
        imageView.setOnClickListener(new registButtonOnClickListener());
        TextView textView = (TextView)v.findViewById(R.id.shop_regist_my_store_skip);
        textView.setOnClickListener(new SkipButtonOnClickListener());
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in onResume, so it comes back each time this fragment returns to the
        // front.
        setupActionBar(title, R.drawable.ic_action_cancel_white);
    }

    class registButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // listener is set in onAttach, before the view exists, so it is in place by the time a
            // tap can happen.
            listener.onRegistButtonClick();
        }
    }

    class SkipButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            listener.onSkipButtonClick();
        }
    }

    public interface OnRegistButtonClickListener {
        void onRegistButtonClick();
        void onSkipButtonClick();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof OnRegistButtonClickListener)) {
            // An activity without the interface fails at attach time, not later on the first tap.
            throw new ClassCastException("not implements.");
        }
        listener = (OnRegistButtonClickListener)activity;
    }

}
