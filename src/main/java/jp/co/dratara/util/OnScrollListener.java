package jp.co.dratara.util;

/**
 * 独自定義のScrollView向けスクロールイベントリスナー。
 */
public interface OnScrollListener {
	/**
	 * 独自定義スクロールイベントを発生するときに検知する通り
	 */
	public void onScroll();
}
