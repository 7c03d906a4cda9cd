/*
 * Shows an empty news screen whose button opens SettingActivity. The view is built only while the
 * host MainActivity is present and not finishing. Otherwise onCreateView logs a message and
 * returns null, so the fragment has no view and binding stays unset.
 */
package com.quabelix.app.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quabelix.app.MainActivity;
import com.quabelix.app.databinding.FragmentNewsBlankBinding;
import com.quabelix.app.setting.SettingActivity;

import jp.co.dratara.basefw.util.KtLogUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewsBlankFragment extends Fragment {
    private FragmentNewsBlankBinding binding;

    public NewsBlankFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        MainActivity mainActivity = (MainActivity) getActivity();

        if (mainActivity != null && !mainActivity.isFinishing()) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = FragmentNewsBlankBinding.inflate(inflater, container, false);
            binding.buttonNotificationSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent is built from the host activity at click time.
                    Intent intent = new Intent(requireActivity(), SettingActivity.class);
                    startActivity(intent);
                }
            });
            return binding.getRoot();
        } else {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

    }


}
