/*
 * Supplies a three-page pager of memo fragments: shopping, snap and free memos. Each page is built
 * with the MemoFragment held here, so setMemoFragment must be called before pages are created. The
 * fixed titles array sets both the tab labels and the page count.
 */
package com.quabelix.app.memo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quabelix.app.memo.MemoFragment;
import com.quabelix.app.memo.MemoFreeFragment;
import com.quabelix.app.memo.MemoShoppingFragment;
import com.quabelix.app.memo.MemoSnapFragment;

public class MemoPagerAdapter extends FragmentPagerAdapter {

    public MemoFragment memoFragment;
    private final CharSequence[] tabTitles = { "本日のお買いもの", "スナップメモ", "フリーメモ" };

    public MemoPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    public void setMemoFragment(MemoFragment memoFragment) {
        this.memoFragment = memoFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Case 2 shares the default label, so any position other than 0 or 1, for example 5,
        // yields a free memo page.
        switch (position) {
            case 1:
                return MemoSnapFragment.newInstance(memoFragment);
            case 2:
            default:
                return MemoFreeFragment.newInstance(memoFragment);
            case 0:
                return MemoShoppingFragment.newInstance(memoFragment);
        }
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so a new title also needs a matching case in
        // getItem.
        return tabTitles.length;
    }
}
