/*
 * Shows a list of NewsDetailModuleData rows in a RecyclerView, in one of four layouts picked by
 * module type: sub-title, HTML text, image or single-choice question. getItemViewType turns the
 * module type into the view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from the row at the same position. For question rows, every
 * bind rebuilds the radio buttons from the comma-separated answers. Each button's check listener
 * marks the selection in its tag, and makeAnswerView later reads that tag to send the answer
 * through KtBaseController and lock the group.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;

import java.util.List;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.util.DpConvertUtil;
import jp.co.dratara.util.HtmlUtil;

public class ViewHolderItemModuleChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Application context from KtBaseApplication, used to build radio buttons and resolve colours
     * and dp sizes; the holders get it too.
     */
    private Context mContext;
    private List<NewsDetailModuleData> mNewsDetailModuleDataList;

    private LayoutInflater mLayoutInflater;
    private KtBaseController mKtBaseController;

    public ViewHolderItemModuleChildAdapter() {
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up on the next
     * count or bind; the context and controller come from their singletons.
     */
    public ViewHolderItemModuleChildAdapter(List<NewsDetailModuleData> moduleDataList) {
        mNewsDetailModuleDataList = moduleDataList;
        mContext = KtBaseApplication.getInstance().getApplicationContext();
        mKtBaseController = KtBaseController.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent's context gives the rows the parent's theme; each layout is
        // inflated with attachToRoot false because RecyclerView attaches the views itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        mLayoutInflater = layoutInflater;
        View view;
        // The values match getItemViewType: 1 sub-title, 2 text, 3 image, 4 question.
        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.view_holder_item_module_child_adapter_sub_title_layout, parent, false);
            return new SubTitleViewHolder(view, mContext);
        } else if(viewType == 2) {
            view = layoutInflater.inflate(R.layout.view_holder_item_module_child_adapter_text_layout, parent, false);
            return new TextViewHolder(view, mContext);
        } else if (viewType ==3) {
            view = layoutInflater.inflate(R.layout.view_holder_item_module_child_adapter_image_layout, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType ==4) {
            view = layoutInflater.inflate(R.layout.view_holder_item_module_child_adapter_question_layout, parent, false);
            return new QuestionViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  int position) {
        // The position indexes the same list that getItemCount measures.
        final NewsDetailModuleData data = mNewsDetailModuleDataList.get(position);

        if (holder instanceof SubTitleViewHolder) {
            SubTitleViewHolder subTitleHolder = (SubTitleViewHolder)holder;
            // The sub-title is set as the converted string itself, so it is not parsed as HTML,
            // unlike the text branch below.
            String body = HtmlUtil.convertHtmlTag(data.getBody());
            subTitleHolder.body.setText(body);
        } else if (holder instanceof TextViewHolder) {
            TextViewHolder textHolder = (TextViewHolder)holder;
            String body = HtmlUtil.convertHtmlTag(data.getBody());
            // The two-argument Html.fromHtml exists from API 24 (N), and flag 0 is the legacy
            // mode; older devices use the single-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textHolder.body.setText(Html.fromHtml(body, 0));
            }else{
                textHolder.body.setText(Html.fromHtml(body));
            }
        } else if (holder instanceof ImageViewHolder)  {
            // Image rows get no binding here, so the thumbnail keeps whatever the inflated layout
            // shows.
            ImageViewHolder imageHolder = (ImageViewHolder)holder;
        } else if (holder instanceof QuestionViewHolder) {
            final QuestionViewHolder viewHolder = (QuestionViewHolder)holder;

            viewHolder.question.setText(data.getQuestion());
            // The answers split on commas, so "Yes,No,Maybe" gives three buttons; an answer that
            // contains a comma becomes two buttons.
            String answers[] = data.getAnswers().split(",");
            // Holders are recycled, so the old selection and buttons must go first; without this,
            // a reused row would add the new answers after the previous question's buttons.
            viewHolder.radioGroup.clearCheck();
            viewHolder.radioGroup.removeAllViews();
            makeEnqueteViews(viewHolder.radioGroup, answers);
            // An empty getIsAnswer means not yet answered; any other value is the saved answer
            // text.
            if("".equals(data.getIsAnswer())) {
                viewHolder.answerBtn.setImageResource(R.drawable.otoku_news_detail_enquete_01);
                // The listener captures this bind's holder and data, so the answer is sent with
                // this row's content and module ids.
                viewHolder.answerBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        makeAnswerView(
                                viewHolder.radioGroup,
                                viewHolder.answerBtn,
                                data.getContentId(),
                                data.getModuleId());
                    }
                });
            } else {
                // Answered rows show the answered image and drop the tap listener so the answer
                // can't be sent again.
                viewHolder.answerBtn.setImageResource(R.drawable.otoku_news_detail_enquete_02);
                viewHolder.answerBtn.setOnClickListener(null);
                for(int i = 0; i < viewHolder.radioGroup.getChildCount(); i++) {
                    viewHolder.radioGroup.getChildAt(i).setEnabled(false);
                    RadioButton rb = (RadioButton)viewHolder.radioGroup.getChildAt(i);
                    // The button whose text equals the saved answer is checked; this fires its
                    // change listener, which colours it and tags it, even though it was just
                    // disabled.
                    if(data.getIsAnswer().equals(rb.getText())) {
                        rb.setChecked(true);
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return mNewsDetailModuleDataList.size();
    }

    /**
     * Sub-title holder styled once at creation: 15dp bold, 1.2px extra line spacing with a 1.2
     * multiplier.
     */
    public static class SubTitleViewHolder extends RecyclerView.ViewHolder{
        public TextView body;
        public SubTitleViewHolder(View itemView, Context context){
            super(itemView);
            body = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_sub_title_layout_body);
            body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            body.setTypeface(Typeface.DEFAULT_BOLD);
            body.setLineSpacing(1.2f,1.2f);
        }
    }

    /**
     * Text holder styled once at creation: 15dp with a 1.5 line-spacing multiplier.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder{
        public TextView body;
        public TextViewHolder(View itemView, Context context){
            super(itemView);
            body = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_text_layout_body);
            body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            body.setLineSpacing(0f,1.5f);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;
        public ImageViewHolder(View itemView){
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_image_layout_thumbnail);
        }
    }

    /**
     * Question holder: question text, a RadioGroup that is filled on each bind, and an image used
     * as the answer button.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder{
        public TextView question;
        public RadioGroup radioGroup;
        public ImageView answerBtn;
        public QuestionViewHolder(View itemView){
            super(itemView);
            question = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_question_layout_enquete_question);
            radioGroup = (RadioGroup)itemView.findViewById(R.id.view_holder_item_module_child_adapter_question_layout_radio_group);
            answerBtn = (ImageView)itemView.findViewById(R.id.view_holder_item_module_child_adapter_question_layout_answer_button);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final NewsDetailModuleData data = mNewsDetailModuleDataList.get(position);

        data.getModuleType();
        // Module types 1 to 4 map to the same view types; any other value falls to RecyclerView's
        // default view type of 0.
        switch (data.getModuleType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        return super.getItemViewType(position);
    }

    // アンケート作成
    private void makeEnqueteViews(RadioGroup radioGroup, String answers[]){

        // Builds one RadioButton per answer, in order.
        for (int i = 0; i < answers.length; i++) {
            final RadioButton radio = new RadioButton(mContext);
            // Ids run from 1 to n (1, 2, 3 for three answers), so each button in the group has its
            // own id, which RadioGroup uses to keep a single choice.
            radio.setId(i + 1);
            radio.setText(answers[i]);
            radio.setTextColor(Color.parseColor("#000000"));
            radio.setButtonDrawable(R.drawable.enquete_radio_button);
            // Padding: 10dp on the left, 20dp on the right, none on top or bottom.
            radio.setPadding(DpConvertUtil.convertDpToPx(10, mContext),
                    0,
                    DpConvertUtil.convertDpToPx(20, mContext),
                    0);

            radio.setChecked(false);

            // The tag "checked" marks the selected button, and makeAnswerView looks for that tag
            // rather than asking the group; unchecking clears the tag and restores black text.
            radio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        radio.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_reserve_btn));
                        radio.setTag("checked");
                    } else {
                        radio.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                        radio.setTag(null);
                    }
                }
            });
            // Each button spans the full width, with a 20dp top margin.
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            rprms.setMargins(0, DpConvertUtil.convertDpToPx(20, mContext), 0, 0);
            radioGroup.addView(radio, rprms);
        }
    }

    // アンケート回答時処理
    private void makeAnswerView(RadioGroup radioGroup, ImageView btnView, String contentId, String moduleId) {
        // Sends the first tagged button's text with the content and module ids, shows the answered
        // image, disables every button and stops. If nothing is selected, nothing happens and the
        // button stays active.
        for(int i = 0; i < radioGroup.getChildCount(); i++) {

            final RadioButton rb = (RadioButton)radioGroup.getChildAt(i);

            if(rb.getTag() != null) {
                String answerText = rb.getText().toString();
                mKtBaseController.registerNewsQuestionAnswer(contentId, moduleId, answerText);
                btnView.setImageResource(R.drawable.otoku_news_detail_enquete_02);
                for(int j = 0; j< radioGroup.getChildCount(); j++) {
                    radioGroup.getChildAt(j).setEnabled(false);
                }
                break;
            }
        }
    }
}
