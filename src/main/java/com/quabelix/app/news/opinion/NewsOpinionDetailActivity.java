/*
 * Hosts the opinion detail screen for the item held in the shared NewsOpinionSession. onCreate
 * finishes at once if no item is set. Otherwise it builds a NewsOpinionDetailFragment for that
 * item's reviewNewsId and places it in the container. It also registers a result launcher whose
 * result code 1 makes the fragment reload, and it exposes setters for the header date and the
 * loading cover so other code can drive them.
 */
package com.quabelix.app.news.opinion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.ActivityNewsOpinionDetailBinding;
import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class NewsOpinionDetailActivity extends AppCompatActivity {

    private ActivityNewsOpinionDetailBinding binding;
    SharedPreferencesUtil sharedUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
    private NewsOpinionDetailFragment mNewsOpinionDetailFragment;
    private String reviewNewsId;
    /**
     * Public so other code can start activities through it. It is registered in onCreate because
     * registerForActivityResult must be called before the activity is started.
     */
    public ActivityResultLauncher<Intent> opinionCommentResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsOpinionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without session data there is no id to show, so the screen closes before any listener or
        // fragment is set up. The return keeps the rest of onCreate from running after finish().
        if(NewsOpinionSession.getInstance().getData() == null){
            finish();
            return;
        }

        reviewNewsId = NewsOpinionSession.getInstance().getData().reviewNewsId;
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the string "false" under isReloadData before closing. Analytics are sent
                // only when an id is present.
                sharedUtil.write("isReloadData","false");
                if (!TextUtils.isEmpty(reviewNewsId)) {
                    KtTreasureDataSender.sendIDOBATA_MEETING_DETAIL_B_BATSU(reviewNewsId);
                }
                finish();
            }
        });
        mNewsOpinionDetailFragment = NewsOpinionDetailFragment.newInstance(reviewNewsId);
        opinionCommentResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if(result.getResultCode() == 1){
                            mNewsOpinionDetailFragment.reloadData();
                        }
                    }
                });

        // commitAllowingStateLoss lets the transaction go through even after the state is saved,
        // at the risk of the fragment being lost if the state is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mNewsOpinionDetailFragment).commitAllowingStateLoss();

    }

    public void setHeaderDate(String date) {
        binding.date.setText(date);
    }

    public void setIndicator() {
        binding.cover.setVisibility(View.VISIBLE);
    }

    public void unsetIndicator() {
        binding.cover.setVisibility(View.GONE);
    }
}
