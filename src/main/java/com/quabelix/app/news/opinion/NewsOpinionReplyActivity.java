/*
 * Hosts the reply flow for a news opinion comment in one container, choosing on creation between a
 * nickname and icon setup fragment and the reply form, based on the stored nickname. Hosted code
 * can switch the container to the reply form through transitionCommentFragment and show or hide a
 * cover view through setIndicator and unsetIndicator. When the nickname settings screen started
 * through settingNicknameResult returns, the stored nickname and icon number are read again from
 * preferences and pushed into the reply fragment. Touches that reach the activity itself close the
 * soft keyboard.
 */
package com.quabelix.app.news.opinion;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quabelix.app.R;
import com.quabelix.app.databinding.ActivityNewsOpinionReplyBinding;
import com.quabelix.app.news.model.ReviewNewsDetailData;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsOpinionReplyActivity extends AppCompatActivity {
    private ActivityNewsOpinionReplyBinding binding;
    private InputMethodManager inputMethodManager;
    SharedPreferencesUtil prefUtil;
    /**
     * Comment passed in by the caller under the commentData extra, read once in onCreate.
     */
    ReviewNewsDetailData commentData;
    /**
     * Launcher for the nickname settings screen; its callback refreshes the reply fragment when
     * that screen returns.
     */
    ActivityResultLauncher<Intent> settingNicknameResult;
    /**
     * Starts empty but is overwritten in onCreate with the reviewNewsId extra, which is null if
     * the intent lacks that extra.
     */
    String reviewNewsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsOpinionReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        commentData = (ReviewNewsDetailData) getIntent().getSerializableExtra("commentData");
        reviewNewsId = getIntent().getStringExtra("reviewNewsId");

        // Preferences are the source of user_nickname and user_icon_no, both here and in the
        // result callback below.
        prefUtil = new SharedPreferencesUtil(NewsOpinionReplyActivity.this);
        String nickname = prefUtil.read("user_nickname");
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        // A fragment restored after re-creation is kept. Else, with no stored nickname, the setup
        // fragment is shown first. Otherwise the reply form opens directly.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current instanceof NewsOpinionReplyFragment) {
            binding.headerTitle.setText("返信する");
        } else if (current instanceof NewsOpinionSettingFragment) {
            binding.headerTitle.setText("アイコンとニックネームを登録");
        } else if (nickname.isEmpty()) {
            binding.headerTitle.setText("アイコンとニックネームを登録");
            FragmentManager fm = getSupportFragmentManager();
            // commitAllowingStateLoss lets the replace run even after state has been saved, at the
            // cost that the change may not survive re-creation.
            fm.beginTransaction()
                    .replace(R.id.container, NewsOpinionSettingFragment.newInstance())
                    .commitAllowingStateLoss();
        } else {
            transitionCommentFragment();
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Registration happens on every onCreate, as the Activity Result API requires it to be
        // done before the activity reaches STARTED.
        settingNicknameResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 出てくるときに通ります
                        String nickname = prefUtil.read("user_nickname");

                        String icon = prefUtil.read("user_icon_no");
                        // An absent or non-numeric icon number leaves iconNo at 0.
                        int iconNo = 0;
                        try {
                            iconNo = Integer.parseInt(icon);
                        } catch (Exception e) {

                        }
                        // With a blank nickname the fragment is left as it is; otherwise the
                        // fragment found in the container gets the new name and icon.
                        if (KtStringUtil.isNotBlank(nickname)) {
                            NewsOpinionReplyFragment fragment = (NewsOpinionReplyFragment)getSupportFragmentManager().findFragmentById(R.id.container);
                            if (fragment != null) {
                                fragment.setNickName(nickname);
                                fragment.setIcon(iconNo);
                            }
                        }
                    }
                });

    }

    // Hide the keyboard when touching outside the input fields
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach this method; focus moves to mainFrame so no
        // input field keeps it, and returning false leaves the event unhandled.
        inputMethodManager.hideSoftInputFromWindow(binding.mainFrame.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.mainFrame.requestFocus();
        return false;
    }

    /**
     * Puts a new reply form into the container and sets the matching header; as with the setup
     * fragment, the swap proceeds even after state is saved.
     */
    public void transitionCommentFragment() {
        binding.headerTitle.setText("返信する");
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(R.id.container, new NewsOpinionReplyFragment())
                .commitAllowingStateLoss();
    }

    /**
     * Shows the cover view; unsetIndicator uses GONE so the cover also takes no layout space while
     * hidden.
     */
    public void setIndicator() {
        binding.cover.setVisibility(View.VISIBLE);
    }

    public void unsetIndicator() {
        binding.cover.setVisibility(View.GONE);
    }
}
