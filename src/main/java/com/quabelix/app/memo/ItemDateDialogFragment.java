/*
 * Builds a list dialog of 366 choices: a "no date" row, today, and the following 364 days. A
 * parallel array holds each choice's yyyy/MM/dd value, and a tap hands the value at the tapped
 * index to the registered listener. Cancelling the dialog sends an analytics event.
 */
package com.quabelix.app.memo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;

import java.util.Calendar;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * 日付選択を行うDialogFragment。
 */
public class ItemDateDialogFragment extends DialogFragment {

	public interface onDateClickListener {
		public void onDateItemClick(DialogFragment dialog, String string);
	}

	onDateClickListener listener;
	protected CharSequence[] items;
	protected CharSequence[] dateList;


	public static ItemDateDialogFragment newInstance(Fragment targetFragment) {
		ItemDateDialogFragment frag = new ItemDateDialogFragment();
		frag.setTargetFragment(targetFragment, 0);
		return frag;
	}

	public void setOnDateClickListener(onDateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Index 0 is "no date", index 1 is today, and indexes 2 to 365 are later days. The two
		// arrays share indexes, so the tapped position selects both the label and its value.
		items = new CharSequence[366];	//「選択しない」＋「１年分の日付」サイズを指定。
		dateList = new CharSequence[366];
		CharSequence[] week = { "日", "月", "火", "水", "木", "金", "土" };

		Calendar cal = Calendar.getInstance();

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DATE);
		int defaultposition = cal.get(Calendar.DAY_OF_WEEK);

		for (int i = 0; i < 366; i++) {
			if (i == 0) {
				items[0] = getResources().getString(R.string.memo_date_nothing);
				// The "no date" row returns this fixed sentinel string instead of a real date.
				dateList[0] = "1900/1/1";
			} else if (i == 1) {
				items[1] = "今日";
				// Calendar months start at 0, hence the plus 1. The %02d format pads single
				// digits, so month 3 and day 5 become 03 and 05.
				dateList[1] = String.format("%1$04d", year) + "/" + String.format("%1$02d", month + 1) + "/" + String.format("%1$02d", day);
				// Advancing after today means index i holds today plus i minus 1 days; for
				// example, index 2 is tomorrow.
				cal.add(Calendar.DATE, 1);
			} else {
				year = cal.get(Calendar.YEAR);
				month = cal.get(Calendar.MONTH);
				day = cal.get(Calendar.DATE);
				defaultposition = cal.get(Calendar.DAY_OF_WEEK);
				// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
				// the week array, which starts at Sunday.
				items[i] = year + "年" + (month + 1) + "月" + day + "日" + "(" + week[defaultposition - 1] + ")";
				//yyyy/MM/ddに直す
				dateList[i] = String.format("%1$04d", year) + "/" + String.format("%1$02d", month + 1) + "/" + String.format("%1$02d", day);
				cal.add(Calendar.DATE, 1);
			}
		}

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Without setOnDateClickListener, as after the system recreates the fragment, a pick
				// only closes the dialog. The value passed is yyyy/MM/dd, or the "no date" value.
				if (listener != null) {
					listener.onDateItemClick(ItemDateDialogFragment.this, dateList[which].toString());
				}
			}
		});

		return alertDialog.create();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Fires when the dialog is dismissed by back or an outside touch, not when an item is
		// picked.
		KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_CANCEL_CALENDAR();
	}
}
