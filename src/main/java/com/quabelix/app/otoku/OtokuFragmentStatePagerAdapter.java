/*
 * Supplies the two pages of the tab pager. Position 1 is a flyer fragment for the stored shop ID,
 * and every other position is a news fragment.
 */
package com.quabelix.app.otoku;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quabelix.app.chirashi.ChirashiFragment;
import com.quabelix.app.news.NewsFavoriteFragment;

public class OtokuFragmentStatePagerAdapter extends FragmentStatePagerAdapter{

    /**
     * Passed to the flyer page. The one-argument constructor leaves it 0, the same value
     * getMyShopId returns when no my-store is stored.
     */
    int shopId;

    public OtokuFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public OtokuFragmentStatePagerAdapter(FragmentManager fm, int id) {
        super(fm);
        this.shopId = id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch(position) {
            case 1:
                // 店舗おとくチラシ
                fragment = ChirashiFragment.newInstance(shopId, true);
                break;
            default:
                // 今日のおとく
                fragment = new NewsFavoriteFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
