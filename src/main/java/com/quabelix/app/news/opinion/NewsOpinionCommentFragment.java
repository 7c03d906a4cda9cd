/*
 * Comment-composition screen: on view creation it copies the news fields from the hosting
 * NewsOpinionCommentActivity and shows the stored nickname, icon, title and image, plus a
 * five-star picker unless the score flag is "0". The post button is enabled only while the comment
 * has at least one character besides newlines. Tapping it checks the score requirement and
 * character rules and asks for confirmation, then sends a Volley POST. An errorCode of "0" sets
 * result 1 and finishes the activity, and network errors show an alert. The activity's cover is
 * shown while the request runs and hidden on response, error or view destruction.
 */
package com.quabelix.app.news.opinion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentNewsOpinionCommentBinding;
import com.quabelix.app.setting.SettingNicknameActivity;
import com.quabelix.app.util.AlertMessageCallBackDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.util.picasso.ImageSizeTransformation;

import org.json.JSONObject;

public class NewsOpinionCommentFragment extends Fragment {
    private FragmentNewsOpinionCommentBinding binding;

    protected RequestQueue queue;
    /**
     * Set only when a request is sent; onDestroyView cancels by it, so null means nothing is
     * pending.
     */
    private String tag;
    private SignalWatcher signal;
    private SharedPreferencesUtil prefUtil;

    private String reviewNewsId = "";
    private String reviewNewsTitle = "";
    private String reviewNewsImage = "";
    private String reviewNewsScoreFlag = "0";

    /**
     * 0 means no star has been chosen; the star handlers set it to 1 through 5, and it is posted
     * as a string.
     */
    private int score = 0;

    /**
     * Hides the cover first so the screen is not left blocked, even when the fragment is already
     * detached; the alert's button does nothing, so the user stays on the screen with the comment
     * intact.
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            unSetIndicator();

            if(getActivity() == null){ return; }

            AlertMessageCallBackDialogFragment fragment = AlertMessageCallBackDialogFragment.newInstance(getResources().getString(R.string.out_of_service_app_finish));
            fragment.setOnAlertButtonClickListener(new AlertMessageCallBackDialogFragment.OnAlertButtonClickListener() {
                @Override
                public void onClickYesButton() {
                }
            });

            fragment.show(getActivity().getSupportFragmentManager(), "yaoko_alert_dialog");
        }
    };

    public static NewsOpinionCommentFragment newInstance() {
        NewsOpinionCommentFragment fragment = new NewsOpinionCommentFragment();
        return  fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue and preferences are obtained here because onCreateView, which runs after
        // onCreate, reads prefUtil.
        YaokoApplication application = YaokoApplication.getInstance();
        queue = application.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(application);
        signal = new SignalWatcher(application);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsOpinionCommentBinding.inflate(inflater, container, false);

        // The cast assumes the host is NewsOpinionCommentActivity, whose onCreate has already
        // filled these fields from the intent.
        NewsOpinionCommentActivity activity = (NewsOpinionCommentActivity)getActivity();
        if(activity != null){
            reviewNewsId = activity.reviewNewsId;
            reviewNewsTitle = activity.reviewNewsTitle;
            reviewNewsImage = activity.reviewNewsImage;
            reviewNewsScoreFlag = activity.reviewNewsScoreFlag;
        }

        String userNickname = prefUtil.read("user_nickname");
        binding.nickname.setText(userNickname);

        String userIconNo = prefUtil.read("user_icon_no");

        // A missing or non-numeric stored icon number falls back to 0, the same default the
        // activity's result callback uses.
        int iconNo = 0;
        try{
            iconNo = Integer.parseInt(userIconNo);
        }catch(Exception e){}

        setIcon(iconNo);

        binding.content.setText(reviewNewsTitle);

        setStar();
        setImage();

        binding.postBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_POST();

                if(getActivity() == null){ return; }

                // A star score is required only when the flag is "1"; with flag "0" the stars are
                // hidden and score is posted as "0".
                if(score == 0 &&
                        reviewNewsScoreFlag.equals("1")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("スコア（スター）の評価をしてください")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder.show();

                    return;
                }

                // validateComment returns true when the text must be rejected, so a true result
                // stops the post here.
                if(validateComment()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("絵文字や半角カナ・特殊文字はご利用できません")
                            .setPositiveButton("戻る", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder.show();
                    return;
                }

                // The request is sent only from this dialog's OK button, and the cover is shown
                // before the request is queued.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("一度投稿したコメントは編集ができません。編集したい場合は一度削除し新しくコメントを投稿してください")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                setIndicator();
                                setReviewNewsReview();
                            }
                        })
                        .setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.show();

            }
        });
        binding.nameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_EDIT();

                NewsOpinionCommentActivity activity = (NewsOpinionCommentActivity)getActivity();
                if(activity == null){ return; }

                // Launched through the activity's launcher so the result is handled by the
                // activity, which then calls setNickName and setIcon on this fragment.
                Intent intent = new Intent(YaokoApplication.getInstance(), SettingNicknameActivity.class);
                activity.settingNicknameResult.launch(intent);
            }
        });

        binding.comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_COMMENT_INPUT();
                }
            }
        });

        binding.comment.addTextChangedListener(new InputTextWatcher());

        // Sets the initial button state from the comment text present when the view is built.
        setPostBtn();
        return binding.getRoot();
    }

    /**
     * Returns true for text to reject: hasSurrogate flags characters stored as UTF-16 surrogate
     * pairs, such as most emoji, and hasHalfKana flags half-width katakana.
     */
    private boolean validateComment(){
        String content = String.valueOf(binding.comment.getText());

        // 絵文字（サロゲートペア）を含む
        if(KtStringUtil.hasSurrogate(content)) { return true; }
        // 半角カナを含む
        if(KtStringUtil.hasHalfKana(content)) { return true; }

        return false;
    }

    /**
     * Newlines are stripped before counting, so "\n\n" gives 0 and disables the button, while
     * "a\n" gives 1 and enables it; the star handlers also call this, but the result depends only
     * on the text.
     */
    private void setPostBtn(){

        String content = String.valueOf(binding.comment.getText());
        content = content.replace("\n", "");
        int counter = content.length();

        if(counter>=1){
            binding.postBtn.setEnabled(true);
            binding.postBtn.setImageResource(R.drawable.opinion_post);
        }else{
            binding.postBtn.setEnabled(false);
            binding.postBtn.setImageResource(R.drawable.opinion_post_inactive);
        }
    }

    public void setNickName(String nickName){
        binding.nickname.setText(nickName);
    }

    /**
     * Picasso loads the image asynchronously with an ImageSizeTransformation of 320; a blank URL
     * leaves the image view as the layout defines it.
     */
    private void setImage(){

        if(getActivity() == null){ return; }

        if(KtStringUtil.isNotBlank(reviewNewsImage)){
            Picasso.get()
                    .load(reviewNewsImage)
                    .transform(new ImageSizeTransformation(320))
                    .into(binding.image);
        }
    }

    /**
     * Any flag other than "0" shows the stars; each handler sets score to its own index and lights
     * that star and those before it, so tapping star3 after star5 gives score 3 and dims stars 4
     * and 5.
     */
    private void setStar(){
        if(reviewNewsScoreFlag.equals("0")){
            binding.scoreLayout.setVisibility(View.GONE);
            return;
        }

        binding.scoreLayout.setVisibility(View.VISIBLE);
        binding.star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_FIRST();

                score = 1;
                binding.star1.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star2.setImageResource(R.drawable.opinion_comment_star_inactive);
                binding.star3.setImageResource(R.drawable.opinion_comment_star_inactive);
                binding.star4.setImageResource(R.drawable.opinion_comment_star_inactive);
                binding.star5.setImageResource(R.drawable.opinion_comment_star_inactive);

                setPostBtn();
            }
        });
        binding.star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_SECOND();

                score = 2;
                binding.star1.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star2.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star3.setImageResource(R.drawable.opinion_comment_star_inactive);
                binding.star4.setImageResource(R.drawable.opinion_comment_star_inactive);
                binding.star5.setImageResource(R.drawable.opinion_comment_star_inactive);

                setPostBtn();
            }
        });
        binding.star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_THIRD();

                score = 3;
                binding.star1.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star2.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star3.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star4.setImageResource(R.drawable.opinion_comment_star_inactive);
                binding.star5.setImageResource(R.drawable.opinion_comment_star_inactive);

                setPostBtn();
            }
        });
        binding.star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_FOURTH();

                score = 4;
                binding.star1.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star2.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star3.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star4.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star5.setImageResource(R.drawable.opinion_comment_star_inactive);

                setPostBtn();
            }
        });
        binding.star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendIDOBATA_MEETING_COMMENT_CREATE_B_STAR_FIFTH();

                score = 5;
                binding.star1.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star2.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star3.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star4.setImageResource(R.drawable.opinion_comment_star_active);
                binding.star5.setImageResource(R.drawable.opinion_comment_star_active);

                setPostBtn();
            }
        });
    }

    /**
     * Maps 0 through 6 to the seven icon drawables; any other value leaves the current icon
     * unchanged.
     */
    public void setIcon(Integer no){
        if(no == 0){
            binding.icon.setImageResource(R.drawable.opinion_comment_banana);
        }
        else if(no == 1){
            binding.icon.setImageResource(R.drawable.opinion_comment_cherry);
        }
        else if(no == 2){
            binding.icon.setImageResource(R.drawable.opinion_comment_grape);
        }
        else if(no == 3){
            binding.icon.setImageResource(R.drawable.opinion_comment_pear);
        }
        else if(no == 4){
            binding.icon.setImageResource(R.drawable.opinion_comment_strawberry);
        }
        else if(no == 5){
            binding.icon.setImageResource(R.drawable.opinion_comment_apple);
        }
        else if(no == 6){
            binding.icon.setImageResource(R.drawable.opinion_comment_orange);
        }
    }

    private void setIndicator(){
        NewsOpinionCommentActivity activity = (NewsOpinionCommentActivity)getActivity();
        if(activity != null){
            activity.setIndicator();
        }
    }

    private void unSetIndicator(){
        NewsOpinionCommentActivity activity = (NewsOpinionCommentActivity)getActivity();
        if(activity != null){
            activity.unsetIndicator();
        }
    }

    /**
     * Cancelling by tag stops Volley from delivering a pending response to listeners after the
     * view is gone; the cover is also hidden so the activity is not left blocked.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(tag != null){ queue.cancelAll(tag); }

        unSetIndicator();
    }

    /**
     * コメントを投稿する
     */
    private void setReviewNewsReview(){
        // The confirmation dialog's OK can arrive after the activity has started finishing, so the
        // post is skipped in that case.
        Activity activity = getActivity();
        if(activity == null || activity.isFinishing()){
            KtLogUtil.d("activity is Finishing");
            return;
        }

        String comment = String.valueOf(binding.comment.getText());

        // commentId is always sent empty, and score is "0" when no star was chosen.
        Map<String, String> map = new HashMap<String, String>();
        map.put("reviewNewsId", reviewNewsId);
        map.put("score", String.valueOf(score));
        map.put("commentId", "");
        map.put("comment", comment);

        MyRequest request = new MyRequest(
                YaokoApplication.getInstance().getApplicationContext(),
                Request.Method.POST,
                "https://app.grocer-app.example/api/set_review_news_review",
                new SetReviewNewsReviewListener(getActivity().getSupportFragmentManager()),
                myErrorListener
        );

        // Allows a 10000 ms timeout and one retry with a multiplier of 1.0, so the retry waits
        // 10000 + 10000 × 1.0 = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        request.setParams(map);
        request.setUdid();
        request.setCardNo();
        // The tag is the fixed class name, so cancelAll in onDestroyView removes every queued
        // request carrying it.
        tag = NewsOpinionCommentFragment.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    protected class SetReviewNewsReviewListener extends CustomVolleyResponseListener {

        public SetReviewNewsReviewListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject json) {
            super.onResponse(json);

            try {
                // These lookups throw when "error", "req", "errorCode" or "errorMessage" is
                // absent, which sends control to the catch and skips the success branch.
                JSONObject jsonError = json.getJSONObject("error");
                json.getJSONObject("req");

                String errorCode = jsonError.getString("errorCode");
                jsonError.getString("errorMessage");
                // Any code other than "0" leaves the screen open with the comment intact, and only
                // the cover is hidden below.
                if (errorCode.equals("0")) {

                    if(getActivity() == null){ return; }
                    // Result code 1 is set before finish so the launching screen receives it with
                    // the result.
                    getActivity().setResult(1);
                    getActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached on every path except the early return taken when the fragment is detached.
            unSetIndicator();
        }
    }

    class InputTextWatcher implements TextWatcher{

        private String beforeText = "";

        /**
         * Newlines are not counted toward the 1000-character limit, so "ab\ncd" counts as 4 and
         * shows 996 remaining; this runs before afterTextChanged reverts, so the count can briefly
         * go negative.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count){

            String content = String.valueOf(binding.comment.getText());
            content = content.replace("\n", "");

            int word = 1000 - content.length();

            binding.countText.setText(String.valueOf(word));
            setPostBtn();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after){}

        public void afterTextChanged(Editable s){

            String countStr = String.valueOf(binding.comment.getText()).replace("\n", "");

            // The difference between the full length and the length with newlines stripped is the
            // number of newlines; for "a\nb\n" that is 4 − 2 = 2.
            int countStrLength = binding.comment.getText().length() - countStr.length();

            // Text over 1000 non-newline characters or with more than 100 newlines reverts to the
            // last accepted text with the cursor at the end; setText re-enters this watcher, and
            // the restored text passes the check, so it is stored again and the recursion stops.
            if(countStr.length() > 1000 ||
                    countStrLength > 100){
                binding.comment.setText(beforeText);
                binding.comment.setSelection(binding.comment.length());
            }else{
                beforeText = String.valueOf(binding.comment.getText());
            }
        }
    }

}
