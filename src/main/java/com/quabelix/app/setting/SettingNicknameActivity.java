/*
 * Hosts the nickname setting screen. It inflates its view binding, makes the back button send an
 * analytics event and close the activity, and places NewsOpinionSettingFragment in the container.
 * setIndicator and unsetIndicator show or hide the cover view.
 */
package com.quabelix.app.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quabelix.app.R;
import com.quabelix.app.databinding.ActivitySettingNicknameBinding;
import com.quabelix.app.news.opinion.NewsOpinionSettingFragment;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class SettingNicknameActivity extends AppCompatActivity {

    private ActivitySettingNicknameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View Binding
        binding = ActivitySettingNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // [D]送信
                KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_RETURN();

                SettingNicknameActivity.this.finish();
            }
        });

        // fragment setting
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, NewsOpinionSettingFragment.newInstance())
                .commitAllowingStateLoss();

    }

    /**
     * Repeated calls change nothing further, so one unsetIndicator hides the cover however many
     * times this ran.
     */
    public void setIndicator(){
        binding.cover.setVisibility(View.VISIBLE);
    }

    /**
     * GONE also takes the cover out of the layout, unlike INVISIBLE.
     */
    public void unsetIndicator(){
        binding.cover.setVisibility(View.GONE);
    }
}
