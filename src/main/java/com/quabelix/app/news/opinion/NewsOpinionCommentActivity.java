/*
 * Hosts the news-opinion comment flow. onCreate copies the news id, title, image and score flag
 * from the launching intent into public fields, which the comment fragment later reads, and then
 * shows either the nickname-registration fragment or the comment fragment in the container. The
 * activity also owns a cover view that its fragments show and hide as a busy indicator. It holds
 * an activity-result launcher that, when the nickname screen returns, pushes the stored nickname
 * and icon into the comment fragment.
 */
package com.quabelix.app.news.opinion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.databinding.ActivityNewsOpinionCommentBinding;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsOpinionCommentActivity extends AppCompatActivity{

    private ActivityNewsOpinionCommentBinding binding;
    SharedPreferencesUtil prefUtil;

    /**
     * Filled from intent extras in onCreate before this activity adds any fragment, so
     * NewsOpinionCommentFragment.onCreateView can copy them; a score flag of "0" hides star
     * scoring and "1" makes a score mandatory.
     */
    public String reviewNewsId = "";
    public String reviewNewsTitle = "";
    public String reviewNewsImage = "";
    public String reviewNewsScoreFlag = "0";

    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires;
     * the comment fragment's name-edit button launches it.
     */
    ActivityResultLauncher<Intent> settingNicknameResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsOpinionCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefUtil = new SharedPreferencesUtil(this);
        String userNickname = prefUtil.read("user_nickname");

        reviewNewsId = getIntent().getStringExtra("reviewNewsId");
        reviewNewsTitle = getIntent().getStringExtra("reviewNewsTitle");
        reviewNewsImage = getIntent().getStringExtra("reviewNewsImage");
        reviewNewsScoreFlag = getIntent().getStringExtra("reviewNewsScoreFlag");

        // When the activity is recreated, the fragment manager has already restored the previous
        // fragment, so only the header text is set and no second fragment is added on top.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if(current instanceof NewsOpinionCommentFragment){
            binding.headerTitle.setText("コメントを書く");
        }else if(current instanceof NewsOpinionSettingFragment){
            binding.headerTitle.setText("アイコンとニックネームを登録");
        }else if(userNickname.isEmpty()){
            // ニックネームが無ければ 登録画面へ
            binding.headerTitle.setText("アイコンとニックネームを登録");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, NewsOpinionSettingFragment.newInstance())
                    .commitAllowingStateLoss();
        }else{
            transitionCommentFragment();
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_RETURN();
                finish();
            }
        });

        // The callback ignores the result code and intent and rereads both values from
        // preferences; a missing or non-numeric icon number falls back to 0, and a blank nickname
        // leaves the fragment untouched.
        settingNicknameResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        String nickName = prefUtil.read("user_nickname");
                        String iconNo = prefUtil.read("user_icon_no");

                        int iconNoInt = 0;
                        try{
                            iconNoInt = Integer.parseInt(iconNo);
                        }catch(Exception e){}

                        if(KtStringUtil.isNotBlank(nickName)){
                            // The cast relies on the container holding the comment fragment, the
                            // screen whose button launches this result.
                            NewsOpinionCommentFragment fragment = (NewsOpinionCommentFragment)getSupportFragmentManager().findFragmentById(R.id.container);
                            if(fragment != null){
                                fragment.setNickName(nickName);
                                fragment.setIcon(iconNoInt);
                            }
                        }
                    }
                });
    }

    /**
     * Replaces whatever fragment the container holds with a new comment fragment and sets the
     * matching header; commitAllowingStateLoss lets the commit proceed even after state has been
     * saved.
     */
    public void transitionCommentFragment(){
        binding.headerTitle.setText("コメントを書く");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, NewsOpinionCommentFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * The cover is shown while a post request is outstanding, and unsetIndicator removes it from
     * layout with GONE.
     */
    public void setIndicator(){
        binding.cover.setVisibility(View.VISIBLE);
    }

    public void unsetIndicator(){ binding.cover.setVisibility(View.GONE); }
}
