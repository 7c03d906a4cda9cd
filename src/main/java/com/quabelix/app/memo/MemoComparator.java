/*
 * Orders memos oldest input date first by parsing both yyyy/MM/dd strings. Memos from the same day
 * put the larger id first, and a parse failure makes the pair compare as equal.
 */
package com.quabelix.app.memo;

import com.quabelix.app.memo.data.Memo;

import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * 入力日を基にメモを比較するComparator。
 * 入力日が同じ場合は、ID基準で並び替えを行う
 */
public class MemoComparator implements Comparator<Memo> {

	// yyyy/MM/dd表記で入力日を比較
	@Override
	public int compare(Memo one, Memo another) {

		SimpleDateFormat simpleDate= new SimpleDateFormat("yyyy/MM/dd");
		int result;
		try {
			// Parsing compares real dates rather than text, so an unpadded value such as 1900/1/1
			// still orders correctly against padded dates.
			result = simpleDate.parse(one.getInputDate()).compareTo(simpleDate.parse(another.getInputDate()));
			//入力日が同じ場合は、IDで比較
			if (result == 0) {
				//idは降順
				return one.getId().compareTo(another.getId()) > 0 ? -1 : 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		return result > 0 ? 1 : -1;
	}
}
