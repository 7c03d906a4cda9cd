/*
 * Builds styled point messages for the card screen from string resources. Three methods return new
 * TextViews and one restyles a TextView passed in. Each message is built in a
 * SpannableStringBuilder by appending resource strings and point figures in order. Spans are then
 * marked by character offsets computed from the lengths of those same pieces, so the offsets stay
 * right only while the append order and the offset arithmetic agree. Figures get the shared
 * typeface, the orange resource color and 1.5x size, and the three builders color the text around
 * them white. Every method reads the Context given to the constructor.
 */
package com.quabelix.app.card;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.quabelix.app.R;
import com.quabelix.app.util.CustomTypefaceSpan;
import com.quabelix.app.util.YaokoConst;

public class BonusPointMessage {

	/**
	 * Used to create each TextView and to read strings and colors, so it must be non-null before
	 * any method here runs.
	 */
	private Context context;

	/**
	 * コンストラクタ
	 * @param ctx
	 */
	public BonusPointMessage(Context ctx){
		this.context = ctx;
	}

	/**
	 * バーコードボタン用の表示
	 * @return 利用ポイント表示を行うTextView
	 */
	public TextView getPointMessage_S(){

		// A new view is made on each call; nothing is cached between calls.
		TextView bonusText_barcodeButton = new TextView(context);

		/**
		 * Spannableの作成
		 */

		SpannableStringBuilder sb = new SpannableStringBuilder();
		Resources resource = context.getResources();

		sb.append(resource.getString(R.string.card_infomation_message_3_1));
		// The white span covers the whole single resource string, so this variant has no
		// highlighted figure.
		sb.setSpan(new ForegroundColorSpan(Color.WHITE),
				0,
				resource.getString(R.string.card_infomation_message_3_1).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		/**
		 * TextViewの調整
		 */
		bonusText_barcodeButton.setText(sb);
		bonusText_barcodeButton.setPadding(0, 0, 0, 0);
		// Explicit SP unit: 20 scaled pixels, which follow the user's font-size setting.
		bonusText_barcodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		return bonusText_barcodeButton;
	}


	/**
	 * タッチレジ用の表示
	 * @return 利用ポイント表示を行うTextView
	 */
	public TextView getPointMessage_M(String strHoldingPoint, String strUsePoint){
		// Integer.valueOf parses each string and the result is unboxed. A null, blank or
		// non-decimal string such as "1,200" throws NumberFormatException before any view is made.
		return getPointMessage_M(Integer.valueOf(strHoldingPoint), Integer.valueOf(strUsePoint));
	}

	/**
	 * タッチレジ用の表示
	 * @return 利用ポイント表示を行うTextView
	 */
	public TextView getPointMessage_M(int intHoldingPoint, int intUsePoint){

		TextView bonusTextTouchReg = new TextView(context);

		/**
		 * Spannableの作成
		 */

		SpannableStringBuilder sb = new SpannableStringBuilder();
		Resources resource = context.getResources();

		/**
		 * 現在の保有ポイントと表示ポイント
		 */
		String strHoldingPoint = String.format("%,d", intHoldingPoint);
		// %,d groups digits with the default locale's separator, for example 12345 becoming
		// "12,345". A negative value keeps its minus sign, and because every offset below uses
		// these formatted lengths, the spans still cover the whole figure.
		String strUsePoint = String.format("%,d", intUsePoint);

		sb.append(resource.getString(R.string.card_infomation_message_1));
		// Offset where the held figure begins, equal to the first label's length.
		int start1_startSp = resource.getString(R.string.card_infomation_message_1).length();
		sb.append(strHoldingPoint);

		sb.append(resource.getString(R.string.card_infomation_message_2));
		// Offset where the use figure begins: first label plus held figure plus second label. For
		// example, label lengths 5 and 3 with "1,200" put the held figure at 5 to 10, the white
		// label at 10 to 13 and the use figure from 13.
		int start2_startSp = resource.getString(R.string.card_infomation_message_1).length()+strHoldingPoint.length()+resource.getString(R.string.card_infomation_message_2).length();
		sb.append(strUsePoint);

		sb.append(resource.getString(R.string.card_infomation_message_3));

		// This space sits between the last label and the link icon set on the right below, and it
		// carries no span.
		sb.append(" ");

		sb.setSpan(new ForegroundColorSpan(Color.WHITE),
				0,
				resource.getString(R.string.card_infomation_message_1).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Figure spans are exclusive at both ends, so text inserted at their edges later would not
		// take on the styling.
		sb.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica),
				start1_startSp,
				start1_startSp + strHoldingPoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new ForegroundColorSpan(resource.getColor(R.color.yaoko_orange)),
				start1_startSp,
				start1_startSp + strHoldingPoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 1.5 times the 13 sp base set below, so the figures draw at 19.5 sp.
        sb.setSpan(new RelativeSizeSpan(1.5f),
                start1_startSp,
                start1_startSp + strHoldingPoint.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The white label span starts exactly where the figure spans end, leaving no gap or
		// overlap.
		sb.setSpan(new ForegroundColorSpan(Color.WHITE),
				start1_startSp + strHoldingPoint.length(),
				start1_startSp + strHoldingPoint.length() + resource.getString(R.string.card_infomation_message_2).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica),
				start2_startSp,
				start2_startSp + strUsePoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new ForegroundColorSpan(resource.getColor(R.color.yaoko_orange)),
				start2_startSp,
				start2_startSp + strUsePoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new RelativeSizeSpan(1.5f),
                start2_startSp,
                start2_startSp + strUsePoint.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new ForegroundColorSpan(Color.WHITE),
				start2_startSp + strUsePoint.length(),
				start2_startSp + strUsePoint.length() + resource.getString(R.string.card_infomation_message_3).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		/**
		 * TextViewの調整
		 */
		bonusTextTouchReg.setText(sb);
		bonusTextTouchReg.setPadding(0, 0, 0, 0);
        bonusTextTouchReg.setGravity(Gravity.CENTER_HORIZONTAL);
		bonusTextTouchReg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		// Resource ids in left, top, right, bottom order put the link icon to the right of the
		// text; 0 means no drawable on that side.
		bonusTextTouchReg.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_outside_link_white_high,0);

		return bonusTextTouchReg;
	}


	/**
	 * タッチレジ用の表示
	 * @return 利用ポイント表示を行うTextView
	 */
	public TextView getPointMessage_L(){

		TextView bonusTextTouchReg = new TextView(context);

		/**
		 * Spannableの作成
		 */

		SpannableStringBuilder sb = new SpannableStringBuilder();
		Resources resource = context.getResources();

		sb.append(resource.getString(R.string.card_infomation_message_4_1));
		// Start of the second piece. This single offset variable is later moved forward to the
		// start of the fourth piece.
		int start1_startSp = resource.getString(R.string.card_infomation_message_4_1).length();
		sb.append(resource.getString(R.string.card_infomation_message_4_2));

		sb.append(resource.getString(R.string.card_infomation_message_4_3));

		sb.append(resource.getString(R.string.card_infomation_message_4_4));

		sb.append(resource.getString(R.string.card_infomation_message_4_5));

		sb.append(" ");

		sb.setSpan(new ForegroundColorSpan(Color.WHITE),
				0,
				resource.getString(R.string.card_infomation_message_4_1).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Pieces 2 and 4 are styled as figures; pieces 1, 3 and 5 are white.
		sb.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica),
				start1_startSp,
                start1_startSp + resource.getString(R.string.card_infomation_message_4_2).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new ForegroundColorSpan(resource.getColor(R.color.yaoko_orange)),
				start1_startSp,
                start1_startSp + resource.getString(R.string.card_infomation_message_4_2).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new RelativeSizeSpan(1.5f),
                start1_startSp,
                start1_startSp + resource.getString(R.string.card_infomation_message_4_2).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new ForegroundColorSpan(Color.WHITE),
                start1_startSp + resource.getString(R.string.card_infomation_message_4_2).length(),
                start1_startSp + resource.getString(R.string.card_infomation_message_4_2).length() + resource.getString(R.string.card_infomation_message_4_3).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Moves the offset past pieces 2 and 3 to the start of piece 4. For example, piece lengths
        // 4, 2, 6 and 3 put piece 2 at 4 to 6, piece 3 at 6 to 12 and piece 4 at 12 to 15.
        start1_startSp += resource.getString(R.string.card_infomation_message_4_2).length() + resource.getString(R.string.card_infomation_message_4_3).length();
		sb.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica),
                start1_startSp,
                start1_startSp + resource.getString(R.string.card_infomation_message_4_4).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new ForegroundColorSpan(resource.getColor(R.color.yaoko_orange)),
                start1_startSp,
                start1_startSp + resource.getString(R.string.card_infomation_message_4_4).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new RelativeSizeSpan(1.5f),
                start1_startSp,
                start1_startSp + resource.getString(R.string.card_infomation_message_4_4).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Start of the fifth piece, directly after the fourth; the space appended after it stays
        // unstyled.
        int start3_startSp = start1_startSp + resource.getString(R.string.card_infomation_message_4_4).length();

		sb.setSpan(new ForegroundColorSpan(Color.WHITE),
                start3_startSp,
                start3_startSp + resource.getString(R.string.card_infomation_message_4_5).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		/**
		 * TextViewの調整
		 */
		bonusTextTouchReg.setText(sb);
		bonusTextTouchReg.setPadding(0, 0, 0, 0);
        // Unlike getPointMessage_M, this centers the text vertically as well as horizontally.
        bonusTextTouchReg.setGravity(Gravity.CENTER);
		bonusTextTouchReg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		bonusTextTouchReg.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_outside_link_white_high,0);

		return bonusTextTouchReg;
	}



	/**
	 * 		渡されたTextViewにポイント文言を設定する
	 */
	public void setPointMessage2(TextView bonusText2){

		/**
		 * Spannableの作成
		 */

		SpannableStringBuilder sb = new SpannableStringBuilder();
		Resources resource = context.getResources();

		// Both figures are the fixed value 500, not values from the caller.
		String strHoldingPoint = String.valueOf(500);
		// Adds a yen sign in front, so this figure is "¥500" with four characters, while the first
		// figure is "500" with three.
		String strUsePoint = String.format("\u00a5%,d", 500);

		sb.append(strHoldingPoint);
		sb.append(resource.getString(R.string.card_infomation_message_2_1));
		// Start of the second figure: the first figure's length plus the first label's. For
		// example, a label of length 6 puts "500" at 0 to 3 and "¥500" at 9 to 13.
		int start1_startSp = resource.getString(R.string.card_infomation_message_2_1).length()+strHoldingPoint.length();
		sb.append(strUsePoint);
		sb.append(resource.getString(R.string.card_infomation_message_2_2));

		// Only the two figures get spans here, so the labels keep whatever color and typeface the
		// passed view already has.
		sb.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica),
				0,
				0 + strHoldingPoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(new ForegroundColorSpan(resource.getColor(R.color.yaoko_orange)),
				0,
				0 + strHoldingPoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new RelativeSizeSpan(1.5f),
                0,
                0 + strHoldingPoint.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica),
				start1_startSp,
				start1_startSp + strUsePoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(new ForegroundColorSpan(resource.getColor(R.color.yaoko_orange)),
				start1_startSp,
				start1_startSp + strUsePoint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new RelativeSizeSpan(1.5f),
                start1_startSp,
                start1_startSp + strUsePoint.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		/**
		 * TextViewの調整
		 */
		bonusText2.setText(sb);
        // Changes the caller's view in place: text, horizontal centering and 14 sp. Padding and
        // drawables are left as they were.
        bonusText2.setGravity(Gravity.CENTER_HORIZONTAL);
		bonusText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	}
}
