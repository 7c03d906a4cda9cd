/*
 * Collects a birth date with a date picker that starts at 1 January 1970 and cannot go earlier
 * than 1 January 1901, and shows each change as year-month-day text in birthText. An OK tap reads
 * the picker and passes the year, the one-based month and the day to the host activity. The host
 * must implement CompleteInputOnClickListener, which onAttach enforces. The host can show or hide
 * the progress bar through the two visibility methods once onCreateView has run.
 */
package com.quabelix.app.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.util.GoogleAnalyticsSender;

import java.util.GregorianCalendar;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BirthdayInputFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class BirthdayInputFragment extends Fragment {


    /**
     * Taken from the host activity in onAttach; every OK tap is forwarded to it.
     */
    private CompleteInputOnClickListener listener;
    private ProgressBar loginProgressBar;

    public BirthdayInputFragment() {
        // Required empty public constructor
    }

    public static BirthdayInputFragment newInstance() {
        BirthdayInputFragment fragment = new BirthdayInputFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sent on every creation of the fragment, including recreation by the system.
        super.onCreate(savedInstanceState);
        //REGISTER_5_INPUTBIRTHDAY
        GoogleAnalyticsSender.sendFBEvent("REGISTER_5_INPUTBIRTHDAY","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birthday_input, container, false);
        ImageView ok_button = (ImageView)view.findViewById(R.id.barcode_birthday_ok);
        ok_button.setOnClickListener(new OnClickOkButtonListener(view));
        birthText = (TextView) view.findViewById(R.id.barcode_birthday_input);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.barcode_birthday_select);

        GregorianCalendar minCal = new GregorianCalendar();
        // Months are zero-based, so (1901, 0, 1) is 1 January 1901; the time of day keeps the
        // current clock time.
        minCal.set(1901,0,1);
        datePicker.setMinDate(minCal.getTimeInMillis());

        datePicker.init(1970,0,1,new OnChangeBirthdayListener());
        // Matches the picker's starting date, because otherwise the label is written only by
        // OnChangeBirthdayListener.
        birthText.setText("1970年1月1日");

        // Hidden at first; only the host changes it, through setLoginProgressBarVisibility.
        loginProgressBar = (ProgressBar) view.findViewById(R.id.barcode_birthday_progress);
        loginProgressBar.setVisibility(View.GONE);


        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof CompleteInputOnClickListener){
            listener = (CompleteInputOnClickListener)activity;
        }else{
            // A host without the interface fails when the fragment attaches, not on the first OK
            // tap.
            throw new ClassCastException("not implements.");
        }
    }

    /**
     * Works only after onCreateView has assigned loginProgressBar; before that the field is null.
     */
    public void setLoginProgressBarVisibility(int visibility){
        loginProgressBar.setVisibility(visibility);
    }
    public int getLoginProgressBarVisibility(){
        return loginProgressBar.getVisibility();
    }


    /**
     * 生年月日入力時のイベント設定用インターフェース
     */
    public interface CompleteInputOnClickListener{
        void OnClickBirthdayInputButtonListener(int year, int month, int day);
    }

    /**
     * 生年月日の入力ボタンが押された
     * 　イベント処理のリスナー
     */
    class OnClickOkButtonListener implements View.OnClickListener{
        private View rootView;

        public OnClickOkButtonListener(View rootView){
            this.rootView = rootView;
        }

        @Override
        public void onClick(View v) {

            // Reads the picker itself at tap time rather than parsing birthText.
            DatePicker birthday = (DatePicker)rootView.findViewById(R.id.barcode_birthday_select);
            int year = birthday.getYear();
            // DatePicker months run 0 to 11, so picking March gives getMonth() of 2 and sends 3.
            int month = birthday.getMonth() + 1;
            int day = birthday.getDayOfMonth();
            String birtheay_text = year+"年"+month+"月"+day+"日";

            listener.OnClickBirthdayInputButtonListener(year, month, day);
        }
    }

    /**
     * Assigned in onCreateView and rewritten on every picker change.
     */
    TextView birthText = null;

    /**
     * 生年月日選択の変更時イベント受け入れリスナー
     */
    class OnChangeBirthdayListener implements DatePicker.OnDateChangedListener{

        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Same format as the initial label; for example, (1985, 11, 24) shows 1985年12月24日.
            String birthday = year + "年" + (monthOfYear + 1)  + "月" + dayOfMonth + "日";
            birthText.setText(birthday);
        }
    }

}
