/*
 * Sorts memos by id in descending order: Integer.compare(0, x) flips the sign of the id
 * comparison.
 */
package com.quabelix.app.memo;

import com.quabelix.app.memo.data.Memo;

import java.util.Comparator;

/**
 * 「期限切れ」アイテムリストの並び替えに使うComparatorクラス。
 */
public class MemoExpiredComparator implements Comparator<Memo> {

	// IDの降順で並べる
	@Override
	public int compare(Memo one, Memo another) {

		return Integer.compare(0, one.getId().compareTo(another.getId()));

	}
}
