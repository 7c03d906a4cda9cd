/*
 * Binds one survey question of a news article and writes the user's input back into the module
 * data object it is given. onBindView rebuilds the answer widgets on every bind, for one of three
 * answer types. For textarea, the free-text field fills isAnswer. For checkbox, each box adds or
 * removes its value in isAnswer. Any other type builds radio buttons, and the checked button's
 * text becomes isAnswer. For the non-textarea types, the same free-text field holds the
 * other-details text in answerText. Once the article is answered, every input is disabled. Only
 * the module flagged with the answer button sends, and it sends the whole article data, so answers
 * stored by other holders go with it.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.ViewHolderItemModuleChildAdapterQuestionLayoutBinding;

import java.util.List;

import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.controller.KtBaseControllerCommonParameter;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleAnswerData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.basefw.data.result.ResultData;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.CampaignDetailActivity;
import jp.co.dratara.gui.news.dragger.item.ItemModuleAnswer;
import jp.co.dratara.util.DpConvertUtil;

/**
 * <pre>
 * アンケートモジュール用のViewHolderクラス
 * 選択・入力した回答はモジュールデータに保持し、答えるボタンで記事の全アンケートをまとめて送信する。
 * </pre>
 */
public class ViewHolderItemModuleAnswer extends RenderViewHolder<ItemModuleAnswer> {

    /**
     * Used only by sendAnswer, which sends nothing unless this is a CampaignDetailActivity.
     */
    private Activity mActivity;
    private ViewHolderItemModuleChildAdapterQuestionLayoutBinding mBinding;
    /**
     * Controller instance taken once in the constructor; sendAnswer gives it the whole article
     * data.
     */
    private KtBaseController mKtBaseController;
    private NewsDetailData mNewsDetailData;
    /**
     * The checkbox and radio listeners read this field when they fire, so it must point to the
     * module being shown; each bind replaces the field and rebuilds those listeners together.
     */
    private NewsDetailModuleData mNewsDetailModuleData;
    /** 自由入力欄に付けたリスナー（再バインド時に外す） */
    private TextWatcher mTextWatcher;

    /**
     * View部品のセットアップ
     */
    public ViewHolderItemModuleAnswer(Activity activity, View itemView) {
        super(itemView);
        mActivity = activity;
        mBinding = ViewHolderItemModuleChildAdapterQuestionLayoutBinding.bind(itemView);
        mKtBaseController = KtBaseController.getInstance();
    }

    /**
     * 各View部品とDataとの紐づけ処理
     */
    @Override
    public void onBindView(ItemModuleAnswer data) {
        // The article is needed for the answered flag and for sending; the module holds this
        // question and its stored answers.
        mNewsDetailData = data.getNewsDetailData();
        mNewsDetailModuleData = data.getNewsDetailModuleData();

        // 回答済みの記事は入力できない
        boolean answered = mNewsDetailData.getIsAnswered() == 1;

        // タイトル
        if (KtStringUtil.isNotBlank(mNewsDetailModuleData.getAnswerTitle())) {
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutTitle.setVisibility(View.VISIBLE);
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutTitle.setText(mNewsDetailModuleData.getAnswerTitle());
        } else {
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutTitle.setVisibility(View.GONE);
        }

        // 質問
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutEnqueteQuestion.setText(mNewsDetailModuleData.getQuestion());

        // Detached first, so adding pre-checked buttons below cannot fire a listener left from an
        // earlier bind.
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup.setOnCheckedChangeListener(null);
        // Rebuilt on each bind because a recycled holder may have shown another question with
        // different options.
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup.removeAllViews();
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup.removeAllViews();
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup.setVisibility(View.GONE);
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup.setVisibility(View.GONE);

        // May be null, in which case no option buttons are created.
        List<NewsDetailModuleAnswerData> answerDataList = mNewsDetailModuleData.getAnswerDataList();
        // Decides at the end whether the free-text field is shown: always for textarea, otherwise
        // only when some option has the other-text flag set to 1.
        boolean hasOtherText = false;

        // The constant is on the left, so a null answer type falls through to the radio branch.
        if ("textarea".equals(mNewsDetailModuleData.getAnswerType())) {
            // フリーテキスト（回答はisAnswerに保持する）
            setFreeText(mNewsDetailModuleData.getIsAnswer(), true, answered);
            hasOtherText = true;
        } else if ("checkbox".equals(mNewsDetailModuleData.getAnswerType())) {
            // 複数選択
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup.setVisibility(View.VISIBLE);
            // isAnswer is split on commas into the selected values; a null result leaves every box
            // unchecked.
            List<String> selected = KtStringUtil.convertJoinStringToList(mNewsDetailModuleData.getIsAnswer(), ",");
            if (answerDataList != null) {
                for (NewsDetailModuleAnswerData answerData : answerDataList) {
                    final String value = answerData.getAnswerValue();
                    CheckBox checkBox = new CheckBox(mBinding.getRoot().getContext());
                    checkBox.setText(value);
                    checkBox.setTextColor(Color.parseColor("#000000"));
                    checkBox.setChecked(selected != null && selected.contains(value));
                    checkBox.setEnabled(!answered);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Each toggle edits the stored answer at once, so the data already
                            // matches the boxes when the answer button is pressed.
                            if (isChecked) {
                                mNewsDetailModuleData.addIsAnswer(value);
                            } else {
                                mNewsDetailModuleData.deleteIsAnswer(value);
                            }
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A 20 dp top margin, converted to pixels for this context, spaces the options
                    // apart.
                    params.setMargins(0, DpConvertUtil.convertDpToPx(20, mBinding.getRoot().getContext()), 0, 0);
                    mBinding.viewHolderItemModuleChildAdapterQuestionLayoutCheckboxGroup.addView(checkBox, params);
                    if (answerData.getHasOtherText() == 1) {
                        hasOtherText = true;
                    }
                }
            }
        } else {
            // ラジオボタン
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup.setVisibility(View.VISIBLE);
            if (answerDataList != null) {
                for (int i = 0; i < answerDataList.size(); i++) {
                    NewsDetailModuleAnswerData answerData = answerDataList.get(i);
                    RadioButton radio = new RadioButton(mBinding.getRoot().getContext());
                    // Ids start at 1, so the third option gets id 3; the group listener finds the
                    // button again by this id.
                    radio.setId(i + 1);
                    radio.setText(answerData.getAnswerValue());
                    radio.setTextColor(Color.parseColor("#000000"));
                    radio.setButtonDrawable(R.drawable.enquete_radio_button);
                    radio.setPadding(DpConvertUtil.convertDpToPx(10, mBinding.getRoot().getContext()),
                            0,
                            DpConvertUtil.convertDpToPx(20, mBinding.getRoot().getContext()),
                            0);
                    // Matches by exact text, so a stored answer that equals no option leaves every
                    // button unchecked.
                    radio.setChecked(answerData.getAnswerValue().equals(mNewsDetailModuleData.getIsAnswer()));
                    radio.setEnabled(!answered);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DpConvertUtil.convertDpToPx(20, mBinding.getRoot().getContext()), 0, 0);
                    mBinding.viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup.addView(radio, params);
                    if (answerData.getHasOtherText() == 1) {
                        hasOtherText = true;
                    }
                }
            }
            // Set after the buttons are added, so restoring the saved choice is not written back
            // as a new selection.
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The chosen button's text, not its id, is what gets stored as the answer.
                    RadioButton radio = (RadioButton) group.findViewById(checkedId);
                    // A null result covers a cleared selection, where no button has the reported
                    // id.
                    if (radio != null && radio.isChecked()) {
                        mNewsDetailModuleData.setIsAnswer(radio.getText().toString());
                    }
                }
            });
        }

        // For radio and checkbox questions the field is bound to answerText, and this replaces any
        // watcher from an earlier bind.
        if ("textarea".equals(mNewsDetailModuleData.getAnswerType()) == false) {
            // 「その他」の詳細（回答はanswerTextに保持する）
            setFreeText(mNewsDetailModuleData.getAnswerText(), false, answered);
        }
        // The field is bound even when hidden, so whenever it appears it shows this module's text.
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutFreetext.setVisibility(hasOtherText ? View.VISIBLE : View.GONE);

        // 答えるボタン（記事の最後のアンケートのみ）
        if (mNewsDetailModuleData.getIsAnswerButton() == 1) {
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton.setVisibility(View.VISIBLE);
            // An answered article gets the other image and its click listener cleared, because
            // this holder may earlier have bound an unanswered article whose listener would still
            // send.
            if (answered) {
                mBinding.viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton.setImageResource(R.drawable.otoku_news_detail_enquete_02);
                mBinding.viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton.setOnClickListener(null);
            } else {
                mBinding.viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton.setImageResource(R.drawable.otoku_news_detail_enquete_01);
                mBinding.viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendAnswer();
                    }
                });
            }
        } else {
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutAnswerButton.setVisibility(View.GONE);
        }
    }

    /**
     * 自由入力欄の設定
     * @param text 表示する入力済みの文字列
     * @param isAnswer trueで入力をisAnswerに、falseでanswerTextに保持する
     * @param answered 回答済みかどうか
     */
    private void setFreeText(String text, final boolean isAnswer, boolean answered) {
        // The previous watcher is removed first; otherwise setText below would write the new text
        // into the earlier module's data, and each bind would add one more watcher.
        if (mTextWatcher != null) {
            mBinding.viewHolderItemModuleChildAdapterQuestionLayoutFreetext.removeTextChangedListener(mTextWatcher);
        }
        // Set before the new watcher is added, so filling in the stored text is not recorded as an
        // edit.
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutFreetext.setText(text);
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutFreetext.setEnabled(!answered);
        // Captured in a local, so the watcher keeps writing to the module it was created for.
        final NewsDetailModuleData moduleData = mNewsDetailModuleData;
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Textarea questions store the typed text as the answer itself; other types store
                // it as the other-details text.
                if (isAnswer) {
                    moduleData.setIsAnswer(s.toString());
                } else {
                    moduleData.setAnswerText(s.toString());
                }
            }
        };
        mBinding.viewHolderItemModuleChildAdapterQuestionLayoutFreetext.addTextChangedListener(mTextWatcher);
    }

    /**
     * 記事の全アンケートの回答を送信する。結果はCampaignDetailActivity#onAnswerQuestionCompleteに届く。
     */
    private void sendAnswer() {
        // Only a CampaignDetailActivity can start the request and receive its result; from any
        // other activity the button does nothing.
        if (!(mActivity instanceof CampaignDetailActivity)) {
            return;
        }
        CampaignDetailActivity activity = (CampaignDetailActivity) mActivity;
        // Nothing is sent while the activity is finishing or while canExec returns false.
        if (activity.isFinishing() || !activity.canExec()) {
            return;
        }

        // Request context: the activity's fragment manager, the activity class name and the
        // application's request queue.
        KtBaseControllerCommonParameter commonParameter = new KtBaseControllerCommonParameter(
                activity.getSupportFragmentManager(),
                CampaignDetailActivity.class.getName(),
                YaokoApplication.getInstance().getRequestQueue());
        // Passes the whole article data, so the answers stored by every module of the article go
        // out in one request.
        ResultData resultData = mKtBaseController.sendNewsQuestionAnswer(
                mNewsDetailData.getContentId(), mNewsDetailData, commonParameter, activity);

        // Code 0 means the request was started: the activity shows progress and is told the send
        // is complete. Any other code shows the message carried in the result instead.
        if (resultData.getCode() == 0) {
            activity.startProgress();
            activity.sendAnswerComplete();
        } else {
            // 未回答・選択数エラー
            activity.showErrorMessage("", resultData.getStringParam());
        }
    }
}
