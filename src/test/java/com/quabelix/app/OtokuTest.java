/*
 * Hosts the otoku fragment in the main activity's container to check its news badges and its flyer
 * pager. commitNow attaches the fragment synchronously, so its views exist right afterwards. The
 * badge test waits on the footer badge because the counts arrive from the server asynchronously.
 */
package com.quabelix.app;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.otoku.OtokuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** Otoku tabs with new-arrival badges. */
public class OtokuTest extends NewsAreaTestBase {

    @Test
    public void newArrivalBadgesFollowServerCountsAndTabs() {
        pref("policy_agreement", "read");
        pref("my_shop_id", "101");
        // The store and the last seen news id are set before launch because the badge counts are
        // worked out from them.
        pref("new_news_id", "1004");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        OtokuFragment otoku = OtokuFragment.newInstance("tab_news");
        a.getSupportFragmentManager().beginTransaction().replace(R.id.container, otoku).commitNow();
        View footerBadge = a.findViewById(R.id.footer_news_badge);
        // The footer badge turning visible marks that the counts have arrived.
        waitFor(() -> footerBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", otoku.newsBadge.getText().toString());   // contents 1005 and 1006
        assertEquals(View.VISIBLE, otoku.newsBadge.getVisibility());

        ((TabHost) otoku.getView().findViewById(R.id.tabHost)).setCurrentTab(1);
        // Switching to tab 1 hides the news badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, otoku.newsBadge.getVisibility());
    }

    @Test
    public void swipingPastFlyersStaysOnFlyers() {
        pref("policy_agreement", "read");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        OtokuFragment otoku = OtokuFragment.newInstance("tab_chirashi");
        a.getSupportFragmentManager().beginTransaction().replace(R.id.container, otoku).commitNow();
        ViewPager pager = otoku.getView().findViewById(R.id.pager);
        // ViewPager clamps the index to its last page, so landing on 1 shows the flyers are the
        // last of two pages.
        pager.setCurrentItem(2);
        assertEquals(1, pager.getCurrentItem());
    }
}
