package com.quabelix.app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemoTest extends AppTestBase {

    /** Shown text views with the given id, after the views are laid out. */
    private static List<TextView> shown(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<TextView> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<TextView> out) {
        if (v.getId() == id && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static List<String> texts(List<TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView t : views) out.add(t.getText().toString());
        return out;
    }

    @Test
    public void shoppingItemAddedFromACandidateIsKeptAcrossARestart() {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("memo_tutorial_show_shopping", false);   // tutorial already seen
        pref.write("memo_tutorial_show_count", 3L);
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        assertEquals(new ArrayList<String>(), texts(shown(memo, R.id.memo_item_title_text)));
        TextView candidate = shown(memo, R.id.memo_input_text).get(0);
        String item = candidate.getText().toString();
        candidate.performClick();
        assertEquals(List.of(item), texts(shown(memo, R.id.memo_item_title_text)));

        MemoActivity again = Robolectric.buildActivity(MemoActivity.class).setup().get();
        assertTrue(texts(shown(again, R.id.memo_item_title_text)).contains(item));
    }

    @Test
    public void tabsSwitchTheMemoPages() {
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        TabLayout tabs = memo.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).view.performClick();   // フリーメモ
        assertEquals(2, ((ViewPager) memo.findViewById(R.id.pager)).getCurrentItem());
    }
}
