/*
 * Shows one news-opinion comment in a single-item list and lets the user write, check and post a
 * reply to it. onCreate takes the app-wide Volley queue and preferences, and onCreateView reads
 * the news id and parent comment from the hosting NewsOpinionReplyActivity, then wires the
 * listeners and layout. A text watcher keeps the character counter, length limits and reply-button
 * state in step with the input. Tapping reply validates the text and asks for confirmation; OK
 * shows the activity's indicator and posts the reply. On success the listener sets result 1 and
 * finishes the activity, while any failure hides the indicator and shows the out-of-service
 * dialog.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentNewsOpinionReplyBinding;
import com.quabelix.app.news.model.ReviewNewsDetailData;
import com.quabelix.app.setting.SettingNicknameActivity;
import com.quabelix.app.util.AlertMessageCallBackDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONObject;

/**
 * 意見箱返信画面
 */
public class NewsOpinionReplyFragment extends Fragment {
    /**
     * Both ids are copied from the host activity in onCreateView and sent unchanged as POST
     * parameters.
     */
    private String reviewNewsId = "";
    private String parentCommentId = "";
    private SharedPreferencesUtil prefUtil;
    private NewsOpinionReplyActivity newsOpinionReplyActivity;
    private FragmentNewsOpinionReplyBinding binding;
    //response用
    protected RequestQueue queue;
    /**
     * Stays null until the first request is queued, which is why onDestroyView checks it before
     * cancelling.
     */
    private String tag;

    /**
     * Holds exactly one item, the parent comment, set in setCommentLayout.
     */
    NewsOpinionReplyAdapter adapter = new NewsOpinionReplyAdapter();

    private SignalWatcher signal;

    /**
     * Shared by every request here for network or server errors: it hides the indicator before the
     * dialog so the screen is not left blocked.
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            unSetIndicator();
            showErrorDialog();
        }
    };

    public NewsOpinionReplyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YaokoApplication app = YaokoApplication.getInstance();
        queue = app.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(app);
        signal = new SignalWatcher(app);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        // The binding must exist before the setup calls below. The requireActivity() result is
        // cast to NewsOpinionReplyActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        binding = FragmentNewsOpinionReplyBinding.inflate(inflater, container, false);
        //result使うためにactivityを呼び出しておく
        newsOpinionReplyActivity = (NewsOpinionReplyActivity)requireActivity();
        //その他デフォルトパラメータ設定
        reviewNewsId = newsOpinionReplyActivity.reviewNewsId;
        parentCommentId = newsOpinionReplyActivity.commentData.id;
        // setReplyBtn runs last so the button starts disabled while the input is still empty.
        setLayoutListener();
        //ヘッダーレイアウト設定
        setHeaderLayout();
        //コメント表示部分レイアウト設定
        setCommentLayout();
        //返信ボタン有効化制御
        setReplyBtn();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops Volley from delivering a late response to this fragment after
        // its view is gone; the indicator is hidden too, in case a request was in flight.
        if(tag != null){
            queue.cancelAll(tag);
        }
        unSetIndicator();
    }

    private void setLayoutListener(){
        //返信ボタン
        binding.replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialogs need an activity context, so a click after detachment does nothing.
                if(getActivity() == null){
                    return;
                }
                //入力されたコメントに問題をチェックして問題があったら返信確認ダイアログの前にエラーダイアログを出す
                if(validateComment()){
                    //問題あり
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // validateComment returns true for a bad comment, so this branch only shows an
                    // error and never posts.
                    builder.setMessage("絵文字や半角カナ・特殊文字はご利用できません")
                            .setPositiveButton("戻る",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.show();
                }else {
                    // Only the OK button posts. The indicator is shown first and is hidden again
                    // by the response listener or myErrorListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("一度投稿したコメントは編集ができません。編集したい場合は一度削除し新しくコメントを投稿してください")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setIndicator();
                                    apiSetReviewNewsReply();
                                }
                            })
                            .setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder.show();
                }
            }
        });

        //ニックネーム
        binding.nameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname screen is launched through the activity's registered launcher, so
                // its result goes back to the activity and not to this fragment.
                if(newsOpinionReplyActivity == null) {
                    return;
                }
                //ニックネーム変更画面へ
                Intent intent = new Intent(YaokoApplication.getInstance(), SettingNicknameActivity.class);
                newsOpinionReplyActivity.settingNicknameResult.launch(intent);
            }
        });

        //入力欄
        binding.comment.addTextChangedListener(new InputTextWatcher());
    }

    /**
     * ヘッダーレイアウト設定
     */
    private void setHeaderLayout(){
        //ニックネーム
        String title = prefUtil.read("user_nickname");
        binding.nickname.setText(title);

        //アイコン
        String iconNoStr = prefUtil.read("user_icon_no");
        // Falls back to 0 (banana) when the stored value is missing or not numeric; parseInt
        // throws in both cases and the catch keeps the default. A stored "3" gives the pear icon.
        int iconNo = 0;
        try{
            iconNo = Integer.parseInt(iconNoStr);
        }catch (Exception e){
        }
        setIcon(iconNo);
    }

    /**
     * Numbers 0 to 6 each select one drawable; any other value leaves the current image as it is.
     */
    public void setIcon(Integer iconNo){
        if(iconNo == 0){
            binding.icon.setImageResource(R.drawable.opinion_comment_banana);
        }
        if(iconNo == 1){
            binding.icon.setImageResource(R.drawable.opinion_comment_cherry);
        }
        if(iconNo == 2){
            binding.icon.setImageResource(R.drawable.opinion_comment_grape);
        }
        if(iconNo == 3){
            binding.icon.setImageResource(R.drawable.opinion_comment_pear);
        }
        if(iconNo == 4){
            binding.icon.setImageResource(R.drawable.opinion_comment_strawberry);
        }
        if(iconNo == 5){
            binding.icon.setImageResource(R.drawable.opinion_comment_apple);
        }
        if(iconNo == 6){
            binding.icon.setImageResource(R.drawable.opinion_comment_orange);
        }
    }

    /**
     * コメント表示部分レイアウト設定
     */
    private void setCommentLayout(){
        // The list always holds just the comment being replied to, taken from the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()); // LayoutManager
        binding.commentRecycler.setLayoutManager(layoutManager); // LayoutManagerの設定
        binding.commentRecycler.setAdapter(adapter); // Adapterの設定
        //必要なパラメータ設定後にリスト一覧追加
        ArrayList<ReviewNewsDetailData> commentList = new ArrayList<>();
        commentList.add(newsOpinionReplyActivity.commentData);
        adapter.setItemList(commentList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 返信API
     */
    private void apiSetReviewNewsReply() {
        Activity activity = getActivity();
        // A response listener needs the activity's FragmentManager, so the call is skipped when
        // the activity is gone or finishing.
        if(activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        // The text is sent as typed, newlines included, even though the counter ignores them.
        String comment = String.valueOf(binding.comment.getText());
        Map<String, String> params = new HashMap<>();
        params.put("reviewNewsId", reviewNewsId);
        params.put("parentCommentId", parentCommentId);
        // An empty commentId and deleteFlag are sent with every request built here.
        params.put("commentId", "");
        params.put("comment", comment);
        params.put("deleteFlag", "");

        MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(),
                Request.Method.POST,
                "https://api.example/api/set_review_news_reply",
                new SetReviewNewsReplyListener(getActivity().getSupportFragmentManager()) ,
                myErrorListener);
        // 10-second timeout per try, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        10000, // タイムアウトの時間（ミリ秒）
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, //試行する回数
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)); // 試行間隔の係数
        request.setParams(params);
        request.setUdid();
        request.setCardNo();
        // Every request gets the same class-name tag, so one cancelAll in onDestroyView clears all
        // of them.
        tag = NewsOpinionReplyFragment.class.getName();
        request.setTag(tag);
        queue.add(request);
    }


    /**
     * Handles a parsed server reply: errorCode "0" finishes the screen, and any other code or any
     * parse failure shows the error dialog.
     */
    protected class SetReviewNewsReplyListener extends CustomVolleyResponseListener{
        public SetReviewNewsReplyListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            try{
                // If the "error" or "req" object or either error string is missing,
                // getJSONObject/getString throws JSONException. The catch below turns that into
                // the error dialog.
                JSONObject error = response.getJSONObject("error");

                JSONObject params = response.getJSONObject("req");

                String errorCode = error.getString("errorCode");
                String errorMessage = error.getString("errorMessage");
                //result取得
                if (errorCode.equals("0")){
                    if(getActivity() == null){
                        return;
                    }
                    // Result code 1 tells the calling screen that a reply was posted before this
                    // activity closes.
                    getActivity().setResult(1);
                    //完了したのでこの画面おわらせる
                    getActivity().finish();
                } else {
                    showErrorDialog();
                }
            }catch (Exception e){
                e.printStackTrace();
                showErrorDialog();
            }
            // Reached after both the failure dialog and a parse exception. On success the activity
            // is already finishing when the indicator is removed.
            unSetIndicator();
        }
    }

    /**
     * エラーメッセージ表示
     */
    private void showErrorDialog(){
        // Called from network callbacks that can arrive after detachment, so a missing activity
        // skips the dialog.
        if(getActivity() == null){
            return;
        }
        // The yes-button callback is empty, so dismissing the dialog leaves the user on this
        // screen.
        AlertMessageCallBackDialogFragment dialog = AlertMessageCallBackDialogFragment.newInstance(getResources().getString(R.string.out_of_service_app_finish));
        dialog.setOnAlertButtonClickListener(new AlertMessageCallBackDialogFragment.OnAlertButtonClickListener() {
            @Override
            public void onClickYesButton() {
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "yaoko_alert_dialog");
    }

     /**
      * Returns true when the comment must be rejected: it contains a surrogate-pair character such
      * as most emoji, or a half-width kana.
      */
     private boolean validateComment(){
        String comment = String.valueOf(binding.comment.getText());
        //サロゲートペア絵文字判定
        if(KtStringUtil.hasSurrogate(comment)){
            return true;
        }
        //半角カナ判定
        if(KtStringUtil.hasHalfKana(comment)){
            return true;
        }
        //OK
        return false;
     }

    //edittext用文字監視
    class InputTextWatcher implements TextWatcher {
        /**
         * Last text that passed the limits; afterTextChanged restores it when new input breaks a
         * limit.
         */
        private String beforeText = "";
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //改行除いてカウント
            String len = String.valueOf(String.valueOf(binding.comment.getText()).replace("\n", "").length());
            binding.countText.setText(len + "/1000");

            //返信ボタン有効無効制御
            setReplyBtn();

        }

        @Override
        public void afterTextChanged(Editable s) {
            //edittextの最大値セット
            //改行除外なとこで判定するので改行以外の他の表示文字数を判定してそれ以上文字数いったら撤回
            //改行
            String et = String.valueOf(binding.comment.getText()).replace("\n", "");
            // The difference between the full and stripped lengths is the newline count: "ab\ncd"
            // gives 5 - 4 = 1.
            int turnCnt = binding.comment.getText().length() - et.length();

            // More than 1000 visible characters or more than 100 newlines rolls back to beforeText
            // and puts the cursor at the end. setText runs this watcher again, and the restored
            // text passes and is stored once more.
            if(et.length() > 1000 || turnCnt > 100){
                binding.comment.setText((String)beforeText);
                binding.comment.setSelection(binding.comment.length());
            }else{
                //通過したら保持
                beforeText = String.valueOf(binding.comment.getText());

            }
        }
    }

    /**
     * Newlines are ignored but spaces count, so "\n\n" disables the button and " " enables it.
     */
    private void setReplyBtn(){
        //テキストエリア判定
        if(String.valueOf(binding.comment.getText()).replace("\n","").length() < 1){
            binding.replyBtn.setEnabled(false);
            binding.replyBtn.setImageResource(R.drawable.opinion_reply_inactive);
        }else{
            binding.replyBtn.setEnabled(true);
            binding.replyBtn.setImageResource(R.drawable.opinion_reply);
        }
    }


    /**
     * 進捗設定
     */
    private void setIndicator(){
        // getActivity() is null once the fragment is detached, which makes both indicator helpers
        // no-ops at that point.
        NewsOpinionReplyActivity activity = (NewsOpinionReplyActivity)getActivity();
        if(activity != null){
            activity.setIndicator();
        }
    }
    /**
     * 進捗外す
     */
    private void unSetIndicator(){
        NewsOpinionReplyActivity activity = (NewsOpinionReplyActivity)getActivity();
        if(activity != null){
            activity.unsetIndicator();
        }
    }

    /*
     * 外部データ用
     */
    public void setNickName(String nickName){
        // Changes only the displayed name, not the stored preference. It needs binding, so it may
        // be called only after onCreateView.
        binding.nickname.setText(nickName);
    }

}
